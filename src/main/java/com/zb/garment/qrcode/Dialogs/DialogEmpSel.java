/*
 * Shows the employee list that sp_ad_get_emp_list returns for the logged-in user, and returns the
 * tapped employee's number, code and name. The reply fills rowAdapter's list. Typing in the search
 * box passes the text to the adapter's filter, and tapping the department or position header opens
 * a menu that sets a column filter on the adapter. The special intent extra, 0 when absent, is
 * passed through to the procedure. SocketResult also rebuilds the list when a reply named
 * GetEmpList arrives, and that path adds an icon column.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogEmpSel extends BaseDialog {

    MyApplication myApplication;
    TextView btnBack,btnSearch;
    EditText txtSearch;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;
    /**
     * Column headers that also act as filter pickers; each shows its column's current filter
     * value.
     */
    TextView txtDpt,txtPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emp_sel);
        myApplication=(MyApplication)getApplication();
        btnBack=(TextView)findViewById(R.id.btn_back);
        btnSearch=(TextView)findViewById(R.id.btn_search);
        txtSearch=(EditText)findViewById(R.id.txt_search);
        lstItem=(RecyclerView)findViewById(R.id.lst_item);
        txtDpt=(TextView)findViewById(R.id.txt_dpt);
        txtPosition=(TextView)findViewById(R.id.txt_position);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here sets no result, so the caller receives RESULT_CANCELED.
                DialogEmpSel.this.finish();
            }
        });
        // Both headers share one listener, which tells them apart by view id.
        txtDpt.setOnClickListener(headerClick);
        txtPosition.setOnClickListener(headerClick);
        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this, R.layout.dialog_emp_sel_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent();
                // EmpNo is returned as an int parsed from the text form of emp_no, so it works
                // whether the map holds an Integer or a numeric string.
                intent.putExtra("EmpNo", Integer.valueOf(rowAdapter.getList().get(position).get("emp_no").toString()));
                intent.putExtra("EmployeeNo", rowAdapter.getList().get(position).get("employee_no").toString());
                intent.putExtra("EmployeeName", rowAdapter.getList().get(position).get("employee_name").toString());
                DialogEmpSel.this.setResult(RESULT_OK, intent);
                DialogEmpSel.this.finish();
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, null));

        // These two columns are registered with the adapter as filter fields, and the search box
        // hands its text to the adapter's filter on each change.
        rowAdapter.addFilterField("employee_no");
        rowAdapter.addFilterField("employee_name");
        rowAdapter.setMyBindViewHolder(new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int rowIndex) {
                // Each row map must hold all four keys with non-null values, because toString is
                // called on each of them.
                holder.getTextView(R.id.txt_employee_no).setText(rowAdapter.getList().get(rowIndex).get("employee_no").toString());
                holder.getTextView(R.id.txt_employee_name).setText(rowAdapter.getList().get(rowIndex).get("employee_name").toString());
                holder.getTextView(R.id.txt_dpt_name).setText(rowAdapter.getList().get(rowIndex).get("dpt_name").toString());
                holder.getTextView(R.id.txt_position).setText(rowAdapter.getList().get(rowIndex).get("position_name").toString());
            }
        });
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and passes the whole current text, not just the change.
                rowAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Optional extra, 0 when absent, sent unchanged as @special.
        int special = getIntent().getIntExtra("special",0);

            SerialObject so = new SerialObject("rs");
            so.addArg("@sp_name", "sp_ad_get_emp_list;1");
            so.addArg("@user_id", myApplication.getUserID());
            so.addArg("@special", special);
            Log.i("AAAAAA", "HttpRepone: ");

        myApplication.sendSocketObject2(so, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        // Cleared first, so a repeated reply replaces the rows instead of
                        // appending to them.
                        rowAdapter.getList().clear();
                        Log.i("AAAAAA", "HttpRepone: ");

                        for (int i=0;i<jh.getRecordCount();i++){
                            Map<String,Object> m=new HashMap<String,Object>();
                            int emp_no=jh.getIntegerFieldValue(i,"emp_no");
                            m.put("emp_no",emp_no);
                            m.put("employee_no",jh.getStringFieldValue(i,"employee_no"));
                            m.put("employee_name",jh.getStringFieldValue(i,"employee_name"));
                            m.put("dpt_name",jh.getStringFieldValue(i,"dpt_name"));
                            m.put("position_name",jh.getStringFieldValue(i,"position_name"));
                            rowAdapter.getList().add(m);

                        }
                        rowAdapter.notifyDataSetChanged();
                    }
                }
        );
    }
    @Override
    public void SocketResult(MyRequestObject To){
        // The base class handles the reply first; only a reply named GetEmpList is turned into
        // rows here.
        super.SocketResult(To);
        SerialObject so;
        so=To.getSerialObject();

        if("GetEmpList".equals(To.getName().toString())){
            rowAdapter.getList().clear();
            for (int i=0;i<so.getRecordCount();i++){
                Map<String,Object> m=new HashMap<String,Object>();
                // The casts expect emp_no as an Integer and the text columns as String; unlike the
                // JSON path, this one also keeps the icon bytes.
                int emp_no=(int) so.getFieldValue(i,"emp_no");
                m.put("emp_no",emp_no);
                m.put("employee_no",(String) so.getFieldValue(i,"employee_no"));
                m.put("employee_name",(String) so.getFieldValue(i,"employee_name"));
                m.put("dpt_name",(String) so.getFieldValue(i,"dpt_name"));
                m.put("position_name",(String) so.getFieldValue(i,"position_name"));
                m.put("icon",(byte[]) so.getFieldValue(i,"icon"));
                rowAdapter.getList().add(m);

            }
            rowAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Builds a popup for the tapped header that lists the adapter's values for that column;
     * picking an entry sets or clears that column's filter.
     */
    View.OnClickListener headerClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String colName="",colCaption="";
            final TextView textView=(TextView)view;
            if (view.getId()==R.id.txt_dpt) {
                colName = "dpt_name";
                colCaption = "部门";
            }else if (view.getId()==R.id.txt_position) {
                colName = "position_name";
                colCaption = "职位";
            }

            // first item clears the filter, the rest are the column's distinct values
            final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.getMenu().add(colCaption);
            List<Object> lst = rowAdapter.getFilterList(colName);
            for (int i = 0; i < lst.size(); i++) {
                popupMenu.getMenu().add(lst.get(i).toString());
            }
            // A final copy is needed because colName is reassigned above, and the anonymous
            // listener can only capture effectively final locals.
            final String fieldName=colName;
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Compared by identity with item 0 rather than by title, so a data value equal
                    // to the caption text still applies as a filter.
                    if (menuItem == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(fieldName,null);
                    } else {
                        rowAdapter.setColumnFilter(fieldName,menuItem.getTitle());
                    }
                    // The header then shows the chosen value, or its caption again once the filter
                    // is cleared.
                    textView.setText(menuItem.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };

}
