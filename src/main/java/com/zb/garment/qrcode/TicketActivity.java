/*
 * Shows one production ticket (style, reference, colour, size, cut, ticket id and quantity) and
 * the process steps recorded for it. onCreate and a result for request code 11 both pass a
 * SerialObject to showTicketInfo. showTicketInfo fills the header, stores seq_id and part_id, and
 * then calls getList. getList calls procedure sp_ad_ticket_scan;2 with those two ids and rebuilds
 * listRow, which ListAdapter reads directly. The refresh button reruns the query with the stored
 * ids, and the scan button hides the colour/size and ticket panels.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TicketActivity extends BaseActivity {


    private LinearLayout layColorSize;
    private LinearLayout layTicket;

    private TextView txtStyleNo;
    private TextView txtRefNo;
    private TextView txtColor;
    private TextView txtSize;
    private TextView txtTicketQty;
    private TextView txtCutID;
    private TextView txtTicketID;
    private Button btnExit;
    private Button btnRefresh;
    private Button btnScan;

    private RecyclerView recyclerView;

    private ListAdapter rowAdapter;

    /**
     * Set only by showTicketInfo and used as the query keys in getList; before the first ticket is
     * shown both are 0.
     */
    private int mSeqID;
    private int mPartID;
    private MyApplication myApplication;

    /**
     * Shared row store: getList clears and refills it, and ListAdapter reads it by position. The
     * same list object must therefore be kept and never replaced.
     */
    private List<RowData> listRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        // Created before initControl builds the adapter, because the adapter's item count reads
        // this list.
        listRow = new ArrayList<>();
        setContentView(R.layout.activity_ticket);

        initControl();

        // The launching intent must carry a SerialObject under the key object, which
        // showTicketInfo reads at once.
        SerialObject object = (SerialObject) this.getIntent().getSerializableExtra("object");
        showTicketInfo(object);
    }

    private void initControl() {
        this.btnExit = (Button) super.findViewById(R.id.btn_exit);
        this.btnRefresh = (Button) super.findViewById(R.id.btn_refresh);
        this.btnScan = (Button) super.findViewById(R.id.btn_scan);

        this.txtStyleNo = (TextView) super.findViewById(R.id.txt_style_no);
        this.txtRefNo = (TextView) super.findViewById(R.id.txt_ref_no);
        this.txtCutID = (TextView) super.findViewById(R.id.txt_cut_id);
        this.txtTicketID = (TextView) super.findViewById(R.id.txt_ticket_id);
        this.txtColor = (TextView) super.findViewById(R.id.txt_color);
        this.txtSize = (TextView) super.findViewById(R.id.txt_size);
        this.txtTicketQty = (TextView) super.findViewById(R.id.txt_ticket_qty);
        this.recyclerView = (RecyclerView) super.findViewById(R.id.lst_item);
        this.layColorSize = (LinearLayout) super.findViewById(R.id.lay_color_size);
        this.layTicket = (LinearLayout) super.findViewById(R.id.lay_ticket);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏
                layColorSize.setVisibility(View.GONE);
                layTicket.setVisibility(View.GONE);
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the query with the ids of the last ticket shown, without re-reading any
                // ticket fields.
                getList();
            }
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false));
        // Kept in rowAdapter so the getList callback can notify it after rebuilding listRow.
        recyclerView.setAdapter(rowAdapter = new ListAdapter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK is handled; its ticket object replaces the header
        // and reloads the steps. Any other result is ignored.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            //把检查出来的信息放到界面上
            SerialObject object = (SerialObject) data.getSerializableExtra("object");
            showTicketInfo(object);

        }
    }

    private void showTicketInfo(SerialObject object) {

        // Each field is turned into text with toString, so every listed key must have a non-null
        // value.
        this.txtStyleNo.setText(object.getFieldValue("fty_no").toString());
        this.txtRefNo.setText(object.getFieldValue("ref_no").toString());
        this.txtColor.setText(object.getFieldValue("color").toString());
        this.txtSize.setText(object.getFieldValue("size").toString());
        this.txtCutID.setText(object.getFieldValue("cut_id").toString());
        this.txtTicketID.setText(object.getFieldValue("ticket_id").toString());
        this.txtTicketQty.setText(object.getFieldValue("ticket_qty").toString());

        // seq_id and part_id are parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException before any query is sent.
        mSeqID = Integer.valueOf(object.getFieldValue("seq_id").toString());
        mPartID = Integer.valueOf(object.getFieldValue("part_id").toString());

        getList();
    }

    //把流程列表查询出来
    private void getList() {
        // Asks for the recorded steps of the current ticket, using the seq_id and part_id that
        // showTicketInfo stored.
        SerialObject object = new SerialObject("rs");
        object.addArg("@sp_name", "sp_ad_ticket_scan;2");
        object.addArg("@seq_id", mSeqID);
        object.addArg("@part_id", mPartID);

        myApplication.sendSocketObject2(object,this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                // Cleared inside the callback, so the old rows stay on screen until the reply
                // arrives and a repeated refresh never appends duplicates.
                listRow.clear();
                for (int i = 0; i < json.getRecordCount(); i++) {
                    RowData rowData = new RowData();
                    // One RowData per record, filled from the matching columns in record order.
                    rowData.setProcedureID(json.getIntegerField(i, "procedure_id"));
                    rowData.setProcedureNo(json.getStringFieldValue(i, "procedure_no"));
                    rowData.setProcedureName(json.getStringFieldValue(i, "procedure_name"));
                    rowData.setInputTime(json.getStringFieldValue(i, "input_time"));
                    rowData.setEmployeeName(json.getStringFieldValue(i, "employee_name"));
                    listRow.add(rowData);
                }

                // Notified after the whole rebuild, so the adapter sees a consistent list.
                rowAdapter.notifyDataSetChanged();

                // Requests a scroll toward the end of the list, aimed at listRow.size(), which is
                // one past the last index (for example 5 with five rows).
                recyclerView.smoothScrollToPosition(listRow.size());
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        super.SocketResult(myRequestObject);

        // Only replies named GetTicketInputList are picked out; all replies first go to the base
        // class call above.
        if ("GetTicketInputList".equals(myRequestObject.getName())) {
            myRequestObject.getSerialObject();
        }
    }

    // 流程适配器
    class ListAdapter
            extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        /**
         * Adapter for the process-step rows; it keeps no data of its own and reads the activity's
         * listRow.
         */
        private LayoutInflater mInflater;

        public ListAdapter(final Context context) {
            mInflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(
                    R.layout.activity_ticket_list_item, parent, false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }

        // 对每一行进行赋值
        @Override
        public void onBindViewHolder(final ViewHolder holder,final int position) {
            // Shows the four text fields of the row at this position; procedureID is stored in
            // RowData but not displayed.
            holder.txtProcedureNo.setText(listRow.get(position).getProcedureNo());
            holder.txtProcedureName.setText(listRow.get(position).getProcedureName());
            holder.txtInputTime.setText(listRow.get(position).getInputTime());
            holder.txtEmployeeName.setText(listRow.get(position).getEmployeeName());
        }

        @Override
        public int getItemCount() {
            return listRow.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public final TextView txtProcedureNo;
            public final TextView txtProcedureName;
            public final TextView txtInputTime;
            public final TextView txtEmployeeName;

            public ViewHolder(View view){
                super(view);
                txtProcedureNo = (TextView) view.findViewById(R.id.txt_procedure_no);
                txtProcedureName = (TextView) view.findViewById(R.id.txt_procedure_name);
                txtInputTime = (TextView) view.findViewById(R.id.txt_input_time);
                txtEmployeeName = (TextView) view.findViewById(R.id.txt_employee_name);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }



    // 数据类
    class RowData {
        /**
         * Holder for one process-step record, filled by getList and read by ListAdapter through
         * the getters.
         */
        private int procedureID;        // 流程ID
        private String procedureNo;     // 流程No
        private  String procedureName;  // 流程名字
        private String inputTime;       // 输入时间
        private String employeeName;    // 员工姓名

        public int getProcedureID() {
            return procedureID;
        }

        public void setProcedureID(int procedureID) {
            this.procedureID = procedureID;
        }

        public String getProcedureNo() {
            return procedureNo;
        }

        public void setProcedureNo(String procedureNo) {
            this.procedureNo = procedureNo;
        }

        public String getProcedureName() {
            return procedureName;
        }

        public void setProcedureName(String procedureName) {
            this.procedureName = procedureName;
        }

        public String getInputTime() {
            return inputTime;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }

}
