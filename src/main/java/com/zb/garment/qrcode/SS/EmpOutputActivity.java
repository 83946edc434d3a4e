/*
 * Shows one employee's output records for one calendar month, fetched from the server with a
 * stored-procedure request and listed in a RecyclerView. The month window dateFr..dateTo is kept
 * as activity state. The previous and next arrows and the month label shift or reset that window
 * and then call getList. The reply to getList sets the wage total and the visibility of the
 * color/size and pay headers, then reloads the adapter, which reads those header views while
 * binding each row. Row taps open EmpBundleActivity for a date, or a number dialog whose result is
 * sent to the server before the list is fetched again.
 */
package com.zb.garment.qrcode.SS;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Keeps the chosen employee, the month window, and the ids of the row last picked for a quantity
 * edit, all shared between the click handlers, the server callbacks and onActivityResult.
 */
public class EmpOutputActivity  extends BaseActivity {
    private RecyclerView lstMain;
    private Adapter rowAdapter;
    private MyApplication myApplication ;

    private TextView txtColor;
    private TextView txtSize;
    private TextView txtPay;

    private TextView txtWage;
    private TextView btnBack;
    private ImageView btnNext;
    private ImageView btnPrev;
    private TextView txtMonth;
    private TextView btnRefresh;
    private TextView txtEmpName;

    /**
     * Employee whose records are requested: the logged-in user for workers, the launching intent's
     * EmpNo otherwise (0 when absent), or the employee returned by the picker.
     */
    private int mEmpNo;
    private String mEmployeeName;
    /**
     * dateFr is the first day of the shown month. dateTo is always recomputed from it as one month
     * later minus one day, so the pair always spans exactly that month.
     */
    private Date dateFr;
    private Date dateTo;
    private SimpleDateFormat formatter;

