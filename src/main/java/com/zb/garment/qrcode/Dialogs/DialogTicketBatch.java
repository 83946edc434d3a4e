/*
 * Loads ticket rows for one reference, procedure and employee from a server stored procedure and
 * shows them in a selectable list. Header labels open popup filters on one column each. Rows are
 * selected by tapping, by select-all or select-none, or by typing ticket ids one after another in
 * DialogInput. The selection is a list of seq_id values kept in this activity, apart from the
 * adapter rows. Complete and delete send those ids to the server as one comma string, then reload
 * the list through bindMain, which does not clear the selection.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogTicketBatch extends BaseDialog {
    TextView mHeaderView;
    String mFilterField;//当前过滤的字段是什么
    String mFilterCaption;//中文名
    TextView txtFtyNo,txtSelected;
    TextView btnBack;
    TextView lblColor, lblSize, lblCutNo,lblCompleted,txtProcedure;
    TextView btnSelect,btnComplete;
    TextView btnDelete;
    /**
     * These three ids come from the intent extras and are sent with every query, complete and
     * delete request; missing extras default to 0.
     */
    int mRefID;
    int mEmpNo;
    int mProcedureID;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;
    MyApplication myApplication;
    Drawable drawableSelected, drawableUnSelected;
    /**
     * Holds seq_id values taken straight from the row maps and matched with indexOf, so equals
     * decides membership; every add path checks indexOf first, which keeps duplicates out.
     */
    List<Object> selected = new ArrayList<>();

    /**
     * Each header must carry both tags: tag_first is the row-map key to filter on and tag_second
     * is the caption. The caption becomes the first menu item, followed by the values the adapter
     * reports for that key.
     */
    View.OnClickListener headerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            mHeaderView = (TextView) v;
            mFilterField = v.getTag(R.id.tag_first).toString();
            mFilterCaption = v.getTag(R.id.tag_second).toString();
            PopupMenu popupMenu = new PopupMenu(DialogTicketBatch.this, v);
            popupMenu.getMenu().add(mFilterCaption);
            List listItem = rowAdapter.getFilterList(mFilterField);
            for (int i = 0; i < listItem.size(); i++) {
                popupMenu.getMenu().add(listItem.get(i).toString());
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // The first item is matched by MenuItem identity rather than by title, so a
                    // value whose text equals the caption still applies as a filter. Choosing the
                    // caption passes null, which clears this column's filter.
                    if (item == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(mFilterField, null);
                    } else {
                        rowAdapter.setColumnFilter(mFilterField, item.getTitle());
                    }
                    // The header shows the chosen value, or the caption again after clearing, so
                    // the user can see the active filter for that column.
                    mHeaderView.setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ticket_batch);
        myApplication = (MyApplication) getApplication();
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        initRowAdapter();
        // Read after initRowAdapter, which only builds the adapter; no request uses these ids
        // before bindMain runs further down.
        mRefID = getIntent().getIntExtra("ref_id", 0);
        mEmpNo = getIntent().getIntExtra("emp_no", 0);
        mProcedureID = getIntent().getIntExtra("procedure_id", 0);
        txtFtyNo = (TextView) findViewById(R.id.txt_fty_no);
        btnBack = (TextView) findViewById(R.id.btn_back);
        lblColor = (TextView) findViewById(R.id.lbl_color);
        lblCutNo = (TextView) findViewById(R.id.lbl_cut_no);
        lblSize = (TextView) findViewById(R.id.lbl_size);
        lblCompleted = (TextView) findViewById(R.id.lbl_completed);
        txtProcedure=(TextView)findViewById(R.id.txt_procedure_name);
        txtSelected=(TextView)findViewById(R.id.txt_selected);
        lblColor.setTag(R.id.tag_first, "color");
        lblSize.setTag(R.id.tag_first, "size");
        lblCutNo.setTag(R.id.tag_first, "cut_number");
        // The completion-status header filters on the employee_name key, the same value the rows
        // show in their employee column.
        lblCompleted.setTag(R.id.tag_first, "employee_name");

        lblColor.setTag(R.id.tag_second, "颜色");
        lblSize.setTag(R.id.tag_second, "尺码");
        lblCutNo.setTag(R.id.tag_second, "床号");
        lblCompleted.setTag(R.id.tag_second, "完成状态");

        btnComplete = (TextView) findViewById(R.id.btn_completed);
        btnDelete = (TextView) findViewById(R.id.btn_delete);

        btnSelect = (TextView) findViewById(R.id.btn_select);


        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popupMenu = new PopupMenu(DialogTicketBatch.this, view);
                popupMenu.getMenu().add("全选");
                popupMenu.getMenu().add("全不选");
                popupMenu.getMenu().add("选择扎号");
                //全选、全不选、逐个选择扎号
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        //列表中的全部设置为选中
                        if (popupMenu.getMenu().getItem(0) == item) {
                            for (int i = 0; i < rowAdapter.getList().size(); i++) {
                                // Adds the seq_id of every row in the adapter list that is not yet
                                // selected, so pressing select-all twice leaves the count
                                // unchanged.
                                if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) < 0) {
                                    selected.add(((Map) rowAdapter.getList().get(i)).get("seq_id"));
                                }
                            }
                            setSelectCount();

                        } else if (popupMenu.getMenu().getItem(1) == item) {
                            //取消全选
                            for (int i = 0; i < rowAdapter.getList().size(); i++) {
                                // Removes only ids belonging to rows in the adapter list; selected
                                // ids from other rows stay selected.
                                if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) >= 0) {
                                    selected.remove(selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")));
                                }
                            }
                            setSelectCount();
                        }else if(popupMenu.getMenu().getItem(2)==item){
                            // Request code 1 is handled in onActivityResult, which reopens this
                            // same input dialog after each non-empty entry.
                            Intent in = new Intent(DialogTicketBatch.this, DialogInput.class);
                            in.putExtra("input_type", 2);
                            startActivityForResult(in, 1);
                        }
                        // Runs for every menu choice, so the check icons and row colours match the
                        // selection right away.
                        rowAdapter.notifyDataSetChanged();
                        return false;
                    }
                });

            }
        });

        txtFtyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the factory number reloads the rows from the server without touching the
                // selection.
                bindMain();
            }
        });
        // Both drawables are loaded once here and shared by every row bind instead of being loaded
        // per row.
        drawableSelected = getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = getResources().getDrawable(R.drawable.uncheck2);
        lblColor.setOnClickListener(headerClick);
        lblSize.setOnClickListener(headerClick);
        lblCutNo.setOnClickListener(headerClick);
        lblCompleted.setOnClickListener(headerClick);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstItem.setAdapter(rowAdapter);
        bindMain();

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected ids go in @seq_id as a comma string with a trailing comma, for
                // example "12,15,". After the reply the list reloads, but the selection stays as
                // it was.
                SerialObject serialObject = new SerialObject("sp");
                serialObject.addArg("@sp_name", "sp_ad_ticket_query;3");
                serialObject.addArg("@seq_id", getSelectedSeqID());
                serialObject.addArg("@procedure_id", mProcedureID);
                serialObject.addArg("@emp_no", mEmpNo);
                serialObject.addArg("@user_id", myApplication.getUserID());
                myApplication.sendSocketObject2(serialObject, DialogTicketBatch.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        bindMain();
                    }
                });
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only from the confirm dialog's positive callback. It
                // carries the same arguments as complete but uses procedure number 4.
                myApplication.ConfirmtoDo("确实要删除吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SerialObject serialObject = new SerialObject("sp");
                        serialObject.addArg("@sp_name", "sp_ad_ticket_query;4");
                        serialObject.addArg("@seq_id", getSelectedSeqID());
                        serialObject.addArg("@procedure_id", mProcedureID);
                        serialObject.addArg("@emp_no", mEmpNo);
                        serialObject.addArg("@user_id", myApplication.getUserID());
                        myApplication.sendSocketObject2(serialObject, DialogTicketBatch.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper jsonHelper) {
                                bindMain();
                            }
                        });
                    }
                });

            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key ends the activity with RESULT_OK, the same as btnBack, so the
        // caller sees one result however the user leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    /**
     * Joins every selected id with a comma after each one. For ids 7 and 9 it returns "7,9,"; an
     * empty selection returns an empty string.
     */
    private String getSelectedSeqID() {
        String allSelected = "";
        for (int i = 0; i < selected.size(); i++) {

            allSelected += selected.get(i).toString() + ",";
        }
        return allSelected;
    }

    private void bindMain() {

        // This is an "rs" request, while complete and delete use "sp". The reply carries both the
        // rows and the output values @procedure_name and @fty_no.
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_ticket_query;2");
        serialObject.addArg("@ref_id", mRefID);
        serialObject.addArg("@procedure_id", mProcedureID);
        serialObject.addArg("@emp_no", mEmpNo);
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {

                // Clearing before loading replaces the rows rather than appending to them on each
                // reload.
                rowAdapter.clear();
                rowAdapter.loadData(jsonHelper);
                rowAdapter.notifyDataSetChanged();
                // The count runs after loadData because its total comes from the adapter's list
                // count.
                setSelectCount();
                 txtProcedure.setText(jsonHelper.getString("@procedure_name"));
                 txtFtyNo.setText(jsonHelper.getString("@fty_no"));
            }
        });
    }

    private void initRowAdapter() {

        rowAdapter = new BaseAdapter(this, R.layout.dialog_ticket_batch_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A tap toggles the row's seq_id in or out of the selection, then redraws the list
                // and the counter.
                if (selected.indexOf(((Map) rowAdapter.getList().get(position)).get("seq_id")) >= 0) {
                    selected.remove(selected.indexOf(((Map) rowAdapter.getList().get(position)).get("seq_id")));
                } else {
                    selected.add(((Map) rowAdapter.getList().get(position)).get("seq_id"));
                }
                rowAdapter.notifyDataSetChanged();
                setSelectCount();
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                // Each of these keys must be present and non-null in every row, because toString
                // is called on the value directly.
                holder.getTextView(R.id.txt_cut_number).setText(((Map) rowAdapter.getList().get(position)).get("cut_number").toString());
                holder.getTextView(R.id.txt_ticket_id).setText(((Map) rowAdapter.getList().get(position)).get("ticket_id").toString());
                holder.getTextView(R.id.txt_color).setText(((Map) rowAdapter.getList().get(position)).get("color").toString());
                holder.getTextView(R.id.txt_size).setText(((Map) rowAdapter.getList().get(position)).get("size").toString());
                holder.getTextView(R.id.txt_ticket_qty).setText(((Map) rowAdapter.getList().get(position)).get("ticket_qty").toString());
                holder.getTextView(R.id.txt_emp_name).setText(((Map) rowAdapter.getList().get(position)).get("employee_name").toString());
                holder.getTextView(R.id.txt_input_time).setText(((Map) rowAdapter.getList().get(position)).get("input_time").toString());

                // Both branches set the icon, the bold flag and the colour because row views are
                // reused; a selected row is green with a bold ticket id, and any other row is
                // white.
                int backColor = Color.WHITE;
                if (selected.indexOf(((Map) rowAdapter.getList().get(position)).get("seq_id")) >= 0) {
                    holder.getTextView(R.id.btn_select).setCompoundDrawablesWithIntrinsicBounds(drawableSelected, null, null, null);
                    holder.getTextView(R.id.txt_ticket_id).getPaint().setFakeBoldText(true);
                    backColor = Color.GREEN;
                } else {
                    holder.getTextView(R.id.btn_select).setCompoundDrawablesWithIntrinsicBounds(drawableUnSelected, null, null, null);
                    holder.getTextView(R.id.txt_ticket_id).getPaint().setFakeBoldText(false);
                }
                // All seven cells get the same colour, so the whole row shows its selection state.
                holder.getTextView(R.id.txt_cut_number).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_ticket_id).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_color).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_size).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_ticket_qty).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_emp_name).setBackgroundColor(backColor);
                holder.getTextView(R.id.txt_input_time).setBackgroundColor(backColor);
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject requestObject) {
        super.SocketResult(requestObject);
        requestObject.getSerialObject();

        // Replies named DeleteTicketInput or SaveTicketInput reload the list. GetTicketInputInfo
        // and any other name change nothing here.
        if ("GetTicketInputInfo".equals(requestObject.getName().toString())) {


        } else if ("DeleteTicketInput".equals(requestObject.getName().toString())) {
            bindMain();
        } else if ("SaveTicketInput".equals(requestObject.getName().toString())) {

            //有数据的回报重新刷新一下
            bindMain();
        }
    }

    /**
     * The label shows selected over total bundles. With 3 of 20 selected it reads "已选择(3/20扎)" and
     * is visible; with none selected it is hidden.
     */
    private void setSelectCount(){
        if(selected.size()>0){
            txtSelected.setText("已选择("+String.valueOf(selected.size())+"/"+String.valueOf(rowAdapter.getListCount())+"扎)");
            txtSelected.setVisibility(View.VISIBLE);
        }else{
            txtSelected.setText("已选择("+String.valueOf(selected.size())+"/"+String.valueOf(rowAdapter.getListCount())+"扎)");
            txtSelected.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. An empty input ends the loop of entries,
        // and so does cancelling, since that skips the reopen below.
        if(requestCode==1){
            if(resultCode==RESULT_OK){
                if(!data.getStringExtra("input").equals("")){
                    for(int i=0;i<rowAdapter.getList().size();i++){
                        // Ticket ids are compared as strings. Every row with a matching ticket_id
                        // that is not yet selected is added, so one entry can select several rows.
                        if(((Map)rowAdapter.getList().get(i)).get("ticket_id").toString().equals(data.getStringExtra("input").toString())){
                            if(selected.indexOf(((Map)rowAdapter.getList().get(i)).get("seq_id"))<0){
                                selected.add(((Map)rowAdapter.getList().get(i)).get("seq_id"));
                                // With several matches, the list ends up scrolled to the last one
                                // added.
                                lstItem.scrollToPosition(i);
                                rowAdapter.notifyDataSetChanged();
                                setSelectCount();
                            }
                        }
                    }
                    //继续选择扎号
                    Intent in = new Intent(this, DialogInput.class);
                    in.putExtra("input_type", 2);
                    startActivityForResult(in, 1);
                }
            }
        }
    }
}
