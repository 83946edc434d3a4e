/*
 * Scans barcodes onto a warehouse pallet and shows what the pallet holds. Each scan comes from the
 * base scan handling or from the "barcode" intent extra. It calls the server procedure
 * "sp_pallet;7" with the current pallet id, and the reply may update the pallet label and id. The
 * reply then fills one of two adapters, and the list switches to whichever recordset has rows.
 * Long-pressing a row of the first adapter opens a popup whose item id goes to "sp_pallet;9", and
 * that reply replaces the list. mPalletID stays null until a scan reply supplies a non-zero id.
 */
package com.zb.garment.qrcode;

import android.content.Intent;
import android.graphics.Color;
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

import java.util.Map;

public class WhPallet extends BaseSCanActivity {
    /**
     * Rows of recordset 0 (layout lc_01); the only adapter with a row highlight and a long-press
     * menu.
     */
    BaseAdapter adpMain1;
    /**
     * Rows of recordset 1 (layout lc_02) with a sketch image; its click handlers do nothing.
     */
    BaseAdapter adpMain2;
    /**
     * Pallet the server is working on; sent with every scan and menu action so the procedures know
     * which pallet to change.
     */
    Integer mPalletID;
    TextView txtLocation;
    RecyclerView lstMain;
    TextView txtCount;
    TextView btnBack;
    /**
     * Index of the row drawn green in adpMain1; -1 means no row is highlighted.
     */
    Integer mPosition = -1;
    /**
     * Last barcode handed to scanBarcode, first taken from the intent extra.
     */
    String mBarcode = "";
    PopupMenu popupMenu;
    MyApplication myApplication;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_wh_pallet);
        // Hands the scan button, input text and notice views to the base scan activity.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        txtLocation = (TextView) findViewById(R.id.txt_location);
        btnBack = (TextView) findViewById(R.id.btn_back);
        lstMain = (RecyclerView) findViewById(R.id.grd_main);
        txtCount = (TextView) findViewById(R.id.txt_count);
        adpMain1 = new BaseAdapter(this, R.layout.activity_wh_lc_01, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // Only records the position without redrawing, so the green highlight moves at the
                // next rebind.
                mPosition = pos;
            }

            @Override
            public boolean onItemLongClick(int pos, View view) {
                mPosition = pos;
                // Redraws at once so the pressed row turns green before the menu appears.
                adpMain1.notifyDataSetChanged();
                popupMenu = new PopupMenu(WhPallet.this, view);
                // The item ids 0 to 3 (current row, rows above, rows below, whole pallet) are sent
                // as @menu_index, and the procedure interprets them.
                popupMenu.getMenu().add(0, 0, 0, "删除当前记录");
                popupMenu.getMenu().add(1, 1, 1, "删除上面记录");
                popupMenu.getMenu().add(2, 2, 2, "删除下面记录");
                popupMenu.getMenu().add(3, 3, 3, "清空托板");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        SerialObject params = new SerialObject("rs");
                        params.addArg("@sp_name", "sp_pallet;9");
                        params.addArg("@pallet_id", mPalletID);
                        // Uses the pos captured by this long-press, not mPosition, so a later tap
                        // on another row cannot change which roll is targeted.
                        params.addArg("@roll_counter", adpMain1.getList().get(pos).get("roll_counter"));
                        params.addArg("@menu_index", item.getItemId());
                        params.addArg("@user_id", myApplication.getUserID());
                        myApplication.sendSocketObject2(params, WhPallet.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper json) {
                                // Shows the server message with its beep flag, then reloads the
                                // list from recordset 0 of the reply.
                                notice(json.getString("@message"), json.getInt("@beep"));
                                adpMain1.loadData(json.getRecordset(0));
                            }
                        });
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int pos) {
                // Each column is read with toString, so a row missing any of these keys throws a
                // NullPointerException while binding.
                holder.getTextView(R.id.txt_sort_id).setText(adpMain1.getList().get(pos).get("sort_id").toString());
                holder.getTextView(R.id.txt_acc_name).setText(adpMain1.getList().get(pos).get("acc_name").toString());
                holder.getTextView(R.id.txt_cat_name).setText(adpMain1.getList().get(pos).get("cat_name").toString());
                holder.getTextView(R.id.txt_color).setText(adpMain1.getList().get(pos).get("color").toString());
                holder.getTextView(R.id.txt_bath_no).setText(adpMain1.getList().get(pos).get("bath_no").toString());
                holder.getTextView(R.id.txt_roll_no).setText(adpMain1.getList().get(pos).get("roll_no").toString());
                holder.getTextView(R.id.txt_supplier).setText(adpMain1.getList().get(pos).get("supplier_name").toString());
                holder.getTextView(R.id.txt_bill_date).setText(adpMain1.getList().get(pos).get("bill_date").toString());
                holder.getTextView(R.id.txt_in_qty).setText(adpMain1.getList().get(pos).get("in_qty").toString());
                holder.getTextView(R.id.txt_remark).setText(adpMain1.getList().get(pos).get("remark").toString());
                // Only the sort-id cell shows the selection: green for mPosition, dark grey
                // otherwise.
                if (pos == mPosition) {
                    holder.getTextView(R.id.txt_sort_id).setBackgroundColor(Color.GREEN);
                } else {
                    holder.getTextView(R.id.txt_sort_id).setBackgroundColor(Color.DKGRAY);
                }
            }
        });
        adpMain2 = new BaseAdapter(this, R.layout.activity_wh_lc_02, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int pos, View v) {

            }

            @Override
            public boolean onItemLongClick(int pos, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int pos) {
                holder.getTextView(R.id.txt_po_no).setText(adpMain2.getList().get(pos).get("po_no").toString());
                holder.getTextView(R.id.txt_style_no).setText(adpMain2.getList().get(pos).get("style_no").toString());
                holder.getTextView(R.id.txt_agent).setText(adpMain2.getList().get(pos).get("agent").toString());
                holder.getTextView(R.id.txt_qty_per_box).setText(adpMain2.getList().get(pos).get("qty_per_box").toString());
                holder.getTextView(R.id.txt_qty_per_crtn).setText(adpMain2.getList().get(pos).get("qty_per_crtn").toString());
                holder.getTextView(R.id.txt_crtn_qty).setText(adpMain2.getList().get(pos).get("crtn_qty").toString());
                holder.getTextView(R.id.txt_ratio_text).setText(adpMain2.getList().get(pos).get("ratio_text").toString());
                holder.getTextView(R.id.txt_color_ratio).setText(adpMain2.getList().get(pos).get("color_ratio").toString());
                MyImageView imgSketch = (MyImageView) holder.getImageView(R.id.img_sketch);
                // The sketch is looked up by the application's database name plus the row's
                // sketch_id.
                imgSketch.setSketch(((MyApplication) getApplicationContext()).getmDBName(), adpMain2.getList().get(pos).get("sketch_id").toString());
            }
        });
        RecyclerView.LayoutManager layoutManager =new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        lstMain.setLayoutManager(layoutManager);
        lstMain.setAdapter(adpMain1);
        myApplication = (MyApplication) getApplication();
        Intent i = getIntent();
        mBarcode = i.getStringExtra("barcode");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhPallet.this.finish();
            }
        });
        SerialObject params = new SerialObject("rs");
        // A non-empty barcode passed in the intent is scanned immediately on open.
        if (!"".equals(mBarcode)) scanBarcode(mBarcode);
    }

    @Override
    protected void scanBarcode(String barcode) {
        // Keeps the latest scanned code in the same field the intent value was stored in.
        mBarcode = barcode;
        SerialObject params = new SerialObject("rs");
        params.addArg("@sp_name", "sp_pallet;7");
        // Sending the current pallet id lets the server apply the scan to the pallet already
        // opened.
        params.addArg("@pallet_id", mPalletID);
        params.addArg("@barcode", barcode);
        myApplication.sendSocketObject2(params, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                notice(json.getString("@message"), json.getInt("@beep"));
                // Only replies whose @barcode_type is "pe@" or "F@" change the screen; for any
                // other type only the notice is shown.
                if ("pe@".equals(json.getString("@barcode_type")) || "F@".equals(json.getString("@barcode_type"))) {
                    // An empty pallet number or a zero pallet id leaves the previous label and id
                    // in place.
                    if (!"".equals(json.getString("@pallet_no"))) txtLocation.setText(json.getString("@pallet_no"));
                    if (!(json.getInt("@pallet_id")==0)) mPalletID = json.getInt("@pallet_id");
                    // Recordset 0 takes priority: if it has rows, the list shows adpMain1 and
                    // stops. Otherwise a non-empty recordset 1 switches to adpMain2 and puts
                    // @title into txtCount. If both are empty, the list keeps what it showed
                    // before.
                    if (json.getRecordset(0).size() > 0) {
                        lstMain.setAdapter(adpMain1);
                        adpMain1.loadData(json.getRecordset(0));
                        return;
                    }
                    if (json.getRecordset(1).size() > 0) {
                        lstMain.setAdapter(adpMain2);
                        adpMain2.loadData(json.getRecordset(1));
                        txtCount.setText(json.getString("@title"));
                        return;
                    }
                }
            }
        });
    }
}
