/*
 * Drives an auto-cycling dashboard page. One server query returns a list of refs, per-ref process,
 * hourly and defect records, a station grid and daily figures. query() groups the detail records
 * by each row's row_id, clears the display and calls chgRef(). chgRef() shows the next ref and
 * arms the process list's auto-scroll, and when that list reaches its bottom, message 101 calls
 * chgRef() again. After the last ref, a timer asks the host TvMain activity for the next page. A
 * once-a-second clock timer advances a server-synchronized Calendar for the header, and it also
 * switches pages once a full cycle has ended and 10 seconds pass with no activity.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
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

public class TvFg4 extends Fragment {
    /**
     * Bundle keys that newInstance() writes and onCreate() reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1, mParam2;

    private MyApplication myApplication;
    private AutoScrollRecyleView lstProc;
    private AutoScrollRecyleView lstHour;
    private AutoScrollRecyleView lstStation;
    private AutoScrollRecyleView lstDay;
    private AutoScrollRecyleView lstReject;
    private ProcAdapter procAdapter;
    private HourAdapter hourAdapter;
    private StationAdapter stationAdapter;
    private DayAdapter dayAdapter;
    private RejectAdaper rejectAdaper;
    private GridLayoutManager layStation;

    TextView headerLeft, headerMain, headerRight;
    private Calendar mCalendar;
    private Date mDate;
    private SimpleDateFormat dateFormat;
    private PieChart chart2;

    private TextView txtFtyNo;
    private TextView txtTargetQty;
    private TextView txtTargetBal;
    private TextView txtOutputQty;
    private TextView txtOutputPercent;
    private TextView txtEmpCount;
    private TextView txtWip;
    private TextView txtReject;
    private MyImageView imgCurRef;
    private TextView txtDpt, txtDate;
    private Integer mDptID;
    /**
     * One row per ref from recordset 0. curIndex indexes this list, and the lists procs, hours,
     * defects1 and defects2 all share its indexes.
     */
    private List<Map<String, Object>> refs;
    /**
     * Outer index equals a ref's position in refs. Each inner list holds the process records whose
     * row_id points to that ref.
     */
    private List<List<Map<String, Object>>> procs;
    private List<List<Map<String, Object>>> hours;
    private List<Map<String, Object>> stations;
    private List<Map<String, Object>> days;
    /**
     * Per-ref defect records: defects1 feeds the pie chart and defects2 feeds the reject bar list.
     */
    private List<List<Map<String, Object>>> defects1;
    private List<List<Map<String, Object>>> defects2;

    /**
     * Reset when a ref is shown, when a query starts and on each scroll step of the process list.
     * The clock task treats 10 seconds past this value as idle.
     */
    private long actTime1;     // 页面切换计时
    /**
     * query() runs only when at least 10 seconds have passed since this value. onStop() zeroes it
     * so that the first query after a restart is never skipped.
     */
    private long actTime2;     // 重新获取数据计时
    /**
     * counter1 is raised once each time chgRef() runs past the last ref. The clock task's page
     * switch requires it to be above zero, so an idle page only switches after a full cycle.
     */
    private long counter1 = 0, counter2 = 0;  // 页面自动切换计时
    /**
     * Set in onStop() and cleared in onStart(). chgRef() returns at once while it is true, so no
     * late callback repaints a stopped page.
     */
    private boolean mStopped;
    /**********************************************************************************************/
    private Timer timerClock;       // 时钟计时器
    private Timer timerQuery;       // 重新获取数据计时器

    private Timer timerScroll1;     // 计时器
    private Timer timerScroll2;     // 计时器

    private Timer timerScroll;     // 计时器
    private Timer timerKeep;     // 计时器
    /**
     * Index of the ref on screen. The query response sets it to -1 so that the first chgRef()
     * increment lands on 0.
     */
    private Integer curIndex = 0;
    private int spanCount = 10;

    public TvFg4() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, so the framework can hand them back to
     * onCreate() even if it recreates the fragment.
     */
    public static TvFg4 newInstance(String param1, String param2) {
        TvFg4 fragment = new TvFg4();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tv_fg4, container, false);
        // The cast requires the host application class to be MyApplication. The font name, socket
        // sending and sketch URLs all come from it.
        myApplication = (MyApplication) getActivity().getApplication();
        dateFormat = new SimpleDateFormat("MMMdd");
        initControls(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must be created before setTimer(), because the clock task runs with zero delay and reads
        // it at once, and before the query response writes the server time into it.
        mCalendar = Calendar.getInstance();

        // Restarting the idle window and cycle counters means a page that was stopped mid-cycle
        // does not switch the moment it comes back.
        actTime1 = System.currentTimeMillis();
        counter1 = 0L;
        counter2 = 0L;
        mStopped = false;
        query();
        setTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-scrolling, the ref cycle and the clock stop here. onStart() creates the clock
        // timer again through setTimer(), and its query() restarts the ref cycle.
        mStopped = true;
        if (lstProc != null) lstProc.stop();
        if (lstHour != null) lstHour.stop();
        if (lstStation != null) lstStation.stop();
        if (lstDay != null) lstDay.stop();
        if (lstReject != null) lstReject.stop();
        if (timerClock != null) timerClock.cancel();
        if (timerScroll1 != null) timerScroll1.cancel();
        if (timerScroll2 != null) timerScroll2.cancel();
        if (timerScroll != null) timerScroll.cancel();
        if (timerQuery != null) timerQuery.cancel();
        // Drops queued 101/102/103 messages, so a scroll start or a ref change queued just before
        // the stop cannot arrive afterwards.
        uiHandler.removeCallbacksAndMessages(null);
        actTime2 = 0L;
    }

    /**
     * Binds every view and gives each list its layout manager and adapter once. Later data changes
     * only swap each adapter's data field and notify it.
     */
    private void initControls(View view) {
        txtFtyNo = view.findViewById(R.id.txt_fty_no);
        txtTargetQty = view.findViewById(R.id.txt_target_qty);
        txtTargetBal = view.findViewById(R.id.txt_target_bal);
        txtOutputQty = view.findViewById(R.id.txt_output_qty);
        txtOutputPercent = view.findViewById(R.id.txt_output_percent);
        txtTargetBal = view.findViewById(R.id.txt_target_bal);
        txtEmpCount = view.findViewById(R.id.txt_emp_count);
        txtWip = view.findViewById(R.id.txt_wip);
        txtReject = view.findViewById(R.id.txt_reject_percent);
        imgCurRef = view.findViewById(R.id.img_cur_ref);

        lstProc = view.findViewById(R.id.lst_proc);
        // The process, hour, day and reject lists scroll sideways. The station list is a vertical
        // grid instead.
        lstProc.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));
        lstProc.setAdapter(procAdapter = new ProcAdapter(this.getActivity()));

        lstHour = view.findViewById(R.id.lst_hour);
        lstHour.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));
        lstHour.setAdapter(hourAdapter = new HourAdapter(this.getActivity()));

        lstStation = view.findViewById(R.id.lst_station);
        // Kept in a field so that the query response can change the column count without building
        // a new layout manager.
        layStation = new GridLayoutManager(this.getActivity(), spanCount, RecyclerView.VERTICAL, false);
        lstStation.setLayoutManager(layStation);
        lstStation.setAdapter(stationAdapter = new StationAdapter(this.getActivity()));

        lstDay = view.findViewById(R.id.lst_day);
        lstDay.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));
        lstDay.setAdapter(dayAdapter = new DayAdapter(this.getActivity()));

        lstReject = view.findViewById(R.id.lst_reject);
        lstReject.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));
        lstReject.setAdapter(rejectAdaper = new RejectAdaper(this.getActivity()));

        headerLeft = view.findViewById(R.id.txt_header_left);
        headerMain = view.findViewById(R.id.txt_header_main);
        headerRight = view.findViewById(R.id.txt_header_right);
        chart2 = view.findViewById(R.id.chart2);

        headerLeft.setText(myApplication.getFtyName() );
    }

    /**
     * Asks the server for the whole page and rebuilds the per-ref groups, then starts a new ref
     * cycle through chgRef(). Calls within 10 seconds of the last accepted call do nothing.
     */
    private void query() {
        // Both timers are reset before the request is sent, so a slow reply still blocks a second
        // query and does not trip the idle page switch.
        if (System.currentTimeMillis() >= actTime2 + 10000) {
            actTime2 = System.currentTimeMillis();
            actTime1 = System.currentTimeMillis();

            // The request needs the activity, so a detached fragment sends nothing. actTime2 has
            // already moved, however, so the next try waits 10 seconds.
            if(getActivity()==null)return;
            SerialObject so = new SerialObject("sp");
            so.addArg("@sp_name", "sp_hs_monitor;1");
            so.addArg("mac_no", myApplication.getMacAddress());
            myApplication.sendSocketObject2(so, getActivity(), new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper jh) {
                    // @now is read by fixed positions: year from chars 0-3, month 5-6, day 8-9,
                    // hour 11-12, minute 14-15, and seconds from char 17 to the end. A shorter or
                    // differently laid out string makes substring or Integer.valueOf throw.
                    int year = Integer.valueOf(jh.getString("@now").substring(0, 4));
                    int month = Integer.valueOf(jh.getString("@now").substring(5, 7));
                    int day = Integer.valueOf(jh.getString("@now").substring(8, 10));
                    int hour = Integer.valueOf(jh.getString("@now").substring(11, 13));
                    int minute = Integer.valueOf(jh.getString("@now").substring(14, 16));
                    int second = Integer.valueOf(jh.getString("@now").substring(17));
                    // Calendar 的月份从 0 开始
                    synchronized (TvFg4.this) {
                        mCalendar.set(year, month - 1, day, hour, minute, second);
                    }
                    layStation.setSpanCount(jh.getInt("@span_count"));

                    headerMain.setText(jh.getString("@track_name"));
                    // Recordset order is fixed: 0 refs, 1 process, 2 hourly, 3 stations, 4 days, 5
                    // pie defects, 6 reject list.
                    refs = jh.getRecordset(0);
                    List<Map<String, Object>> procData = jh.getRecordset(1);
                    List<Map<String, Object>> hourData = jh.getRecordset(2);
                    stations = jh.getRecordset(3);
                    days = jh.getRecordset(4);
                    List<Map<String, Object>> r1 = jh.getRecordset(5);
                    List<Map<String, Object>> r2 = jh.getRecordset(6);

                    // 初始化二维数组
                    procs = new ArrayList<>();
                    hours = new ArrayList<>();
                    defects1 = new ArrayList<>();
                    defects2 = new ArrayList<>();
                    // Each ref gets empty groups first, so a ref with no detail rows still shows
                    // empty lists instead of failing on get(curIndex).
                    for (int i = 0; i < refs.size(); i++) {
                        procs.add(new ArrayList<Map<String, Object>>());
                        hours.add(new ArrayList<Map<String, Object>>());
                        defects1.add(new ArrayList<Map<String, Object>>());
                        defects2.add(new ArrayList<Map<String, Object>>());
                    }
                    // 工序资料
                    for (int i = 0; i < procData.size(); i++) {
                        // row_id must be a zero-based ref position. With 2 refs, a record with
                        // row_id 1 lands in procs[1], while a row_id of 2 or more throws
                        // IndexOutOfBoundsException.
                        procs.get(Integer.valueOf(procData.get(i).get("row_id").toString())).add(procData.get(i));
                    }
                    curIndex = -1;
                    // 小时资料
                    for (int i = 0; i < hourData.size(); i++) {
                        hours.get(Integer.valueOf(hourData.get(i).get("row_id").toString())).add(hourData.get(i));
                    }
                    // 次品资料
                    for (int i = 0; i < r1.size(); i++) {
                        defects1.get(Integer.valueOf(r1.get(i).get("row_id").toString())).add(r1.get(i));
                    }
                    for (int i = 0; i < r2.size(); i++) {
                        defects2.get(Integer.valueOf(r2.get(i).get("row_id").toString())).add(r2.get(i));
                    }

                    // Clears every per-ref field, list and the pie chart, so nothing from the
                    // previous data stays visible while chgRef() fills in the first ref.
                    txtFtyNo.setText("");
                    txtTargetQty.setText("");
                    txtTargetBal.setText("");
                    txtOutputQty.setText("");
                    txtOutputPercent.setText("");
                    txtEmpCount.setText("");
                    txtWip.setText("");
                    txtReject.setText("");
                    imgCurRef.setImageURL("");

                    procAdapter.data = new ArrayList<>();
                    procAdapter.notifyDataSetChanged();

                    hourAdapter.data = new ArrayList<>();
                    hourAdapter.notifyDataSetChanged();

                    dayAdapter.data = new ArrayList<>();
                    dayAdapter.notifyDataSetChanged();

                    rejectAdaper.data = new ArrayList<>();
                    rejectAdaper.notifyDataSetChanged();
                    showPieChart(chart2, new ArrayList<>());

                    // Because curIndex is -1, this call shows ref 0 and starts the cycle.
                    chgRef();
                }
            }, true);
        }
    }

    /**
     * Moves to the next ref. It updates the station grid, fills the header and per-ref lists for
     * that ref and queues message 102 to restart the process list's scroll. It is reached from the
     * query response and from message 101 when the process list has reached its bottom.
     */
    private void chgRef() {
        if (getActivity() == null || mStopped) return;

        // A first load or a change in station count replaces the whole list. Otherwise only
        // changed cells are rebound, which keeps their images from reloading.
        if (stationAdapter.data == null || stationAdapter.data.size() != stations.size()) {
            stationAdapter.data = stations;
            stationAdapter.notifyDataSetChanged();
        } else {
            // 精准更新变化的工位
            for (int i = 0; i < stations.size(); i++) {
                // sketch_id and color are compared with !=, meaning by object identity. Each
                // differing position is replaced and notified on its own.
                if (stationAdapter.data.get(i).get("sketch_id") != stations.get(i).get("sketch_id")
                        || stationAdapter.data.get(i).get("color") != stations.get(i).get("color"))
                {
                    stationAdapter.data.set(i, stations.get(i));
                    stationAdapter.notifyItemChanged(i);
                }
            }
        }

        // Stops auto-scroll before curIndex changes, so the list never scrolls through the old
        // ref's data while the new one is bound.
        lstProc.stop();
        curIndex++;
        // Past the last ref: with 3 refs, curIndex goes 0, 1, 2 and then 3, and 3 >= 3 ends the
        // cycle. A 10-second timer then asks the host for the next page, and that host must be a
        // TvMain.
        if (curIndex >= refs.size()) {
            counter1++;
            // Cancelling the earlier timer keeps only one pending page switch.
            if (timerQuery != null) timerQuery.cancel();
            timerQuery = new Timer();
            timerQuery.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(getActivity()!=null) {
                        ((TvMain) getActivity()).nextPage();
                    }
                }
            }, 10000);
            return;
        }
        if (refs.size() == 0) {
            actTime1 = System.currentTimeMillis();
            return;
        }

        // Each field is read with toString(), so a ref row missing any of these keys, or holding
        // null for one, throws NullPointerException.
        txtFtyNo.setText(refs.get(curIndex).get("fty_no").toString());
        txtTargetQty.setText(refs.get(curIndex).get("target_qty").toString());
        txtTargetBal.setText(refs.get(curIndex).get("target_bal").toString());
        txtOutputQty.setText(refs.get(curIndex).get("output_qty").toString());
        txtOutputPercent.setText(refs.get(curIndex).get("output_percent").toString());
        txtEmpCount.setText(refs.get(curIndex).get("emp_count").toString());
        txtWip.setText(refs.get(curIndex).get("wip").toString());
        txtReject.setText(refs.get(curIndex).get("reject").toString());
        // The sketch picture is loaded from the HTTP server by the ref's sketch_id and the current
        // database name.
        imgCurRef.setImageURL(MyApplication.httpServer + "GetFileSketch2?sketch_id=" + refs.get(curIndex).get("sketch_id").toString() + "&db_name=" + myApplication.getmDBName());

        procAdapter.data = procs.get(curIndex);
        procAdapter.notifyDataSetChanged();
        // Resets the process list to its start while it is stopped. Message 102 repeats this and
        // then waits 5 seconds before scrolling.
        lstProc.stop();
        lstProc.scrollToPosition(0);
        procAdapter.notifyDataSetChanged();

        // Scrolling is started through uiHandler, so the 5-second pause before scrolling comes
        // from one place (message 102) for every ref.
        uiHandler.sendEmptyMessage(102);

        // The callback is installed anew for each ref. Reaching the bottom waits 5 seconds and
        // then posts 101, which advances to the next ref.
        lstProc.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                if (timerScroll != null) timerScroll.cancel();
                timerScroll = new Timer();
                timerScroll.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(101);
                    }
                }, 5000);
            }
        });
        // Each scroll step pushes back the idle deadline, so the clock task never switches pages
        // while the list is still moving.
        lstProc.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                actTime1 = System.currentTimeMillis();
            }
        });

        hourAdapter.data = hours.get(curIndex);
        hourAdapter.notifyDataSetChanged();
        lstHour.start(10,2);

        // The daily figures do not depend on the ref, so every ref shows the same list.
        dayAdapter.data = days;
        dayAdapter.notifyDataSetChanged();

        rejectAdaper.data = defects2.get(curIndex);
        rejectAdaper.notifyDataSetChanged();
        showPieChart(chart2, defects1.get(curIndex));
        // Showing a ref counts as activity for the idle check in the clock task.
        actTime1 = System.currentTimeMillis();

    }

    /**
     * Runs on the main thread and receives one message each second from the clock task. msg.obj
     * carries the time as HH:mm:ss, and the date comes from mCalendar under the fragment lock.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String strTime = (String) msg.obj;
            String strMonth, strDay, strWeek;
            synchronized (TvFg4.this) {
                // Calendar months start at 0, so the month index 2 is shown as 3.
                strMonth = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                strDay = String.valueOf(mCalendar.get(Calendar.DATE));
                strWeek = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }
            headerRight.setText(strMonth + "月" + strDay + "日 " + strTime);
        }
    };

    /**
     * Turns timer callbacks into main-thread work on the views. 101 moves to the next ref, 102
     * rewinds and pauses the process list, and 103 starts its scroll.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                chgRef();
            } else if (msg.what == 102) {
                lstProc.scrollToPosition(0);
                lstProc.stop();
                if (timerScroll != null) timerScroll.cancel();
                timerScroll = new Timer();
                timerScroll.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(103);
                    }
                }, 5000);
            } else if (msg.what == 103) {
                lstProc.start(1, 2);
            }
        }
    };

    private void showBarChart(BarChart chart, List<Map<String, Object>> data) {
        List<String> names = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).get("x_value").toString());
            entries.add(new BarEntry(Integer.valueOf(data.get(i).get("y_value").toString()), i));
        }
        BarDataSet dataSet = new BarDataSet(entries, "返工数"); // add entries to dataset
        BarData data2 = new BarData();
        chart.setData(data2);

        XAxis xt = chart.getXAxis();
        xt.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis yt = chart.getAxisRight();
        yt.setEnabled(false);
    }

    /**
     * Configures the ring chart's style, puts in the given defect records and redraws with a
     * one-second animation. An empty list gives a chart with no slices, which query() uses to
     * clear it.
     */
    private void showPieChart(PieChart chart2, List<Map<String, Object>> data) {
        chart2.setHoleRadius(60f);// 中心孔半径
        chart2.setTransparentCircleRadius(64f);
        chart2.setDrawCenterText(true);// 饼状图中间是否显示文字
        chart2.setDrawHoleEnabled(true);// 是否显示圆盘中心孔
        chart2.setRotationAngle(90);// 设置pieChart图表起始角度
        chart2.setRotationEnabled(true);// 设置pieChart图表是否可以手动旋转
        // Slices are labelled as shares of the total. For example, values 3 and 1 are shown as 75%
        // and 25%.
        chart2.setUsePercentValues(true);// 显示百分比
        chart2.setCenterText("次品分类");
        chart2.setCenterTextColor(Color.CYAN);

        chart2.setData(new PieData(createPieDataSet(data)));
        // invalidate() redraws with the new data at once. The animation that follows then replays
        // it.
        chart2.invalidate();

        Legend mLegend = chart2.getLegend();	//设置比例图
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);
        mLegend.setTextColor(Color.WHITE); // 设置比例图显示字体颜色

        chart2.animateXY(1000, 1000);
    }

    /**
     * Makes one slice per record, using y_value (parsed as a float) for the size and x_value for
     * the label. A non-numeric y_value throws NumberFormatException.
     */
    private PieDataSet createPieDataSet(List<Map<String, Object>> data) {
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new PieEntry(Float.valueOf(data.get(i).get("y_value").toString()), data.get(i).get("x_value").toString()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "次品分类");
        dataSet.setSliceSpace(2f);                      //设置饼状Item之间的间隙
        dataSet.setSelectionShift(5f);    //设置饼状Item被选中时变化的距离
        return dataSet;
    }

    private PieData getPieData(List<Map<String, Object>> data) {
        List<String> names = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).get("x_value").toString());
            entries.add(new Entry(Float.valueOf(data.get(i).get("y_value").toString()), Integer.valueOf(data.get(i).get("x_index").toString())));
        }
        System.out.println("xxxxxxxxxxxxxxxxx");
        return new PieData();
    }

    /**
     * Starts the one-second clock task. Each tick advances mCalendar by one second, sends the time
     * text to mHandler and checks the idle page switch.
     */
    private void setTimer() {
        // Cancelling any earlier clock keeps a second onStart() from running two clock tasks at
        // once.
        if (timerClock != null) timerClock.cancel();
        // 时间线程控制
        timerClock = new Timer();
        timerClock.schedule(new TimerTask()
        {
            @Override
            public void run() {
                String strTime;
                synchronized (TvFg4.this) {
                    int h = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int m = mCalendar.get(Calendar.MINUTE);
                    // The clock carries forward by hand from the last server time instead of
                    // reading the device clock.
                    int s = mCalendar.get(Calendar.SECOND) + 1;

                    // Carry example: 23:59:59 makes s 60, so s becomes 0 and m becomes 60. m then
                    // becomes 0 and h becomes 24, and h then becomes 0 while the date moves ahead
                    // one day, which gives 00:00:00.
                    if (s == 60) {
                        m++;
                        s = 0;
                    }
                    if (m == 60) {
                        h++;
                        m = 0;
                    }
                    if (h == 24) {
                        mCalendar.add(Calendar.DATE, 1);
                        h = 0;
                    }
                    strTime = String.format("%02d:%02d:%02d", h, m, s);
                    // The new fields are written back so that the next tick, and mHandler's date,
                    // build on this value.
                    mCalendar.set(Calendar.SECOND, s);
                    mCalendar.set(Calendar.MINUTE, m);
                    mCalendar.set(Calendar.HOUR_OF_DAY, h);
                }
                // The tick runs on a Timer thread, so the header text is posted to mHandler
                // instead of being set here.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = strTime;
                mHandler.sendMessage(msg);

                // 检查是否超时，若是，切换页面;
                if (System.currentTimeMillis() > actTime1 + 10000) {
                    // isAdded() keeps getActivity() from being null for the cast and the
                    // nextPage() call.
                    if (counter1 > 0  && isAdded()) {
                        counter1 = 0L;
                        counter2 = 0L;
                        actTime1 = System.currentTimeMillis();
                        ((TvMain) getActivity()).nextPage();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Binds one process record per column from the current ref's group in procs.
     */
    class ProcAdapter extends RecyclerView.Adapter<ProcAdapter.ViewHolder> {
        public List<Map<String, Object>> data;
        private LayoutInflater mInflater;

        public ProcAdapter(Context context) {
            data = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ProcAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart, parent, false);
            return new ProcAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProcAdapter.ViewHolder holder, int position) {
            // bar1_value, bar2_value and line1_value must be numeric text. Float.valueOf throws on
            // anything else, as it does for a missing key.
            holder.txtBar.setBar1(Color.BLUE, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED, Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtProcedureNo.setText(data.get(position).get("procedure_no").toString());
            // The name and quantity are stacked one character per line to fit a narrow column.
            holder.txtProcedureName.setText(split(data.get(position).get("procedure_name").toString()));
            holder.txtInputQty.setText(split(data.get(position).get("input_qty").toString()));
        }

        // 每个字符之间插入换行，用于竖排显示
        private String split(String text) {
            // For example, "ABC" becomes "A\nB\nC", and an empty string comes back as "".
            String s = "";
            if (!"".equals(text)) {
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length - 1; i++) {
                    s = s + chars[i] + "\n";
                }
                // The last character is appended after the loop, so the result has no trailing
                // line break.
                return s + chars[chars.length - 1];
            }
            return "";
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtProcedureNo;
            public final TextView txtProcedureName;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;
            public final FrameLayout chart_layout;

            public ViewHolder(View view) {
                super(view);
                txtProcedureNo = view.findViewById(R.id.txt_procedure_no);
                txtProcedureName = view.findViewById(R.id.txt_procedure_name);
                txtInputQty = view.findViewById(R.id.txt_input_qty);
                txtBar = view.findViewById(R.id.txt_bar);
                chart_layout = view.findViewById(R.id.chart_layout);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Binds one hourly record per column from the current ref's group in hours. The caption comes
     * from the hour field.
     */
    class HourAdapter extends RecyclerView.Adapter<HourAdapter.ViewHolder> {
        public List<Map<String, Object>> data;
        private LayoutInflater mInflater;

        public HourAdapter(Context context) {
            data = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public HourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart2, parent, false);
            return new HourAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HourAdapter.ViewHolder holder, int position) {
            holder.txtBar.setBar1(Color.BLUE, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED, Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtCaption.setText(data.get(position).get("hour").toString());
            holder.txtInputQty.setText(data.get(position).get("input_qty").toString());
        }

        private String split(String text) {
            String s = "";
            if (!"".equals(text)) {
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length - 1; i++) {
                    s = s + chars[i] + "\n";
                }
                return s + chars[chars.length - 1];
            }
            return "";
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View view) {
                super(view);
                txtCaption = view.findViewById(R.id.txt_caption);
                txtInputQty = view.findViewById(R.id.txt_input_qty);
                txtBar = view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Binds the station grid. Each cell shows the station code in server-given colors and a sketch
     * image.
     */
    class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {
        public List<Map<String, Object>> data;
        private LayoutInflater mInflater;

        public StationAdapter(Context context) {
            data = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public StationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart3, parent, false);
            return new StationAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationAdapter.ViewHolder holder, int position) {
            holder.txtCaption.setText(data.get(position).get("station_code").toString());
            // bk_color and text_color must be color strings that Color.parseColor accepts, or
            // binding throws IllegalArgumentException.
            holder.txtCaption.setBackgroundColor(Color.parseColor(data.get(position).get("bk_color").toString()));
            holder.txtCaption.setTextColor(Color.parseColor(data.get(position).get("text_color").toString()));
            // The image view's tag remembers the sketch it shows. A rebind with the same sketch_id
            // returns early, so the image is not fetched again when only the colors changed.
            if (holder.imgEmp.getTag() != null && data.get(position).get("sketch_id").toString().equals(holder.imgEmp.getTag().toString())) return;

            System.out.println(myApplication.sketchUrl(data.get(position).get("sketch_id").toString()));
            holder.imgEmp.setImageURL(myApplication.sketchUrl(data.get(position).get("sketch_id").toString()));
            holder.imgEmp.setTag(data.get(position).get("sketch_id").toString());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtCaption;
            public final LinearLayout layCell;
            public final MyImageView imgEmp;

            public ViewHolder(View view) {
                super(view);
                txtCaption = view.findViewById(R.id.txt_caption);
                layCell = view.findViewById(R.id.lay_cell);
                imgEmp = view.findViewById(R.id.img_emp);

                // 调整高度
                ViewGroup.LayoutParams linearParams = layCell.getLayoutParams();
                // Each cell is half as tall as the station list, so two rows of the grid fill the
                // list's visible height.
                linearParams.height = lstStation.getHeight() / 2;
                layCell.setLayoutParams(linearParams);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Binds the daily figures, which query() loads once and chgRef() shows for every ref.
     */
    class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
        public List<Map<String, Object>> data;
        private LayoutInflater mInflater;

        public DayAdapter(Context context) {
            data = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public DayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart4, parent, false);
            return new DayAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DayAdapter.ViewHolder holder, int position) {
            holder.txtBar.setBar1(Color.BLUE, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED, Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtCaption.setText(data.get(position).get("caption").toString());
            holder.txtInputQty.setText(data.get(position).get("input_qty").toString());
        }

        private String split(String text) {
            String s = "";
            if (!"".equals(text)) {
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length - 1; i++) {
                    s = s + chars[i] + "\n";
                }
                return s + chars[chars.length - 1];
            }
            return "";
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View view) {
                super(view);
                txtCaption = view.findViewById(R.id.txt_caption);
                txtInputQty = view.findViewById(R.id.txt_input_qty);
                txtBar = view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Binds the current ref's defects2 records. Both bars and the line are drawn in red, and the
     * number shown is defect_qty.
     */
    class RejectAdaper extends RecyclerView.Adapter<RejectAdaper.ViewHolder> {
        public List<Map<String, Object>> data;
        private LayoutInflater mInflater;

        public RejectAdaper(Context context) {
            data = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public RejectAdaper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.line_output_chart5, parent, false);
            return new RejectAdaper.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RejectAdaper.ViewHolder holder, int position) {
            holder.txtBar.setBar1(Color.RED, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtBar.setLine1(Color.RED, Float.valueOf(data.get(position).get("line1_value").toString()));
            holder.txtCaption.setText(data.get(position).get("caption").toString());
            holder.txtInputQty.setText(data.get(position).get("defect_qty").toString());
        }

        private String split(String text) {
            String s = "";
            if (!"".equals(text)) {
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length - 1; i++) {
                    s = s + chars[i] + "\n";
                }
                return s + chars[chars.length - 1];
            }
            return "";
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View view) {
                super(view);
                txtCaption = view.findViewById(R.id.txt_caption);
                txtInputQty = view.findViewById(R.id.txt_input_qty);
                txtBar = view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }
}
