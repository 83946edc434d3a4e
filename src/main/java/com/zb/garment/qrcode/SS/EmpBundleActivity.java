/*
 * Shows one employee's bundle input records for a single day and lets a permitted user delete,
 * restore or move ticked records to another procedure. onCreate works out the employee (the
 * logged-in worker, or intent extras) and the day. getList then sends the "sp_ad_emp_output;2"
 * request, and its reply both fills the adapter and decides whether the edit button appears. In
 * edit mode, lstSelect holds the adapter positions the user ticked, and the delete, restore and
 * change handlers build selInputID from those rows before sending "sp_ad_ticket_del" requests,
 * reloading on success. Changing the procedure takes two steps: a check request opens
 * SetProcedureActivity, and onActivityResult with request code 2 sends the final update with the
 * chosen procedure.
 */
package com.zb.garment.qrcode.SS;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.SetProcedureActivity;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EmpBundleActivity extends BaseActivity {
    /**
     * Employee whose records are listed; 0 means none chosen yet, which makes the header prompt
     * for a choice, though getList still sends the request with 0.
     */
    private int mEmpNo;
    private String mEmployeeName;
    private MyApplication myApplication;
    private Adapter rowAdapter;
    /**
     * When true, each row shows its tick box; the edit button sets it, while cancel, getList and
     * each successful action clear it.
     */
    private boolean isEditing = false;
    private RecyclerView lstMain;
    private TextView btnBack;
    private ImageView btnPrev,btnNext;
    private TextView txtDate,txtEmpName;
    private LinearLayout layFooter;
    private Date mDate;
    /**
     * Positions into the adapter's current list, kept in the order they were ticked; they only
     * match the rows until the list is reloaded, which is why getList clears them.
     */
    private List<Integer> lstSelect = new ArrayList<Integer>();
    private TextView btnEdit,btnSelectAll,btnDelete,btnRestore,btnChnage,btnCancel;
    /**
     * The selected rows' input_id strings joined together; kept in a field so the confirm-dialog
     * callbacks and the request-code-2 result can still read it after the click handler has
     * returned.
     */
    private String selInputID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_emp_bundle);
        myApplication = (MyApplication)getApplication();
        initControl();
        // Workers always see their own records; other users get the employee from the launching
        // intent, with 0 when the EmpNo extra is absent.
        if(myApplication.UserIsWorker()){
            mEmpNo = myApplication.getUserID();
            mEmployeeName = myApplication.getUserName();
            txtEmpName.setText(mEmployeeName);
        }else{
            mEmpNo = getIntent().getIntExtra("EmpNo", 0);
            mEmployeeName = getIntent().getStringExtra("EmployeeName");
        }
        // An optional "Date" extra in yyyy-MM-dd form picks the day; without it the current day is
        // shown.
        if(getIntent().getStringExtra("Date") == null){
            mDate = new Date();
        }else{
            mDate = MyApplication.stringToDate(getIntent().getStringExtra("Date"),"yyyy-MM-dd");
        }
        txtDate.setText(new SimpleDateFormat("MM月dd日").format(mDate));
        if(mEmpNo==0){
            txtEmpName.setText("请选择员工");
        }else{
            txtEmpName.setText(mEmployeeName);
        }
        // Tapping the name opens DialogEmpSel with request code 1; onActivityResult then swaps the
        // employee and reloads.
        txtEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmpBundleActivity.this, DialogEmpSel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
            }
        });
        // initControl must have run before this, because getList uses the footer, the edit button
        // and the adapter.
        getList();
    }
    /**
     * Finds the views and wires every button and the row adapter; the edit button and footer start
     * hidden, and the edit button only appears once a getList reply allows deletion.
     */
    private void initControl(){
        lstMain = (RecyclerView) super.findViewById(R.id.lst_main);
        btnBack = (TextView)findViewById(R.id.btn_back);
        btnNext = (ImageView)findViewById(R.id.btn_next);
        btnPrev = (ImageView)findViewById(R.id.btn_prev);
        txtDate = (TextView) findViewById(R.id.txt_date);
        txtEmpName = (TextView)findViewById(R.id.txt_emp_name);
        layFooter = (LinearLayout)findViewById(R.id.lay_footer);
        btnEdit = (TextView)findViewById(R.id.btn_edit);
        btnSelectAll = (TextView)findViewById(R.id.btn_select_all);
        btnDelete = (TextView)findViewById(R.id.btn_delete);
        btnRestore = (TextView)findViewById(R.id.btn_restore);
        btnChnage  = (TextView)findViewById(R.id.btn_change_procedure);
        btnCancel  = (TextView)findViewById(R.id.btn_cancel);
        btnEdit.setVisibility(View.GONE);
        layFooter.setVisibility(View.GONE);
        // Cancel leaves edit mode without sending anything and brings the edit button back.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing = false;
                lstSelect.clear();
                layFooter.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                rowAdapter.notifyDataSetChanged();
            }
        });
        // Edit mode always starts with an empty selection; notifyDataSetChanged rebinds every row
        // so the tick boxes appear.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing =true;
                lstSelect.clear();
                layFooter.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                rowAdapter.notifyDataSetChanged();
            }
        });
        // Ticks every row of the current list: with 4 rows, lstSelect becomes [0,1,2,3].
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lstSelect.clear();
                for(int i= 0;i<rowAdapter.getList().size();i++){
                    lstSelect.add(i);
                }
                rowAdapter.notifyDataSetChanged();
            }
        });
        btnChnage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing ticked, a prompt is shown and no request is sent.
                if(lstSelect.size()==0){
                    Toast.makeText(EmpBundleActivity.this, "请先选择记录", Toast.LENGTH_SHORT).show();
                    return;
                }
                selInputID = "";
                // Appends each ticked row's input_id in tick order; with row 2 ticked before row
                // 0, row 2's id comes first.
                for(int i=0;i<lstSelect.size();i++){
                    selInputID = selInputID + ((Map) rowAdapter.getList().get(lstSelect.get(i))).get("input_id").toString();
                }
                // First step of a procedure change: "sp_ad_ticket_del;3" with menu id 1302 checks
                // the selection, and the chosen procedure is only sent later from
                // onActivityResult.
                SerialObject sp = new SerialObject("sp");
                sp.addArg("@sp_name", "sp_ad_ticket_del;3");
                sp.addArg("@user_id", myApplication.getUserID());
                sp.addArg("@input_id", selInputID);
                sp.addArg("@wx_menu_id", 1302);
                myApplication.sendSocketObject2(sp, EmpBundleActivity.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper json) {
                        // An empty @message means the check passed; the reply's @ref_id and
                        // @fty_no seed SetProcedureActivity, and Integer.valueOf throws
                        // NumberFormatException if @ref_id is not a whole number.
                        if("".equals(json.getString("@message"))){
                            Intent intent = new Intent(EmpBundleActivity.this, SetProcedureActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("action", "get_procedure");
                            intent.putExtra("ref_id",Integer.valueOf(json.getString("@ref_id")));
                            intent.putExtra("employee_name", "请点击选择生产工序");
                            intent.putExtra("fty_no", json.getString("@fty_no"));
                            // Request code 2 comes back through onActivityResult, which rebuilds
                            // selInputID from lstSelect, so the selection must stay as it is while
                            // the other screen is open.
                            startActivityForResult(intent, 2);
                        }else{
                            Toast.makeText(EmpBundleActivity.this, json.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除按钮
                if(lstSelect.size()==0){
                    Toast.makeText(EmpBundleActivity.this, "请先选择记录", Toast.LENGTH_SHORT).show();
                    return;
                }
                selInputID = "";
                for(int i=0;i<lstSelect.size();i++){
                    selInputID = selInputID + ((Map) rowAdapter.getList().get(lstSelect.get(i))).get("input_id").toString();
                }
                // The delete request is only sent once the user confirms; the dialog text includes
                // how many rows are ticked.
                myApplication.ConfirmtoDo("确实要删除"+String.valueOf(lstSelect.size())+"条记录吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SerialObject sp = new SerialObject("sp");
                        // Variant ";1" deletes, while the restore handler sends the same arguments
                        // with ";2".
                        sp.addArg("@sp_name", "sp_ad_ticket_del;1");
                        sp.addArg("@user_id", myApplication.getUserID());
                        sp.addArg("@input_id", selInputID);
                        sp.addArg("@wx_menu_id", 1301);
                        myApplication.sendSocketObject2(sp, EmpBundleActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper json) {
                                // Only "OK" counts as success: leaving edit mode and calling
                                // getList refreshes the rows and clears the selection, whereas any
                                // other message is shown as a toast and the selection is kept for
                                // another try.
                                if("OK".equals(json.getString("@message"))){
                                    isEditing = false;
                                    btnEdit.setVisibility(View.VISIBLE);
                                    layFooter.setVisibility(View.GONE);
                                    getList();
                                }else{
                                    Toast.makeText(EmpBundleActivity.this, json.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        });
        // Restore follows the same path as delete: empty-selection check, id concatenation,
        // confirmation, then a request whose "OK" reply reloads the list.
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //还原按钮
                if(lstSelect.size()==0){
                    Toast.makeText(EmpBundleActivity.this, "请先选择记录", Toast.LENGTH_SHORT).show();
                    return;
                }
                selInputID = "";
                for(int i=0;i<lstSelect.size();i++){
                    selInputID = selInputID + ((Map) rowAdapter.getList().get(lstSelect.get(i))).get("input_id").toString();
                }
                myApplication.ConfirmtoDo("确实要还原"+String.valueOf(lstSelect.size())+"条记录吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SerialObject sp = new SerialObject("sp");
                        sp.addArg("@sp_name", "sp_ad_ticket_del;2");
                        sp.addArg("@user_id", myApplication.getUserID());
                        sp.addArg("@input_id", selInputID);
                        sp.addArg("@wx_menu_id", 1301);
                        myApplication.sendSocketObject2(sp, EmpBundleActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper json) {
                                if("OK".equals(json.getString("@message"))){
                                    isEditing = false;
                                    btnEdit.setVisibility(View.VISIBLE);
                                    layFooter.setVisibility(View.GONE);
                                    getList();
                                }else{
                                    Toast.makeText(EmpBundleActivity.this, json.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Next and prev move mDate by one day forward or back, update the header and reload, which
        // also drops any ticked rows.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDate = utils.incDay(mDate,1);
                txtDate.setText(new SimpleDateFormat("MM月dd日").format(mDate));
                getList();
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDate = utils.incDay(mDate,-1);
                txtDate.setText(new SimpleDateFormat("MM月dd日").format(mDate));
                getList();
            }
        });
        // Only clicks that come from the row's btn_add tick box toggle the selection; other taps
        // inside a row are ignored.
        rowAdapter = new Adapter(this, R.layout.activity_emp_bundle_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position,View v) {
                if(v.getId()== R.id.btn_add){
                    if(lstSelect.indexOf(position)>=0){
                        // remove gets the index that indexOf found, so the int overload drops
                        // exactly that entry; passing position itself would remove by list index,
                        // not by value.
                        lstSelect.remove(lstSelect.indexOf(position));
                    }else{
                        lstSelect.add(position);
                    }
                    rowAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public boolean onItemLongClick(int position,View v) {
                // Long clicks are not consumed, so they do nothing here.
                return false;
            }
        });
        lstMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        lstMain.setAdapter(rowAdapter);
        lstMain.addItemDecoration( new DividerItemDecoration( this, 0));
    }
    /**
     * Reloads the rows for mEmpNo and mDate and resets all selection state, because positions
     * stored before the reload would point at the new rows.
     */
    private void getList(){
        if(mEmpNo!=0){
            txtEmpName.setText(mEmployeeName);
        }else{
            txtEmpName.setText("请选择员工");
        }
        isEditing = false;
        lstSelect.clear();
        layFooter.setVisibility(View.GONE);
        // The edit button stays hidden until the reply says whether deletion is allowed.
        btnEdit.setVisibility(View.GONE);
        SerialObject rs = new SerialObject("rs");
        rs.addArg("@sp_name", "sp_ad_emp_output;2");
        rs.addArg("@emp_no", mEmpNo);
        rs.addArg("@date", new java.sql.Date(mDate.getTime()));
        rs.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(rs, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                showList(json);
                lstMain.scrollToPosition(rowAdapter.getList().size()-1);
                // Only "T" in @allow_deletion shows the edit button; any other value hides it.
                if("T".equals(json.getString("@allow_deletion").toString())){
                    btnEdit.setVisibility(View.VISIBLE);
                }else{
                    btnEdit.setVisibility(View.GONE);
                }
            }
        });
        // Runs as soon as the request is sent, without waiting for the reply, so each load or date
        // change restarts the logout timer.
        myApplication.StartLogoutTimer();
    }
    @Override
    public void SocketResult(MyRequestObject ret){
        ret.getSerialObject();
        if("GetEmpBundle".equals(ret.getName())){
        }else if("DelTicketInput".equals(ret.getName())){
        }else if("GetInputRefID".equals(ret.getName())){
        }else if("ChangeProcedureNo".equals(ret.getName())){
        }
    }

    private void showList(JsonHelper json){
        rowAdapter.loadData(json);

    }
    /**
     * Per-row binding layered on BaseAdapter: super binds first, then parts of the row are shown
     * or hidden from string fields of the row map. Every field is read with toString, so a row
     * missing one of these keys throws NullPointerException.
     */
    private class Adapter extends BaseAdapter{
        public Adapter(Context context, int layoutId, OnRecyclerViewListener onRVListener) {
            super(context, layoutId, onRVListener, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // An empty ref_no hides the reference block and the procedure name; otherwise ref_no,
            // fty_no and procedure_name are filled in.
            if("".equals(((Map) getList().get(position)).get("ref_no").toString())){
                holder.getView(R.id.lay_ref_no).setVisibility(View.GONE);
                holder.getView(R.id.txt_procedure_name).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.lay_ref_no).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_procedure_name).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.txt_ref_no).setText(((Map) getList().get(position)).get("ref_no").toString());
                holder.getTextView(R.id.txt_fty_no).setText(((Map) getList().get(position)).get("fty_no").toString());
                holder.getTextView(R.id.txt_procedure_name).setText(((Map) getList().get(position)).get("procedure_name").toString());
            }
            // is_last "F" hides the summary block; any other value shows it.
            if("F".equals(((Map) getList().get(position)).get("is_last").toString())){
                holder.getView(R.id.lay_summary).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.lay_summary).setVisibility(View.VISIBLE);
            }
            // effectived "0" shows the delete mark; INVISIBLE rather than GONE keeps its space, so
            // rows line up either way.
            if ("0".equals(((Map) getList().get(position)).get("effectived").toString())) {
                holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
            }
            holder.getTextView(R.id.txt_time).setText(((Map) getList().get(position)).get("input_time").toString());
            holder.getTextView(R.id.txt_ticket_no).setText(((Map) getList().get(position)).get("ticket_id").toString());
            holder.getTextView(R.id.txt_color).setText(((Map) getList().get(position)).get("color").toString());
            holder.getTextView(R.id.txt_size).setText(((Map) getList().get(position)).get("size").toString());
            holder.getTextView(R.id.txt_ticket_qty).setText(((Map) getList().get(position)).get("input_qty").toString());
            // defect_qty "0" hides the defect text; the text is still set below, so a recycled
            // view shows the current count once it is visible.
            if ("0".equals(((Map) getList().get(position)).get("defect_qty").toString())) {
                holder.getTextView(R.id.txt_defect_qty).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.txt_defect_qty).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.txt_defect_qty).setText("次"+ ((Map) getList().get(position)).get("defect_qty").toString());
            holder.getTextView(R.id.txt_add_up).setText(((Map) getList().get(position)).get("add_up").toString());

            Integer j;
            // The adapter's selected position gets yellow cells and every other row white; both
            // branches set a colour so a recycled view never keeps an old highlight.
            if (rowAdapter.getSelPosition() == position) {
                j = Color.YELLOW;
            } else {
                j = Color.WHITE;
            }
            holder.getTextView(R.id.txt_time).setBackgroundColor(j);
            holder.getTextView(R.id.txt_ticket_no).setBackgroundColor(j);
            holder.getTextView(R.id.txt_color).setBackgroundColor(j);
            holder.getTextView(R.id.txt_size).setBackgroundColor(j);
            holder.getView(R.id.lay_ticket_qty).setBackgroundColor(j);
            holder.getTextView(R.id.txt_add_up).setBackgroundColor(j);
            // Tick boxes show only in edit mode, using alert1 for ticked rows and uncheck2 for the
            // rest.
            if(isEditing){
                holder.getView(R.id.btn_add).setVisibility(View.VISIBLE);
                if(lstSelect.indexOf(position)>=0){
                    ((ImageView)holder.getView(R.id.btn_add)).setImageResource(R.drawable.alert1);
                }else{
                    ((ImageView)holder.getView(R.id.btn_add)).setImageResource(R.drawable.uncheck2);
                }
            }else{
                holder.getView(R.id.btn_add).setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent i){
        // Results other than RESULT_OK, such as a dismissed dialog, change nothing and keep the
        // current selection.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                // The employee picked in DialogEmpSel replaces the current one, and the list
                // reloads for the same day.
                case 1:
                    mEmpNo = i.getIntExtra("EmpNo",0);
                    mEmployeeName = i.getStringExtra("EmployeeName");
                    txtEmpName.setText(mEmployeeName);

                    getList();
                    break;
                // Final step of a procedure change: the procedure_no returned by
                // SetProcedureActivity is sent as @procedure_id with ";4". On "OK" the list
                // refreshes as after a delete; otherwise the message is shown.
                case 2:
                    selInputID = "";
                    for(int i1=0;i1<lstSelect.size();i1++){
                        selInputID = selInputID + ((Map) rowAdapter.getList().get(lstSelect.get(i1))).get("input_id").toString();
                    }
                    SerialObject sp = new SerialObject("sp");
                    sp.addArg("@sp_name", "sp_ad_ticket_del;4");
                    sp.addArg("@user_id", myApplication.getUserID());
                    sp.addArg("@input_id", selInputID);
                    sp.addArg("@procedure_id", i.getStringExtra("procedure_no"));
                    myApplication.sendSocketObject2(sp, EmpBundleActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper json) {
                            if("OK".equals(json.getString("@message"))){
                                isEditing = false;
                                btnEdit.setVisibility(View.VISIBLE);
                                layFooter.setVisibility(View.GONE);
                                getList();
                            }else{
                                Toast.makeText(EmpBundleActivity.this, json.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            }
        }
    }
}
