/*
 * Lets a user pick a production order, through a selection dialog or by scanning a barcode, then
 * loads that order's procedure rows from the server with sp_yc_assign;1 and lets the user assign
 * or return quantities per procedure and employee. Tapping a row cell stores that row's procedure,
 * employee, sign and default quantity in fields. It then chains dialogs through
 * startActivityForResult: the employee dialog (request 2) when no employee is known, then the
 * number dialog (request 3). The number dialog's result is sent as sp_yc_assign;2 and the list is
 * reloaded. Request 1 sets the order, and request 4 resolves a scanned barcode through
 * sp_yc_assign;5. Because the click handler and onActivityResult share mRefID, mProcedrueID,
 * mEmpNo, mFlag and mDefaultvalue, each dialog result is applied to the row tapped last.
 */
package com.zb.garment.qrcode.SS;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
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

public class YcAssignActivity extends BaseActivity {
    TextView txtRefNo;
    TextView btnBack;
    TextView btnRefresh;
    TextView txtSearch;
    RecyclerView lstItem;
    // sign applied to the entered quantity: -1 when returning balance, 1 when assigning
    int mFlag;
    /**
     * Quantity text pre-filled into the number input dialog: the row's val_qty when assigning, or
     * bal_qty when the balance cell was tapped.
     */
    String mDefaultvalue;
    int mRefID = 0;
    /**
     * Employee for the pending assignment, taken from the tapped row or replaced by the employee
     * dialog's result; a row value of 0 means the row has no employee yet.
     */
    int mEmpNo = 0;
    /**
     * Procedure id of the row tapped last; it is read only when the entered quantity is submitted.
     */
    int mProcedrueID = 0;
    String mRefNo = "";
    String mEmployeeName = "";

