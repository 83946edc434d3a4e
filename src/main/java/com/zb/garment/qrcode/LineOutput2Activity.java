/*
 * Shows, for a department picked in DialogDeptSel, one row per record returned by the
 * "sp_ad_line_output;3" request, each with a combined chart of daily output bars and a
 * defect-percent line. Selecting a department calls reqMain, which clears the rows, bumps mReqGen
 * and sends the list request. SocketResult then fills listRow plus the parallel lists barValues,
 * lineValues and mCombendatas, all indexed by row position. Binding a row that is not yet loaded
 * sends a "sp_ad_line_output;4" request tagged with the generation and position; its reply fills
 * that row's chart data and marks it loaded, and replies tagged with an older generation are
 * dropped.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogDeptSel;
import com.zb.garment.qrcode.utils.DividerItemDecoration;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineOutput2Activity extends BaseActivity {


    private TextView txtDpt;
    private Integer mDptID;
    private RecyclerView recyclerView;
    private ListAdapter rowAdapter;
    private List<RowData> listRow;
    private SimpleDateFormat dateFormat;
    private Button btnRefresh;
    private MyApplication myApplication;

    /**
     * Number of days covered, used both for the date labels and for the start of the date range
     * sent in each row's chart request.
     */
    private int barCount = 10;

    private Date today;

    /**
     * Request generation, incremented on every reqMain and embedded in request names, so replies
     * to a superseded department or refresh can be recognised and ignored.
     */
    private int mReqGen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Day followed by abbreviated month; the month name follows the default locale.
        dateFormat = new SimpleDateFormat("dd MMM");
        setContentView(R.layout.activity_line_output2);

        Button btnExit = (Button) super.findViewById(R.id.btn_exit);
        txtDpt = (TextView) super.findViewById(R.id.txt_dpt);
        recyclerView = (RecyclerView)findViewById(R.id.recycle);
        btnRefresh =  (Button) findViewById(R.id.btn_refresh);
        myApplication = (MyApplication) getApplication();

        xValues = new java.util.ArrayList<>();
        today = new Date();
        for(int i=0;i<barCount;i++){
            // Labels run from today backwards one day (86400000 ms) per entry, so with barCount 10
            // the last label is nine days before today; the multiplication is done in long.
            xValues.add(dateFormat.format(today.getTime() - i*86400000L));
        }
        listRow = new ArrayList<>();

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtDpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it;
                it = new Intent(LineOutput2Activity.this, DialogDeptSel.class);
                it.putExtra("SelectLevel", 1);
                startActivityForResult(it, 1);
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqMain();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(rowAdapter = new ListAdapter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(LineOutput2Activity.this, 0));

        // The department picker opens as soon as the screen is created, and no list request goes
        // out until it returns a selection, since mDptID starts null.
        Intent it;
        it = new Intent(LineOutput2Activity.this, DialogDeptSel.class);
        it.putExtra("SelectLevel", 1);
        startActivityForResult(it, 1);
    }


    //region Override Events
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both the initial picker launch and the txtDpt click; a
        // cancelled picker leaves the previous department and rows untouched, and a missing
        // "DptID" extra gives 0.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            txtDpt.setText(data.getStringExtra("DptName"));
            mDptID = data.getIntExtra("DptID", 0);
            reqMain();
        }
    }

    /**
     * Always empties the list and advances the generation, even with no department chosen, so a
     * refresh before any selection just shows an empty list.
     */
    private void reqMain(){
        listRow.clear();
        mReqGen++;
        // Notifying right after clearing stops the adapter from binding stale positions while the
        // new reply is pending.
        rowAdapter.notifyDataSetChanged();
        if(mDptID != null) {
            SerialObject obj = new SerialObject("rs");
            obj.addArg("@sp_name", "sp_ad_line_output;3");
            obj.addArg("@dpt_id", mDptID);
            myApplication.sendSocketObject2("sp_ad_line_output;3-" + mReqGen, obj, this);
        }
    }

    @Override
    public void SocketResult(MyRequestObject ret) {
        super.SocketResult(ret);
        SerialObject r = ret.getSerialObject();
        // Only the list reply for the current generation is processed; a reply to an earlier
        // reqMain carries a different suffix and falls through here.
        if (("sp_ad_line_output;3-" + mReqGen).equals(ret.getName())) {
            // The three chart lists are recreated so that, for each record index, barValues,
            // lineValues and mCombendatas share that index with listRow; the ;4 reply handler and
            // onBindViewHolder rely on this alignment.
            barValues = new ArrayList<>();
            lineValues = new ArrayList<>();
            mCombendatas = new ArrayList<>();
            for(int i=0;i< r.getRecordCount();i++){
                RowData row = new RowData();
                row.setDptID(r.getIntegerField(i, "dpt_id"));
                row.setRefID(r.getIntegerField(i, "ref_id"));
                row.setDptName(r.getFieldValue(i, "dpt_name").toString());
                row.setRefNo(r.getFieldValue(i, "ref_no").toString());
                row.setFtyNo(r.getFieldValue(i, "fty_no").toString());
                row.setOutputQty(r.getIntegerField(i, "input_qty"));
                row.setDefectQty(r.getIntegerField(i, "defect_qty"));

                listRow.add(row);

                barValues.add(new ArrayList<BarEntry>());
                lineValues.add(new ArrayList<Entry>());
                mCombendatas.add(new CombinedData());
                for(int j=0;j<xValues.size();j++) {
                }
            }

            rowAdapter.notifyDataSetChanged();
        } else if (ret.getName().contains("sp_ad_line_output;4-")){
            // the request generation and row position follow the "sp_ad_line_output;4-" prefix
            String[] parts = ret.getName().substring(20, ret.getName().length()).split("-");
            // A reply from an earlier generation returns before touching the chart lists, since
            // its position may refer to a row that no longer exists.
            if (Integer.parseInt(parts[0]) != mReqGen) return;
            int iPos =Integer.valueOf(parts[1]);
            // Clearing before filling means a row requested more than once, for example when it is
            // bound again before its reply arrives, ends up with one set of entries rather than
            // duplicates; the size checks skip positions past the lists' ends.
            if(barValues.size() > iPos) barValues.get(iPos).clear();
            if(lineValues.size() > iPos) lineValues.get(iPos).clear();
            for(int i=0;i < r.getRecordCount();i++){
                // The x value is the record's position in the reply, so record order sets bar
                // order.
                if (barValues.size() > iPos) barValues.get(iPos).add(new BarEntry(i, r.getIntegerField(i, "input_qty").intValue()));
                // defect_percent is read as text and parsed to a float; it is plotted against the
                // right axis set up in configChart.
                if (lineValues.size() > iPos) lineValues.get(iPos).add(new Entry(i, Float.valueOf(r.getFieldValue(i, "defect_percent").toString()).floatValue()));
            }
            if (listRow.size() > iPos) {
                // Marking the row loaded stops onBindViewHolder from requesting it again and makes
                // it draw the CombinedData at this position instead of clearing the chart.
                listRow.get(iPos).setLoad(true);

                // Bars and line go into the same CombinedData so both draw on one chart.
                mCombendatas.get(iPos).setData(getBarData(iPos));
                mCombendatas.get(iPos).setData(getLineData(iPos));
                rowAdapter.notifyDataSetChanged();
            }
        }
    }


    // endregion

    class RowData {
        /**
         * Starts false so the first bind of each row triggers its chart request.
         */
        private boolean isLoad = false;
        private int dptID;
        private int refID;
        private String dptName;
        private String ftyNo;
        private String refNo;
        private int outputQty;
        private int defectQty;

        public boolean isLoad() {
            return isLoad;
        }

        public void setLoad(boolean load) {
            isLoad = load;
        }

        public int getDptID() {
            return dptID;
        }

        public void setDptID(int dptID) {
            this.dptID = dptID;
        }

        public int getRefID() {
            return refID;
        }

        public void setRefID(int refID) {
            this.refID = refID;
        }

        public String getDptName() {
            return dptName;
        }

        public void setDptName(String dptName) {
            this.dptName = dptName;
        }

        public String getFtyNo() {
            return ftyNo;
        }

        public void setFtyNo(String ftyNo) {
            this.ftyNo = ftyNo;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public int getOutputQty() {
            return outputQty;
        }

        public void setOutputQty(int outputQty) {
            this.outputQty = outputQty;
        }

        public int getDefectQty() {
            return defectQty;
        }

        public void setDefectQty(int defectQty) {
            this.defectQty = defectQty;
        }

    }

    /**
     * Adapter over listRow; binding also drives the lazy per-row chart requests.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        public ListAdapter(Context context){
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.activity_line_output2_row, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.txtDptName.setText(listRow.get(position).getDptName());
            holder.txtFtyNo.setText(listRow.get(position).getFtyNo() + "\n" + listRow.get(position).getRefNo());
            // The date range sent runs from barCount days before today to today, as SQL dates; the
            // request name carries mReqGen and the position so SocketResult can route the reply
            // back to this row. A row bound again before its reply arrives sends the request
            // again.
            if(!listRow.get(position).isLoad) {
                SerialObject obj = new SerialObject("rs");
                obj.addArg("@sp_name", "sp_ad_line_output;4");
                obj.addArg("@dpt_id", listRow.get(position).getDptID());
                obj.addArg("@ref_id", listRow.get(position).getRefID());
                obj.addArg("@date_fr", new java.sql.Date(today.getTime() - barCount * 86400000));
                obj.addArg("@date_to", new java.sql.Date(today.getTime()));
                myApplication.sendSocketObject2("sp_ad_line_output;4-" + mReqGen + "-" + position, obj, LineOutput2Activity.this);
            }
            // Unloaded rows clear the chart so a recycled holder does not keep showing the
            // previous row's data.
            if(listRow.get(position).isLoad){
                holder.chart.setData(mCombendatas.get(position));
                holder.chart.invalidate();
            } else {
                holder.chart.clear();
            }
        }

        @Override
        public int getItemCount() {
            return listRow.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtDptName;
            public final TextView txtShipDate;
            public final TextView txtFtyNo;
            public final TextView txtOrderQty;
            public final TextView txtCompQty;
            public final TextView txtCompPercent;
            public final TextView txtDays;
            public final CombinedChart chart;

            public ViewHolder(View view) {
                super(view);

                txtDptName = (TextView) view.findViewById(R.id.txt_dpt);
                txtShipDate =  (TextView) view.findViewById(R.id.txt_ship_date);
                txtFtyNo =  (TextView) view.findViewById(R.id.txt_fty_no);
                txtOrderQty =  (TextView) view.findViewById(R.id.txt_order_qty);
                txtCompQty = (TextView) view.findViewById(R.id.txt_comp_qty);
                txtCompPercent = (TextView) view.findViewById(R.id.txt_comp_percent);
                txtDays = (TextView) view.findViewById(R.id.txt_days);
                chart = (CombinedChart) view.findViewById(R.id.chart);
                // Chart styling is applied once per holder rather than per bind; binding only
                // swaps the data.
                configChart(chart);
            }
            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Fixes both y-axis ranges instead of fitting them to the data: the right axis runs 0 to 20
     * for the defect-percent line, which getLineData binds to the right axis, and the left axis
     * runs 0 to 2000 for the output bars. Touch, drag and scaling are off, so the chart is display
     * only.
     */
    private void configChart(final CombinedChart mChart){
        mChart.setDrawBorders(false);
        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        // Y-Axis Style
        YAxis axisY = mChart.getAxisRight();
        axisY.setAxisMaxValue(20);
        axisY.setTextColor(Color.RED);
        axisY.setTextSize(7.0f);

        axisY.setDrawGridLines(false);
        axisY.setAxisMinValue(0);
        axisY = mChart.getAxisLeft();
        axisY.setAxisMinValue(0);
        axisY.setDrawGridLines(false);
        axisY.setAxisMaxValue(2000);
        XAxis axisX = mChart.getXAxis();
        axisX.setPosition(XAxis.XAxisPosition.BOTTOM);
        axisX.setTextSize(8f);
        axisX.setDrawGridLines(false);
        mChart.animateY(500);
        mChart.getLegend().setEnabled(false);
        LimitLine line = new LimitLine(50, "");
        line.setLineColor(Color.CYAN);
    }

    private List<BarChart> mBarCharts;
    private List<BarData> mBarDatas;
    private BarData mBardata;
    private List<CombinedData> mCombendatas;
    private List<String> xValues;
    private List<ArrayList<BarEntry>> barValues;
    private List<ArrayList<Entry>> lineValues;

    /**
     * Builds a single gray "Output" bar set from the entries at iPos; iPos must be within
     * barValues, which the ;4 reply handler fills first.
     */
    private BarData getBarData(int iPos){
        ArrayList<BarDataSet> dataset = new ArrayList<>();
        BarDataSet barDataSet1 = new BarDataSet(barValues.get(iPos), "Output");
        barDataSet1.setColor(Color.rgb(202, 235, 216));
        barDataSet1.setColor(Color.GRAY);
        dataset.add(barDataSet1);
        BarData barData = new BarData();
        barData.addDataSet(barDataSet1);
        barData.setValueTextSize(8f);
        barData.setValueTextColor(Color.BLUE);
        return  barData;
    }

    /**
     * Builds the defect-percent line from the entries at iPos, drawn in red with values shown,
     * against the right axis.
     */
    private LineData getLineData(int iPos){
        LineData ld = new LineData();
        LineDataSet line2 = new LineDataSet(lineValues.get(iPos), "完成率");
        line2.setColor(Color.RED);
        line2.setLineWidth(1);
        line2.setCircleColor(Color.RED);
        line2.setCircleSize(3f);
        line2.setFillColor(Color.WHITE);
        line2.setDrawValues(true);
        line2.setValueTextSize(8f);
        line2.setValueTextColor(Color.RED);
        line2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero values print nothing, so days with no defects get no label; other values
                // get one decimal and grouping, e.g. 3.46 becomes "3.5%" and 1234.5 becomes
                // "1,234.5%".
                if(value == 0f) return "";
                return  new DecimalFormat("###,###,###,##0.0").format(value)+"%";
            }
        });
        line2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        ld.addDataSet(line2);

        return ld;
    }

    private CombinedData getCombineData(int iPos){

        CombinedData combinedData = new CombinedData();

        for(int i=0;i<xValues.size();i++){
        }

        combinedData.setData(getBarData(iPos));
        combinedData.setData(getLineData(iPos));
        return combinedData;
    }
}
