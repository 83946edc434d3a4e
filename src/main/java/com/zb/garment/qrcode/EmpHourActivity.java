/*
 * Shows hours, output, efficiency and piece wage per employee for one department and one day, each
 * row with a combined bar-and-line chart. The department dialog opens at start, and the date
 * dialog and previous/next buttons change mDate. Each of these changes calls reqMain. reqMain
 * clears listRow, stamps a sequence number and asks for a one-day range. Its callback drops
 * replies that are no longer the latest, builds one RowData per record, and sets up empty per-row
 * chart lists that run parallel to listRow. ListAdapter binds text from listRow and builds each
 * row's chart with getCombineData from the lists at the same index.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Dialogs.DialogDeptSel;
import com.zb.garment.qrcode.utils.DividerItemDecoration;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmpHourActivity extends BaseActivity {


    private TextView txtDpt;
    private TextView txtDate;


    private Integer mDptID;
    /**
     * The day being shown. Previous/next replace it with a new Date, while the date dialog result
     * changes this instance in place.
     */
    private Date mDate;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private Date today;


    private MyApplication myApplication;
    private RecyclerView recyclerView;

    private BarData mBardata;
    /**
     * Source for the adapter. After a reply, index i here matches index i in barValues,
     * lineValues, xValues, mCombendatas and datas2.
     */
    private List<RowData> listRow;
    private ListAdapter rowAdapter;
    private List<ArrayList<BarEntry>> barValues;
    private List<ArrayList<Entry>> lineValues;
    private List<ArrayList<String>> xValues;
    private List<CombinedData> datas2;
    private List<CombinedData> mCombendatas;
    private List<BarChart> mBarCharts;
    private List<BarData> mBarDatas;
    /**
     * Counts reqMain calls so that only the reply to the latest one is applied.
     */
    private int reqSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        // "dd MMM" gives a two-digit day, a space, then the short month name.
        dateFormat = new SimpleDateFormat("dd MMM");
        setContentView(R.layout.activity_emp_hour);

        listRow = new ArrayList<>();

        // initControls creates rowAdapter, so it has to run before any reqMain call, which
        // notifies that adapter.
        initControls();

        mDate = new Date();
        showDate();


        Intent intent = new Intent(EmpHourActivity.this, DialogDeptSel.class);
        // The department is asked for straight away, and until it comes back OK the list stays
        // empty.
        startActivityForResult(intent, 1);


    }




    private void initControls() {

        Button button1 = (Button) super.findViewById(R.id.btn_exit);
        Button button2 = (Button) super.findViewById(R.id.btn_prev);
        Button button3 = (Button) super.findViewById(R.id.btn_next);

        txtDpt = (TextView) super.findViewById(R.id.txt_dpt);
        txtDate = (TextView) super.findViewById(R.id.txt_date);

        recyclerView = (RecyclerView) findViewById(R.id.recycle);


        // event
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtDpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmpHourActivity.this, DialogDeptSel.class);
                startActivityForResult(intent, 1);

            }
        });

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Date date = new Date();
                // Integer division gives whole days since the epoch. Plus one and multiplied back,
                // that is midnight UTC at the start of the next day. Example: 129600000 ms gives
                // 1, then 2, then 172800000.
                long v = (long) Math.ceil(date.getTime() / 86400000) + 1;

                v = v * 86400000;
                date.setTime(v);


                Intent intent = new Intent(EmpHourActivity.this, DialogDateSel.class);
                intent.putExtra("Date", mDate.getTime());
                intent.putExtra("MaxDate", v);
                // The date dialog is limited to a window from 365 days before now up to the next
                // UTC midnight.
                intent.putExtra("MinDate", new Date().getTime() - 86400000L * 365);
                startActivityForResult(intent, 2);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps exactly 24 hours forward and keeps the time of day, then shows and fetches
                // the new day.
                mDate = new Date(mDate.getTime() + 86400000);
                showDate();
                reqMain();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDate = new Date(mDate.getTime() - 86400000);
                showDate();
                reqMain();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is created here and stored in rowAdapter in the same statement.
        recyclerView.setAdapter(rowAdapter = new ListAdapter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));


    }

    /**
     * Reads the activity's listRow directly, so the item count is always the current size of that
     * list.
     */
    class ListAdapter  extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;


        public  ListAdapter(Context context){
            mInflater = LayoutInflater.from(context);
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.activity_emp_hour_row, parent, false);
            return new ViewHolder(view);
        }



        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RowData row = listRow.get(position);
            holder.txtEmployeeNo.setText(row.getEmployeeNo());
            holder.txtEmployeeName.setText(row.getEmployeeName());
            // Hours are shown to one decimal and wage rounded to a whole number. Efficiency is an
            // int, so it is shown and drawn on the bar as it is.
            holder.txtJam.setText(String.format("%.1f", row.getJam()));
            holder.txtOutput.setText(String.valueOf(row.getOutput()));
            holder.txtPercent.setText(String.valueOf(row.getPercent()));
            holder.txtWage.setText(String.format("%.0f", row.getWage()));
            holder.progressBar.setProgress(row.getPercent());
            // Builds a new chart data object on every bind, using the series at this position.
            // This relies on barValues and lineValues having one entry per row, which the reply
            // callback ensures.
            holder.chart1.setData(getCombineData(position));
            holder.chart1.invalidate();
        }

        @Override
        public int getItemCount() {
            return listRow.size();
        }


        /**
         * Finds the views once per created holder. Both charts are configured here, not on each
         * bind, and only chart1 is given data.
         */
        public class ViewHolder extends RecyclerView.ViewHolder  {
            public final TextView txtEmployeeNo;
            public final TextView txtEmployeeName;
            public final TextView txtJam;
            public final TextView txtOutput;
            public final TextView txtPercent;
            public final TextView txtWage;
            public final ProgressBar progressBar;
            public final CombinedChart chart1;
            public final CombinedChart chart2;


            public ViewHolder(View view) {
                super(view);

                txtEmployeeNo = (TextView) view.findViewById(R.id.txt_employee_no);
                txtEmployeeName = (TextView) view.findViewById(R.id.txt_employee_name);
                txtJam = (TextView) view.findViewById(R.id.txt_jam);
                txtOutput = (TextView) view.findViewById(R.id.txt_output);
                txtPercent = (TextView) view.findViewById(R.id.txt_percent);
                txtWage = (TextView) view.findViewById(R.id.txt_wage);
                progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
                chart1 = (CombinedChart) view.findViewById(R.id.chart1);
                chart2 = (CombinedChart) view.findViewById(R.id.chart2);

                configChart1(chart1);
                configChart2(chart2);
            }


            @Override
            public String toString() {
                return super.toString();
            }
        }
    }



    private void showDate() {
        txtDate.setText(dateFormat.format(mDate));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                txtDpt.setText(data.getStringExtra("DptName"));
                // If the DptID extra is missing, 0 is stored, which is non-null, so a request is
                // still sent.
                mDptID = data.getIntExtra("DptID", 0);
                reqMain();
                return;
            }
        }

        if (requestCode == 2) {


            if (resultCode == RESULT_OK) {
                mDate.setTime(data.getLongExtra("Date", mDate.getTime()));
                showDate();
                reqMain();
                return;
            }
        }

    }


    private void reqMain() {
        // Clearing and redrawing first means the old rows disappear while the reply is pending.
        listRow.clear();
        rowAdapter.notifyDataSetChanged();

        // The counter goes up even when no department is set, so any reply still pending from an
        // earlier request is also dropped.
        final int seq = ++reqSeq;
        if (mDptID != null) {
            SerialObject so = new SerialObject("rs");
            so.addArg("@sp_name", "sp_ad_emp_hour;1");
            so.addArg("@dpt_id", mDptID);
            // Start and end are the same day, so the request covers only mDate.
            so.addArg("@date_fr", new java.sql.Date(mDate.getTime()));
            so.addArg("@date_to", new java.sql.Date(mDate.getTime()));
            myApplication.sendSocketObject2(so, EmpHourActivity.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper result) {
                    // A reply is ignored if another request started after it. Example: two fast
                    // taps on previous give seq 1 and 2. When reply 1 arrives, reqSeq is already
                    // 2, so reply 1 is dropped.
                    if (seq != reqSeq) return;
                    // Every applied reply replaces all the per-row chart lists, so their sizes
                    // match the rows added below.
                    barValues = new ArrayList<>();
                    lineValues = new ArrayList<>();
                    mCombendatas = new ArrayList<>();
                    datas2 = new ArrayList<>();
                    xValues = new ArrayList<>();

                    for (int i = 0; i < result.getRecordCount(); i++) {
                        RowData data = new RowData();
                        data.setEmpNo(result.getIntegerFieldValue(i, "emp_no"));
                        data.setEmployeeNo(result.getFieldValue(i, "employee_no").toString());
                        data.setEmployeeName(result.getFieldValue(i, "employee_name").toString());
                        // hours and piece_wage are parsed from their text form, while efficiency
                        // and input_qty are read as integers.
                        data.setJam(Double.valueOf(result.getFieldValue(i, "hours").toString()));
                        data.setOutput(result.getIntegerFieldValue(i, "input_qty"));
                        data.setPercent(result.getIntegerFieldValue(i, "efficiency"));
                        data.setWage(Double.valueOf(result.getFieldValue(i, "piece_wage").toString()));
                        listRow.add(data);
                        // Each row gets an empty bar series, line series and label list at the
                        // same index as its RowData. These are what getCombineData later reads.
                        barValues.add(new ArrayList<BarEntry>());
                        lineValues.add(new ArrayList<Entry>());
                        xValues.add(new ArrayList<String>());
                        mCombendatas.add(new CombinedData());
                        datas2.add(new CombinedData());

                    }
                    rowAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    @Override
    public void SocketResult(MyRequestObject result) {
        super.SocketResult(result);

        SerialObject obj = result.getSerialObject();
        boolean b1 = "sp_ad_emp_hour;1".equals(result.getName());
        if (b1) {
            return;
        }
        boolean b2 = result.getName().contains("sp_ad_emp_hour;2-");
    }



    /**
     * Holds one record of the reply in the form the adapter displays.
     */
    final class RowData {
        int EmpNo;
        String EmployeeNo;
        String EmployeeName;
        Double jam;
        int output;
        int percent;
        Double wage;
        boolean load;

        public int getEmpNo() {
            return EmpNo;
        }

        public void setEmpNo(int empNo) {
            EmpNo = empNo;
        }

        public String getEmployeeNo() {
            return EmployeeNo;
        }

        public void setEmployeeNo(String employeeNo) {
            EmployeeNo = employeeNo;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String employeeName) {
            EmployeeName = employeeName;
        }

        public Double getJam() {
            return jam;
        }

        public void setJam(Double jam) {
            this.jam = jam;
        }

        public int getOutput() {
            return output;
        }

        public void setOutput(int output) {
            this.output = output;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public Double getWage() {
            return wage;
        }

        public void setWage(Double wage) {
            this.wage = wage;
        }


        public boolean isLoad() {
            return load;
        }

        public void setLoad(boolean load) {
            this.load = load;
        }


    }


    private int barCount = 10;

    /**
     * Wraps row iPos's bar entries in one "Output" dataset. The second setColor replaces the
     * first, so the bars are gray. Value labels are turned off, so the text size and color set
     * here are not drawn.
     */
    private BarData getBarData(int iPos) {
        BarDataSet set1 = new BarDataSet(barValues.get(iPos), "Output");

        set1.setColor(Color.rgb(202, 235, 216));
        set1.setColor(Color.GRAY);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData d = new BarData();
        d.addDataSet(set1);
        d.setValueTextSize(8f);
        d.setValueTextColor(Color.BLUE);
        d.setDrawValues(false);

        return d;
    }

    /**
     * Wraps row iPos's line entries in one red dataset with labelled points, drawn against the
     * right-hand Y axis.
     */
    private LineData getLineData(int iPos) {
        LineData d = new LineData();
        // create a dataset
        LineDataSet set1 = new LineDataSet(lineValues.get(iPos), "完成率");
        set1.setColor(Color.RED);
        set1.setLineWidth(1f);
        set1.setCircleColor(Color.RED);
        set1.setCircleSize(3f);
        set1.setFillColor(Color.WHITE);
        set1.setDrawValues(true);
        set1.setValueTextSize(8f);
        set1.setValueTextColor(Color.RED);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero points get no label. Any other value gets one decimal, digit grouping and a
                // percent sign, for example 1234.5 becomes "1,234.5%" in a comma-grouping locale.
                if (value == 0) return "";

                return new DecimalFormat("###,###,###,##0.0").format(value) + "%";
            }
        });
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        d.addDataSet(set1);
        return d;
    }

    /**
     * Bar data and line data both go into one CombinedData for row iPos. The bar data is set first,
     * then the line data.
     */
    private CombinedData getCombineData(int iPos) {
        CombinedData combinedData = new CombinedData();

        for (int i = 0; i < xValues.size(); i++) {
        }

        // CombinedData holds one bar layer and one line layer side by side, so the second setData
        // call does not replace the first.
        combinedData.setData(getBarData(iPos));
        combinedData.setData(getLineData(iPos));

        return combinedData;
    }


    private void configChart1(CombinedChart mChart) {

    }



    private void configChart2(CombinedChart mChart) {

    }

}
