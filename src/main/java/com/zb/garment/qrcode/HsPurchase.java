/*
 * Runs a purchasing status board with two lists, loaded from "sp_hs_po;1" and "sp_hs_po;2", plus a
 * header clock. query() loads both lists and re-arms itself every 60 seconds, and setTimer updates
 * the clock each second through mHandler. Only lstMain1 takes part in the auto-scroll cycle driven
 * by uiHandler and timerScroll; lstMain2 is filled but never started here. onDestroy cancels the
 * refresh, clock and scroll timers.
 */
package com.zb.garment.qrcode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

// 采购部门看板
public class HsPurchase extends BaseActivity {

    private MyApplication myApplication;
    /**
     * lstMain1 is the only list that uiHandler scrolls; lstMain2 just shows what bindMain2 loads.
     */
    private AutoScrollRecyleView lstMain1;
    private AutoScrollRecyleView lstMain2;
    private BaseAdapter adpMain1;
    private BaseAdapter adpMain2;

    TextView headerLeft;		//头部左边文字
    TextView headerMain;		//头部中间文字
    TextView headerRight;		//头部右边文字
    /**
     * Declared volatile because the clock timer thread writes it and mHandler reads it on the main
     * thread.
     */
    volatile Calendar mCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hs_purchase);

        // Created here, then replaced each tick by setTimer with a fresh read of the system
        // clock.
        mCalendar = Calendar.getInstance();
        myApplication = (MyApplication) getApplication();

        lstMain1 = (AutoScrollRecyleView) findViewById(R.id.lst_main1);
        lstMain2 = (AutoScrollRecyleView) findViewById(R.id.lst_main2);
        headerLeft = (TextView) findViewById(R.id.txt_header_left);
        headerMain = (TextView) findViewById(R.id.txt_header_main);
        headerRight = (TextView) findViewById(R.id.txt_header_right);

        headerLeft.setText(myApplication.getFtyName());

        // When lstMain1 reaches the bottom, this waits 5 seconds and then posts 101 to rewind it.
        // It cancels any pending scroll timer first, so only one step is waiting at a time.
        lstMain1.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
            @Override
            public void onBottom() {
                if (timerScroll != null) {
                    timerScroll.cancel();
                }

                timerScroll = new Timer();
                timerScroll.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(101);
                    }
                }, 5000);
            }
        });


        // Both adapters have empty click and bind handlers; loadData in bindMain1 and bindMain2
        // fills their rows.
        adpMain1 = new BaseAdapter(HsPurchase.this, R.layout.hs_purchase_row, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public boolean onItemLongClick(int position, View v) { return false; }

        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        });

        lstMain1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstMain1.setAdapter(adpMain1);


        adpMain2 = new BaseAdapter(HsPurchase.this, R.layout.hs_purchase_row, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public boolean onItemLongClick(int position, View v) { return false; }

        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        });

        lstMain2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstMain2.setAdapter(adpMain2);

        query();

        setTimer();
    }

    private Timer timerKeep;
    /**
     * Each call cancels the previous timerKeep before creating a new 60-second repeating timer, so
     * only one refresh timer stays live. Refreshes driven by the timer reload both lists from the
     * timer thread.
     */
    private void query() {
        if (timerKeep != null) {
            timerKeep.cancel();
        }
        timerKeep = new Timer();
        timerKeep.schedule(new TimerTask() {
            @Override
            public void run() {
                query();
            }
        }, 60000, 60000);


        bindMain1();
        bindMain2();
    }

    /**
     * Month and day come from mCalendar, which setTimer refreshes before sending. A date change
     * therefore shows on the 00:00:00 tick.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String dateTimeString = (String)msg.obj;
            String month = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
            String weekday = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            // The date and time sit on two lines here: month 月 day 日 above HH:mm:ss.
            headerRight.setText(month + "月" + day + "日\n" + dateTimeString);
        }
    };

    private void setTimer() {
        timerClock = new Timer();
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                // Reads the clock into a fresh Calendar each tick and adds one second, then
                // publishes it as mCalendar.
                Calendar now = Calendar.getInstance();
                int h = now.get(Calendar.HOUR_OF_DAY);
                int m = now.get(Calendar.MINUTE);
                int s = now.get(Calendar.SECOND) + 1;

                // Carries move upward: 08:30:59 shows 08:31:00, and 23:59:59 shows 00:00:00 with
                // the date moved one day ahead.
                if (s == 60) { m++; s = 0; }
                if (m == 60) { h++; m = 0; }
                if (h == 24) { now.add(Calendar.DATE, 1); h = 0; }

                String dateTimeString = String.format("%02d:%02d:%02d", h, m, s);

                now.set(Calendar.SECOND, s);
                now.set(Calendar.MINUTE, m);
                now.set(Calendar.HOUR_OF_DAY, h);
                mCalendar = now;

                Message msg = new Message();
                msg.what = 0;
                msg.obj = dateTimeString;
                mHandler.sendMessage(msg);
            }
        };
        timerClock.schedule(task, 0, 1000);
    }

    private void bindMain1() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_hs_po;1");

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                if ("".equals(jh.getString("@col_field"))) {
                    return;
                }

                adpMain1.loadData(jh, R.id.lay_column1, Color.CYAN, Color.BLACK);
                adpMain1.notifyDataSetChanged();
                uiHandler.sendEmptyMessage(101);
            }
        },true);
    }

    /**
     * Works like bindMain1, but for the second list with header lay_column2. Its 101 message still
     * stops and rewinds lstMain1, because uiHandler drives only that list.
     */
    private void bindMain2() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_hs_po;2");

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                if ("".equals(jh.getString("@col_field"))) {
                    return;
                }

                adpMain2.loadData(jh, R.id.lay_column2, Color.CYAN, Color.BLACK);
                adpMain2.notifyDataSetChanged();
                uiHandler.sendEmptyMessage(101);
            }
        },true);
    }

    @Override
    public void SocketResult(MyRequestObject jo) {
        super.SocketResult(jo);
        // 此页面的结果已经通过 接口 2 中的 HttpRepone() 来处理数据,此处不需要再次解析

        SerialObject jh = jo.getSerialObject();
        // No result is parsed here: the listed names return early, and any other name falls
        // through with nothing done.
        if ("WDInitGrid".equals(jo.getName().toString())
                || "GetBreakdownSize".equals(jo.getName().toString())
                || "WDGetFabricPart".equals(jo.getName())
                || "WDGetCutNumber".equals(jo.getName())
                || "WDGetRefColor".equals(jo.getName())
                || "WDGetRefSize".equals(jo.getName())) {
            return;
        } else if ("WDScanBarcode".equals(jo.getName())) {
            return;
        }
    }

    /**
     * Message 101 stops lstMain1, scrolls it to row 0 and schedules 102 five seconds later.
     * Message 102 starts its auto-scroll, and reaching the bottom leads back to 101.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                lstMain1.stop();
                lstMain1.scrollToPosition(0);
                if (timerScroll != null) {
                    timerScroll.cancel();
                }

                timerScroll = new Timer();
                timerScroll.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(102);
                    }
                }, 5000);
            } else if (msg.what == 102) {
                lstMain1.start(1, 4);
            }
        }
    };
    private Timer timerScroll;
    private Timer timerQuery;
    private Timer timerClock;

    /**
     * Cancels the three running timers and drops pending uiHandler messages, so no scroll step
     * runs after destruction.
     */
    @Override
    protected void onDestroy() {
        if (timerKeep != null) {
            timerKeep.cancel();
        }
        if (timerClock != null) {
            timerClock.cancel();
        }
        if (timerScroll != null) {
            timerScroll.cancel();
        }
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here; returning results go only to the base class.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
