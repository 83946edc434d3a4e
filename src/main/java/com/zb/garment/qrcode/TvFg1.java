/*
 * Runs a TV dashboard page with two auto-scrolling tables, two horizontal bar-chart lists and a
 * header clock, all filled from four socket queries. onStart resets the per-table counters and
 * activity times, runs every query, then starts a one-second clock timer; onStop sets mStopped and
 * cancels the timers. Each table loops: load, jump to top, wait five seconds, scroll, then reload
 * five seconds after reaching the bottom, driven by uiHandler codes 100–102 for table one and
 * 200–202 for table two. The clock ticks a Calendar seeded from the server time of the first
 * query, and asks the host activity for the next page once both tables have finished a pass or
 * gone idle.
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
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.MyProcessBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Must be hosted by TvMain, because the clock timer casts getActivity() to it when paging.
 */
public class TvFg1 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MyApplication myApplication;
    private String mParam1;
    private String mParam2;
    /**
     * Stays empty when the argument bundle lacks "logo_sketch_id", and an empty value means no
     * logo is loaded.
     */
    private String mLogoSketchID;
    private BaseAdapter adpMain1;
    private BaseAdapter adpMain2;

    private Char1Adapter char1Adapter;
    private Char2Adapter char2Adapter;

    private AutoScrollRecyleView lstMain1, lstMain2, lstChart1, lstChart2;
    private MyImageView imgLogo;
    TextView headerLeft, headerMain, headerRight;

    private Calendar mCalendar;
    private Timer timerClock;
    private Timer timerScroll1;
    private Timer timerScroll2;
    /**
     * Counts reloads of table one since the last page change; a value above zero means the table
     * has reached its bottom and reloaded at least once.
     */
    private long counter1 = 0;
    private long counter2 = 0;
    /**
     * Time in milliseconds of the last scroll movement of each table, or of the last reset in
     * onStart or paging; the clock timer measures idleness from these.
     */
    private long actTime1, actTime2;
    /**
     * Set in onStop so that messages already posted, or posted later by timer tasks that were
     * mid-run, are ignored once the page is not visible.
     */
    private boolean mStopped;

    /**
     * Runs list actions on the main thread because every delayed step is fired from Timer threads.
     * For each table, x00 reloads after the bottom is reached, x01 rewinds to the top after new
     * data and schedules x02, and x02 starts scrolling.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mStopped) {
                return;
            }
            // Posted five seconds after the bottom was reached, so incrementing counter1 here
            // marks that table one has shown all its rows.
            if (msg.what == 100) {
                lstMain1.stop();
                counter1++;
                bindMain1();
                return;
            }
            if (msg.what == 101) {
                lstMain1.stop();
                lstMain1.scrollToPosition(0);
                // Cancelling first replaces any still-pending reload or start for this table, so
                // each table has at most one delayed action waiting on its timer.
                if (timerScroll1 != null) {
                    timerScroll1.cancel();
                }
                timerScroll1 = new Timer();
                timerScroll1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(102);
                    }
                }, 5 * 1000);
                return;
            }
            if (msg.what == 102) {
                lstMain1.start(1, 4);
                return;
            }
            // Same cycle as codes 100–102, applied to table two with timerScroll2 and counter2.
            if (msg.what == 200) {
                lstMain2.stop();
                counter2++;
                bindMain2();
                return;
            }
            if (msg.what == 201) {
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
                }, 5 * 1000);
                return;
            }
            if (msg.what == 202) {
                lstMain2.start(1, 4);
            }
        }
    };


    /**
     * Receives the time string built on the clock timer thread and writes month, day and time to
     * the right header on the main thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String strTime = (String) msg.obj;

            String str1, day, dayWeek;
            // Locked because the clock timer and bindMain1 callback change mCalendar from other
            // threads.
            synchronized (mCalendar) {
                // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for display.
                str1 = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                day = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                dayWeek = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }
            headerRight.setText(str1 + "月" + day + "日\n" + strTime);
        }


    };

    /**
     * Only the two param keys are put here, so a fragment made this way gets "" for the logo id
     * and shows no logo.
     */
    public static TvFg1 newInstance(String param1, String param2) {
        TvFg1 fragment = new TvFg1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TvFg1() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mLogoSketchID = getArguments().getString("logo_sketch_id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tv_fg_1, container, false);
        // Created here, before onStart runs query and setTimer, because it serves both as the
        // clock state and as the lock object for all of them.
        mCalendar = Calendar.getInstance();
        myApplication = (MyApplication) getActivity().getApplication();
        lstMain1 = (AutoScrollRecyleView) view.findViewById(R.id.lst_main1);
        lstMain2 = (AutoScrollRecyleView) view.findViewById(R.id.lst_main2);
        lstChart1 = (AutoScrollRecyleView) view.findViewById(R.id.lst_chart1);
        lstChart2 = (AutoScrollRecyleView) view.findViewById(R.id.lst_chart2);
        headerLeft = (TextView) view.findViewById(R.id.txt_header_left);
        headerMain = (TextView) view.findViewById(R.id.txt_header_main);
        headerRight = (TextView) view.findViewById(R.id.txt_header_right);

        headerLeft.setText(myApplication.getFtyName());

        imgLogo = (MyImageView) view.findViewById(R.id.img_logo);
        // The logo request is skipped when no sketch id was supplied.
        if (!"".equals(mLogoSketchID)) {
            imgLogo.setImageURL(MyApplication.httpServer + "GetFileSketch2?size=3&sketch_id=" + mLogoSketchID + "&db_name=" + myApplication.getmDBName());
        }

        //设置回调
        lstMain1.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                // When table one hits its bottom, any pending task is replaced by one that posts
                // 100 after five seconds, reloading the table.
                if (timerScroll1 != null) {
                    timerScroll1.cancel();
                }
                timerScroll1 = new Timer();
                timerScroll1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(100);
                    }
                }, 5 * 1000);
            }
        });
        lstMain1.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                // Each scroll step refreshes actTime1, so table one only counts as idle after it
                // stops moving.
                actTime1 = System.currentTimeMillis();
            }
        });

        lstMain2.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                // Mirror of table one: the bottom of table two schedules code 200 five seconds
                // later.
                if (timerScroll2 != null) {
                    timerScroll2.cancel();
                }
                timerScroll2 = new Timer();
                timerScroll2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(200);
                    }
                }, 5 * 1000);
            }
        });
        lstMain2.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
            @Override
            public void OnScroll() {
                // Keeps actTime2 current while table two scrolls.
                actTime2 = System.currentTimeMillis();
            }
        });

        //加载Header
        adpMain1 = new BaseAdapter(getActivity(), R.layout.tv_fg_1_row, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        });
        lstMain1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Adapter is attached empty; bindMain1 fills it through loadData once the response
        // arrives.
        lstMain1.setAdapter(adpMain1);

        //加载Main
        adpMain2 = new BaseAdapter(getActivity(), R.layout.hs_purchase_row, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        });
        lstMain2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        lstMain2.setAdapter(adpMain2);

        //加载Chart
        lstChart1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Both chart adapters are kept in fields so bindMain3 and bindMain4 can replace their data
        // later.
        lstChart1.setAdapter(char1Adapter = new Char1Adapter(getActivity()));

        lstChart2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        lstChart2.setAdapter(char2Adapter = new Char2Adapter(getActivity()));
        return view;
    }

    /**
     * Fires all four requests at once; each result is applied independently in its own callback,
     * in whatever order they return.
     */
    private void query() {
        bindMain1();
        bindMain2();
        bindMain3();
        bindMain4();
    }

    /**
     * Requests table one for this device, identified by its MAC address, and also resynchronises
     * the header clock from the response.
     */
    private void bindMain1() {
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_hs_po;1");
        so.addArg("@mac_no", myApplication.getMacAddress());

        myApplication.sendSocketObject2(so, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                // The response can arrive after the fragment is detached, and getActivity() is
                // then null.
                if (getActivity() == null) return;
                // An empty "@col_field" leaves the table, the clock and the scroll cycle
                // untouched.
                if ("".equals(json.getString("@col_field"))) {
                    return;
                }
                // "@now" is parsed by fixed positions: year at 0–3, month at 5–6, day at 8–9, hour
                // at 11–12, minute at 14–15 and seconds from 17 on. A non-digit in any slice
                // throws NumberFormatException.
                int year = Integer.valueOf(json.getString("@now").substring(0, 4));
                // One is subtracted because Calendar months are zero-based.
                int month = Integer.valueOf(json.getString("@now").substring(5, 7)) - 1;
                int day = Integer.valueOf(json.getString("@now").substring(8, 10));
                int hour = Integer.valueOf(json.getString("@now").substring(11, 13));
                int min = Integer.valueOf(json.getString("@now").substring(14, 16));
                int sec = Integer.valueOf(json.getString("@now").substring(17));
                synchronized (mCalendar) {
                    mCalendar.set(year, month, day, hour, min, sec);
                }
                adpMain1.loadData(json, R.id.lay_column1, Color.parseColor("#FF00DDFF"), Color.BLACK);
                adpMain1.notifyDataSetChanged();
                // After new rows are shown, 101 rewinds the list and starts scrolling five seconds
                // later.
                uiHandler.sendEmptyMessage(101);
            }
        }, true);
    }

    /**
     * Loads table two the same way as table one, without a device argument and without touching
     * the clock.
     */
    private void bindMain2() {
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_hs_po;2");
        myApplication.sendSocketObject2(so, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                if (getActivity() == null) return;
                if ("".equals(json.getString("@col_field"))) {
                    return;
                }
                adpMain2.loadData(json, R.id.lay_column2, Color.parseColor("#FF00DDFF"), Color.BLACK);
                adpMain2.notifyDataSetChanged();
                uiHandler.sendEmptyMessage(201);
            }
        }, true);
    }

    private void bindMain3() {
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_hs_po;3");
        myApplication.sendSocketObject2(so, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                if (getActivity() == null) return;
                // The whole record list replaces the previous chart data before the refresh and
                // the start of auto-scrolling.
                char1Adapter.data = json.getRecord();
                char1Adapter.notifyDataSetChanged();
                lstChart1.start(10, 2);
            }
        }, true);
    }

    private void bindMain4() {
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_hs_po;4");
        myApplication.sendSocketObject2(so, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                if (getActivity() == null) return;
                // Same as bindMain3, feeding the second chart list.
                char2Adapter.data = json.getRecord();
                char2Adapter.notifyDataSetChanged();
                lstChart2.start(10, 2);
            }
        }, true);
    }

    /**
     * Ticks every second, starting at once, and advances the shared Calendar by hand, so the
     * header follows the server time from bindMain1 rather than the device clock. Example:
     * 23:59:59 gives s 60 → 0, m 60 → 0, h 24 → adds one day and sets 0, shown as "00:00:00".
     */
    private void setTimer() {
        if (timerClock != null) timerClock.cancel();
        timerClock = new Timer();
        timerClock.schedule(new TimerTask() {
            @Override
            public void run() {
                String strTime;
                synchronized (mCalendar) {
                    int h = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int m = mCalendar.get(Calendar.MINUTE);
                    int s = mCalendar.get(Calendar.SECOND);
                    s += 1;
                    if (s == 60) {
                        m += 1;
                        s = 0;
                    }
                    if (m == 60) {
                        h += 1;
                        m = 0;
                    }
                    if (h == 24) {
                        mCalendar.add(Calendar.DATE, 1);
                        h = 0;
                    }
                    strTime = String.format("%02d:%02d:%02d", h, m, s);
                    mCalendar.set(Calendar.SECOND, s);
                    mCalendar.set(Calendar.MINUTE, m);
                    mCalendar.set(Calendar.HOUR_OF_DAY, h);
                }
                // TextViews may only be changed on the main thread, so the string is handed to
                // mHandler.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = strTime;
                mHandler.sendMessage(msg);

                // Pages on when each table has either reloaded at least once or not moved for over
                // 10 s. Example: counter1 is 1 and table two last scrolled 12 s ago, so the page
                // advances.
                if ((counter1 > 0 || System.currentTimeMillis() > actTime1 + 10000)
                        && (counter2 > 0 || System.currentTimeMillis() > actTime2 + 10000)) {
                    // isAdded() guards the cast of getActivity(), which is null once detached. The
                    // resets stop the following ticks from requesting the next page again.
                    if (isAdded()) {
                        counter1 = 0;
                        counter2 = 0;
                        actTime1 = System.currentTimeMillis();
                        actTime2 = System.currentTimeMillis();
                        ((TvMain) getActivity()).nextPage();
                    }
                } else if (System.currentTimeMillis() > actTime1 + 60000) {
                    bindMain1();
                } else if (System.currentTimeMillis() > actTime2 + 60000) {
                    bindMain2();
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resetting times and counters before starting the timer means the first tick cannot page
        // at once. With no scrolling at all, both idle checks pass after about 10 s and the page
        // advances.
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
        super.onStop();

        // Set before the timers are cancelled, so messages already queued are dropped by
        // uiHandler.
        mStopped = true;
        lstMain1.stop();
        lstMain2.stop();
        if (timerClock != null) timerClock.cancel();
        if (timerScroll1 != null) timerScroll1.cancel();
        if (timerScroll2 != null) timerScroll2.cancel();
    }

    /**
     * Shows one bar row per record from bindMain3, reading "bar1_value" and "bar2_value" as float
     * strings and "month" and "percent" as text. A missing key fails on toString(), and a
     * non-numeric bar value throws NumberFormatException.
     */
    class Char1Adapter extends RecyclerView.Adapter<Char1Adapter.ViewHolder> {
        private LayoutInflater mInflater;
        public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        public Char1Adapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_1_char_1, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The two bars get different colors here, while Char2Adapter gives both bars the same
            // color.
            holder.txtBar.setBar1(0xFF0000FF, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(0xFFFF0000, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtCaption.setText(data.get(position).get("month").toString());
            holder.txtInputQty.setText(data.get(position).get("percent").toString());
        }

        private String split(String str) {
            String value = "";
            if (!"".equals(str)) {
                char[] arr = str.toCharArray();
                for (int i = 0; i < arr.length - 1; i++) {
                    value += arr[i] + "\n";
                }
                value += arr[arr.length - 1];
            }
            return value;
        }


        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Looks up the caption, quantity text and bar view once per inflated row, so binding
         * reuses them.
         */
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
     * Same row layout and record keys as Char1Adapter, fed by bindMain4 for the second chart list.
     */
    class Char2Adapter extends RecyclerView.Adapter<Char2Adapter.ViewHolder> {
        private LayoutInflater mInflater;
        public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        public Char2Adapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.tv_fg_1_char_1, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txtBar.setBar1(0xFFFF0000, Float.valueOf(data.get(position).get("bar1_value").toString()));
            holder.txtBar.setBar2(0xFFFF0000, Float.valueOf(data.get(position).get("bar2_value").toString()));
            holder.txtCaption.setText(data.get(position).get("month").toString());
            holder.txtInputQty.setText(data.get(position).get("percent").toString());
        }

        private String split(String str) {
            String value = "";
            if (!"".equals(str)) {
                char[] arr = str.toCharArray();
                for (int i = 0; i < arr.length - 1; i++) {
                    value += arr[i] + "\n";
                }
                value += arr[arr.length - 1];
            }
            return value;
        }


        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Caches the caption, quantity and bar views of one row for reuse during binding.
         */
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
