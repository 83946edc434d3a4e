/*
 * Runs one page of a TV dashboard that lists production rows with their sketch, sizes, colours and
 * per-size quantities, plus a header with titles, a logo and a ticking clock. onStart calls
 * bindMain, which asks the server for four recordsets over the application's socket and merges
 * recordsets 1–3 into the rows of recordset 0 as nested adapters. The uiHandler messages then
 * rewind the list, wait 5 s and start auto-scrolling; reaching the bottom schedules a reload. A
 * one-second clock timer also checks the scroll counters and idle times in the fields and calls
 * TvMain.nextPage when the page has been shown long enough. onStop sets mStopped and cancels the
 * timers, and onStart creates them again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.MyProcessBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TvFg6 extends Fragment {

    AutoScrollRecyleView lstMain;
    TextView txtLine;
    TextView txtReqDate;
    TextView txtSketch;
    TextView txtStyleNo;
    TextView txtColor;
    TextView txtBD;
    TextView txtBal;
    TextView headerLeft;
    TextView headerMain;
    TextView headerRight;

    /**
     * The clock's own time, advanced one second per tick by the clock task. Both the timer thread
     * and mHandler lock on it. onStart resets it to the system time.
     */
    private Calendar mCalendar;
    private Timer timerClock, timerScroll1, timerScroll2;
    MyApplication myApplication;
    /**
     * Recordset 0 of the last reply. Each row map also holds the nested "sizeAdap" and "colorAdap"
     * adapters that bindMain builds.
     */
    List<Map<String, Object>> dataMain;
    MainAdapter adpMain;

    /**
     * counter1 counts reloads triggered by reaching the bottom of the list. A non-zero value
     * counts as one finished pass for the page-change check in the clock task. onStart and each
     * page change reset it.
     */
    private long counter1 = 0;
    private long counter2 = 0;
    /**
     * Times in milliseconds since the last activity. The scroll callback updates actTime1 on every
     * scroll; onStart and each page change reset both values. The clock task treats "more than 10
     * s ago" as idle.
     */
    private long actTime1;
    private long actTime2;
    /**
     * Set in onStop and cleared in onStart. uiHandler drops every message while it is set, so
     * timer tasks that fire late cannot restart the list.
     */
    private boolean mStopped;
    MyImageView imgLogo, imgRight;

    /**
     * Drives the scroll cycle. 100 stops the list and reloads it. 101, sent after each bind,
     * rewinds to the top and schedules 102 after 5 s. 102 starts the auto-scroll. The usual order
     * is therefore bottom → 5 s → 100 → bind → 101 → 5 s → 102.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mStopped) {
                return;
            }
            if (msg.what == 100) {
                lstMain.stop();
                // Counting the reload here is what lets the page-change check in the clock task
                // see that the list has finished at least one pass.
                counter1++;
                bindMain();
            } else if (msg.what == 101) {
                lstMain.stop();
                lstMain.scrollToPosition(0);
                // Only one pending timerScroll1 task is kept at a time. Cancelling the earlier one
                // stops a second delayed message from firing.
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
                // The list starts scrolling only after it has rested 5 s at the top.
                lstMain.start(1, 4);
            }
        }
    };


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public TvFg6() {

    }

    /**
     * The two strings go into the argument Bundle, so they survive when the fragment is
     * re-created, and onCreate reads them back into mParam1 and mParam2.
     */
    public static TvFg6 newInstance(String param1, String param2) {
        TvFg6 fragment = new TvFg6();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.tv_fg_6, container, false);

        // This calendar must exist before onStart runs, because onStart and the clock task both
        // synchronize on it.
        mCalendar = Calendar.getInstance();
        myApplication = (MyApplication) getActivity().getApplication();

        lstMain = (AutoScrollRecyleView) view.findViewById(R.id.lst_main);
        txtLine = view.findViewById(R.id.txt_line);
        txtReqDate = view.findViewById(R.id.txt_date);
        txtSketch = view.findViewById(R.id.txt_sketch);
        txtStyleNo = view.findViewById(R.id.txt_style_no);
        txtColor = view.findViewById(R.id.txt_color);
        txtBD = view.findViewById(R.id.txt_size);
        txtBal = view.findViewById(R.id.txt_bal);
        imgLogo = (MyImageView) view.findViewById(R.id.img_logo);
        imgRight = (MyImageView) view.findViewById(R.id.img_right);

        lstMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        headerLeft = view.findViewById(R.id.txt_header_left);
        headerMain = view.findViewById(R.id.txt_header_main);
        headerRight = view.findViewById(R.id.txt_header_right);

        // Shows the factory name until the first reply replaces it with "@title_left".
        headerLeft.setText(myApplication.getFtyName());

        // Called when the auto-scroll reaches the end. It waits 5 s so the last rows stay
        // readable, then sends 100 to reload and count a pass. Any delay already pending on
        // timerScroll1 is dropped first.
        lstMain.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                if (timerScroll1 != null)
                    timerScroll1.cancel();
                timerScroll1 = new Timer();
                timerScroll1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(100);
                    }
                }, 5000);
            }
        });

        // Each scroll step refreshes actTime1. While the list moves, the 10 s idle rule in the
        // clock task cannot fire for that side.
        lstMain.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                actTime1 = System.currentTimeMillis();
            }
        });


        return view;
    }

    /**
     * The only entry point from onStart. It reloads the same data as bindMain.
     */
    private void query() {
        bindMain();
    }

    /**
     * Sends the request and, in the reply, fills the header, rebuilds the row list and its nested
     * adapters, then sends 101 to restart the scroll cycle. It is called from onStart, from the
     * 100 message and from the clock task.
     */
    private void bindMain() {
        SerialObject par1 = new SerialObject("rs");
        par1.addArg("@sp_name", "sp_ad_mac;12");
        par1.addArg("@mac_no", myApplication.getMacAddress());
        myApplication.sendSocketObject2(par1, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                // The reply can arrive after TvMain has moved to another page.
                if (getActivity() == null) return;
                headerMain.setText(json.getString("@title_main").toString());
                headerLeft.setText(json.getString("@title_left").toString());
                imgLogo.setImageURL(MyApplication.httpServer + "GetFileSketch2?size=3&sketch_id=" + json.getString("@logo_sketch_id").toString() + "&db_name=" + myApplication.getmDBName());

                // Recordsets: 0 holds the rows, 1 the colours per row, 2 the sizes per row, and 3
                // the quantities, one per colour and size. Sets 1 and 2 must be grouped by row_id
                // in the same order as set 0. Set 3 must list the quantities colour by colour,
                // with size_count entries for each.
                dataMain = json.getRecordset(0);
                List<Map<String, Object>> dataColor = json.getRecordset(1);
                List<Map<String, Object>> dataSize = json.getRecordset(2);
                List<Map<String, Object>> dataQty = json.getRecordset(3);

                // k1, k2 and k3 are cursors into the sizes, colours and quantities. Each row picks
                // up where the previous row stopped, so all three lists are read once in a single
                // pass.
                int k1 = 0, k2 = 0, k3 = 0;
                for (int i = 0; i < dataMain.size(); i++) {

                    List<Map<String, Object>> datas = new ArrayList<>();
                    int k = k1;
                    // Takes sizes while their row_id equals this row's. The first mismatch ends
                    // this row's run. If a row has no entries, its list stays empty and the cursor
                    // does not move.
                    while (k < dataSize.size() && dataMain.get(i).get("row_id").toString().equals(dataSize.get(k).get("row_id").toString())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("size", dataSize.get(k).get("size").toString());
                        datas.add(map);
                        k = k + 1;
                    }
                    k1 = k;
                    // The row's "size_count" is handed to SizeAdapter to divide the size column
                    // width evenly.
                    dataMain.get(i).put("sizeAdap", new SizeAdapter(getActivity(), datas, Integer.valueOf(dataMain.get(i).get("size_count").toString())));

                    datas = new ArrayList<>();
                    k = k2;
                    while (k < dataColor.size() && dataMain.get(i).get("row_id").toString().equals(dataColor.get(k).get("row_id").toString())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("color", dataColor.get(k).get("color").toString());

                        List<Map<String, Object>> dataQ = new ArrayList<>();
                        // Reads exactly size_count quantities for each colour, whatever their
                        // row_id. For example, a row with size_count 3 and two colours takes six
                        // quantities: three for the first colour, then three for the second. k3
                        // then points at the next row's first quantity.
                        for (int j = 0; j < Integer.valueOf(dataMain.get(i).get("size_count").toString()); j++) {
                            Map<String, Object> mapQ = new HashMap<>();
                            // String.valueOf turns a missing or null value into "null" instead of
                            // throwing.
                            mapQ.put("qty", String.valueOf(dataQty.get(k3).get("qty")));
                            mapQ.put("finish", String.valueOf(dataQty.get(k3).get("finish")));
                            dataQ.add(mapQ);
                            k3++;
                        }

                        map.put("qtys", new qtyAdapter(getActivity(), dataQ, Integer.valueOf(dataMain.get(i).get("size_count").toString())));
                        datas.add(map);
                        k = k + 1;
                    }
                    k2 = k;
                    dataMain.get(i).put("colorAdap", new ColorAdapter(getActivity(), datas));


                }

                // A new adapter is made on every reply. MainAdapter.onBindViewHolder reads row
                // text through this adpMain field.
                adpMain = new MainAdapter(getActivity(), dataMain);
                lstMain.setAdapter(adpMain);
                adpMain.notifyDataSetChanged();

                // Rewinds the list and restarts the 5 s pause, then the scroll, for the fresh
                // data.
                uiHandler.sendEmptyMessage(101);
            }
        });
    }

    /**
     * Starts the one-second clock task at once. Any earlier clock timer is cancelled first, so
     * repeated onStart calls do not run two clocks.
     */
    private void setTimer() {
        if (timerClock != null)
            timerClock.cancel();
        timerClock = new Timer();

        timerClock.schedule(new TimerTask() {
            @Override
            public void run() {
                // The clock advances mCalendar by one second each tick and never reads the system
                // time again. Drift between ticks therefore adds up until onCreateView makes a new
                // instance or onStart resets it.
                String str;
                synchronized (mCalendar) {
                    int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int min = mCalendar.get(Calendar.MINUTE);
                    // Carries by hand, one second at a time. For example, at 23:59:59 the second
                    // becomes 60, which rolls the minute to 60 and the hour to 24; the day is then
                    // added and the display reads "00:00:00".
                    int sec = mCalendar.get(Calendar.SECOND) + 1;

                    if (sec == 60) {
                        min += 1;
                        sec = 0;
                    }
                    if (min == 60) {
                        hour += 1;
                        min = 0;
                    }
                    if (hour == 24) {
                        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        hour = 0;
                    }
                    str = String.format("%02d:%02d:%02d", hour, min, sec);

                    // The fields are written back after the day is added, so the calendar holds
                    // the new date with the rolled time.
                    mCalendar.set(Calendar.SECOND, sec);
                    mCalendar.set(Calendar.MINUTE, min);
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                }
                Message message = new Message();
                message.what = 0;
                message.obj = str;
                mHandler.sendMessage(message);
                // Moves to the next page only when both sides are done. The list side counts as
                // done after one bottom reload (counter1 > 0) or after 10 s without scrolling
                // since actTime1. The second side follows the same rule with counter2 and
                // actTime2.
                if ((counter1 > 0 || System.currentTimeMillis() > actTime1 + 10000) && (counter2 > 0 || System.currentTimeMillis() > actTime2 + 10000)) {
                    // isAdded guards the cast of getActivity. Once the fragment is detached,
                    // getActivity is null and no page change is tried.
                    if (isAdded()) {
                        // Resetting the counters and times before nextPage stops the next tick
                        // from switching again straight away.
                        counter1 = 0;
                        counter2 = 0;
                        actTime1 = System.currentTimeMillis();
                        actTime2 = System.currentTimeMillis();
                        ((TvMain) getActivity()).nextPage();
                    }
                } else {
                    // This branch is reached when the page is not switching yet. It reloads once
                    // the list has not scrolled for more than a minute.
                    if (System.currentTimeMillis() > actTime1 + 60000) {
                        bindMain();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Runs on the main thread and paints the header clock. The month is built from Calendar.MONTH
     * plus one because that field counts from zero. The text reads month "月" day "日", then a line
     * break, then the time string from the timer task.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
            String month_adder, day, week;
            synchronized (mCalendar) {
                month_adder = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                day = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                week = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }

            headerRight.setText(month_adder + "月" + day + "日" + "\n" + str);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The idle times are reset before loading, so the 10 s window counts from when the fragment
     * becomes visible. The timers cancelled in onStop are created again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        actTime1 = System.currentTimeMillis();
        actTime2 = System.currentTimeMillis();
        counter1 = 0;
        // Cleared before query and setTimer, so the 101 message sent by the first reply is not
        // dropped.
        mStopped = false;
        synchronized (mCalendar) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        query();
        setTimer();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Set before cancelling, so messages already queued on uiHandler are dropped as well.
        mStopped = true;
        lstMain.stop();
        if (timerClock != null)
            timerClock.cancel();
        if (timerScroll1 != null)
            timerScroll1.cancel();
        if (timerScroll2 != null)
            timerScroll2.cancel();
    }


    /**
     * Binds one production row. It also sets child widths from the measured header TextViews so
     * each column lines up under its heading.
     */
    private class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;

        public MainAdapter(Context context, List<Map<String, Object>> datas) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.tv_fg_6_01, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder itemHolder, int i) {

            // getMeasuredWidth is 0 until the header has been laid out. These widths only hold
            // once the header has gone through measure.
            itemHolder.txtLineName.getLayoutParams().width = txtLine.getMeasuredWidth();
            itemHolder.txtReqDate.getLayoutParams().width = txtReqDate.getMeasuredWidth();

            itemHolder.laySketch.getLayoutParams().width = txtSketch.getMeasuredWidth();
            itemHolder.imgSketch.getLayoutParams().width = txtSketch.getMeasuredWidth();
            // The sketch is drawn 1.2 times as tall as the column is wide. For example, a 200 px
            // column gives a 240 px image.
            itemHolder.imgSketch.getLayoutParams().height = (int) (txtSketch.getMeasuredWidth() * 1.2);

            itemHolder.layStyleNo.getLayoutParams().width = txtStyleNo.getMeasuredWidth();
            itemHolder.txtColor.getLayoutParams().width = txtColor.getMeasuredWidth();
            itemHolder.layBal.getLayoutParams().width = txtBal.getMeasuredWidth();
            // This block spans the colour and size headings together, because each colour row
            // holds the colour name followed by its quantities.
            itemHolder.layBD.getLayoutParams().width = txtColor.getMeasuredWidth() + txtBD.getMeasuredWidth();

            // The row text comes from adpMain.datas, the list of the adapter that bindMain created
            // last. The nested adapters below come from this adapter's own datas.
            itemHolder.txtLineName.setText(adpMain.datas.get(i).get("line_name").toString());
            itemHolder.txtReqDate.setText(adpMain.datas.get(i).get("req_date").toString());
            itemHolder.txtFtyNo.setText(adpMain.datas.get(i).get("fty_no").toString());
            itemHolder.txtRefNo.setText(adpMain.datas.get(i).get("ref_no").toString());
            itemHolder.txtTargetQty.setText(adpMain.datas.get(i).get("target_qty").toString());
            itemHolder.txtTargetBal.setText(adpMain.datas.get(i).get("target_bal").toString());

            // Any value other than "red" in "req_date_color", including a missing one, gives white
            // text. White is set explicitly so a recycled holder does not keep red from an earlier
            // row.
            if ("red".equals(adpMain.datas.get(i).get("req_date_color"))) {
                itemHolder.txtReqDate.setTextColor(Color.RED);
            } else {
                itemHolder.txtReqDate.setTextColor(Color.WHITE);
            }

            itemHolder.imgSketch.setImageURL(MyApplication.httpServer + "GetFileSketch2?sketch_id=" + adpMain.datas.get(i).get("sketch_id").toString() + "&db_name=" + myApplication.getmDBName());
            itemHolder.lstSize.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // The nested adapters were built in bindMain and are reused on every bind, so
            // scrolling does not rebuild the size or quantity lists.
            itemHolder.lstSize.setAdapter((SizeAdapter) datas.get(i).get("sizeAdap"));

            itemHolder.lstColor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            itemHolder.lstColor.setAdapter((ColorAdapter) datas.get(i).get("colorAdap"));

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout layBD;
            private TextView txtLineName;
            private TextView txtReqDate;
            View laySketch;
            View layStyleNo;
            private TextView txtColor;
            private LinearLayout layBal;

            private RecyclerView lstSize;
            private RecyclerView lstColor;

            private TextView txtFtyNo;
            private TextView txtRefNo;
            private TextView txtTargetQty;
            private TextView txtTargetBal;
            MyImageView imgSketch;

            public MyViewHolder(View view) {
                super(view);

                layBD = view.findViewById(R.id.lay_bd);
                txtLineName = view.findViewById(R.id.line_name);
                txtReqDate = view.findViewById(R.id.txt_req_date);
                laySketch = view.findViewById(R.id.lay_sketch);
                layStyleNo = view.findViewById(R.id.lay_style_no);
                txtColor = view.findViewById(R.id.txt_color);
                layBal = view.findViewById(R.id.lay_bal);

                lstSize = view.findViewById(R.id.lst_size);
                lstColor = view.findViewById(R.id.lst_color);

                txtFtyNo = view.findViewById(R.id.txt_fty_no);
                txtRefNo = view.findViewById(R.id.txt_ref_no);

                txtTargetQty = view.findViewById(R.id.txt_target_qty);
                txtTargetBal = view.findViewById(R.id.txt_target_bal);
                imgSketch = view.findViewById(R.id.img_sketch);

            }
        }
    }

    /**
     * Lays out one row's size headings horizontally, each getting an equal share of the size
     * header width.
     */
    private class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {

        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;
        private int sizeCount;

        public SizeAdapter(Context context, List<Map<String, Object>> datas, Integer size_count) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.sizeCount = size_count;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.tv_fg_6_02, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder itemHolder, int i) {
            // Integer division. For example, a 600 px header with size_count 4 gives 150 px per
            // cell. A size_count of 0 throws ArithmeticException.
            itemHolder.txtSzie.getLayoutParams().width = txtBD.getMeasuredWidth() / sizeCount;
            itemHolder.txtSzie.setText(datas.get(i).get("size").toString());
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView txtSzie;

            public MyViewHolder(View view) {
                super(view);

                txtSzie = view.findViewById(R.id.txt_size);

            }
        }
    }

    /**
     * Lists the colours of one row vertically. Each colour holds a horizontal list of its
     * quantities, kept under "qtys".
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;


        public ColorAdapter(Context context, List<Map<String, Object>> datas) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.tv_fg_6_03, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder itemHolder, int i) {
            itemHolder.txtColor.getLayoutParams().width = txtColor.getMeasuredWidth();
            // The quantity list gets the full size column width, so its cells line up with the
            // size headings above.
            itemHolder.lstQty.getLayoutParams().width = txtBD.getMeasuredWidth();
            itemHolder.txtColor.setText(datas.get(i).get("color").toString());

            itemHolder.lstQty.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            itemHolder.lstQty.setAdapter((qtyAdapter) datas.get(i).get("qtys"));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView txtColor;
            private RecyclerView lstQty;

            public MyViewHolder(View view) {
                super(view);

                txtColor = view.findViewById(R.id.txt_color);
                lstQty = view.findViewById(R.id.lst_qty);

            }
        }
    }

    /**
     * Shows one colour's quantities, one cell per size. A "finish" value of "1" is drawn white;
     * anything else, including "null" from a missing value, is drawn red.
     */
    private class qtyAdapter extends RecyclerView.Adapter<qtyAdapter.MyViewHolder> {

        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;
        private int sizeCount;

        public qtyAdapter(Context context, List<Map<String, Object>> datas, int sizeCount) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.sizeCount = sizeCount;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.tv_fg_6_04, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder itemHolder, int i) {
            itemHolder.txtQty1.setText(datas.get(i).get("qty").toString());
            if ("1".equals(datas.get(i).get("finish").toString())) {
                itemHolder.txtQty1.setTextColor(Color.WHITE);
            } else {
                itemHolder.txtQty1.setTextColor(Color.RED);
            }

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView txtQty1;
            private TextView txtQty2;

            public MyViewHolder(View view) {
                super(view);

                txtQty1 = view.findViewById(R.id.txt_qty1);
                txtQty2 = view.findViewById(R.id.txt_qty2);

                // The cell widths are set once, when the holder is created, using the same width ÷
                // size_count split as SizeAdapter, so quantity cells sit under their sizes.
                txtQty1.getLayoutParams().width = txtBD.getMeasuredWidth() / sizeCount;
                txtQty2.getLayoutParams().width = txtBD.getMeasuredWidth() / sizeCount;

            }
        }
    }

    /**
     * Bar-chart row adapter. Its callers fill the public data list directly with maps holding
     * "bar1_value", "bar2_value", "month" and "percent".
     */
    class Char1Adapter extends RecyclerView.Adapter<Char1Adapter.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public Char1Adapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        // inflates the row layout from xml when needed
        @Override
        public Char1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_5_char_1, parent, false);
            return new Char1Adapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(Char1Adapter.ViewHolder holder, int i) {
            // Float.valueOf throws NumberFormatException if a bar value is not numeric text. Bar 1
            // is blue and bar 2 is red.
            holder.txtBar.setBar1(Color.BLUE, Float.valueOf(data.get(i).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(i).get("bar2_value").toString()));

            holder.txtCaption.setText(data.get(i).get("month").toString());

            holder.txtInputQty.setText(data.get(i).get("percent").toString());
        }

        /**
         * Puts a line break between every pair of characters so the text stacks vertically. For
         * example, "AB" becomes "A\nB"; an empty string returns "".
         */
        private String split(String str) {
            String ss = "";
            if (!"".equals(str)) {
                char charStr[] = str.toCharArray();
                for (int j = 0; j < charStr.length - 1; j++) {
                    ss += charStr[j] + "\n";
                }
                ss += charStr[charStr.length - 1];
            }
            return ss;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View itemView) {
                super(itemView);

                txtCaption = itemView.findViewById(R.id.txt_caption);
                txtInputQty = itemView.findViewById(R.id.txt_input_qty);
                txtBar = itemView.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Same row layout and data keys as Char1Adapter, but both bars are drawn in red.
     */
    class Char2Adapter extends RecyclerView.Adapter<Char2Adapter.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public Char2Adapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        // inflates the row layout from xml when needed
        @Override
        public Char2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_5_char_1, parent, false);
            return new Char2Adapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(Char2Adapter.ViewHolder holder, int i) {
            holder.txtBar.setBar1(Color.RED, Float.valueOf(data.get(i).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(i).get("bar2_value").toString()));

            holder.txtCaption.setText(data.get(i).get("month").toString());

            holder.txtInputQty.setText(data.get(i).get("percent").toString());
        }

        private String split(String str) {
            String ss = "";
            if (!"".equals(str)) {
                char charStr[] = str.toCharArray();
                for (int j = 0; j < charStr.length - 1; j++) {
                    ss += charStr[j] + "\n";
                }
                ss += charStr[charStr.length - 1];
            }
            return ss;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public final TextView txtInputQty;
            public final MyProcessBar txtBar;

            public ViewHolder(View itemView) {
                super(itemView);

                txtCaption = itemView.findViewById(R.id.txt_caption);
                txtInputQty = itemView.findViewById(R.id.txt_input_qty);
                txtBar = itemView.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }
}
