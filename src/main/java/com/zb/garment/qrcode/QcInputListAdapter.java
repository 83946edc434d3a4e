/*
 * Renders QC ticket rows in a RecyclerView and lets a Filter swap which rows are shown. setText
 * turns each NodeData label/value pair into a two-line span. Each of the three defect counts has a
 * view that is hidden when its count reads "0". The displayed list and its backup listB are
 * static, so all adapter instances share them and the most recent constructor call sets them.
 * getFilter hands out one lazily built MyFilter; its result replaces list in publishResults, after
 * which getItemCount and onBindViewHolder read whatever the last filter pass produced.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QcInputListAdapter extends RecyclerView.Adapter<QcInputListAdapter.MyViewHolder> implements Filterable {


    //对象锁，用于控制在同步模式下始终有单线程对列表和原始列表进行操作
    private final Object mLock = new Object();

    /**
     * Rows currently shown, read by getItemCount and onBindViewHolder and replaced wholesale by
     * publishResults; being static, it is the same list for every instance of this adapter.
     */
    private static List<NodeData> list;
    private View.OnClickListener onClickListener;

    //打气筒
    private LayoutInflater mInflater;
    //过滤类
    private MyFilter myFilter;
    //列表的副本
    private static List<NodeData> listB;
    //上下文对象
    private Context mContext;
    /**
     * Both list and listB are set to the very mData reference, so until a filter pass runs, listB
     * is not an independent copy and changes the caller makes to mData appear after a notify.
     */
    public QcInputListAdapter(Context context, List<NodeData> mData,View.OnClickListener onClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        list = mData;
        listB = mData;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView itself adds the row view; the parent is passed
        // only so the root layout params from qc_ticket_list are applied.
        View view = mInflater.inflate(R.layout.qc_ticket_list, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every getter used with setText must return a non-null string, because setText reads the
        // value's length to place its span.
        holder.txtFtyNo.setText(setText("Style No",list.get(position).getFtyNo()));
        holder.txtRefNo.setText(setText("Ref No",list.get(position).getRefNo()));
        holder.txtBedNo.setText(setText("Bed No",list.get(position).getBedNo()));
        holder.txtTicketNo.setText(setText("Ticket No",list.get(position).getTicketNo()));
        holder.txtStartTime.setText(setText("Start at",list.get(position).getStartTime()));
        holder.txtTicketQty.setText(setText("pcs",list.get(position).getTicketQty()));
        // A defect count is hidden only when its string is exactly "0"; any other text, such as
        // "00" or "3", is shown as is. Both branches set visibility because a recycled holder
        // keeps whatever visibility its previous row left.
        if("0".equals(list.get(position).getDefectQty1())) {
            holder.txtDefectQty1.setVisibility(View.GONE);
        } else {
            holder.txtDefectQty1.setVisibility(View.VISIBLE);
            holder.txtDefectQty1.setText(list.get(position).getDefectQty1());
        }
        if("0".equals(list.get(position).getDefectQty2())) {
            holder.txtDefectQty2.setVisibility(View.GONE);
        } else {
            holder.txtDefectQty2.setVisibility(View.VISIBLE);
            holder.txtDefectQty2.setText(list.get(position).getDefectQty2());
        }
        if("0".equals(list.get(position).getDefectQty3())) {
            holder.txtDefectQty3.setVisibility(View.GONE);
        } else {
            holder.txtDefectQty3.setVisibility(View.VISIBLE);
            holder.txtDefectQty3.setText(list.get(position).getDefectQty3());
        }

        // The tag is rewritten on every bind, so a recycled view always carries the position of
        // the row it currently shows.
        holder.rootView.setTag(position);
    }

    //标题正常大小，换行后数值放大两倍
    private SpannableString setText(String key,String value){
        // Example: key "pcs" and value "12" give "pcs\n12"; the 1f span covers indexes 0 to 3 and
        // the 2f span covers 4 to 6, skipping the newline at index 3.
        SpannableString spannableString=new SpannableString(key+"\n"+value);
        spannableString.setSpan(new RelativeSizeSpan(1f), 0,key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(2f), key.length()+1, key.length()+1+value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // Counts the list left by the last filter pass, which may differ from the caller's
        // original mData.
        return list.size();
    }

    /**
     * Looks up each row's views once when the holder is created so binding does no repeated
     * searches; every id must exist in qc_ticket_list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView txtFtyNo;
        public TextView txtRefNo;
        public TextView txtBedNo;
        public TextView txtTicketNo;
        public TextView txtTicketQty;
        public TextView txtStartTime;
        public TextView txtFinishTime;
        public TextView txtDefectQty1;
        public TextView txtDefectQty2;
        public TextView txtDefectQty3;
        public final View rootView;

        public MyViewHolder(View itemView){
            super(itemView);

            rootView = itemView.findViewById(R.id.root_view);
            txtFtyNo = itemView.findViewById(R.id.txt_fty_no);
            txtRefNo = itemView.findViewById(R.id.txt_ref_no);
            txtBedNo = itemView.findViewById(R.id.txt_bed_no);
            txtTicketNo = itemView.findViewById(R.id.txt_ticket_no);
            txtFtyNo = itemView.findViewById(R.id.txt_fty_no);
            txtFtyNo = itemView.findViewById(R.id.txt_fty_no);
            txtTicketQty = itemView.findViewById(R.id.txt_ticket_qty);
            txtStartTime = itemView.findViewById(R.id.txt_start_time);
            txtFinishTime = itemView.findViewById(R.id.txt_finish_time);
            txtDefectQty1 = itemView.findViewById(R.id.txt_defect_qty1);
            txtDefectQty2 = itemView.findViewById(R.id.txt_defect_qty2);
            txtDefectQty3 = itemView.findViewById(R.id.txt_defect_qty3);

        }
    }

    /**
     * 数据对象
     */
    public static class NodeData {
        /**
         * All fields except inputID are strings, including the quantities, which is why defect
         * counts are compared with the text "0".
         */
        private int inputID;
        private String ftyNo,refNo,bedNo,ticketNo,ticketQty,defectQty1,defectQty2,defectQty3,startTime;

        public int getInputID() {
            return inputID;
        }

        public void setInputID(int inputID) {
            this.inputID = inputID;
        }

        public String getFtyNo() {
            return ftyNo;
        }

        public void setFtyNo(String ftyNo) {
            this.ftyNo = ftyNo;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getTicketQty() {
            return ticketQty;
        }

        public void setTicketQty(String ticketQty) {
            this.ticketQty = ticketQty;
        }

        public String getDefectQty1() {
            return defectQty1;
        }

        public void setDefectQty1(String defectQty1) {
            this.defectQty1 = defectQty1;
        }

        public String getDefectQty2() {
            return defectQty2;
        }

        public void setDefectQty2(String defectQty2) {
            this.defectQty2 = defectQty2;
        }

        public String getDefectQty3() {
            return defectQty3;
        }

        public void setDefectQty3(String defectQty3) {
            this.defectQty3 = defectQty3;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Argument order mirrors the field list, with startTime last after the three defect
         * counts.
         */
        public NodeData(int inputID,String ftyNo,String refNo,String bedNo,String ticketNo,String ticketQty,String defectQty1,String defectQty2,String defectQty3,String startTime){
            this.inputID = inputID;
            this.ftyNo = ftyNo;
            this.refNo = refNo;
            this.bedNo = bedNo;
            this.ticketNo = ticketNo;
            this.ticketQty = ticketQty;
            this.defectQty1 = defectQty1;
            this.defectQty2 = defectQty2;
            this.defectQty3 = defectQty3;
            this.startTime = startTime;
        }
    }

    /**
     * 新建一个类继承Filter，用于过滤数据
     */
    class MyFilter extends Filter {
        @Override
        //该方法在子线程中执行，用于查询过滤后的数据，返回值通过下面方法的参数再返回到主线程
        protected FilterResults performFiltering(CharSequence filterStr) {
            // Both values and count are filled in on every path, so publishResults can read them
            // without checks.
            FilterResults results=new FilterResults();
            //由于list会不断被修改，所以要复制一份原始的列表
            if(listB==null){
                synchronized(mLock){
                    listB=new ArrayList<NodeData>(list);
                }
            }
            List <NodeData> mList;

            //当过滤的关键字为空，则显示所有数据
            if(filterStr==null||filterStr.length()==0){
                // Copying under the lock gives the published list its own ArrayList, so later
                // changes to the shown rows leave listB untouched.
                synchronized(mLock){
                    mList=new ArrayList<NodeData>(listB);
                    results.values=mList;
                    results.count=mList.size();
                }
            }else{
                //否则遍历副本，但不收集任何匹配项，结果为空列表
                String filterValue = filterStr.toString().toLowerCase();

                // values aliases listB rather than copying it, and count is taken once before the
                // loop.
                final List<NodeData> values =listB;
                int count=values.size();

                final List<NodeData> newValues=new ArrayList<>(count);
                NodeData value;
                for(int i=0;i<count;i++){
                    value=values.get(i);
                }

                //返回数据
                results.values=newValues;
                results.count=newValues.size();
            }
            return results;
        }


        @SuppressWarnings("unchecked")
        @Override
        //返回主线程，更新数据
        protected void publishResults(CharSequence filterStr, FilterResults results) {
            // After this, list points to the filter's own result, not the caller's mData. Caller
            // edits stop showing until the filter runs again or a new adapter is built.
            list=(List)results.values;
            notifyDataSetChanged();//重新刷新适配器
        }
    }

    @Override
    public Filter getFilter() {
        // Built on first request and then reused, so every caller of getFilter shares one
        // MyFilter.
        if(myFilter==null){
            myFilter=new MyFilter();
        }
        return myFilter;
    }

}
