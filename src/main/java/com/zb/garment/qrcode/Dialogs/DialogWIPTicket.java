/*
 * Lists the work-in-progress tickets for the employee number passed in the intent, by calling the
 * stored procedure sp_ad_check_wip;1. GetWipTicket turns each returned record into a RowData in
 * mList, and ListAdapter renders mList as styled two-line cells. Tapping the procedure label opens
 * SetProcedureActivity. The procedure_no it returns is shown and sent back as
 * @check_comp_procedure to rerun the same query. The screen can only be closed with btn_close: the
 * back key and outside touches are ignored. The noticeDelay(300) set on create is reset to 0 in
 * onDestroy.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.SetProcedureActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogWIPTicket extends BaseActivity {
    private ListAdapter adapter;
    private RecyclerView lstView;
    private ImageView btnClose;
    private List<RowData> mList;
    private Integer refID;
    private MyApplication myApplication;
    private TextView txtProcedure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication)getApplication();
        mList = new ArrayList<>();

        // Keeps a touch outside the window from finishing the activity.
        setFinishOnTouchOutside(false);
        // Paired with noticeDelay(0) in onDestroy, so the value set here lasts only while this
        // screen exists.
        myApplication.noticeDelay(300);
        // Defaults to 0 when absent. It is only forwarded to SetProcedureActivity.
        refID = getIntent().getIntExtra("ref_id", 0);
        setContentView(R.layout.dialog_wip_ticket);
        btnClose = (ImageView) super.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lstView = (RecyclerView) findViewById(R.id.lst_view);
        lstView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ListAdapter(this);
        lstView.setAdapter(adapter);
        txtProcedure = (TextView)findViewById(R.id.txt_comp_procedure);
        txtProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialogWIPTicket.this, SetProcedureActivity.class);
                intent.putExtra("action", "get_procedure");
                intent.putExtra("ref_id", refID);
                intent.putExtra("employee_name", "");
                intent.putExtra("fty_no", "");
                // Request code 1 is the only one onActivityResult acts on.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
            }
        });

        SerialObject qh = new SerialObject("rs");
        qh.addArg("@sp_name", "sp_ad_check_wip;1");
        qh.addArg("@emp_no", getIntent().getIntExtra("emp_no", 0));
        myApplication.sendSocketObject2(qh, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                GetWipTicket(jsonHelper);
            }
        });
    }
    /**
     * Clears mList before filling it, so each reply fully replaces the rows. A reply with zero
     * records leaves an empty list. seqID is never filled here.
     */
    public void GetWipTicket(JsonHelper jsonHelper){
        mList.clear();
        for (int i = 0; i < jsonHelper.getRecordCount(); i++) {
            RowData rowData = new RowData();
            rowData.setCutNo(jsonHelper.getStringFieldValue(i, "cut_no"));
            rowData.setTicketNo(jsonHelper.getStringFieldValue(i, "ticket_no"));
            rowData.setProcedureName(jsonHelper.getStringFieldValue(i, "procedure_name"));
            rowData.setColor(jsonHelper.getStringFieldValue(i, "color"));
            rowData.setDptName(jsonHelper.getStringFieldValue(i, "dpt_name"));
            rowData.setTime(jsonHelper.getStringFieldValue(i, "time"));
            rowData.setEmployeeName(jsonHelper.getStringFieldValue(i,"employee_name"));
            mList.add(rowData);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myApplication.noticeDelay(0);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                txtProcedure.setText(data.getStringExtra("procedure_no"));
                SerialObject qh = new SerialObject("rs");
                qh.addArg("@sp_name", "sp_ad_check_wip;1");
                qh.addArg("@emp_no", getIntent().getIntExtra("emp_no", 0));
                qh.addArg("@check_comp_procedure", data.getStringExtra("procedure_no"));
                myApplication.sendSocketObject2(qh, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        GetWipTicket(jsonHelper);
                    }
                });
            }
        }
    }

    /**
     * One displayed ticket row, filled from the record fields in GetWipTicket.
     */
    private class RowData {
        private String cutNo;
        private String ticketNo;
        private String procedureName;
        private String color;
        private String dptName;
        private String time;
        private String employeeName;

        private int seqID;

        public int getSeqID() {
            return seqID;
        }

        public void setSeqID(int seqID) {
            this.seqID = seqID;
        }
        public String getProcedureName() {
            return procedureName;
        }

        public void setProcedureName(String procedureName) {
            this.procedureName = procedureName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
        public String getCutNo() {
            return cutNo;
        }



        public void setCutNo(String cutNo) {
            this.cutNo = cutNo;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getDptName() {
            return dptName;
        }

        public void setDptName(String dptName) {
            this.dptName = dptName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }

    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        public ListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.dialog_wip_ticket_item, viewGroup, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder( ViewHolder viewHolder, int i) {
            // The length calls below require non-null cutNo and ticketNo. For example, "12" and
            // "345" give "12\n345": the 0.8 size span covers 0..2 (the cut number), and bold
            // covers 2..2+3+1=6 (the newline and the ticket number).
            SpannableStringBuilder ssb = new SpannableStringBuilder(mList.get(i).getCutNo() + "\n" +mList.get(i).getTicketNo());
            ssb.setSpan(new RelativeSizeSpan(0.8f), 0, mList.get(i).getCutNo().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), mList.get(i).getCutNo().length(), mList.get(i).getCutNo().length()+mList.get(i).getTicketNo().length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.txt_ticket_no.setText(ssb);

            // For dptName "A1" and time "08:30", the text is "A1\n08:30". Both spans run from 2 to
            // 2+5+1=8, so only the newline and the time are shrunk to 0.7 and colored blue.
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(mList.get(i).getDptName() + "\n" + mList.get(i).getTime());
            ssb1.setSpan(new RelativeSizeSpan(0.7f), mList.get(i).getDptName().length(), mList.get(i).getDptName().length()+mList.get(i).getTime().length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb1.setSpan(new ForegroundColorSpan(Color.parseColor("#6CA6CD")), mList.get(i).getDptName().length(), mList.get(i).getDptName().length()+mList.get(i).getTime().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            viewHolder.txt_dpt_name.setText(ssb1);

            // Same layout as the department cell: the procedure name keeps its default style,
            // while the newline and the employee name are shrunk to 0.8 and grayed.
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(mList.get(i).getProcedureName() + "\n" + mList.get(i).getEmployeeName());
            ssb2.setSpan(new RelativeSizeSpan(0.8f), mList.get(i).getProcedureName().length(), mList.get(i).getProcedureName().length()+mList.get(i).getEmployeeName().length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb2.setSpan(new ForegroundColorSpan(Color.GRAY), mList.get(i).getProcedureName().length(), mList.get(i).getProcedureName().length()+mList.get(i).getEmployeeName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            viewHolder.txt_procedure_name.setText(ssb2);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Caches the three text views looked up once per inflated item. Note that txt_dpt_name is
         * bound to R.id.txt_dpt.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txt_ticket_no;
            public final TextView txt_procedure_name;
            public final TextView txt_dpt_name;

            public ViewHolder(View view) {
                super(view);
                txt_ticket_no = (TextView) view.findViewById(R.id.txt_ticket_no);
                txt_procedure_name = (TextView) view.findViewById(R.id.txt_procedure_name);
                txt_dpt_name = (TextView) view.findViewById(R.id.txt_dpt);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }
}
