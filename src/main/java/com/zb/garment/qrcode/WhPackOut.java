/*
 * Drives a packing-out screen in which each scanned barcode, or the word "Refresh", goes with the
 * current out_id and user id to stored procedure sp_pack_out;16, and the reply decides what the
 * list shows. A "Po" reply replaces the title, the total and mOutID, and loads the carton rows
 * into adpMain2. A "Crtn" reply updates the total and patches the one row whose po_id and item_id
 * match. The menu button takes its captions from sp_pack_out;18, and a confirmed pick sends the
 * current mOutID and the item's group id to sp_pack_out;19, then rescans "Refresh".
 */
package com.zb.garment.qrcode;

import android.content.DialogInterface;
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

/**
 * Overrides scanBarcode from BaseSCanActivity, and also calls it from onCreate and after a menu
 * action so that those paths share one request.
 */
public class WhPackOut extends BaseSCanActivity {
    MyApplication myApplication;
    RecyclerView lstMain;
    BaseAdapter adpMain1;
    BaseAdapter adpMain2;
    TextView txtStatus;
    TextView txtTitle;
    TextView btnMenu;
    TextView btnBack;
    /**
     * Out bill id, where 0 from the intent means no bill yet; a "Po" reply overwrites it, so later
     * scans and clearing calls target that bill.
     */
    Integer mOutID;
    /**
     * Group id of the last picked menu item, set before the confirmation is shown so that the
     * confirm callback can read the choice.
     */
    Integer mMenuID;
    private PopupMenu popupMenu;
    /**
     * Last text passed to scanBarcode; it starts as the intent's "barcode" extra, which is null
     * when the extra is absent.
     */
    String mBarcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh_pack_out);
        // Passes the scan button, input and notice view ids to the base class; notice(), used in
        // the scan reply, is inherited from there.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        btnBack = (TextView) findViewById(R.id.btn_back);
        txtStatus = (TextView) findViewById(R.id.txt_status);
        lstMain = (RecyclerView) findViewById(R.id.grd_main);
        btnMenu = (TextView) findViewById(R.id.btn_menu);

        // Binds each record by calling toString() on the value of each key, so a record that lacks
        // any of these keys throws a NullPointerException during binding.
        adpMain1 = new BaseAdapter(this, R.layout.activity_wh_pack_out_01, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                viewHolder.getTextView(R.id.txt_sort_id).setText(adpMain1.getList().get(position).get("sort_id").toString());
                viewHolder.getTextView(R.id.txt_acc_name).setText(adpMain1.getList().get(position).get("acc_name").toString());
                viewHolder.getTextView(R.id.txt_cat_name).setText(adpMain1.getList().get(position).get("cat_name").toString());
                viewHolder.getTextView(R.id.txt_color).setText(adpMain1.getList().get(position).get("color").toString());
                viewHolder.getTextView(R.id.txt_bath_no).setText(adpMain1.getList().get(position).get("bath_no").toString());
                viewHolder.getTextView(R.id.txt_roll_no).setText(adpMain1.getList().get(position).get("roll_no").toString());
                viewHolder.getTextView(R.id.txt_supplier).setText(adpMain1.getList().get(position).get("supplier_name").toString());
                viewHolder.getTextView(R.id.txt_bill_date).setText(adpMain1.getList().get(position).get("bill_date").toString());
                viewHolder.getTextView(R.id.txt_in_qty).setText(adpMain1.getList().get(position).get("in_qty").toString());
                viewHolder.getTextView(R.id.txt_remark).setText(adpMain1.getList().get(position).get("remark").toString());
            }
        });
        // Carton-row binder that a "Po" reply attaches; besides the text fields, each row loads a
        // sketch image by the app's database name and the row's sketch_id.
        adpMain2 = new BaseAdapter(this, R.layout.activity_wh_pack_out_02, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                viewHolder.getTextView(R.id.txt_po_no).setText(adpMain2.getList().get(position).get("po_no").toString());
                viewHolder.getTextView(R.id.txt_style_no).setText(adpMain2.getList().get(position).get("style_no").toString());
                viewHolder.getTextView(R.id.txt_location).setText(adpMain2.getList().get(position).get("location").toString());
                viewHolder.getTextView(R.id.txt_pack).setText(adpMain2.getList().get(position).get("pack").toString());
                viewHolder.getTextView(R.id.txt_crtn_qty).setText(adpMain2.getList().get(position).get("qty").toString());
                viewHolder.getTextView(R.id.txt_ratio_text).setText(adpMain2.getList().get(position).get("ratio_text").toString());
                viewHolder.getTextView(R.id.txt_color_ratio).setText(adpMain2.getList().get(position).get("color_name").toString());
                viewHolder.getTextView(R.id.txt_remark).setText(adpMain2.getList().get(position).get("remark").toString());
                ((MyImageView) viewHolder.getImageView(R.id.img_sketch)).setSketch(((MyApplication) getApplicationContext()).getmDBName(), adpMain2.getList().get(position).get("sketch_id").toString());
                // The finished value must be a numeric string. A value of 1 shows "OK" on blue,
                // and any other value, such as 0, shows bal_qty on red. The "Crtn" branch writes
                // this key back as a string, which is parsed here again on rebind.
                int i = Integer.valueOf(adpMain2.getList().get(position).get("finished").toString());
                if (i == 1) {
                    viewHolder.getTextView(R.id.txt_bal_qty).setText("OK");
                    viewHolder.getTextView(R.id.txt_bal_qty).setBackgroundColor(Color.BLUE);
                } else {
                    viewHolder.getTextView(R.id.txt_bal_qty).setText(adpMain2.getList().get(position).get("bal_qty").toString());
                    viewHolder.getTextView(R.id.txt_bal_qty).setBackgroundColor(Color.RED);
                }
            }
        });
        // Only the layout manager is set here; an adapter is attached when a "Po" reply arrives,
        // so the list stays empty until then.
        lstMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myApplication = (MyApplication) getApplication();
        // getIntExtra returns 0 when "out_id" is absent, and the branch below treats 0 as meaning
        // no bill.
        mOutID = getIntent().getIntExtra("out_id", 0);
        mBarcode = getIntent().getStringExtra("barcode");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SerialObject parameter = new SerialObject("rs");
        // A nonzero out_id reopens that bill by scanning "Refresh". Otherwise a non-empty barcode
        // extra is scanned once, and with neither the screen waits for a scan.
        if (mOutID != 0) {
            //Refresh
            scanBarcode("Refresh");
        } else {
            if (mBarcode != null && !"".equals(mBarcode)) {
                scanBarcode(mBarcode);
            }
        }

        // The menu is rebuilt from the server on every tap, so its captions and ids follow the
        // current rows of sp_pack_out;18.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialObject parameter = new SerialObject("rs");
                parameter.addArg("@sp_name", "sp_pack_out;18");
                myApplication.sendSocketObject2(parameter, WhPackOut.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper result) {
                        popupMenu = new PopupMenu(WhPackOut.this, btnMenu);
                        for (int i = 0; i < result.getRecordCount(); i++) {
                            // Each record becomes an item whose group id is menu_id and whose item
                            // id and order are its row index. For example, rows (5, "A") and (7,
                            // "B") give items in groups 5 and 7 at positions 0 and 1, and the
                            // group id is what gets sent back.
                            popupMenu.getMenu().add(result.getIntegerField(i, "menu_id"), i, i, result.getStringFieldValue(i, "menu_caption"));
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                mMenuID = item.getGroupId();
                                // The prompt asks the user to confirm clearing; its listener sends
                                // the bill id and the chosen menu id to sp_pack_out;19.
                                myApplication.ConfirmtoDo("确实要清除吗？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        SerialObject parameter = new SerialObject("rs");
                                        parameter.addArg("@sp_name", "sp_pack_out;19");
                                        parameter.addArg("out_id", mOutID);
                                        parameter.addArg("menu_id", mMenuID);
                                        myApplication.sendSocketObject2(parameter, WhPackOut.this, new HttpRepone() {
                                            @Override
                                            public void HttpRepone(JsonHelper result) {
                                                // Rescanning "Refresh" reloads the bill so that the
                                                // screen shows its state after the clear.
                                                scanBarcode("Refresh");
                                            }
                                        });
                                    }
                                });
                                // Returning false reports the click as not consumed; the request
                                // is already started through the dialog above.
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
    protected void scanBarcode(String barCode) {
        // The text is stored before the request goes out, so the field holds it even if no reply
        // arrives.
        mBarcode = barCode;
        SerialObject parameter = new SerialObject("rs");
        parameter.addArg("@sp_name", "sp_pack_out;16");
        parameter.addArg("@out_id", mOutID);
        parameter.addArg("@barcode", barCode);
        parameter.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(parameter, WhPackOut.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                // Every reply shows its @message at its @beep level, whatever the barcode type.
                notice(result.getString("@message"), result.getInt("@beep"));
                // @barcode_type selects the update: "Po" reloads the whole bill, "Crtn" patches
                // one row, and any other type changes nothing beyond the notice.
                if ("Po".equals(result.getString("@barcode_type"))) {
                    txtTitle.setText(result.getStringFieldValue("title"));
                    txtStatus.setText(result.getStringFieldValue("qty"));
                    // Storing the returned out_id makes the next scan and any menu clear apply to
                    // this bill.
                    mOutID = result.getIntegerFieldValue("out_id");
                    // The adapter is set on every "Po" reply, so the list is bound from the first
                    // scan on, and recordset 1 supplies the carton rows.
                    lstMain.setAdapter(adpMain2);
                    adpMain2.loadData(result.getRecordset(1));
                } else if ("Crtn".equals(result.getString("@barcode_type"))) {
                    //更新数量
                        txtStatus.setText(result.getRecordset(1).get(0).get("qty").toString());
                        //找到该行更新数量
                        for (int i2 = 0; i2 < adpMain2.getList().size(); i2++) {
                            System.out.println("AA:" + adpMain2.getList().get(i2).get("po_id").toString() + "," + adpMain2.getList().get(i2).get("item_id").toString());
                            System.out.println("BB:" + result.getStringFieldValue("po_id") + "," + result.getStringFieldValue("item_id"));
                            // A row matches only when both po_id and item_id equal the reply's
                            // values as strings; for example, a row with 12 and 3 matches a reply
                            // of "12" and "3". Only the first match is updated before the loop
                            // breaks, and if nothing matches the list stays as it is.
                            if (adpMain2.getList().get(i2).get("po_id").toString().equals(result.getStringFieldValue("po_id")) && adpMain2.getList().get(i2).get("item_id").toString().equals(result.getStringFieldValue("item_id"))) {
                                adpMain2.getList().get(i2).put("qty", result.getStringFieldValue("qty").toString());
                                adpMain2.getList().get(i2).put("finished", result.getStringFieldValue("finished").toString());
                                // Rebinding all rows lets the new finished value switch the
                                // balance cell between red and "OK" on blue.
                                adpMain2.notifyDataSetChanged();
                                break;
                            }
                        }
                }

            }
        });
    }
}
