/*
 * Shows defect category rows in a RecyclerView, each with a caption, code, employee name, finish
 * time and a process marker, and filters them by typed text. The constructor stores the caller's
 * list as the displayed list and clears the search base. The filter then snapshots that list once
 * and narrows copies of the snapshot. publishResults swaps in the displayed list and redraws.
 * Binding reads only the displayed list, while each row's click tag maps it back to its index in
 * the search base, so the one click listener given to the constructor serves every row, filtered
 * or not.
 */
package com.zb.garment.qrcode;

import android.content.Context;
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

public class DefectCategoryAdapter extends RecyclerView.Adapter<DefectCategoryAdapter.MyViewHolder> implements Filterable {


    /**
     * mLock guards the copies taken from listB. list is what getItemCount and onBindViewHolder
     * read, and each filter result replaces it. Both lists are static fields, so they belong to
     * the class rather than to one adapter instance.
     */
    private final Object mLock = new Object();private static List<NodeData> list = null;
    private LayoutInflater mInflater;
    private View.OnClickListener onClickListener = null;
    private MyFilter myFilter;
    /**
     * Unfiltered search base. Null means no filter has run since the last constructor call, and
     * onBindViewHolder then uses the plain position as the tag.
     */
    private static List<NodeData> listB = null;

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so the displayed list is only swapped on the thread that binds rows.
     */
    class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // listB is copied from list on the first filter run after the constructor hands in
            // data, which resets it; later filters search that copy.
            if (listB == null) {
                synchronized (mLock) {
                    listB = new ArrayList<>(list);
                }
            }

            // A null or empty query returns a fresh copy of the whole base, so clearing the search
            // box restores every row.
            if (prefix == null || prefix.length() == 0) {
                synchronized (mLock) {
                    ArrayList<NodeData> loItem = new ArrayList<>(listB);
                    results.values = loItem;
                    results.count = loItem.size();
                }
            } else {
                // Matching is a case-insensitive substring test on code or caption. The query "Ab"
                // becomes "ab" and keeps a row with code "XAB1", since "xab1" contains it, even
                // when the caption does not match.
                String prefixString = prefix.toString().toLowerCase();

                List<NodeData> loValues = listB;
                int count = loValues.size();

                // Sized to the base, so adding every match never regrows it. Matches keep the
                // order they have in the base.
                ArrayList<NodeData> newValues =  new ArrayList<NodeData>(count);

                for (int i = 0; i < count; i++) {
                    NodeData mo = loValues.get(i);
                    String lc_erg = mo.getCode().toLowerCase();
                    String lc_credat = mo.getCaption().toLowerCase();
                    if (lc_erg.contains(prefixString) || lc_credat.contains(prefixString)) {
                        newValues.add(mo);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the displayed list is replaced; listB is untouched, so the next query still
            // searches all rows.
            list = (List<NodeData>) results.values;
            // A full refresh is used because the row count and contents can change arbitrarily
            // between results.
            notifyDataSetChanged();
        }
    }
    /**
     * datas is kept by reference as the displayed list. listB is cleared so the next filter
     * snapshots this data rather than a previous list.
     */
    public DefectCategoryAdapter(Context context, List<NodeData> datas, View.OnClickListener onClickListener) {
        mInflater = LayoutInflater.from(context);
        list = datas;
        listB = null;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public DefectCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.defect_category_item, parent, false);
        DefectCategoryAdapter.MyViewHolder holder = new DefectCategoryAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DefectCategoryAdapter.MyViewHolder holder, final int position) {
        holder.txtCaption.setText(list.get(position).getCaption());
        holder.txtCode.setText(list.get(position).getCode());
        holder.txtEmpName.setText(list.get(position).getEmpName());
        holder.txtFinishTime.setText(list.get(position).getFinishTime());

        // The tag carries the row's index in the full list (listB once filtered) so the shared
        // click listener can tell which row was tapped.
        holder.rootView.setTag(listB == null ? position : listB.indexOf(list.get(position)));

        // procedureID 0 hides the process marker, and a nonzero procedureID with catetoryID 0
        // shows it. When both are nonzero it is shown as well.
        if(list.get(position).procedureID==0)
        {
            holder.viewProcess.setVisibility(View.GONE);
        }
        else
        {
            if(list.get(position).catetoryID==0) {
                holder.viewProcess.setVisibility(View.VISIBLE);
            }
            else {
                holder.viewProcess.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering it is the number of matches.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused for every later query on this adapter.
        if (myFilter == null) {
            myFilter = new MyFilter();
        }
        return myFilter;
    }

    /**
     * One row's data. onBindViewHolder reads catetoryID and procedureID directly to set the
     * process marker, and the filter matches on code and caption.
     */
    public static class NodeData{
        private int catetoryID;
        private int procedureID;
        private String code, caption, empName, finishTime;

        public NodeData(int catetoryID, int procedureID, String code, String caption, String empName, String finishTime) {
            this.catetoryID = catetoryID;
            this.procedureID = procedureID;
            this.code = code;
            this.caption = caption;
            this.empName = empName;
            this.finishTime = finishTime;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public int getCatetoryID() {
            return catetoryID;
        }

        public void setCatetoryID(int catetoryID) {
            this.catetoryID = catetoryID;
        }

        public int getProcedureID() {
            return procedureID;
        }

        public void setProcedureID(int procedureID) {
            this.procedureID = procedureID;
        }
    }

    /**
     * Non-static so it can read the adapter's onClickListener. The listener is attached once when
     * the holder is created, and the tag set on each bind tells it which row was tapped.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public final View rootView;
        public final TextView txtCaption;
        public final TextView txtCode;
        public final TextView txtEmpName;
        public final TextView txtFinishTime;
        public final View viewProcess;


        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            txtCaption = (TextView)view.findViewById(R.id.txt_caption);
            txtCode =(TextView)view.findViewById(R.id.txt_code);
            txtEmpName =(TextView)view.findViewById(R.id.txt_emp_name);
            txtFinishTime =(TextView)view.findViewById(R.id.txt_finish_time);
            viewProcess = view.findViewById(R.id.view_porcess);

            // With no listener, tapping a row's root view does nothing.
            if (onClickListener != null) {
                rootView.setOnClickListener(onClickListener);
            }

        }
    }
}
