/*
 * Records style stock-in by sending scanned barcodes to a socket backend, and lists the stock-in
 * rows the server returns for the current user, in-type and start day. Intent extras and the last
 * listed row seed the in-type, warehouse, location and piece count that each scan sends. Popup
 * menus filled by server queries, and a list dialog, let the user change these values. scanBarcode
 * posts one scan and appends the returned row, while bindMain reloads the whole list; the delete
 * and quantity-edit paths go through the server before the list is reloaded or patched. mPosition
 * and mQtyRow carry the tapped row between the list callbacks, the dialog result and the row
 * binder.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.SerMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StyleStockInActivity extends BaseSCanActivity {
    TextView btnBack;
    TextView txtWh,txtLocation,txtPcs,txtDefectName,txtInType;
    RecyclerView listMain;
    BaseAdapter adapterMain;
    MyApplication myApplication;
    private Date mDate;
    private SimpleDateFormat dateFormat;
    /**
     * Values sent with each scan: in-type, warehouse and location ids (0 means none chosen),
     * pieces per scan (1 by default), and an input id that bindMain passes along.
     */
    Integer mInTypeID=0,mWhId=0, mLocationID=0, mPcs =1,mInputID=0;
    /**
     * Set to 1 just before the first bindMain, so that only the first reply copies warehouse,
     * location and quantity from the last row. That reply resets it to 0.
     */
    Integer mGetDefault=0;
    /**
     * Index of the highlighted row, or -1 for none.
     */
    private int mPosition = -1;
    /**
     * Row whose quantity cell was tapped last; the quantity dialog result updates this row.
     */
    private Map mQtyRow;
    /**
     * Preferences file that an EMP scan reply writes the new user into.
     */
    private static final String SETTINGFILE = "setting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication=(MyApplication)this.getApplication();
        dateFormat = new SimpleDateFormat("MMMdd");
        mDate = new Date();
        setContentView(R.layout.activity_style_stock_in);
        listMain=(RecyclerView)findViewById(R.id.lst_main);
        btnBack=(TextView)findViewById(R.id.btn_back);
        txtInType=(TextView)findViewById(R.id.txt_in_type);
        txtWh=(TextView)findViewById(R.id.txt_wh);
        txtLocation=(TextView)findViewById(R.id.txt_location);
        txtPcs=(TextView)findViewById(R.id.txt_pcs);
        txtDefectName=(TextView)findViewById(R.id.txt_defect_name);

        // type_id and bk_color arrive as strings and are parsed with Integer.valueOf, so both
        // extras must be present and numeric. bk_color is used directly as an ARGB color int.
        mInTypeID=Integer.valueOf(getIntent().getStringExtra("type_id"));
        txtInType.setText(getIntent().getStringExtra("type_name"));
        txtInType.setTextColor(Integer.valueOf(getIntent().getStringExtra("bk_color")));
        // The optional extras override the zero defaults. The first bindMain reply can still
        // replace warehouse, location and pieces with the last listed row's values.
        if(getIntent().hasExtra("wh_id")){
            mWhId=getIntent().getIntExtra("wh_id",0);
            txtWh.setText(getIntent().getStringExtra("wh_name"));
            txtWh.setTextColor(Color.BLACK);
        }
        if(getIntent().hasExtra("location_id")){
            mLocationID=getIntent().getIntExtra("location_id",0);
            txtLocation.setText(getIntent().getStringExtra("location"));
            txtLocation.setTextColor(Color.BLACK);
        }
        if(getIntent().hasExtra("pcs")){
            mPcs=getIntent().getIntExtra("pcs",0);
            txtPcs.setText(mPcs+"件");
        }
        if(getIntent().hasExtra("defect_name")){
            txtDefectName.setText(getIntent().getStringExtra("defect_name").toString());
        }
        if(getIntent().hasExtra("input_id")){
            mInputID=getIntent().getIntExtra("input_id",0);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.init(R.id.btn_scan,R.id.txt_input_text,R.id.txt_notice);
        myApplication=(MyApplication)this.getApplication();
        // The tap, long-press and bind callbacks all read rows from adapterMain.getList() by
        // adapter position. That list is replaced by bindMain and grown by scanBarcode.
        adapterMain = new BaseAdapter(this, R.layout.activity_style_stock_in_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public boolean onItemLongClick(final int position, View v) {
                // Record the long-pressed row and repaint, so its cells turn yellow before any
                // menu appears.
                mPosition=position;
                adapterMain.notifyDataSetChanged();
                // Only the four detail cells offer the delete menu. A long press elsewhere only
                // moves the highlight.
                if (v.getId()== R.id.txt_time||v.getId() == R.id.txt_color||v.getId() == R.id.txt_size||v.getId() == R.id.txt_qty) {
                    PopupMenu popupMenu = new PopupMenu(StyleStockInActivity.this, v);
                    popupMenu.getMenu().add(0,0,0,"删除此行");
                    popupMenu.getMenu().add(1,1,1,"删除此行及后面所有行");
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Item 0 sends a single log_id. Item 1 joins this row's log_id and
                            // every later row's log_id with trailing commas; for example, rows 2
                            // to 4 with ids 7, 8 and 9 give "7,8,9,". Both cases use the same
                            // @log_id argument.
                            String logs="";
                            if(item.getItemId()==0){
                                logs= adapterMain.getList().get(position).get("log_id").toString();
                            }else  if(item.getItemId()==1){
                                for(int i=position;i<adapterMain.getList().size();i++){
                                    logs+=adapterMain.getList().get(i).get("log_id").toString()+",";
                                }
                            }
                            SerialObject sendMsg = new SerialObject("rs");
                            sendMsg.addArg("@sp_name", "sp_style_stock_in;6");
                            sendMsg.addArg("@user_id", myApplication.getUserID());
                            sendMsg.addArg("@log_id", logs);
                            myApplication.sendSocketObject2(sendMsg, StyleStockInActivity.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper result) {
                                    if(!"".equals(result.getString("@message"))){
                                        notice(result.getString("@message"),result.getInt("@beep"));
                                    }
                                    // The list is reloaded from the server rather than trimmed
                                    // locally, so the rows and group headers match what the server
                                    // kept.
                                    bindMain();
                                }

                            });
                            return false;
                        }
                    });
                    popupMenu.show();
                }
               return false;
            }
            @Override
            public void onItemClick(final int position, View v) {
                mPosition=position;
                // Request code 3 makes onActivityResult change this row's quantity. The dialog
                // reply carries no position, so the row kept in mQtyRow picks the row.
                if(v.getId()== R.id.txt_qty) {
                    mQtyRow = adapterMain.getList().get(position);
                    Intent it = new Intent(StyleStockInActivity.this, DialogSelectList.class);
                    SerMap serMap = new SerMap();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("@sp_name", "sp_style_stock_in;4");
                    param.put("@user_id", myApplication.getUserID());
                    serMap.setMap(param);
                    it.putExtra("param", serMap);
                    // pcsClick opens the same quantity list. Request code 3 makes the pick edit
                    // this row; request code 1 makes it set the per-scan default instead.
                    startActivityForResult(it, 3);
                }
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                holder.getTextView(R.id.txt_time).setText(adapterMain.getList().get(position).get("input_time").toString());
                holder.getTextView(R.id.txt_color).setText(adapterMain.getList().get(position).get("color").toString());
                holder.getTextView(R.id.txt_size).setText(adapterMain.getList().get(position).get("size").toString());
                holder.getTextView(R.id.txt_qty).setText(adapterMain.getList().get(position).get("input_qty").toString());
                // Hide the header when this row belongs to the same group as the previous row
                if(position>0&& adapterMain.getList().get(position-1).get("wh_name").toString().equals(adapterMain.getList().get(position).get("wh_name").toString())
                    &&adapterMain.getList().get(position-1).get("location").toString().equals(adapterMain.getList().get(position).get("location").toString())
                    &&adapterMain.getList().get(position-1).get("type_name").toString().equals(adapterMain.getList().get(position).get("type_name").toString())
                    &&adapterMain.getList().get(position-1).get("employee_name").toString().equals(adapterMain.getList().get(position).get("employee_name").toString())
                    &&adapterMain.getList().get(position-1).get("style_no").toString().equals(adapterMain.getList().get(position).get("style_no").toString())
                    &&adapterMain.getList().get(position-1).get("defect_name").toString().equals(adapterMain.getList().get(position).get("defect_name").toString())){
                    // The header shows for the first row and whenever any of the six fields
                    // differs from the previous row. For example, two neighbours that differ only
                    // in employee_name each get a header.
                    holder.getView(R.id.lay_head).setVisibility(View.GONE);
                }else{
                    ((MyImageView)holder.getView(R.id.img_sketch)).setSketch(myApplication.getmDBName(),adapterMain.getList().get(position).get("sketch_id").toString());
                    holder.getView(R.id.lay_head).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.txt_style_no).setText(adapterMain.getList().get(position).get("style_no").toString());
                    holder.getTextView(R.id.txt_style_name).setText(adapterMain.getList().get(position).get("style_decription").toString());
                    holder.getTextView(R.id.txt_wh_name).setText(adapterMain.getList().get(position).get("wh_name").toString());
                    holder.getTextView(R.id.txt_location).setText(adapterMain.getList().get(position).get("location").toString());
                    holder.getTextView(R.id.txt_in_type).setText(adapterMain.getList().get(position).get("type_name").toString());
                    holder.getTextView(R.id.txt_defect_name).setText(adapterMain.getList().get(position).get("defect_name").toString());
                }
                // Row views are recycled, so the background is reset to white on every bind, and
                // only the row at mPosition turns yellow.
                int backgroundColor =Color.WHITE;
                if(mPosition==position) {
                    backgroundColor =Color.YELLOW;
                }
                holder.getTextView(R.id.txt_time).setBackgroundColor(backgroundColor);
                holder.getTextView(R.id.txt_color).setBackgroundColor(backgroundColor);
                holder.getTextView(R.id.txt_size).setBackgroundColor(backgroundColor);
                holder.getTextView(R.id.txt_qty).setBackgroundColor(backgroundColor);
            }
         });
        listMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listMain.setAdapter(adapterMain);
        // Armed before the first load so that bindMain copies the defaults from the last row.
        mGetDefault=1;
        this.bindMain();
    }

    /**
     * Queries the in-types from the server on every tap and shows them as a menu anchored on the
     * in-type label. Each item carries type_id as both its group and item id, and the click
     * handler reads the group id. Only the id and label change; the text color set from the intent
     * stays.
     */
    public void InTypeClick(View view) {
        SerialObject sendMsg = new SerialObject("rs");
        sendMsg.addArg("@sp_name", "sp_style_stock_in;8");
        myApplication.sendSocketObject2(sendMsg, StyleStockInActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                PopupMenu popupMenu = new PopupMenu(StyleStockInActivity.this, txtInType);
                 for(int i=0;i<result.getRecordCount();i++){
                    popupMenu.getMenu().add(result.getIntegerField(i,"type_id"),result.getIntegerField(i,"type_id"),i, result.getStringFieldValue(i,"type_name"));
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        mInTypeID=item.getGroupId();
                        txtInType.setText(item.getTitle());
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

    }

    /**
     * Warehouse menu items carry the wh_id in their group id, while the item id is only the row
     * index.
     */
    public void whClick(View view) {
        SerialObject sendMsg = new SerialObject("rs");
        sendMsg.addArg("@sp_name", "sp_style_stock_in;9");
        myApplication.sendSocketObject2(sendMsg, StyleStockInActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                PopupMenu popupMenu = new PopupMenu(StyleStockInActivity.this, txtWh);
                for(int i=0;i<result.getRecordCount();i++){
                    popupMenu.getMenu().add(result.getIntegerField(i,"wh_id"),i,i,
                            result.getStringFieldValue(i,"wh_name"));
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        mWhId=item.getGroupId();
                        // Locations are queried per warehouse in locationClick, so picking a new
                        // warehouse clears the location id and restores the placeholder label in
                        // white.
                        mLocationID=0;
                        txtWh.setText(item.getTitle());
                        txtLocation.setText("货位");
                        txtLocation.setTextColor(Color.WHITE);
                        notice(txtWh.getText().toString(),1);
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

    }
    /**
     * Opens the quantity list dialog with request code 1. onActivityResult stores the chosen
     * counter as the pieces sent with each later scan.
     */
    public void pcsClick(View view) {
        Intent it = new Intent(StyleStockInActivity.this, DialogSelectList.class);
        SerMap serMap = new SerMap();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("@sp_name","sp_style_stock_in;4");
        param.put("@user_id",myApplication.getUserID());
        serMap.setMap(param);
        it.putExtra("param", serMap);
        this.startActivityForResult(it, 1);
    }

    public void locationClick(final View view) {
        // Locations are queried by @wh_id, so with no warehouse chosen the user sees a toast and
        // the warehouse menu opens instead.
        if(mWhId==0){
            Toast.makeText(this,"请先选择仓库", Toast.LENGTH_LONG).show();
            whClick(txtWh);
            return;
        }
        SerialObject sendMsg = new SerialObject("rs");
        sendMsg.addArg("@sp_name", "sp_style_stock_in;10");
        sendMsg.addArg("@wh_id",mWhId);
        myApplication.sendSocketObject2(sendMsg, StyleStockInActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                // An empty reply shows no menu and leaves the current location unchanged.
                if(result.getRecordCount()>0){
                    PopupMenu popupMenu = new PopupMenu(StyleStockInActivity.this,txtLocation);
                    for(int i=0;i<result.getRecordCount();i++){
                        popupMenu.getMenu().add(result.getIntegerField(i,"location_id"),i,i,result.getStringFieldValue(i,"location"));
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(final MenuItem item) {
                            mLocationID=item.getGroupId();
                            txtLocation.setText(item.getTitle());
                            notice(txtLocation.getText().toString(),1);
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });

    }

    public void defectNameClick(final View view) {
        SerialObject sendMsg = new SerialObject("rs");
        sendMsg.addArg("@sp_name", "sp_style_stock_in;12");
        sendMsg.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sendMsg, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                if(result.getRecordCount()>0){
                    PopupMenu popupMenu = new PopupMenu(StyleStockInActivity.this,view);
                    for(int i=0;i<result.getRecordCount();i++){
                        popupMenu.getMenu().add(0,i,i,result.getStringFieldValue(i,"defect_name"));
                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(final MenuItem item) {
                            txtDefectName.setText(item.getTitle());
                            notice(txtDefectName.getText().toString(),1);
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }

    @Override
    protected void scanBarcode(String barcode) {
        Toast.makeText(this,"barcode:" + barcode, Toast.LENGTH_LONG).show();
        SerialObject sendMsg = new SerialObject("rs");
        sendMsg.addArg("@sp_name", "sp_style_stock_in;1");
        sendMsg.addArg("@in_type_id", mInTypeID);
        sendMsg.addArg("@defect_name", txtDefectName.getText().toString());
        sendMsg.addArg("@wh_id", mWhId);
        sendMsg.addArg("@location_id", mLocationID);
        sendMsg.addArg("@input_qty", mPcs);
        sendMsg.addArg("@barcode", barcode);
        sendMsg.addArg("@log_id", myApplication.getTimestamp());
        sendMsg.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sendMsg, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                if(!"".equals(result.getString("@message"))){
                    notice(result.getString("@message"),result.getInt("@beep"));
                }
                if("OK".equals(result.getString("@result"))){
                    // The new row is appended without a reload, then highlighted and scrolled into
                    // view. Its header shows or hides by comparison with the row bound before it.
                    adapterMain.getList().add( result.getRecord(0));
                    listMain.scrollToPosition(adapterMain.getList().size()-1);
                    mPosition = adapterMain.getList().size()-1;
                    adapterMain.notifyDataSetChanged();
                }else if("EMP".equals(result.getString("@result"))){
                    // An EMP reply carries employee_name and emp_no. They are saved to the setting
                    // preferences with user_type cleared, and set on the application, which later
                    // requests here read through getUserID.
                    SharedPreferences.Editor sharedPre = getSharedPreferences(SETTINGFILE,Activity.MODE_PRIVATE).edit();
                    sharedPre.putString("user_name",result.getFieldValue("employee_name").toString());
                    sharedPre.putInt("user_id", Integer.valueOf(result.getFieldValue("emp_no").toString()));
                    sharedPre.putString("user_type", "");
                    sharedPre.commit();

                    myApplication.setUserID(Integer.valueOf(result.getFieldValue("emp_no").toString()));
                    myApplication.setUserName(result.getFieldValue("employee_name").toString());
                }else if("Lct2".equals(result.getString("@result"))){
                    // Lct2 reads warehouse and location from the first record, so one scan sets
                    // both without using the menus.
                    mWhId=Integer.valueOf(result.getRecord(0).get("wh_id").toString());
                    mLocationID=Integer.valueOf(result.getRecord(0).get("location_id").toString());
                    txtWh.setText(result.getRecord(0).get("wh_name").toString());
                    txtWh.setTextColor(Color.WHITE);
                    txtLocation.setText(result.getRecord(0).get("location").toString());
                    txtLocation.setTextColor(Color.WHITE);
                }
            }
        });
    }

    /**
     * Replaces the whole list with the server's rows for the user id, the creation day, the
     * in-type and the input id, then shows any message.
     */
    private void bindMain() {
        SerialObject sendMsg = new SerialObject("rs");
        sendMsg.addArg("@sp_name", "sp_style_stock_in;2");
        sendMsg.addArg("@user_id", myApplication.getUserID());
        sendMsg.addArg("@input_date", new java.sql.Date(mDate.getTime()));
        sendMsg.addArg("@in_type_id", mInTypeID);
        sendMsg.addArg("@input_id", mInputID);
        if(mInputID!=0){
            sendMsg.addArg("input_id",mInputID);
        }
        myApplication.sendSocketObject2(sendMsg, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                adapterMain.loadData(result);
                adapterMain.notifyDataSetChanged();
                if(!"".equals(result.getString("@message"))){
                    notice(result.getString("@message"),result.getInt("@beep"));
                }
                // First load only: the last listed row supplies warehouse, location and pieces,
                // and an empty name shows the placeholder in red. With an empty list the intent
                // values stay. The flag is cleared either way, so reloads after deletes keep the
                // user's choices.
                if(mGetDefault==1){
                    if(adapterMain.getList().size()>0){
                        Map map = adapterMain.getList().get(adapterMain.getList().size()-1);
                        mWhId = Integer.valueOf(map.get("wh_id").toString());
                        if("".equals(map.get("wh_name").toString())){
                            txtWh.setText("仓库");
                            txtWh.setTextColor(Color.RED);
                        }else{
                            txtWh.setText(map.get("wh_name").toString());
                            txtWh.setTextColor(Color.WHITE);
                        }
                        mLocationID=Integer.valueOf(map.get("location_id").toString());
                        if("".equals(map.get("location").toString())){
                            txtLocation.setText("货位");
                            txtLocation.setTextColor(Color.RED);
                        }else{
                            txtLocation.setText(map.get("location").toString());
                            txtLocation.setTextColor(Color.WHITE);
                        }
                        mPcs = Integer.valueOf(map.get("input_qty").toString());
                        txtPcs.setText(mPcs+"件");
                    }
                    mGetDefault=0;
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled dialog changes nothing.
        if (resultCode == -1) {
            if (requestCode == 1) {
                SerialObject serialObject = (SerialObject)data.getSerializableExtra("selected");
                // Only the first record's counter is used. For example, picking 6 makes every
                // later scan send @input_qty 6, and the label shows "6件".
                mPcs = serialObject.getIntegerField(0,"counter");
                txtPcs.setText(mPcs+"件");
                notice(txtPcs.getText().toString(),1);
            } else if (requestCode == 3) {
                // Request 3 also requires the dialog's result extra to equal "selected".
                if("selected".equals(data.getStringExtra("result"))) {
                    SerialObject serialObject = (SerialObject) data.getSerializableExtra("selected");
                    Integer qty = serialObject.getIntegerField(0, "counter");
                    int oldQty = qty;
                    int size = adapterMain.getList().size();
                    SerialObject sendMsg = new SerialObject("rs");
                    sendMsg.addArg("@sp_name", "sp_style_stock_in;5");
                    sendMsg.addArg("@user_id", myApplication.getUserID());
                    // mQtyRow holds the row tapped in onItemClick, and its log_id names
                    // the row to change.
                    final Map row = mQtyRow;
                    sendMsg.addArg("@log_id", row.get("log_id"));
                    sendMsg.addArg("@input_qty", qty);
                    myApplication.sendSocketObject2(sendMsg, this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper result) {
                            if (!"".equals(result.getString("@message"))) {
                                notice(result.getString("@message"), result.getInt("@beep"));
                            }
                            row.remove("input_qty");
                            // The row takes the server's @input_qty rather than the picked value,
                            // so the list shows what the server stored. The map is taken from the
                            // adapter's list, so a repaint is enough to show it.
                            row.put("input_qty", result.getInt("@input_qty"));
                            adapterMain.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

}
