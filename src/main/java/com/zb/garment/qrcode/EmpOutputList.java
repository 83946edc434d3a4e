/*
 * Shows a self-refreshing board of rows fetched from the server for this device's MAC address,
 * laid out either as one row per line or as a grid whose column count comes from the screen width.
 * onCreate picks the layout, starts a one-second clock that posts time strings to mHandler for the
 * header, and calls query. Each response rebuilds the adapter, rebuilds the column headers through
 * initColumn, and restarts auto-scroll. The list reloads when auto-scroll reaches the bottom or
 * when the five-minute timerKeep fires, and both query and the scroll listener replace timerKeep
 * while holding the activity's lock. While mPaused is set, between onPause and onResume, every
 * query returns at once.
 */
package com.zb.garment.qrcode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EmpOutputList extends BaseActivity {
    MyApplication myApplication;
    BaseAdapter rowAdapter;
    String mSelect = "";
    /**
     * Latest server response; the delayed auto-scroll task reads its scroll settings from here.
     */
    JsonHelper result;
    /**
     * Parallel arrays indexed by column number, rebuilt by initColumn; the header tag holds the
     * index into both.
     */
    String[] fieldNames, colunmCaptions;
    /**
     * Row layout chosen once in onCreate and reused for every adapter that query creates.
     */
    int layoutID;
    TextView headerLeft;
    TextView headerMain;
    TextView headerRight;
    /**
     * Pool of header TextViews reused across reloads; views beyond the current column count are
     * hidden, not removed.
     */
    List<TextView> headers;
    /**
     * Written by the clock timer thread and read by mHandler on the main thread, so it is
     * volatile.
     */
    volatile Calendar mCalendar;
    /**
     * Periodic refresh timer; it is cancelled and recreated under the lock on this activity, so
     * query and the scroll listener never both keep a live one.
     */
    Timer timerKeep;
    Timer mTimer;
    /**
     * Set in onPause and checked at the start of query, so refreshes that fire while the screen is
     * hidden do nothing.
     */
    volatile boolean mPaused;
    AutoScrollRecyleView lstItem;
    LinearLayout layHeader;
    Boolean multSelect, allowNew;
    Boolean mIsGrid;
    List selected;
    Drawable drawableSelected, drawableUnSelected;
    private String macAddress;

    // 接收定时器发来的时间字符串，刷新表头的日期和时间
    Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that built the activity, the
        // main thread, so this method may update the TextViews.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mCalendar is assigned before each message is sent, so it is already set when this
            // runs.
            String currentTime = (String) msg.obj;
            headerRight.setText(currentTime);
            // Calendar.MONTH counts from 0, hence the +1: January gives 0 + 1 = "1".
            String m = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
            String d = String.valueOf(mCalendar.get(Calendar.DATE));
            String dow = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            headerLeft.setText(m + "月" + d + "日");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_output_list);
        selected = new ArrayList();
        multSelect = allowNew = false;
        this.mIsGrid = true;
        myApplication = (MyApplication) super.getApplication();
        drawableSelected = getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = getResources().getDrawable(R.drawable.uncheck2);
        macAddress = myApplication.getMacAddress();
        headerLeft = (TextView) this.findViewById(R.id.txt_header_left);
        headerMain = (TextView) this.findViewById(R.id.txt_header_main);
        headerRight = (TextView) this.findViewById(R.id.txt_header_right);
        headerMain.setText(myApplication.getFtyName());
        lstItem = (AutoScrollRecyleView) this.findViewById(R.id.lst_item);
        headers = new ArrayList<TextView>();
        // A missing extra gives 0, which selects the one-row-per-line layout.
        float grid_width = getIntent().getFloatExtra("grid_width", 0f);
        this.mIsGrid = grid_width > 0f;
        if (!this.mIsGrid) {
            //一行一显
            RecyclerView.LayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            lstItem.setLayoutManager(layoutManager);
            layoutID = R.layout.emp_output_list_item1;
        } else {
            layoutID = R.layout.emp_output_list_item2;
            //DisplayMetrics是android中用来获取手机屏幕等信息的  
            DisplayMetrics metric = new DisplayMetrics();
            //在activity中调用  
            this.getWindowManager().getDefaultDisplay().getMetrics(metric);
            //android手机屏幕宽度像素  
            int screenWidth = metric.widthPixels;
            //android手机屏幕高度像素  
            int screenHeight = metric.heightPixels;
            //获取dp密度，代表了  屏幕密度是dpi的多少倍  
            float density = metric.density;
            //获取dpi就是每英寸的像素点，就是像素密度  
            int densityDpi = metric.densityDpi;
            // 屏幕宽度（英寸）除以单元格宽度，得到列数  
            int myScreenWidth = Math.max(1, (int) ((float) screenWidth / densityDpi / grid_width));
            RecyclerView.LayoutManager layoutManager;
            layoutManager = new GridLayoutManager(this, myScreenWidth, GridLayoutManager.VERTICAL, false);
            lstItem.setLayoutManager(layoutManager);
        }
        // A placeholder adapter with no-op click handlers; each query response replaces it with a
        // new one.
        rowAdapter = new BaseAdapter(this, layoutID, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, null);
        lstItem.setAdapter(rowAdapter);
        // Any scroll event pushes the next timed refresh back to a full five minutes (300000 ms)
        // from now.
        lstItem.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                synchronized (EmpOutputList.this) {
                    if (timerKeep != null) {
                        timerKeep.cancel();
                    }
                    timerKeep = new Timer();
                    timerKeep.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            query();
                        }
                    }, 300000, 300000);
                }
            }
        });
        // The clock starts before the first request, so the header time shows even if the server
        // is slow.
        setTimer();
        query();
    }

    private void query() {
        if (mPaused)
            return;
        synchronized (this) {
            // Cancelling before rescheduling leaves at most one periodic refresh armed, even when
            // the timer's own task calls query.
            if (timerKeep != null)
                timerKeep.cancel();;
            timerKeep = new Timer();
            timerKeep.schedule(new TimerTask() {
                @Override
                public void run() {
                    query();
                }
            }, 300000, 300000);
        }
        SerialObject so = new SerialObject("rs");
        so.addArg("sp_name", "sp_ad_mac;4");
        // The server picks the rows by this device's MAC address.
        so.addArg("mac_no", macAddress);
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(final JsonHelper jo) {
                result = jo;
                // A new adapter replaces the old one on each response; because initColumn later
                // resets the header text to the captions, labels left by an earlier filter are
                // cleared too.
                rowAdapter = new BaseAdapter(EmpOutputList.this, layoutID, new OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                    }

                    @Override
                    public boolean onItemLongClick(int position, View view) {
                        return false;
                    }
                }, null);
                lstItem.setAdapter(rowAdapter);
                // initColumn must run before the next line, because that is where layHeader is
                // first assigned.
                initColumn(result.getString("@col_caption"), result.getString("@col_width"), result.getString("@col_field"), result.getInt("@min_height") * 3, result.getInt("@font_size"));
                if (mIsGrid) {
                    layHeader.setVisibility(View.GONE);
                }
                // Clearing before loading keeps rows from a previous response out of the list;
                // scrolling to position 0 starts auto-scroll from the top.
                rowAdapter.getList().clear();
                rowAdapter.loadData(result);
                lstItem.scrollToPosition(0);
                rowAdapter.notifyDataSetChanged();
                // Boolean.valueOf gives true only for "true", ignoring case; any other text gives
                // false.
                multSelect = Boolean.valueOf(result.getString("@mult_select").toString());
                allowNew = Boolean.valueOf(result.getString("@allow_new").toString());
                // One-shot timer: it starts auto-scroll 3 s after the data loads, then cancels
                // itself so its thread ends.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        lstItem.start(result.getInt("@scroll_step"), result.getInt("@scroll_delay"));
                        timer.cancel();
                    }
                }, 3000);

                // On reaching the bottom, the list waits 3 s, stops scrolling, and queries again,
                // so the cycle runs load, wait, scroll, bottom, wait, reload. If the activity is
                // paused by then, stop still runs but query returns early, and onResume restarts
                // the cycle.
                lstItem.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
                    @Override
                    public void onBottom() {
                        final Timer tm = new Timer();
                        tm.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                lstItem.stop();
                                query();
                                tm.cancel();
                            }
                        }, 3000);

                    }
                });


            }
        });
    }

    private void setSelectCount() {
    }

    /**
     * Builds one header per caption from comma-separated lists and passes the widths to the
     * adapter. widths and fields must each have at least as many entries as captions.
     */
    private void initColumn(String captions, String widths, String fields, int minHeight, int fontSize) {
        String[] colWidths = widths.split(",");
        fieldNames = fields.split(",");
        colunmCaptions = captions.split(",");
        // All pooled headers are hidden first; the loop below shows only as many as there are
        // captions now.
        for (int i = 0; i < headers.size(); i++) {
            headers.get(i).setVisibility(View.GONE);
        }
        layHeader = (LinearLayout) this.findViewById(R.id.lay_column_header);
        for (int i = 0; i < colunmCaptions.length; i++) {
            // Only the first space-separated token of each width entry is used.
            String[] col = colWidths[i].split(" ");
            TextView header;
            if (i >= headers.size()) {
                header = new TextView(this);
                headers.add(header);
                layHeader.addView(header);
            } else {
                header = headers.get(i);
            }
            header.setVisibility(View.VISIBLE);
            header.setText(colunmCaptions[i]);
            header.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp;
            // A width ending in % becomes a layout weight with zero width, so "40%" gives weight
            // 40 and the columns share the space in proportion. A bare number such as "120" gives
            // a fixed width of 120 px with weight 0. Either form must be an integer, or
            // Integer.valueOf throws.
            if (col[0].contains("%")) {
                String colWidth = col[0];
                String width = colWidth.substring(0, colWidth.length() - 1);
                lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(width));
            } else
                lp = new LinearLayout.LayoutParams(Integer.valueOf(col[0]), LinearLayout.LayoutParams.MATCH_PARENT, 0);
            header.setLayoutParams(lp);
            ((LinearLayout.LayoutParams) header.getLayoutParams()).setMargins(1, 0, 0, 0);
            header.setBackgroundColor(getResources().getColor(R.color.head_main_color));
            header.setTextColor(Color.WHITE);
            // The tag stores the column index that headerClick uses to find the caption and field.
            header.setTag(i);
            header.setOnClickListener(headerClick);
        }
        // The grid layout passes no row height or font size to the adapter; the list layout passes
        // the server's values.
        if (mIsGrid) {
            rowAdapter.setFieldWidth2(widths, fields, 0);
        } else {
            rowAdapter.setFieldWidth(widths, fields, minHeight, fontSize);
        }
    }

    /**
     * Opens a menu for the clicked column: its caption first, then the values returned by the
     * adapter's getFilterList for that field.
     */
    View.OnClickListener headerClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final int colID = (int) view.getTag();
            //创建弹出式菜单对象
            PopupMenu popup = new PopupMenu(view.getContext(), view);//第二个参数是绑定的那个view
            popup.getMenu().add(colunmCaptions[colID]);
            List list = rowAdapter.getFilterList(fieldNames[colID]);
            for (int i = 0; i < list.size(); i++) {
                popup.getMenu().add(list.get(i).toString());
            }
            //绑定菜单项的点击事件
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Picking the caption, item 0, clears the column's filter; any other item
                    // filters by that value.
                    if (item == popup.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(fieldNames[colID], null);
                    } else {
                        rowAdapter.setColumnFilter(fieldNames[colID], item.getTitle());
                    }
                    // The header then shows the chosen value, or the caption again once the filter
                    // is cleared.
                    headers.get(colID).setText(item.getTitle());
                    return false;
                }
            });
            popup.show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        // Clearing mPaused before query lets the request go out and re-arms the five-minute
        // refresh that onPause cancelled.
        query();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        // Only the refresh timer stops here; the clock keeps running until onDestroy, and any
        // pending 3-second tasks find mPaused set when they reach query.
        if (timerKeep != null) {
            timerKeep.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void setTimer()//设置一个定时器
    {
        //定时器
        mTimer = new Timer();//每隔1秒钟刷新时间
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //时钟
                Calendar now = Calendar.getInstance();
                //获取当前小时
                int hour = now.get(Calendar.HOUR_OF_DAY);
                //获取当前分钟
                int minute = now.get(Calendar.MINUTE);
                //获取当前秒
                int second = now.get(Calendar.SECOND);
                // The shown time is one second past the clock reading. Each field rolls over, so
                // 23:59:59 becomes 00:00:00 of the next day.
                second++;
                if (second == 60) {
                    second = 0;
                    minute++;
                }
                if (minute == 60) {
                    minute = 0;
                    hour++;
                }
                if (hour == 24) {
                    hour = 0;
                    now.add(Calendar.DATE, 1);
                }
                // Zero-padded to two digits: hour 9, minute 5, second 3 give "09:05:03".
                String currentTime = String.format("%02d:%02d:%02d", hour, minute, second);

                // The adjusted time is written back and then published as mCalendar, which the
                // handler reads for the month and day.
                now.set(Calendar.SECOND, second);
                now.set(Calendar.MINUTE, minute);
                now.set(Calendar.HOUR_OF_DAY, hour);
                // A fresh Calendar is made on each tick and not changed after this point, so the
                // handler never reads one that is still being modified.
                mCalendar = now;
                //专程handler对象
                Message msg = new Message();
                //设置what，可用于区分多个线程不同的消息
                msg.what = 0;
                //将String类型的时间设置为Message的obj成员，也可以选择传递Bundle等更多的信息
                msg.obj = currentTime;
                //发送消息
                mHandler.sendMessage(msg);
            }

        }, 0, 1000);//第一个0是延迟时间，表示程序一运行就开启定时器，1000是每次刷新的区间
    }
}
