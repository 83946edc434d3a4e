/*
 * Runs a stock-out scanning screen that moves through three views in one activity: a PO list
 * filtered by date range and agent, the styles of one PO, and a color-by-size balance grid with
 * the scan log for one style. bindList, bindPo and bindBD each send a stored-procedure request
 * through the application's socket, and their response callbacks swap the adapter on lstPo and
 * show or hide the layouts; the back button and back key walk this chain in reverse. Each scanned
 * barcode goes through scanBarcode, whose result code chooses between updating a grid cell and
 * appending to the log, switching style, switching user, opening a PO, or asking for a split pack.
 * bindPage shows the grid six sizes per page and rebuilds the size, color and per-row quantity
 * adapters, while curColorID, curSizeID, curRowID, curColID and pageIndex place the yellow
 * highlight. Picker and date dialogs return through onActivityResult, keyed by request codes 1, 3,
 * 11, 12 and 13.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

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

public class StyleStockOutActivity extends BaseSCanActivity {
    /**
     * Shows either the PO list (adaList) or the style list of one PO (adaPo); bindList and bindPo
     * set whichever adapter they need.
     */
    RecyclerView lstPo;
    RecyclerView lstSize;
    RecyclerView lstColor;
    RecyclerView lstScan;

    /**
     * adaPo holds the styles of the current PO, adaScan the scan log of the current style, and
     * adaList the POs found for the date range and agent.
     */
    BaseAdapter adaPo;
    BaseAdapter adaScan;
    BaseAdapter adaList;

    TextView btnBack;
    TextView txtWh;
    TextView txtLocation;
    TextView txtPcs;
    TextView txtDefectName;
    TextView txtAgent;
    TextView txtShipDate;
    TextView txtCrtnQty;

    LinearLayout layPo;
    LinearLayout layBD;
    LinearLayout layScan;
    LinearLayout layPage;
    LinearLayout layStyle;

    LinearLayout layTitle1;
    LinearLayout layTitle2;
    LinearLayout layTitle3;

    LinearLayout layHeader1;
    LinearLayout layHeader2;

    TextView txtDateFr;
    TextView txtDateTo;
    TextView txtAgentSel;

    private SimpleDateFormat dateFormat;
    Date mDateFr;
    Date mDateTo;


    TextView txtPages;
    TextView txtColor;

    MyApplication myApplication;
    MyImageView imgSketch;

    TextView txtStyleNo;
    TextView txtStyleName;

    ImageView btnDown;

    /**
     * Recordsets 0 to 3 of the sp_style_stock_out;14 reply loaded by bindBD. bindPage also adds
     * "qtys" and "qtyAdap" entries to each rsColor map.
     */
    List<Map<String, Object>> rsColor;
    List<Map<String, Object>> rsSize;
    List<Map<String, Object>> rsQty;
    List<Map<String, Object>> rsScan;

    String mBarcode;

    /**
     * 0 means no PO is selected. The back button and back key test this value to decide between
     * returning to the PO list and leaving the screen.
     */
    Integer mPoID = 0;
    Integer mSubID = 0;
    Integer mInTypeID = 0;
    Integer mWhId = 0;
    Integer mLocationID = 0;
    Integer mPcs = 1;
    Integer mInputID = 0;

    Integer mAgentID = 0;

    /**
     * When true, the next bindBD response keeps curColorID and curSizeID instead of resetting them
     * to 0. The response clears the flag after using it.
     */
    Boolean bindBDFlag = false;

    private static final String SETTINGFILE = "setting";

    /**
     * Current 1-based grid page. It is written only at the end of bindPage(int) and read by
     * qtyAdapter to find the absolute column of a cell.
     */
    private int pageIndex = 0;
    private int pageCount = 0;
    /**
     * curColorID and curSizeID hold the ids of the cell touched by the last scan. scanBarcode sets
     * them to -1 before handling a reply, so nothing is highlighted unless the result is OK.
     */
    private int curColorID;
    private int curSizeID;
    private int curQty;
    /**
     * curRowID is an index into rsColor and curColID is a 0-based index into the whole rsSize
     * list, not into the page. -1 means no highlighted cell.
     */
    private int curRowID;
    private int curColID;
    /**
     * Tail quantity from a "Split" reply, kept so the dialog's OK button can rescan with it.
     */
    private int mTailQty = 0;

    /**
     * mPosition2 is the highlighted style row in adaPo and mPosition3 the highlighted scan log
     * row. -1 means no row is highlighted.
     */
    private int mPosition1 = -1;
    private int mPosition2 = -1;
    private int mPosition3 = -1;
    /**
     * Scan log row whose quantity picker is open; the picker's answer (request 3) changes this row.
     */
    private Map<String, Object> mQtyRow;

    /**
     * Display width minus 15 px, split between the color column and six size columns by the grid
     * adapters.
     */
    private int screenWidth = 0;

    /**
     * Both are replaced with new instances on every bindPage call.
     */
    SizeAdapter sizeAdapter;
    ColorAdapter colorAdapter;

    /**
     * Binds the views, wires the click handlers and the three list adapters, then opens either the
     * PO list or a given PO depending on the "po_id" launch extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myApplication = (MyApplication)getApplication();
        // "MMMdd" shows a short month name followed by a two-digit day, with no year.
        dateFormat = new SimpleDateFormat("MMMdd");

        setContentView(R.layout.activity_style_stock_out);

        lstPo = (RecyclerView)findViewById(R.id.lst_po);
        btnBack = (TextView) findViewById(R.id.btn_back);
        txtWh = (TextView)findViewById(R.id.txt_wh);
        txtLocation = (TextView)findViewById(R.id.txt_location);
        txtPcs = (TextView)findViewById(R.id.txt_pcs);
        txtDefectName = (TextView)findViewById(R.id.txt_defect_name);

        txtAgent = (TextView)findViewById(R.id.txt_agent);
        txtShipDate = (TextView)findViewById(R.id.txt_ship_date);

        layPo = (LinearLayout)findViewById(R.id.lay_po);
        layBD = (LinearLayout)findViewById(R.id.lay_body);
        layScan = (LinearLayout)findViewById(R.id.lay_scan);
        layPage = (LinearLayout)findViewById(R.id.lay_page);
        txtPages = (TextView) findViewById(R.id.txt_pages);

        lstColor = (RecyclerView)findViewById(R.id.lst_color);
        lstSize = (RecyclerView)findViewById(R.id.lst_size);
        lstScan = (RecyclerView)findViewById(R.id.lst_scan);
        txtColor = (TextView) findViewById(R.id.txt_color);
        imgSketch = (MyImageView) findViewById(R.id.img_sketch);
        txtStyleNo = (TextView)findViewById(R.id.txt_style_no);
        txtStyleName = (TextView)findViewById(R.id.txt_style_name);
        layStyle = (LinearLayout)findViewById(R.id.lay_style);
        btnDown = (ImageView) findViewById(R.id.btn_down);
        layTitle1 = (LinearLayout)findViewById(R.id.lay_title1);
        layTitle2 = (LinearLayout)findViewById(R.id.lay_title2);
        layTitle3 = (LinearLayout)findViewById(R.id.lay_title3);
        layHeader1 = (LinearLayout)findViewById(R.id.lay_header1);
        layHeader2 = (LinearLayout)findViewById(R.id.lay_header2);
        txtDateFr = (TextView)findViewById(R.id.txt_date_fr);
        txtDateTo = (TextView)findViewById(R.id.txt_date_to);
        txtAgentSel = (TextView)findViewById(R.id.txt_agent_sel);
        txtCrtnQty = (TextView)findViewById(R.id.txt_crtn_qty);
        dateFormat = new SimpleDateFormat("MMMdd");
        // Both ends of the date filter start at the current moment, so the first bindList asks for
        // POs of a single day.
        mDateFr = new Date();
        mDateTo = new Date();

        // Opens the carton screen for the current PO. It passes the header's ship-date and agent
        // texts as they are currently shown.
        txtCrtnQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(StyleStockOutActivity.this, StyleStockOutCrtn.class);
                myIntent.putExtra("po_id", mPoID);
                myIntent.putExtra("po_no", txtShipDate.getText().toString());
                myIntent.putExtra("agent", txtAgent.getText().toString());
                startActivity(myIntent);
            }
        });

        txtDateFr.setText(dateFormat.format(mDateFr));
        txtDateTo.setText(dateFormat.format(mDateTo));

        // Request 11 sets the from-date. onActivityResult stores the picked time and reloads the
        // PO list.
        txtDateFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(StyleStockOutActivity.this, DialogDateSel.class);
                myIntent.putExtra("Date", mDateFr.getTime());
                // selectable range: one year ahead, three years back
                myIntent.putExtra("MaxDate", new Date().getTime() + 365L * 24 * 3600 * 1000);
                myIntent.putExtra("MinDate", new Date().getTime() - 365L * 24 * 3600 * 1000 * 3);
                startActivityForResult(myIntent, 11);
            }
        });

        // Request 12 sets the to-date. Its result is handled like request 11 and also reloads the
        // PO list.
        txtDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(StyleStockOutActivity.this, DialogDateSel.class);
                myIntent.putExtra("Date", mDateTo.getTime());
                // selectable range: one year ahead, three years back
                myIntent.putExtra("MaxDate", new Date().getTime() + 365L * 24 * 3600 * 1000);
                myIntent.putExtra("MinDate", new Date().getTime() - 365L * 24 * 3600 * 1000 * 3);
                startActivityForResult(myIntent, 12);
            }
        });
        // Launch extras preset the warehouse, location, pieces, defect name and input id. Each
        // value is read only when its key is present, so the field defaults stay otherwise.
        if (getIntent().hasExtra("wh_id")) {
            mWhId = getIntent().getIntExtra("wh_id", 0);
            txtWh.setText(getIntent().getStringExtra("wh_name"));
            txtWh.setTextColor(Color.BLACK);
        }

        if (getIntent().hasExtra("location_id")) {
            mLocationID = getIntent().getIntExtra("location_id", 0);
            txtLocation.setText(getIntent().getStringExtra("location"));
            txtLocation.setTextColor(Color.BLACK);
        }

        // The default 0 is never used here because hasExtra has already confirmed the key.
        if (getIntent().hasExtra("pcs")) {
            mPcs = getIntent().getIntExtra("pcs", 0);
            txtPcs.setText(mPcs + "件");
        }

        if (getIntent().hasExtra("defect_name")) {
            txtDefectName.setText(getIntent().getStringExtra("defect_name").toString());
        }
        if (getIntent().hasExtra("input_id")) {
            mInputID = getIntent().getIntExtra("input_id", 0);
        }

        // If the grid is showing (layPo hidden), returns to the style list. On the style list it
        // returns to the PO list. On the PO list mPoID is 0, because bindList's reply reset it, so
        // the activity finishes.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layPo.getVisibility() == View.GONE) {
                    bindPo();
                } else {
                    if (mPoID == 0) {
                        finish();
                    } else {
                        bindList();
                    }
                }
            }
        });

        // Passes the ids of the scan button, input text and notice view to the base scanning
        // activity.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);

        myApplication = (MyApplication)getApplication();

        // Style rows of the current PO. Tapping a quantity column opens a breakdown of the ordered
        // quantity, while tapping the style number, name or sketch opens that style's grid.
        adaPo = new BaseAdapter(this, R.layout.activity_style_stock_out_00, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                mPosition2 = position;
                String strField = "";
                // Only the quantity columns set strField. A tap on the style columns leaves it
                // empty, so the breakdown dialog below is skipped.
                if (v.getId() == R.id.txt_po_qty || v.getId() == R.id.txt_bal_qty) {
                    strField = "or_qty";
                } else if (v.getId() == R.id.txt_style_no || v.getId() == R.id.txt_style_name || v.getId() == R.id.img_sketch) {
                    // Reads sub_id from the tapped row and loads its color-by-size grid.
                    bindBD(Integer.valueOf(adaPo.getList().get(position).get("sub_id").toString()));
                }
                // The breakdown reuses the grid's procedure (;14) with @field_name "or_qty"
                // instead of the "bal_qty" that bindBD sends.
                if (!"".equals(strField)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("@sp_name", "sp_style_stock_out;14");
                    params.put("@po_id", Integer.valueOf(adaPo.getList().get(mPosition2).get("po_id").toString()));
                    params.put("@sub_id", Integer.valueOf(adaPo.getList().get(mPosition2).get("sub_id").toString()));
                    params.put("@field_name", strField);
                    Intent intent = new Intent(StyleStockOutActivity.this, DialogBreakdown.class);
                    intent.putExtra("params", (Serializable) params);
                    intent.putExtra("caption", "下单数");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                mPosition2 = position;
                // A long press only moves the highlight. Returning false leaves the event
                // unconsumed.
                adaPo.notifyDataSetChanged();
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int ID) {
                // The row at mPosition2 is painted yellow and every other row white. Each field is
                // set on every bind so a recycled holder does not keep an old highlight.
                Map<String, Object> dataDetail = adaPo.getList().get(ID);
                ((MyImageView)holder.getView(R.id.img_sketch)).setSketch(myApplication.getmDBName(), dataDetail.get("sketch_id").toString());
                holder.getTextView(R.id.txt_style_no).setText(dataDetail.get("style_no").toString());
                holder.getTextView(R.id.txt_style_name).setText(dataDetail.get("style_name").toString());
                holder.getTextView(R.id.txt_po_qty).setText(dataDetail.get("or_qty").toString());
                holder.getTextView(R.id.txt_bal_qty).setText(dataDetail.get("bal_qty").toString());
                holder.getTextView(R.id.txt_scan_qty).setText(dataDetail.get("scan_qty").toString());
                holder.getTextView(R.id.txt_crtn_qty).setText(dataDetail.get("crtn_qty").toString());
                holder.getTextView(R.id.txt_location).setText(dataDetail.get("location").toString());
                int intColor = Color.WHITE;
                if (mPosition2 == ID) intColor = Color.YELLOW;
                holder.getTextView(R.id.txt_style_no).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_style_name).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_po_qty).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_bal_qty).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_scan_qty).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_crtn_qty).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_location).setBackgroundColor(intColor);
            }
        });
        // Scan log rows of the current style. A tap highlights the row, and a tap on its quantity
        // or defect name also opens the quantity picker.
        adaScan = new BaseAdapter(this, R.layout.activity_style_stock_out_02, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                mPosition3 = position;
                adaScan.notifyDataSetChanged();

                // mQtyRow is captured before the picker opens because the answer arrives later in
                // onActivityResult under request 3.
                if (v.getId() == R.id.txt_qty || v.getId() == R.id.txt_defect_name) {
                    mQtyRow = adaScan.getList().get(position);
                    Intent intent = new Intent(StyleStockOutActivity.this, DialogSelectList.class);
                    SerMap serMap = new SerMap();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("@sp_name", "sp_style_stock_out;4");
                    params.put("@user_id", myApplication.getUserID());
                    serMap.setMap(params);
                    intent.putExtra("param", serMap);
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                mPosition3 = position;
                adaScan.notifyDataSetChanged();
                // Menu ids 0 to 3: delete this row, delete this row and all rows after it, open
                // the carton, and change the quantity.
                PopupMenu popup = new PopupMenu(StyleStockOutActivity.this, v);
                popup.getMenu().add(0, 0, 0, "删除此行");
                popup.getMenu().add(1, 1, 1, "删除此行及后面所有行");
                popup.getMenu().add(2, 2, 2, "开箱");
                popup.getMenu().add(3, 3, 3, "改数");
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // strRows carries the log ids for the server, and strSP defaults to the
                        // delete procedure ;6. Only the carton item switches it to ;19.
                        String strRows = "";
                        String strSP = "sp_style_stock_out;6";
                        if (item.getItemId() == 0) {
                            strRows = adaScan.getList().get(mPosition3).get("log_id").toString();

                        } else if (item.getItemId() == 1) {
                            // Joins the ids from the pressed row to the end of the list, each
                            // followed by a comma. For example, ids 17, 18 and 19 at positions 2
                            // to 4 with the press on row 2 give "17,18,19,".
                            for (int iTemp = mPosition3; iTemp < adaScan.getList().size(); iTemp++) {
                                strRows = strRows + adaScan.getList().get(iTemp).get("log_id").toString() + ",";
                            }
                        } else if (item.getItemId() == 2) {
                            strSP = "sp_style_stock_out;19";
                            strRows = adaScan.getList().get(mPosition3).get("log_id").toString();
                        } else if (item.getItemId() == 3) {
                            // The change-quantity item opens the same picker as a tap. Because its
                            // id is 3, the request below is not sent.
                            mQtyRow = adaScan.getList().get(mPosition3);
                            Intent intent = new Intent(StyleStockOutActivity.this, DialogSelectList.class);
                            SerMap serMap = new SerMap();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("@sp_name", "sp_style_stock_out;4");
                            params.put("@user_id", myApplication.getUserID());
                            serMap.setMap(params);
                            intent.putExtra("param", serMap);
                            startActivityForResult(intent, 3);
                        }
                        // Ids 0 to 2 need a server call. Id 3 waits for the picker result instead.
                        if (item.getItemId() < 3) {
                            SerialObject sendSO = new SerialObject("rs");
                            sendSO.addArg("@sp_name", strSP);
                            sendSO.addArg("@user_id", myApplication.getUserID());
                            sendSO.addArg("@log_id", strRows);
                            myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper jsonHelper) {
                                    if(!"".equals(jsonHelper.getString("@message"))) {
                                        notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                                    }
                                    // Reloads the whole grid and log after the server answers, so
                                    // deleted or opened rows disappear and balances refresh.
                                    bindBD(mSubID);
                                }
                            });
                        }
                        return false;
                    }
                });
                popup.show();
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int ID) {
                // Every field of a scan row is read with toString(), so each key must be present
                // and non-null in the server record.
                Map<String, Object> dataDetail = adaScan.getList().get(ID);
                holder.getTextView(R.id.txt_crtn_no).setText(dataDetail.get("crtn_no").toString());
                holder.getTextView(R.id.txt_date).setText(dataDetail.get("date").toString());
                holder.getTextView(R.id.txt_time).setText(dataDetail.get("time").toString());
                holder.getTextView(R.id.txt_wh).setText(dataDetail.get("wh_name").toString());
                holder.getTextView(R.id.txt_location).setText(dataDetail.get("location").toString());
                holder.getTextView(R.id.txt_color).setText(dataDetail.get("color").toString());
                holder.getTextView(R.id.txt_size).setText(dataDetail.get("size").toString());
                holder.getTextView(R.id.txt_qty).setText(dataDetail.get("qty").toString());
                holder.getTextView(R.id.txt_defect_name).setText(dataDetail.get("defect_name").toString());

                int intColor = Color.WHITE;
                if (ID == mPosition3) intColor = Color.YELLOW;
                holder.getTextView(R.id.txt_crtn_no).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_date).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_time).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_wh).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_location).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_color).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_size).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_qty).setBackgroundColor(intColor);
                holder.getTextView(R.id.txt_defect_name).setBackgroundColor(intColor);
            }
        });
        // PO list rows. A tap stores the PO id and switches the screen to that PO's style list.
        adaList = new BaseAdapter(this, R.layout.activity_style_stock_out_03, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                mPoID = Integer.valueOf(adaList.getList().get(position).get("po_id").toString());
                bindPo();
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int ID) {
                Map<String, Object> dataDetail = adaList.getList().get(ID);
                holder.getTextView(R.id.txt_po_no).setText(dataDetail.get("po_no").toString());
                holder.getTextView(R.id.txt_ship_date).setText(dataDetail.get("ship_date").toString());
                holder.getTextView(R.id.txt_agent).setText(dataDetail.get("agent").toString());
                holder.getTextView(R.id.txt_po_qty).setText(dataDetail.get("po_qty").toString());
                holder.getTextView(R.id.txt_bal_qty).setText(dataDetail.get("bal_qty").toString());
            }
        });
        // Sizes run horizontally as a column header. Colors run vertically, and each color row
        // holds its own horizontal list of quantity cells.
        lstSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lstColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstScan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstScan.setAdapter(adaScan);
        lstPo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstPo.setAdapter(adaPo);

        // Example: a 1080 px wide display gives screenWidth 1065. With a 200 px color column, each
        // of the six size cells is (1065 - 200) / 6 = 144 px after integer division.
        Point outSize = new Point();
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(outSize);
        screenWidth = outSize.x - 15;

        mPoID = 0;
        // A missing or zero "po_id" extra opens the PO list. Otherwise the screen jumps straight
        // to that PO's styles.
        if (getIntent().getIntExtra("po_id", 0) == 0) {
            bindList();
        } else {
            mPoID = getIntent().getIntExtra("po_id", 0);
            bindPo();
        }
    }

    /**
     * Mirrors the back button: from the grid the back key returns to the style list, and from a
     * selected PO to the PO list. Only on the PO list does the event reach the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (layPo.getVisibility() == View.GONE) {
                bindPo();
                return true;
            } else if (mPoID > 0) {
                bindList();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Moves to the next style of the PO and wraps at the end. For example, with 4 styles, position
     * 3 goes to 0. The style list must not be empty because its size is the modulus.
     */
    public void nextSub(View v) {
        mPosition2 = (mPosition2 + 1) % adaPo.getList().size();
        bindBD(Integer.valueOf(adaPo.getList().get(mPosition2).get("sub_id").toString()));
    }

    /**
     * Asks the server for the warehouse list (sp_style_stock_in;9) and shows it as a popup
     * anchored to the warehouse label.
     */
    public void whClick(View v) {
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_in;9");
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                PopupMenu popup = new PopupMenu(StyleStockOutActivity.this, txtWh);
                for (int iTemp = 0; iTemp < jsonHelper.getRecordCount(); iTemp++) {
                    // Each menu item stores its wh_id as the group id, so the click handler can
                    // read the id back from the MenuItem.
                    popup.getMenu().add(jsonHelper.getIntegerField(iTemp, "wh_id"), iTemp, iTemp, jsonHelper.getStringFieldValue(iTemp, "wh_name"));
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Choosing a warehouse sets mLocationID to 0 and restores the location
                        // placeholder in white, because a location belongs to a warehouse.
                        mWhId = item.getGroupId();
                        mLocationID = 0;
                        txtWh.setText(item.getTitle());
                        txtLocation.setText("货位");
                        txtLocation.setTextColor(Color.WHITE);
                        notice(txtWh.getText().toString(), 1);
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Opens the pieces picker under request 1. onActivityResult takes the "counter" field of the
     * choice as the new mPcs.
     */
    public void pcsClick(View v) {
        Intent intent = new Intent(this, DialogSelectList.class);
        SerMap serMap = new SerMap();
        HashMap<String, Object> params = new HashMap<>();
        params.put("@sp_name", "sp_style_stock_in;4");
        params.put("@user_id", myApplication.getUserID());
        serMap.setMap(params);
        intent.putExtra("param", serMap);
        startActivityForResult(intent, 1);
    }

    /**
     * Lists the locations of the chosen warehouse (sp_style_stock_in;10). Each menu item stores
     * location_id as its group id, as in whClick.
     */
    public void locationClick(View v) {
        // With no warehouse chosen, shows a toast and opens the warehouse menu instead of querying
        // locations.
        if (mWhId == 0) {
            Toast.makeText(this, "请先选择仓库", Toast.LENGTH_LONG).show();
            whClick(txtWh);
            return;
        }
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_in;10");
        sendSO.addArg("@wh_id", mWhId);
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if (jsonHelper.getRecordCount() > 0) {
                    PopupMenu popup = new PopupMenu(StyleStockOutActivity.this, txtLocation);
                    for (int iTemp = 0; iTemp < jsonHelper.getRecordCount(); iTemp++) {
                        popup.getMenu().add(jsonHelper.getIntegerField(iTemp, "location_id"), iTemp, iTemp, jsonHelper.getStringFieldValue(iTemp, "location"));
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            mLocationID = item.getGroupId();
                            txtLocation.setText(item.getTitle());
                            notice(txtLocation.getText().toString(), 1);
                            return false;
                        }
                    });
                    popup.show();
                }
            }
        });
    }

    /**
     * Fills a popup with defect names (sp_style_stock_in;12). When the reply has no records, no
     * popup appears.
     */
    public void defectNameClick(final View v) {
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_in;12");
        sendSO.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if (jsonHelper.getRecordCount() > 0) {
                    PopupMenu popup = new PopupMenu(StyleStockOutActivity.this, v);
                    for (int iTemp = 0; iTemp < jsonHelper.getRecordCount(); iTemp++) {
                        popup.getMenu().add(0, iTemp, iTemp, jsonHelper.getStringFieldValue(iTemp, "defect_name"));
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Only the label text changes. scanBarcode sends this text as
                            // @defect_name, so the choice applies to the scans that follow.
                            txtDefectName.setText(item.getTitle());
                            notice(txtDefectName.getText().toString(), 1);
                            return false;
                        }
                    });
                    popup.show();
                }
            }
        });
    }

    /**
     * bindPage(int) clamps the index into 1..pageCount, so Prev on page 1 or Next on the last page
     * redraws the same page.
     */
    public void btnPrevClick(View v) {
        bindPage(pageIndex - 1);
    }

    public void btnNextClick(View v) {
        bindPage(pageIndex + 1);
    }

    /**
     * A scan from the base activity uses the current default pieces.
     */
    @Override
    protected void scanBarcode(String strBarcode) {
        scanBarcode(strBarcode, mPcs);
    }

    protected void scanBarcode(String strBarcode, int intPcs) {
        // The barcode is kept so a "Split" reply can rescan the same code with the tail quantity.
        mBarcode = strBarcode;
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_out;1");
        sendSO.addArg("@in_type_id", mInTypeID);
        sendSO.addArg("@po_id", mPoID);
        sendSO.addArg("@sub_id", mSubID);
        sendSO.addArg("@defect_name", txtDefectName.getText().toString());
        sendSO.addArg("@wh_id", mWhId);
        sendSO.addArg("@location_id", mLocationID);
        sendSO.addArg("@input_qty", intPcs);
        sendSO.addArg("@barcode", strBarcode);
        // The application's timestamp is sent as the @log_id of this scan.
        sendSO.addArg("@log_id", myApplication.getTimestamp());
        sendSO.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // Clears the scan highlight first, so a failed or non-OK reply leaves no cell
                // marked.
                curColorID = -1;
                curSizeID = -1;
                if(!"".equals(jsonHelper.getString("@message"))) {
                    notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                }
                // OK: the server returns the scanned color and size ids and the new balance of
                // that cell.
                if ("OK".equals(jsonHelper.getString("@result"))) {
                    curColorID = Integer.parseInt(jsonHelper.getString("@color_id").toString());
                    curSizeID = Integer.valueOf(jsonHelper.getString("@size_id").toString());
                    curQty = jsonHelper.getInt("@bal_qty");
                    // When the scan belongs to the style on screen, the grid is updated locally
                    // with no reload. setCurQty writes the balance into rsQty, bindPage redraws
                    // the page holding the scanned size, and the reply's first record is added to
                    // the log.
                    if (mSubID == jsonHelper.getInt("@sub_id")) {
                        setCurQty(curColorID, curSizeID, jsonHelper.getString("@bal_qty"));
                        bindPage();
                        // getRecord(0) is the new scan log row. The log then scrolls to the last
                        // row so the new scan is visible.
                        adaScan.getList().add(jsonHelper.getRecord(0));
                        adaScan.notifyDataSetChanged();
                        lstScan.scrollToPosition(adaScan.getListCount() - 1);
                    } else {
                        // Tells the bindBD below to keep curColorID and curSizeID so the scanned
                        // cell stays highlighted. It is set only here, where a bindBD follows.
                        bindBDFlag = true;
                        mSubID = jsonHelper.getInt("@sub_id");
                        bindBD(jsonHelper.getInt("@sub_id"));
                    }
                } else if ("EMP".equals(jsonHelper.getString("@result"))) {
                    // an employee badge was scanned: switch the current user
                    SharedPreferences.Editor editor_settings = getSharedPreferences(SETTINGFILE, 0).edit();
                    // Saves the employee name and number to the "setting" preferences with an
                    // empty user type. It also updates the application, so later requests send the
                    // new @user_id.
                    editor_settings.putString("user_name", jsonHelper.getFieldValue("employee_name").toString());
                    editor_settings.putInt("user_id", Integer.valueOf(jsonHelper.getFieldValue("emp_no").toString()));
                    editor_settings.putString("user_type", "");
                    editor_settings.commit();
                    myApplication.setUserID(Integer.valueOf(jsonHelper.getFieldValue("emp_no").toString()));
                    myApplication.setUserName(jsonHelper.getFieldValue("employee_name").toString());
                } else if ("PO".equals(jsonHelper.getString("@result"))) {
                    // The barcode identified a PO, so its style list opens.
                    mPoID = jsonHelper.getInt("@po_id");
                    bindPo();
                } else if ("Split".equals(jsonHelper.getString("@result"))) {
                    // only part of the pack is needed: ask to rescan with the tail quantity
                    mTailQty = jsonHelper.getInt("@tail_qty");
                    AlertDialog.Builder builder = new AlertDialog.Builder(StyleStockOutActivity.this);
                    builder.setIcon(R.mipmap.ic_launcher)
                            .setTitle("只需" + jsonHelper.getString("@tail_qty") + "件")
                            .setMessage("请拆包，只需" + jsonHelper.getString("@tail_qty") + "件")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK rescans the kept barcode with the tail quantity as
                                    // @input_qty, for example 4 when the server asks for 4. Cancel
                                    // does nothing.
                                    scanBarcode(mBarcode, mTailQty);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    builder.create().show();
                }

            }
        });
    }

    /**
     * Writes the balance for one color and size into rsQty. It converts both ids to their 1-based
     * positions in rsColor and rsSize, then finds the rsQty entry with that row_id and col_id.
     */
    private void setCurQty(int colorID, int sizeID, String qty) {
        Integer intColRow = -1, intQtyRow = -1;

        // Example: a color at index 2 and a size at index 0 match the rsQty entry with row_id 3
        // and col_id 1.
        for (int iTemp = 0; iTemp < rsColor.size(); iTemp++) {
            if (Integer.valueOf(rsColor.get(iTemp).get("color_id").toString()) == colorID) {
                intColRow = iTemp;
                break;
            }
        }

        for (int iTemp = 0; iTemp < rsSize.size(); iTemp++) {
            if (Integer.valueOf(rsSize.get(iTemp).get("size_id").toString()) == sizeID) {
                intQtyRow = iTemp;
                break;
            }
        }

        // Nothing changes when the color or size is not in the current grid. Nothing changes
        // either when no rsQty entry has the matching row_id and col_id.
        if (intColRow < 0 || intQtyRow < 0) return;

        for (int iTemp = 0; iTemp < rsQty.size(); iTemp++) {
            if (Integer.valueOf(rsQty.get(iTemp).get("row_id").toString()) == intColRow + 1
                    && Integer.valueOf(rsQty.get(iTemp).get("col_id").toString()) == intQtyRow + 1) {
                rsQty.get(iTemp).put("qty", qty);
                break;
            }
        }
    }

    /**
     * Loads the PO list for the date range and agent through sp_style_stock_out;17, then shows the
     * list view with its header and title.
     */
    private void bindList() {
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_out;17");
        // java.sql.Date keeps only the day part of each end of the range.
        sendSO.addArg("@date_fr", new java.sql.Date(mDateFr.getTime()));
        sendSO.addArg("@date_to", new java.sql.Date(mDateTo.getTime()));
        sendSO.addArg("@agent_id", mAgentID);
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // Returning to the PO list drops the selected PO, style and highlighted cell. The
                // back handlers therefore see mPoID 0 here.
                mPoID = 0;
                mSubID = 0;
                curRowID = -1;
                curColID = -1;
                if (jsonHelper.getRecordCount() > 0) {
                    Map<String, Object> dataDetail = jsonHelper.getRecordset(0).get(0);
                    // lstPo is shared by the PO list and the style list, so each bind swaps the
                    // adapter. With no rows, the PO list is shown empty.
                    lstPo.setAdapter(adaList);
                    adaList.loadData(jsonHelper.getRecordset(0));
                    adaList.notifyDataSetChanged();
                } else {
                    lstPo.setAdapter(adaList);
                    adaList.loadData(new ArrayList<Map<String, Object>>());
                    adaList.notifyDataSetChanged();
                }
                if(!"".equals(jsonHelper.getString("@message"))) {
                    notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                }
                // Switches to the first header and title set and hides the grid and the scan log.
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
     * Loads one PO through sp_style_stock_out;7. Recordset 0 gives the header (agent, ship date,
     * carton count) and recordset 1 the style rows.
     */
    private void bindPo() {
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_out;7");
        sendSO.addArg("@po_id", mPoID);
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // Leaving the grid forgets the current style and the highlighted cell.
                mSubID = 0;
                curRowID = -1;
                curColID = -1;
                // With no records, the header texts and the list content stay as they were, but
                // the layout still switches to the style view below.
                if (jsonHelper.getRecordCount() > 0) {
                    Map<String, Object> dataDetail = jsonHelper.getRecordset(0).get(0);
                    txtAgent.setText(dataDetail.get("agent").toString());
                    txtShipDate.setText(dataDetail.get("ship_date").toString());
                    txtCrtnQty.setText(dataDetail.get("crtn_qty").toString());
                    lstPo.setAdapter(adaPo);
                    adaPo.loadData(jsonHelper.getRecordset(1));
                    adaPo.notifyDataSetChanged();
                }
                if(!"".equals(jsonHelper.getString("@message"))) {
                    notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                }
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

    /**
     * Loads one style's grid through sp_style_stock_out;14 with field "bal_qty", then shows the
     * grid and scan log with the style's sketch, number and name in the header.
     */
    private void bindBD(int intSubID) {
        // Set before the request, so scans and menu actions sent while the reply is pending
        // already use the new style.
        mSubID = intSubID;
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_out;14");
        sendSO.addArg("@po_id", mPoID);
        sendSO.addArg("@sub_id", intSubID);
        sendSO.addArg("@field_name", "bal_qty");
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The flag set by an OK scan for another style keeps the scanned ids so that cell
                // stays highlighted. Otherwise the ids are reset to 0, which drops the previous
                // highlight.
                if (!bindBDFlag) {
                    curColorID = 0;
                    curSizeID = 0;
                } else {
                    bindBDFlag = false;
                }

                // Recordsets: 0 colors, 1 sizes, 2 quantity cells addressed by row_id and col_id,
                // 3 scan log rows.
                rsColor = jsonHelper.getRecordset(0);
                rsSize = jsonHelper.getRecordset(1);
                rsQty = jsonHelper.getRecordset(2);
                rsScan = jsonHelper.getRecordset(3);
                // Six sizes per page. For example, 14 sizes give ceil(14 / 6.0) = 3 pages, and 0
                // sizes are forced to 1 page so the page clamp stays valid.
                pageCount = (int) Math.ceil(rsSize.size() / 6.0);
                if (pageCount == 0) pageCount = 1;
                // The page bar appears only when there is more than one page.
                if (pageCount > 1) {
                    layPage.setVisibility(View.VISIBLE);
                } else {
                    layPage.setVisibility(View.GONE);
                }

                // Opens the page that contains curSizeID, or page 1 when it matches no size.
                bindPage();

                adaScan.loadData(rsScan);
                layPo.setVisibility(View.GONE);
                layBD.setVisibility(View.VISIBLE);
                layScan.setVisibility(View.VISIBLE);

                layTitle1.setVisibility(View.GONE);
                layTitle2.setVisibility(View.GONE);
                layTitle3.setVisibility(View.VISIBLE);
                // When the highlighted style row is out of range or belongs to another style, the
                // row with this sub_id is searched for. This happens after a scan switches styles
                // or when the grid is opened by id. If no row matches, mPosition2 keeps its value.
                if (mPosition2 < 0 || mPosition2 >= adaPo.getList().size() || !adaPo.getList().get(mPosition2).get("sub_id").toString().equals(String.valueOf(intSubID))) {
                    for (int iTemp = 0; iTemp < adaPo.getList().size(); iTemp++) {
                        if (adaPo.getList().get(iTemp).get("sub_id").toString().equals(String.valueOf(intSubID))) {
                            mPosition2 = iTemp;
                            break;
                        }
                    }
                }
                // The header is filled only when mPosition2 is a valid row of adaPo.
                if (mPosition2 >= 0 && mPosition2 < adaPo.getList().size()) {
                    imgSketch.setSketch(myApplication.getmDBName(), adaPo.getList().get(mPosition2).get("sketch_id").toString());
                    txtStyleNo.setText(adaPo.getList().get(mPosition2).get("style_no").toString());
                    txtStyleName.setText(adaPo.getList().get(mPosition2).get("style_name").toString());
                }
            }
        });
    }

    /**
     * Picks the page that holds curSizeID. For example, a size at index 7 is on page ceil(8 / 6.0)
     * = 2. Page 1 is used when no size matches.
     */
    private void bindPage() {
        // This local variable shadows the pageIndex field. The field changes only inside
        // bindPage(int).
        int pageIndex = 1;
        for (int iTemp = 0; iTemp < rsSize.size(); iTemp++) {
            if (Integer.valueOf(rsSize.get(iTemp).get("size_id").toString()) == curSizeID) {
                pageIndex = (int)Math.ceil((iTemp + 1) / 6.0);
                break;
            }
        }
        bindPage(pageIndex);
    }
    /**
     * Rebuilds the grid for one page. It takes up to six sizes from rsSize, pads the page to six
     * columns, and gives each color row fresh blank cells filled from rsQty for the columns on
     * this page.
     */
    private void bindPage(int pageIndex) {
        curRowID = -1;
        curColID = -1;
        // Clamps to 1..pageCount. bindBD never leaves pageCount below 1, so the page is always at
        // least 1.
        if (pageIndex < 1) pageIndex = 1;
        else if (pageIndex > pageCount) pageIndex = pageCount;
        // intStart and intEnd are 1-based and inclusive. For example, page 2 of 9 sizes gives 7 to
        // 12, cut to 7 to 9, so sizes at indexes 6 to 8 are shown.
        int intStart = (pageIndex - 1) * 6 + 1;
        int intEnd = pageIndex * 6;
        if (intEnd > rsSize.size()) intEnd = rsSize.size();
        List<Map<String, Object>> rsTempSize = new ArrayList<>();
        // curColID is stored as the absolute 0-based size index, which qtyAdapter compares against
        // (pageIndex - 1) * 6 + position.
        for (int iTemp = intStart; iTemp <= intEnd; iTemp++) {
            if (Integer.valueOf(rsSize.get(iTemp - 1).get("size_id").toString()) == curSizeID) {
                curColID = iTemp - 1;
            }
            rsTempSize.add(rsSize.get(iTemp - 1));
        }
        // pad the page to six size columns
        for (int iTemp = rsTempSize.size(); iTemp < 6; iTemp++) {
            Map<String, Object> map = new HashMap<>();
            map.put("size_id", 0);
            map.put("size", "");
            rsTempSize.add(map);
        }

        // sizeCount is always 6 after the padding, so every page has the same column width.
        sizeAdapter = new SizeAdapter(this, rsTempSize, rsTempSize.size());
        // curRowID becomes the index of the scanned color. Each row gets a blank cell list as wide
        // as the page and its own qtyAdapter, both stored in the color's map for ColorAdapter to
        // read.
        for (int iTemp = 0; iTemp < rsColor.size(); iTemp++) {
            if (Integer.valueOf(rsColor.get(iTemp).get("color_id").toString()) == curColorID) {
                curRowID = iTemp;
            }
            // Every cell starts as an empty string, so columns without an rsQty entry and padding
            // columns show blank.
            List<Map<String, Object>> rsQtyTemp = new ArrayList<>();
            for (int jTemp = 0; jTemp < rsTempSize.size(); jTemp++) {
                Map<String, Object> map = new HashMap<>();
                map.put("qty", "");
                rsQtyTemp.add(map);
            }

            // The map entries are replaced on each call, so every qtyAdapter shows only the
            // current page's cells.
            rsColor.get(iTemp).put("qtys", rsQtyTemp);
            rsColor.get(iTemp).put("qtyAdap", new qtyAdapter(this, rsQtyTemp, iTemp, rsTempSize.size()));
        }

        // row_id and col_id are 1-based positions in rsColor and rsSize
        for (int iTemp = 0; iTemp < rsQty.size(); iTemp++) {
            // Only entries whose col_id falls on this page are copied. The cell index is col_id -
            // intStart, for example col_id 8 on page 2 goes to cell 1.
            if (Integer.valueOf(rsQty.get(iTemp).get("col_id").toString()) >= intStart && Integer.valueOf(rsQty.get(iTemp).get("col_id").toString()) <= intEnd) {
                List<Map<String, Object>> rsTemp = (List<Map<String, Object>>) rsColor.get(Integer.valueOf(rsQty.get(iTemp).get("row_id").toString()) - 1).get("qtys");
                rsTemp.get(Integer.valueOf(rsQty.get(iTemp).get("col_id").toString()) - intStart).put("qty", rsQty.get(iTemp).get("qty").toString());
            }
        }
        // A new ColorAdapter is built over rsColor, whose maps now carry this page's cells and
        // adapters.
        colorAdapter = new ColorAdapter(this, rsColor);

        lstSize.setAdapter(sizeAdapter);
        lstColor.setAdapter(colorAdapter);
        sizeAdapter.notifyDataSetChanged();
        colorAdapter.notifyDataSetChanged();
        // qtyAdapter reads this field to place the highlight.
        this.pageIndex = pageIndex;
        txtPages.setText(String.valueOf(this.pageIndex) + "/" + String.valueOf(pageCount));
    }

    /**
     * Handles the pieces picker (1), the scan quantity change (3), the from-date and to-date
     * pickers (11, 12) and the agent picker (13). Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The "counter" field of the first selected record becomes the new default pieces per
            // scan.
            if (requestCode == 1) {
                mPcs = ((SerialObject)data.getSerializableExtra("selected")).getIntegerField(0, "counter");
                txtPcs.setText(mPcs + "件");
                notice(txtPcs.getText().toString(), 1);
            } else if (requestCode == 3) {
                // The quantity change is sent only when the picker reports "selected". It goes to
                // sp_style_stock_out;5 together with the log id of mQtyRow.
                if ("selected".equals(data.getStringExtra("result"))) {
                    Integer intTemp = ((SerialObject) data.getSerializableExtra("selected")).getIntegerField(0, "counter");
                    SerialObject sendSO = new SerialObject("rs");
                    sendSO.addArg("@sp_name", "sp_style_stock_out;5");
                    sendSO.addArg("@user_id", myApplication.getUserID());
                    // The quantity change applies to the scan log row whose picker was opened
                    // (mQtyRow).
                    sendSO.addArg("@log_id", mQtyRow.get("log_id"));
                    sendSO.addArg("@input_qty", intTemp);
                    myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            if(!"".equals(jsonHelper.getString("@message"))) {
                                notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                            }
                            // Reloads the grid and log so the changed quantity and balances are
                            // shown.
                            bindBD(mSubID);
                        }
                    });
                }
            } else if (requestCode == 11) {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked time replaces the from-date in place, the label is reformatted,
                    // and the PO list is reloaded with the new range.
                    mDateFr.setTime(data.getLongExtra("Date", mDateFr.getTime()));
                    txtDateFr.setText(dateFormat.format(mDateFr));
                    bindList();
                }
            } else if (requestCode == 12) {
                if (resultCode == Activity.RESULT_OK) {
                    mDateTo.setTime(data.getLongExtra("Date", mDateFr.getTime()));
                    txtDateTo.setText(dateFormat.format(mDateTo));
                    bindList();
                }
            } else if (requestCode == 13) {
                // Stores the chosen agent id for the next bindList and reloads the list. The
                // "所有客户" entry is shown with the shorter "客户" label.
                if ("selected".equals(data.getStringExtra("result"))) {
                    SerialObject serialObject = (SerialObject) data.getSerializableExtra("selected");
                    mAgentID = serialObject.getIntegerField(0, "agent_id");
                    txtAgentSel.setText(serialObject.getStringFieldValue(0, "agent_name"));

                    bindList();
                    if (("所有客户").equals(txtAgentSel.getText().toString())) {
                        txtAgentSel.setText("客户");
                    }
                }
            }
        }
    }

    /**
     * Sends the current PO and style to sp_style_stock_out;18, shows any message, then reloads the
     * grid and log.
     */
    public void packClick(View v) {
        SerialObject sendSO = new SerialObject("rs");
        sendSO.addArg("@sp_name", "sp_style_stock_out;18");
        sendSO.addArg("@po_id", mPoID);
        sendSO.addArg("@sub_id", mSubID);
        sendSO.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sendSO, StyleStockOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if(!"".equals(jsonHelper.getString("@message"))) {
                    notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                }
                bindBD(mSubID);
            }
        });
    }

    /**
     * Opens the agent picker under request 13 with the list from sp_style_stock_out;13.
     */
    public void agentSelClick(View v) {
        Intent intent = new Intent(this, DialogSelectList.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("@sp_name", "sp_style_stock_out;13");
        params.put("@user_id", myApplication.getUserID());
        SerMap serMap = new SerMap();
        serMap.setMap(params);
        intent.putExtra("param", serMap);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 13);
    }

    /**
     * Size header cells for one grid page. Each cell gets an equal share of the width left after
     * the color column.
     */
    private class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;
        private int sizeCount;

        public SizeAdapter(Context context, List<Map<String, Object>> datas, Integer sizeCount) {
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.sizeCount = sizeCount;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.dialog_breakdown_02, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Width is (screenWidth - color column width) / sizeCount. measured width is 0 until
            // txtColor has been laid out.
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
     * Quantity cells for one color row. rowID is the row's index in rsColor, and a cell is yellow
     * only when both its row and its absolute column match the scanned cell.
     */
    private class qtyAdapter extends RecyclerView.Adapter<qtyAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;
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
            View view = inflater.inflate(R.layout.activity_style_stock_out_04, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.txtQty1.setText(datas.get(position).get("qty").toString());
            // Example: on page 2, position 1 is absolute column 7, so the cell is highlighted when
            // curColID is 7 and rowID equals curRowID.
            if (rowID == curRowID && ((pageIndex - 1) * 6 + position) == curColID) {
                holder.txtQty1.setBackgroundColor(Color.YELLOW);
            } else {
                holder.txtQty1.setBackgroundColor(Color.WHITE);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView txtQty1;

            public MyViewHolder(View view) {
                super(view);
                txtQty1 = (TextView) view.findViewById(R.id.txt_qty1);
                // The width is set once when the holder is created, using the same formula as the
                // size header so the columns line up.
                txtQty1.getLayoutParams().width = (screenWidth - txtColor.getMeasuredWidth()) / sizeCount;
            }
        }
    }

    /**
     * One row per color. Each row shows the color name and a nested horizontal list whose adapter
     * was prebuilt by bindPage.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;

        public ColorAdapter(Context context, List<Map<String, Object>> datas) {
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.dialog_breakdown_03, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The color column copies the header's measured width, and the quantity list copies
            // the size header's width, so rows stay aligned with the header.
            holder.txtColor.getLayoutParams().width = txtColor.getMeasuredWidth();
            holder.lstQty.getLayoutParams().width = lstSize.getMeasuredWidth();
            holder.txtColor.setText(datas.get(position).get("color").toString());
            holder.lstQty.setLayoutManager(new LinearLayoutManager(StyleStockOutActivity.this ,LinearLayoutManager.HORIZONTAL, false));
            // Uses the qtyAdapter that bindPage stored in the row's map. That adapter belongs to
            // the page that was current when it was built.
            holder.lstQty.setAdapter((qtyAdapter)datas.get(position).get("qtyAdap"));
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
                txtColor = (TextView) view.findViewById(R.id.txt_color);
                lstQty = (RecyclerView) view.findViewById(R.id.lst_qty);
            }
        }
    }
}
