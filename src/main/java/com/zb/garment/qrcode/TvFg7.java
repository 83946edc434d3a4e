/*
 * Shows a scrolling production board: the list of order rows with nested size, color and per-size
 * quantity grids, plus a header with a ticking clock. onStart fetches the data and starts a
 * one-second clock timer. The server response fills the list, and uiHandler messages then drive a
 * loop: scroll to the top, wait 5 s, auto-scroll, wait 5 s at the bottom, then reload. The clock
 * tick also decides when to ask the host TvMain activity for the next page, using the scroll
 * timestamps and reload counters shared with that loop. onStop cancels every timer and makes
 * queued UI messages do nothing.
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

public class TvFg7 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Ticks once per second to advance the header clock and check whether to switch pages; created
     * in setTimer and cancelled in onStop.
     */
    private Timer timerClock;
    /**
     * Holds whichever 5-second delay is pending, either before a reload (message 100) or before
     * auto-scrolling starts (message 102); each scheduling cancels the previous one.
     */
    private Timer timerScroll1;
    private Timer timerScroll2;
    /**
     * Last time, in epoch milliseconds, that the list reported a scroll; the clock tick compares
     * it with 10 s and 60 s windows.
     */
    private long actTime1 = 0;
    private long actTime2 = 0;
    /**
     * Calendar advanced by the clock tick and read by mHandler; every access locks on it because
     * the tick runs on the Timer thread.
     */
    private Calendar mCalendar;
    /**
     * Number of reloads triggered by reaching the bottom since the last page switch; while it is
     * 0, a recent scroll keeps this page showing.
     */
    private long counter1 = 0;
    private long counter2 = 0;
    /**
     * Set in onStop so that uiHandler ignores messages still queued from timers.
     */
    private boolean mStopped;
    MyApplication myApplication;
    AutoScrollRecyleView lstMain;
    TextView txtLine;
    TextView txtReqDate;
    TextView txtSketch;
    TextView txtStyleNo;
    TextView txtColor;
    TextView txtBD;
    TextView txtBal;
    MainAdapter adpMain;
    TextView headerLeft, headerMain, headerRight;
    MyImageView imgLogo, imgRight;

    /**
     * Rows of the first recordset; bindMain adds the "sizeAdap" and "colorAdap" adapters to each
     * row before MainAdapter binds them.
     */
    List<Map<String, Object>> dataMain;

    public TvFg7() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TvFg7.
     */
    // TODO: Rename and change types and number of parameters
    public static TvFg7 newInstance(String param1, String param2) {
        TvFg7 fragment = new TvFg7();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tv_fg_7, container, false);

        // Created here, before onStart runs, because onStart and both timers lock on this object.
        mCalendar = Calendar.getInstance();
        myApplication = (MyApplication)getActivity().getApplication();
        lstMain = view.findViewById(R.id.lst_main);
        txtLine = view.findViewById(R.id.txt_line);
        txtReqDate = view.findViewById(R.id.txt_date);
        txtSketch = view.findViewById(R.id.txt_sketch);
        txtStyleNo = view.findViewById(R.id.txt_style_no);
        txtColor = view.findViewById(R.id.txt_color);
        txtBD = view.findViewById(R.id.txt_size);
        txtBal = view.findViewById(R.id.txt_bal);
        imgLogo = view.findViewById(R.id.img_logo);
        imgRight = view.findViewById(R.id.img_right);

        // Vertical list; its auto-scroll reports both scroll progress and reaching the bottom
        // through the callbacks below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstMain.setLayoutManager(linearLayoutManager);

        headerLeft = view.findViewById(R.id.txt_header_left);
        headerMain = view.findViewById(R.id.txt_header_main);
        headerRight = view.findViewById(R.id.txt_header_right);

        headerLeft.setText(myApplication.getFtyName());
        // On reaching the bottom, waits 5 s and then posts message 100, which reloads the data and
        // so restarts the top-wait-scroll cycle.
        lstMain.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                if(timerScroll1 != null)
                    timerScroll1.cancel();

                timerScroll1 = new Timer();
                timerScroll1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(100);
                    }
                },5000);

            }
        });

        // Each scroll step refreshes actTime1, so the clock tick sees the list as active and does
        // not switch pages yet.
        lstMain.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                actTime1 = System.currentTimeMillis();
            }
        });


        return view;
    }

    private void query()
    {
        bindMain();
    }

    /**
     * Loads the whole board through the socket request "sp_ad_mac;14" keyed by this device's MAC
     * address, then builds all nested adapters and rebinds the list.
     */
    private void bindMain()
    {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_mac;14");
        serialObject.addArg("@mac_no", myApplication.getMacAddress());

        // The callback fills the header, then walks four recordsets in step: main rows, per-row
        // sizes, per-row colors, and a flat list of quantity cells.
        myApplication.sendSocketObject2(serialObject, getActivity(), new HttpRepone(){
            @Override
            public void HttpRepone(JsonHelper result){
                int i, m, n, k;

                headerMain.setText(result.getString("@title_main").toString());
                headerLeft.setText(result.getString("@title_left").toString());
                // Logo URL uses size=3, while row sketches below request the image without a size
                // argument.
                imgLogo.setImageURL(MyApplication.httpServer +
                        "GetFileSketch2?size=3&sketch_id=" + result.getString("@logo_sketch_id").toString() +
                        "&db_name=" + myApplication.getmDBName());

                dataMain = result.getRecordset(0);

                // Recordsets 1 to 3 are linked to dataMain only by row_id order, not by lookup, so
                // the server must return them sorted the same way.
                List<Map<String,Object>> colorData = result.getRecordset(1);
                List<Map<String,Object>> sizeData = result.getRecordset(2);
                List<Map<String,Object>> finishData = result.getRecordset(3);

                List<Map<String,Object>> tmpData;
                int qtyIndex;
                // sizeData, colorData and finishData are ordered by row_id and walked in step with dataMain
                for(i=0, m=0, n=0, qtyIndex=0; i<dataMain.size(); i++) {
                    // Cursors n, m and qtyIndex persist across main rows, so each inner loop
                    // resumes where the previous row stopped. It ends at the first row_id that
                    // differs.
                    tmpData = new ArrayList<>();
                    // Collects the consecutive size records for this row; a row whose row_id has
                    // no matching size record gets an empty size list.
                    for(; n<sizeData.size() && dataMain.get(i).get("row_id").toString().equals(sizeData.get(n).get("row_id").toString()); n++) {
                        Map<String, Object> mm = new HashMap<>();
                        mm.put("size", sizeData.get(n).get("size").toString());
                        tmpData.add(mm);
                    }

                    // The adapters need an activity context. When the fragment is detached, the
                    // color and quantity walk is skipped for this row and its cursors do not
                    // advance.
                    if(getActivity() != null) {
                        dataMain.get(i).put("sizeAdap", new SizeAdapter(getActivity(), tmpData, Integer.valueOf(dataMain.get(i).get("size_count").toString())));


                        tmpData = new ArrayList<>();
                        // Example: a row with size_count 3 and two colors takes two color records
                        // and 3 finish records for each, advancing qtyIndex by 6.
                        for (; m < colorData.size() && dataMain.get(i).get("row_id").toString().equals(colorData.get(m).get("row_id").toString()); m++) {
                            Map<String, Object> mm = new HashMap<>();
                            mm.put("ref_no", colorData.get(m).get("ref_no").toString());
                            mm.put("color", colorData.get(m).get("color").toString());
                            List<Map<String, Object>> tmpData2 = new ArrayList<>();
                            // Takes exactly size_count quantity cells per color from finishData in
                            // order. This lines the cells up with the size header, which uses the
                            // same count for its cell widths.
                            for (k = 0; k < Integer.valueOf(dataMain.get(i).get("size_count").toString()); k++) {
                                Map<String, Object> mmmm = new HashMap<>();
                                // String.valueOf keeps a null qty or finish value as the text
                                // "null" instead of throwing, unlike the toString calls used
                                // elsewhere.
                                mmmm.put("qty", String.valueOf(finishData.get(qtyIndex).get("qty")));
                                mmmm.put("finish", String.valueOf(finishData.get(qtyIndex).get("finish")));
                                tmpData2.add(mmmm);
                                qtyIndex++;
                            }

                            // Each color keeps its own quantity adapter, stored in the map so
                            // ColorAdapter can attach it when that color row is bound.
                            mm.put("qtys", new qtyAdapter(getActivity(), tmpData2, Integer.valueOf(dataMain.get(i).get("size_count").toString())));
                            tmpData.add(mm);
                        }

                        dataMain.get(i).put("colorAdap", new ColorAdapter(getActivity(), tmpData));
                    }
                }

                // A fresh MainAdapter is built on every reload and kept in adpMain, which
                // onBindViewHolder reads its rows through.
                if(getActivity() != null) {
                    adpMain = new MainAdapter(getActivity(), dataMain);

                    lstMain.setAdapter(adpMain);
                    adpMain.notifyDataSetChanged(); //不加這一行不能刷新

                    // Message 101 resets the list to the top and begins the 5-second wait before
                    // scrolling.
                    uiHandler.sendEmptyMessage(101);
                }

            }

        });

    }

    /**
     * Runs on the main thread and sequences the display loop: 101 after data arrives, 102 to start
     * scrolling, 100 to reload after the bottom is reached.
     */
    private final Handler uiHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // Messages already queued before onStop would otherwise restart scrolling or reload
            // while the fragment is hidden.
            if(mStopped)
                return;
            if(msg.what == 100) {
                lstMain.stop(); //先停止滑动，再重新加载数据
                // Counting this reload ends the "still scrolling" condition in the clock tick, so
                // the page can switch once the other time window has also passed.
                counter1 += 1;
                bindMain();
            }
            else if(msg.what == 101){
                // Stops any running scroll before jumping to position 0, then cancels the pending
                // bottom timer so only one delay stays active.
                lstMain.stop();
                lstMain.scrollToPosition(0);
                if(timerScroll1 != null)
                    timerScroll1.cancel();

                timerScroll1 = new Timer();
                timerScroll1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(102);
                    }
                },5000);
            }
            else if(msg.what == 102){
                // Starts the auto-scroll that later fires the scroll and bottom callbacks
                // registered in onCreateView.
                lstMain.start(1, 20);
            }
        }
    };

    /**
     * Receives the formatted time from the Timer thread and writes it to the header on the main
     * thread, prefixed with the date from the same Calendar.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String d = (String)msg.obj;
            synchronized (mCalendar) {
                // Calendar.MONTH counts from 0, so adding 1 gives the calendar month: March is 2
                // and shows as 3.
                String month = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                String day = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                String dayOfWeek = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
                // Header reads month, day, a line break, then the HH:mm:ss string carried in
                // msg.obj.
                headerRight.setText(month + "月" + day + "日\n" + d);
            }
        };
    };


    /**
     * Restarts the one-second tick with no initial delay. Cancelling any earlier timer first keeps
     * only one clock running after repeated onStart calls.
     */
    private void setTimer(){
        if(timerClock != null)
            timerClock.cancel();

        timerClock = new Timer();
        timerClock.schedule(new TimerTask() {
            @Override
            public void run() {
                // The clock advances mCalendar by one second per tick instead of reading the
                // system time. It starts from the Calendar taken in onCreateView or reset in
                // onStart and can drift with timer delays. Rollover example: at 23:59:59 the
                // seconds reach 60 and become 0, the minutes reach 60 and become 0, and the hour
                // reaches 24 and becomes 0. The day is then added, giving 00:00:00 of the next
                // date.
                final String strTime;
                synchronized (mCalendar) {
                    int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int mi = mCalendar.get(Calendar.MINUTE);
                    // Only the second is incremented and carried by hand. Setting the fields back
                    // below keeps the Calendar in step with the displayed text.
                    int sec = mCalendar.get(Calendar.SECOND) + 1;
                    if (sec == 60) {
                        mi += 1;
                        sec = 0;
                    }
                    if (mi == 60) {
                        hour += 1;
                        mi = 0;
                    }
                    if (hour == 24) {
                        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        hour = 0;
                    }
                    strTime = String.format("%02d:%02d:%02d", hour, mi, sec);
                    mCalendar.set(Calendar.SECOND, sec);
                    mCalendar.set(Calendar.MINUTE, mi);
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                }

                // The tick runs on a Timer thread, so the text goes to mHandler instead of
                // touching the view here.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = strTime;
                mHandler.sendMessage(msg);

                // The page stays while either window is open: no reload counted and a scroll
                // within the last 10 s, or counter2 at 0 and actTime2 within 10 s. Example: after
                // one reload sets counter1 to 1 and actTime2 is 12 s old, the next tick takes the
                // else branch and switches the page.
                if((counter1<=0 && System.currentTimeMillis() <= actTime1 + 1000 * 10) ||
                        (counter2<=0 && System.currentTimeMillis() <= actTime2 + 1000 * 10))
                {
                    // Within this branch, actTime1 more than 60 s old is possible only when the
                    // counter2 and actTime2 clause holds; the board is then reloaded from this
                    // timer thread.
                    if(System.currentTimeMillis() > actTime1 + 1000 * 60){
                        bindMain();
                    }
                }
                else if(isAdded()) {
                    // Resets both counters and timestamps so the page starts its windows afresh if
                    // it is shown again. The isAdded check avoids calling getActivity after
                    // detaching.
                    counter1 = 0;
                    counter2 = 0;
                    actTime1 = System.currentTimeMillis();
                    actTime2 = System.currentTimeMillis();
                    ((TvMain) getActivity()).nextPage(); //时间到了，切换到下一页
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each time the fragment becomes visible, it restarts the windows, resyncs the clock with
     * system time, reloads and starts ticking. counter2 is not reset here.
     */
    @Override
    public void onStart() {
        super.onStart();
        actTime1 = System.currentTimeMillis();
        actTime2 = System.currentTimeMillis();
        counter1 = 0;
        mStopped = false;
        // The lock matters because a tick may still be running from before onStop and writing the
        // same Calendar.
        synchronized (mCalendar) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        // Data is requested before the clock starts, so the first page-switch check already sees
        // fresh actTime values.
        query();
        setTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set before stopping the list and timers, so messages they have already
        // posted are dropped.
        mStopped = true;
        lstMain.stop();

        // Timer.cancel drops pending tasks, so no page switch or reload is triggered while stopped;
        // a task already running may still finish. onStart rebuilds the data and the clock.
        if(timerClock != null)
            timerClock.cancel();

        if(timerScroll1 != null)
            timerScroll1.cancel();

        if(timerScroll2 != null)
            timerScroll2.cancel();

    }

    /**
     * Binds one row per dataMain entry. Each row sizes its columns from the header views and
     * attaches that row's prebuilt size and color adapters.
     */
    private class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;

        public MainAdapter(Context context, List<Map<String, Object>> mdatas)
        {
            inflater = LayoutInflater.from(context);
            datas = mdatas;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params used for widths come from the
            // inflated layout rather than the list.
            View view = inflater.inflate(R.layout.tv_fg_7_01, null);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            private TextView txtBal;
            private LinearLayout layBD;
            private TextView txtLineName;
            private TextView txtReqDate;
            View laySketch;
            MyImageView imgSketch;
            View layStyleNo;
            private TextView txtColor;
            private LinearLayout layBal;

            private RecyclerView lstSize;
            private RecyclerView lstColor;
            private TextView txtFtyNo, txtRefNo;
            private TextView txtProcedure, txtRemark;
            private TextView txtTargetQty, txtTargetBal;

            public MyViewHolder(View view)
            {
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
                txtProcedure = view.findViewById(R.id.txt_procedure_name);
                txtRemark = view.findViewById(R.id.txt_remark);
                txtTargetQty = view.findViewById(R.id.txt_target_qty);
                txtTargetBal = view.findViewById(R.id.txt_target_bal);
                imgSketch = view.findViewById(R.id.img_sketch);

            }

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Copies each header column's measured width into the row so the columns line up. This
            // relies on the header already being laid out by bind time.
            holder.txtLineName.getLayoutParams().width = txtLine.getMeasuredWidth();
            holder.txtReqDate.getLayoutParams().width = txtReqDate.getMeasuredWidth();
            holder.laySketch.getLayoutParams().width = txtSketch.getMeasuredWidth();
            holder.imgSketch.getLayoutParams().width = txtSketch.getMeasuredWidth();
            // Sketch height is 1.2 times the column width; a 100 px column gives a 120 px tall
            // image.
            holder.imgSketch.getLayoutParams().height = (int)(txtSketch.getMeasuredWidth() * 1.2);
            holder.layStyleNo.getLayoutParams().width = txtStyleNo.getMeasuredWidth();
            holder.txtColor.getLayoutParams().width = txtColor.getMeasuredWidth();
            holder.layBal.getLayoutParams().width = txtBal.getMeasuredWidth();
            // The size-and-quantity block spans the color and size header columns together, for
            // example 150 + 600 = 750 px.
            holder.layBD.getLayoutParams().width = txtColor.getMeasuredWidth() + txtBD.getMeasuredWidth();

            holder.txtLineName.setText(adpMain.datas.get(position).get("line_name").toString());
            holder.txtReqDate.setText(adpMain.datas.get(position).get("req_date").toString());
            holder.txtFtyNo.setText(adpMain.datas.get(position).get("fty_no").toString());
            holder.txtRefNo.setText(adpMain.datas.get(position).get("ref_no").toString());
            holder.txtProcedure.setText(adpMain.datas.get(position).get("procedure_name").toString());
            holder.txtRemark.setText(adpMain.datas.get(position).get("remark").toString());
            holder.txtTargetQty.setText(adpMain.datas.get(position).get("target_qty").toString());
            holder.txtTargetBal.setText(adpMain.datas.get(position).get("target_bal").toString());

            // Only the exact value "red" paints the date red; any other value, or no value, leaves
            // it white.
            if("red".equals(adpMain.datas.get(position).get("req_date_color"))){
                holder.txtReqDate.setTextColor(Color.RED);
            }
            else{
                holder.txtReqDate.setTextColor(Color.WHITE);
            }

            holder.imgSketch.setImageURL(MyApplication.httpServer +
                    "GetFileSketch2?sketch_id=" + adpMain.datas.get(position).get("sketch_id").toString() +
                    "&db_name=" + myApplication.getmDBName());
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.lstSize.setLayoutManager(linearLayoutManager1);
            // Attaches the adapter built in bindMain, so rebinding reuses it instead of rebuilding
            // size cells.
            holder.lstSize.setAdapter((SizeAdapter)datas.get(position).get("sizeAdap"));

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            holder.lstColor.setLayoutManager(linearLayoutManager2);
            holder.lstColor.setAdapter((ColorAdapter)datas.get(position).get("colorAdap"));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

    }

    /**
     * Lays out the size labels of one row horizontally, giving each an equal share of the size
     * header width.
     */
    private class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;
        /**
         * Number of size columns from the row's size_count. It divides the header width for each
         * cell, and bindMain uses it as the quantity count per color.
         */
        private int sizeCount;

        public SizeAdapter(Context context, List<Map<String, Object>> mdatas, Integer mSizeCount)
        {
            inflater = LayoutInflater.from(context);
            System.out.println(String.valueOf(mSizeCount));
            datas =  mdatas;
            sizeCount = mSizeCount;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.tv_fg_7_02, null);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            private TextView txtSzie;

            public MyViewHolder(View view)
            {
                super(view);
                txtSzie = view.findViewById(R.id.txt_size);
            }

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Example: a 600 px size header with sizeCount 4 gives 150 px cells. Integer division
            // drops any remainder.
            holder.txtSzie.getLayoutParams().width = txtBD.getMeasuredWidth()/sizeCount;
            holder.txtSzie.setText(datas.get(position).get("size").toString());
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

    }

    /**
     * Shows one color's quantities, one cell per size, with widths matching SizeAdapter so
     * quantities sit under their sizes.
     */
    private class qtyAdapter extends RecyclerView.Adapter<qtyAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;
        private int sizeCount;

        public qtyAdapter(Context context, List<Map<String, Object>> mdatas, int mSizeCount)
        {
            inflater = LayoutInflater.from(context);
            datas = mdatas;
            sizeCount = mSizeCount;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.tv_fg_7_04, null);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            private TextView txtQty1, txtQty2;

            public MyViewHolder(View view)
            {
                super(view);
                txtQty1 = view.findViewById(R.id.txt_qty1);
                txtQty2 = view.findViewById(R.id.txt_qty2);
                // Width is fixed once when the holder is created. This works because every cell in
                // one adapter shares the same sizeCount.
                txtQty1.getLayoutParams().width = txtBD.getMeasuredWidth() / sizeCount;
                txtQty2.getLayoutParams().width = txtBD.getMeasuredWidth() / sizeCount;
            }

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.txtQty1.setText(datas.get(position).get("qty").toString());
            // A finish value of exactly "1" shows the quantity white; anything else, including the
            // text "null", shows it red.
            if("1".equals(datas.get(position).get("finish").toString())){
                holder.txtQty1.setTextColor(Color.WHITE);
            }
            else{
                holder.txtQty1.setTextColor(Color.RED);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

    }

    /**
     * Lists the colors of one row, each with a label column and its own horizontal quantity list.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;

        public ColorAdapter(Context context, List<Map<String, Object>> mdatas)
        {
            inflater = LayoutInflater.from(context);
            datas = mdatas;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.tv_fg_7_03, null);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            private TextView txtColor;
            private RecyclerView lstQty;

            public MyViewHolder(View view)
            {
                super(view);
                txtColor = view.findViewById(R.id.txt_color);
                lstQty = view.findViewById(R.id.lst_qty);
            }

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Widths match the color header and the size header, so quantity cells line up under
            // the size labels.
            holder.txtColor.getLayoutParams().width = txtColor.getMeasuredWidth();
            holder.lstQty.getLayoutParams().width = txtBD.getMeasuredWidth();
            holder.txtColor.setText(datas.get(position).get("color").toString());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.lstQty.setLayoutManager(linearLayoutManager);
            // Reuses the quantity adapter stored under "qtys" in bindMain for this color.
            holder.lstQty.setAdapter((qtyAdapter)datas.get(position).get("qtys"));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    class Char1Adapter extends RecyclerView.Adapter<Char1Adapter.ViewHolder> {

        /**
         * Caller fills this list directly; each map needs bar1_value and bar2_value parseable as
         * floats, plus month and percent.
         */
        public List<Map<String,Object>> data = new ArrayList<>();

        private LayoutInflater mInflater;

        public Char1Adapter(Context context){
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public Char1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_5_char_1, parent, false);
            Char1Adapter.ViewHolder holder = new Char1Adapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(Char1Adapter.ViewHolder viewHolder, int i) {
            // Float.valueOf throws NumberFormatException if either bar value is not numeric text.
            viewHolder.txtBar.setBar1(Color.BLUE, Float.valueOf(data.get(i).get("bar1_value").toString()));
            viewHolder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(i).get("bar2_value").toString()));
            viewHolder.txtCaption.setText(data.get(i).get("month").toString());
            viewHolder.txtInputQty.setText(data.get(i).get("percent").toString());
        }

        /**
         * Puts a line break between characters so text reads vertically: "ABC" becomes "A", "B",
         * "C" on three lines. Empty input returns an empty string.
         */
        private String split(String inString){
            String outString = "";
            if(!"".equals(inString)) {
                char[] ch = inString.toCharArray();
                for(int i =0;i<ch.length-1;i++){
                    outString += ch[i] + "\n";
                }
                // Appends the last character without a trailing break, so the output has one fewer
                // line break than characters.
                outString += ch[ch.length-1];
            }
            return  outString;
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
                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                txtInputQty = (TextView) view.findViewById(R.id.txt_input_qty);
                txtBar = view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    class Char2Adapter extends RecyclerView.Adapter<Char2Adapter.ViewHolder> {

        /**
         * Same data contract as Char1Adapter; rows need bar1_value, bar2_value, month and percent.
         */
        public List<Map<String,Object>> data = new ArrayList<>();

        private LayoutInflater mInflater;

        public Char2Adapter(Context context){
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public Char2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_5_char_1, parent, false);
            Char2Adapter.ViewHolder holder = new Char2Adapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(Char2Adapter.ViewHolder viewHolder, int i) {
            // Unlike Char1Adapter, both bars are drawn in red here.
            viewHolder.txtBar.setBar1(Color.RED, Float.valueOf(data.get(i).get("bar1_value").toString()));
            viewHolder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(i).get("bar2_value").toString()));
            viewHolder.txtCaption.setText(data.get(i).get("month").toString());
            viewHolder.txtInputQty.setText(data.get(i).get("percent").toString());
        }

        /**
         * Same vertical splitting as in Char1Adapter: one character per line, no trailing break.
         */
        private String split(String inString){
            String outString = "";
            if(!"".equals(inString)) {
                char[] ch = inString.toCharArray();
                for(int i =0;i<ch.length-1;i++){
                    outString += ch[i] + "\n";
                }
                outString += ch[ch.length-1];
            }
            return  outString;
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
                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                txtInputQty = (TextView) view.findViewById(R.id.txt_input_qty);
                txtBar = view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

}
