/*
 * Shows a per-employee efficiency list for one department and one day, which can be sorted by
 * column. onCreate shows today's date and opens the department dialog at once. Its result (request
 * 1) stores mDptID and calls reqMain. The date dialog (request 2), the previous/next buttons and
 * header taps change mDate or the sort state and also call reqMain. reqMain clears the shared
 * adapter list and, once a department is set, sends the department, date, sort column, direction
 * and user id. Its callback refills the adapter and redraws. Tapping a row's output cell opens the
 * bundle screen for that employee and date.
 */
package com.zb.garment.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Dialogs.DialogDeptSel;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.SS.EmpBundleActivity;
import com.zb.garment.qrcode.utils.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class EmpEffActivity extends BaseActivity {


    private TextView txtDpt;
    private TextView txtDate;


    /**
     * Stays null until the department dialog returns OK, and while it is null reqMain sends
     * nothing and the list stays empty.
     */
    private Integer mDptID;
    /**
     * The day being shown. Previous/next replace it with a new Date, while the date dialog result
     * changes this instance in place.
     */
    private Date mDate;
    /**
     * "MMMdd" gives the short month name followed by a two-digit day with no separator.
     */
    private SimpleDateFormat dateFormat;

    private MyApplication myApplication;
    private BaseAdapter rowAdapter;
    private RecyclerView recyclerView;

    private Integer sortBy = 1;
    private boolean sortAsc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        dateFormat = new SimpleDateFormat("MMMdd");
        setContentView(R.layout.activity_emp_eff);
        // Must run after setContentView because it looks up views, and before showDate, which
        // writes into txtDate found here.
        initControls();
        mDate = new Date();
        showDate();
        // The department is asked for straight away. Until it comes back OK the screen shows only
        // the date.
        Intent intent = new Intent(EmpEffActivity.this, DialogDeptSel.class);
        startActivityForResult(intent, 1);

    }

    /**
     * Header views carry their column number as a text tag. Tapping the current column flips the
     * direction, and tapping another column selects it ascending. Example: with sortBy 1
     * ascending, tag "1" makes it descending, then tag "3" gives sortBy 3 ascending.
     */
    public void onHeaderClick(View view) {

        if (sortBy == Integer.valueOf(view.getTag().toString()))
            sortAsc = !sortAsc;
        else {
            sortAsc = true;
            sortBy = Integer.valueOf(view.getTag().toString());
        }

        // The sort state is only sent with the request and no local sort happens, so the rows must
        // be fetched again.
        reqMain();


    }

    private void initControls() {

        Button button1 = (Button) super.findViewById(R.id.btn_exit);
        Button button2 = (Button) super.findViewById(R.id.btn_prev);
        Button button3 = (Button) super.findViewById(R.id.btn_next);

        txtDpt = (TextView) super.findViewById(R.id.txt_dpt);
        txtDate = (TextView) super.findViewById(R.id.txt_date);

        recyclerView = (RecyclerView) findViewById(R.id.recycle);

        // event
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtDpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmpEffActivity.this, DialogDeptSel.class);
                startActivityForResult(intent, 1);

            }
        });

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Date date = new Date();
                // Integer division drops the fraction, so this is whole days since the epoch plus
                // one. Multiplied back, it is midnight UTC at the start of the next day. Example:
                // now = 129600000 ms gives 129600000 / 86400000 = 1, then 2, then 172800000.
                long v = (long) Math.ceil(date.getTime() / 86400000) + 1;

                v = v * 86400000;
                date.setTime(v);


                Intent intent = new Intent(EmpEffActivity.this, DialogDateSel.class);
                intent.putExtra("Date", mDate.getTime());
                intent.putExtra("MaxDate", v);
                // The dialog is limited to a window running from 365 days before now up to the
                // next UTC midnight.
                intent.putExtra("MinDate", new Date().getTime() - 86400000L * 365);
                startActivityForResult(intent, 2);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps exactly 24 hours forward and keeps the time of day. showDate and reqMain
                // then show and fetch the new day.
                mDate = new Date(mDate.getTime() + 86400000);
                showDate();
                reqMain();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDate = new Date(mDate.getTime() - 86400000);
                showDate();
                reqMain();
            }
        });

        // Binding casts work_hours, efficiency and wage to Double and input_qty to Integer. Those
        // columns must arrive non-null; reqMain turns their text into those types.
        rowAdapter = new BaseAdapter(this, R.layout.activity_emp_eff_row, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only taps on the output cell open a detail screen. Taps on any other view of the
                // row are ignored.
                if (view.getId() == R.id.txt_output) {
                    Intent intent = new Intent(EmpEffActivity.this, EmpBundleActivity.class);

                    // emp_no is parsed to an Integer extra, while input_date is passed on as the
                    // row's text.
                    intent.putExtra("EmpNo", Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("emp_no").toString()));
                    intent.putExtra("EmployeeName", ((Map) rowAdapter.getList().get(position)).get("employee_name").toString());
                    intent.putExtra("Date", ((Map) rowAdapter.getList().get(position)).get("input_date").toString());

                    // With CLEAR_TOP, an EmpBundleActivity already in the task is brought forward
                    // and the activities above it are closed, so no second copy is stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 0);


                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {


                viewHolder.getTextView(R.id.txt_employee_no).setText(((Map) rowAdapter.getList().get(position)).get("employee_no").toString());
                viewHolder.getTextView(R.id.txt_employee_name).setText(((Map) rowAdapter.getList().get(position)).get("employee_name").toString());

                // A zero value shows an empty cell instead of "0.0". The same pattern is used for
                // output, efficiency and wage below.
                if ((Double) ((Map) rowAdapter.getList().get(position)).get("work_hours") == 0)
                    viewHolder.getTextView(R.id.txt_jam).setText("");
                else
                    viewHolder.getTextView(R.id.txt_jam).setText(String.format("%.1f", ((Map) rowAdapter.getList().get(position)).get("work_hours")));

                if ((Integer) ((Map) rowAdapter.getList().get(position)).get("input_qty") == 0)
                    viewHolder.getTextView(R.id.txt_output).setText("");
                else
                    viewHolder.getTextView(R.id.txt_output).setText(String.valueOf(((Map) rowAdapter.getList().get(position)).get("input_qty")));


                if ((Double) ((Map) rowAdapter.getList().get(position)).get("efficiency") == 0)
                    viewHolder.getTextView(R.id.txt_percent).setText("");
                else
                    viewHolder.getTextView(R.id.txt_percent).setText(String.format("%.1f", ((Map) rowAdapter.getList().get(position)).get("efficiency")));

                if ((Double) ((Map) rowAdapter.getList().get(position)).get("wage") == 0)
                    viewHolder.getTextView(R.id.txt_wage).setText("");
                else
                    viewHolder.getTextView(R.id.txt_wage).setText(String.format("%.0f", ((Map) rowAdapter.getList().get(position)).get("wage")));

                viewHolder.getTextView(R.id.txt_procedure_name).setText(((Map) rowAdapter.getList().get(position)).get("procedure_name").toString());

                ProgressBar bar1 = (ProgressBar) viewHolder.getView(R.id.progressBar1);
                ProgressBar bar2 = (ProgressBar) viewHolder.getView(R.id.progressBar2);
                ProgressBar bar3 = (ProgressBar) viewHolder.getView(R.id.progressBar3);


                // Each bind gives the bars fresh drawables: green for the output share, blue for
                // efficiency and wage, all on a light gray background.
                bar1.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.GREEN), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                bar1.setBackgroundColor(Color.LTGRAY);

                bar2.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.BLUE), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                bar2.setBackgroundColor(Color.LTGRAY);

                bar3.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.BLUE), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                bar3.setBackgroundColor(Color.LTGRAY);

                // Percent columns are rounded by "%.0f" and parsed back to an int for the bar.
                // Example: 87.6 becomes "88", then 88.
                bar1.setProgress(Integer.valueOf(String.format("%.0f", ((Map) rowAdapter.getList().get(position)).get("input_qty_percent"))));

                bar2.setProgress(0);
                bar2.setProgress(Integer.valueOf(String.format("%.0f", ((Map) rowAdapter.getList().get(position)).get("efficiency"))));

                bar3.setProgress(0);
                bar3.setProgress(Integer.valueOf(String.format("%.0f", ((Map) rowAdapter.getList().get(position)).get("wage_percent"))));


            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(rowAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));


    }


    private void showDate() {
        txtDate.setText(dateFormat.format(mDate));

    }


    /**
     * Request 1 is the department dialog and request 2 the date dialog. Any result other than
     * RESULT_OK leaves the department and date unchanged and sends no request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                txtDpt.setText(data.getStringExtra("DptName"));
                // If the DptID extra is missing, 0 is stored, which is non-null, so a request is
                // still sent.
                mDptID = data.getIntExtra("DptID", 0);
                reqMain();
                return;
            }
        }

        if (requestCode == 2) {


            if (resultCode == RESULT_OK) {
                // If the Date extra is missing, the current value of mDate is kept.
                mDate.setTime(data.getLongExtra("Date", mDate.getTime()));
                showDate();
                reqMain();
                return;
            }
        }

        if (requestCode == 3) {
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
        }

    }


    private void reqMain() {
        // Clearing and redrawing first means the old department's or day's rows disappear while
        // the reply is pending.
        rowAdapter.getList().clear();
        rowAdapter.notifyDataSetChanged();
        if (mDptID != null) {
            SerialObject so = new SerialObject("rs");
            so.addArg("@sp_name", "sp_ad_emp_efficiency;1");
            so.addArg("@dpt_id", mDptID);
            // Only the millisecond value is passed on, wrapped as a java.sql.Date.
            so.addArg("@date", new java.sql.Date(mDate.getTime()));
            so.addArg("@sort_by", sortBy);
            so.addArg("@sort_asc", sortAsc);
            so.addArg("@user_id", myApplication.getUserID());
            myApplication.sendSocketObject2(so, EmpEffActivity.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper result) {
                    // The response replaces the list contents before the redraw. Its values are
                    // text, so the columns that binding reads as numbers are converted here.
                    rowAdapter.loadData(result);
                    for (Map<String, Object> row : rowAdapter.getList()) {
                        for (String name : new String[]{"work_hours", "efficiency", "wage", "input_qty_percent", "wage_percent"})
                            row.put(name, Double.valueOf(row.get(name).toString()));
                        row.put("input_qty", Integer.valueOf(row.get("input_qty").toString()));
                    }
                    rowAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void SocketResult(MyRequestObject result) {
        super.SocketResult(result);
        SerialObject obj = result.getSerialObject();
        boolean b = "sp_ad_emp_efficiency;1".equals(result.getName());

    }


}
