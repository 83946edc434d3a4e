/*
 * Lists an employee's procedure assignments for a chosen production order and lets the user edit
 * each row's input quantity. The list is loaded by getList, which sends the current mEmpNo and
 * mRefID to sp_yc_assign;3, and it is refreshed whenever the employee or order changes through the
 * selection dialogs (request codes 1 and 2) or a scanned barcode (request code 4). Tapping a
 * quantity copies that row's keys into fields and opens a number dialog (request code 3).
 * onActivityResult then reads those fields to save the value through sp_yc_assign;4 and reloads
 * the list.
 */
package com.zb.garment.qrcode.SS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.BreakdownActiviry;
import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.Dialogs.DialogTicketQuery;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.CommonScanActivity;

import java.util.Map;

/**
 * Screen state lives in fields that the dialog and server callbacks update, so every reload
 * reflects the latest employee and order selection.
 */
public class YcEmpActivity extends BaseActivity {

    MyApplication myApplication;
    BaseAdapter rowAdapter;
    int mRefID = 0, mSeqID = 0, mEmpNo = 0, mProcedrueID = 0;
    String mRefNo = "", mEmployeeName = "";
    /**
     * Holds the tapped row's current input_qty, passed to the number dialog as its "default"
     * extra.
     */
    String mDefaultvalue;
    int mFlag;

    /**
     * Taken from the tapped row's own ref_id rather than from mRefID, so the save uses the order
     * that row carries.
     */
    int mCurRefID;

