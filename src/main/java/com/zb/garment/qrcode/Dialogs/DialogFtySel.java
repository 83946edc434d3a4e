/*
 * Lets the user pick an employee from the list that sp_ad_get_emp_list returns for the logged-in
 * user, and returns that employee's number, code and name to the caller. The reply fills
 * rowAdapter's list of maps, and each edit of the search box is passed to the adapter's filter,
 * with employee_no and employee_name registered as filter fields. Only @user_id is sent, and each
 * row carries just emp_no, employee_no and employee_name. SocketResult adds nothing beyond the
 * base class's handling.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import java.util.Map;

public class DialogFtySel extends BaseActivity {

    MyApplication myApplication;
    TextView btnBack,btnSearch;
    EditText txtSearch;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fty_sel);
        myApplication=(MyApplication)getApplication();
        btnBack=(TextView)findViewById(R.id.btn_back);
        btnSearch=(TextView)findViewById(R.id.btn_search);
        txtSearch=(EditText)findViewById(R.id.txt_search);
        lstItem=(RecyclerView)findViewById(R.id.lst_item);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here sets no result, so the caller receives RESULT_CANCELED.
                DialogFtySel.this.finish();
            }
        });
        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this, R.layout.dialog_fty_sel_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent();
                // EmpNo is parsed from the text form of emp_no, so it comes back as an int
                // whatever numeric type the map holds.
                intent.putExtra("EmpNo", Integer.valueOf(rowAdapter.getList().get(position).get("emp_no").toString()));
                intent.putExtra("EmployeeNo", rowAdapter.getList().get(position).get("employee_no").toString());
                intent.putExtra("EmployeeName", rowAdapter.getList().get(position).get("employee_name").toString());
                DialogFtySel.this.setResult(RESULT_OK, intent);
                DialogFtySel.this.finish();
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, null));
        // The two columns registered as filter fields with the adapter; the search box passes its
        // text to the adapter's filter.
        rowAdapter.addFilterField("employee_no");
        rowAdapter.addFilterField("employee_name");
        rowAdapter.setMyBindViewHolder(new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int rowIndex) {
                // Each row map must hold non-null employee_no and employee_name values, because
                // toString is called on both.
                holder.getTextView(R.id.txt_employee_no).setText(rowAdapter.getList().get(rowIndex).get("employee_no").toString());
                holder.getTextView(R.id.txt_employee_name).setText(rowAdapter.getList().get(rowIndex).get("employee_name").toString());
            }
        });

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and passes the full current text.
                rowAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The list is requested once, when the activity is created, with only the user id as an
        // argument.
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_ad_get_emp_list;1");
        so.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        // Cleared first, so a repeated reply replaces the rows instead of
                        // appending to them; the two text columns are cast to String as they are
                        // stored.
                        rowAdapter.getList().clear();
                        for (int i=0;i<jh.getRecordCount();i++){
                            Map<String,Object> m=new HashMap<String,Object>();
                            int emp_no=jh.getIntegerFieldValue(i,"emp_no");
                            m.put("emp_no",emp_no);
                            m.put("employee_no",(String) jh.getFieldValue(i,"employee_no"));
                            m.put("employee_name",(String) jh.getFieldValue(i,"employee_name"));
                            rowAdapter.getList().add(m);

                        }
                        rowAdapter.notifyDataSetChanged();
                    }
                }
        );
    }
    @Override
    public void SocketResult(MyRequestObject To){
        // Only the base class's handling runs; a reply named GetEmpList adds nothing here.
        super.SocketResult(To);
        SerialObject so;
        so=To.getSerialObject();

        if("GetEmpList".equals(To.getName().toString())){
        }

    }

}
