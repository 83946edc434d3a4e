/*
 * Shows what a warehouse location holds by sending each scan to the server procedure sp_wh_lc;4
 * and showing the reply in one list that switches between two row layouts. onCreate wires the
 * views, builds both adapters, reads the location_id and barcode extras and sends the first
 * requests; later scans come in through the inherited scanBarcode hook. The menu button fetches
 * its entries from the server on each click, and picking one posts the current location id with
 * that entry's id, then reloads with "Refresh". mLocationID is shared state: it starts from the
 * intent and is replaced by each location-type reply, so later menu actions and refreshes target
 * the location the server last reported.
 */
package com.zb.garment.qrcode;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.MyImageView;

public class WhLC extends BaseSCanActivity {
    TextView txtLocation;
    TextView btnBack;
    TextView btnMenu;
    TextView txtCount;
    RecyclerView lstMain;
    BaseAdapter adpMain1;
    BaseAdapter adpMain2;
    Integer mLocationID;
    /**
     * Holds the last value passed to scanBarcode, including the literal "Refresh" used for
     * reloads.
     */
    String mBarcode = "";
    MyApplication myApplication;
    private PopupMenu popupMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh_lc);
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        txtLocation = findViewById(R.id.txt_location);
        btnBack = findViewById(R.id.btn_back);
        txtCount = findViewById(R.id.txt_count);
        btnMenu = findViewById(R.id.btn_menu);
        lstMain = findViewById(R.id.grd_main);

        // Row layout for recordset 0 of a scan reply, one row per roll with supplier, date and
        // quantity; clicks do nothing. Each field is read by key and converted with toString, so
        // every row must carry all ten keys with non-null values or binding throws a
        // NullPointerException.
        adpMain1 = new BaseAdapter(this, R.layout.activity_wh_lc_01, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int pos) {
                baseViewHolder.getTextView(R.id.txt_sort_id).setText(adpMain1.getList().get(pos).get("sort_id").toString());
                baseViewHolder.getTextView(R.id.txt_acc_name).setText(adpMain1.getList().get(pos).get("acc_name").toString());
                baseViewHolder.getTextView(R.id.txt_cat_name).setText(adpMain1.getList().get(pos).get("cat_name").toString());
                baseViewHolder.getTextView(R.id.txt_color).setText(adpMain1.getList().get(pos).get("color").toString());
                baseViewHolder.getTextView(R.id.txt_bath_no).setText(adpMain1.getList().get(pos).get("bath_no").toString());
                baseViewHolder.getTextView(R.id.txt_roll_no).setText(adpMain1.getList().get(pos).get("roll_no").toString());

                baseViewHolder.getTextView(R.id.txt_supplier).setText(adpMain1.getList().get(pos).get("supplier_name").toString());
                baseViewHolder.getTextView(R.id.txt_bill_date).setText(adpMain1.getList().get(pos).get("bill_date").toString());
                baseViewHolder.getTextView(R.id.txt_in_qty).setText(adpMain1.getList().get(pos).get("in_qty").toString());
                baseViewHolder.getTextView(R.id.txt_remark).setText(adpMain1.getList().get(pos).get("remark").toString());
            }
        });
        // Row layout for recordset 1, used when recordset 0 is empty; it shows order, style,
        // packing ratios and a sketch image, under the same all-keys-present rule as adpMain1.
        adpMain2 = new BaseAdapter(this, R.layout.activity_wh_lc_02, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int pos) {
                baseViewHolder.getTextView(R.id.txt_po_no).setText(adpMain2.getList().get(pos).get("po_no").toString());
                baseViewHolder.getTextView(R.id.txt_style_no).setText(adpMain2.getList().get(pos).get("style_no").toString());
                baseViewHolder.getTextView(R.id.txt_agent).setText(adpMain2.getList().get(pos).get("agent").toString());
                baseViewHolder.getTextView(R.id.txt_qty_per_box).setText(adpMain2.getList().get(pos).get("qty_per_box").toString());
                baseViewHolder.getTextView(R.id.txt_qty_per_crtn).setText(adpMain2.getList().get(pos).get("qty_per_crtn").toString());
                baseViewHolder.getTextView(R.id.txt_crtn_qty).setText(adpMain2.getList().get(pos).get("crtn_qty").toString());
                baseViewHolder.getTextView(R.id.txt_ratio_text).setText(adpMain2.getList().get(pos).get("ratio_text").toString());
                baseViewHolder.getTextView(R.id.txt_color_ratio).setText(adpMain2.getList().get(pos).get("color_ratio").toString());
                // The cast requires img_sketch in activity_wh_lc_02 to be a MyImageView; the
                // sketch is looked up by the application's database name and the row's sketch_id.
                MyImageView myImageView = (MyImageView) baseViewHolder.getImageView(R.id.img_sketch);
                myImageView.setSketch(((MyApplication)getApplicationContext()).getmDBName(), adpMain2.getList().get(pos).get("sketch_id").toString());
            }
        });
        lstMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myApplication = (MyApplication) getApplication();
        // A missing extra yields 0, which skips the initial refresh below.
        mLocationID = getIntent().getIntExtra("location_id", 0);
        mBarcode = getIntent().getStringExtra("barcode");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SerialObject obj = new SerialObject("rs");
        // A known location is reloaded by sending the word "Refresh" in place of a barcode.
        if (mLocationID != 0){
            scanBarcode("Refresh");
        }
        // An empty barcode extra skips the scan. Both calls can run, each as its own request. The
        // extra is read again because the refresh above has overwritten mBarcode with "Refresh".
        if (!"".equals(getIntent().getStringExtra("barcode"))){
            scanBarcode(getIntent().getStringExtra("barcode"));
        }
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialObject obj = new SerialObject("rs");
                obj.addArg("@sp_name", "sp_wh_lc;10");
                // The entries are fetched again on every click, so popupMenu is rebuilt from the
                // latest server list each time.
                myApplication.sendSocketObject2(obj, WhLC.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        popupMenu = new PopupMenu(WhLC.this, btnMenu);
                        for (int I=0; I<=jsonHelper.getRecordCount()-1; I++){
                            // The server's menu_id goes into the group id and the row index into
                            // the item id and order; the click handler reads the group id back.
                            // For example, row 2 with menu_id 7 becomes add(7, 2, 2, caption), and
                            // picking it sends menu_id 7.
                            popupMenu.getMenu().add(jsonHelper.getIntegerField(I, "menu_id"), I, I,
                                    jsonHelper.getStringFieldValue(I, "menu_caption"));
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                SerialObject obj = new SerialObject("rs");
                                obj.addArg("@sp_name", "sp_wh_lc;11");
                                // mLocationID is read when the entry is picked, so it reflects any
                                // location change from scans made after the menu opened.
                                obj.addArg("location_id", mLocationID);
                                obj.addArg("menu_id", item.getGroupId());
                                myApplication.sendSocketObject2(obj, WhLC.this, new HttpRepone() {
                                    @Override
                                    public void HttpRepone(JsonHelper jsonHelper) {
                                        // Reloads the list so the effect of the menu action
                                        // becomes visible.
                                        scanBarcode("Refresh");
                                    }
                                });
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                });
            }
        });
    }



    @Override
    protected void scanBarcode(String barcode) {
        mBarcode = barcode;
        SerialObject obj = new SerialObject("rs");
        obj.addArg("@sp_name", "sp_wh_lc;4");
        obj.addArg("@location_id", mLocationID);
        obj.addArg("@barcode", barcode);
        obj.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The server's message and beep are shown for every reply, whatever its type.
                notice(jsonHelper.getString("@message"),
                        jsonHelper.getInt("@beep"));
                // Only these three barcode types change the screen; any other type leaves the
                // list, the location text and mLocationID as they were.
                if ("wl@".equals(jsonHelper.getString("@barcode_type"))
                        || "F@".equals(jsonHelper.getString("@barcode_type"))
                        || "pe@".equals(jsonHelper.getString("@barcode_type"))) {
                    // An empty @location keeps the old caption, yet the id below is replaced in
                    // any case.
                    if (!"".equals(jsonHelper.getString("@location")))
                        txtLocation.setText(jsonHelper.getString("@location"));
                    mLocationID = jsonHelper.getInt("@location_id");
                    // Recordset 0 takes precedence: a reply with 3 rows there shows 3 roll rows
                    // and leaves txtCount unchanged; only when it is empty is recordset 1 shown
                    // with the order layout and the @title text.
                    if (jsonHelper.getRecordset(0).size() > 0) {
                        lstMain.setAdapter(adpMain1);
                        adpMain1.loadData(jsonHelper.getRecordset(0));
                    }else{
                        if (jsonHelper.getRecordset(1).size() >= 0) {
                            lstMain.setAdapter(adpMain2);
                            adpMain2.loadData(jsonHelper.getRecordset(1));
                            txtCount.setText(jsonHelper.getString("@title"));
                        }
                    }
                }
            }
        });
    }
}