    TextView txtRefNo,btnBack,btnRefresh;
    RecyclerView lstItem;
    TextView txtEmpName;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_emp);

        myApplication = (MyApplication) this.getApplication();

        txtRefNo=(TextView) findViewById(R.id.txt_ref_no);
        btnBack=(TextView) findViewById(R.id.btn_back);
        btnRefresh=(TextView) findViewById(R.id.btn_refresh);
        lstItem=(RecyclerView) findViewById(R.id.lst_item);
        txtEmpName=(TextView) findViewById(R.id.txt_emp_name);

        // Worker users are their own employee, so the list can load at once. Other users must pick
        // an employee first, and the list loads when request code 2 returns.
        if(myApplication.UserIsWorker() == true){
            mEmpNo = myApplication.getUserID();
            mEmployeeName = myApplication.getUserName();
            txtEmpName.setText(mEmployeeName);
            getList();
        }
        else{
            txtEmpName.setText("请选择员工");
            Intent intent = new Intent(YcEmpActivity.this, DialogEmpSel.class);
            // 关键语句
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The result is handled in the requestCode == 2 branch of onActivityResult.
            startActivityForResult(intent, 2);
        }

        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this, R.layout.activity_yc_emp_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only taps on the quantity cell act; taps elsewhere in the row are ignored.
                if (v.getId() == R.id.txt_input_qty) {
                    mFlag = 1;
                    // The dialog result carries only the typed text, so the row's keys are copied
                    // here and read back by the request code 3 handler to know which row to
                    // update.
                    mDefaultvalue = rowAdapter.getList().get(position).get("input_qty").toString();
                    mCurRefID = Integer.valueOf(rowAdapter.getList().get(position).get("ref_id").toString());
                    mProcedrueID = Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString());
                    mSeqID = Integer.valueOf(rowAdapter.getList().get(position).get("seq_id").toString());
                    Intent intent = new Intent(YcEmpActivity.this, DialogNumberInput.class);
                    // 关键语句：标识该activity存在则不再次开启新的activity。
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("default", mDefaultvalue);
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                Float fValue = 0.0f;
                // The procedure number and name are shown only when mg is exactly "0". Any other
                // value blanks both, so only rows flagged 0 carry the procedure label.
                if("0".equals(rowAdapter.getList().get(position).get("mg").toString())){
                    holder.getTextView(R.id.txt_procedure_no)
                            .setText(rowAdapter.getList().get(position).get("procedure_no").toString());
                    holder.getTextView(R.id.txt_procedure_name)
                            .setText(rowAdapter.getList().get(position).get("procedure_name").toString());
                }
                else{
                    holder.getTextView(R.id.txt_procedure_no)
                            .setText("");
                    holder.getTextView(R.id.txt_procedure_name)
                            .setText("");
                }
                holder.getTextView(R.id.txt_date)
                        .setText(rowAdapter.getList().get(position).get("input_time").toString());
                // nz turns an exact "0" into an empty string, so zero quantities show as blank
                // cells instead of 0.
                holder.getTextView(R.id.txt_input_qty).setText(nz(rowAdapter.getList().get(position).get("input_qty").toString()));
                holder.getTextView(R.id.txt_sum_qty).setText(nz(rowAdapter.getList().get(position).get("sum_qty").toString()));
                holder.getTextView(R.id.txt_ref_no).setText(nz(rowAdapter.getList().get(position).get("ref_no").toString()));

                // Integer.valueOf throws if seq_id is not integer text. A seq_id of 0 paints the
                // quantity red, and any other value paints it black.
                int iSeqID = Integer.valueOf(rowAdapter.getList().get(position).get("seq_id").toString());

                if(iSeqID == 0){
                    holder.getTextView(R.id.txt_input_qty).setTextColor(Color.RED);
                }
                else{
                    // Both branches set a colour because view holders are recycled; without this
                    // reset, a red colour from an earlier row would persist on a reused view.
                    holder.getTextView(R.id.txt_input_qty).setTextColor(Color.BLACK);
                }
                // When ft is "1", a 2-pixel bottom margin is set, otherwise 0. The margin is reset
                // on every bind for the same recycling reason as the colour.
                LinearLayout.LayoutParams lp01 = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_procedure_no).getLayoutParams();
                if("1".equals(rowAdapter.getList().get(position).get("ft").toString())){
                    lp01.bottomMargin = 2;
                }
                else{
                    lp01.bottomMargin = 0;
                }
                holder.getTextView(R.id.txt_procedure_no).setLayoutParams(lp01);

                LinearLayout.LayoutParams lp02 = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_procedure_name).getLayoutParams();
                if("1".equals(rowAdapter.getList().get(position).get("ft").toString())){
                    lp02.bottomMargin = 2;
                }
                else{
                    lp02.bottomMargin = 0;
                }
                holder.getTextView(R.id.txt_procedure_name).setLayoutParams(lp02);

                // When rf is "1", the order number is shown; otherwise GONE hides the view and
                // removes its space from the layout.
                if("1".equals(rowAdapter.getList().get(position).get("rf").toString())){
                    holder.getTextView(R.id.txt_ref_no).setVisibility(View.VISIBLE);
                }
                else{
                    holder.getTextView(R.id.txt_ref_no).setVisibility(View.GONE);
                }
            }
        }));
        rowAdapter.addFilterField("procedure_id");
        rowAdapter.addFilterField("procedure_name");

        txtRefNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YcEmpActivity.this, DialogRefSel.class);
                // The chosen order comes back in the requestCode == 1 branch of onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        txtEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YcEmpActivity.this, DialogEmpSel.class);
                // 关键语句
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 2);
            }
        });

        // On a fresh create, mRefID is still 0 here, because selections only arrive later through
        // onActivityResult, so the prompt text is shown.
        if(mRefID == 0){
            txtRefNo.setText("请选择制单");
        }
        else{
            txtRefNo.setText(mRefNo);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button opens the scanner instead of reloading directly. The scanned code is
                // resolved in the requestCode == 4 branch, which reloads the list afterwards.
                Intent intent = new Intent(YcEmpActivity.this,CommonScanActivity.class);
                intent.putExtra("Prompt","请扫描批单二维码");
                startActivityForResult(intent,4);
            }
        });
    }


    /**
     * For menu1, the last argument of the exec text depends on the tapped view: txt_qty1 or
     * txt_percent1 gives 1, txt_qty2 gives 2, and txt_qty4 or txt_percent4 gives 3. For example,
     * mRefID 120, procedure_id 35 and txt_qty2 produce "exec sp_ad_production_qty;1 120,35,2". For
     * menu2, txt_qty2 opens the ticket query with mode 1, and txt_qty4 or txt_percent4 with mode
     * 2.
     */
    private void showPopupMenu(View v, Integer position) {
        // 创建弹出式菜单对象
        PopupMenu popup = new PopupMenu(this, v);//第二个参数是绑定的那个view
        //获取菜单填充器
        MenuInflater inflater = popup.getMenuInflater();
        //填充菜单
        inflater.inflate(R.menu.menu_01, popup.getMenu());
        //显示菜单并绑定菜单项的点击事件
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId() == R.id.menu1){
                    // Views not named in these checks fall through, so the click does nothing for
                    // them.
                    if(v.getId() == R.id.txt_qty1 || v.getId() == R.id.txt_percent1) {
                        Intent intent = new Intent(YcEmpActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("sql", "exec sp_ad_production_qty;1 " + Integer.valueOf(mRefID) + "," + rowAdapter.getList().get(position).get("procedure_id").toString()
                                + ",1");
                        startActivityForResult(intent, 0);
                    }
                    else if(v.getId() == R.id.txt_qty2) {
                        Intent intent = new Intent(YcEmpActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("sql", "exec sp_ad_production_qty;1 " + Integer.valueOf(mRefID) + "," + rowAdapter.getList().get(position).get("procedure_id").toString()
                        + ",2");
                        startActivityForResult(intent, 0);
                    }
                    else if(v.getId() == R.id.txt_qty4 || v.getId() == R.id.txt_percent4) {
                        Intent intent = new Intent(YcEmpActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("sql", "exec sp_ad_production_qty;1 " + Integer.valueOf(mRefID) + "," + rowAdapter.getList().get(position).get("procedure_id").toString()
                                + ",3");
                        startActivityForResult(intent, 0);
                    }
                }
                else if(menuItem.getItemId() == R.id.menu2){
                    if(v.getId() == R.id.txt_qty2) {
                        Intent intent = new Intent(YcEmpActivity.this, DialogTicketQuery.class);
                        intent.putExtra("sp_name","sp_ad_ticket_query;1");
                        intent.putExtra("ref_id",mRefID);
                        intent.putExtra("procedure_id", Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()));
                        intent.putExtra("mode", 1);
                        startActivity(intent);
                    }
                    else if(v.getId() == R.id.txt_qty4 || v.getId() == R.id.txt_percent4) {
                        Intent intent = new Intent(YcEmpActivity.this, DialogTicketQuery.class);
                        intent.putExtra("sp_name","sp_ad_ticket_query;1");
                        intent.putExtra("ref_id",mRefID);
                        intent.putExtra("procedure_id", Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()));
                        intent.putExtra("mode", 2);
                        startActivity(intent);
                    }
                }
                // Returns true for every item, including ones that matched no branch, so the menu
                // treats the click as handled.
                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {

            @Override
            public void onDismiss(PopupMenu popupMenu) {
            }
        });
    }

    /**
     * Only the exact text "0" is blanked, so values such as "0.0" or "00" pass through unchanged.
     */
    private String nz(String sData){
        if("0".equals(sData)){
            return "";
        }
        else{
            return sData;
        }
    }
    /**
     * Sends the current employee, order and logged-in user to sp_yc_assign;3. The callback
     * replaces the adapter's rows with the response, so every caller gets a full reload rather
     * than a partial update.
     */
    private void getList(){
        SerialObject sObj = new SerialObject("rs");
        sObj.addArg("@sp_name", "sp_yc_assign;3");
        sObj.addArg("@emp_no",mEmpNo);
        sObj.addArg("@ref_id",mRefID);
        sObj.addArg("@user_id", myApplication.getUserID());

        myApplication.sendSocketObject2(sObj, YcEmpActivity.this, new HttpRepone(){
            public void HttpRepone(JsonHelper jResult){
                rowAdapter.loadData(jResult);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled dialogs return another result code, so every branch is skipped and the current
        // selection and list are kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //获取选择的制单
                mRefID = data.getIntExtra("ref_id", 0);
                // The order number and factory number are joined by a newline, so the header shows
                // them on two lines.
                mRefNo = data.getStringExtra("ref_no") + "\n" + data.getStringExtra("fty_no");
                txtRefNo.setText(mRefNo);
                getList();
            }
            else if(requestCode == 2) {
                //获取员工
                mEmpNo = data.getIntExtra("EmpNo", 0);
                mEmployeeName = data.getStringExtra("EmployeeName");
                txtEmpName.setText(mEmployeeName);
                getList();
            }
            else if(requestCode == 3){
                // An empty entry saves nothing. Otherwise the text must be integer text, for
                // example "12" sends @input_qty 12.
                if(!"".equals(data.getStringExtra("input"))){
                    SerialObject sObj = new SerialObject("sp");
                    sObj.addArg("@sp_name", "sp_yc_assign;4");
                    sObj.addArg("@seq_id",mSeqID);
                    sObj.addArg("@emp_no",mEmpNo);
                    sObj.addArg("@ref_id",mCurRefID);
                    sObj.addArg("@procedure_id", mProcedrueID);
                    sObj.addArg("@input_qty", Integer.valueOf(data.getStringExtra("input")));
                    sObj.addArg("@user_id", myApplication.getUserID());
                    // After the save, any server message is shown with its level, and then the
                    // whole list is reloaded so the edited row and its totals show the stored
                    // values.
                    myApplication.sendSocketObject2(sObj, YcEmpActivity.this, new HttpRepone(){
                        public void HttpRepone(JsonHelper jResult){
                            if(!"".equals(jResult.getString("@msg").toString())) {
                                myApplication.showToast(jResult.getString("@msg").toString(), jResult.getInt("@msg_level"));
                            }
                            getList();
                        }
                    });
                }
            }
            else if(requestCode == 4){
                // An empty scan sends nothing. Otherwise the server resolves the barcode through
                // sp_yc_assign;5.
                if(!"".equals(data.getStringExtra("barcode"))){
                    SerialObject sObj = new SerialObject("sp");
                    sObj.addArg("@sp_name", "sp_yc_assign;5");
                    sObj.addArg("@barcode",data.getStringExtra("barcode"));
                    myApplication.sendSocketObject2(sObj, YcEmpActivity.this, new HttpRepone(){
                        public void HttpRepone(JsonHelper jResult){
                            // A REF result replaces the selected order and an EMP result replaces
                            // the selected employee. For example, EMP with @key_value "1024" sets
                            // mEmpNo to 1024. Any other @type changes neither, but the message is
                            // still shown and the list still reloads.
                            if("REF".equals(jResult.getString("@type").toString())){
                                mRefID = Integer.valueOf(jResult.getString("@key_value").toString());
                                mRefNo = jResult.getString("@display").toString();
                                txtRefNo.setText(mRefNo);
                            }
                            else if("EMP".equals(jResult.getString("@type").toString())){
                                mEmpNo = Integer.valueOf(jResult.getString("@key_value").toString());
                                mEmployeeName = jResult.getString("@display").toString();
                                txtEmpName.setText(mEmployeeName);
                            }
                            if(!"".equals(jResult.getString("@msg").toString())) {
                                myApplication.showToast(jResult.getString("@msg").toString(), jResult.getInt("@msg_level"));
                            }
                            getList();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void SocketResult(MyRequestObject oCmd) {
        // The base class handles the reply first. Every named case below returns without further
        // work, so these commands get no screen-specific handling here.
        super.SocketResult(oCmd);
        SerialObject sObj = oCmd.getSerialObject();
        if("GetYcEmpInput".equals(oCmd.getName().toString())){
            return;
        }
        else if("YcEmpCompleted".equals(oCmd.getName().toString())){
            return;
        }
        else if("YcEmpBarcode".equals(oCmd.getName().toString())){
            return;
        }
    }
}
