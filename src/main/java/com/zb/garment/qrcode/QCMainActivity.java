/*
 * Shows one day's QC inspection list for the logged-in user, with a pie chart of pass and
 * defect-level counts for that day. mDate starts as today, taken through its yyyy-MM-dd text form,
 * and the prev and next buttons move it one day at a time, each move requesting the list again. A
 * list reply rebuilds the adapter and then requests the pie data for the current mDate, whose
 * reply draws the chart. Returning from QCActivity resets the date to today and reloads.
 */
package com.zb.garment.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QCMainActivity extends BaseActivity {
    TextView txtDate;
    ImageView btnPrev;
    ImageView btnNext;
    TextView btnBack;
    RecyclerView gridView;
    private PieChart mChart;
    SimpleDateFormat formatter;
    private Date mDate;
    MyApplication myApplication;

    /**
     * Static, so it is shared by all instances; replaced by a new list on each list reply.
     */
    private static List<QcInputListAdapter.NodeData> mList;

    private QcInputListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formatter = new SimpleDateFormat("yyyy-MM-dd");
        mDate = new Date(System.currentTimeMillis());
        // Today's date is formatted as yyyy-MM-dd and parsed back through
        // MyApplication.stringToDate.
        mDate = MyApplication.stringToDate(formatter.format(mDate), "yyyy-MM-dd");

        // formatter and mDate must exist before initControls, which writes the date label.
        setContentView(R.layout.activity_qc_main);
        myApplication = (MyApplication)getApplication();
        initControls();
        getInputList();
        PieChart lineChart = (PieChart)findViewById(R.id.lineChart);
    }

    //初始化控件
    private void initControls(){
        txtDate = (TextView)findViewById(R.id.txt_date);
        btnPrev = (ImageView)findViewById(R.id.btn_prev);
        btnNext = (ImageView)findViewById(R.id.btn_next);
        btnBack = (TextView)findViewById(R.id.btn_back);
        gridView = (RecyclerView)findViewById(R.id.grd_main);
        mChart = (PieChart) findViewById(R.id.lineChart);

        txtDate.setText(formatter.format(mDate));

        btnPrev.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // The request reads mDate when it is built, so the date is moved first and the
                // label is updated after.
                mDate = MyApplication.incDay(mDate, -1);
                getInputList();
                txtDate.setText(formatter.format(mDate));
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                mDate = MyApplication.incDay(mDate, 1);
                getInputList();
                txtDate.setText(formatter.format(mDate));
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case 1:
                if(resultCode==RESULT_OK){
                    // The ticket of the record from request 1 is handed on as the seq_id and
                    // input_log_id that QCActivity reads. Request code 2 is what brings the
                    // refresh case below into play on return.
                    SerialObject seqObject = (SerialObject)data.getSerializableExtra("object");
                    Intent qcScanIntent = new Intent(QCMainActivity.this,QCActivity.class);
                    qcScanIntent.putExtra("seq_id", seqObject.getIntegerField(0, "seq_id"));
                    qcScanIntent.putExtra("input_log_id", seqObject.getIntegerField(0, "log_id"));
                    startActivityForResult(qcScanIntent,2);
                }
                break;
            // Runs for any result code, including the RESULT_CANCELED that QCActivity's buttons
            // produce, and resets the view to today.
            case 2:
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                mDate = new Date(System.currentTimeMillis());
                mDate = MyApplication.stringToDate(formatter.format(mDate), "yyyy-MM-dd");
                txtDate.setText(formatter.format(mDate));
                getInputList();
                break;
        }
    }

    /**
     * 网络查询回传函数
     */
    @Override
    public void SocketResult(final MyRequestObject requestObject) {
        super.SocketResult(requestObject);



        // A null reply object would make the equals call throw before the return is reached.
        if(requestObject.equals(null)){
            return;
        }

        //获得QC检查列表
        if ("GetQCInputList".equals(requestObject.getName())) {
            SerialObject dt = requestObject.getSerialObject();
            // A new list replaces the old one on each reply, so rows never pile up across dates.
            mList = new ArrayList<>();

            //数据
            for (int i = 0; i < dt.getRecordCount(); i++) {
                // input_id is parsed as an int and the other columns are kept as text; a missing
                // column throws NullPointerException on toString.
                mList.add(new QcInputListAdapter.NodeData(Integer.valueOf(dt.getFieldValue(i, "input_id").toString() ),
                        dt.getFieldValue(i, "fty_no").toString(),
                        dt.getFieldValue(i, "ref_no").toString(),
                        dt.getFieldValue(i, "bed_no").toString(),
                        dt.getFieldValue(i, "ticket_no").toString(),
                        dt.getFieldValue(i, "ticket_qty").toString(),
                        dt.getFieldValue(i, "defect_qty1").toString(),
                        dt.getFieldValue(i, "defect_qty2").toString(),
                        dt.getFieldValue(i, "defect_qty3").toString(),
                        dt.getFieldValue(i, "start_time").toString()));}

            // The row click listener passed to the adapter has an empty body.
            listAdapter = new QcInputListAdapter(this, mList, new View.OnClickListener() {
                public void onClick(final View v) {


                }
            });

            gridView.setLayoutManager(new LinearLayoutManager(this));
            gridView.setAdapter(listAdapter);

            //获得饼状图数据
            getPieChartData();

        }
        //饼状图
        if ("GetQCPieChartData".equals(requestObject.getName())) {
            SerialObject dt = requestObject.getSerialObject();
            showChart(mChart, readPieData(dt));
        }
    }



    /**
     * 获得QC检查列表
     */
    private void getInputList(){
        SerialObject dt = new SerialObject("rs");
        dt.addArg("@sp_name", "sp_android;4");
        dt.addArg("@emp_no", myApplication.getUserID());
        dt.addArg("@input_date", formatter.format(mDate));
        // The user id from the application object and the date as yyyy-MM-dd text select the rows.
        myApplication.sendSocketObject2("GetQCInputList", dt, this);
    }

    /**
     * 获得饼状图数据
     */
    private void getPieChartData(){
        SerialObject dt = new SerialObject("rs");
        dt.addArg("@sp_name", "sp_android;5");
        dt.addArg("@emp_no", myApplication.getUserID());
        dt.addArg("@input_date", formatter.format(mDate));
        // Sends the same user and date arguments as the list request.
        myApplication.sendSocketObject2("GetQCPieChartData", dt, this);
    }


    /**
     * 饼状图设置
     * @param pieChart 图表控件
     * @param pieData 图表数据
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setExtraRightOffset(100f);

        //设置中间圆洞的大小
        pieChart.setHoleRadius(60f);
        // In this chart library both radii are percentages of the chart radius, so the translucent
        // ring shows as a band 4 percent wide around the hole.
        pieChart.setTransparentCircleRadius(64f);

        //显示中间文字
        pieChart.setDrawCenterText(true);
        //设置中间是否为空心
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(true);
        // Slices show percentages of the four counts' sum; counts of 90, 6, 3 and 1 show as 90%,
        // 6%, 3% and 1%.
        pieChart.setUsePercentValues(true);
        //设置饼图数据
        pieChart.setData(pieData);
        //设置比例图
        Legend pieChartLegend = pieChart.getLegend();
        pieChartLegend.setXEntrySpace(7f);
        pieChartLegend.setYEntrySpace(5f);
        //设置显示
        pieChart.animateXY(1000, 1000);
    }

    /*
         * 获取饼图数据
         */
    private PieData readPieData(SerialObject dt) {
        // Reads the first record's defect_qty0 to defect_qty3: labels carry the raw counts, so
        // "Pass: 90 pcs" sits beside a slice shown as a percentage.
        ArrayList<String> xValues = new ArrayList<String>();
        xValues.add("Pass: " + dt.getFieldValue("defect_qty0").toString() + " pcs");
        xValues.add("Level A: " + dt.getFieldValue("defect_qty1").toString() + " pcs");
        xValues.add("Level B: " + dt.getFieldValue("defect_qty2").toString() + " pcs");
        xValues.add("Level C: " + dt.getFieldValue("defect_qty3").toString() + " pcs");

        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
        yValues.add(new PieEntry(Integer.valueOf(dt.getFieldValue("defect_qty0").toString()), xValues.get(0)));
        yValues.add(new PieEntry(Integer.valueOf(dt.getFieldValue("defect_qty1").toString()), xValues.get(1)));
        yValues.add(new PieEntry(Integer.valueOf(dt.getFieldValue("defect_qty2").toString()), xValues.get(2)));
        yValues.add(new PieEntry(Integer.valueOf(dt.getFieldValue("defect_qty3").toString()), xValues.get(3)));


        PieData pieData = new PieData(new PieDataSet(yValues, ""));
        mChart.setUsePercentValues(true);
        // The centre shows input_qty as the total; it is a separate column, not the sum of the
        // four slices.
        mChart.setCenterText("Total\n" + dt.getFieldValue("input_qty").toString() + " pcs");
        // With slice text off, the entry labels appear only in the legend.
        mChart.setDrawSliceText(false);
        return pieData;
    }


}
