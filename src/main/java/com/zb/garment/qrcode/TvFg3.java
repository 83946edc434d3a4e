/*
 * Runs a full-screen dashboard page: a server-driven main table, progress rows for titles,
 * order-info rows, horizontal auto-scrolling chart lists, a pie chart and a header clock.
 * onCreateView finds the views and attaches adapters. onStart calls query and then setTimer. Each
 * bind method sends a SerialObject whose "@sp_name" picks the server query, and fills an adapter
 * or chart from the reply's record sets, where record set 1 usually carries titles, colours and
 * sizes. mCalendar is seeded from the server's "@now" and advanced once a second under a lock it
 * shares with mHandler. uiHandler runs the main list's reload-and-scroll cycle, and onStop sets
 * mStopped, stops the lists and cancels the timers.
 */
package com.zb.garment.qrcode;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.MyProcessBar;
import com.zb.garment.qrcode.utils.MyProcessBar2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host activity must be a TvMain, because the clock tick casts getActivity() to it and calls
 * nextPage when this page has been shown long enough.
 */
public class TvFg3 extends Fragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private String mParam1;
  private String mParam2;
  private MyImageView imgLogo;
  private TextView txtTarget1;
  private TextView txtTarget2;
  private TextView txtTarget3;
  private TextView txtTitle4;
  /**
   * Four title views, one for each chart slot 0 to 3. bindChart writes to them by the index in its
   * reply, and initPieChart writes to slot 2.
   */
  private TextView[] txtTitles;
  private ProgressBar progressBar1;
  private ProgressBar progressBar2;
  private ProgressBar progressBar3;
  private BaseAdapter adpMain;
  private TitleAdapter titleAdapter;
  private OrderInfoAdapter orderInfoAdapter;
  private AutoScrollRecyleView lstMain;
  /**
   * Four horizontal auto-scrolling chart lists. Position i here matches ChartAdapter[i],
   * txtTitles[i] and lineWidth[i], so one index reaches every part of a chart slot.
   */
  private AutoScrollRecyleView []lstChars;
  private RecyclerView lstTitle;
  private RecyclerView lstOrderInfo;
  /**
   * Holds the displayed clock time and is also the lock object. The clock TimerTask updates it on
   * the Timer thread, while mHandler and the bindMain1 reply read or set it elsewhere, so every
   * access goes through synchronized (mCalendar).
   */
  private Calendar mCalendar;
  private BarChart []barCharts;
  TextView headerLeft;
  TextView headerMain;
  TextView headerRight;
  /**
   * Cast from getActivity().getApplication() in onCreateView. It supplies the server URL, the
   * database name and the MAC address, and sends every request.
   */
  private MyApplication MyApplication;
  private Timer timerClock;
  /**
   * One-shot 5000 ms delay timer for the main list. It is cancelled before each replacement, so at
   * most one delayed message is pending at a time.
   */
  private Timer timerScroll1;
  private Timer timerScroll2;
  /**
   * The empty default means no logo is requested. Only a non-empty "logo_sketch_id" argument makes
   * onCreateView load one.
   */
  private String mLogoSketchID="";
  /**
   * Cell width in pixels for each chart slot, taken from the reply's "bar_width". ChartAdapter
   * reads it each time it binds a row.
   */
  private Integer[] lineWidth= new Integer[4];
  private Timer[] timerCharts = new Timer[4];
  private long[] counters = new long[4];
  /**
   * Cleared in onStart and set in onStop. bindChart replies and uiHandler check it, so late
   * replies and queued messages cannot restart scrolling after the page has stopped.
   */
  private boolean mStopped;
  private PieChart pieChart1;
  /**
   * One adapter per chart list. In expressions this field's name hides the class name, so
   * ChartAdapter[i] means this array, while after new it still names the inner class.
   */
  private ChartAdapter []ChartAdapter;
  public TvFg3() {
// Required empty public constructor
  }

  /**
   * Stores only param1 and param2. "logo_sketch_id" is not set here, so a caller who wants a logo
   * must add it to the arguments Bundle itself.
   */
  public static TvFg3 newInstance(String param1, String param2) {
    TvFg3 fragment = new TvFg3();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are null when the fragment was built with the plain constructor. In that case
    // mParam1 and mParam2 stay null and mLogoSketchID keeps its empty default.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
      mLogoSketchID=getArguments().getString("logo_sketch_id", "");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.tv_fg_3, container, false);
    // mCalendar must exist before onStart, because setTimer's first tick runs at once and locks on
    // it. Until the bindMain1 reply arrives, the clock shows device time.
    mCalendar = Calendar.getInstance();
    MyApplication = (MyApplication) getActivity().getApplication();
    txtTarget1 = view.findViewById(R.id.txt_target1);
    txtTarget2 = view.findViewById(R.id.txt_target2);
    progressBar1 = view.findViewById(R.id.progressBar1);
    progressBar2 = view.findViewById(R.id.progressBar2);
    lstMain = view.findViewById(R.id.lst_main);
    lstTitle = view.findViewById(R.id.lst_title);
    lstOrderInfo=view.findViewById(R.id.lst_order_info);
    lstChars=new AutoScrollRecyleView[4];
    ChartAdapter =new ChartAdapter[4];
    lstChars[0]=view.findViewById(R.id.lst_chart1);
    lstChars[1]=view.findViewById(R.id.lst_chart2);
    lstChars[2]=view.findViewById(R.id.lst_chart3);
    lstChars[3]=view.findViewById(R.id.lst_chart4);
    txtTitles=new TextView[4];
    txtTitles[0]=view.findViewById(R.id.title1);
    txtTitles[1]=view.findViewById(R.id.title2);
    txtTitles[2]=view.findViewById(R.id.title3);
    txtTitles[3]=view.findViewById(R.id.title4);
    txtTitle4=view.findViewById(R.id.title4);
    imgLogo=view.findViewById(R.id.img_logo);
    barCharts=new BarChart[3];
    pieChart1 = view.findViewById(R.id.pie_chart1);
    headerLeft=view.findViewById(R.id.txt_header_left) ;
    headerMain=view.findViewById(R.id.txt_header_main) ;
    headerRight=view.findViewById(R.id.txt_header_right) ;
    // The logo URL is built only when an id was supplied. The sketch id, size=3 and the current
    // database name go in as query parameters.
    if(!"".equals(mLogoSketchID)) {
      imgLogo.setImageURL(MyApplication.httpServer+"GetFileSketch2?size=3&sketch_id="+mLogoSketchID+"&db_name="+MyApplication.getmDBName());
    }
    // When the main list reaches the bottom, it waits 5000 ms and then posts 100, so uiHandler
    // stops the list and reloads it. The Timer thread only posts a message and never touches the
    // views itself.
    lstMain.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
      @Override
      public void onBottom() {
        if (timerScroll1 != null) {
          timerScroll1.cancel();
        }
        timerScroll1 = new Timer();
        timerScroll1.schedule(new TimerTask() {
          @Override
          public void run() {
            uiHandler.sendEmptyMessage(100);
          }
        }, 5000);
      }
    });
    // Chart lists 0, 1 and 3 reload their own data each time they reach the bottom. bindChart then
    // restarts scrolling, so each of these charts loops through fetching and scrolling on its own.
    lstChars[0].setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
      @Override
      public void onBottom() {
//重新加载数据
        bindChart(0);
      }
    },5000);
    lstChars[1].setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
      @Override
      public void onBottom() {
        bindChart(1);
      }
    },5000);
    lstChars[3].setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
      @Override
      public void onBottom() {
        bindChart(3);
      }
    },5000);
    // The click handlers and the bind hook do nothing here. The rows are filled by
    // adpMain.loadData in bindMain1.
    adpMain = new BaseAdapter(this.getActivity(),R.layout.tv_fg_3_row, new BaseActivity.OnRecyclerViewListener() {
      @Override
      public void onItemClick(int position, View view) {

      }

      @Override
      public boolean onItemLongClick(int position, View view) {
        return false;
      }
    }, new BaseAdapter.MyBindViewHolder() {
      @Override public void onBindViewHolder(BaseViewHolder holder, int position) {

      }
    });
    lstMain.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));//LinearLayout/VERTICAL
    lstMain.setAdapter(adpMain);
    lstTitle.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    lstTitle.setAdapter(titleAdapter=new TitleAdapter(getActivity()));
    lstOrderInfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    lstOrderInfo.setAdapter(orderInfoAdapter=new OrderInfoAdapter(getActivity()));
    // Each chart list scrolls horizontally. Its adapter is stored at the same index so
    // bindChart(i) can reach it later.
    for(int i=0;i<4;i++) {
      lstChars[i].setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      lstChars[i].setAdapter(ChartAdapter[i]=new ChartAdapter(this.getActivity(), i));
    }
    // Called only here and not from query, so the pie chart is fetched when the view is created
    // but not again on each onStart.
    initPieChart(pieChart1);
    return view;

  }

  /**
   * Sends the device MAC address with the request. Record set 0 holds one slice per row
   * ("defect_qty", "defect_name"), and row 0 of record set 1 holds the title and styling. The
   * title goes to txtTitles[2].
   */
  private void initPieChart(PieChart pieChart) {
//查询饼图数据及设置
    SerialObject o = new SerialObject("rs");
    o.addArg("@sp_name", "sp_hs_po;12");
    o.addArg("@mac_no", MyApplication.getMacAddress());;
    MyApplication.sendSocketObject2(o, this.getActivity(), new HttpRepone() {
      @Override
      public void HttpRepone(JsonHelper map) {
        List<PieEntry> entryList = new ArrayList<>();
        List<Map<String, Object>> data =map.getRecord();
        List<Map<String, Object>> record=map.getRecordset(1);//图表设置
         Map<String, Object> record0=record.get(0);
        txtTitles[2].setText(record0.get("title").toString());
        PieDataSet set = new PieDataSet(entryList, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();//设置颜色
        // "defect_qty" must be a whole-number string. A value such as "12.5" makes Integer.valueOf
        // throw NumberFormatException.
        for (int i = 0; i < data.size(); i++) {
          entryList.add(new PieEntry(Integer.valueOf(data.get(i).get("defect_qty").toString()), data.get(i).get("defect_name").toString()));
        }
        for (int c : ColorTemplate.COLORFUL_COLORS)
          colors.add(c);
        set.setColors(colors);
        PieData pieData = new PieData(set);
        // With setUsePercentValues(true) below, slice values are shown as shares of the total. For
        // example, quantities 30 and 10 show as 75 % and 25 %.
        pieData.setValueFormatter(new PercentFormatter());//饼图区域文本样式
        // The font sizes, colour and hole radius all come from the settings row. Each must be
        // present and parseable, or the reply handler throws.
        pieData.setValueTextSize(Integer.valueOf(record0.get("value_font_size").toString()));
        pieData.setValueTextColor(Color.parseColor(record0.get("value_color").toString()));
        pieChart1.setEntryLabelTextSize(Integer.valueOf(record0.get("label_font_size").toString()));
        pieChart1.setDrawEntryLabels(true);
        pieChart1.setTransparentCircleRadius(0);//透明圆环区域
        pieChart1.setUsePercentValues(true);//是否显示数据百分比
        // hole_radius is a percentage of the pie's radius. A value of 0 draws a solid pie.
        pieChart1.setHoleRadius(Integer.valueOf(record0.get("hole_radius").toString()));  //中间圆饼区域
        Legend legend = pieChart1.getLegend(); //设置图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextSize(Integer.valueOf(record0.get("legend_font_size").toString()));
        legend.setTextColor(Color.WHITE);  //设置图例标签文本的颜色
        legend.setEnabled(true);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // Draws the legend inside the chart area, as a vertical list at the right-hand centre.
        legend.setDrawInside(true);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        // invalidate after setData makes the chart redraw with the new entries.
        pieChart1.setData(pieData);
        pieChart1.invalidate(); }
    }, true);
  }
  private void bindBarChart(int typeId){
//查询图表数据并设置
    final List<BarEntry> planQty = new ArrayList<>();
    final List<BarEntry> factQty = new ArrayList<>();
    final SerialObject o = new SerialObject("rs");
    o.addArg("@sp_name", "sp_hs_po;11");
    o.addArg("@mac_no", MyApplication.getMacAddress());
    o.addArg("@type_id", typeId);//加载数据
    MyApplication.sendSocketObject2(o, this.getActivity(), new HttpRepone() {
      @Override
      public void HttpRepone(JsonHelper map) {
        // getActivity() is null when the fragment was detached before the reply arrived. Returning
        // early keeps the handler from touching views that are gone.
        if (getActivity() == null) {
          return;
        }
        // An empty "@record_count" is treated as no data, and the chart is left unchanged.
        if (!"".equals(map.getString("@record_count"))) {
          // The slot index is read from the reply and not from the captured argument, so each
          // reply updates the chart it names.
          int typeId = map.getInt("@type_id");
          BarChart barChart=barCharts[typeId];
          List<Map<String, Object>> record = map.getRecordset(1);
// 查询标题
          Map<String, Object> record0 = record.get(0);
          txtTitles[typeId].setText(record0.get("title").toString());
          // Record i is placed at x = i + 1, so the first record sits at x = 1. MyValueFormatter
          // subtracts 1 to map an axis value back to its record.
          for (int i = 0; i < map.getRecord().size(); i++) {
            planQty.add(new BarEntry(i + 1, Integer.valueOf(map.getRecord().get(i).get("plan_qty").toString())));
            factQty.add(new BarEntry(i + 1, Integer.valueOf(map.getRecord().get(i).get("fact_qty").toString())));
          }
          BarDataSet planDataSet = new BarDataSet(planQty, "目标");
//设置目标数据
          planDataSet.setColor(Color.parseColor(record0.get("bar_color1").toString()));
          BarDataSet factDataSet = new BarDataSet(factQty, "实际");
//设置实际数据
          factDataSet.setColor(Color.parseColor(record0.get("bar_color2").toString()));
          BarData barData = new BarData();
          barData.addDataSet(planDataSet);
          barData.addDataSet(factDataSet);
          barData.setValueTextColor(Color.WHITE);
//白色字体
          barData.setValueTextSize(Integer.valueOf(record0.get("bar_font_size").toString()));
          barData.setValueFormatter(new ValueFormatter() {
//数据标签转换浮点型
            @Override
            public String getFormattedValue(float value) {
              return String.valueOf(Math.round(value));
            }
          });
          planDataSet.setHighLightAlpha(0);
//设置为0可以删除选中时出现的两条线
          factDataSet.setHighLightAlpha(0);
          barChart.setData(barData);
          barData.setBarWidth(Float.valueOf(record0.get("bar_width").toString()));
          // Each group spans groupSpace + 2 × (barSpace + barWidth) on the x axis. When that sum
          // is 1, as with barWidth 0.35, barSpace 0.05 and groupSpace 0.2 (0.2 + 2 × 0.4 = 1),
          // group k fills x = k to k + 1, which matches the axis range set below.
          barData.groupBars(1, Float.valueOf(record0.get("group_space").toString()), Float.valueOf(record0.get("bar_space").toString()));
          barChart.getXAxis().setCenterAxisLabels(true);
//将标签的值居中
          barChart.setScaleEnabled(false);
          // The axis runs from 1 to n + 1, one unit per record. With 3 records the range is 1 to
          // 4.
          barChart.getXAxis().setAxisMaximum(planQty.size() + 1);
//设置X轴最大值
          barChart.getXAxis().setAxisMinimum(1);
//设置X轴最小值
          barChart.getXAxis().setLabelCount(planQty.size() + 1, false);
//设置标签数量
          barChart.getDescription().setEnabled(false);
//不显示描述
          barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
//在底部显示
          barChart.getAxisRight().setEnabled(false);
//不显示右侧Y轴
          barChart.getAxisLeft().setTextColor(Color.WHITE);
          XAxis xAxis = barChart.getXAxis();
//X轴
          xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
//设置X轴显示位置在底部
          xAxis.setDrawAxisLine(true);
//绘制轴线
          xAxis.setDrawGridLines(false);
//不绘制网格线
          xAxis.setGranularity(1f);
//设置最小间隔，防止当放大时，出现重复标签
          xAxis.setTextColor(Color.WHITE);
          // Axis labels come from each record's "type_name", found by position through
          // MyValueFormatter.
          xAxis.setValueFormatter(new MyValueFormatter(map.getRecord()));
          Legend legend = barChart.getLegend();
//设置图例位置
          legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
          legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
          legend.setEnabled(false);
          barChart.setBackgroundColor(Color.BLACK);
          barChart.invalidate();
        }
      }
    }, true);
  }
  /**
   * Turns an x-axis value into the "type_name" of the record drawn there. Values outside the
   * record range fall back to the default numeric label.
   */
  private class MyValueFormatter extends ValueFormatter {
    private List<Map<String, Object>> list;
    public MyValueFormatter(List<Map<String, Object>> list){
      this.list=list;
    }
    @Override
    public String getFormattedValue(float value) {
      // The cast truncates, so a centred label at x = 1.5 gives pos 0 (the first record) and x =
      // 2.5 gives pos 1. At x = 0.5 it gives pos -1.
      int pos=(int)value-1;
      if((null!=list)&&(list.size()>pos)) {
        // The size check alone lets negative positions through. This branch keeps list.get from
        // being called with -1.
        if(pos<0){
          return super.getFormattedValue(value);
        }
        return list.get(pos).get("type_name").toString();
      }
      return super.getFormattedValue(value);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Data reloads and the clock restarts every time the fragment starts. onStop cancels the
    // timers so they do not keep running while it is hidden.
    mStopped = false;
    // Requests go out before the clock starts. Their replies arrive later and update the lists,
    // charts and the clock's base time as each one comes back.
    query();
    setTimer();
  }

  /**
   * Reloads the main table, the title and order-info rows, and chart slots 0, 1 and 3. The pie
   * chart is not part of this refresh.
   */
  private void query() {
    bindMain1();
    bindSketch();
    bindChart(0);
    bindChart(1);
    bindChart(3);
  }

  private void bindMain1() {
//加载主列表
    final SerialObject o = new SerialObject("rs");
    o.addArg("@sp_name", "sp_hs_po;5");
    MyApplication.sendSocketObject2(o, this.getActivity(), new HttpRepone() {
      @Override
      public void HttpRepone(JsonHelper map) {
        if (getActivity() == null) {
          return;
        }
        if (!"".equals(map.getString("@col_field"))) {
          int year = Integer.valueOf(map.getString("@now").substring(0, 4));
          int month = Integer.valueOf(map.getString("@now").substring(5, 7)) - 1; //Calendar的月份从0开始
          int day = Integer.valueOf(map.getString("@now").substring(8, 10));
          int hour = Integer.valueOf(map.getString("@now").substring(11, 13));
          int minute = Integer.valueOf(map.getString("@now").substring(14, 16));
          int second = Integer.valueOf(map.getString("@now").substring(17));
          // The clock TimerTask reads and writes mCalendar on its own thread once a second.
          // Setting it under the same lock keeps a tick from mixing old and new fields.
          synchronized (mCalendar) {
            mCalendar.set(year, month, day, hour, minute, second);
          }
          adpMain.loadData(map, R.id.lay_main_col, Color.parseColor("#FF00DDFF"), Color.BLACK);
          adpMain.notifyDataSetChanged();
          // Message 101 makes uiHandler stop the list, scroll it to the top and start it again
          // after 5000 ms, so the reloaded table is shown from its first row.
          uiHandler.sendEmptyMessage(101);
        }
      }
    }, true);
  }

  /**
   * Record set 0 fills the title progress rows and record set 1 fills the order-info rows. Each
   * adapter's list is replaced as a whole and then redrawn.
   */
  private void bindSketch(){
    final SerialObject o = new SerialObject("rs");
    o.addArg("@sp_name", "sp_hs_po;13");
    MyApplication.sendSocketObject2(o, this.getActivity(), new HttpRepone() {
      @Override
      public void HttpRepone(JsonHelper map) {
        if (getActivity() == null) {
          return;
        }
        titleAdapter.data=map.getRecord();
        titleAdapter.notifyDataSetChanged();
        orderInfoAdapter.data=map.getRecordset(1);
        orderInfoAdapter.notifyDataSetChanged();
      }
    }, true);
  }

  /**
   * Cancelling any earlier clock first means repeated onStart calls never stack several tickers.
   * The task runs at once and then every 1000 ms on the Timer thread.
   */
  private void setTimer() {
    if (timerClock != null) {
      timerClock.cancel();
    }
    timerClock = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        String res;
        synchronized (mCalendar) {
          int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
          int minute = mCalendar.get(Calendar.MINUTE);
          // Carries each field by hand. From 23:59:59 the seconds reach 60 and become 0, the
          // minutes reach 60 and become 0, and the hour reaches 24. The DATE field then moves
          // forward one day while the hour is still 23, and the hour is set to 0, giving 00:00:00
          // on the next day.
          int second = mCalendar.get(Calendar.SECOND) + 1;
          if (second == 60) {
            minute += 1;
            second = 0;
          }
          if (minute == 60) {
            hour += 1;
            minute = 0;
          }
          if (hour == 24) {
            mCalendar.add(Calendar.DATE, 1);
            hour = 0;
          }
          res = String.format("%02d:%02d:%02d", hour, minute, second);
          // The fields are written back so the next tick continues from this time. Between server
          // syncs in bindMain1, only this task moves the clock forward.
          mCalendar.set(Calendar.SECOND, second);
          mCalendar.set(Calendar.MINUTE, minute);
          mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        // The time text is passed to mHandler because a TextView must not be updated from the
        // Timer thread.
        Message message = new Message();
        message.what = 0;
        message.obj = res;
        mHandler.sendMessage(message);
        // The page is done once both the main list and the first chart list have scrolled to
        // the bottom at least once, or when the main list has not scrolled for 10000 ms: the
        // scroll counters are cleared and TvMain shows the next page. isAdded() keeps this from
        // touching the lists or the activity after the fragment has been detached.
        if ((lstMain.getScrollTimes() > 0 && lstChars[0].getScrollTimes() > 0) || lstMain.getmLastScrollTime() > 10000) {
          if (isAdded())                           {
//列表已滚动或长时间静止不动时重置滚动计数
            lstMain.resetScrollTimes();
            lstChars[0].resetScrollTimes();
            ((TvMain) getActivity()).nextPage();
          }
        }
      }
    };
    timerClock.schedule(task, 0, 1000);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Here the main list and the auto-scrolling chart lists are stopped.
    mStopped = true;
    lstMain.stop();
    lstChars[0].stop();
    lstChars[1].stop();
    lstChars[3].stop();
    if (null != timerClock) {
      timerClock.cancel();
    }
    if (timerScroll1 != null) {
      timerScroll1.cancel();
    }
    if (timerScroll2 != null) {
      timerScroll2.cancel();
    }
  }

  /**
   * Asks for one chart slot. Row 0 of record set 1 sets the title text, colour and size and the
   * cell width, record set 0 becomes the cells, and scrolling restarts. The list's bottom callback
   * calls this method again, which closes the loop.
   */
  private void bindChart(int index) {
//加载指定index的图表
    final SerialObject o = new SerialObject("rs");
    o.addArg("@sp_name", "sp_hs_po;6");
    o.addArg("@index", index);
    MyApplication.sendSocketObject2(o, this.getActivity(), new HttpRepone() {
      @Override
      public void HttpRepone(JsonHelper map) {
        // A reply for a detached or stopped page is ignored, so a request sent just before onStop
        // does not restart a chart list.
        if (getActivity() == null || mStopped) {
          return;
        }
        // This local variable hides the method's parameter. The slot is taken from the reply, so
        // each reply updates the chart it names.
        int index = map.getInt("@index");
        List<Map<String, Object>> record = map.getRecordset(1);
        Map<String, Object> record0 = record.get(0);
        txtTitles[index].setText(record0.get("title").toString());
        txtTitles[index].setTextColor(Color.parseColor(record0.get("text_color").toString()));
        // TextView.setTextSize(float) takes scaled pixels (sp), so "text_size" is in sp.
        // "bar_width" on the next line is used as plain pixels.
        txtTitles[index].setTextSize(Integer.valueOf(record0.get("text_size").toString()));
        // The width is stored before notifyDataSetChanged, so rows that are rebound afterwards use
        // the new width.
        lineWidth[index] = Integer.valueOf(record0.get("bar_width").toString());
        ChartAdapter[index].data = map.getRecord();
        ChartAdapter[index].notifyDataSetChanged();
        lstChars[index].start(1, 4, 5000);
      }
    }, true);
  }

  /**
   * Binds order-info rows from bindSketch's record set 1. Every row needs all nine keys: three
   * texts, three colours and three font sizes. A missing key makes toString throw
   * NullPointerException.
   */
  class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.ViewHolder>{
    public List<Map<String, Object>> data= new ArrayList<>();
    private LayoutInflater mInflater;
    public OrderInfoAdapter(Context context) {
      mInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.tv_fg_3_order_info, parent, false);
      return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      holder.txt1.setText(data.get(position).get("txt1").toString());
      holder.txt2.setText(data.get(position).get("txt2").toString());
      holder.txt3.setText(data.get(position).get("txt3").toString());
      holder.txt1.setTextColor(Color.parseColor(data.get(position).get("text_color1").toString()));
      holder.txt2.setTextColor(Color.parseColor(data.get(position).get("text_color2").toString()));
      holder.txt3.setTextColor(Color.parseColor(data.get(position).get("text_color3").toString()));
      // The font sizes must be whole-number strings and are applied in sp.
      holder.txt1.setTextSize(Integer.valueOf(data.get(position).get("font_size1").toString()));
      holder.txt2.setTextSize(Integer.valueOf(data.get(position).get("font_size2").toString()));
      holder.txt3.setTextSize(Integer.valueOf(data.get(position).get("font_size3").toString()));
    }
    @Override
    public int getItemCount() {
      return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      public final TextView txt1;
      public final TextView txt2;
      public final TextView txt3;
      public ViewHolder(View view) {
        super(view);
        txt1 = view.findViewById(R.id.txt1);
        txt2 = view.findViewById(R.id.txt2);
        txt3 = view.findViewById(R.id.txt3);
      }

      @Override
      public String toString() {
        return super.toString();
      }
    }
  }
  /**
   * Binds one progress row per record from bindSketch's record set 0: a title, a completion bar
   * and the completed and balance quantities, each styled from the same record.
   */
  class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {
    public List<Map<String, Object>> data = new ArrayList<>();
    private LayoutInflater mInflater;

    public TitleAdapter(Context context) {
      mInflater = LayoutInflater.from(context);
    }

    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.tv_fg_3_title, parent, false);
      return new TitleAdapter.ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final TitleAdapter.ViewHolder holder, int position) {
      holder.txtTarget.setText(data.get(position).get("title").toString());
      holder.txtTarget.setTextSize(Integer.valueOf(data.get(position).get("title_font_size").toString()));
      holder.txtTarget.setTextColor(Color.parseColor(data.get(position).get("title_text_color").toString()));
      // "comp_percent" must be a whole number. ProgressBar clamps it to the bar's range, so a
      // value over the maximum shows as full.
      holder.progressBar.setProgress(Integer.valueOf(data.get(position).get("comp_percent").toString()));
      holder.txtCompQty.setText(data.get(position).get("comp_qty").toString());
      holder.txtBalQty.setText(data.get(position).get("bal_qty").toString());
      holder.txtCompQty.setTextSize(Integer.valueOf(data.get(position).get("qty_font_size").toString()));
      holder.txtBalQty.setTextSize(Integer.valueOf(data.get(position).get("qty_font_size").toString()));
      // "bar_height" is written straight into the FrameLayout's layout params, in pixels.
      holder.layBar.getLayoutParams().height = Integer.valueOf(data.get(position).get("bar_height").toString());
    }
    @Override
    public int getItemCount() {
      return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      public final TextView txtTarget;
      public final TextView txtCompQty;
      public final TextView txtBalQty;
      public final ProgressBar progressBar;
      public final FrameLayout layBar;
      public ViewHolder(View view) {
        super(view);
        txtTarget = view.findViewById(R.id.txt_target);
        txtCompQty = view.findViewById(R.id.txt_comp_qty);
        txtBalQty = view.findViewById(R.id.txt_bal_qty);
        progressBar = view.findViewById(R.id.progress_bar);
        layBar = view.findViewById(R.id.lay_bar);
      }
      @Override
      public String toString() {
        return super.toString();
      }
    }
  }

  /**
   * Binds the cells of one chart slot. The index given at construction picks the width in
   * lineWidth, and each cell shows a caption and two bars on MyProcessBar2.
   */
  class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ViewHolder> {
    public List<Map<String, Object>> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private int index;

    public ChartAdapter(Context context, int index) {
      mInflater = LayoutInflater.from(context);
      this.index = index;
    }
    @Override
    public ChartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.tv_fg_3_char_1, parent, false);
      return new ChartAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ChartAdapter.ViewHolder holder, int position) {
      // Both bar colours default to blue when their key is absent. A colour that is present must
      // be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
      // IllegalArgumentException.
      int bar1Color = Color.BLUE;
      int bar2Color = Color.BLUE;
      if (data.get(position).containsKey("bar1_color"))
        bar1Color = Color.parseColor(data.get(position).get("bar1_color").toString());
      if (data.get(position).containsKey("bar2_color"))
        bar2Color = Color.parseColor(data.get(position).get("bar2_color").toString());
      // The caption, both bar values and all text sizes and line counts are required keys. Sizes
      // and counts must be whole numbers, and bar values may be decimals.
      holder.txtBar.setCaption(data.get(position).get("caption").toString(),Integer.valueOf(data.get(position).get("caption_text_size").toString()),Integer.valueOf(data.get(position).get("caption_line_count").toString()));
      holder.txtBar.setBar1(bar1Color, Float.valueOf(data.get(position).get("bar1_value").toString()), data.get(position).get("bar1_caption").toString(),Integer.valueOf(data.get(position).get("bar1_text_size").toString()));
      holder.txtBar.setBar2(bar2Color, Float.valueOf(data.get(position).get("bar2_value").toString()), data.get(position).get("bar2_caption").toString(),Integer.valueOf(data.get(position).get("bar2_text_size").toString()));
      // lineWidth[index] is unboxed here. bindChart sets it before it assigns data, so any row
      // being bound already has a width.
      LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(lineWidth[index],LinearLayout.LayoutParams.MATCH_PARENT);
      holder.layCell.setLayoutParams(params);
    }
    /**
     * Puts a newline after every character except the last, so the text reads top to bottom. For
     * example, "ABC" becomes "A\nB\nC", and an empty string stays empty.
     */
    private String split(String text) {
      String str = "";
      if (!"".equals(text)) {
        char[] txtChars = text.toCharArray();
        for (int j = 0; j < txtChars.length - 1; j++) {
          str += txtChars[j] + "\n";
        }
        str += txtChars[txtChars.length - 1];
      }
      return str;
    }
    @Override
    public int getItemCount() {
      return data.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
      public final MyProcessBar2 txtBar;
      public final LinearLayout layCell;

      public ViewHolder(View view) {
        super(view);
        txtBar = view.findViewById(R.id.txt_bar);
        layCell = view.findViewById(R.id.lay_cell);
        // Each cell is at least 900 pixels wide. onBindViewHolder then sets its width from
        // lineWidth.
        layCell.setMinimumWidth(900);
      }
      @Override
      public String toString() {
        return super.toString();
      }
    }
  }

  /**
   * Binds rows that show two bars on MyProcessBar, a "percent" text and a "month" caption,
   * inflated from tv_fg_1_char_1. The bar colours default to blue as in ChartAdapter.
   */
  class Char2Adapter extends RecyclerView.Adapter<Char2Adapter.ViewHolder> {
    public List<Map<String, Object>> data = new ArrayList<>();
    private LayoutInflater mInflater;

    public Char2Adapter(Context context) {
      mInflater = LayoutInflater.from(context);
    }
    @Override
    public Char2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.tv_fg_1_char_1, parent, false);
      return new Char2Adapter.ViewHolder(view);
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final Char2Adapter.ViewHolder holder, int position) {
      int bar1Color = Color.BLUE;
      int bar2Color = Color.BLUE;
      if (data.get(position).containsKey("bar1_color"))
        bar1Color = Color.parseColor(data.get(position).get("bar1_color").toString());
      if (data.get(position).containsKey("bar2_color"))
        bar2Color = Color.parseColor(data.get(position).get("bar2_color").toString());
      holder.txtBar.setBar1(bar1Color, Float.valueOf(data.get(position).get("bar1_value").toString()));
      holder.txtBar.setBar2(bar2Color, Float.valueOf(data.get(position).get("bar2_value").toString()));
      holder.txtInputQty.setText(data.get(position).get("percent").toString());
      holder.txtCaption.setText(data.get(position).get("month").toString());
    }
    private String split(String text) {
      String str = "";
      if (!"".equals(text)) {
        char[] txtChars = text.toCharArray();
        for (int j = 0; j < txtChars.length - 1; j++) {
          str += txtChars[j] + "\n";
        }
        str += txtChars[txtChars.length - 1];
      }
      return str;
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
   * Binds rows the same way as Char2Adapter, with the same layout, keys and blue default colours.
   */
  class Char3Adapter extends RecyclerView.Adapter<Char3Adapter.ViewHolder> {
    public List<Map<String, Object>> data = new ArrayList<>();
    private LayoutInflater mInflater;

    public Char3Adapter(Context context) {
      mInflater = LayoutInflater.from(context);
    }
    @Override
    public Char3Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.tv_fg_1_char_1, parent, false);
      return new Char3Adapter.ViewHolder(view);
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final Char3Adapter.ViewHolder holder, int position) {
      int bar1Color = Color.BLUE;
      int bar2Color = Color.BLUE;
      if (data.get(position).containsKey("bar1_color"))
        bar1Color = Color.parseColor(data.get(position).get("bar1_color").toString());
      if (data.get(position).containsKey("bar2_color"))
        bar2Color = Color.parseColor(data.get(position).get("bar2_color").toString());
      holder.txtBar.setBar1(bar1Color, Float.valueOf(data.get(position).get("bar1_value").toString()));
      holder.txtBar.setBar2(bar2Color, Float.valueOf(data.get(position).get("bar2_value").toString()));
      holder.txtInputQty.setText(data.get(position).get("percent").toString());
      holder.txtCaption.setText(data.get(position).get("month").toString());
    }
    private String split(String text) {
      String str = "";
      if (!"".equals(text)) {
        char[] txtChars = text.toCharArray();
        for (int j = 0; j < txtChars.length - 1; j++) {
          str += txtChars[j] + "\n";
        }
        str += txtChars[txtChars.length - 1];
      }
      return str;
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
   * Binds rows the same way as Char2Adapter, with the same layout, keys and blue default colours.
   */
  class Char4Adapter extends RecyclerView.Adapter<Char4Adapter.ViewHolder> {
    public List<Map<String, Object>> data = new ArrayList<>();
    private LayoutInflater mInflater;

    public Char4Adapter(Context context) {
      mInflater = LayoutInflater.from(context);
    }
    @Override
    public Char4Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.tv_fg_1_char_1, parent, false);
      return new Char4Adapter.ViewHolder(view);
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final Char4Adapter.ViewHolder holder, int position) {
      int bar1Color = Color.BLUE;
      int bar2Color = Color.BLUE;
      if (data.get(position).containsKey("bar1_color"))
        bar1Color = Color.parseColor(data.get(position).get("bar1_color").toString());
      if (data.get(position).containsKey("bar2_color"))
        bar2Color = Color.parseColor(data.get(position).get("bar2_color").toString());
      holder.txtBar.setBar1(bar1Color, Float.valueOf(data.get(position).get("bar1_value").toString()));
      holder.txtBar.setBar2(bar2Color, Float.valueOf(data.get(position).get("bar2_value").toString()));
      holder.txtInputQty.setText(data.get(position).get("percent").toString());
      holder.txtCaption.setText(data.get(position).get("month").toString());
    }
    private String split(String text) {
      String str = "";
      if (!"".equals(text)) {
        char[] txtChars = text.toCharArray();
        for (int j = 0; j < txtChars.length - 1; j++) {
          str += txtChars[j] + "\n";
        }
        str += txtChars[txtChars.length - 1];
      }
      return str;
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
   * Runs the main list's cycle on the thread that created the fragment. 100 stops the list and
   * reloads it, and the reply posts 101. 101 stops the list, jumps to the top and sets a 5000 ms
   * timer that posts 102. 102 starts scrolling again until the next bottom callback.
   */
  private final Handler uiHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Messages queued or fired by timers after onStop are dropped here, so a stopped page never
      // reloads or scrolls.
      if (mStopped) {
        return;
      }
      if (msg.what == 100) {
        lstMain.stop();
        bindMain1();
      }
      else if (msg.what == 101) {
        lstMain.stop();
        lstMain.scrollToPosition(0);
        // Cancelling before replacing also clears any pending bottom-triggered delay, so only one
        // delayed message is ever waiting.
        if (timerScroll1 != null) {
          timerScroll1.cancel();
        }
        timerScroll1 = new Timer();
        timerScroll1.schedule(new TimerTask() {
          @Override
          public void run() {
            uiHandler.sendEmptyMessage(102);
          }
        }, 5000);
      } else if (msg.what == 102) {
        lstMain.start(1, 60);
      }
    }
  };
  /**
   * Receives the formatted time from each clock tick. The header shows the month, 月, the day, 日, a
   * line break and HH:mm:ss.
   */
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      String timeString = (String) msg.obj;
      String month, date, week;
      synchronized (mCalendar) {
        // Calendar.MONTH is zero-based, so 1 is added. Index 0 is shown as 1.
        month = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
        date = String.valueOf(mCalendar.get(Calendar.DATE));
        week = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
      }
      headerRight.setText(month + "月" + date + "日\n" + timeString);
    }
  };
}