    /**
     * Holds the server rows as maps from column name to value; every cell read calls toString on
     * the value, so a row missing one of the columns used here throws.
     */
    BaseAdapter rowAdapter;
    MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_assign);

        myApplication = (MyApplication) getApplication();
        txtRefNo = (TextView) findViewById(R.id.txt_ref_no);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnRefresh = (TextView) findViewById(R.id.btn_refresh);
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        txtSearch = (TextView) findViewById(R.id.txt_search);

        lstItem.setLayoutManager( new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this, R.layout.activity_yc_assign_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Tapping the employee name always goes through the employee dialog, even when the
                // row already has an employee, so the quantity is charged to the newly picked one;
                // the default is val_qty.
                if(view.getId()== R.id.txt_emp_name)
                {
                    mFlag =1;
                    mDefaultvalue = rowAdapter.getList().get(position).get("val_qty").toString();
                    mProcedrueID = Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString());
                    Intent intent = new Intent(YcAssignActivity.this, DialogEmpSel.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("default","123");
                    startActivityForResult(intent,2);
                }
                else if(view.getId() == R.id.txt_input_qty || view.getId() == R.id.txt_emp_sum
                ||view.getId() == R.id.txt_bal_qty)
                {
                    // The balance cell sets mFlag to -1 and pre-fills bal_qty, so entering 5 later
                    // sends -5. The input and employee-sum cells assign a positive amount with
                    // val_qty as the default.
                    if(view.getId() == R.id.txt_bal_qty) {
                        mFlag = -1;
                        mDefaultvalue = rowAdapter.getList().get(position).get("bal_qty").toString();
                    }
                    else {
                        mFlag = 1;
                        mDefaultvalue = rowAdapter.getList().get(position).get("val_qty").toString();
                    }
                    mProcedrueID = Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString());
                    mEmpNo =Integer.valueOf(rowAdapter.getList().get(position).get("emp_no").toString());
                    // A row with emp_no 0 has no employee, so the employee dialog opens first and
                    // its request 2 result opens the number dialog. Otherwise the number dialog
                    // opens directly as request 3.
                    if( mEmpNo == 0) {
                        Intent intent = new Intent(YcAssignActivity.this, DialogEmpSel.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 2);
                    }
                    else
                    {
                        Intent intent = new Intent(YcAssignActivity.this, DialogNumberInput.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("default",mDefaultvalue);
                        startActivityForResult(intent,3);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                // Long presses are not handled; returning false leaves the event unconsumed.
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Stays 0 on rows whose mg is not "0", which leaves the percent text empty and the
                // bar at zero on a white background.
                Float assignpercent=0f;
                // Only rows with mg "0" show the procedure number, name and assigned total; rows
                // with any other mg value blank those cells and show just their employee columns.
                if("0".equals(rowAdapter.getList().get(position).get("mg").toString())) {

                    holder.getTextView(R.id.txt_procedure_no).setText(rowAdapter.getList().get(position).get("procedure_no").toString());
                    holder.getTextView(R.id.txt_procedure_name).setText(rowAdapter.getList().get(position).get("procedure_name").toString());
                    // nz turns an exact "0" into an empty string, so zero totals display as blank
                    // cells.
                    holder.getTextView(R.id.txt_asign_qty).setText(nz(rowAdapter.getList().get(position).get("sum_assign_qty").toString()));
                    assignpercent = Float.valueOf(rowAdapter.getList().get(position).get("assign_percent").toString());
                }
                else
                {
                    holder.getTextView(R.id.txt_procedure_no).setText("");
                    holder.getTextView(R.id.txt_procedure_name).setText("");
                    holder.getTextView(R.id.txt_asign_qty).setText("");
                }

                holder.getTextView(R.id.txt_emp_name).setText(rowAdapter.getList().get(position).get("employee_name").toString());
                holder.getTextView(R.id.txt_emp_sum).setText(nz(rowAdapter.getList().get(position).get("assign_qty").toString()));
                // When assign_qty is zero, input_qty also goes through nz and a zero shows blank;
                // otherwise input_qty is shown raw, so "0" is visible when a quantity is assigned
                // but none has been input.
                if("".equals(nz(rowAdapter.getList().get(position).get("assign_qty").toString()))) {
                    holder.getTextView(R.id.txt_input_qty).setText(nz(rowAdapter.getList().get(position).get("input_qty").toString()));
                }
                else
                {
                    holder.getTextView(R.id.txt_input_qty).setText(rowAdapter.getList().get(position).get("input_qty").toString());
                }
                holder.getTextView(R.id.txt_bal_qty).setText(nz(rowAdapter.getList().get(position).get("bal_qty").toString()));

                // Input above the assigned amount turns red, for example input 12 against assign
                // 10. Both values are parsed with Integer.valueOf, so a decimal or empty value
                // throws NumberFormatException.
                if (Integer.valueOf(rowAdapter.getList().get(position).get("input_qty").toString()) > Integer.valueOf(rowAdapter.getList().get(position).get("assign_qty").toString())) {
                    holder.getTextView(R.id.txt_input_qty).setTextColor(Color.RED);
                } else {
                    holder.getTextView(R.id.txt_input_qty).setTextColor(Color.BLACK);
                }
                    if (assignpercent == 0) {
                        holder.getTextView(R.id.txt_percent1).setText("");
                    } else {
                        // The value is rounded to no decimals and a percent sign is appended, so
                        // 87.6 displays as "88%".
                        holder.getTextView(R.id.txt_percent1).setText(String.format("%.0f%%", assignpercent));
                    }

                    // Below 100 the bar is green on white; at exactly 100 it is blue on white.
                    // Above 100 the background turns green and a red bar shows only the excess, so
                    // 130 draws 30 red units over green.
                    int progrssbarclor = Color.GREEN;
                    float progressbar = assignpercent;
                    int backgrond = Color.GREEN;
                    if (progressbar > 100f) {
                        // over-assigned: show the excess in red over a green background
                        progressbar = progressbar - 100f;
                        progrssbarclor = Color.RED;
                    }
                    else if (progressbar == 100f) {
                        progrssbarclor = Color.BLUE;
                        backgrond = Color.WHITE;
                    }
                    else {
                        backgrond = Color.WHITE;
                    }

                    ProgressBar mprogressBar = (ProgressBar) holder.getView(R.id.progress_bar1);
                mprogressBar.setBackgroundColor(backgrond);
                // A fresh ClipDrawable is set on each bind because holders are recycled between
                // rows of different colours; it clips the colour from the left according to the
                // bar's progress.
                mprogressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(progrssbarclor), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                // Setting 0 first makes the new drawable receive a level even when the rounded
                // value equals the one the recycled bar already held.
                mprogressBar.setProgress(0);
                mprogressBar.setProgress(Math.round(progressbar));

                LinearLayout.LayoutParams paramsA = (LinearLayout.LayoutParams)holder.getTextView(R.id.txt_procedure_no).getLayoutParams();
                // An ft value of "1" adds a 2-pixel bottom margin to the procedure cells and the
                // assignment layout. Any other value must reset the margin explicitly, because
                // recycled holders keep margins from earlier rows.
                if("1".equals(rowAdapter.getList().get(position).get("ft").toString()))
                {
                    paramsA.bottomMargin =2;
                }
                else
                {
                    paramsA.bottomMargin = 0;
                }
                holder.getTextView(R.id.txt_procedure_no).setLayoutParams(paramsA);

                paramsA = (LinearLayout.LayoutParams)holder.getTextView(R.id.txt_procedure_name).getLayoutParams();
                if("1".equals(rowAdapter.getList().get(position).get("ft").toString()))
                {
                    paramsA.bottomMargin =2;
                }
                else
                {
                    paramsA.bottomMargin = 0;
                }
                holder.getTextView(R.id.txt_procedure_name).setLayoutParams(paramsA);

                paramsA = (LinearLayout.LayoutParams)holder.getView(R.id.lay_assign2).getLayoutParams();
                if("1".equals(rowAdapter.getList().get(position).get("ft").toString()))
                {
                    paramsA.setMargins(2,0,0,2);
                }
                else
                {
                    paramsA.setMargins(2,0,0,0);
                }
                holder.getView(R.id.lay_assign2).setLayoutParams(paramsA);
            }
        }));

        // The search text is matched against only these two columns.
        rowAdapter.addFilterField("procedure_id");
        rowAdapter.addFilterField("procedure_name");
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke using the current text.
                rowAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtRefNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YcAssignActivity.this, DialogRefSel.class);
                startActivityForResult(intent,1);
            }
        });
        // mRefID is always 0 when onCreate runs, so the header shows the placeholder prompt and
        // the order dialog opens as soon as the screen starts.
        if(mRefID == 0)
        {
            txtRefNo.setText("请选择制单");;
            Intent intent = new Intent(YcAssignActivity.this, DialogRefSel.class);
            startActivityForResult(intent,1);
        }
        else
        {
            txtRefNo.setText(mRefNo);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // This button opens the scanner with request 4 rather than reloading directly; the scanned
        // code may switch the order before the list is refreshed.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newintent = new Intent(YcAssignActivity.this, CommonScanActivity.class);
                newintent.putExtra("Prompt","请扫描批单二维码");
                startActivityForResult(newintent,4);
            }
        });
    }
    /**
     * Builds a popup for a tapped view. menu1 opens BreakdownActiviry with an exec string for
     * sp_ad_production_qty;1, and menu2 opens a ticket query; the view id chooses the variant.
     */
    private void showPopupMenu(View v,Integer position) {
        PopupMenu popupMenu = new PopupMenu(YcAssignActivity.this,v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_01,popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.menu1) {
                    if(v.getId() == R.id.txt_qty1 || v.getId() == R.id.txt_percent1) {
                        Intent intent = new Intent(YcAssignActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id",mRefID);
                        // The exec text is built from mRefID and the row's procedure_id parsed as
                        // Integer, so only numbers are concatenated. The last argument is 1 for
                        // these cells, 2 for txt_qty2 and 3 for txt_qty4 or txt_percent4.
                        intent.putExtra("sql","exec sp_ad_production_qty;1 "+ Integer.valueOf(mRefID) + ","+Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString())+",1");
                        startActivityForResult(intent, 0);
                    }
                    else if(v.getId() == R.id.txt_qty2) {
                        Intent intent = new Intent(YcAssignActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id",mRefID);
                        intent.putExtra("sql","exec sp_ad_production_qty;1 "+ Integer.valueOf(mRefID) + ","+Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString())+",2");
                        startActivityForResult(intent, 0);
                    }
                    else if(v.getId() == R.id.txt_qty4 || v.getId() == R.id.txt_percent4 ) {
                        Intent intent = new Intent(YcAssignActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id",mRefID);
                        intent.putExtra("sql","exec sp_ad_production_qty;1 "+ Integer.valueOf(mRefID) + ","+Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString())+",3");
                        startActivityForResult(intent, 0);
                    }

                }
                else if(item.getItemId() == R.id.menu2) {
                    if(v.getId() == R.id.txt_qty2) {
                        // The ticket query starts without expecting a result: mode 1 comes from
                        // txt_qty2 and mode 2 from txt_qty4 or txt_percent4.
                        Intent intent = new Intent(YcAssignActivity.this, DialogTicketQuery.class);
                        intent.putExtra("sp_name", "sp_ad_ticket_query;1");
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("procedure_id", Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()));
                        intent.putExtra("mode", 1);
                        startActivity(intent);
                    }
                    else if(v.getId() == R.id.txt_qty4 || v.getId() == R.id.txt_percent4 ) {
                        Intent intent = new Intent(YcAssignActivity.this, DialogTicketQuery.class);
                        intent.putExtra("sp_name", "sp_ad_ticket_query;1");
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("procedure_id", Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()));
                        intent.putExtra("mode", 2);
                        startActivity(intent);
                    }
                }
                // Returns true for every item, including ids or views that match no branch, so the
                // click is always consumed.
                return true;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }


    /**
     * Maps exactly the string "0" to an empty string; "00", "0.0" or null pass through unchanged.
     */
    private String nz(String data)
    {
       if("0".equals(data))
       {
           return "";
       }
       else
       {
           return data;
       }
    }

    /**
     * Requests sp_yc_assign;1 for the current user and mRefID, and the response replaces the
     * adapter's data. It is called after each order change, assignment or scan, so the list always
     * reflects the server state.
     */
    private void getList()
    {

        SerialObject serialObject=new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_yc_assign;1");
        serialObject.addArg("@user_id",myApplication.getUserID());
        serialObject.addArg("@ref_id",mRefID);

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                rowAdapter.loadData(jsonHelper);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled dialogs are ignored, and the fields set by the last tap keep their values
        // until the next tap.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The order header joins ref_no and fty_no on two lines; the list reloads for the
                // new order right away.
                mRefID = data.getIntExtra("ref_id", 0);
                mRefNo = data.getStringExtra("ref_no")+"\n"+data.getStringExtra("fty_no");
                txtRefNo.setText(mRefNo);
                getList();
            }
            else if(requestCode == 2)
            {
                 // The chosen employee replaces mEmpNo, and the number dialog opens with the saved
                 // default. The mFlag chosen at the tap still applies.
                 mEmpNo =data.getIntExtra("EmpNo",0);
                 mEmployeeName = data.getStringExtra("EmployeeName");
                 Intent intent = new Intent(YcAssignActivity.this, DialogNumberInput.class);
                 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 intent.putExtra("default",mDefaultvalue);
                 startActivityForResult(intent,3);
            }
            else if(requestCode == 3)
            {
                // An empty input sends nothing. Otherwise mFlag times the entered integer is sent,
                // so entering 8 after tapping the balance cell submits -8. A non-numeric input
                // makes Integer.valueOf throw.
                if(!"".equals(data.getStringExtra("input"))) {
                    SerialObject serialObject = new SerialObject("sp");
                    serialObject.addArg("@sp_name", "sp_yc_assign;2");
                    serialObject.addArg("@ref_id", mRefID);
                    serialObject.addArg("@procedure_id", mProcedrueID);
                    serialObject.addArg("@emp_no", mEmpNo);
                    serialObject.addArg("@assign_qty", mFlag * Integer.valueOf(data.getStringExtra("input")));
                    serialObject.addArg("@user_id", myApplication.getUserID());
                    myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            getList();
                        }
                    });
                }
            }
            else if(requestCode == 4)
            {
               // A non-empty barcode is resolved by sp_yc_assign;5. When @type is "REF",
               // @key_value becomes the new order and @display the header text.
               if(!"".equals(data.getStringExtra("barcode"))) {
                       SerialObject  serialObject = new SerialObject("sp");
                        serialObject.addArg("@sp_name", "sp_yc_assign;5");
                        serialObject.addArg("@barcode", data.getStringExtra("barcode"));
                        myApplication.sendSocketObject2(serialObject, YcAssignActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper jsonHelper) {
                                if("REF".equals(jsonHelper.getString("@type").toString()))
                                {
                                    mRefID = Integer.valueOf(jsonHelper.getString("@key_value").toString());
                                    mRefNo = jsonHelper.getString("@display").toString();
                                    txtRefNo.setText(mRefNo);
                                }
                                // Any non-empty @msg is shown as a toast at the level given by
                                // @msg_level.
                                if(!"".equals(jsonHelper.getString("@msg").toString()))
                                    myApplication.showToast(jsonHelper.getString("@msg").toString(),jsonHelper.getInt("@msg_level"));

                                // The list reloads whatever type came back, so a scan that does
                                // not change the order still refreshes the current order's rows.
                                getList();
                            }
                        });
               }
            }
        }
    }



    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        super.SocketResult(myRequestObject);
        SerialObject serialObject = myRequestObject.getSerialObject();

        if("GetYcAssign".equals(myRequestObject.getName().toString()))
        {
         }
        else if("YcAddEmp".equals(myRequestObject.getName().toString()))
        {
        }
        else if("YcTicketBarcode".equals(myRequestObject.getName().toString()))
        {

        }
        else if("YcTicketBarcode".equals(myRequestObject.getName().toString()))
        {

        }
    }
}
