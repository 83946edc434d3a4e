/*
 * Shows procedure records in a list. Each row has the procedure number, name, input time and
 * employee name, and the time and employee are colored by status. loadData refills the
 * caller-supplied list from a JsonHelper result and redraws, and onBindViewHolder reads the
 * RowData items by position. Taps on a row toggle a single selection held in mSelPosition, while
 * taps on the delete and add buttons go to the listener with the row position. getProcedureID lets
 * that listener map a position back to a record id.
 */
package com.zb.garment.qrcode.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.R;

import java.util.List;

/**
 * 工序列表Adapter类
 */
public class SaveProcedureFragmentAdapter extends RecyclerView.Adapter<SaveProcedureFragmentAdapter.ViewHolder> {

    /**
     * One row as filled by loadData; status decides the colors chosen in onBindViewHolder.
     */
    public static class RowData {
        private int procedureID;
        private String procedureNo;
        private String procedureName;
        private String inputTime;
        private String employeeName;
        private String status;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Held by reference, so loadData's clear and add also change the list the caller passed in.
     */
    private List<RowData> listRow;
    /**
     * -1 means no row is selected.
     */
    private int mSelPosition = -1;

    public void setOnRecyclerViewListener(BaseActivity.OnRecyclerViewListener listener) {this.onRecyclerViewListener = listener;}
    private BaseActivity.OnRecyclerViewListener onRecyclerViewListener;

    private LayoutInflater mInflater;

    public SaveProcedureFragmentAdapter(Context context, List<RowData> listRow) {
        this.mInflater = LayoutInflater.from(context);
        this.listRow = listRow;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Stays -1 until the first bind, so a click before binding reports -1.
         */
        public int position = -1;
        public View rootView;
        public final TextView txtProcedureNo;
        public final TextView txtProcedureName;
        public final TextView txtInputTime;
        public final TextView txtEmployeeName;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            txtProcedureNo = itemView.findViewById(R.id.txt_procedure_no);
            txtProcedureName = itemView.findViewById(R.id.txt_procedure_name);
            txtInputTime = itemView.findViewById(R.id.txt_input_time);
            txtEmployeeName = itemView.findViewById(R.id.txt_employee_name);

            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
            itemView.findViewById(R.id.btn_del).setOnClickListener(this);
            itemView.findViewById(R.id.btn_add).setOnClickListener(this);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public void onClick(View view) {
            // Toggles on any view other than the two buttons. With row 2 selected, tapping row 2
            // sets -1 and tapping row 5 sets 5; the whole list is then redrawn.
            if (view.getId() != R.id.btn_del && view.getId() != R.id.btn_add) {
                if (mSelPosition == position){
                    mSelPosition = -1;
                }else{
                    mSelPosition = position;
                }
                notifyDataSetChanged();
            }
            if(view.getId() == R.id.btn_del) {
                // Deleting clears the selection before the listener runs; no redraw is requested
                // here.
                mSelPosition = -1;
            }
            // Every click, toggle or button, reaches the listener with the clicked view, so the
            // listener can tell the buttons apart by id.
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position, view);
            }
        }

        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                return onRecyclerViewListener.onItemLongClick(position, v);
            }
            return false;
        }
    }

    public void loadData(JsonHelper jsonHelper) {
        // The selection is cleared because positions from the previous data no longer refer to the
        // same rows.
        mSelPosition = -1;
        listRow.clear();
        // An empty result leaves the list empty, and the notify below then clears the view.
        for(int i = 0; i < jsonHelper.getRecordCount(); i++) {
            RowData rowData = new RowData();
            rowData.setProcedureID(jsonHelper.getIntegerFieldValue(i, "procedure_id"));
            rowData.setProcedureNo(jsonHelper.getStringFieldValue(i, "procedure_no"));
            rowData.setProcedureName(jsonHelper.getStringFieldValue(i, "procedure_name"));
            rowData.setInputTime(jsonHelper.getStringFieldValue(i, "input_time"));
            rowData.setEmployeeName(jsonHelper.getStringFieldValue(i, "employee_name"));
            rowData.setStatus(jsonHelper.getStringFieldValue(i, "status"));
            listRow.add(rowData);
        }
        notifyDataSetChanged();
    }

    public int getProcedureID(int index){
        // Throws if index is outside 0..size-1, e.g. -1 from a holder that was never bound.
        return listRow.get(index).getProcedureID();
    }

    @Override
    public SaveProcedureFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_ticket_scan_item, parent, false);
        SaveProcedureFragmentAdapter.ViewHolder viewHolder = new SaveProcedureFragmentAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SaveProcedureFragmentAdapter.ViewHolder holder, int position) {
        // Kept so clicks report the row this reused holder now shows.
        holder.position = position;
        if(position == mSelPosition){
            "N".equals(listRow.get(position).getStatus());
        }
        holder.txtProcedureNo.setText(listRow.get(position).getProcedureNo());
        holder.txtProcedureName.setText(listRow.get(position).getProcedureName());
        holder.txtInputTime.setText(listRow.get(position).getInputTime());
        holder.txtEmployeeName.setText(listRow.get(position).getEmployeeName());
        // A is blue, B is magenta, C is red and N is black; any other status, or null, leaves the
        // colors the view already had.
        if("A".equals(listRow.get(position).getStatus())){
            holder.txtEmployeeName.setTextColor(Color.BLUE);
            holder.txtInputTime.setTextColor(Color.BLUE);
        }else if("B".equals(listRow.get(position).getStatus())){
            holder.txtEmployeeName.setTextColor(Color.MAGENTA);
            holder.txtInputTime.setTextColor(Color.MAGENTA);
        }else if("C".equals(listRow.get(position).getStatus())){
            holder.txtEmployeeName.setTextColor(Color.RED);
            holder.txtInputTime.setTextColor(Color.RED);
        }else if("N".equals(listRow.get(position).getStatus())){
            holder.txtEmployeeName.setTextColor(Color.BLACK);
            holder.txtInputTime.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return listRow.size();
    }

}
