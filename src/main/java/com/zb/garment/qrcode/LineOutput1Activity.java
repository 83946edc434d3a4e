/*
 * Runs a full-screen line output display that fetches one server result for this device and then
 * shows its reference records one after another. query() sends a stored procedure request keyed by
 * the device's MAC address, splits the returned recordsets into per-reference lists by row_id, and
 * starts the cycle with chgRef(). chgRef() fills the header figures, picture, lists and pie chart
 * for the current reference; the procedure list's scroll timers then call it again through
 * uiHandler until the last reference has been shown, and a new query follows 10 s later. A
 * separate one-second Timer advances a local clock that each query resets from the server time.
 * onPause stops the data timers and onResume restarts them, while the clock runs until onDestroy.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.MyProcessBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LineOutput1Activity extends BaseActivity {

    private TextView txtDate;
    private TextView txtDpt;
    /**
     * Position in refs of the reference now on screen; query() sets it to -1 so that the
     * pre-increment in chgRef() starts at 0.
     */
    private Integer curIndex = 0;
    private Integer mDptID;
    private TextView txtFtyNo;
    private TextView txtTargetQty;
    private TextView txtTargetBal;
    private TextView txtOutputQty;
    private TextView txtOutputPercent;
    private TextView txtEmpCount;
    private TextView txtWip;
    private TextView txtReject;
    private MyImageView imgCurRef;
    private AutoScrollRecyleView lstProc;
    private AutoScrollRecyleView lstHour;
    private AutoScrollRecyleView lstStation;
    private AutoScrollRecyleView lstDay;
    private AutoScrollRecyleView lstReject;
    private MyApplication myApplication;
    private String macAddress;
    private Timer timerScroll;
    private HourAdapter hourAdapter;
    private StationAdapter stationAdapter;
    private ProcAdapter procAdapter;
    private DayAdapter dayAdapter;

    /**
     * timerQuery fires the 10 s re-query after the last reference, timerKeep the 5 minute refresh,
     * and timerClock the one-second clock tick.
     */
    private Timer timerQuery;
    private Timer timerKeep;
    private Timer timerClock;
    /**
     * Set in onPause and cleared in onResume; a query answer that arrives while it is true stores
     * the data but does not start the reference cycle.
     */
    private boolean mPaused;
    private RejectAdaper rejectAdaper;
    /**
     * One row per reference, in the order chgRef() shows them; its size fixes how many slots the
     * grouped lists below get.
     */
    private List<Map<String,Object>> refs;
    /**
     * Indexed by reference position: procs.get(i) holds the procedure rows whose row_id is i, and
     * hours, defects1 and defects2 follow the same rule.
     */
    private List<List<Map<String,Object>>> procs;
    private List<List<Map<String,Object>>> hours;
    private List<Map<String,Object>> stations;
    private List<Map<String,Object>> days;
    private List<List<Map<String,Object>>> defects1;
    private List<List<Map<String,Object>>> defects2;
    private TextView headerLeft;
    private TextView headerMain;
    private TextView headerRight;

    private int spanCount=10;

    private Date mDate;
    /**
     * Local clock shared by the Timer thread and the UI thread, so every read and write of it is
     * done while holding its lock.
     */
    private Calendar mCalendar;
    private SimpleDateFormat dateFormat;
    /**
     * Kept so query() can change the station grid's column count after the list has been set up.
     */
    private GridLayoutManager layStation;

    /**
     * Created on the UI thread, so it can touch views: the clock Timer cannot update headerRight
     * itself and passes each formatted time here as msg.obj, which is shown after the month and
     * day read from mCalendar.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String week;
            String time = (String) msg.obj;

            String month;
            String day;
            synchronized (mCalendar) {
                month=String.valueOf(mCalendar.get(Calendar.MONTH)+1);
                day=String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                // 星期（注意：星期日是数字1，星期一是数字2.......）
                 week=String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }
            // 显示时间
            headerRight.setText(month+"月"+day+"日 "+time);


        }
    };

    /**
     * mCalendar has to exist before setTimer() starts ticking, and the layout must be set before
     * initControls() looks up views; the first data load is left to onResume().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts window features before content is set, and BaseActivity's onCreate
        // already sets it up, so this must stay ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mCalendar = Calendar.getInstance();
        myApplication = (MyApplication) this.getApplication();
        dateFormat = new SimpleDateFormat("MMMdd");


        macAddress = myApplication.getMacAddress();

        setContentView(R.layout.activity_line_output1);
        mDate =new Date();
        initControls();
        setTimer();
    }

    /**
     * Starts a one-second tick with no initial delay that advances mCalendar by hand, instead of
     * reading the system clock, so the displayed time follows the last server time received in
     * query().
     */
    private void setTimer(){
        timerClock = new Timer();
        timerClock.schedule(new TimerTask(){
            public void run() {
                String time;
                synchronized (mCalendar) {
                    int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = mCalendar.get(Calendar.MINUTE);
                    int second = mCalendar.get(Calendar.SECOND);

                    // 秒数增1
                    second = second + 1;
                    // Carries ripple upward; for example, 23:59:59 gives second 60 → 0 and minute
                    // 59+1 = 60 → 0 and hour 23+1 = 24, which the next check turns into 0 with the
                    // next day.
                    if (second == 60) {
                        second = 0;
                        minute = minute + 1;
                    }
                    if (minute == 60) {
                        minute = 0;
                        hour = hour + 1;
                    }
                    // Only at the hour rollover is the date moved forward, because set() below
                    // writes hour, minute and second but not the day.
                    if (hour == 24) {
                        hour = 0;

                        mCalendar.add(Calendar.DAY_OF_MONTH,1);


                    }
                    time = String.format("%02d:%02d:%02d",hour, minute,
                            second);

                    // The new values are written back so the next tick starts from them. A call to
                    // query() can overwrite them with the server time between ticks.
                    mCalendar.set(Calendar.SECOND, second);
                    mCalendar.set(Calendar.MINUTE, minute);
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                }

                // The formatted time leaves the Timer thread as a Message so that mHandler applies
                // it on the UI thread.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = time;
                mHandler.sendMessage(msg);

            }
        }, 0, 1000);
    }

    /**
     * Re-arms the 5 minute refresh on every call, cancelling the previous timer first so that
     * refreshes never stack, and then asks the server for the monitor data. The answer replaces
     * every list and restarts the reference cycle from the first reference.
     */
    private void query(){

        if(timerKeep!=null)
            timerKeep.cancel();

        timerKeep = new Timer();
        timerKeep.schedule(new TimerTask(){
            @Override
            public void run() {
                query();
            }
        },300000, 300000);

        final SerialObject so=new SerialObject("sp");
        so.addArg("@sp_name","sp_hs_monitor;1");
        so.addArg("mac_no",macAddress);
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                // "@now" is read by fixed offsets: year 0–4, month 5–7, day 8–10, hour 11–13,
                // minute 14–16, and seconds from offset 17 to the end, so that tail must be digits
                // only or Integer.valueOf throws NumberFormatException.
                int year=Integer.valueOf(result.getString("@now").substring(0,4));
                int month=Integer.valueOf(result.getString("@now").substring(5,7));
                int day=Integer.valueOf(result.getString("@now").substring(8,10));
                int hour=Integer.valueOf(result.getString("@now").substring(11,13));
                int minute=Integer.valueOf(result.getString("@now").substring(14,16));
                int second=Integer.valueOf(result.getString("@now").substring(17));
                // Calendar 的月份从0开始
                synchronized (mCalendar) {
                    mCalendar.set(year,month-1,day,hour,minute,second);
                }
                // The server decides how many station columns the grid shows.
                layStation.setSpanCount(result.getInt("@span_count"));
                headerMain.setText(result.getString("@track_name"));
                // Recordsets 0–6 are, in order: references, procedure rows, hourly rows, stations,
                // daily rows, defect rows for the pie chart, and defect rows for the reject list.
                refs=result.getRecordset(0);
                List<Map<String, Object>> list1=result.getRecordset(1);
                List<Map<String, Object>> list2=result.getRecordset(2);
                stations=result.getRecordset(3);
                days=result.getRecordset(4);
                List<Map<String, Object>> list4=result.getRecordset(5);
                List<Map<String, Object>> list5=result.getRecordset(6);
                procs=new ArrayList<>();
                hours=new ArrayList<>();
                defects1=new ArrayList<>();
                defects2=new ArrayList<>();
                // One empty slot per reference, so each row_id must lie in 0..refs.size()-1. For
                // example, with 3 references a procedure row with row_id 1 goes to procs.get(1),
                // while row_id 3 would throw IndexOutOfBoundsException.
                for(int i=0;i<refs.size();i++){
                    procs.add(new ArrayList<Map<String, Object>>());
                    hours.add(new ArrayList<Map<String, Object>>());
                    defects1.add(new ArrayList<Map<String, Object>>());
                    defects2.add(new ArrayList<Map<String, Object>>());
                }
                //procs
                for(int i=0;i<list1.size();i++)
                    procs.get(Integer.valueOf(list1.get(i).get("row_id").toString())).add(list1.get(i));
                //hours
                curIndex=-1;
                // Hourly rows are grouped the same way; curIndex was set to -1 just before, so the
                // first chgRef() shows reference 0.
                for(int i=0;i<list2.size();i++)
                    hours.get(Integer.valueOf(list2.get(i).get("row_id").toString())).add(list2.get(i));

                //defects
                for(int i=0;i<list4.size();i++)
                    defects1.get(Integer.valueOf(list4.get(i).get("row_id").toString())).add(list4.get(i));
                // The second defect recordset feeds the reject list, and the first one feeds the
                // pie chart.
                for(int i=0;i<list5.size();i++)
                    defects2.get(Integer.valueOf(list5.get(i).get("row_id").toString())).add(list5.get(i));


                // While paused the cycle is not started, and onResume() queries again anyway.
                if(!mPaused)
                    chgRef();
            }
        },true);

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timerClock!=null)
            timerClock.cancel();
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected  void onPause(){
        super.onPause();
        mPaused = true;
        // Stops the 10 s re-query and the 5 minute refresh while the screen is not visible, and
        // the reference rotation, which would arm the re-query again.
        if(timerQuery!=null)
            timerQuery.cancel();
        if(timerKeep!=null)
            timerKeep.cancel();
        if(timerScroll!=null)
            timerScroll.cancel();
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads the monitor data each time the screen comes to the front, which also re-arms the
     * 5 minute refresh that onPause stopped.
     */
    @Override
    protected  void onResume(){
        super.onResume();
        mPaused = false;
        query();
    }

    /**
     * Moves to the next reference and redraws every panel for it. Once the index passes the last
     * reference, it arms a single re-query 10 s later instead, and that query resets the index and
     * begins a new round.
     */
    private void chgRef(){

        // For example, with 2 references the calls show index 0, then 1, and the third call
        // reaches 2 >= 2 and schedules the re-query.
        if(++curIndex >= refs.size()){

            if(timerQuery!=null)
                timerQuery.cancel();
            timerQuery = new Timer();
            // This runs query() on the Timer thread, and query() arms timerKeep again.
            timerQuery.schedule(new TimerTask(){
                @Override
                public void run() {
                    query();
                }
            },10000);
            return;
        }

        if(refs.size()==0)
            return;


        // The header figures are taken from the reference row as text through toString(), so each
        // of these keys must be present in the row.
        txtFtyNo.setText(refs.get(curIndex).get("fty_no").toString());
        txtTargetQty.setText(refs.get(curIndex).get("target_qty").toString());
        txtTargetBal.setText(refs.get(curIndex).get("target_bal").toString());
        txtOutputQty.setText(refs.get(curIndex).get("output_qty").toString());
        txtOutputPercent.setText(refs.get(curIndex).get("output_percent").toString());
        txtEmpCount.setText(refs.get(curIndex).get("emp_count").toString());
        txtWip.setText(refs.get(curIndex).get("wip").toString());
        txtReject.setText(refs.get(curIndex).get("reject").toString());
        // The picture is loaded from the HTTP server by the reference's sketch_id and the current
        // database name.
        imgCurRef.setImageURL(MyApplication.httpServer+"GetFileSketch2?sketch_id="+refs.get(curIndex).get("sketch_id").toString()+"&db_name="+myApplication.getmDBName());


        procAdapter.data=procs.get(curIndex);
        procAdapter.notifyDataSetChanged();
        lstProc.stop();
        lstProc.scrollToPosition(0);
        procAdapter.notifyDataSetChanged();
        // L2 resets the procedure list to its start and, 5 s later, starts
        // auto-scrolling it.
        uiHandler.sendEmptyMessage(L2);
        // When the procedure list has scrolled to its end, the next reference follows 5 s later
        // through L1. timerScroll is shared with the L2 step, so a new schedule always cancels the
        // pending one first.
        lstProc.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                if(timerScroll!=null)
                    timerScroll.cancel();

                timerScroll = new Timer();
                timerScroll.schedule(new TimerTask(){
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(L1);
                    }
                },5000);

            }
        });


        // Hourly figures follow the same reference and scroll on their own; their end does not
        // advance the cycle.
        hourAdapter.data=hours.get(curIndex);
        hourAdapter.notifyDataSetChanged();
        lstHour.start(10,2);


        // When the station count is unchanged, only rows whose sketch_id or color value (compared
        // with !=) differs are replaced and rebound, so untouched cells keep their loaded
        // pictures. Any other case swaps in the whole list.
        if(stationAdapter.data!=null && stationAdapter.data.size()==stations.size() ){
            for(int i=0;i<stations.size();i++){
                 if(stationAdapter.data.get(i).get("sketch_id") != stations.get(i).get("sketch_id") || stationAdapter.data.get(i).get("color") != stations.get(i).get("color")){
                     stationAdapter.data.set(i,stations.get(i));
                     stationAdapter.notifyItemChanged(i);
                 }
            }
        }else{
            stationAdapter.data=stations;
            stationAdapter.notifyDataSetChanged();
        }

        // Daily figures and stations are not split by reference, so they stay the same for every
        // reference of one query.
        dayAdapter.data=days;
        dayAdapter.notifyDataSetChanged();

        // The reject list and the pie chart below show the current reference's two defect
        // recordsets.
        rejectAdaper.data=defects2.get(curIndex);;
        rejectAdaper.notifyDataSetChanged();



        showPieChart((PieChart) findViewById(R.id.chart2),defects1.get(curIndex));

    }

    private void showBarChart(BarChart barChart,List<Map<String,Object>> data){
        List<String> xValues = new ArrayList<>();
        List<BarEntry> yValues = new ArrayList<>();
        for(int i=0;i<data.size();i++){
            xValues.add(data.get(i).get("x_value").toString());
            yValues.add(new BarEntry(Integer.valueOf(data.get(i).get("y_value").toString()),i));
        }
        BarDataSet dataSet = new BarDataSet(yValues, "返工数");

        barChart.setData(new BarData());
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getAxisRight().setEnabled(false);
    }

    /**
     * Looks up every view from the layout and attaches one adapter per list. The adapters start
     * with empty lists until chgRef() gives them data.
     */
    private void initControls(){
        txtFtyNo=(TextView)findViewById(R.id.txt_fty_no);
        txtTargetQty=(TextView)findViewById(R.id.txt_target_qty);
        txtTargetBal=(TextView)findViewById(R.id.txt_target_bal);
        txtOutputQty=(TextView)findViewById(R.id.txt_output_qty);
        txtOutputPercent=(TextView)findViewById(R.id.txt_output_percent);
        txtTargetBal=(TextView)findViewById(R.id.txt_target_bal);
        txtEmpCount=(TextView)findViewById(R.id.txt_emp_count);
        txtWip=(TextView)findViewById(R.id.txt_wip);
        txtReject=(TextView)findViewById(R.id.txt_reject_percent);
        imgCurRef=(MyImageView)findViewById(R.id.img_cur_ref);
        lstProc =(AutoScrollRecyleView) findViewById(R.id.lst_proc);
        lstProc.setLayoutManager(new LinearLayoutManager(LineOutput1Activity.this, LinearLayoutManager.HORIZONTAL, false));
        lstProc.setAdapter(procAdapter=new ProcAdapter(LineOutput1Activity.this));

        lstHour =(AutoScrollRecyleView) findViewById(R.id.lst_hour);
        lstHour.setLayoutManager(new LinearLayoutManager(LineOutput1Activity.this, LinearLayoutManager.HORIZONTAL, false));
        lstHour.setAdapter(hourAdapter =new HourAdapter(LineOutput1Activity.this));

        lstStation =(AutoScrollRecyleView) findViewById(R.id.lst_station);
        // A vertical grid; its column count changes at each query through layStation.
        lstStation.setLayoutManager(layStation = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
        lstStation.setAdapter(stationAdapter =new StationAdapter(LineOutput1Activity.this));



        lstDay =(AutoScrollRecyleView) findViewById(R.id.lst_day);
        lstDay.setLayoutManager(new LinearLayoutManager(LineOutput1Activity.this, LinearLayoutManager.HORIZONTAL, false));
        lstDay.setAdapter(dayAdapter =new DayAdapter(LineOutput1Activity.this));

        lstReject =(AutoScrollRecyleView) findViewById(R.id.lst_reject);
        lstReject.setLayoutManager(new LinearLayoutManager(LineOutput1Activity.this, LinearLayoutManager.HORIZONTAL, false));
        lstReject.setAdapter(rejectAdaper =new RejectAdaper(LineOutput1Activity.this));


        headerLeft=(TextView) findViewById(R.id.txt_header_left);;
        headerMain=(TextView)findViewById(R.id.txt_header_main);
        headerRight=(TextView) findViewById(R.id.txt_header_right);
        // The left header shows the factory name from the application, the middle one the track
        // name from each query, and the right one the clock.
        headerLeft.setText(myApplication.getFtyName());

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void showDate(){

        txtDate.setText(dateFormat.format(mDate));

    }



    /**
     * Message codes for uiHandler: L1 advances to the next reference, L2 resets the procedure list
     * and schedules its scroll, and L3 starts that scroll.
     */
    private static final int L1=101;
    private static final int L2=102;
    private static final int L3=103;
    /**
     * Runs the scroll steps on the UI thread, because they are triggered from Timer threads that
     * cannot touch views; onPause clears its queue so that no step runs while hidden.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==L1){
                chgRef();
            }else if(msg.what==L2){
                // The list is returned to its first item and held still for 5 s before L3 starts
                // it moving.
                lstProc.scrollToPosition(0);
                lstProc.stop();


                if(timerScroll!=null)
                    timerScroll.cancel();
                timerScroll = new Timer();
                timerScroll.schedule(new TimerTask(){
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(L3);
                    }
                },5000);

            }else if(msg.what==L3){
                // The list scrolls until its end triggers the onBottom callback set in chgRef().
                lstProc.start(1,2);
            }
        }
    };


    /**
     * Styles the chart as a ring with a centre label and replaces its data on every call, so each
     * reference change replays the one-second animation.
     */
    private void showPieChart(PieChart pieChart,List<Map<String,Object>> data){
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(true);
        // Slices are shown as shares of the total. For example, values 3 and 1 are drawn as 75%
        // and 25%.
        pieChart.setUsePercentValues(true);
        pieChart.setCenterText("次品分类");
        pieChart.setData(getPieData(data));
        Legend mLegend = pieChart.getLegend();
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);
        pieChart.animateXY(1000,1000);
    }

    /**
     * Each row is one slice: "x_value" is its label and "y_value" its size, which must parse as a
     * float or NumberFormatException is thrown.
     */
    private PieData getPieData(List<Map<String,Object>> data) {
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
        for(int i=0;i<data.size();i++){
            xValues.add(data.get(i).get("x_value").toString());
            yValues.add(new PieEntry(Float.valueOf(data.get(i).get("y_value").toString()),data.get(i).get("x_value").toString()));
        }

        PieData mPieData = new PieData(new PieDataSet(yValues, "次品分类"));
        return mPieData;
    }


    /**
     * Horizontal list of procedure columns for the current reference. Each row supplies two bar
     * values and one line value for MyProcessBar, plus the texts shown under it.
     */
    class ProcAdapter extends RecyclerView.Adapter<ProcAdapter.ViewHolder> {

        /**
         * Public and replaced wholesale by chgRef(), which then calls notifyDataSetChanged().
         */
        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public ProcAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtProcedureNo;
            public final TextView txtProcedureName;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;
            public final FrameLayout chart_layout;

            public ViewHolder(View view) {
                super(view);

                txtProcedureNo = (TextView) view.findViewById(R.id.txt_procedure_no);
                txtProcedureName = (TextView) view.findViewById(R.id.txt_procedure_name);
                txtInputQty = (TextView) view.findViewById(R.id.txt_input_qty);
                txtBar = (MyProcessBar) view.findViewById(R.id.txt_bar);
                chart_layout = (FrameLayout) view.findViewById(R.id.chart_layout);

            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        @Override
        public ProcAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart, parent, false);


            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProcAdapter.ViewHolder holder, final int position) {

            // The bar and line values must parse as floats, or binding throws
            // NumberFormatException.
            holder.txtBar.setBar1(Color.CYAN,Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED,Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED,Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtProcedureNo.setText(data.get(position).get("procedure_no").toString());
            // Name and quantity are stacked one character per line so that they read vertically
            // inside a narrow column.
            holder.txtProcedureName.setText(split(data.get(position).get("procedure_name").toString()));
            holder.txtInputQty.setText(split(data.get(position).get("input_qty").toString()));


        }

        /**
         * Puts a newline after every character except the last. For example, "ABC" becomes
         * "A\nB\nC", "A" stays "A" because the loop runs zero times, and "" returns "" without
         * touching the array.
         */
        private String split(String s){
            String result="";
            if(!"".equals(s)){
                char[] charArray=s.toCharArray();
                for(int i=0;i<charArray.length-1;i++)
                {
                    result+=charArray[i]+"\n";
                }
                result+=charArray[charArray.length-1];
            }
            return result;
        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Horizontal list of hourly figures for the current reference, using the same bar values as
     * the procedure list with an "hour" caption.
     */
    class HourAdapter extends RecyclerView.Adapter<HourAdapter.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public HourAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View view) {
                super(view);

                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                txtInputQty = (TextView) view.findViewById(R.id.txt_input_qty);
                txtBar = (MyProcessBar) view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        @Override
        public HourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final HourAdapter.ViewHolder holder, final int position) {
            holder.txtBar.setBar1(Color.CYAN,Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED,Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED,Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtCaption.setText(data.get(position).get("hour").toString());
            holder.txtInputQty.setText(data.get(position).get("input_qty").toString());


        }

        private String split(String s){
            String result="";
            if(!"".equals(s)){
                char[] charArray=s.toCharArray();
                for(int i=0;i<charArray.length-1;i++)
                {
                    result+=charArray[i]+"\n";
                }
                result+=charArray[charArray.length-1];
            }
            return result;
        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Station grid with one cell per station, showing its code on a background colour and the
     * picture of its sketch_id.
     */
    class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public StationAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public final LinearLayout layCell;
            public final MyImageView imgEmp;
            public ViewHolder(View view) {
                super(view);

                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                layCell = (LinearLayout) view.findViewById(R.id.lay_cell);
                imgEmp = (MyImageView) view.findViewById(R.id.img_emp);
                // Each cell gets half the list height minus 16 px, so two rows fill the grid. For
                // example, a 416 px list gives cells of 200 px.
                ViewGroup.LayoutParams layoutParams = layCell.getLayoutParams();
                layoutParams.height = (lstStation.getHeight()-16)/2;
                layCell.setLayoutParams(layoutParams);

            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        @Override
        public StationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart3, parent, false);


            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationAdapter.ViewHolder holder, final int position) {

            holder.txtCaption.setText(data.get(position).get("station_code").toString());
            // "color" must be an integer string and is used directly as the colour int.
            holder.txtCaption.setBackgroundColor(Integer.valueOf(data.get(position).get("color").toString()));

            // The tag keeps the sketch_id whose picture is already in this cell, so a rebind with
            // the same id keeps the image and does not load it again; the caption and colour above
            // are still refreshed.
            if(holder.imgEmp.getTag()!=null && data.get(position).get("sketch_id").toString().equals(holder.imgEmp.getTag().toString()))
                return;
            holder.imgEmp.setImageURL(MyApplication.httpServer+"GetFileSketch2?sketch_id="+data.get(position).get("sketch_id").toString()+"&db_name="+myApplication.getmDBName());
            holder.imgEmp.setTag(data.get(position).get("sketch_id").toString());
        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    /**
     * Horizontal list of daily figures, shared by all references of one query and bound with a
     * free-text caption.
     */
    class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public DayAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View view) {
                super(view);

                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                txtInputQty = (TextView) view.findViewById(R.id.txt_input_qty);
                txtBar = (MyProcessBar) view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        @Override
        public DayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart4, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final DayAdapter.ViewHolder holder, final int position) {
            holder.txtBar.setBar1(Color.CYAN,Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED,Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED,Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtCaption.setText(data.get(position).get("caption").toString());
            holder.txtInputQty.setText(data.get(position).get("input_qty").toString());


        }

        private String split(String s){
            String result="";
            if(!"".equals(s)){
                char[] charArray=s.toCharArray();
                for(int i=0;i<charArray.length-1;i++)
                {
                    result+=charArray[i]+"\n";
                }
                result+=charArray[charArray.length-1];
            }
            return result;
        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    /**
     * Horizontal reject list for the current reference. It uses the same bar values as the other
     * lists but shows "defect_qty" as its number.
     */
    class RejectAdaper extends RecyclerView.Adapter<RejectAdaper.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public RejectAdaper(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View view) {
                super(view);

                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                txtInputQty = (TextView) view.findViewById(R.id.txt_input_qty);
                txtBar = (MyProcessBar) view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        @Override
        public RejectAdaper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart5, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RejectAdaper.ViewHolder holder, final int position) {
            holder.txtBar.setBar1(Color.CYAN,Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED,Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED,Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtCaption.setText(data.get(position).get("caption").toString());
            holder.txtInputQty.setText(data.get(position).get("defect_qty").toString());


        }

        private String split(String s){
            String result="";
            if(!"".equals(s)){
                char[] charArray=s.toCharArray();
                for(int i=0;i<charArray.length-1;i++)
                {
                    result+=charArray[i]+"\n";
                }
                result+=charArray[charArray.length-1];
            }
            return result;
        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }

}
