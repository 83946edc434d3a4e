/*
 * Shows a table or grid of rows fetched from the server on a display screen, with a ticking clock,
 * and asks the hosting TvMain activity to move to its next page. onStart sends query() and starts
 * a one-second clock timer. Each reply rebuilds the adapter and column headers, resets the shared
 * mCalendar to the server's time and schedules auto-scrolling. When the list reaches its bottom, a
 * delayed task bumps counter1 and requeries, and the next clock tick turns the page; a page also
 * turns after 10 seconds without scrolling. mCalendar is read and changed by the timer thread, the
 * handler and the reply, so each such access locks on it.
 */
package com.zb.garment.qrcode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TvFg2 extends Fragment {
    private static final String ARG_PARAM1 = "sp_name";
    TextView headerLeft, headerMain, headerRight;
    /**
     * Both arrays are refilled by initColumn from the comma-separated values in each reply.
     */
    String[] colunmCaptions;
    String[] fieldNames;
    AutoScrollRecyleView lstItem;
    BaseAdapter rowAdapter;
    JsonHelper result;
    MyApplication myApplication;
    List<TextView> headers;
    LinearLayout layHeader;
    Drawable drawableSelected, drawableUnSelected;
    Timer timerClock;
    private String macAddress;
    private MyImageView imgLogo;
    int layoutID;
    String mLogoSketchID = "";

    Boolean multSelect, allowNew;
    Boolean mIsGrid;
    List selected;

    private String spName;

    /**
     * Time in ms of the last scroll step or page turn; the clock timer turns the page once more
     * than 10 seconds have passed since it.
     */
    private long actTime;
    private boolean mStopped;
    /**
     * Made positive by the bottom-of-list task; the next clock tick sees it, resets it and turns
     * the page.
     */
    private long counter1 = 0;
    private long counter2 = 0;
    Timer timerScroll1;
    Calendar mCalendar;
    //Handler
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String time = (String) msg.obj;
            String month, day, week;
            // Locks mCalendar because the timer thread and the query reply change it concurrently.
            synchronized (mCalendar) {
                month = String.valueOf(mCalendar.get(mCalendar.MONTH) + 1);
                // 获取现在是几号
                day = String.valueOf(mCalendar.get(Calendar.DATE));
                // 获取现在是星期几
                week = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }
            // Month and day with the 月 and 日 characters on the first line, the HH:mm:ss string
            // from msg.obj on the second.
            headerRight.setText(month + "月" + day + "日" + "\n" + time);
        }

    };

    /**
     * Only sp_name is put in the arguments; logo_sketch_id is absent unless a caller adds it, so
     * onCreate falls back to "" and no logo is loaded.
     */
    public static TvFg2 newInstance(String spName) {
        TvFg2 fg = new TvFg2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, spName);
        fg.setArguments(args);
        return fg;
    }

    /**
     * Defaults are single selection, no new rows and grid mode until onCreateView reads
     * grid_width.
     */
    public TvFg2() {
        multSelect = allowNew = false;
        mIsGrid = true;
        selected = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            spName = getArguments().getString(ARG_PARAM1);
            mLogoSketchID = getArguments().getString("logo_sketch_id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mCalendar = Calendar.getInstance();
        View view = inflater.inflate(R.layout.tv_fg_2, container, false);
        myApplication = (MyApplication) getActivity().getApplication();
        drawableSelected = getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = getResources().getDrawable(R.drawable.uncheck2);
        macAddress = myApplication.getMacAddress();
        headerLeft = (TextView) view.findViewById(R.id.txt_header_left);
        headerMain = (TextView) view.findViewById(R.id.txt_header_main);
        headerRight = (TextView) view.findViewById(R.id.txt_header_right);
        imgLogo = (MyImageView) view.findViewById(R.id.img_logo);
        // The logo loads only when a sketch id was given; the URL asks the HTTP server for size 3
        // of that sketch in the current database.
        if (!"".equals(mLogoSketchID)) {
            imgLogo.setImageURL(MyApplication.httpServer + "GetFileSketch2?size=3&sketch_id=" + mLogoSketchID + "&db_name=" + myApplication.getmDBName());
        }
        lstItem = (AutoScrollRecyleView) view.findViewById(R.id.lst_item);
        headers = new ArrayList<>();
        // A missing or zero grid_width extra gives 0, which selects list mode with a vertical
        // LinearLayoutManager; any positive value selects a grid.
        float col_width = getActivity().getIntent().getFloatExtra("grid_width", 0);
        mIsGrid = col_width > 0;
        if (!mIsGrid)
        {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            lstItem.setLayoutManager(mLayoutManager);
            layoutID = R.layout.tv_fg_2_row_1;
        } else {
            layoutID = R.layout.tv_fg_2_row_1;

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            float density = dm.density;
            // screenWidth / densityDpi gives the width in inches, which is then divided by
            // grid_width in inches, with at least one column. For example, 1920 px at 320 dpi
            // gives 6, and a grid_width of 2.0 gives 3 columns.
            int column = Math.max(1, (int) ((float) screenWidth / dm.densityDpi / col_width));
            lstItem.setLayoutManager(new GridLayoutManager(getActivity(), column, GridLayoutManager.VERTICAL, false));
        }
        // Placeholder adapter so the RecyclerView has one before the first reply arrives; clicks
        // do nothing and long clicks are not consumed.
        rowAdapter = new BaseAdapter(getActivity(), layoutID, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }

            @Override
            public void onItemClick(int position, View view) {
            }
        }, null);
        lstItem.setAdapter(rowAdapter);

        return view;
    }

    /**
     * Any earlier clock timer is cancelled first, so repeated onStart calls leave one running;
     * ticks start at once and repeat every 1000 ms.
     */
    private void setTimer() {
        if (timerClock != null) {
            timerClock.cancel();
            timerClock = null;
        }
        timerClock = new Timer();
        timerClock.schedule(new TimerTask() {
            @Override
            public void run() {
                String sRet;
                synchronized (mCalendar) {
                    int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = mCalendar.get(Calendar.MINUTE);
                    // Adds one second by hand with carries: from 23:59:59, second 60 becomes 0,
                    // minute 60 becomes 0, hour 24 becomes 0 and the date moves forward one day.
                    int second = mCalendar.get(Calendar.SECOND) + 1;
                    if (second == 60) {
                        minute = minute + 1;
                        second = 0;
                    }
                    if (minute == 60) {
                        hour = hour + 1;
                        minute = 0;
                    }
                    if (hour == 24) {
                        mCalendar.add(Calendar.DATE, 1);
                        hour = 0;
                    }
                    // Formatted inside the lock so the string matches the fields written back just
                    // after.
                    sRet = String.format("%02d:%02d:%02d", hour, minute, second);
                    mCalendar.set(Calendar.SECOND, second);
                    mCalendar.set(Calendar.MINUTE, minute);
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                }
                Message msg = new Message();
                msg.what = 0;
                msg.obj = sRet;
                mHandler.sendMessage(msg);       //利用它来刷新表板
                // Turns the page when the list has hit its bottom (counter1 > 0) or 10 seconds
                // passed since actTime; the scroll callback keeps moving actTime forward, so a
                // scrolling list holds its page. If the fragment is no longer added, the tick
                // returns without turning.
                if (counter1 > 0 || System.currentTimeMillis() > actTime + 10000) {
                    if (isAdded()) {
                        counter1 = 0;
                        counter2 = 0;
                        // Restarting actTime gives the next page a fresh 10-second window.
                        actTime = System.currentTimeMillis();
                        ((TvMain) getActivity()).nextPage();
                    }
                    return;
                }
                if (System.currentTimeMillis() > actTime + 120000) {
                    query();
                }
            }
        }, 0, 1000);
    }

    private void query() {
        // Request of type "rs" carrying this page's sp_name and the device MAC address read from
        // the application.
        SerialObject obj = new SerialObject("rs");
        obj.addArg("sp_name", spName);
        obj.addArg("mac_no", macAddress);
        myApplication.sendSocketObject2(obj, getActivity(), new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                // The reply can arrive after the fragment has been detached or stopped. Returning
                // here avoids touching views with no activity or restarting the scroll.
                if (getActivity() == null || mStopped) {
                    return;
                }
                result = json;
                // A fresh adapter per reply, so the field widths set by initColumn apply to an
                // empty adapter before data loads.
                rowAdapter = new BaseAdapter(getActivity(), layoutID, new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public boolean onItemLongClick(int position, View view) {
                        return false;
                    }

                    @Override
                    public void onItemClick(int position, View view) {
                    }
                }, null);
                headerMain.setText(result.getString("@title"));
                lstItem.setAdapter(rowAdapter);
                // 设置每列的标题和背景
                initColumn(result.getString("@col_caption"),
                        result.getString("@col_width"),
                        result.getString("@col_field"),
                        result.getInt("@min_height") * 3,
                        result.getInt("@font_size"));
                if (mIsGrid) {
                    // initColumn must run first because it assigns layHeader; in grid mode the
                    // header row is built but then hidden.
                    layHeader.setVisibility(View.GONE);
                }
                // @now is read by fixed character positions: year 0–3, month 5–6, day 8–9, hour
                // 11–12, minute 14–15 and seconds from 17 to the end, so it needs a four-digit
                // year and single-character separators in that layout.
                int now_year = Integer.valueOf(result.getString("@now").substring(0, 4));
                // Minus one because Calendar months count from zero.
                int now_month = Integer.valueOf(result.getString("@now").substring(5, 7)) - 1;
                int now_day = Integer.valueOf(result.getString("@now").substring(8, 10));
                int now_hour = Integer.valueOf(result.getString("@now").substring(11, 13));
                int now_minute = Integer.valueOf(result.getString("@now").substring(14, 16));
                int now_second = Integer.valueOf(result.getString("@now").substring(17));
                synchronized (mCalendar) {
                    mCalendar.set(now_year, now_month, now_day, now_hour, now_minute, now_second);
                }

                // Clears old rows, loads the reply and returns to the top so each load starts
                // scrolling from row 0.
                rowAdapter.getList().clear();
                rowAdapter.loadData(result, 0, -1, 0xff000000);
                lstItem.scrollToPosition(0);
                rowAdapter.notifyDataSetChanged();
                multSelect = Boolean.valueOf(result.getString("@mult_select").toString());
                allowNew = Boolean.valueOf(result.getString("@allow_new").toString());
                {
                    if (timerScroll1 != null) {
                        timerScroll1.cancel();
                        timerScroll1 = null;
                    }
                    timerScroll1 = new Timer();
                    // Auto-scrolling starts 5 seconds after the data is shown, with step and delay
                    // taken from the reply.
                    timerScroll1.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            lstItem.start(result.getInt("@scroll_step"), result.getInt("@scroll_delay"));
                        }
                    }, 5000);
                    // On reaching the bottom, the pending scroll timer is replaced by one that
                    // after 5 seconds marks counter1 for the clock timer, stops scrolling and
                    // requeries.
                    lstItem.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
                        @Override
                        public void onBottom() {
                            if (timerScroll1 != null) {
                                timerScroll1.cancel();
                                timerScroll1 = null;
                            }
                            timerScroll1 = new Timer();
                            timerScroll1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    counter1++;
                                    lstItem.stop();
                                    query();
                                }
                            }, 5000);
                        }
                    });
                    lstItem.setmOnScrollCallback(new AutoScrollRecyleView.OnScrollCallback() {
                        @Override
                        public void OnScroll() {
                            // Each scroll step counts as activity and pushes back the 10-second
                            // idle page turn.
                            actTime = System.currentTimeMillis();
                        }
                    });
                }
            }
        }, true);
    }

    private void initColumn(String captions, String widths, String fields, int minHeight, int fontSize) {
        // 让所有标题不可见
        String[] WIDTHS = widths.split(",");
        fieldNames = fields.split(",");
        colunmCaptions = captions.split(",");
        // Hides every header made earlier so a reply with fewer columns than the last leaves none
        // showing.
        for (int n = 0; n < headers.size(); n++) {
            headers.get(n).setVisibility(View.GONE);
        }

        layHeader = (LinearLayout) getView().findViewById(R.id.lay_column_header);
        for (int n = 0; n < colunmCaptions.length; n++) {
            TextView col;
            String[] sArgs = WIDTHS[n].split(" ");
            // Header views are reused by index; a new one is added only when this reply has more
            // columns than any before.
            if (n >= headers.size()) {
                col = new TextView(getActivity());
                headers.add(col);
                layHeader.addView(col);
            } else {
                col = headers.get(n);
            }
            col.setVisibility(View.VISIBLE);
            col.setText(colunmCaptions[n]);
            col.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lay;
            if (sArgs[0].contains("%")) {
                String s = sArgs[0];
                lay = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT, Integer.valueOf(s.substring(0, s.length() - 1)));

            } else {
                lay = new LinearLayout.LayoutParams(Integer.valueOf(sArgs[0]), LinearLayout.LayoutParams.FILL_PARENT, 0);
            }
            col.setLayoutParams(lay);
            ((LinearLayout.LayoutParams) col.getLayoutParams()).setMargins(1, 0, 0, 0);
            col.setBackgroundColor(0xff000000);
            col.setTextColor(Color.parseColor("#FF00DDFF"));
            // The tag holds the column index.
            col.setTag(n);
        }

        // Grid mode passes only widths and fields; list mode also passes the row minimum height
        // and font size.
        if (mIsGrid) {
            rowAdapter.setFieldWidth2(widths, fields, 0);
        } else {
            rowAdapter.setFieldWidth(widths, fields, minHeight, fontSize);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears mStopped so replies are handled again and resets counters and actTime before
        // fetching and starting the clock.
        mStopped = false;
        counter1 = 0;
        counter2 = 0;
        actTime = System.currentTimeMillis();
        query();
        setTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set before cancelling so a reply arriving after onStop is ignored by the query callback.
        mStopped = true;
        lstItem.stop();
        if (timerClock != null) {
            timerClock.cancel();
            timerClock = null;
        }
        if (timerScroll1 != null) {
            timerScroll1.cancel();
            timerScroll1 = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
