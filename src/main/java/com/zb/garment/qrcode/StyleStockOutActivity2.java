/*
 * Runs a barcode packing screen with three views: a list of refs filtered by date range and agent,
 * the PO rows of one ref, and a pack view with a colour-by-size quantity grid and the scan log of
 * the selected pack. Each view is filled from a socket call to a numbered server procedure, and
 * its reply recordsets feed BaseAdapter lists. The shared fields mRefID, mPackID and mPackSortID
 * tie the views and the scans together. In offline mode a scan is first matched against the local
 * ref_qty table, written to scan_log and counted into the grid at once; otherwise it goes to the
 * server. A five-second timer uploads unsent scan_log rows, and every bindBD reply reloads ref_qty
 * from the grid being shown.
 */
package com.zb.garment.qrcode;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogBreakdown;
import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.SerMap;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all screen state in fields that its click handlers and socket reply callbacks share. Most
 * handlers change a few fields and then call bindRef, bindPo, bindPack or bindBD, and the reply
 * callbacks rebuild the views from the returned recordsets.
 */
public class StyleStockOutActivity2 extends BaseSCanActivity {
    /**
     * Name of the SharedPreferences file where an EMP scan result stores the user name, user id
     * and an empty user type.
     */
    private static final String SETTINGFILE = "setting";
    LinearLayout layPo; //下单数
    LinearLayout layBD;  //订单明细
    LinearLayout layScan; //扫描数据
    LinearLayout layStyle;
    LinearLayout layPage;
    LinearLayout layTitle1;
    LinearLayout layTitle2;
    LinearLayout layTitle3;
    LinearLayout layHeader1;
    LinearLayout layHeader2;
    TextView btnFinish;
    TextView btnOpen;
    ImageView btnDown;

    RecyclerView lstColor;
    RecyclerView lstSize;
    RecyclerView lstScan;
    RecyclerView lstPack;
    RecyclerView lstRef;
    TextView txtColor;
    TextView txtDateFr;
    TextView txtDateTo;
    TextView txtAgentSel;
    TextView txtShipDate;
    TextView txtCrtnQty;
    TextView txtPackNo;
    TextView txtShipTo;
    TextView chkIdent;
    TextView chkOffLine;
    TextView btnBack;
    TextView txtWh;
    TextView txtLocation;
    TextView txtPcs;
    TextView txtDefectName;
    TextView txtAgent;


    MyImageView imgSketch;
    TextView txtPages;

    MyApplication myApplication;
    /**
     * Zero-based indexes of the current size column and colour row on the shown grid page. The
     * bind methods reset them to -1, and bindPage sets them again when curSizeID or curColorID is
     * found.
     */
    private int curColID;
    private int curRowID;
    /**
     * Number of size columns on one grid page, fixed in onCreate from the display width. bindBD
     * and bindPage both divide by it.
     */
    Integer mSizeCount;
    /**
     * Set from the window size in onCreate, with 15 px taken off the width. The adapters use the
     * width for cell sizes, and bindBD uses the height for layBD.
     */
    private int screenWidth, screenHeight;

    /**
     * Date range that bindRef sends. It starts as one year back to today and changes through the
     * date pickers (requests 11 and 12).
     */
    Date mDateFr;
    Date mDateTo;
    /**
     * True while the ref list shows rows from a PoFilter scan reply. The back button then clears
     * it and reloads the normal list instead of closing.
     */
    boolean mFilter = false;

    /**
     * Ref whose packs are being scanned; 0 means no ref is open, and bindRef resets it to 0.
     */
    Integer mRefID = 0;
    /**
     * Pack that scans go into. It is replaced by each bindPack reply and by the OK, PO and
     * scan-reply branches.
     */
    Integer mPackID = 0;
    Integer mInTypeID = 0;
    Integer mWhId = 0;
    Integer mLocationID = 0;
    /**
     * Pieces counted per scan. It is 1 by default and changes through the pcs extra or the piece
     * picker (request 1).
     */
    Integer mPcs = 1;
    Integer mInputID = 0;
    /**
     * Runs sentLog every five seconds until onDestroy cancels it.
     */
    Timer timerSend;
    Integer mAgentID = 0;

