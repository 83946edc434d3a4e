/*
 * Lists cartons for the warehouse id passed in and lets the user assign them to locations. Scans
 * go to sp_wh_lc_buffer;2, and replies of type crtn or refresh reload the single carton list.
 * Tapping a row's location or agent text opens a popup built from the location list that
 * getLocations caches; picking one posts the assignment with sp_wh_lc_buffer;6 and reloads. The
 * finish button posts sp_wh_lc_buffer;8 for the warehouse, and the menu button fetches entries
 * from ;3 and posts the chosen one with ;4, each followed by a reload. mWhID is set only in
 * onCreate and is sent with the scan, location, assignment and finish requests.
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

public class WhLCBuffer extends BaseSCanActivity {
    TextView txtCount;
    TextView btnBack;
    TextView btnMenu;
    TextView btnFinish;
    RecyclerView lstMain;
    BaseAdapter adpMain2;
    /**
     * Taken from the wh_id extra, default 0; with 0 and no barcode, nothing is loaded when the
     * screen opens.
     */
    Integer mWhID;
    String mBarcode = "";
    MyApplication myApplication;
    private PopupMenu popupMenu1;
    View itemView;
    /**
     * Filled once by getLocations. setLocationMenu reads it and requests it again while it is still
     * missing.
     */
    JsonHelper locations;
    private PopupMenu popupMenu2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh_lc_buffer);
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        btnBack = findViewById(R.id.btn_back);
        txtCount = findViewById(R.id.txt_count);
        btnMenu = findViewById(R.id.btn_menu);
        lstMain = findViewById(R.id.grd_main);
        btnFinish = findViewById(R.id.btn_finish);
        // Posts the finish request for the whole warehouse. The message is shown only when it is
        // non-empty, but the reload runs either way.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialObject obj = new SerialObject("rs");
                obj.addArg("@sp_name", "sp_wh_lc_buffer;8");
                obj.addArg("@wh_id", mWhID);
                obj.addArg("@user_id", myApplication.getUserID());
                myApplication.sendSocketObject2(obj, WhLCBuffer.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        if (!"".equals(jsonHelper.getString("@message")))
                            notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"));
                        scanBarcode("refresh");
                    }
                }, false);
            }
        });
        adpMain2 = new BaseAdapter(this, R.layout.activity_wh_lc_buffer_02, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                // v is the tapped child view, so only taps on the location or agent text open a
                // popup; it is anchored to the back button.
                if (v.getId() == R.id.txt_location || v.getId() == R.id.txt_agent) {
                    PopupMenu popupMenu = new PopupMenu(WhLCBuffer.this, btnBack);
                    // Exactly one of the two ids is passed and the other stays empty, so the
                    // assignment request carries either this row's carton or its agent.
                    if (v.getId() == R.id.txt_location)
                        setLocationMenu(popupMenu, adpMain2.getList().get(position).get("crtn_id").toString(), "");
                    else
                        setLocationMenu(popupMenu, "", adpMain2.getList().get(position).get("agent_id").toString());
                    // If the location cache has not loaded yet, setLocationMenu adds no items and
                    // this popup has nothing to pick from.
                    popupMenu.show();
                }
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
                baseViewHolder.getTextView(R.id.txt_location).setText(adpMain2.getList().get(pos).get("location").toString());
                baseViewHolder.getTextView(R.id.txt_crtn_id).setText(adpMain2.getList().get(pos).get("crtn_id").toString());
                baseViewHolder.getTextView(R.id.txt_ratio_text).setText(adpMain2.getList().get(pos).get("ratio_text").toString());
                baseViewHolder.getTextView(R.id.txt_color_ratio).setText(adpMain2.getList().get(pos).get("color_ratio").toString());
                MyImageView myImageView = (MyImageView) baseViewHolder.getImageView(R.id.img_sketch);
                myImageView.setSketch(((MyApplication)getApplicationContext()).getmDBName(), adpMain2.getList().get(pos).get("sketch_id").toString());
            }
        });
        lstMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myApplication = (MyApplication) getApplication();
        mWhID = getIntent().getIntExtra("wh_id", 0);
        mBarcode = getIntent().getStringExtra("barcode");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SerialObject obj = new SerialObject("rs");
        // A non-empty barcode extra wins over the refresh. For example, barcode "X" with wh_id 5
        // sends only scanBarcode("X"). The equals check comes first and returns false on null, so
        // the order of the two tests does not matter.
        if ("".equals(mBarcode) == false && mBarcode != null) {
            scanBarcode(mBarcode);
        } else if (mWhID != 0) {
            scanBarcode("refresh");
        }
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialObject obj = new SerialObject("rs");
                obj.addArg("@sp_name", "sp_wh_lc_buffer;3");
                myApplication.sendSocketObject2(obj, WhLCBuffer.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        popupMenu1 = new PopupMenu(WhLCBuffer.this, btnMenu);
                        for (int I = 0; I <= jsonHelper.getRecordCount() - 1; I++) {
                            popupMenu1.getMenu().add(jsonHelper.getIntegerField(I, "menu_id"), I, I,
                                    jsonHelper.getStringFieldValue(I, "menu_caption"));
                        }
                        popupMenu1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                SerialObject obj = new SerialObject("rs");
                                obj.addArg("@sp_name", "sp_wh_lc_buffer;4");
                                // Carries the user id and the picked entry's menu_id; the reply is
                                // used only to trigger a reload.
                                obj.addArg("user_id", myApplication.getUserID());
                                obj.addArg("menu_id", item.getGroupId());
                                myApplication.sendSocketObject2(obj, WhLCBuffer.this, new HttpRepone() {
                                    @Override
                                    public void HttpRepone(JsonHelper jsonHelper) {
                                        scanBarcode("Refresh");
                                    }
                                });
                                return false;
                            }
                        });
                        popupMenu1.show();
                    }
                });
            }
        });
        // Requested after the initial scan has been sent, so the two replies can come back in
        // either order.
        getLocations();
    }

    @Override
    protected void scanBarcode(String barcode) {
        // Only replies typed crtn or refresh replace the list and the @title count; other types
        // just show their message.
        mBarcode = barcode;
        SerialObject obj = new SerialObject("rs");
        obj.addArg("@sp_name", "sp_wh_lc_buffer;2");
        obj.addArg("@wh_id", mWhID);
        obj.addArg("@barcode", barcode);
        obj.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if (!"".equals(jsonHelper.getString("@message")))
                    notice(jsonHelper.getString("@message"),
                            jsonHelper.getInt("@beep"));
                if ("crtn".equals(jsonHelper.getString("@barcode_type")) || "refresh".equals(jsonHelper.getString("@barcode_type"))) {
                    txtCount.setText(jsonHelper.getString("@title"));
                    lstMain.setAdapter(adpMain2);
                    adpMain2.loadData(jsonHelper.getRecordset(0));
                }
            }
        });
    }

    /**
     * Stores the whole reply as the location cache; each successful call replaces the previous
     * one.
     */
    private void getLocations() {
        SerialObject obj = new SerialObject("rs");
        obj.addArg("@sp_name", "sp_wh_lc_buffer;5");
        obj.addArg("@wh_id", mWhID);
        myApplication.sendSocketObject2(obj, WhLCBuffer.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                locations = jsonHelper;
            }
        }, true);
    }
    /**
     * When the cache is empty, this asks for it and returns with the popup left empty, and the
     * caller shows it anyway; a later tap finds the list loaded.
     */
    private void setLocationMenu(PopupMenu popupMenu, String crtnID, String agentID){
        if (locations == null) {
            getLocations();
            return;
        }
        for (int I=0; I<=locations.getRecordCount()-1; I++){
            popupMenu.getMenu().add(locations.getIntegerField(I, "location_id"), I, I,
                    locations.getStringFieldValue(I, "location"));
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SerialObject obj = new SerialObject("rs");
                obj.addArg("@sp_name", "sp_wh_lc_buffer;6");
                obj.addArg("user_id", myApplication.getUserID());
                obj.addArg("wh_id", mWhID);
                obj.addArg("location_id", item.getGroupId());
                // crtnID and agentID are captured by this listener, so each popup posts the row it
                // was built for, even after the list reloads.
                obj.addArg("crtn_id", crtnID);
                obj.addArg("agent_id", agentID);
                myApplication.sendSocketObject2(obj, WhLCBuffer.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        scanBarcode("Refresh");
                    }
                });
                return false;
            }
        });
    }
}
