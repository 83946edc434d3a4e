/*
 * Runs a scanner-driven intake screen that sends each barcode with the current lot id to the
 * server as sp_ad_wd_in;1, then acts on the reply's @result. SEL opens a ticket selection dialog,
 * IMP loads rows into the item list, and CPC fills the cell grid. mLotID is the state shared by
 * every request: it starts at 0 and is replaced by the lot id in server replies. The level list is
 * loaded at startup, and tapping a level posts that level's percent for the first loaded cell,
 * then closes the screen. Dialog results come back through onActivityResult by request code 1 to
 * 4, and onDestroy sends the lot save.
 */
package com.zb.garment.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Dialogs.DialogWdLevel;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * scanBarcode and SocketResult override hooks of BaseSCanActivity, which init in onCreate is given
 * the scan button, input text and notice views for.
 */
public class WdImpActivity extends BaseSCanActivity {
    /**
     * Gate for scanBarcode: input is dropped while false, and the Check and Check2 handlers set it
     * back to true before replaying in_barcode.
     */
    private boolean checked = true;
    private PopupMenu popupMenu;
    private MyApplication myApplication;
    private RecyclerView lstLevel, lstItem, lstCell;
    private TextView btnBack;
    /**
     * mBarcode keeps the last scanned code so the request code 1 result can resend it with a grid
     * status; mGridID is set by a cell tap and again by setCapacity.
     */
    private String mBarcode, mGridID;
    /**
     * mLotID stays 0 until a reply assigns a lot and is sent with every scan, save and delete;
     * mCurPositon of -1 means no row is highlighted.
     */
    private int mLotID = 0, mCurPositon = -1;
    private TextView txtCaption, txtRefNo, txtPartName, txtPartType, btnFinish;
    /**
     * True only while a row's popup menu is open; the row binder uses it with mCurPositon to
     * decide the yellow highlight, and the popup's dismiss listener clears it.
     */
    private boolean isItemPopup;
    /**
     * Barcode handed in by the starting intent; each handler that replays it sets it to ""
     * afterwards, so it is scanned once.
     */
    private String in_barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        setContentView(R.layout.activity_wdin);
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        btnBack = (TextView) findViewById(R.id.btn_back);
        txtCaption = (TextView) findViewById(R.id.txt_caption);
        txtPartName = (TextView) findViewById(R.id.txt_part_name);
        txtPartType = (TextView) findViewById(R.id.txt_part_type);
        btnFinish = (TextView) findViewById(R.id.btn_finish);
        txtRefNo = (TextView) findViewById(R.id.txt_ref_no);
        // The two menu choices become pseudo-barcodes "ChangeWholeFlag0" and "ChangeWholeFlag1"
        // and go through scanBarcode, so the reply is handled by httpScanBarcoe like any scan,
        // including the part type shown by setPartType.
        txtPartType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WdImpActivity.this.popupMenu = new PopupMenu(WdImpActivity.this, txtPartType);
                popupMenu.getMenu().add(0, 0, 0, "裁片");
                popupMenu.getMenu().add(1, 1, 1, "衣坯");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        WdImpActivity.this.scanBarcode("ChangeWholeFlag" + menuItem.getItemId());
                        return false;
                    }
                });
                popupMenu.show();

            }
        });
        // The back and finish buttons both go to setCapacity; the hardware back key is swallowed
        // in onKeyDown and onKeyUp, so these buttons are the way out of the screen.
        btnBack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The grid id is read from the first loaded cell in setCapacity. Cells are filled
                // only by a CPC scan result or by the sp_ad_wd_in;8 reply.
                setCapacity();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                setCapacity();
            }
        });

        lstLevel = (RecyclerView) findViewById(R.id.lst_level);
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstCell = (RecyclerView) findViewById(R.id.lst_cell);
        // Only the item list gets a fixed vertical manager here; the level and cell lists get a
        // GridLayoutManager when their data arrives, with the span set to the record count.
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adapters must exist before the first request goes out, because its reply loads
        // levelAdapter and rowAdapter.
        initAdapter();
        Intent intent = getIntent(); //getIntent将该项目中包含的原始intent检索出来，将检索出来的intent赋值给一个Intent类型的变量intent
        in_barcode = intent.getStringExtra("barcode"); //.getExtra()方法获取intent中附加的extra数据
        SerialObject so = new SerialObject("rs");
        // sp_ad_wd_in;2 returns the item list's column definitions as @col_ fields plus the level
        // records shown in lstLevel.
        so.addArg("@sp_name", "sp_ad_wd_in;2");
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                // Header views and the row adapter get the same comma-separated width and field
                // lists, so header column i lines up with row field i.
                WdImpActivity.this.initColumn(jh.getString("@col_caption"), jh.getString("@col_width"), jh.getString("@col_field"));
                rowAdapter.setFieldWidth(jh.getString("@col_width"), jh.getString("@col_field"), 70);
                // Span equals the number of levels, so every level sits in one row; for example 4
                // records give 4 columns.
                WdImpActivity.this.lstLevel.setLayoutManager(new GridLayoutManager(WdImpActivity.this, jh.getRecordCount(), GridLayoutManager.VERTICAL, false));
                WdImpActivity.this.levelAdapter.loadData(jh);
                WdImpActivity.this.levelAdapter.notifyDataSetChanged();
                // The intent barcode is scanned only after columns and adapters are set up, so an
                // IMP reply lands in a configured list; clearing it afterwards keeps it from being
                // scanned twice.
                if (WdImpActivity.this.in_barcode != null && "".equals(WdImpActivity.this.in_barcode) == false) {
                    scanBarcode(in_barcode);
                    in_barcode = "";
                }
            }
        });
    }

    /** 设置裁片类型 */
    private void setPartType(String part_type) {
        // Only the exact value "衣坯" turns the type and name fields yellow; any other value, null
        // included, resets both to white.
        txtPartType.setText(part_type);
        if ("衣坯".equals(part_type)) {
            txtPartType.setBackgroundColor(Color.YELLOW);
            txtPartName.setBackgroundColor(Color.YELLOW);
        } else {
            txtPartType.setBackgroundColor(Color.WHITE);
            txtPartName.setBackgroundColor(Color.WHITE);
        }
    }

    /** 保存当前批次 */
    private void doSave(){
        // Sends sp_ad_wd_in;6 for the current lot; an "OK" @result closes the activity, and any
        // other result shows @message with the @beep code.
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_ad_wd_in;6");
        so.addArg("@lot_id", mLotID);
        so.addArg("@user_id", this.myApplication.getUserID());
        this.myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                if("OK".equals(jh.getString("@result"))){
                    WdImpActivity.this.finish();
                } else{
                    WdImpActivity.this.notice(jh.getString("@message"), jh.getInt("@beep"));
                }
            }
        });
    }

    /** 处理扫描枪发来的数据 */
    @Override
    protected void scanBarcode(String barcode) {
        // 将扫描的数据发送给服务器 根据服务器回传来的结果解析
        if (checked == false) {
            // A dropped scan leaves mBarcode unchanged, so a later request code 1 result still
            // resends the earlier code.
            return;
        }
        // Stored before sending, so the request code 1 branch of onActivityResult can repeat this
        // scan with a chosen grid status.
        mBarcode = barcode;
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_ad_wd_in;1");
        so.addArg("@lot_id", mLotID);
        so.addArg("@user_id", this.myApplication.getUserID());
        so.addArg("@barcode", barcode);
        this.myApplication.sendSocketObject2(so, this, httpScanBarcoe);
    }

    private HttpRepone httpScanBarcoe = new HttpRepone() {

        @Override
        public void HttpRepone(JsonHelper jh) {

            // SEL opens DialogSelectList over sp_wx_ticket_sel;3 for this lot and the reply's
            // @seq_id. Request code 3 sends the picked seq_ids to sp_ad_wd_in;10, while the header
            // fields are filled from this reply at once.
            if ("SEL".equals(jh.getString("@result"))) {
                Intent intent = new Intent(WdImpActivity.this, DialogSelectList.class);
                SerMap serMap = new SerMap();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("@sp_name", "sp_wx_ticket_sel;3");
                map.put("@lot_id", WdImpActivity.this.mLotID);
                map.put("@seq_id", jh.getInt("@seq_id"));
                map.put("@is_app",true);
                map.put("@user_id", myApplication.getUserID());
                serMap.setMap(map);
                intent.putExtra("param", serMap);
                WdImpActivity.this.startActivityForResult(intent, 3);
                txtCaption.setText(jh.getString("@qty"));
                txtRefNo.setText(jh.getString("@ref_no"));
                txtPartName.setText(jh.getString("@part_name"));
                setPartType(jh.getString("@part_type"));
            }
            else if ("IMP".equals(jh.getString("@result"))) {
                // 正常扫描返回结果
                WdImpActivity.this.rowAdapter.loadData(jh);
                WdImpActivity.this.lstItem.scrollToPosition(rowAdapter.getListCount() - 1);
                rowAdapter.notifyDataSetChanged();

                // A first scan with mLotID 0 adopts the lot the server returns, and later requests
                // carry that id.
                if (WdImpActivity.this.mLotID != jh.getInt("@lot_id")) {
                    mLotID = jh.getInt("@lot_id");
                }
                // Boolean.valueOf gives true only for "true" in any letter case; null or any other
                // text skips the follow-up request. If it runs, sp_ad_wd_in;9 later overwrites the
                // ref no set just below.
                if (Boolean.valueOf(jh.getString("@is_new"))) {
                    SerialObject so = new SerialObject("rs");
                    so.addArg("@sp_name", "sp_ad_wd_in;9");
                    so.addArg("@lot_id", WdImpActivity.this.mLotID);
                    so.addArg("@user_id", WdImpActivity.this.myApplication.getUserID());
                    myApplication.sendSocketObject2(so, WdImpActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jh) {
                            WdImpActivity.this.txtRefNo.setText(jh.getString("@ref_no"));
                        }
                    });
                }
                txtCaption.setText(jh.getString("@qty"));
                txtRefNo.setText(jh.getString("@ref_no"));
                txtPartName.setText(jh.getString("@part_name"));
                setPartType(jh.getString("@part_type"));
            } else if ("CPC".equals(jh.getString("@result"))) {
                // CPC clears the cell list first; with zero records it stays empty and keeps its
                // previous layout manager.
                WdImpActivity.this.cellAdapter.clear();
                if (jh.getRecordCount() > 0) {
                    WdImpActivity.this.lstCell.setLayoutManager(new GridLayoutManager(WdImpActivity.this, jh.getRecordCount(), GridLayoutManager.VERTICAL, false));
                    WdImpActivity.this.cellAdapter.loadData(jh);
                    WdImpActivity.this.cellAdapter.notifyDataSetChanged();
                }
                // A changed lot id clears the item rows before the new id is adopted, so rows of
                // the previous lot are not shown with the new one.
                if (WdImpActivity.this.mLotID != jh.getInt("@lot_id")) {
                    rowAdapter.clear();
                    mLotID = jh.getInt("@lot_id");
                }
                txtCaption.setText(jh.getString("@qty"));
                txtRefNo.setText(jh.getString("@ref_no"));
                txtPartName.setText(jh.getString("@part_name"));
                setPartType(jh.getString("@part_type"));
            }
            // Runs after every branch, so each reply, including SEL, shows @message and sounds the
            // @beep code.
            notice(jh.getString("@message"), jh.getInt("@beep"));
        }

    };

    @Override
    public void SocketResult(MyRequestObject mro) {
        // Replies here are matched by request name. Only Check and Check2 act; every other listed
        // name just returns, and unmatched names fall through to the end.
        super.SocketResult(mro);
        SerialObject jh = mro.getSerialObject();
        if ("GetColumnHeader".equals(mro.getName().toString())) {
            return;
        }
        if ("ScanBarcode".equals(mro.getName().toString())) {
            return;
        }
        // A non-empty @lot_id resumes that lot: its rows are loaded and sp_ad_wd_in;9 is sent
        // through httpScanBarcoe. An empty one replays in_barcode and reopens the scan gate.
        if ("Check".equals(mro.getName().toString())) {
            if ("".equals(jh.getString("@lot_id")) == false) {
                this.mLotID = jh.getInt("@lot_id");
                this.rowAdapter.loadData(jh);
                rowAdapter.notifyDataSetChanged();
                // Scroll uses the list size minus one, so an empty list asks for position -1.
                lstItem.scrollToPosition(rowAdapter.getList().size() - 1);
                SerialObject so = new SerialObject("rs");
                so.addArg("@sp_name", "sp_ad_wd_in;9");
                so.addArg("@lot_id", this.mLotID);
                so.addArg("@user_id", this.myApplication.getUserID());
                myApplication.sendSocketObject2(so, this, httpScanBarcoe);
            } else {
                if ("".equals(in_barcode) == false) {
                    this.scanBarcode(in_barcode);
                    in_barcode = "";
                }
                checked = true;
            }
            return;
        }
        // Check2 fills ref no and qty from the reply, then requests the cells with sp_ad_wd_in;8.
        // The scan gate reopens and in_barcode is replayed only after the cells are loaded.
        if ("Check2".equals(mro.getName().toString())) {
            this.txtRefNo.setText(jh.getString("@ref_no"));
            this.txtCaption.setText(jh.getString("@qty"));
            SerialObject so = new SerialObject("rs");
            so.addArg("@sp_name", "sp_ad_wd_in;8");
            so.addArg("@lot_id", this.mLotID);
            so.addArg("@user_id", this.myApplication.getUserID());
            this.myApplication.sendSocketObject2(so, WdImpActivity.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper jh) {
                    WdImpActivity.this.cellAdapter.clear();
                    if (jh.getRecordCount() > 0) {
                        WdImpActivity.this.lstCell.setLayoutManager(new GridLayoutManager(WdImpActivity.this, jh.getRecordCount(), GridLayoutManager.VERTICAL, false));
                        WdImpActivity.this.cellAdapter.loadData(jh);
                        WdImpActivity.this.cellAdapter.notifyDataSetChanged();
                    }
                    // The gate is reopened before the replay, because scanBarcode returns at once
                    // while checked is false.
                    checked = true;
                    if ("".equals(in_barcode) == false) {
                        scanBarcode(in_barcode);
                        in_barcode = "";
                    }
                }
            });
            return;
        }
        if ("Check3".equals(mro.getName().toString())) {
            return;
        }
        if ("NewLot".equals(mro.getName().toString())) {
            return;
        }
        if ("WDInSave".equals(mro.getName())) {
            return;
        }
        if ("WDInDel".equals(mro.getName().toString())) {
            return;
        }
        if ("WDINBatch".equals(mro.getName().toString())) {
            return;
        }
        if ("UpdateStockValue".equals(mro.getName().toString())) {
            return;
        }
    }

    private String[] colunmCaptions, fieldNames;

    /**
     * The three arguments are comma lists read by the same index, and width needs at least as many
     * entries as caption or indexing fails. Only the first space-separated token of a width entry
     * is used. "30%" gives weight 30 with width 0, and "120" gives a fixed width of 120 with
     * weight 0. Views are appended to lay_header, which is not cleared here.
     */
    private void initColumn(String caption, String width, String align) {
        String[] strW = width.split(",");
        fieldNames = align.split(",");
        this.colunmCaptions = caption.split(",");
        this.headers = new ArrayList<TextView>();
        LinearLayout layout = (LinearLayout) findViewById(R.id.lay_header);
        for (int i = 0; i < this.colunmCaptions.length; i++) {
            String[] wt = strW[i].split(" ");
            TextView mv = new TextView(this);
            mv.setText(this.colunmCaptions[i]);
            mv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams llp;
            if (wt[0].contains("%"))
                llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(wt[0].substring(0, wt[0].length() - 1)));
            else
                llp = new LinearLayout.LayoutParams(Integer.valueOf(wt[0]), ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layout.addView(mv, llp);
            ((LinearLayout.LayoutParams) mv.getLayoutParams()).setMargins(1, 0, 0, 0);
            mv.setBackgroundColor(getResources().getColor(R.color.head_main_color));
            mv.setTextColor(Color.WHITE);
            // The tag holds the column index that headerClick reads to choose the caption and
            // field name.
            mv.setTag(i);
            mv.setOnClickListener(this.headerClick);
            this.headers.add(mv);
        }
    }

    /**
     * Menu item 0 is the column caption and clears that column's filter; the other items are the
     * values returned by getFilterList for the field. The chosen title becomes the header text, so
     * a filtered column shows its value and clearing restores the caption.
     */
    View.OnClickListener headerClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final int col = (int) v.getTag();
            final PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.getMenu().add(colunmCaptions[col]);
            List list = WdImpActivity.this.rowAdapter.getFilterList(WdImpActivity.this.fieldNames[col]);
            for (int i = 0; i < list.size(); i++)
                popupMenu.getMenu().add(list.get(i).toString());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // The clicked item is compared by identity with item 0, so a filter value that
                    // equals the caption text still counts as a filter.
                    if (menuItem == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(fieldNames[col], null);
                    } else
                        rowAdapter.setColumnFilter(fieldNames[col], menuItem.getTitle());
                    WdImpActivity.this.headers.get(col).setText(menuItem.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };
    List<TextView> headers;
    BaseAdapter rowAdapter, cellAdapter, levelAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    SerialObject so = new SerialObject("rs");
                    so.addArg("@sp_name", "sp_ad_wd_in;1");
                    so.addArg("@lot_id", mLotID);
                    so.addArg("@grid_status", data.getIntExtra("level_id", 0));
                    so.addArg("@user_id", this.myApplication.getUserID());
                    so.addArg("@barcode", mBarcode);
                    myApplication.sendSocketObject2(so, this, httpScanBarcoe);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if ("selected".equals(data.getStringExtra("result"))) {
                        SerialObject so = (SerialObject) data.getSerializableExtra("selected");
                        String param = "";
                        if (so.getRecordCount() > 0) {
                            for (int i = 0; i < so.getRecordCount(); i++) {
                                // Values are joined with a trailing comma; records with counters
                                // 101 and 102 give "101,102,".
                                param = param + so.getStringFieldValue(i, "cut_counter") + ",";
                            }
                            Intent intent = new Intent(this, DialogSelectList.class);
                            SerMap serMap = new SerMap();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("@sp_name", "sp_wx_ticket_sel;2");
                            // The second selection runs sp_wx_ticket_sel;2 over the collected
                            // counters, and its result returns as request code 3 like the SEL
                            // branch's dialog.
                            map.put("@cut_counter", param);
                            map.put("@is_app",true);
                            map.put("@user_id", myApplication.getUserID());
                            serMap.setMap(map);
                            intent.putExtra("param", serMap);
                            WdImpActivity.this.startActivityForResult(intent, 3);
                        }
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if ("selected".equals(data.getStringExtra("result"))) {
                        SerialObject so = (SerialObject) data.getSerializableExtra("selected");
                        String param = "";
                        if (so.getRecordCount() > 0) {
                            for (int i = 0; i < so.getRecordCount(); i++) {
                                // Seq ids are joined the same way; picks 7 and 9 give "7,9," for
                                // @seq_id.
                                param = param + so.getStringFieldValue(i, "seq_id") + ",";
                            }
                            SerialObject serialObject = new SerialObject("rs");
                            serialObject.addArg("@sp_name", "sp_ad_wd_in;10");
                            serialObject.addArg("@lot_id", mLotID);
                            serialObject.addArg("@seq_id", param);
                            serialObject.addArg("@user_id", this.myApplication.getUserID());
                            this.myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper jh) {
                                    // Existing rows are cleared before the reply is loaded, so
                                    // earlier rows are dropped from the list.
                                    WdImpActivity.this.rowAdapter.clear();
                                    WdImpActivity.this.rowAdapter.loadData(jh);
                                    txtCaption.setText(jh.getString("@qty"));
                                    notice(jh.getString("@message"), jh.getInt("@beep"));
                                }
                            });
                        }
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    notice(data.getStringExtra("message"), 1);
                    // One-shot timer: after 1000 ms it finishes the activity from the timer's
                    // thread and cancels itself so no further task runs.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            WdImpActivity.this.finish();
                            timer.cancel();
                        }
                    }, 1000);
                }
                break;

        }
    }

    /**
     * Builds the row, cell and level adapters, each with a click listener and a binder, and
     * attaches them to their three lists at the end.
     */
    private void initAdapter() {
        this.rowAdapter = new BaseAdapter(this, R.layout.activity_wdin_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The clicked position and popup flag are set before the rebind, so the binder
                // paints that row yellow while the menu is open.
                mCurPositon = position;
                isItemPopup = true;
                rowAdapter.notifyDataSetChanged();
                final PopupMenu popupMenu = new PopupMenu(WdImpActivity.this, v);
                popupMenu.getMenu().add("删除此行");
                popupMenu.getMenu().add("删除此行及后面所有");
                popupMenu.getMenu().add("快速录入");
                popupMenu.getMenu().add("改数");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Items are told apart by index. Item 0 deletes one row, item 1 deletes
                        // the row and all after it (@all_after true), item 2 opens quick entry as
                        // request code 2, and item 3 has no action.
                        if (menuItem == popupMenu.getMenu().getItem(0)) {
                            myApplication.ConfirmtoDo("确实要删除此行吗?", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    SerialObject obj = new SerialObject("rs");
                                    obj = new SerialObject("rs");
                                    obj.addArg("@sp_name", "sp_ad_wd_in;4");
                                    obj.addArg("@lot_id", WdImpActivity.this.mLotID);
                                    obj.addArg("@user_id", WdImpActivity.this.myApplication.getUserID());
                                    // The seq_id is read from the row at the position captured
                                    // when the row was tapped. The reply reloads the rows and qty
                                    // and scrolls to the last row.
                                    obj.addArg("@seq_id", ((Map) rowAdapter.getList().get(position)).get("seq_id"));
                                    obj.addArg("@all_after", false);
                                    WdImpActivity.this.myApplication.sendSocketObject2(obj, WdImpActivity.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper jh) {
                                            txtCaption.setText(jh.getString("@qty"));
                                            WdImpActivity.this.rowAdapter.loadData(jh);
                                            rowAdapter.notifyDataSetChanged();
                                            WdImpActivity.this.lstItem.scrollToPosition(rowAdapter.getListCount() - 1);

                                        }
                                    });
                                }
                            });
                        } else if (menuItem == popupMenu.getMenu().getItem(1)) {
                            myApplication.ConfirmtoDo("确实要删除此行及后面所有记录吗?", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    SerialObject obj = new SerialObject("rs");
                                    obj.addArg("@sp_name", "sp_ad_wd_in;4");
                                    obj.addArg("@lot_id", WdImpActivity.this.mLotID);
                                    obj.addArg("@user_id", WdImpActivity.this.myApplication.getUserID());
                                    obj.addArg("@seq_id", ((Map) rowAdapter.getList().get(position)).get("seq_id"));
                                    obj.addArg("@all_after", true);
                                    WdImpActivity.this.myApplication.sendSocketObject2(obj, WdImpActivity.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper jh) {
                                            txtCaption.setText(jh.getString("@qty"));
                                            WdImpActivity.this.rowAdapter.loadData(jh);
                                            rowAdapter.notifyDataSetChanged();
                                            WdImpActivity.this.lstItem.scrollToPosition(rowAdapter.getListCount() - 1);
                                        }
                                    });
                                }
                            });
                        } else if (menuItem == popupMenu.getMenu().getItem(2)) { //弹窗快速录入窗口
                            Intent intent = new Intent(WdImpActivity.this, DialogSelectList.class);
                            SerMap serMap = new SerMap();
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("@sp_name", "sp_wx_ticket_sel;1");
                            // Quick entry lists tickets from sp_wx_ticket_sel;1 for the tapped
                            // row's seq_id; its selection comes back as request code 2.
                            map.put("@seq_id", ((Map) WdImpActivity.this.rowAdapter.getList().get(position)).get("seq_id"));
                            map.put("@is_app",true);
                            map.put("@user_id", myApplication.getUserID());
                            serMap.setMap(map);
                            intent.putExtra("param", serMap);
                            WdImpActivity.this.startActivityForResult(intent, 2);
                        } else if (menuItem == popupMenu.getMenu().getItem(3)) {

                        }
                        return false;
                    }
                });
                // Dismissal clears the flag and rebinds, so the highlight goes away however the
                // menu closes.
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu popupMenu) {
                        isItemPopup = false;
                        rowAdapter.notifyDataSetChanged();
                    }
                });

                popupMenu.show();

            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // ARGB white by default and 0xffffff00 (opaque yellow) for the row whose popup is
                // open; every field view is painted, so the whole row changes colour.
                int color = 0xffffffff;
                if (position == mCurPositon && isItemPopup)
                    color = 0xffffff00;
                for (int i = 0; i < holder.getFieldList().size(); i++)
                    holder.getFieldView(i).setBackgroundColor(color);
            }
        });
        this.cellAdapter = new BaseAdapter(this, R.layout.activity_wdin_item2, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int i, View view) {
                // A cell tap only records its grid id; setCapacity and the level click both read
                // cell 0, not this value.
                mGridID = ((Map) cellAdapter.getList().get(i)).get("grid_id").toString();
            }

            @Override
            public boolean onItemLongClick(int i, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.txt_grid_no).setText(((Map) cellAdapter.getList().get(position)).get("grid_no").toString());
                ProgressBar pro = (ProgressBar) holder.getView(R.id.progressBar1);
                // The progress is reset to 0 first, then set from stock_percent, which must parse
                // as an integer or Integer.valueOf throws.
                pro.setProgress(0);
                pro.setProgress(Integer.valueOf(((Map) cellAdapter.getList().get(position)).get("stock_percent").toString()));
            }
        });
        this.levelAdapter = new BaseAdapter(this, R.layout.activity_wdin_item4, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int i, View view) {
                // Before a cell is loaded there is nothing to fill.
                if (cellAdapter.getList().size() == 0) return;
                SerialObject so = new SerialObject("rs");
                so.addArg("@sp_name", "sp_ad_wd_in;11");
                // The grid id always comes from cell 0, whichever cell was tapped, and the percent
                // comes from the tapped level.
                so.addArg("@grid_id", Integer.valueOf(((Map) cellAdapter.getList().get(0)).get("grid_id").toString()));
                so.addArg("@percent", Integer.valueOf(((Map) WdImpActivity.this.levelAdapter.getList().get(i)).get("percent").toString()));
                so.addArg("@user_id", WdImpActivity.this.myApplication.getUserID());
                myApplication.sendSocketObject2(so, WdImpActivity.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        // Any reply closes the screen. A non-empty message is shown first and the
                        // close waits 1000 ms, while an empty one closes at once.
                        if ("".equals(jh.getString("@message")) == false) {
                            notice(jh.getString("@message"), jh.getInt("@beep"));
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    WdImpActivity.this.finish();
                                    timer.cancel();
                                }
                            }, 1000);
                        } else {
                            WdImpActivity.this.finish();
                        }
                    }
                });

            }

            @Override
            public boolean onItemLongClick(int i, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.txt_name).setText(((Map) WdImpActivity.this.levelAdapter.getList().get(position)).get("level_caption").toString());
                // back_color goes to Color.parseColor, which accepts "#RRGGBB", "#AARRGGBB" or a
                // named colour and throws IllegalArgumentException for other text.
                holder.getTextView(R.id.txt_name).setBackgroundColor(Color.parseColor(((Map) WdImpActivity.this.levelAdapter.getList().get(position)).get("back_color").toString()));
            }
        });
        // Attaching happens after all three adapters are built, so each list is bound from its
        // first layout.
        this.lstItem.setAdapter(rowAdapter);
        this.lstCell.setAdapter(cellAdapter);
        this.lstLevel.setAdapter(levelAdapter);
    }

    @Override
    protected void onDestroy() {
        // Each destruction sends the save for the current lot id, even 0 when no scan assigned
        // one; the reply is handled by doSave's callback.
        doSave();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on both down and up, so the system never gets it and the
        // activity stays open; leaving goes through the back and finish buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 设置容量 弹窗
     */
    private void setCapacity() {
        // Always uses the first cell's grid id, replacing any value set earlier. The dialog result
        // returns as request code 4. Without a cell there is nothing to fill, so the screen just
        // closes (onDestroy saves the lot).
        if (cellAdapter.getList().size() == 0) {
            finish();
            return;
        }
        mGridID = ((Map) cellAdapter.getList().get(0)).get("grid_id").toString();
        Intent intent = new Intent(this, DialogWdLevel.class);
        intent.putExtra("grid_id", mGridID);
        startActivityForResult(intent, 4);
    }
}