    /**
     * Saved from a "C" row when the number dialog opens and read back in the request-code-3
     * branch, because only the "input" extra is taken from the dialog result.
     */
    private int mRefID;
    private int mProcedureID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_emp_output);
        myApplication = (MyApplication) getApplication();

        lstMain = (RecyclerView) super.findViewById(R.id.lst_main);
        txtWage = (TextView) findViewById(R.id.txt_wage);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnNext = (ImageView) findViewById(R.id.btn_next);
        btnPrev = (ImageView) findViewById(R.id.btn_prev);
        txtMonth = (TextView) findViewById(R.id.txt_month);
        btnRefresh = (TextView) findViewById(R.id.btn_refresh);
        txtEmpName = (TextView) findViewById(R.id.txt_emp_name);

        txtColor = (TextView) findViewById(R.id.txt_color);
        txtSize = (TextView) findViewById(R.id.txt_size);
        txtPay = (TextView) findViewById(R.id.txt_pay);

        formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting today as "yyyy-MM-", appending "01" and parsing the result back turns any day
        // of a month into the first day of that month.
        dateFr = new Date(System.currentTimeMillis());
        dateFr = MyApplication.stringToDate(new SimpleDateFormat("yyyy-MM-").format(dateFr) + "01" , "yyyy-MM-dd");
        // The first day of the next month, minus one day, is the last day of this month, whether
        // the month has 28, 30 or 31 days.
        dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
        // The label shows a two-digit year and month followed by the 年 and 月 characters.
        txtMonth.setText(new SimpleDateFormat("yy年MM月").format(dateFr));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because dateFr always sits on a first day, stepping it by whole months keeps it
                // on a first day. dateTo is then derived the same way as in onCreate.
                dateFr = utils.incMonth(dateFr, 1);
                dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                txtMonth.setText(new SimpleDateFormat("yy年MM月").format(dateFr));
                getList();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateFr = utils.incMonth(dateFr, -1);
                dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                txtMonth.setText(new SimpleDateFormat("yy年MM月").format(dateFr));
                getList();
            }
        });

        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the month label returns to the current month, using the same first-day
                // derivation as onCreate.
                dateFr = new Date(System.currentTimeMillis());
                dateFr = myApplication.stringToDate(new SimpleDateFormat(
                        "yyyy-MM-").format(dateFr) + "01", "yyyy-MM-dd");
                dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                txtMonth.setText(new SimpleDateFormat("yy年MM月").format(dateFr));
                getList();
            }
        });

        txtEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Opens the employee picker. Request code 82036 is matched in onActivityResult,
                // which takes the chosen EmpNo and name from the result.
                final Intent intent = new Intent(EmpOutputActivity.this, DialogEmpSel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 82036);
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rowAdapter = new Adapter(EmpOutputActivity.this,
                R.layout.activity_emp_output_item,
                new OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Only a tap on the quantity cell of an "A" row opens the bundle screen,
                        // and the position test keeps the last list row from opening it.
                        if ((v.getId() == R.id.txt_input_qty) &&
                            (position < (rowAdapter.getList().size() - 1)) &&
                                ("A".equals( ((Map) rowAdapter.getList().get(position)).get("row_type"))) ) {
                            Intent thisIntent = new Intent(EmpOutputActivity.this, EmpBundleActivity.class);
                            thisIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Passes the current employee and that row's input_date string, so the
                            // next screen opens on the same employee and day.
                            thisIntent.putExtra("EmpNo", mEmpNo)
                                    .putExtra("EmployeeName", mEmployeeName)
                                    .putExtra("Date", ((Map) rowAdapter.getList().get(position)).get("input_date").toString());
                            startActivityForResult(thisIntent, 0);
                        }
                        // This branch checks no view id, so any click reported for a "C" row opens
                        // the number dialog. ref_id and procedure_id must be integer text, or
                        // Integer.valueOf throws NumberFormatException.
                        if ("C".equals(((Map) rowAdapter.getList().get(position)).get("row_type"))) {
                            mRefID = Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("ref_id").toString());
                            mProcedureID = Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("procedure_id").toString());
                            Intent dlg = new Intent(EmpOutputActivity.this , DialogNumberInput.class);
                            dlg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The dialog is prefilled with the row's current input_qty. Request
                            // code 3 sends the entered value back in onActivityResult.
                            dlg.putExtra("default",  ((Map) rowAdapter.getList().get(position)).get("input_qty").toString());
                            startActivityForResult(dlg , 3);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {
                        return false;
                    }
                });
        // A vertical, non-reversed list with a divider decoration between rows.
        lstMain.setLayoutManager(new LinearLayoutManager(EmpOutputActivity.this,
                LinearLayoutManager.VERTICAL, false));
        lstMain.setAdapter(rowAdapter);
        lstMain.addItemDecoration(new DividerItemDecoration(this, 0));

        // Workers see their own records, taken from the app session. Other users rely on the
        // employee passed in by the launching intent.
        if (myApplication.UserIsWorker() ) {
            mEmpNo = myApplication.getUserID();
            mEmployeeName = myApplication.getUserName();
            txtEmpName.setText(mEmployeeName);
            getList();
        } else {
            mEmpNo = getIntent().getIntExtra("EmpNo", 0);
            mEmployeeName = getIntent().getStringExtra("EmployeeName");
            txtEmpName.setText(mEmployeeName);
        }
        // Fetches the current month for whichever employee was set above.
        getList();
    }
    private void getList(){
        // The "rs" request names the stored procedure and passes the employee, the month bounds as
        // java.sql.Date values, and the logged-in user id. The user id may differ from @emp_no
        // when a non-worker views someone else.
        SerialObject sLogObject = new SerialObject("rs");
        sLogObject.addArg("@sp_name", "sp_ad_emp_output;3");
        sLogObject.addArg("@emp_no", mEmpNo);
        sLogObject.addArg("@date_fr", new java.sql.Date(dateFr.getTime()));
        sLogObject.addArg("@date_to", new java.sql.Date(dateTo.getTime()));
        sLogObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sLogObject, EmpOutputActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The header total shows @wage exactly as the server returns it.
                txtWage.setText(jsonHelper.getString("@wage"));
                // Boolean.valueOf is true only for "true", ignoring case, so any other value,
                // including null, hides the color and size columns.
                if (Boolean.valueOf(jsonHelper.getString("@color_size"))) {
                    txtColor.setVisibility(View.VISIBLE);
                    txtSize.setVisibility(View.VISIBLE);
                } else{
                    txtColor.setVisibility(View.GONE);
                    txtSize.setVisibility(View.GONE);
                }
                if (Boolean.valueOf(jsonHelper.getString("@show_pay"))) {
                    txtPay.setVisibility(View.VISIBLE);
                } else{
                    txtPay.setVisibility(View.GONE);
                }
                // Header visibility is set before the rows load, because onBindViewHolder copies
                // the header state into each row.
                showList(jsonHelper);
               // Scrolls to the last row so the newest entries are in view after each load.
               lstMain.scrollToPosition(rowAdapter.getList().size() -1);
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject mObject) {
        if ("GetEmpOutput".equals(mObject.getName())) {
        }
        if ("EmpOutputYCAdd".equals(mObject.getName())) {
        }
    }

    private void showList(JsonHelper jsonHelper){
        rowAdapter.loadData(jsonHelper);
    }

    /**
     * Binds the Map rows loaded by BaseAdapter. Only neighbouring rows are compared, so repeated
     * date and ref_no labels are blanked only when equal rows are adjacent in the server's order.
     */
    private class Adapter extends BaseAdapter {
        public Adapter(Context cx, int id, OnRecyclerViewListener l) {
            super(cx, id, l, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The date view's layout params are edited in place and applied again below, so the
            // top margin is reset on every bind of a recycled holder.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_date).getLayoutParams();
            // A row with the same input_date as the row above shows no date and no top margin, so
            // each date group is labelled once.
            if ((position > 0) && (((Map) getList().get(position - 1)).get("input_date").toString()
                    .equals(((Map) getList().get(position)).get("input_date").toString()))) {
                holder.getTextView(R.id.txt_date).setText("");
                params.topMargin = 0;
            } else {
                // For a "yyyy-MM-dd" string (length 10), substring(8) keeps the two-digit day,
                // which is shown with 号 appended. Strings of 9 characters or fewer are shown
                // whole.
                if (((Map) getList().get(position)).get("input_date").toString().length() > 9) {
                    holder.getTextView(R.id.txt_date).setText(((Map) getList().get(position)).get("input_date").toString().substring(8) + "号");
                } else {
                    holder.getTextView(R.id.txt_date).setText("" + ((Map) getList().get(position)).get("input_date").toString());
                }
                params.topMargin = 2;
            }
            holder.getTextView(R.id.txt_date).setLayoutParams(params);

            // The footer appears only on the last row of a date group: the next row has a
            // different date, or there is no next row.
            if ((position < (getList().size()-1)) && (((Map) getList().get(position + 1)).get("input_date").toString()
                    .equals(((Map) getList().get(position)).get("input_date").toString()))) {
                holder.getView(R.id.lay_footer).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.lay_footer).setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams params3  = (LinearLayout.LayoutParams) holder.getView(R.id.lay_fty_no) .getLayoutParams();
            // Factory and ref numbers are blanked only when both the date and ref_no match the
            // previous row. A new date always shows them again, even when ref_no repeats.
            if ((position > 0) && (((Map) getList().get(position - 1)).get("input_date").toString()
                    .equals(((Map) getList().get(position)).get("input_date").toString())) && (((Map) getList().get(position - 1)).get("ref_no").toString()
                    .equals(((Map) getList().get(position)).get("ref_no").toString())) ) {
                holder.getTextView(R.id.txt_fty_no).setText("");
                holder.getTextView(R.id.txt_ref_no).setText("");
                params3.topMargin = 0;
            } else {
                holder.getTextView(R.id.txt_fty_no).setText(((Map) getList().get(position)).get("fty_no").toString());
                holder.getTextView(R.id.txt_ref_no).setText(((Map) getList().get(position)).get("ref_no").toString());
                params3.topMargin = 2;
            }
            holder.getView(R.id.lay_fty_no).setLayoutParams(params3);
            holder.getTextView(R.id.txt_procedure_id).setText(((Map) getList().get(position)).get("procedure_id").toString());
            holder.getTextView(R.id.txt_procedure_name).setText(((Map) getList().get(position)).get("procedure_name").toString());
            // Row columns follow the header visibility set by the getList reply, so the row cells
            // stay aligned with the header.
            if (txtColor.getVisibility() == View.VISIBLE) {
                holder.getTextView(R.id.txt_color).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.txt_size).setVisibility(View.VISIBLE);
            } else {
                holder.getTextView(R.id.txt_color).setVisibility(View.GONE);
                holder.getTextView(R.id.txt_size).setVisibility(View.GONE);
            }
            if (txtPay.getVisibility() == View.VISIBLE) {
                holder.getView(R.id.lay_wage).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.lay_wage).setVisibility(View.GONE);
            }
            holder.getTextView(R.id.txt_color).setText(((Map) getList().get(position)).get("color").toString());
            holder.getTextView(R.id.txt_size).setText(((Map) getList().get(position)).get("size").toString());
            holder.getTextView(R.id.txt_input_qty).setText(((Map) getList().get(position)).get("input_qty").toString());
            // Only the exact text "0.00" is blanked. A zero written any other way, such as "0", is
            // still shown.
            if (!"0.00".equals(((Map) getList().get(position)).get("unit_price").toString())){
                holder.getTextView(R.id.txt_pay).setText(((Map) getList().get(position)).get("unit_price").toString());
            }else{
                holder.getTextView(R.id.txt_pay).setText("");
            }
            if (!"0.00".equals(((Map) getList().get(position)).get("wage").toString())){
                holder.getTextView(R.id.txt_wage).setText(((Map) getList().get(position)).get("wage").toString());
            }else{
                holder.getTextView(R.id.txt_wage).setText("");
            }
            // "C" rows draw the quantity in red, the same rows that open the number dialog.
            if ("C".equals(((Map) getList().get(position)).get("row_type").toString())) {
                holder.getTextView(R.id.txt_input_qty).setTextColor(Color.RED);
            } else {
                holder.getTextView(R.id.txt_input_qty).setTextColor(Color.BLACK);
            }

            // The defect count is hidden only when it is exactly "0". The text is still set with
            // the 次 prefix either way.
            if ("0".equals(((Map) getList().get(position)).get("defect_qty").toString())) {
                holder.getTextView(R.id.txt_defect_qty).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.txt_defect_qty).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.txt_defect_qty).setText("次" + ((Map) getList().get(position)).get("defect_qty").toString());
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or dialog leaves the state and the
     * list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // The "sp" request sends the saved ref and procedure ids with the entered
                    // quantity. Integer.valueOf throws if "input" is not integer text. The list is
                    // fetched again only after the server replies.
                    SerialObject tsql = new SerialObject("sp");
                    tsql.addArg("@sp_name", "sp_yc_assign;4");
                    tsql.addArg("@seq_id", 0);
                    tsql.addArg("@emp_no", mEmpNo);
                    tsql.addArg("@ref_id", mRefID);
                    tsql.addArg("@procedure_id", mProcedureID);
                    tsql.addArg("@input_qty", Integer.valueOf(data.getStringExtra("input")));
                    tsql.addArg("@user_id", myApplication.getUserID());
                    myApplication.sendSocketObject2(tsql, EmpOutputActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            getList();
                        }
                    });
                    break;

                // Switches to the picked employee (EmpNo 0 if the extra is absent), updates the
                // name label and fetches that employee's records for the month already shown.
                case 82036:
                    mEmpNo = data.getIntExtra("EmpNo", 0);
                    mEmployeeName= data.getStringExtra("EmployeeName");
                    txtEmpName.setText(mEmployeeName);
                    getList();
            }



        }
    }
}
