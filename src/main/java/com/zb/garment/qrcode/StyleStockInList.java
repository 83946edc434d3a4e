/*
 * Lists stock-in records for a chosen date range, in-type tab and optional style, and lets the
 * user confirm, unconfirm, delete or inspect them. Every query goes through
 * myApplication.sendSocketObject2 as a named stored procedure, and each reply callback updates the
 * UI. onCreate builds two lists, a horizontal tab strip of in-types and a vertical record list,
 * then calls getTypes, which picks the first type and calls getList. The fields mInTypeID,
 * mTypeIndex, mPosition, mDateFr and mDateTo hold the current selection and feed every later
 * query. Actions, dialog results and barcode scans end by reloading through getList or by opening
 * another screen.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogBreakdown;
import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.SerMap;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleStockInList extends BaseSCanActivity {
    DragView btnScan;
    Button btnBack;
    MyApplication myApplication;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;
    RecyclerView lstType;
    BaseAdapter typeAdapter;
    TextView txtDateFr;
    TextView txtDateTo;
    TextView txtStyleSel;
    LinearLayout layColumnHeader;
    TextView layTabLine;

    /**
     * Parallel arrays indexed by a header's column id: the caption shown when no filter is set,
     * and the field name passed to the adapter's filter calls.
     */
    String[] colunmCaptions ;
    String[] fieldNames ;
    /**
     * Formats dates as a month abbreviation plus day with no year, for display only; queries send
     * the Date objects themselves.
     */
    SimpleDateFormat dateFormat ;
    /**
     * Both dates are mutated in place by onActivityResult and are read fresh by getList on every
     * query.
     */
    Date mDateFr;
    Date mDateTo;
    /**
     * Index of the highlighted record row; each long-press menu action reads its row through this
     * index.
     */
    Integer mPosition=0;
    /**
     * Type id of the active tab. It stays 0 until getTypes replies, and tab binding and tab clicks
     * compare against it.
     */
    Integer mInTypeID =0;
    /**
     * Position of the active tab in typeAdapter's list, used to pass the tab's type fields when
     * opening a row's scan records.
     */
    Integer mTypeIndex=0;
    Drawable drawableSelected;
    Drawable drawableUnSelected;
    Drawable drawableAdd;
    List<TextView> headers = new ArrayList<>();
    SerialObject result;
    Boolean multSelect = false;
    Boolean allowNew = false;
    List selected = new ArrayList();;
    private boolean isItemPopup;
    private int mCurPositon;

    // Column header click: shows the column's filter values; the first item (the caption) clears the filter.
    View.OnClickListener headerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the column index into colunmCaptions, fieldNames and headers, so all
            // three must stay in the same order.
            int colID = (Integer) v.getTag();
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            // The caption is added first, so menu item 0 always means "clear the filter" and the
            // real values follow it.
            popupMenu.getMenu().add(colunmCaptions[colID]);
            List filterList = rowAdapter.getFilterList(fieldNames[colID]);
            for (int i = 0; i < filterList.size(); i++) {
                popupMenu.getMenu().add(filterList.get(i).toString());
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Items are matched by identity against item 0; a filter value equal to the
                    // caption text still counts as a filter value.
                    if (item == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(fieldNames[colID], null);
                    } else {
                        rowAdapter.setColumnFilter(fieldNames[colID], item.getTitle());
                    }
                    // The header then shows either the chosen value or, after clearing, the
                    // caption again.
                    headers.get(colID).setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_stock_in_list);
        // Hands the scan button, input text and notice view ids to the base scanning activity
        // before the fields below are looked up.
        init(R.id.btn_scan,R.id.txt_input_text,R.id.txt_notice);
        btnScan = findViewById(R.id.btn_scan);
        btnScan.setCanDrag(false);
        myApplication = (MyApplication) super.getApplication();
        drawableSelected = this.getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = this.getResources().getDrawable(R.drawable.uncheck2);
        drawableAdd = this.getResources().getDrawable(R.drawable.add);
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstType = (RecyclerView) findViewById(R.id.lst_type);
        txtDateFr = (TextView)findViewById(R.id.txt_date_fr);
        txtDateTo = (TextView)findViewById(R.id.txt_date_to);
        txtStyleSel = (TextView)findViewById(R.id.txt_style_sel);
        btnBack = (Button)findViewById(R.id.btn_back);
        layColumnHeader = (LinearLayout)findViewById(R.id.lay_column_header);
        layTabLine = (TextView)findViewById(R.id.lay_tab_line);
        dateFormat = new SimpleDateFormat("MMMdd");
        // Both ends default to today, so the first query covers only the current day.
        mDateFr = new Date();
        mDateTo = new Date();
        System.out.println(myApplication.getTimestamp());
        txtDateFr.setText(dateFormat.format(mDateFr));
        txtDateTo.setText(dateFormat.format(mDateTo));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StyleStockInList.this.finish();
            }
        });
        txtDateFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StyleStockInList.this, DialogDateSel.class);
                intent.putExtra("Date",mDateFr.getTime());
                // 31536000000 ms is 365 days, so the picker allows from three such years back (3 ×
                // 365 days) to one year ahead of now.
                intent.putExtra("MaxDate",new Date().getTime() + 31536000000L);
                intent.putExtra("MinDate",new Date().getTime() - 31536000000L * 3);
                // Request code 1 makes onActivityResult write the picked value into mDateFr; the
                // to-date picker uses code 2.
                startActivityForResult(intent,1);
            }
        });
        txtDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StyleStockInList.this, DialogDateSel.class);
                intent.putExtra("Date",mDateTo.getTime());
                intent.putExtra("MaxDate",new Date().getTime() + 31536000000L);
                intent.putExtra("MinDate",new Date().getTime() - 31536000000L * 3);
                startActivityForResult(intent,2);
            }
        });


        lstType.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        lstType.setAdapter(typeAdapter = new BaseAdapter(this, R.layout.activity_wf_list_type,
                new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Tapping a different tab selects it and reloads the records; tapping the
                        // tab that is already active opens the entry screen for that type instead.
                        if(!mInTypeID.equals(Integer.valueOf(typeAdapter.getList().get(position).get("type_id").toString()))) {
                            mInTypeID = Integer.valueOf(typeAdapter.getList().get(position).get("type_id").toString());
                            mTypeIndex = position;
                            getList();
                        }else{
                            Intent intent = new Intent(StyleStockInList.this, StyleStockInActivity.class);
                            intent.putExtra("type_id",typeAdapter.getList().get(position).get("type_id").toString());
                            intent.putExtra("type_name",typeAdapter.getList().get(position).get("type_name").toString());
                            intent.putExtra("bk_color",typeAdapter.getList().get(position).get("bk_color").toString());
                            // Optional defaults are passed only when the record field is
                            // non-empty. wh_id, location_id and pcs go through Integer.valueOf, so
                            // when present they must be numeric.
                            if(!"".equals(typeAdapter.getList().get(position).get("wh_id").toString())) {
                                intent.putExtra("wh_id",Integer.valueOf(typeAdapter.getList().get(position).get("wh_id").toString()));
                                intent.putExtra("wh_name",typeAdapter.getList().get(position).get("wh_name").toString());
                            }
                            if(!"".equals(typeAdapter.getList().get(position).get("location_id").toString())) {
                                intent.putExtra("location_id", Integer.valueOf(typeAdapter.getList().get(position).get("location_id").toString()));
                                intent.putExtra("location", typeAdapter.getList().get(position).get("location").toString());
                            }
                            if(!"".equals(typeAdapter.getList().get(position).get("defect_name").toString())) {
                                intent.putExtra("defect_name",typeAdapter.getList().get(position).get("defect_name").toString());
                            }
                            if(!"".equals(typeAdapter.getList().get(position).get("pcs").toString())) {
                                intent.putExtra("pcs",Integer.valueOf(typeAdapter.getList().get(position).get("pcs").toString()));
                            }
                            // Request code 3 makes onActivityResult reload the list whatever
                            // result the entry screen returns.
                            startActivityForResult(intent, 3);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {
                        return false;
                    }
                },new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The active tab gets its own bk_color, parsed as an integer colour, plus a bold
                // name and the add icon. The tab line and column header take the same colour so
                // they match the active tab.
                if(mInTypeID.equals(Integer.valueOf(typeAdapter.getList().get(position).get("type_id").toString()))){
                    holder.getTextView(R.id.txt_name).setBackgroundColor(Integer.valueOf(typeAdapter.getList().get(position).get("bk_color").toString()));
                    holder.getTextView(R.id.txt_name).setText(Html.fromHtml("<font><b>" + typeAdapter.getList().get(position).get("type_name").toString() + "</b></font>"));
                    layTabLine.setBackgroundColor(Integer.valueOf(typeAdapter.getList().get(position).get("bk_color").toString()));
                    layColumnHeader.setBackgroundColor(Integer.valueOf(typeAdapter.getList().get(position).get("bk_color").toString()));
                    holder.getTextView(R.id.txt_name).setCompoundDrawablesWithIntrinsicBounds(drawableAdd,null,null,null);
                }else{
                    // Recycled views may carry the add icon from an earlier bind, so inactive tabs
                    // clear it explicitly along with setting grey.
                    holder.getTextView(R.id.txt_name).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    holder.getTextView(R.id.txt_name).setBackgroundColor(Color.GRAY);
                    holder.getTextView(R.id.txt_name).setText(Html.fromHtml("<font>" + typeAdapter.getList().get(position).get("type_name").toString() + "</font>"));
                }
            }
        }));
        lstItem.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this, R.layout.activity_style_stock_in_list_02,
                new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Only mPosition changes here; notifyDataSetChanged rebinds every row so
                        // the old highlight turns white and the new one yellow.
                        mPosition = position;
                        rowAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {
                        mPosition = position;
                        rowAdapter.notifyDataSetChanged();
                        // The listener below tells items apart by position (getItem(0) to
                        // getItem(5)), so adding or reordering entries here shifts which action
                        // runs.
                        PopupMenu popupMenu = new PopupMenu(StyleStockInList.this,v);
                        popupMenu.getMenu().add("查看色码细数");
                        popupMenu.getMenu().add("查看扫描记录");
                        popupMenu.getMenu().add("审核此行");
                        popupMenu.getMenu().add("审核全部");
                        popupMenu.getMenu().add("反核此行");
                        popupMenu.getMenu().add("删除此行");
                        popupMenu.show();
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if(popupMenu.getMenu().getItem(0) == item){
                                    Map map = new HashMap();
                                    map.put("@sp_name","sp_style_stock_in;14");
                                    // The breakdown dialog gets a procedure name plus the
                                    // highlighted row's input_id as its parameter map, and returns
                                    // with code 3 to trigger a reload.
                                    map.put("@input_id", Integer.valueOf(rowAdapter.getList().get(mPosition).get("input_id").toString()));
                                    Intent intent = new Intent(StyleStockInList.this, DialogBreakdown.class);
                                    intent.putExtra("params",(Serializable)map);
                                    intent.putExtra("caption","明细数量");
                                    startActivityForResult(intent, 3);
                                }else if(popupMenu.getMenu().getItem(1) == item){
                                    Intent intent = new Intent(StyleStockInList.this, StyleStockInActivity.class);
                                    intent.putExtra("input_id", Integer.valueOf(rowAdapter.getList().get(mPosition).get("input_id").toString()));
                                    // Type fields come from the active tab at mTypeIndex, not from
                                    // the row, so the opened screen shows the current tab's type.
                                    intent.putExtra("type_id",typeAdapter.getList().get(mTypeIndex).get("type_id").toString());
                                    intent.putExtra("type_name",typeAdapter.getList().get(mTypeIndex).get("type_name").toString());
                                    intent.putExtra("bk_color",typeAdapter.getList().get(mTypeIndex).get("bk_color").toString());
                                    startActivityForResult(intent, 3);
                                }else if(popupMenu.getMenu().getItem(2) == item){
                                    confirmRecord(rowAdapter.getList().get(mPosition).get("input_id").toString(),true);
                                }else if(popupMenu.getMenu().getItem(3) == item){
                                    // Collects every row whose confirmed field is "0" into a comma
                                    // list with a trailing comma. For example, rows 5 (0), 6 (1)
                                    // and 7 (0) give "5,7,"; with no unconfirmed rows the string
                                    // stays empty.
                                    String inputID = "";
                                    for (int i = 0;i < rowAdapter.getList().size() ;i ++){
                                        if("0".equals(rowAdapter.getList().get(i).get("confirmed").toString())){
                                            inputID += rowAdapter.getList().get(i).get("input_id").toString() + ",";
                                        }
                                    }
                                    System.out.println(inputID);
                                    confirmRecord(inputID,true);
                                }else if(popupMenu.getMenu().getItem(4) == item){
                                    // Unconfirming uses the same call as confirming, with the flag
                                    // set to false.
                                    confirmRecord(rowAdapter.getList().get(mPosition).get("input_id").toString(),false);
                                }else if(popupMenu.getMenu().getItem(5) == item){
                                    delRecord(rowAdapter.getList().get(mPosition).get("input_id").toString());
                                }

                                return false;
                            }
                        });

                        return false;
                    }
                },null));
        rowAdapter.setMyBindViewHolder(new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                ((MyImageView)holder.getView(R.id.img_sketch)).setSketch(myApplication.getmDBName(),rowAdapter.getList().get(position).get("sketch_id").toString());
                // Only the exact string "1" counts as confirmed; any other value shows the
                // unchecked icon.
                if("1".equals(rowAdapter.getList().get(position).get("confirmed").toString())){
                    holder.getImageView(R.id.img_confirm).setImageDrawable(drawableSelected);
                }else{
                    holder.getImageView(R.id.img_confirm).setImageDrawable(drawableUnSelected);
                }
                holder.getTextView(R.id.txt_date).setText(rowAdapter.getList().get(position).get("input_date").toString());
                holder.getTextView(R.id.txt_style_no).setText(rowAdapter.getList().get(position).get("style_no").toString());
                holder.getTextView(R.id.txt_style_name).setText(rowAdapter.getList().get(position).get("style_name").toString());
                holder.getTextView(R.id.txt_wh_name).setText(rowAdapter.getList().get(position).get("wh_name").toString());
                holder.getTextView(R.id.txt_location).setText(rowAdapter.getList().get(position).get("location").toString());
                holder.getTextView(R.id.txt_qty).setText(rowAdapter.getList().get(position).get("input_qty").toString());
                holder.getTextView(R.id.txt_defect_name).setText(rowAdapter.getList().get(position).get("defect_name").toString());
                Integer mColor;
                // The highlighted row's cells turn yellow and all others white; every cell is set
                // each time because views are recycled.
                if(position==mPosition){
                    mColor = Color.YELLOW;
                }else{
                    mColor = Color.WHITE;
                }
                holder.getTextView(R.id.txt_date).setBackgroundColor(mColor);
                holder.getTextView(R.id.txt_style_no).setBackgroundColor(mColor);
                holder.getTextView(R.id.txt_style_name).setBackgroundColor(mColor);
                holder.getTextView(R.id.txt_wh_name).setBackgroundColor(mColor);
                holder.getTextView(R.id.txt_location).setBackgroundColor(mColor);
                holder.getTextView(R.id.txt_qty).setBackgroundColor(mColor);
                holder.getTextView(R.id.txt_defect_name).setBackgroundColor(mColor);
            }
        });
        getTypes();
    }
    /**
     * Confirms or unconfirms depending on yesOrNo. input_id may be a single id or the comma list
     * built by the confirm-all item. The reply content is not read; the callback only reloads the
     * list.
     */
    private void confirmRecord(String input_id, Boolean yesOrNo){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_prd_input;11");
        serialObject.addArg("@input_id",input_id);
        serialObject.addArg("@confirm",yesOrNo);
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {

            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                getList();
            }
        });
    }
    /**
     * Deletes by input_id through the same socket call. As with confirmation, the reply only
     * triggers getList.
     */
    private void delRecord(String input_id){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_prd_input;12");
        serialObject.addArg("@input_id",input_id);
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {

            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
            getList();
            }
        });
    }
    private void getTypes(){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_style_stock_in;8");
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {

            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The first returned type becomes the selected tab. mInTypeID is set before
                // loadData so the first bind highlights the right tab, and before getList so the
                // query uses that type. With no types, mInTypeID stays 0.
                if (jsonHelper.getRecordCount() > 0)
                    mInTypeID = Integer.valueOf(jsonHelper.getRecord(0).get("type_id").toString());
                // Reset to 0 to match the first record chosen above, so the scan-records item
                // reads the active tab's fields.
                mTypeIndex = 0;
                typeAdapter.loadData(jsonHelper);
                getList();
            }
        });
    }
    /**
     * Builds the record query from the current dates, the style text and mInTypeID. The dates are
     * sent as java.sql.Date values.
     */
    private void getList(){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_style_stock_in;11");
        serialObject.addArg("@date_fr",new java.sql.Date(mDateFr.getTime()));
        serialObject.addArg("@date_to",new java.sql.Date(mDateTo.getTime()));
        // The style filter is sent only when the text differs from the placeholder caption, so the
        // placeholder means "all styles".
        if(!"款号".equals(txtStyleSel.getText().toString()))
            serialObject.addArg("@style_no",txtStyleSel.getText().toString());
        serialObject.addArg("@in_type_id",mInTypeID);

        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {

            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The reply replaces the adapter's rows. mPosition is kept, so the highlight stays
                // at the same index in the new data.
                rowAdapter.loadData(jsonHelper);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 update a date only on RESULT_OK and then reload. A cancelled picker leaves
        // the date and the list untouched.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mDateFr.setTime(data.getLongExtra("Date",mDateFr.getTime()));
                txtDateFr.setText(dateFormat.format(mDateFr));
                getList();
            }
        }else if(requestCode == 2){
            if (resultCode == Activity.RESULT_OK) {
                mDateTo.setTime(data.getLongExtra("Date",mDateFr.getTime()));
                txtDateTo.setText(dateFormat.format(mDateTo));
                getList();
            }
        }else if(requestCode == 3){
            // Code 3 reloads on any result, because the dialog or entry screen may have changed
            // records on the server.
            getList();
        }else if (requestCode == 144) {
            if (resultCode == Activity.RESULT_OK) {
                String item_name = data.getStringExtra("result");
                if("selected".equals(item_name)) {
                    // The picker returns a serialized record; style_no is read from its first row.
                    SerialObject item = (SerialObject)data.getSerializableExtra("selected");
                    txtStyleSel.setText(item.getStringFieldValue(0,"style_no"));

                    // getList reads the label as it stands here, so an empty style_no is sent as
                    // an empty @style_no before the placeholder caption is restored below.
                    getList();
                    if("".equals(txtStyleSel.getText().toString())){
                        txtStyleSel.setText("款号");
                    }
                }
            }
        }

    }
    /**
     * Its signature is that of a view click handler. It opens the style picker with the procedure
     * that lists styles, and the reply comes back under request code 144.
     */
    public void styleSelClick(View view){
        Intent intent = new Intent(StyleStockInList.this, DialogSelectList.class);
        Map params = new HashMap<String,Object>();
        params.put("@sp_name","sp_style_stock_in;13");
        params.put("@user_id",myApplication.getUserID());
        SerMap serMap = new SerMap();
        serMap.setMap(params);
        intent.putExtra("param", serMap);
        // Sets FLAG_ACTIVITY_CLEAR_TOP on the picker intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//使已经创建的目标Activity对象重建。
        startActivityForResult(intent, 144);
    }

    @Override
    protected void scanBarcode(String barcode) {
        System.out.println("0000000000000000000000000000000000000");
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_style_stock_out;20");
        serialObject.addArg("@barcode",barcode);
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {

            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                if(!"".equals(jsonHelper.getString("@message"))){
                    notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"));
                }else{
                    Intent intent = new Intent(StyleStockInList.this,StyleStockOutActivity.class);
                    intent.putExtra("po_id",jsonHelper.getInt("@po_id"));
                    startActivityForResult(intent, 0);
                }
            }
        });
    }
}
