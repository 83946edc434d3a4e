/*
 * Drives a cutting-room status board with a grid of cells, an auto-scrolling list and a ticking
 * header clock. query() loads the grid through initGrid ("sp_hs_wd;1", filtered by the area, ref,
 * part, cut, color, size and seq fields) and the list through bindMain ("sp_hs_wd;2"), then
 * re-arms itself to run every 60 seconds. A scanned barcode either opens another activity, chosen
 * by its prefix, or is resolved by "sp_ad_wd;6" into a new ref, which resets the filters and
 * reloads the grid. uiHandler and timerScroll run the list's scroll cycle, and onDestroy stops the
 * three running timers and both handlers.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.SS.TicketPairActivity;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.GridView;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

// 剪床看板系统
public class HsCutSt extends BaseSCanActivity {

    private MyApplication myApplication;
    private GridView grid;
    private AutoScrollRecyleView lstMain;
    private BaseAdapter adpMain;
    private List<Map<String, Object>> cells;
    private int mAreaID = 1;

    /**
     * These filters go out with each grid query; setRef stores a new ref and zeroes the other five
     * along with their placeholder labels.
     */
    private int mRefID;
    private int mPartID;
    private int mCutID;
    private int mColorID;
    private int mSizeID;
    private int mSeqID;

    private TextView txtRefNo;
    private TextView txtPart;
    private TextView txtCutNo;
    private TextView txtColor;
    private TextView txtSize;

    private TextView btnBack;
    private TextView btnMenu;
    private TextView txtNotice;
    private PopupMenu popupMenu;

    private List<Integer> keyPart;
    private List<Integer> keyCut;
    private List<Integer> keyColor;
    private List<Integer> keySize;

    String mBarcode = "";
    TextView headerLeft;		//头部左边文字
    TextView headerMain;		//头部中间文字
    TextView headerRight;		//头部右边文字
    /**
     * Declared volatile because the clock timer thread writes it and mHandler reads it on the main
     * thread; it stays null until the first tick, and that tick sets it before posting the message
     * that reads it.
     */
    volatile Calendar mCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hs_cut_st);

        myApplication = (MyApplication) getApplication();

        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);

        txtRefNo = (TextView) findViewById(R.id.txt_ref);
        txtPart = (TextView) findViewById(R.id.txt_part);
        txtCutNo = (TextView) findViewById(R.id.txt_cut);
        txtColor = (TextView) findViewById(R.id.txt_color);
        txtSize = (TextView) findViewById(R.id.txt_size);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnMenu = (TextView) findViewById(R.id.btn_menu);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        grid = (GridView) findViewById(R.id.grid);
        lstMain = (AutoScrollRecyleView) findViewById(R.id.lst_main);
        headerLeft = (TextView) findViewById(R.id.txt_header_left);
        headerMain = (TextView) findViewById(R.id.txt_header_main);
        headerRight = (TextView) findViewById(R.id.txt_header_right);

        headerLeft.setText(myApplication.getFtyName());

        // Tapping a cell opens a lot-selection dialog with row1 as @input_id; request code 1 makes
        // onActivityResult reload the grid when the dialog closes, whatever its result.
        grid.setOnCellClick(new GridView.CellClick() {
            @Override
            public void onCellClick(int row1, int col1, int row, String rowNumber, String colNumber) {
                Intent i = new Intent(HsCutSt.this, DialogSelectList.class);
                HashMap<String, Object> param = new HashMap<String, Object>();
                SerMap serMap = new SerMap();
                param.put("@sp_name", "sp_wx_select;1");
                param.put("@what", "wd_cell_lot");
                param.put("@input_id", row1);
                param.put("@is_app", true);
                param.put("@user_id", myApplication.getUserID());
                serMap.setMap(param);
                i.putExtra("param", serMap);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i, 1);
            }
        });


        // When auto-scroll reaches the bottom, this waits 5 seconds and then posts 101, which
        // rewinds the list to the top. It cancels any pending scroll timer first, so only one step
        // is ever scheduled.
        lstMain.setOnBottomCallback(new AutoScrollRecyleView.OnBottomCallback() {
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

        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtNotice.setVisibility(View.GONE);
            }
        });


        // This barcode comes in with the starting Intent and is scanned once, after the first grid
        // load finishes in initGrid's callback.
        mInBarcode = getIntent().getStringExtra("barcode");


        // The click and bind handlers are empty; loadData in bindMain fills the rows and the
        // header.
        adpMain = new BaseAdapter(HsCutSt.this, R.layout.dialog_select_list_item, new OnRecyclerViewListener() {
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

        lstMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstMain.setAdapter(adpMain);

        query();

        setTimer();
    }

    private Timer timerKeep;
    /**
     * Each call cancels the previous timerKeep and creates a new one with a 60-second delay and
     * period, so at most one refresh timer is live. Because the timer task calls query() again,
     * every refresh after startup runs from the timer thread.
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

        initGrid();
        bindMain();
    }

    String mInBarcode = "";
    @Override
    protected void scanBarcode(String barcode) {
        mBarcode = barcode;

        // A barcode longer than 7 characters that starts with "-=cpc=-" goes to WdImpActivity, and
        // one that starts with "-=ppp=-" goes to TicketPairActivity. Both use request code 1, so
        // the grid reloads on return. A barcode that is exactly the 7-character prefix falls
        // through to the server lookup.
        if (mBarcode.length() > 7 && "-=cpc=-".equals(mBarcode.substring(0, 7))) {
            Intent i = new Intent(this, WdImpActivity.class);
            i.putExtra("barcode", mBarcode);
            startActivityForResult(i, 1);
            notice("", 1);
            return;
        } else if (mBarcode.length() > 7 && "-=ppp=-".equals(mBarcode.substring(0, 7))) {
            Intent i = new Intent(this, TicketPairActivity.class);
            i.putExtra("barcode", mBarcode);
            startActivityForResult(i, 1);
            notice("", 1);
            return;
        }

        // Any other barcode is looked up on the server; the grid changes only when a positive
        // @ref_id comes back.
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_wd;6");
        serialObject.addArg("@barcode", barcode);

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                if (jh.getInt("@ref_id") > 0) {
                    // setRef zeroes mSeqID, so @seq_id must be stored after this call, or the
                    // value would be lost before initGrid sends it.
                    setRef(jh.getInt("@ref_id"), jh.getString("@ref_no"));
                    mSeqID = jh.getInt("@seq_id");
                    initGrid();
                    notice("", 1, 60000);
                }
            }
        });
    }

    private void initGrid() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_hs_wd;1");
        serialObject.addArg("@area_id", mAreaID);
        serialObject.addArg("@ref_id", mRefID);
        serialObject.addArg("@part_id", mPartID);
        serialObject.addArg("@cut_counter", mCutID);
        serialObject.addArg("@color_id", mColorID);
        serialObject.addArg("@size_id", mSizeID);
        serialObject.addArg("@seq_id", mSeqID);

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                Map<String, GridView.Cell> mapA = new HashMap<String, GridView.Cell>();
                for (int i = 0; i < jh.getRecordCount(); i++) {
                    // If two records share a "k" value, the later one replaces the earlier cell.
                    mapA.put(jh.getStringFieldValue(i, "k"), new GridView.Cell(jh.getIntegerField(i, "grid_id"), jh.getIntegerField(i, "percent"), jh.getIntegerField(i, "selected"), jh.getStringFieldValue(i, "bar_color"), jh.getStringFieldValue(i, "text")));
                }

                grid.init(jh.getString("@row_number").toString(), jh.getString("@col_number").toString(),
                        jh.getString("@lay_number").toString(), mapA, jh.getInt("@font_size"));

                Log.i("BBB", jh.getString("@message").toString());
                // A non-empty @message is shown as a notice together with the returned @beep
                // value.
                if (!"".equals(jh.getString("@message"))) {
                    notice(jh.getString("@message"), jh.getInt("@beep"), 60000);
                }

                // mInBarcode is cleared right after scanBarcode sends its request, so the grid
                // reloads that the scan itself triggers do not scan it again.
                if (mInBarcode != null && !"".equals(mInBarcode)) {
                    scanBarcode(mInBarcode);
                    mInBarcode = "";
                }

            }
        }, true);
    }

    /**
     * Runs on the main thread and writes the header as month 月 day 日, two spaces, then the
     * HH:mm:ss text from msg.obj. Month and day are read from mCalendar.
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
            headerRight.setText(month + "月" + day + "日  " + dateTimeString);
        }
    };

    /**
     * Every second this reads the system clock, adds one second by hand, and publishes both
     * mCalendar and the formatted time. Carries roll over: 10:15:59 shows 10:16:00, and 23:59:59
     * shows 00:00:00 with the day moved forward, so the header date changes on that tick.
     */
    private void setTimer() {
        timerClock = new Timer();
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                Calendar now = Calendar.getInstance();
                int h = now.get(Calendar.HOUR_OF_DAY);
                int m = now.get(Calendar.MINUTE);
                int s = now.get(Calendar.SECOND) + 1;

                if (s == 60) { m++; s = 0; }
                if (m == 60) { h++; m = 0; }
                if (h == 24) { h = 0; now.add(Calendar.DAY_OF_MONTH, 1); }

                String dateTimeString = "";
                dateTimeString = String.format("%02d:%02d:%02d", h, m, s);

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

    private void bindMain() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_hs_wd;2");

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                // If @col_field is empty, the list keeps its previous rows.
                if ("".equals(jh.getString("@col_field"))) {
                    return;
                }

                adpMain.loadData(jh, R.id.lay_header);
                adpMain.notifyDataSetChanged();

                // Each reload restarts the scroll cycle from the top.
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
     * Message 101 stops scrolling, jumps to row 0 and schedules 102 five seconds later. Message
     * 102 starts auto-scrolling, and reaching the bottom leads back to 101 through the bottom
     * callback.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                lstMain.stop();
                lstMain.scrollToPosition(0);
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
                lstMain.start(1, 4);
            }
        }
    };
    private Timer timerScroll;
    private Timer timerQuery;
    private Timer timerClock;

    /**
     * Cancels the refresh, scroll and clock timers and drops queued handler messages, so no tick
     * or scroll step reaches the views after destruction.
     */
    @Override
    protected void onDestroy() {
        if (timerKeep != null) {
            timerKeep.cancel();
        }
        if (timerScroll != null) {
            timerScroll.cancel();
        }
        if (timerClock != null) {
            timerClock.cancel();
        }
        uiHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 covers the cell dialog and both scan activities, so any return from them
        // reloads the grid.
        if (requestCode == 1) {
            initGrid();
        }

        // A successful result for request code 21 carries a new ref in "ref_id" (0 if absent) and
        // "ref_no", and it is applied before the reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 21) {
            setRef(data.getIntExtra("ref_id", 0), data.getStringExtra("ref_no"));

            initGrid();
        }
    }

    /**
     * Switching ref clears part, cut, color, size and seq and restores the placeholder labels.
     * This keeps the next grid query from being filtered by values chosen under the old ref.
     */
    private void setRef(int refID, String refNo) {
        mRefID = refID;
        txtRefNo.setText(refNo);
        mPartID = 0;
        txtPart.setText("部件");
        mCutID = 0;
        txtCutNo.setText("床号");
        mColorID = 0;
        txtColor.setText("颜色");
        mSizeID = 0;
        txtSize.setText("尺码");
        mSeqID = 0;
    }
}
