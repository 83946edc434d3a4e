/*
 * Selection dialog for references: on creation it requests the user's rows through
 * sendSocketObject2 and fills the adapter with ref_id, ref_no, fty_no and description for each
 * row. Typing in the search box filters the list on ref_no and fty_no. Tapping a row returns its
 * ref_id as an Integer, plus its ref_no and fty_no, in the result Intent with RESULT_OK. The back
 * button finishes without a result.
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

public class DialogRefSel extends BaseDialog {

    TextView btnBack;
    EditText txtSearch;
    TextView btnSearch;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;

    MyApplication myApplication;
    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ref_sel);

        myApplication=(MyApplication)super.getApplication();

        btnBack=(TextView)findViewById(R.id.btn_back);
        btnSearch=(TextView)findViewById(R.id.btn_search);
        txtSearch=(EditText)findViewById(R.id.txt_search);
        lstItem=(RecyclerView)findViewById(R.id.lst_item);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lstItem.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        // The adapter is assigned inside the setAdapter call. The click listener reads rowAdapter
        // only when a row is tapped, by which point the field is set. The binder is passed as null
        // here and set just below, before the server reply adds any rows.
        lstItem.setAdapter(rowAdapter=new BaseAdapter(this, R.layout.dialog_ref_sel_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent=new Intent();
                // ref_id is rebuilt from its string form with Integer.valueOf, so the caller
                // receives an Integer extra, not a String.
                intent.putExtra("ref_id",Integer.valueOf(rowAdapter.getList().get(position).get("ref_id").toString()));
                intent.putExtra("ref_no",rowAdapter.getList().get(position).get("ref_no").toString());
                intent.putExtra("fty_no",rowAdapter.getList().get(position).get("fty_no").toString());
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        },null));
        // The search text is matched against only these two fields; description is displayed but
        // not searched.
        rowAdapter.addFilterField("ref_no");
        rowAdapter.addFilterField("fty_no");
        rowAdapter.setMyBindViewHolder(new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                viewHolder.getTextView(R.id.txt_ref_no).setText(rowAdapter.getList().get(position).get("ref_no").toString());
                viewHolder.getTextView(R.id.txt_fty_no).setText(rowAdapter.getList().get(position).get("fty_no").toString());
                viewHolder.getTextView(R.id.txt_description).setText(rowAdapter.getList().get(position).get("description").toString());
            }
        });
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed on each change, so the filter always reflects
                // the full query and not just the latest keystroke.
                rowAdapter.getFilter().filter(s);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The request sends the stored-procedure name and the user id; the callback below turns
        // each returned record into a list row.
        SerialObject serialObject=new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_ref_sel;1");
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject,DialogRefSel.this,new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The list is cleared first so that a repeated reply replaces the rows instead of
                // duplicating them.
                rowAdapter.getList().clear();
                Map<String,Object> item=null;
                for(int i=0;i<jsonHelper.getRecordCount();i++)
                {
                    item=new HashMap<String, Object>();
                    item.put("ref_id",jsonHelper.getIntegerFieldValue(i,"ref_id"));
                    item.put("ref_no",(String)jsonHelper.getFieldValue(i,"ref_no"));
                    item.put("fty_no",(String)jsonHelper.getFieldValue(i,"fty_no"));
                    item.put("description",(String)jsonHelper.getFieldValue(i,"description"));
                    rowAdapter.getList().add(item);
                }
                // The adapter is refreshed once, after all records are added.
                rowAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Only the "GetRefList" name is checked, and its branch is empty; the list is filled solely by
     * the request callback in onCreate.
     */
    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        super.SocketResult(myRequestObject);
        SerialObject serialObject=myRequestObject.getSerialObject();
        if("GetRefList".equals(myRequestObject.getName().toString()))
        {

        }
    }
    //endregion
}