    /**
     * lstRef is shared by adaPo and adaRef, and the bind methods swap which one it shows.
     */
    BaseAdapter adaPo;    //显示PO
    BaseAdapter adaPack;
    BaseAdapter adaScan;
    BaseAdapter adaRef;
    /**
     * Zero-based index of the selected pack in rsPack. bindBD, checkBarcode and the pack row
     * colouring all read rsPack at this index.
     */
    Integer mPackSortID = 0;
    /**
     * One-shot flag. The bindBD reply that reads it also sets it back to false.
     */
    Boolean bindBDFlag = false;
    Boolean mIdent = false; //重复扫描检查
    Boolean mOffLine = true; //离线
    /**
     * Recordsets 0 to 3 of the bindBD reply. Each rsQty cell has 1-based row_id and col_id into
     * rsColor and rsSize, plus color_id, size_id, qty1 to qty4, bal_qty and the barcodes used by
     * initDB.
     */
    List<Map<String, Object>> rsColor;
    List<Map<String, Object>> rsSize;
    List<Map<String, Object>> rsQty;
    List<Map<String, Object>> rsScan;
    /**
     * Pack list from recordset 0 of the bindPack reply; each row has pack_id, pack_no, ship_to,
     * pack_qty and scan_finish.
     */
    List<Map<String, Object>> rsPack;
    /**
     * Local pack.db that the scan check, the timer upload, the finish button and initDB all use.
     */
    SQLiteDatabase db;
    /**
     * 1-based page shown and total pages of size columns. bindPage clamps to these, and the pager
     * text reads pageIndex/pageCount.
     */
    private int pageIndex = 0;
    private int pageCount = 0;
    /**
     * Colour and size of the last scanned cell. bindPage uses curSizeID to choose the page and
     * curColorID to set curRowID.
     */
    private int curColorID;
    private int curSizeID;
    SizeAdapter sizeAdapter;
    ColorAdapter colorAdapter;
    private int curQty;
    /**
     * Tail quantity from a Split reply. Confirming the dialog sends the same barcode again with
     * this quantity.
     */
    private int mTailQty = 0;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Last barcode sent to the server, kept so that the Split dialog can send it again.
     */
    String mBarcode;
    private int mPosition1 = -1;
    private int mPosition2 = -1;  //po
    /**
     * Highlighted scan row, drawn yellow. It moves to the last row after each scan and each bindBD
     * reply, so it is -1 when the list is empty.
     */
    private int mPosition3 = -1;
    // Scan row whose quantity picker is open; the picker's answer (request 3) changes this row.
    private Map<String, Object> mQtyRow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must be set up before the application, views and database below are used.
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication)getApplication();
        // "MMMdd" gives a short month name and day for the date range labels and for the date
        // column of offline scan rows.
        dateFormat = new SimpleDateFormat("MMMdd");
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        // One writable handle is opened here and kept for the whole life of the activity.
        db = new DatabaseHelper(this).getWritableDatabase();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;   //px
        int screenHeight = dm.heightPixels; //px
        float density = dm.density; //density pixel
        // Whole inches of width times three, using integer division. For example, 1080 px at 480
        // dpi gives 1080 / 480 = 2, so each grid page shows 6 size columns.
        mSizeCount =  (screenWidth/dm.densityDpi * 3);

        setContentView(R.layout.activity_style_stock_out2);
        lstRef = (RecyclerView)findViewById(R.id.lst_ref);
        btnBack = (TextView)findViewById(R.id.btn_back);
        txtWh = (TextView)findViewById(R.id.txt_wh);
        txtLocation = (TextView)findViewById(R.id.txt_location);
        txtPcs = (TextView)findViewById(R.id.txt_pcs);
        txtDefectName = (TextView)findViewById(R.id.txt_defect_name);  txtAgent = (TextView)findViewById(R.id.txt_agent);
        txtShipDate = (TextView)findViewById(R.id.txt_ship_date);
        layPo = (LinearLayout)findViewById(R.id.lay_po);
        layBD = (LinearLayout)findViewById(R.id.lay_body); //订单明细
        layScan = (LinearLayout)findViewById(R.id.lay_scan);
        layPage = (LinearLayout)findViewById(R.id.lay_page);
        txtPages = (TextView)findViewById(R.id.txt_pages);
        lstColor = (RecyclerView)findViewById(R.id.lst_color);
        lstSize = (RecyclerView)findViewById(R.id.lst_size);
        lstScan = (RecyclerView)findViewById(R.id.lst_scan);
        lstPack = (RecyclerView)findViewById(R.id.lst_pack);
        txtColor = (TextView)findViewById(R.id.txt_color);
        layStyle = (LinearLayout)findViewById(R.id.lay_style);


        layTitle1 = (LinearLayout)findViewById(R.id.lay_title1);
        layTitle2 = (LinearLayout)findViewById(R.id.lay_title2);
        layTitle3 = (LinearLayout)findViewById(R.id.lay_title3);
        layHeader1 = (LinearLayout)findViewById(R.id.lay_header1);
        layHeader2 = (LinearLayout)findViewById(R.id.lay_header2);

        txtDateFr = (TextView)findViewById(R.id.txt_date_fr);
        txtDateTo = (TextView)findViewById(R.id.txt_date_to);
        txtAgentSel = (TextView)findViewById(R.id.txt_agent_sel); //客户
        txtCrtnQty = (TextView)findViewById(R.id.txt_crtn_qty);
        txtPackNo = (TextView)findViewById(R.id.txt_pack_no);
        txtShipTo = (TextView)findViewById(R.id.txt_ship_to);
        btnFinish = (TextView)findViewById(R.id.btn_finish);
        btnOpen = (TextView)findViewById(R.id.btn_open);
        chkIdent = (TextView)findViewById(R.id.chk_Ident);
        chkOffLine = (TextView)findViewById(R.id.chk_off_line);

        // setEnable shows each toggle in red when on and light gray when off. Duplicate checking
        // starts off and offline mode starts on.
        setEnable(chkIdent, mIdent);
        setEnable(chkOffLine, mOffLine);
        dateFormat = new SimpleDateFormat("MMMdd");

        mDateFr = new Date();
        // 31536000 seconds is 365 days. The L suffix keeps the product 31536000000 in a long,
        // because that value is far above the int maximum of 2147483647.
        mDateFr.setTime(mDateFr.getTime() - 31536000L * 1000); //一年前
        mDateTo = new Date() ;
        // Opens the carton screen for the current ref. The ship date label text is passed as po_no
        // and the agent label text as agent.
        txtCrtnQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StyleStockOutActivity2.this, StyleStockOutCrtn.class);
                intent.putExtra("po_id", mRefID);
                intent.putExtra("po_no", txtShipDate.getText().toString());
                intent.putExtra("agent", txtAgent.getText().toString());
                startActivity(intent);
            }
        });
        txtDateFr.setText(dateFormat.format(mDateFr));
        txtDateTo.setText(dateFormat.format(mDateTo));

        // The pickers allow dates from three years back to one year ahead of now. The chosen date
        // comes back through requests 11 and 12.
        txtDateFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StyleStockOutActivity2.this, DialogDateSel.class);
                intent.putExtra("Date", mDateFr.getTime());
                intent.putExtra("MaxDate",(new Date().getTime() + 31536000L * 1000));
                intent.putExtra("MinDate",(new Date().getTime() - 31536000L * 1000 *3));
                startActivityForResult(intent, 11);
            }
        });
        txtDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StyleStockOutActivity2.this, DialogDateSel.class);
                intent.putExtra("Date", mDateTo.getTime());
                intent.putExtra("MaxDate",(new Date().getTime() + 31536000L * 1000));
                intent.putExtra("MinDate",(new Date().getTime() - 31536000L * 1000 *3));
                startActivityForResult(intent, 12);
            }
        });


        // Optional extras preselect the warehouse, location, piece count, defect name and input
        // id. A black label marks a value that is already chosen.
        if (getIntent().hasExtra("wh_id")) {
            mWhId = getIntent().getIntExtra("wh_id", 0);
            txtWh.setText(getIntent().getStringExtra("wh_name"));
            txtWh.setTextColor(Color.BLACK);
        }

        if(getIntent().hasExtra("location_id")){
            mLocationID = getIntent().getIntExtra("location_id", 0);
            txtLocation.setText(getIntent().getStringExtra("location"));
            txtLocation.setTextColor(Color.BLACK);
        }
        if(getIntent().hasExtra("pcs")){
            mPcs = getIntent().getIntExtra("pcs", 0);
            txtPcs.setText(mPcs + "件");
        }
        if(getIntent().hasExtra("defect_name")){
            txtDefectName.setText(getIntent().getStringExtra("defect_name").toString());
        }

        if(getIntent().hasExtra("input_id")){
            mInputID = getIntent().getIntExtra("input_id", 0);
        }


        // With no ref open, the first press only leaves a PoFilter list, and a second press closes
        // the screen. With a ref open, the press returns to the ref list.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mRefID.intValue() == 0){
                    if(mFilter == true) {
                        mFilter = false;
                        bindRef();
                    } else
                        finish();
                }else{
                    // Shows adaRef's rows as they were loaded, with no server call, and restores
                    // the ref-list header and titles.
                    mRefID = 0;
                    lstRef.setAdapter(adaRef);
                    layHeader1.setVisibility(View.VISIBLE);
                    layHeader2.setVisibility(View.GONE);
                    layPo.setVisibility(View.VISIBLE);
                    layBD.setVisibility(View.GONE);
                    layScan.setVisibility(View.GONE);
                    layTitle1.setVisibility(View.VISIBLE);
                    layTitle2.setVisibility(View.GONE);
                    layTitle3.setVisibility(View.GONE);
                }
            }
        });
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);

        myApplication = (MyApplication)getApplication();

        // PO rows of one ref. A click on a quantity cell opens a breakdown dialog for that row.
        adaPo = new   BaseAdapter(this, R.layout.activity_style_stock_out2_00, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, @NonNull View v) {
                mPosition2 = position;
                String fieldName = "";
                // Only the PO and balance quantity cells set a field name. Clicks on the style or
                // sketch cells leave it empty, so no dialog opens.
                if(v.getId() == R.id.txt_po_qty || v.getId() == R.id.txt_bal_qty)
                    fieldName =  "or_qty";
                else if(v.getId() == R.id.txt_style_no || v.getId() == R.id.txt_style_name)
                    fieldName =  "";
                else if(v.getId() == R.id.img_sketch)
                    fieldName =  "";

                if(!"".equals(fieldName)) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("@sp_name", "sp_pack_ref_scan;14");
                    // The breakdown dialog runs the named procedure with this row's po_id and
                    // sub_id and the field or_qty.
                    item.put("@po_id", Integer.valueOf(adaPo.getList().get(mPosition2).get("po_id").toString()));
                    item.put("@sub_id", Integer.valueOf(adaPo.getList().get(mPosition2).get("sub_id").toString()));
                    item.put("@field_name", fieldName);
                    Intent intent = new Intent(StyleStockOutActivity2.this, DialogBreakdown.class);
                    intent.putExtra("params", (Serializable) item);
                    intent.putExtra("caption", "下单数");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(int position, @NonNull View v) {
                mPosition2 = position;
                adaPo.notifyDataSetChanged();
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Map<String, Object> item = adaPo.getList().get(position);
                ((MyImageView)holder.getView(R.id.img_sketch)).setSketch(myApplication.getmDBName(), item.get("sketch_id").toString());
                holder.getTextView(R.id.txt_style_no).setText(item.get("style_no").toString());
                holder.getTextView(R.id.txt_style_name).setText(item.get("style_name").toString());
                holder.getTextView(R.id.txt_po_qty).setText(item.get("or_qty").toString());
                holder.getTextView(R.id.txt_bal_qty).setText(item.get("bal_qty").toString());
                holder.getTextView(R.id.txt_scan_qty).setText(item.get("scan_qty").toString());
                holder.getTextView(R.id.txt_crtn_qty).setText(item.get("crtn_qty").toString());
                holder.getTextView(R.id.txt_location).setText(item.get("location").toString());

                // Every cell of the highlighted row is drawn yellow; other rows are drawn white.
                int backColor = Color.WHITE;
                if(mPosition2 == position)
                    backColor = Color.YELLOW;
                holder.getTextView(R.id.txt_style_no).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_style_name).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_po_qty).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_bal_qty).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_scan_qty).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_crtn_qty).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_location).setBackgroundColor(backColor);
            }
        });

        // Scan log of the current pack. It is loaded from recordset 3 of the bindBD reply, and
        // scans add rows to it.
        adaScan = new BaseAdapter(this, R.layout.activity_style_stock_out2_02, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, @NonNull View v) {
                mPosition3 = position;
                adaScan.notifyDataSetChanged();
                // A tap on the quantity or defect cell remembers the row in mQtyRow and opens the
                // piece picker. The answer comes back as request 3, which sends the new quantity
                // for that row.
                if(v.getId() == R.id.txt_qty || v.getId() == R.id.txt_defect_name) {
                    mQtyRow = adaScan.getList().get(position);
                    Intent intent = new Intent(StyleStockOutActivity2.this, DialogSelectList.class);
                    SerMap serMap = new SerMap();
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("@sp_name", "sp_pack_ref_scan;4");
                    item.put("@user_id", myApplication.getUserID());
                    serMap.setMap(item);
                    intent.putExtra("param", serMap);
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public boolean onItemLongClick(int position, @NonNull View v) {
                mPosition3 = position;
                adaScan.notifyDataSetChanged();
                // Menu ids 0 to 3 match the four entries. Only ids below 3 send a request from
                // this handler.
                PopupMenu popupMenu = new PopupMenu(StyleStockOutActivity2.this, v);
                popupMenu.getMenu().add(0, 0, 0,"删除此行");
                popupMenu.getMenu().add(1, 1, 1,"删除此行及后面所有行");
                popupMenu.getMenu().add(2, 2, 2,"开箱");
                popupMenu.getMenu().add(3, 3, 3,"改数");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        String spName = "sp_pack_ref_scan;6";
                        String mLogID = "";
                        if(menuItem.getItemId() == 0) {
                            mLogID = adaScan.getList().get(position).get("log_id").toString();
                        }else if(menuItem.getItemId() == 1) {
                            for(int i= position; i < adaScan.getList().size(); i++)
                                mLogID += adaScan.getList().get(i).get("log_id").toString() + ",";
                        }else if(menuItem.getItemId() == 2) {
                            mLogID = adaScan.getList().get(position).get("log_id").toString();
                            spName = "sp_pack_ref_scan;19";
                        }else if(menuItem.getItemId() == 3) {
                            mQtyRow = adaScan.getList().get(position);
                            Intent intent = new Intent(StyleStockOutActivity2.this, DialogSelectList.class);
                            SerMap serMap = new SerMap();
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("@sp_name", "sp_pack_ref_scan;4");
                            item.put("@user_id", myApplication.getUserID());
                            serMap.setMap(item);
                            intent.putExtra("param", serMap);
                            startActivityForResult(intent, 3);
                        }

                        // For entries 0 to 2, any reply message is shown, and then the whole pack
                        // view is reloaded through bindPack with the current pack.
                        if(menuItem.getItemId() < 3 ){
                            SerialObject serialObject = new SerialObject("rs");
                            serialObject.addArg("@sp_name", spName);
                            serialObject.addArg("@user_id", myApplication.getUserID());
                            serialObject.addArg("@log_id", mLogID);
                            myApplication.sendSocketObject2(serialObject, StyleStockOutActivity2.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper helper) {
                                    if(!"".equals(helper.getString("@message")))
                                        notice(helper.getString("@message"), helper.getInt("@beep"));
                                    bindPack(mPackID);
                                }
                            });
                        }
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Map<String, Object> item = adaScan.getList().get(position);
                holder.getTextView(R.id.txt_sort_id).setText(item.get("sort_id").toString());
                holder.getTextView(R.id.txt_date).setText(item.get("date").toString());
                holder.getTextView(R.id.txt_time).setText(item.get("time").toString());
                holder.getTextView(R.id.txt_color).setText(item.get("color").toString());
                holder.getTextView(R.id.txt_size).setText(item.get("size").toString());
                holder.getTextView(R.id.txt_qty).setText(item.get("qty").toString());
                int backColor = Color.WHITE;
                if(position == mPosition3)
                    backColor = Color.YELLOW;
                holder.getTextView(R.id.txt_sort_id).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_date).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_time).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_color).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_size).setBackgroundColor(backColor);
                holder.getView(R.id.lay_qty).setBackgroundColor(backColor);
            }
        });

        // Horizontal list of packs for the open ref. Selecting one reloads the grid and scan log
        // for that pack.
        adaPack = new    BaseAdapter(this, R.layout.activity_style_stock_out2_04, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, @NonNull View v) {
                // mPackSortID must be set before bindBD, because bindBD reads the button state
                // from rsPack at that index.
                mPackSortID = position;
                mPackID = Integer.valueOf(rsPack.get(position).get("pack_id").toString());
                bindBD();
                adaPack.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(int position, @NonNull View v) {
                mPackSortID= position;
                mPackID = Integer.valueOf(rsPack.get(position).get("pack_id").toString());
                bindBD();
                adaPack.notifyDataSetChanged();
                // Deletion is offered only for a real pack. A pack_id of 0 gets no menu.
                if (mPackID > 0) {
                    PopupMenu popupMenu = new PopupMenu(StyleStockOutActivity2.this, v);
                    popupMenu.getMenu().add(0, 0, 0, "删除");
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            if (menuItem.getItemId() == 0) {
                                SerialObject serialObject = new SerialObject("rs");
                                serialObject.addArg("@sp_name", "sp_pack_ref_scan;31");
                                serialObject.addArg("@pack_id", mPackID);
                                serialObject.addArg("@user_id", myApplication.getUserID());
                                myApplication.sendSocketObject2(serialObject, StyleStockOutActivity2.this, new HttpRepone() {
                                    @Override
                                    public void HttpRepone(JsonHelper helper) {
                                        // An empty reply message reloads the pack list; any other
                                        // message is only shown.
                                        if ("".equals(helper.getString("@message"))) {
                                            bindPack(mPackID);
                                        } else
                                            notice(helper.getString("@message"), helper.getInt("@beep"));
                                    }
                                });
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Map<String, Object> item = adaPack.getList().get(position);
                holder.getTextView(R.id.txt_pack_no).setText(item.get("pack_no").toString());
                holder.getTextView(R.id.txt_ship_to).setText(item.get("ship_to").toString());
                holder.getTextView(R.id.txt_pack_qty).setText(item.get("pack_qty").toString());
                // The selected pack's cell is magenta. Its text cells are yellow while scan_finish
                // is false and light gray once it is true.
                if(position == mPackSortID)
                    holder.getView(R.id.lay_cell).setBackgroundColor(Color.MAGENTA);
                else
                    holder.getView(R.id.lay_cell).setBackgroundColor(Color.TRANSPARENT);
                // Boolean.valueOf gives true only for the text "true" in any letter case, so an
                // empty or other value counts as not finished.
                if(!Boolean.valueOf(item.get("scan_finish").toString())){
                    holder.getTextView(R.id.txt_pack_no).setBackgroundColor(Color.YELLOW);
                    holder.getTextView(R.id.txt_ship_to).setBackgroundColor(Color.YELLOW);
                    holder.getTextView(R.id.txt_pack_qty).setBackgroundColor(Color.YELLOW);
                }else {
                    holder.getTextView(R.id.txt_pack_no).setBackgroundColor(Color.LTGRAY);
                    holder.getTextView(R.id.txt_ship_to).setBackgroundColor(Color.LTGRAY);
                    holder.getTextView(R.id.txt_pack_qty).setBackgroundColor(Color.LTGRAY);
                }
            }
        });
        // Refs in the chosen date range. A tap opens that ref's packs, with no pack id, so the
        // reply decides which pack is selected.
        adaRef = new  BaseAdapter(this, R.layout.activity_style_stock_out2_03, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, @NonNull View v) {
                mRefID = Integer.valueOf(adaRef.getList().get(position).get("ref_id").toString());
                bindPack(); //订单明细一览表
            }
            @Override
            public boolean onItemLongClick(int position, @NonNull View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Map<String, Object> item = adaRef.getList().get(position);
                ((MyImageView)holder.getView(R.id.img_sketch)).setSketch(myApplication.getmDBName(), item.get("sketch_id").toString());
                holder.getTextView(R.id.txt_style_no).setText(item.get("style_no").toString());
                holder.getTextView(R.id.txt_ship_date).setText(item.get("ship_date").toString());
                holder.getTextView(R.id.txt_ref_no).setText(item.get("ref_no").toString());
                holder.getTextView(R.id.txt_agent).setText(item.get("agent").toString());
                holder.getTextView(R.id.txt_ref_qty).setText(item.get("po_qty").toString());
                holder.getTextView(R.id.txt_cut_qty).setText(item.get("cut_qty").toString());
                holder.getTextView(R.id.txt_ship_qty).setText(item.get("ship_qty").toString());
                ((ProgressBar)holder.getView(R.id.progress_bar)).setProgress(Integer.valueOf(item.get("percent").toString()));
                // A positive balance shows with a plus sign in blue, for example 5 shows as "+5".
                // Zero or a negative value shows as it is in red, and an empty value shows blank.
                if(!"".equals(item.get("bal_qty").toString())) {
                    if(Integer.valueOf(item.get("bal_qty").toString()) > 0) {
                        holder.getTextView(R.id.txt_bal_qty).setText("+" +item.get("bal_qty").toString());
                        holder.getTextView(R.id.txt_bal_qty).setTextColor(Color.BLUE);
                    }else {
                        holder.getTextView(R.id.txt_bal_qty).setText(item.get("bal_qty").toString());
                        holder.getTextView(R.id.txt_bal_qty).setTextColor(Color.RED);
                    }
                }else
                    holder.getTextView(R.id.txt_bal_qty).setText("");
            }
        });

        // Sizes and packs scroll sideways; colours, scans and refs scroll down.
        lstSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lstColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstScan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstScan.setAdapter(adaScan);
        lstPack.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lstPack.setAdapter(adaPack);

        lstRef.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // lstRef starts with adaPo, but the bindRef and bindPo replies set whichever adapter they
        // fill.
        lstRef.setAdapter(adaPo);
        Point outSize = new Point();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(outSize);
        // Fills the screenWidth and screenHeight fields. The locals of the same name above were
        // only used for mSizeCount.
        screenWidth = outSize.x - 15;  screenHeight = outSize.y;
        mRefID = 0;
        // With no ref_id extra, or a ref_id of 0, the screen opens on the ref list. Otherwise it
        // opens straight on that ref's PO view.
        if(getIntent().getIntExtra( "ref_id", 0) == 0)
            bindRef();
        else {
            mRefID = getIntent().getIntExtra("ref_id", 0);
            bindPo();
        }

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pack cannot be finished while offline scans are still waiting to upload. Only
                // whether any row exists matters, so ten rows are enough.
                Cursor c = db.rawQuery("select * from scan_log where sent is null order by log_id limit 10", new String[]{});
                int pending = c.getCount();
                c.close();
                if(pending > 0) {
                    notice("请先等等数据上传", 2);
                }else {
                    // Asks the server to finish the current pack. An empty reply message reloads
                    // the pack view, which then shows the open button instead of finish.
                    SerialObject serialObject = new SerialObject("rs");
                    serialObject.addArg("@sp_name", "sp_pack_ref_scan;29");
                    serialObject.addArg("@pack_id", mPackID);
                    serialObject.addArg("@user_id", myApplication.getUserID());
                    myApplication.sendSocketObject2(serialObject, StyleStockOutActivity2.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper helper) {
                            if ("".equals(helper.getString("@message"))) {
                                bindPack(mPackID);
                            } else
                                notice(helper.getString("@message"), helper.getInt("@beep"));
                        }
                    });
                }
            }
        });

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the current pack, with the same reply handling as finishing it.
                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name", "sp_pack_ref_scan;30");
                serialObject.addArg("@pack_id", mPackID);
                serialObject.addArg("@user_id", myApplication.getUserID());
                myApplication.sendSocketObject2(serialObject, StyleStockOutActivity2.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper helper) {
                        if ("".equals(helper.getString("@message"))) {
                            bindPack(mPackID);
                        } else
                            notice(helper.getString("@message"), helper.getInt("@beep"));
                    }
                });
            }
        });

        // At first start no timer exists yet. The check stops a second timer from running
        // alongside the first.
        if(timerSend != null) timerSend.cancel();
        timerSend = new Timer();
        // First run after five seconds, then every five seconds. sentLog runs on the timer's own
        // thread, not the UI thread.
        timerSend.schedule(new TimerTask() {
            @Override
            public void run() {
                sentLog();
            }
        }, 5000, 5000);

        chkIdent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag that makes checkBarcode reject a barcode already in scan_log.
                mIdent = !mIdent;
                setEnable(chkIdent, mIdent);
            }
        });

        chkOffLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When off, every scan goes straight to the server and skips the local table.
                mOffLine = !mOffLine;
                setEnable(chkOffLine, mOffLine);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Stops further uploads. Unsent scan_log rows stay in pack.db and are picked up by the
        // next timer.
        timerSend.cancel();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        int keyCode = event.getKeyCode();
        if(keyCode == KeyEvent.KEYCODE_BACK )
        {
            // A hidden PO layout means the pack view is on screen, so the back key returns to the
            // PO list of the same ref.
            if(layPo.getVisibility() == View.GONE)
            {
                bindPo();
                return true;
            }else{
                // On the PO list of an open ref, the back key returns to the ref list. Otherwise
                // the key goes to the default handling.
                if (mRefID > 0)
                {
                    bindRef();
                    return true;
                }
            }

        }

        return (super.dispatchKeyEvent(event));
    }

    public void nextSub(View v){
        // Moves the PO highlight to the next row and wraps to the first row. For example, with 3
        // rows it goes 2 to 0, and from -1 it goes to 0. No redraw is asked for here.
        mPosition2 = (mPosition2 + 1) % adaPo.getList().size();
    }
    public void whClick(View v){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_style_stock_in;9");
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                PopupMenu popupMenu = new PopupMenu(StyleStockOutActivity2.this, txtWh);
                for (int i = 0; i < helper.getRecordCount(); i++) {
                    // The warehouse id rides in the menu item's group id, and the item id is just
                    // the list index.
                    popupMenu.getMenu().add(helper.getIntegerField(i, "wh_id"), i, i, helper.getStringFieldValue(i, "wh_name"));
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        mWhId = menuItem.getGroupId();
                        // A location picked under the previous warehouse is cleared, and its label
                        // goes back to the white placeholder.
                        mLocationID = 0;
                        txtWh.setText(menuItem.getTitle());
                        txtLocation.setText("货位");
                        txtLocation.setTextColor(Color.WHITE);
                        notice(txtWh.getText().toString(), 1);
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Opens the piece-count picker. Its counter comes back through request 1 and becomes mPcs.
     */
    public void pcsClick(View v){
        Intent intent = new Intent(this, DialogSelectList.class);
        SerMap serMap = new SerMap();
        HashMap<String, Object> item = new HashMap<>();
        item.put("@sp_name", "sp_style_stock_in;4");
        item.put("@user_id", myApplication.getUserID());
        serMap.setMap(item);
        intent.putExtra("param", serMap);
        startActivityForResult(intent, 1);
    }
    public void locationClick(View v){
        // A location needs a warehouse first, so with none chosen the warehouse menu opens
        // instead.
        if(mWhId.intValue() == 0){
            Toast.makeText(this, "请先选择仓库", Toast.LENGTH_LONG).show();
            whClick(txtWh);
        }else {
            SerialObject serialObject = new SerialObject("rs");
            serialObject.addArg("@sp_name", "sp_style_stock_in;10");
            serialObject.addArg("@wh_id", mWhId);
            myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper helper) {
                    // An empty reply shows no menu, and the current location stays unchanged.
                    if (helper.getRecordCount() > 0) {
                        PopupMenu popupMenu = new PopupMenu(StyleStockOutActivity2.this, txtLocation);
                        for (int i = 0; i < helper.getRecordCount(); i++) {
                            popupMenu.getMenu().add(helper.getIntegerField(i, "location_id"), i, i, helper.getStringFieldValue(i, "location"));
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                mLocationID = menuItem.getGroupId();
                                txtLocation.setText(menuItem.getTitle());
                                notice(txtLocation.getText().toString(), 1);
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                }
            });
        }

    }

    public void defectNameClick(View v){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_style_stock_in;12");
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                // Only the label changes. scanBarcode sends the label text as @defect_name, and
                // offline scans store it in their scan rows.
                if (helper.getRecordCount() > 0) {
                    PopupMenu popupMenu = new PopupMenu(StyleStockOutActivity2.this, v);
                    for (int i = 0; i < helper.getRecordCount(); i++) {
                        popupMenu.getMenu().add(0, i, i, helper.getStringFieldValue(i, "defect_name"));
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            txtDefectName.setText(menuItem.getTitle());
                            notice(txtDefectName.getText().toString(), 1);
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }


    public void btnPrevClick(View v){
        // bindPage clamps the page to 1..pageCount, so these buttons need no bounds checks of
        // their own.
        bindPage(pageIndex - 1);
    }

    public void btnNextClick(View v){
        bindPage(pageIndex + 1);
    }

    @Override
    protected void scanBarcode(String barcode){
        // Offline mode tries the local table first. A scan that checkBarcode does not handle, by
        // returning false, still goes to the server with the current piece count.
        if(mOffLine == false)
            scanBarcode(barcode, mPcs.intValue());
        else if(checkBarcode(barcode) == false){
            scanBarcode(barcode, mPcs.intValue());
        }
    }
    /**
     * Returns true when the scan was handled locally, which includes rejecting it. Returns false
     * to let the server handle it: when no pack is selected or no ref_qty barcode pattern matches.
     */
    private boolean checkBarcode(String barcode){
        String logID = myApplication.getTimestamp();
        if(mPackID == 0)
            return false;
        // A finished pack takes no more scans; the scan is consumed with a notice and never
        // reaches the server.
        if(Boolean.valueOf(adaPack.getList().get(mPackSortID).get("scan_finish").toString())){
            notice("已经封箱！", 3);
            return true;
        }
        if(mIdent){
            // Duplicates are checked only against rows still in scan_log. initDB removes rows that
            // have already been sent.
            Cursor c = db.rawQuery("select * from scan_log where barcode=?", new String[]{barcode});
            if(c.getCount() > 0) {
                c.close();
                notice("重复扫描！", 3);
                return true;
            }
            c.close();
        }
        // The barcode, in upper case, is matched against each row's barcode2 as a LIKE pattern, so
        // % and _ stored in barcode2 act as wildcards. Only the first matching row is used.
        Cursor c = db.rawQuery("select * from ref_qty where ? like barcode2", new String[]{barcode.toUpperCase()});
        if(c.getCount() > 0) {
            c.moveToFirst();
            int colorID = c.getInt(c.getColumnIndex("color_id"));
            int sizeID = c.getInt(c.getColumnIndex("size_id"));
            int index = getQtyIndex2(colorID, sizeID);
            // The balance is read before setCurQty adds this scan, so the notice below reports the
            // cell's qty4 as it was just before.
            int balQty = Integer.valueOf(rsQty.get(index).get("qty4").toString());

            // The row is stored with sent left null, which is what sentLog and the finish button's
            // pending check look for.
            ContentValues values = new ContentValues();
            values.put("log_id", logID);
            values.put("barcode", barcode);
            values.put("pack_id", mPackID);
            values.put("ref_id", mRefID);
            values.put("color_id", colorID);
            values.put("size_id", sizeID);
            values.put("input_qty", mPcs.intValue());
            db.insert("scan_log", null, values);
            setCurQty(colorID, sizeID, mPcs.intValue());
            // The current pack's pack_qty grows by mPcs, the per-scan piece count; an empty value
            // starts from mPcs. A scan the server takes answers with the new @pack_qty instead.
            if("".equals(rsPack.get(mPackSortID).get("pack_qty").toString()))
                rsPack.get(mPackSortID).put("pack_qty", mPcs);
            else
                rsPack.get(mPackSortID).put("pack_qty", Integer.valueOf(rsPack.get(mPackSortID).get("pack_qty").toString()) + mPcs.intValue());
            adaPack.notifyDataSetChanged();

            // Builds a scan row with the same keys the scan list binds, so it shows like rows
            // loaded from the server.
            Map<String, Object> item = new HashMap<>();
            item.put("log_id", logID);
            item.put("date", dateFormat.format(new Date()) + "日");
            item.put("time", timeFormat.format(new Date()));
            item.put("color", c.getString(c.getColumnIndex("color")));
            item.put("size", c.getString(c.getColumnIndex("size")));
            item.put("qty", mPcs);
            item.put("defect_name", txtDefectName.getText());
            // sort_id runs on from the last row. For example, after a last row of 7 the new row
            // gets 8, and an empty list starts at 1.
            if (adaScan.getList().size() == 0)
                item.put("sort_id", "1");
            else
                item.put("sort_id", Integer.valueOf(adaScan.getList().get(adaScan.getList().size() - 1).get("sort_id").toString()) + 1);
            adaScan.getList().add(item);
            lstScan.scrollToPosition(adaScan.getList().size() - 1);
            mPosition3 = adaScan.getList().size() - 1;
            adaScan.notifyDataSetChanged();

            if (balQty > 0)
                notice("超出" + String.valueOf(balQty), 0);
            else
                notice(String.valueOf(rsQty.get(index).get("qty3")), 0);
            c.close();
            return true;
        }
        c.close();
        return false;

    }
    protected void scanBarcode(String barcode, int qty){
        mBarcode = barcode;
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_pack_ref_scan;1");
        serialObject.addArg("@in_type_id", mInTypeID);
        serialObject.addArg("@ref_id", mRefID);
        serialObject.addArg("@pack_id", mPackID);
        serialObject.addArg("@defect_name", txtDefectName.getText().toString());
        serialObject.addArg("@wh_id", mWhId);
        serialObject.addArg("@location_id", mLocationID);
        serialObject.addArg("@input_qty", qty);
        serialObject.addArg("@barcode", barcode);
        // The log id is a fresh timestamp from the application, so the server sees a separate id
        // for each send.
        serialObject.addArg("@log_id", myApplication.getTimestamp());
        serialObject.addArg("@user_id", myApplication.getUserID());

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                // Set to -1 first, so a reply other than OK never leaves an old colour and size
                // marked as current.
                curColorID = -1;
                curSizeID = -1;
                if(!"".equals(helper.getString("@message")))
                    notice(helper.getString("@message"), helper.getInt("@beep"));
                if("OK".equals(helper.getString("@result"))){
                    curColorID = Integer.parseInt(helper.getString("@color_id").toString());
                    curSizeID = Integer.valueOf(helper.getString("@size_id").toString());
                    curQty = helper.getInt("@bal_qty");
                    rsPack.get(mPackSortID).put("pack_qty", helper.getInt("@pack_qty"));
                    adaPack.notifyDataSetChanged();
                    // The server may put the scan into another pack. If so, the pack list is
                    // reloaded for that pack instead of the grid being updated here.
                    if(helper.getInt("@pack_id") != mPackID.intValue())
                    {
                        // Tells the next bindBD to keep curColorID and curSizeID instead of
                        // resetting them to 0, so the page with the scanned size stays shown. It
                        // is set only where a reload follows.
                        bindBDFlag = true;
                        mPackID = helper.getInt("@pack_id");
                        bindPack(helper.getInt("@pack_id"));
                    }
                    else if(mRefID.intValue() == helper.getInt("@ref_id"))
                    {
                        // For the same ref and pack, the grid is updated locally with the server's
                        // @input_qty, the page holding the scanned size is shown, and the server's
                        // record 0 is added as the new scan row.
                        setCurQty(curColorID, curSizeID, helper.getInt("@input_qty"));
                        bindPage();
                        adaScan.getList().add(helper.getRecord(0));
                        adaScan.notifyDataSetChanged();
                        mPosition3 = adaScan.getListCount() - 1;
                        lstScan.scrollToPosition(adaScan.getListCount() - 1);
                    }else{
                        bindBDFlag = true;
                        mRefID = helper.getInt("@ref_id");
                        mPackID = helper.getInt("@pack_id");
                        bindPack(helper.getInt("@pack_id"));
                    }
                }
                else if("EMP".equals(helper.getString("@result"))){
                    // An employee barcode signs that employee in. Name and emp_no are saved to the
                    // setting preferences and to the application.
                    SharedPreferences serial = getSharedPreferences(SETTINGFILE, 0);
                    SharedPreferences.Editor editor = serial.edit();
                    editor.putString("user_name", helper.getFieldValue("employee_name").toString());
                    editor.putInt("user_id", Integer.valueOf(helper.getFieldValue("emp_no").toString()));
                    editor.putString("user_type", "");
                    editor.commit();

                    myApplication.setUserID(Integer.valueOf(helper.getFieldValue("emp_no").toString()));
                    myApplication.setUserName(helper.getFieldValue("employee_name").toString());
                }

                else if("PO".equals(helper.getString("@result"))){ //下单
                    // Switches to the ref and pack that the reply names and shows that ref's PO
                    // list.
                    mRefID = helper.getInt("@ref_id");
                    mPackID = helper.getInt("@pack_id");
                    bindPo();
                }
                else if("Split".equals(helper.getString("@result"))){
                    // The server asks for only part of the bundle. Confirming sends the same
                    // barcode again with @tail_qty as the quantity; cancelling does nothing.
                    mTailQty = helper.getInt("@tail_qty");
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StyleStockOutActivity2.this)
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("只需" + helper.getString("@tail_qty") + "件")
                            .setMessage("请拆包，只需" + helper.getString("@tail_qty") + "件")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    scanBarcode(mBarcode, mTailQty);
                                }
                            }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //第二个按钮取消按钮事件
                                }
                            });
                    alertDialogBuilder.create().show();
                }else if("PoFilter".equals(helper.getString("@result"))) {
                    // The reply's recordset replaces the ref list rows. mFilter makes the back
                    // button reload the full list.
                    mFilter = true;
                    adaRef.loadData(helper.getRecordset(0));
                }
            }
        });
    }
    /**
     * Adds qty to qty3 and qty4 of the cell for a colour and size, then recomputes the totals. The
     * colour row with color_id 0 and the size column with size_id 0 hold totals, and the grand
     * total is their crossing. For example, with sizes S, M, total and colours Red, Blue, total, a
     * scan of Red M adds to cell (1,2), then fills (1,3), (3,2) and (3,3).
     */
    private void setCurQty(int colorID, int sizeID, int qty){
        Integer rowID = -1;
        Integer colID = -1;
        int rowID2 = -1;
        int colID2 = -1;
        int i;
        // Finds the zero-based row of the scanned colour and the row whose color_id is 0; either
        // stays -1 if missing.
        for(i = 0; i < rsColor.size(); i++)
        {
            if(Integer.valueOf(rsColor.get(i).get("color_id").toString()) == colorID)
                rowID = i;
            if(Integer.valueOf(rsColor.get(i).get("color_id").toString()) == 0)
                rowID2 = i;
        }
        // Finds the zero-based column of the scanned size and the column whose size_id is 0.
        for(i = 0; i < rsSize.size(); i++){
            if(Integer.valueOf(rsSize.get(i).get("size_id").toString()) == sizeID)
                colID = i;
            if(Integer.valueOf(rsSize.get(i).get("size_id").toString()) == 0)
                colID2 = i;
        }

        //本格数量
        if(rowID >= 0 && colID >= 0) {
            // An empty qty3 or qty4 counts as 0, so a blank cell becomes the scanned quantity.
            Integer index = getQtyIndex(rowID, colID);
            if (index >= 0) {
                int qty3 = 0, qty4 = 0;
                if (!"".equals(rsQty.get(index).get("qty3").toString())) qty3 = Integer.valueOf(rsQty.get(index).get("qty3").toString());
                if (!"".equals(rsQty.get(index).get("qty4").toString())) qty4 = Integer.valueOf(rsQty.get(index).get("qty4").toString());
                rsQty.get(index).put("qty3", qty3 + qty);
                rsQty.get(index).put("qty4", qty4 + qty);
            }
        }
        if(colID2 >= 0) { //本颜色的合计
            Integer sum1 = 0, sum2 = 0;
            for (i = 0; i < rsQty.size(); i++) {
                // Sums the cells of the scanned colour's row in the columns before the total
                // column. col_id is 1-based, so col_id <= colID2 covers zero-based columns 0 to
                // colID2 - 1.
                if (Integer.valueOf(rsQty.get(i).get("row_id").toString()) == rowID + 1 && Integer.valueOf(rsQty.get(i).get("col_id").toString()) <= colID2) {
                    if (!"".equals(rsQty.get(i).get("qty3").toString())) sum1 += Integer.valueOf(rsQty.get(i).get("qty3").toString());
                    if (!"".equals(rsQty.get(i).get("qty4").toString())) sum2 += Integer.valueOf(rsQty.get(i).get("qty4").toString());
                }
            }
            int index = getQtyIndex(rowID, colID2);
            if(index >= 0){
                rsQty.get(index).put("qty3", sum1);
                rsQty.get(index).put("qty4", sum2);
            }
        }
        if(rowID2 >= 0) { //本尺码的合计
            Integer sum1 = 0;
            Integer sum2 = 0;
            for (i = 0; i < rsQty.size(); i++) {
                // Sums the cells of the scanned size's column in the rows before the total row.
                if (Integer.valueOf(rsQty.get(i).get("col_id").toString()) == colID + 1 && Integer.valueOf(rsQty.get(i).get("row_id").toString()) <= rowID2) {
                    if (!"".equals(rsQty.get(i).get("qty3").toString())) sum1 += Integer.valueOf(rsQty.get(i).get("qty3").toString());
                    if (!"".equals(rsQty.get(i).get("qty4").toString())) sum2 += Integer.valueOf(rsQty.get(i).get("qty4").toString());
                }
            }
            int index = getQtyIndex(rowID2, colID);
            if(index >= 0){
                rsQty.get(index).put("qty3", sum1);
                rsQty.get(index).put("qty4", sum2);
            }
        }
        if(rowID2 >= 0 && colID2 >= 0) {//总和
            Integer sum2 = 0;
            Integer sum1 = 0;
            for (i = 0; i < rsQty.size(); i++) {
                // Sums the total column over the rows above the total row, so the grand total
                // follows the updated row totals.
                if (Integer.valueOf(rsQty.get(i).get("col_id").toString()) == colID2 + 1 && Integer.valueOf(rsQty.get(i).get("row_id").toString()) <= rowID2) {
                    if ("".equals(rsQty.get(i).get("qty3").toString()) == false)
                        sum1 += Integer.valueOf(rsQty.get(i).get("qty3").toString());
                    if ("".equals(rsQty.get(i).get("qty4").toString()) == false)
                        sum2 += Integer.valueOf(rsQty.get(i).get("qty4").toString());
                }
            }
            int index = getQtyIndex(rowID2, colID2);
            if (index >= 0) {
                rsQty.get(index).put("qty3", sum1);
                rsQty.get(index).put("qty4", sum2);
            }
            // The grid is redrawn only when both a total row and a total column exist. Otherwise
            // the changed counts show on the next bindPage.
            bindPage();
        }
    }
    private int getQtyIndex(int rowID, int colID){
        // Converts zero-based row and column indexes to the 1-based row_id and col_id of rsQty. It
        // returns -1 when no cell matches, including when either index is -1.
        for(int i = 0; i < rsQty.size(); i++){
            if(Integer.valueOf(rsQty.get(i).get("row_id").toString()) == rowID + 1 && Integer.valueOf(rsQty.get(i).get("col_id").toString()) == colID + 1)
                return i;
        }
        return -1;
    }

    private int getQtyIndex2(int colorID, int sizeID){
        // Looks a cell up by its colour and size ids instead of its grid position; it returns -1
        // when none matches.
        for(int i = 0; i < rsQty.size(); i++){
            if(Integer.valueOf(rsQty.get(i).get("color_id").toString()) == colorID && Integer.valueOf(rsQty.get(i).get("size_id").toString()) == sizeID)
                return i;
        }
        return -1;
    }

   private void bindRef(){
       SerialObject serialObject = new SerialObject("rs");
       serialObject.addArg("@sp_name", "sp_pack_ref_scan;17");
       // java.sql.Date sends only the date part of each bound.
       serialObject.addArg("@date_fr",new java.sql.Date(mDateFr.getTime()));
       serialObject.addArg("@date_to",new java.sql.Date(mDateTo.getTime()));
       serialObject.addArg("@agent_id", mAgentID);
       myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
           @Override
           public void HttpRepone(JsonHelper helper) {
               // Leaving the PO and pack views, so no ref is open and no grid cell is current.
               mRefID = 0;
               curRowID = -1; curColID = -1;
               if(helper.getRecordCount() > 0){
                   Map<String, Object> item = helper.getRecordset(0).get(0);
                   // Both branches show adaRef. An empty reply clears the list instead of leaving
                   // stale refs.
                   lstRef.setAdapter(adaRef);
                   adaRef.loadData(helper.getRecordset(0));
                   adaRef.notifyDataSetChanged();
               } else {
                   lstRef.setAdapter(adaRef);
                   adaRef.loadData(new ArrayList<Map<String, Object>>());
                   adaRef.notifyDataSetChanged();
               }
               if(!"".equals(helper.getString("@message")))
                   notice(helper.getString("@message"), helper.getInt("@beep"));
               layHeader1.setVisibility(View.VISIBLE);
               layHeader2.setVisibility(View.GONE);
               layPo.setVisibility(View.VISIBLE);
               layBD.setVisibility(View.GONE);
               layScan.setVisibility(View.GONE);

               layTitle1.setVisibility(View.VISIBLE);
               layTitle2.setVisibility(View.GONE);
               layTitle3.setVisibility(View.GONE);
           }
       });
   }
    /**
     * Sends the current mRefID, which stays set for the scans that follow. Recordset 0 gives the
     * header fields and recordset 1 the PO rows.
     */
    private void bindPo(){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_pack_ref_scan;7");
        serialObject.addArg("@ref_id",mRefID);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                // The header labels and PO rows change only when the reply has records. The layout
                // switches to the PO view either way.
                curRowID = -1; curColID = -1;

                if(helper.getRecordCount() > 0){
                    Map<String, Object> item = helper.getRecordset(0).get(0);
                    txtAgent.setText(item.get("agent").toString());
                    txtShipDate.setText(item.get("ship_date").toString());
                    txtCrtnQty.setText(item.get("crtn_qty").toString());
                    // lstRef is switched back to the PO adapter, since bindRef and the back button
                    // may have left it on adaRef.
                    lstRef.setAdapter(adaPo);
                    adaPo.loadData(helper.getRecordset(1));
                    adaPo.notifyDataSetChanged();

                }
                if(!"".equals(helper.getString("@message")))
                    notice(helper.getString("@message"), helper.getInt("@beep"));
                layHeader1.setVisibility(View.GONE);
                layHeader2.setVisibility(View.VISIBLE);
                layPo.setVisibility(View.VISIBLE);
                layBD.setVisibility(View.GONE);
                layScan.setVisibility(View.GONE);

                layTitle1.setVisibility(View.GONE);
                layTitle2.setVisibility(View.VISIBLE);
                layTitle3.setVisibility(View.GONE);
            }
        });
    }

    private void bindPack(){
        // A null pack id is sent when a ref is first opened from the list; the reply's @pack_id
        // and @sort_id then decide the selection.
        bindPack(null);
    }
    /**
     * Reloads the pack list of the current ref and selects the pack the reply names. It then calls
     * bindBD, so the grid and scan log follow the selection.
     */
    private void bindPack(Object pack_id){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_pack_ref_scan;28");
        serialObject.addArg("@ref_id", mRefID);
        serialObject.addArg("@pack_id", pack_id);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                layPo.setVisibility(View.GONE);
                layBD.setVisibility(View.VISIBLE);
                layScan.setVisibility(View.VISIBLE);
                layTitle1.setVisibility(View.GONE);
                layTitle2.setVisibility(View.GONE);
                layTitle3.setVisibility(View.VISIBLE);

                rsPack = helper.getRecordset(0);
                adaPack.loadData(rsPack);
                mPackID = helper.getInt("@pack_id");
                // @sort_id is 1-based, and mPackSortID is a zero-based index into rsPack.
                mPackSortID = helper.getInt("@sort_id") - 1;
                lstPack.scrollToPosition(mPackSortID);
                bindBD();
            }
        });
    }
    private void bindBD(){
        // A pack_id of 0 shows neither button. A finished pack shows only the open button, and an
        // unfinished pack shows only the finish button.
        if(Integer.valueOf(rsPack.get(mPackSortID).get("pack_id").toString()) == 0){
            btnOpen.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }else if(Boolean.valueOf(rsPack.get(mPackSortID).get("scan_finish").toString())) {
            btnOpen.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
        }else {
            btnOpen.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        }
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_pack_ref_scan;14");
        serialObject.addArg("@ref_id", mRefID);
        serialObject.addArg("@pack_id", mPackID);
        serialObject.addArg("@field_name", "bal_qty");
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                txtPackNo.setText(helper.getString("@pack_no"));
                txtShipTo.setText(helper.getString("@ship_to"));
                // Without the flag, the current colour and size reset to 0, so bindPage shows the
                // page of the size with id 0, or page 1 if none.
                if (bindBDFlag == false) {
                    curColorID = 0;
                    curSizeID = 0;
                } else
                    bindBDFlag = false;

                rsColor = helper.getRecordset(0);
                rsSize = helper.getRecordset(1);
                rsQty = helper.getRecordset(2);
                rsScan = helper.getRecordset(3);
                // Rounds up. For example, 14 sizes at 6 per page give ceil(2.33) = 3 pages, and no
                // sizes still give 1 page.
                pageCount = (int) Math.ceil(1.0 * rsSize.size() / mSizeCount); //计算总页数，pageCount是总页数
                if (pageCount == 0) pageCount = 1;
                if(pageCount > 1)
                    layPage.setVisibility(View.VISIBLE);
                else
                    layPage.setVisibility(View.GONE);
                // rsColor, rsSize and rsQty must be replaced before bindPage, which builds the
                // grid from them.
                bindPage();
                adaScan.loadData(rsScan);
                lstScan.scrollToPosition(rsScan.size() -1);
                mPosition3 = rsScan.size() -1;
                // Up to three colours size the grid to its content. More colours cap it at half
                // the screen height, so the scan list stays visible.
                if(rsColor.size() <= 3){
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    layBD.setLayoutParams(params);
                }else{
                    layBD.getLayoutParams().height = screenHeight/2;
                }
                // Refreshes the local barcode table from this reply, so offline scans match the
                // pack now shown.
                initDB();
            }
        });
    }

    /**
     * Shows the page holding curSizeID. For example, with 6 sizes per page, a size at index 7
     * gives 7 / 6 + 1 = page 2; a size that is not found gives page 1.
     */
    private void bindPage(){
        int index = 0;
        int i;
        for(i = 0; i < rsSize.size(); i++) {
            if (Integer.valueOf(rsSize.get(i).get("size_id").toString()) == curSizeID) {
                index = i;
                break;
            }
        }
        index = index / mSizeCount + 1; //当前尺码所在的页
        bindPage(index);
    }
    /**
     * Rebuilds the size header and one row of quantity cells per colour for a single page, and
     * replaces both adapters.
     */
    private void bindPage(int pageIndex){
        int i,k;
        curRowID = -1; curColID = -1;
        if(pageIndex < 1)
            pageIndex = 1;
        else if(pageIndex > pageCount )
            pageIndex = pageCount;
        // pageSize1 and pageSize2 are the 1-based col_id range of the page. For example, page 2
        // with 6 per page and 10 sizes gives 7 to 12, cut to 10.
        int pageSize1 = (pageIndex-1) * mSizeCount+ 1;
        int pageSize2 = pageIndex * mSizeCount;
        if (pageSize2 >rsSize.size())
            pageSize2 = rsSize.size();
        List<Map<String, Object>> listSize = new ArrayList<Map<String, Object>>();
        for(i = pageSize1; i <= pageSize2; i++){
            if (Integer.valueOf(rsSize.get(i-1).get("size_id").toString()) == curSizeID)
                curColID = i-1;
            listSize.add(rsSize.get(i-1));
        }
        //不足用空尺码补足
        for (i = listSize.size() ; i < mSizeCount; i++){
            Map<String, Object> item = new HashMap<>();
            item.put("size_id", 0);
            item.put("size", "");
            listSize.add(item);
        }
        sizeAdapter = new SizeAdapter(this, listSize, listSize.size());
        // Each colour row gets new blank cells and its own qtyAdapter, stored in the row under
        // qtys and qtyAdap for ColorAdapter to pick up.
        for(i = 0; i < rsColor.size(); i++)
        {
            if (Integer.valueOf(rsColor.get(i).get("color_id").toString()) == curColorID)
                curRowID = i;
            List<Map<String, Object>> listQty = new ArrayList<Map<String, Object>>();  //尺码对应的数量
            for (k = 0; k < listSize.size(); k++){
                Map<String, Object> item = new HashMap<>();
                item.put("qty1", "");
                item.put("qty2", "");
                item.put("qty3", "");
                item.put("qty4", "");
                listQty.add(item);
            }
            rsColor.get(i).put("qtys", listQty);
            rsColor.get(i).put("qtyAdap",new qtyAdapter(this, listQty, i, listSize.size()));
        }
        // Copies only the cells whose col_id falls on this page into the row given by row_id. The
        // position is col_id - pageSize1, so col_id 7 on page 2 lands in the first slot.
        for (i = 0; i < rsQty.size(); i++){
            if(Integer.valueOf(rsQty.get(i).get("col_id").toString()) >= pageSize1 && Integer.valueOf(rsQty.get(i).get("col_id").toString()) <= pageSize2) {
                ((List<Map<String, Object>>)rsColor.get(Integer.valueOf(rsQty.get(i).get("row_id").toString()) - 1 ).get("qtys")).get(Integer.valueOf(rsQty.get(i).get("col_id").toString()) - pageSize1).put("qty1",  rsQty.get(i).get("qty1").toString());
                ((List<Map<String, Object>>)rsColor.get(Integer.valueOf(rsQty.get(i).get("row_id").toString()) - 1 ).get("qtys")).get(Integer.valueOf(rsQty.get(i).get("col_id").toString()) - pageSize1).put("qty2",  rsQty.get(i).get("qty2").toString());
                ((List<Map<String, Object>>)rsColor.get(Integer.valueOf(rsQty.get(i).get("row_id").toString()) - 1 ).get("qtys")).get(Integer.valueOf(rsQty.get(i).get("col_id").toString()) - pageSize1).put("qty3",  rsQty.get(i).get("qty3").toString());
                ((List<Map<String, Object>>)rsColor.get(Integer.valueOf(rsQty.get(i).get("row_id").toString()) - 1 ).get("qtys")).get(Integer.valueOf(rsQty.get(i).get("col_id").toString()) - pageSize1).put("qty4",  rsQty.get(i).get("qty4").toString());

            }
        }
        colorAdapter = new ColorAdapter(this, rsColor);

        lstSize.setAdapter(sizeAdapter);
        lstColor.setAdapter(colorAdapter);
        sizeAdapter.notifyDataSetChanged();
        colorAdapter.notifyDataSetChanged();
        // Stores the clamped page, so the next prev or next press moves from the page actually
        // shown.
        this.pageIndex = pageIndex;
        txtPages.setText(String.valueOf(this.pageIndex) + "/" + String.valueOf(pageCount));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode != RESULT_OK) return;
        if(requestCode == 1){ //设置数量
            SerialObject serialObject = (SerialObject)data.getSerializableExtra("selected");
            // The picked counter becomes the pieces per scan for both online and offline scans.
            mPcs = serialObject.getIntegerField(0, "counter");
            txtPcs.setText(mPcs + "件");
            notice(txtPcs.getText().toString(), 1);
        }else if(requestCode == 3){ //改数
            String result = data.getStringExtra("result");
            if("selected".equals(result)) {
                SerialObject serialObject = (SerialObject)data.getSerializableExtra("selected");
                // The picked counter is sent as the new input_qty of the scan row kept in mQtyRow.
                Integer defectID = serialObject.getIntegerField(0, "counter");
                SerialObject serialObject1 = new SerialObject("rs");
                serialObject1.addArg("@sp_name", "sp_pack_ref_scan;5");
                serialObject1.addArg("@user_id", myApplication.getUserID());
                serialObject1.addArg("@log_id", mQtyRow.get("log_id"));
                serialObject1.addArg("@input_qty", defectID);
                myApplication.sendSocketObject2(serialObject1, StyleStockOutActivity2.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper helper) {
                        if(!"".equals(helper.getString("@message"))) notice(helper.getString("@message"), helper.getInt("@beep"));
                        // After the server changes the row's quantity, bindBD reloads the grid and
                        // scan log for the current pack.
                        bindBD();
                    }
                });

            }
        }else if(requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // Each date change reloads the ref list with the new range.
                mDateFr.setTime(data.getLongExtra("Date", mDateFr.getTime()));
                txtDateFr.setText(dateFormat.format(mDateFr));
                bindRef();
            }
        }else if(requestCode == 12) {
            if (resultCode == RESULT_OK) {
                mDateTo.setTime(data.getLongExtra("Date", mDateFr.getTime()));
                txtDateTo.setText(dateFormat.format(mDateTo));
                bindRef();
            }
        }else if(requestCode == 13) { //客户
            String result = data.getStringExtra("result");
            if("selected".equals(result)) {
                SerialObject serialObject = (SerialObject)data.getSerializableExtra("selected");
                // After a pick the ref list reloads for that agent. The all-agents entry puts the
                // label back to its placeholder text.
                mAgentID = serialObject.getIntegerField(0, "agent_id");
                txtAgentSel.setText(serialObject.getStringFieldValue(0, "agent_name"));
                bindRef();
                if("所有客户".equals(txtAgentSel.getText().toString()))
                    txtAgentSel.setText("客户");
            }
        }
    }

    /**
     * Sends the current ref and user, shows any reply message, and then reloads the grid and scan
     * log of the current pack.
     */
    public void packClick(View v){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_pack_ref_scan;18");
        serialObject.addArg("@ref_id", mRefID);
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, StyleStockOutActivity2.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {
                if(!"".equals(helper.getString("@message"))) notice(helper.getString("@message"), helper.getInt("@beep"));
                bindBD();
            }
        });
    }
    /**
     * The agent picker's answer comes back as request 13, with agent_id and agent_name in the
     * first record.
     */
    public void agentSelClick(View v) {
        Intent intent = new Intent(this, DialogSelectList.class);
        HashMap<String, Object> item = new HashMap<>();
        item.put("@sp_name", "sp_pack_ref_scan;13");
        item.put("@user_id", myApplication.getUserID());
        SerMap serMap = new SerMap();
        serMap.setMap(item);
        intent.putExtra("param", serMap);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 13);
    }
    /**
     * ref_qty is emptied and refilled with one row per grid cell. Only scan_log rows marked as
     * sent are deleted, so scans still waiting to upload survive a reload.
     */
    private void initDB(){
        db.delete("ref_qty", "1 = 1", new String[]{});
        db.delete("scan_log", "sent = 1", new String[]{});
        for(int i=0; i < rsQty.size(); i++) {
            Map<String, Object> item = rsQty.get(i);
            ContentValues values = new ContentValues();
            values.put("color_id", Integer.valueOf(item.get("color_id").toString()));
            values.put("size_id", Integer.valueOf(item.get("size_id").toString()));
            values.put("bal_qty", Integer.valueOf(item.get("bal_qty").toString()));
            values.put("color", item.get("color").toString());
            values.put("size", item.get("size").toString());
            values.put("barcode1", item.get("barcode1").toString());
            values.put("barcode2", item.get("barcode2").toString());  //大写
            db.insert("ref_qty", null, values);
        }
    }

    /**
     * Uploads up to 100 unsent scans, oldest log_id first, in one request. The next timer run
     * takes any rows that remain.
     */
    private void sentLog() {
        System.out.println("XXXXXXXXXXXXXXXXX");
        Cursor c = db.rawQuery("select * from scan_log where sent is null order by log_id limit 100", new String[]{});
        if(c.getCount() > 0) {
            c.moveToFirst();
            String strLog = "";
            while (c.isAfterLast() == false) {
                // Each row becomes log_id,barcode,ref_id,pack_id,color_id,size_id,input_qty
                // followed by a semicolon, all joined into one string.
                strLog = strLog +
                        c.getString(c.getColumnIndex("log_id")) + "," +
                        c.getString(c.getColumnIndex("barcode")) + "," +
                        c.getString(c.getColumnIndex("ref_id")) + "," +
                        c.getString(c.getColumnIndex("pack_id")) + "," +
                        c.getString(c.getColumnIndex("color_id")) + "," +
                        c.getString(c.getColumnIndex("size_id")) + "," +
                        c.getString(c.getColumnIndex("input_qty")) + ";";
                c.moveToNext();
            }
            SerialObject serialObject = new SerialObject("rs");
            serialObject.addArg("@sp_name", "sp_pack_ref_scan;32");
            serialObject.addArg("@log", strLog);
            serialObject.addArg("@mac_id", myApplication.getMacID());
            myApplication.sendSocketObject2(serialObject, StyleStockOutActivity2.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper helper) {
                    // Marks every row up to the @log_id the server returns as sent. log_id is a
                    // text column, so the comparison is by text order.
                    db.execSQL("update scan_log set sent=1 where log_id<= ?", new String[]{helper.getString("@log_id")});
                }
            }, true);
        }
        c.close();
    }

    /**
     * Shows a toggle's state through its text colour only: red when on, light gray when off.
     */
    private void setEnable(TextView textView, Boolean enabled){
        if (enabled)
            textView.setTextColor(Color.RED);
        else
            textView.setTextColor(Color.LTGRAY);
    }

    /**
     * Opens pack.db, which holds the barcode lookup table and the local scan log.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DB_NAME = "pack.db";
        private static final int DB_VERSION = 6;
        public DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
            // A null sent in scan_log marks a row that still has to be uploaded; sentLog sets it
            // to 1.
            db.execSQL("create table if not exists ref_qty (color_id integer,size_id integer,color text,size text,bal_qty int, barcode1 text, barcode2 text)");
            db.execSQL("create table if not exists scan_log (log_id text primary key,barcode text,ref_id int,pack_id int,color_id int,size_id int,input_qty integer,del_flag bit,sent bit)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops both tables and creates them again, which also discards
            // scan_log rows that were never uploaded.
            if (oldVersion != newVersion) {
                // 简单的处理方式是删除旧表，创建新表
                db.execSQL("DROP TABLE IF EXISTS ref_qty");
                db.execSQL("DROP TABLE IF EXISTS scan_log");
                onCreate(db);
            }
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
        }
    }
    /**
     * One row per colour. Each row holds a horizontal list of that colour's quantity cells for the
     * current page.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {
        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;

        public ColorAdapter(Context context, List<Map<String, Object>> datas) {
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_style_stock_out_bd_color, null);

            MyViewHolder viewHolder = new MyViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The colour name takes 65% and the caption 35% of the header colour cell's width. The
            // quantity list is as wide as the size header, so the columns line up.
            holder.txtColor.getLayoutParams().width = (int)(txtColor.getMeasuredWidth() * 0.65);
            holder.layCaption.getLayoutParams().width = (int)(txtColor.getMeasuredWidth() * 0.35);
            holder.lstQty.getLayoutParams().width = lstSize.getMeasuredWidth();
            holder.txtColor.setText(datas.get(position).get("color").toString());
            holder.lstQty.setLayoutManager(new LinearLayoutManager(StyleStockOutActivity2.this, LinearLayoutManager.HORIZONTAL, false));
            // Uses the qtyAdapter that bindPage stored in this colour's row, so the cells come
            // from the page last built.
            holder.lstQty.setAdapter((qtyAdapter) datas.get(position).get("qtyAdap"));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView txtColor;
            private RecyclerView lstQty;
            private LinearLayout layCaption;
            public MyViewHolder(View view) {
                super(view);
                txtColor = (TextView) view.findViewById(R.id.txt_color);
                lstQty = view.findViewById(R.id.lst_qty);
                layCaption = (LinearLayout) view.findViewById(R.id.lay_caption);
            }
        }
    }

    /**
     * Header row of size names for the current page, including blank padding sizes.
     */
    private class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {
        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;
        private int sizeCount;
        public SizeAdapter(Context context, List<Map<String, Object>> datas, Integer sizeCount) {
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.sizeCount = sizeCount;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_style_stock_out_bd_size, null);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Each column gets an equal share of the width left of the colour column. For example,
            // (1065 - 300) / 6 = 127 px.
            holder.txtSzie.getLayoutParams().width = (screenWidth - txtColor.getMeasuredWidth()) / sizeCount;
            holder.txtSzie.setText(datas.get(position).get("size").toString());
        }
        @Override
        public int getItemCount() {
            return datas.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView txtSzie;
            public MyViewHolder(View view) {
                super(view);
                txtSzie = (TextView) view.findViewById(R.id.txt_size);
            }
        }
    }

    /**
     * Quantity cells of one colour row, with four values per cell.
     */
    private class qtyAdapter extends RecyclerView.Adapter<qtyAdapter.MyViewHolder> {
        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;
        private int sizeCount;
        private int rowID;

        public qtyAdapter(Context context, List<Map<String, Object>> datas, int rowID, int sizeCount) {
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.sizeCount = sizeCount;
            this.rowID = rowID;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_style_stock_out_bd_qty, null);

            MyViewHolder viewHolder = new MyViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            System.out.println("AAAA");
            System.out.println(datas.size());
            holder.txtQty1.setText(datas.get(position).get("qty1").toString());
            holder.txtQty2.setText(datas.get(position).get("qty2").toString());
            holder.txtQty3.setText(datas.get(position).get("qty3").toString());
            // A qty4 starting with "-" shows as it is in red. Any other non-empty value gets a
            // plus sign in blue, so 0 shows as "+0". An empty value stays blank.
            if(!"".equals(datas.get(position).get("qty4").toString())) {
                if("-".equals(datas.get(position).get("qty4").toString().substring(0, 1)))
                {
                    holder.txtQty4.setText(datas.get(position).get("qty4").toString());
                    holder.txtQty4.setTextColor(Color.RED);
                }else {
                    holder.txtQty4.setText("+" + datas.get(position).get("qty4").toString());
                    holder.txtQty4.setTextColor(Color.BLUE);
                }
            }else{
                holder.txtQty4.setText(datas.get(position).get("qty4").toString());
                holder.txtQty4.setTextColor(Color.RED);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView txtQty1;
            private TextView txtQty2;
            private TextView txtQty3;
            private TextView txtQty4;

            public MyViewHolder(View view) {
                super(view);
                txtQty1 = (TextView) view.findViewById(R.id.txt_qty1);
                txtQty2 = (TextView) view.findViewById(R.id.txt_qty2);
                txtQty3 = (TextView) view.findViewById(R.id.txt_qty3);
                txtQty4 = (TextView) view.findViewById(R.id.txt_qty4);
                // Uses the same width formula as the size header, so each quantity cell sits under
                // its size name.
                txtQty1.getLayoutParams().width = (screenWidth - txtColor.getMeasuredWidth()) / sizeCount;
                txtQty2.getLayoutParams().width = txtQty1.getLayoutParams().width;
                txtQty3.getLayoutParams().width = txtQty1.getLayoutParams().width;
                txtQty4.getLayoutParams().width = txtQty1.getLayoutParams().width;
            }
        }
    }
}
