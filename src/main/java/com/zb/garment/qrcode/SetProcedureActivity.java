/*
 * Builds an ordered list of procedure numbers for one worker and then sends it to the server,
 * opens the code screen or returns it, depending on the "action" extra. A server call fills the
 * upper list, listRow. The user picks procedures by tapping rows there or by typing a number into
 * DialogInput, which adds them to the lower list, selectRow. A picked row is the same RowData
 * object in both lists and is hidden in the upper list by its selected flag. getWorkNo turns
 * selectRow into a single string, and Save decides where that string goes.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.scancode.CreateCodeActivity;
import com.zb.garment.qrcode.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Both adapters are inner classes that read and change listRow, selectRow and rowHeight directly,
 * so each click listener updates both lists and notifies both adapters itself.
 */
public class SetProcedureActivity extends BaseActivity{
    private MyApplication myApplication;

    /**
     * These fields come from the launching intent and default to 0, false or null when an extra is
     * absent; mRefID picks the procedure list, and the other ids go into the save request.
     */
    private int mRefID = 0;
    private int mEmpNo = 0;
    private int recordID = 0;
    private int mSeqID = 0;
    private int mPartID = 0;
    private String mAction;
    private Boolean mByPart = false;

    private ImageView btnBack;
    private ImageView btnSplit;
    private ImageView btnAdd;
    private ImageView btnSave;
    private TextView txtEmployeeName;
    private TextView txtFtyNo;

    private RecyclerView listView;
    private ListAdapter rowAdapter;
    private List<RowData> listRow;

    private RecyclerView selectView;
    private SelectAdapter selectAdapter;
    private List<RowData> selectRow;

    /**
     * One procedure row; a procedureID of 0 marks a separator row, which getWorkNo turns into ">"
     * and SelectAdapter draws at half height.
     */
    private class RowData {
        private int procedureID;
        private String procedureNo;
        private String procedureName;
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Height of an item row as set in the item layout, overwritten each time either adapter
     * creates a ViewHolder; it stays 0 until the first holder exists and is used to restore rows
     * hidden at height 0.
     */
    private int rowHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myApplication = (MyApplication) super.getApplication();

        super.setContentView(R.layout.activity_set_procedure);

        btnBack = (ImageView) super.findViewById(R.id.btn_back);
        btnAdd = (ImageView) super.findViewById(R.id.btn_add);
        btnSplit = (ImageView) super.findViewById(R.id.btn_split);
        btnSave = (ImageView) super.findViewById(R.id.btn_save);
        listView = super.findViewById(R.id.lst_procedure);
        selectView = super.findViewById(R.id.lst_procedure_selected);
        txtEmployeeName = super.findViewById(R.id.txt_employee_name);
        txtFtyNo = super.findViewById(R.id.txt_fty_no);

        Intent intent = super.getIntent();

