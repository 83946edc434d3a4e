/*
 * Runs a TV display page that sends four result-set requests through the application's socket
 * channel and shows the replies in two vertically auto-scrolling tables and two horizontal
 * bar-chart lists, under a header clock. onStart resets the counters and idle times, fires all
 * four requests through query(), and starts a one-second timer. The first table's reply also sets
 * a shared Calendar from its "@now" field; the timer then advances that Calendar each second and
 * hands the time text to mHandler to redraw the header. Bottom-of-list callbacks and reply
 * callbacks pass message codes through uiHandler to pause, reload, rewind and restart each table.
 * The timer asks the hosting TvMain for the next page once each table has either been reloaded
 * from its bottom or stayed idle for 10 seconds.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyProcessBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TvFg5 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * lstMain1 and lstMain2 are the scrolling tables driven by uiHandler; lstChart1 and lstChart2
     * are started once per chart reply and are not stopped by this class.
     */
    private AutoScrollRecyleView lstMain1;
    private AutoScrollRecyleView lstMain2;
    private AutoScrollRecyleView lstChart1;
    private AutoScrollRecyleView lstChart2;
    /**
     * headerLeft shows the factory name, and headerRight shows the date and the clock that
     * mHandler builds from mCalendar.
     */
    TextView headerLeft, headerMain, headerRight;

    private BaseAdapter adpMain1, adpMain2;
    private Char1Adapter char1Adapter;
    private Char2Adapter char2Adapter;

    private MyApplication myApplication;

    private String mParam1;
    private String mParam2;

    public static TvFg5 newInstance(String param1, String param2) {
        TvFg5 fragment = new TvFg5();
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
        View v1 = inflater.inflate(R.layout.tv_fg_5, container, false);
        // mCalendar is created here, before any request or timer can use it. bindMain1, the clock
        // timer and mHandler all synchronize on this one object, so replacing it would leave them
        // holding different locks.
        mCalendar = Calendar.getInstance();
        myApplication = (MyApplication) getActivity().getApplication();

        lstMain1 = (AutoScrollRecyleView) v1.findViewById(R.id.lst_main1);
        lstMain2 = (AutoScrollRecyleView) v1.findViewById(R.id.lst_main2);
        lstChart1 = (AutoScrollRecyleView) v1.findViewById(R.id.lst_chart1);
        lstChart2 = (AutoScrollRecyleView) v1.findViewById(R.id.lst_chart2);

        headerLeft = (TextView) v1.findViewById(R.id.txt_header_left);
        headerMain = (TextView) v1.findViewById(R.id.txt_header_main);
        headerRight = (TextView) v1.findViewById(R.id.txt_header_right);
        headerLeft.setText(myApplication.getFtyName());

        // When lstMain1 reaches its bottom, this waits 5 s and then posts 100, which stops the
        // table and reloads it. Any pending delay is cancelled first, so only one delay is queued
        // per table.
        lstMain1.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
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

        // Each scroll step refreshes actTime1, the idle time that the page timer compares with its
        // 10 s and 60 s limits.
        lstMain1.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                actTime1 = System.currentTimeMillis();
            }
        });

        lstMain2.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                if (timerScroll2 != null) {
                    timerScroll2.cancel();
                }
                timerScroll2 = new Timer();
                timerScroll2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(200);
                    }
                }, 5000);
            }
        });

        lstMain2.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                actTime2 = System.currentTimeMillis();
            }
        });

        // Rows are filled later by loadData in bindMain1. Both listeners and the bind callback
        // here leave clicks and binding with no extra behaviour.
        adpMain1 = new BaseAdapter(getActivity(), R.layout.tv_fg_5_row, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        });
        lstMain1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        lstMain1.setAdapter(adpMain1);

        adpMain2 = new BaseAdapter(getActivity(), R.layout.hs_purchase_row, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        });
        lstMain2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        lstMain2.setAdapter(adpMain2);

        // Both chart lists scroll horizontally, one bar cell per record.
        lstChart1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        char1Adapter = new Char1Adapter(getActivity());
        lstChart1.setAdapter(char1Adapter);

        lstChart2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        char2Adapter = new Char2Adapter(getActivity());
        lstChart2.setAdapter(char2Adapter);

        return v1;
    }

    /**
     * All four requests are sent at once, and each reply is handled in its own callback in
     * whatever order it arrives.
     */
    private void query() {
        bindMain1();
        bindMain2();
        bindMain3();
        bindMain4();
    }

    private Calendar mCalendar;

    /**
     * Requests the first table. The reply also supplies the server time used by the header clock.
     */
    private void bindMain1() {
        SerialObject req = new SerialObject("rs");
        req.addArg("@sp_name", "sp_hs_wh;1");
        myApplication.sendSocketObject2(req, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // A reply can arrive after the fragment has left its activity, and this check
                // drops it before it touches any view.
                if (getActivity() == null) {
                    return;
                }
                // An empty "@col_field" leaves the table and the clock as they were and posts no
                // 101, so this reply does not restart lstMain1's scroll.
                if ("".equals(jsonHelper.getString("@col_field"))) {
                    return;
                }
                // "@now" is cut at fixed offsets 0–4, 5–7, 8–10, 11–13, 14–16 and 17 to the end,
                // which matches a "yyyy-MM-dd HH:mm:ss" shape. A shorter or non-numeric value
                // throws. One is subtracted from the month because Calendar months start at 0.
                int year = Integer.valueOf(jsonHelper.getString("@now").substring(0, 4));
                int month = Integer.valueOf(jsonHelper.getString("@now").substring(5, 7)) - 1;
                int day = Integer.valueOf(jsonHelper.getString("@now").substring(8, 10));
                int hour = Integer.valueOf(jsonHelper.getString("@now").substring(11, 13));
                int minute = Integer.valueOf(jsonHelper.getString("@now").substring(14, 16));
                int second = Integer.valueOf(jsonHelper.getString("@now").substring(17));

                // The clock timer reads and rewrites these fields on its own thread, so setting
                // them is done under the same lock.
                synchronized (mCalendar) {
                    mCalendar.set(year, month, day, hour, minute, second);
                }

                adpMain1.loadData(jsonHelper, R.id.lay_column1, Color.parseColor("#FF00DDFF"), Color.BLACK);
                adpMain1.notifyDataSetChanged();
                // Code 101 stops lstMain1, rewinds it to row 0 and restarts its scrolling 5 s
                // later.
                uiHandler.sendEmptyMessage(101);
            }
        }, true);
    }

    private void bindMain2() {
        SerialObject req = new SerialObject("rs");
        req.addArg("@sp_name", "sp_hs_wh;2");
        myApplication.sendSocketObject2(req, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if (getActivity() == null) {
                    return;
                }
                if ("".equals(jsonHelper.getString("@col_field"))) {
                    return;
                }
                adpMain2.loadData(jsonHelper, R.id.lay_column2, Color.parseColor("#FF00DDFF"), Color.BLACK);
                adpMain2.notifyDataSetChanged();
                uiHandler.sendEmptyMessage(201);
            }
        }, true);
    }

    private void bindMain3() {
        SerialObject req = new SerialObject("rs");
        req.addArg("@sp_name", "sp_hs_wh;3");
        myApplication.sendSocketObject2(req, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if (getActivity() == null) {
                    return;
                }
                // The adapter keeps the returned list itself rather than a copy.
                char1Adapter.data = jsonHelper.getRecord();
                char1Adapter.notifyDataSetChanged();
                lstChart1.start(10, 2);
            }
        }, true);
    }

    private void bindMain4() {
        SerialObject req = new SerialObject("rs");
        req.addArg("@sp_name", "sp_hs_wh;4");
        myApplication.sendSocketObject2(req, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if (getActivity() == null) {
                    return;
                }
                char2Adapter.data = jsonHelper.getRecord();
                char2Adapter.notifyDataSetChanged();
                lstChart2.start(10, 2);
            }
        }, true);
    }

    /**
     * timerScroll1 and timerScroll2 each hold the pending 5 s delay for one table. The same field
     * serves both the bottom-reached delay and the restart delay, so starting one cancels the
     * other.
     */
    private Timer timerClock;
    private Timer timerScroll1, timerScroll2;
    private long actTime1, actTime2;
    /**
     * Each counter counts reloads triggered by reaching the bottom (codes 100 and 200) since the
     * last reset. The page timer treats any value above 0 as "this table has been shown through".
     */
    private long counter1 = 0, counter2 = 0;
    private boolean mStopped;
    /**
     * The message codes are: 100/200 bottom reached, so stop and reload; 101/201 data loaded, so
     * stop, rewind and schedule 102/202; 102/202 restart scrolling with start(1, 4). The timers
     * post from their own threads, and this handler moves the work onto the thread whose Looper it
     * was created on.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // mStopped drops messages that a timer posts after onStop has cleared the queue.
            if (mStopped) {
                return;
            }
            if (msg.what == 100) {
                lstMain1.stop();
                // The counter goes up before the reload request, so the page timer counts a full
                // pass even while the reply is still pending.
                counter1++;
                bindMain1();
            } else if (msg.what == 101) {
                lstMain1.stop();
                lstMain1.scrollToPosition(0);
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
                lstMain1.start(1, 4);
            } else if (msg.what == 200) {
                lstMain2.stop();
                counter2++;
                bindMain2();
            } else if (msg.what == 201) {
                lstMain2.stop();
                lstMain2.scrollToPosition(0);
                if (timerScroll2 != null) {
                    timerScroll2.cancel();
                }
                timerScroll2 = new Timer();
                timerScroll2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(202);
                    }
                }, 5000);
            } else if (msg.what == 202) {
                lstMain2.start(1, 4);
            }
        }
    };

    private void setTimer() {
        if (timerClock != null) {
            timerClock.cancel();
        }
        timerClock = new Timer();
        timerClock.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (mCalendar) {
                    int h = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int m = mCalendar.get(Calendar.MINUTE);
                    // The carry is done manually. For example, 23:59:59 gives s = 60, so s = 0 and
                    // m = 60; that gives m = 0 and h = 24; that gives h = 0 and moves the day
                    // forward one, which shows 00:00:00.
                    int s = mCalendar.get(Calendar.SECOND) + 1;

                    if (s == 60) {
                        m++;
                        s = 0;
                    }

                    if (m == 60) {
                        h++;
                        m = 0;
                    }

                    if (h == 24) {
                        // The day is moved forward with add, so Calendar handles month and year
                        // ends. The time fields are then written explicitly below.
                        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        h = 0;
                    }

                    String h01 = String.format("%02d:%02d:%02d", h, m, s);

                    mCalendar.set(Calendar.SECOND, s);
                    mCalendar.set(Calendar.MINUTE, m);
                    mCalendar.set(Calendar.HOUR_OF_DAY, h);

                    // The timer thread may not touch views, so the formatted time goes to
                    // mHandler.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = h01;
                    mHandler.sendMessage(msg);
                }

                // move on once both lists have been refreshed or idle for more than 10 seconds
                if ((counter1 > 0 || System.currentTimeMillis() > actTime1 + 10000)
                        && (counter2 > 0 || System.currentTimeMillis() > actTime2 + 10000)
                        ) {

                    // isAdded guards getActivity, and the cast requires the host to be a TvMain.
                    // Resetting the counters and idle times before nextPage gives the next visit
                    // to this page a fresh start.
                    if (isAdded()) {
                        counter1 = 0;
                        counter2 = 0;
                        actTime1 = System.currentTimeMillis();
                        actTime2 = System.currentTimeMillis();
                        ((TvMain) getActivity()).nextPage();
                    }
                } else {
                    // This branch runs only when at least one table has no reload and has scrolled
                    // within 10 s. For example, if table 1 has been idle 70 s and table 2 scrolled
                    // 3 s ago with counter2 = 0, table 1 is requested again. The return handles at
                    // most one table per tick.
                    if (System.currentTimeMillis() > actTime1 + 60000) {
                        bindMain1();
                        return;
                    }
                    if (System.currentTimeMillis() > actTime2 + 60000) {
                        bindMain2();
                        return;
                    }
                }

            }
        }, 0, 1000);
    }

    /**
     * Runs on the handler's thread and builds the text as "M月D日" followed by a line break and the
     * time. One is added to the month because Calendar months start at 0, and the date fields are
     * read under the shared lock because the timer writes them.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String time = (String) msg.obj;
            String month, day, week;
            synchronized (mCalendar) {
                month = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                day = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                week = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }
            headerRight.setText(month + "月" + day + "日\n" + time);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resetting the state before query and setTimer gives the page-switch check a zero start.
     * TvMain also calls this directly when the rotation lands on the same page again, which reruns
     * both.
     */
    @Override
    public void onStart() {
        super.onStart();
        mStopped = false;
        actTime1 = System.currentTimeMillis();
        actTime2 = System.currentTimeMillis();
        counter1 = 0;
        counter2 = 0;
        query();
        setTimer();
    }

    @Override
    public void onStop() {
        // Both scrolling lists and every timer stop here, so nothing posts to the handlers while
        // the page is stopped. onStart recreates the clock timer.
        super.onStop();
        // The flag is set before the queue is cleared, so a message a timer posts in between is
        // still ignored. removeCallbacksAndMessages(null) removes every pending 100–202 code.
        mStopped = true;
        uiHandler.removeCallbacksAndMessages(null);
        lstMain1.stop();
        lstMain2.stop();

        if (timerClock != null) {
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
     * Draws one bar cell per record from bindMain4, with both bars red. "bar1_value" and
     * "bar2_value" are parsed as floats from toString, "month" becomes the caption and "percent"
     * the quantity text. A missing key or a non-numeric value throws while binding.
     */
    class Char2Adapter extends RecyclerView.Adapter<Char2Adapter.ViewHolder> {

        /**
         * bindMain4 replaces this list directly and then calls notifyDataSetChanged.
         */
        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public Char2Adapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_5_char_1, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final Char2Adapter.ViewHolder holder, final int position) {
            holder.txtBar.setBar1(Color.RED, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtCaption.setText(data.get(position).get("month").toString());
            holder.txtInputQty.setText(data.get(position).get("percent").toString());
        }

        /**
         * For a non-empty string, puts a line break between every pair of characters, so "ABC"
         * gives "A\nB\nC"; an empty string gives "".
         */
        private String split(String s) {
            String ret = "";
            if (!"".equals(s)) {
                char[] ss = s.toCharArray();
                for (int i = 0; i < ss.length - 1; i++) {
                    ret += ss[i] + "\n";
                }
                ret += ss[ss.length - 1];
            }
            return ret;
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
                txtBar = (MyProcessBar) view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }


    /**
     * Does the same as Char2Adapter for bindMain3's records, except that the first bar is blue.
     * Both adapters inflate the same cell layout.
     */
    class Char1Adapter extends RecyclerView.Adapter<Char1Adapter.ViewHolder> {

        public List<Map<String, Object>> data = new ArrayList<>();
        private LayoutInflater mInflater;

        public Char1Adapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_5_char_1, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final Char1Adapter.ViewHolder holder, final int position) {
            holder.txtBar.setBar1(Color.BLUE, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(Color.RED, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtCaption.setText(data.get(position).get("month").toString());
            holder.txtInputQty.setText(data.get(position).get("percent").toString());
        }

        private String split(String s) {
            String ret = "";
            if (!"".equals(s)) {
                char[] ss = s.toCharArray();
                for (int i = 0; i < ss.length - 1; i++) {
                    ret += ss[i] + "\n";
                }
                ret += ss[ss.length - 1];
            }
            return ret;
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
                txtBar = (MyProcessBar) view.findViewById(R.id.txt_bar);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }


}