        mAction = intent.getStringExtra("action");
        mRefID = intent.getIntExtra("ref_id",0);
        mSeqID = intent.getIntExtra("seq_id",0);
        mPartID = intent.getIntExtra("part_id",0);
        mEmpNo = intent.getIntExtra("emp_no",0);
        recordID = intent.getIntExtra("record_id",0);
        mByPart = intent.getBooleanExtra("by_part",false);
        txtEmployeeName.setText(intent.getStringExtra("employee_name"));
        txtFtyNo.setText(intent.getStringExtra("fty_no"));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetProcedureActivity.this.finish();
            }
        });

        btnSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A separator is added only after a real procedure, so the selection cannot start
                // with one or hold two in a row, and only for the two set actions; get_procedure
                // selections never contain groups.
                if(selectRow.size()>0
                        && selectRow.get(selectRow.size()-1).getProcedureID() != 0
                        && ("set_procedure".equals(mAction) || "set_procedure2".equals(mAction))) {
                    RowData rowData = new RowData();

                    rowData.setProcedureID(0);
                    rowData.setProcedureNo("---");
                    rowData.setProcedureName("-------------");

                    selectRow.add(rowData);

                    selectAdapter.notifyDataSetChanged();
                }
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 1 is the one handled in onActivityResult, where the typed number is
                // added to the selection.
                Intent intent = new Intent(SetProcedureActivity.this, DialogInput.class);
                intent.putExtra("input_type",2);
                intent.putExtra("prompt","Please input process number:");
                startActivityForResult(intent,1);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The work string is sent with the worker, seq and part ids, and the screen closes
                // with RESULT_OK only inside the reply callback, so it stays open until the server
                // answers.
                if("set_procedure".equals(mAction)){
                    SerialObject serialObject = new SerialObject("rs");
                    serialObject.addArg("@sp_name","sp_ad_ticket_scan;3");
                    serialObject.addArg("@emp_no",mEmpNo);
                    serialObject.addArg("@seq_id",mSeqID);
                    serialObject.addArg("@part_id",mPartID);
                    serialObject.addArg("@work_no",getWorkNo());
                    serialObject.addArg("@by_part",mByPart);

                    myApplication.sendSocketObject2(serialObject,SetProcedureActivity.this,new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } if ("set_procedure2".equals(mAction)){
                    Intent intent = new Intent(SetProcedureActivity.this, CreateCodeActivity.class);
                    startActivity(intent);
                } else if ("get_procedure".equals(mAction)) {
                    Intent intent = new Intent();
                    intent.putExtra("procedure_no",getWorkNo());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // listRow must exist before getProcedureList runs, because its reply callback clears and
        // fills this list.
        listRow = new ArrayList<RowData>();

        //设置RecyclerView展示内容的形式
        listView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rowAdapter = new ListAdapter(this);
        listView.setAdapter(rowAdapter);
        listView.addItemDecoration(new DividerItemDecoration(this,0));

        getProcedureList();

        // selectRow is created only after the procedure request is sent; that reply touches
        // listRow and rowAdapter only.
        selectRow = new ArrayList<RowData>();

        //设置RecyclerView展示内容的形式
        selectView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        selectAdapter = new SelectAdapter(this);
        selectView.setAdapter(selectAdapter);
        selectView.addItemDecoration(new DividerItemDecoration(this,0));
    }

    /**
     * Requests the procedures for mRefID and the logged-in user (getUserID, not mEmpNo), then
     * rebuilds listRow with every row unselected and refreshes the upper list; selectRow is not
     * touched.
     */
    private void getProcedureList() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_ref_procedure;1");
        serialObject.addArg("@ref_id",mRefID);
        serialObject.addArg("@emp_no",myApplication.getUserID());

        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                listRow.clear();
                for (int i=0; i<jsonHelper.getRecordCount();i++) {
                    RowData rowData = new RowData();
                    rowData.setProcedureID(jsonHelper.getIntegerField(i,"procedure_id"));
                    rowData.setProcedureNo(jsonHelper.getStringFieldValue(i,"procedure_no"));
                    rowData.setProcedureName(jsonHelper.getStringFieldValue(i,"procedure_name"));
                    rowData.setSelected(false);

                    listRow.add(rowData);
                }

                rowAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The noticeDelay(0) call is made only for set_procedure, the same action whose save goes
        // to the server.
        if("set_procedure".equals(mAction)){
            myApplication.noticeDelay(0);
        }

    }

    /**
     * Both names are matched but have empty branches, so only the base class handles socket
     * results here.
     */
    @Override
    public void SocketResult(MyRequestObject requestObject) {
        super.SocketResult(requestObject);

        if ("GetRefProcedureList".equals(requestObject.getName())) {

        } else if ("SetEmpWork".equals(requestObject.getName())) {
        }
    }

    /**
     * Adds a typed procedure number to the selection. A number already in selectRow is ignored, so
     * typing "101" twice adds one row. A number found in listRow reuses that row object; the loop
     * has no break, so the last match wins. Any other number gets a new row with no name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode)
        {
            case 1:
                if(resultCode==RESULT_OK){
                    if(data.getStringExtra("input").length()>0) {
                        boolean isFind=false;
                        String noVal = data.getStringExtra("input");
                        for (int i=0;i<selectRow.size();i++) {
                            // Separator rows hold "---" as their number, so that text also counts
                            // as already selected.
                            if(selectRow.get(i).getProcedureNo().equals(noVal)){
                                isFind = true;
                            }
                        }

                        if(!isFind) {
                            int index = -1;
                            for (int i = 0; i < listRow.size(); i++) {
                                if (listRow.get(i).getProcedureNo().equals(noVal)) {
                                    index = i;
                                }
                            }

                            RowData rowData = new RowData();
                            // A number that is in the loaded list adds that same row object
                            // and hides it in the upper list.
                            if (index >= 0) {
                                rowData = listRow.get(index);

                                listRow.get(index).setSelected(true);
                                rowAdapter.notifyDataSetChanged();
                            } else {
                                // The typed text becomes the id as well, so text that is not an
                                // integer makes Integer.valueOf throw NumberFormatException.
                                rowData.setProcedureID(Integer.valueOf(noVal));
                                rowData.setProcedureNo(noVal);
                            }
                            selectAdapter.notifyDataSetChanged();

                            selectRow.add(rowData);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows every loaded procedure. Selected rows are kept in the adapter at zero height instead
     * of being removed, so adapter positions stay equal to listRow indices, and the click listener
     * relies on that.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        public ListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View view = mInflater.inflate(R.layout.activity_set_procedure_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The height is set on every bind because holders are recycled; a holder last used for
            // a hidden row would otherwise stay at 0.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.rootView.getLayoutParams();
            if(listRow.get(position).isSelected()){
                lp.height = 0;
            } else{
                lp.height = rowHeight;
            }
            holder.rootView.setLayoutParams(lp);

            holder.txtProcedureNo.setText(listRow.get(position).getProcedureNo());
            holder.txtProcedureName.setText(listRow.get(position).getProcedureName());

            // The click listener reads this tag back to find the row, which keeps working after
            // rebinds move the holder to other positions.
            holder.rootView.setTag(position);
        }

        @Override
        public int getItemCount(){
            return listRow.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;

            public final ImageView btnSelect;
            public final TextView txtProcedureNo;
            public final TextView txtProcedureName;

            public ViewHolder(View view) {
                super(view);

                rootView = (LinearLayout) view.findViewById(R.id.lay_item);
                // Both adapters inflate the same item layout, so every holder writes the same
                // value here.
                rowHeight = rootView.getLayoutParams().height;
                btnSelect = (ImageView) view.findViewById(R.id.btn_add);
                txtProcedureNo = (TextView) view.findViewById(R.id.txt_procedure_no);
                txtProcedureName = (TextView) view.findViewById(R.id.txt_procedure_name);

                // Marks the row selected, which hides it on the next bind, and appends that same
                // object to selectRow; a hidden row has no height, so it cannot be tapped again.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.valueOf(view.getTag().toString());
                        listRow.get(position).setSelected(true);
                        rowAdapter.notifyDataSetChanged();

                        selectRow.add(listRow.get(position));
                        selectAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Shows the selection in order. Separators appear as blank half-height rows, and tapping a row
     * removes it and shows it again in the upper list if it came from there.
     */
    class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        public SelectAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View view = mInflater.inflate(R.layout.activity_set_procedure_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.txtProcedureNo.setText(selectRow.get(position).getProcedureNo());
            holder.txtProcedureName.setText(selectRow.get(position).getProcedureName());

            holder.rootView.setTag(position);

            // Both branches set all three visibilities, because a recycled holder may have been a
            // separator last time.
            if(selectRow.get(position).getProcedureID()==0){
                holder.rootView.getLayoutParams().height = rowHeight / 2;

                holder.txtProcedureNo.setVisibility(View.GONE);
                holder.txtProcedureName.setVisibility(View.GONE);
                holder.btnSelect.setVisibility(View.GONE);
            } else {
                holder.rootView.getLayoutParams().height = rowHeight;

                holder.txtProcedureNo.setVisibility(View.VISIBLE);
                holder.txtProcedureName.setVisibility(View.VISIBLE);
                holder.btnSelect.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount(){
            return selectRow.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;

            public final ImageView btnSelect;
            public final TextView txtProcedureNo;
            public final TextView txtProcedureName;

            public ViewHolder(View view) {
                super(view);

                rootView = (LinearLayout) view.findViewById(R.id.lay_item);
                rowHeight = rootView.getLayoutParams().height;
                btnSelect = (ImageView) view.findViewById(R.id.btn_add);
                txtProcedureNo = (TextView) view.findViewById(R.id.txt_procedure_no);
                txtProcedureName = (TextView) view.findViewById(R.id.txt_procedure_name);
                // The add icon is swapped for the confirm icon so picked rows look different from
                // rows in the upper list.
                btnSelect.setImageResource(R.drawable.shouquan_icon_ok);

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.valueOf(view.getTag().toString());
                        // RowData does not override equals, so indexOf finds a row only if it is
                        // the same object; typed numbers not in the list and separators give -1
                        // and are just removed.
                        int listIndex = listRow.indexOf(selectRow.get(position));
                        if(listIndex>=0){
                            listRow.get(listRow.indexOf(selectRow.get(position))).setSelected(false);
                            rowAdapter.notifyDataSetChanged();
                        }

                        // Removing a row can leave a separator first in the list or two separators
                        // next to each other, which getWorkNo then writes as a leading ">" or as
                        // ">>".
                        selectRow.remove(position);
                        selectAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Builds the work string. Numbers within a group are joined by "+", and groups are joined by
     * ">". pluseFlag is true at the start and after each separator, so the first number of a group
     * gets no "+". Example: 101, 102, separator, 205, separator gives "101+102>205>", and the
     * final check trims it to "101+102>205". An empty selection gives an empty string.
     */
    private String getWorkNo(){
        String procedureNo = "";
        boolean pluseFlag = true;
        for(int i=0; i<selectRow.size(); i++){
            if(selectRow.get(i).getProcedureID()==0){
                procedureNo = procedureNo + ">";
                pluseFlag = true;
            } else {
                if(pluseFlag) {
                    pluseFlag = false;
                } else {
                    procedureNo = procedureNo + "+";
                }

                procedureNo = procedureNo + selectRow.get(i).getProcedureNo();
            }
        }

        // Only one trailing ">" is removed, and only when the string is not empty, so substring
        // never gets a negative index.
        if(procedureNo.length()>0 && ">".equals(procedureNo.substring(procedureNo.length()-1))) {
            procedureNo = procedureNo.substring(0, procedureNo.length() - 1);
        }

        return procedureNo;
    }

}
