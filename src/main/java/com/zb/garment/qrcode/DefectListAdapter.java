/*
 * Lists defect rows showing a caption and a code, filters them by typed text, and reports taps
 * through one click listener passed to the constructor. The constructor installs the caller's list
 * as the displayed list and clears the search base. The first filter run copies that list into
 * listB, each later query narrows listB, and publishResults replaces the displayed list and
 * redraws. Row tags map the tapped row back to its index in listB, so the listener can find it in
 * the unfiltered data.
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

public class DefectListAdapter extends RecyclerView.Adapter<DefectListAdapter.MyViewHolder> implements Filterable {


    /**
     * list holds the rows shown now and is swapped by each filter result; mLock guards the copies
     * taken from listB. Both lists are static, so every instance of this adapter shares them.
     */
    private final Object mLock = new Object();private static List<NodeData> list = null;
    private LayoutInflater mInflater;
    private View.OnClickListener onClickListener = null;
    private MyFilter myFilter;
    /**
     * Unfiltered rows. It stays null until the first filter run after construction, and that null
     * check decides how onBindViewHolder computes the tag.
     */
    private static List<NodeData> listB = null;

    class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The search base is copied from list on the first filter run after the constructor,
            // which resets it; later runs keep using that copy.
            if (listB == null) {
                synchronized (mLock) {
                    listB = new ArrayList<>(list);
                }
            }

            // A null or empty query yields a copy of every row rather than listB itself, so the
            // displayed list and the base remain separate lists.
            if (prefix == null || prefix.length() == 0) {
                synchronized (mLock) {
                    ArrayList<NodeData> loItem = new ArrayList<>(listB);
                    results.values = loItem;
                    results.count = loItem.size();
                }
            } else {
                // Case-insensitive substring match on code or caption. For example, "12" keeps a
                // row with code "A120" and drops one whose code and caption both lack "12".
                String prefixString = prefix.toString().toLowerCase();

                List<NodeData> loValues = listB;
                int count = loValues.size();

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
            // Only the displayed list changes; listB keeps the full set for the next query.
            list = (List<NodeData>) results.values;
            notifyDataSetChanged();
        }
    }
    public DefectListAdapter(Context context, List<NodeData> datas, View.OnClickListener onClickListener) {
        mInflater = LayoutInflater.from(context);
        // The given list is stored without copying, and listB is cleared so a later filter starts
        // from this data.
        list = datas;
        listB = null;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public DefectListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.defect_list_item, parent, false);
        DefectListAdapter.MyViewHolder holder = new DefectListAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DefectListAdapter.MyViewHolder holder, final int position) {
        holder.txtCaption.setText(list.get(position).getCaption());
        // The code goes into the btn_function view, while the caption goes into txt_caption.
        holder.btnFunction.setText(list.get(position).getCode());

        // The tag, the row's index in the full list (listB once filtered), lets the shared click
        // listener find the tapped row.
        holder.rootView.setTag(listB == null ? position : listB.indexOf(list.get(position)));



    }

    @Override
    public int getItemCount() {
        // Size of the displayed list, which after filtering is the number of matches.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // Built once per adapter and reused for every query.
        if (myFilter == null) {
            myFilter = new MyFilter();
        }
        return myFilter;
    }

    /**
     * One row. code and caption are shown and searched, while keyValue is carried with the row
     * without being bound to any view here.
     */
    public static class NodeData{
        private String code, caption ;
        private int keyValue;

        public NodeData(int keyValue,String code, String caption) {
            this.keyValue = keyValue;
            this.code = code;
            this.caption = caption;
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

        public int getKeyValue() {
            return keyValue;
        }

        public void setKeyValue(int keyValue) {
            this.keyValue = keyValue;
        }
    }

    /**
     * Inner class so it can attach the adapter's listener once per holder. The row index comes
     * from the tag set on each bind, not from the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public final View rootView;
        public final TextView txtCaption;
        public final TextView btnFunction;



        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            txtCaption = (TextView)view.findViewById(R.id.txt_caption);
            btnFunction=(TextView)view.findViewById(R.id.btn_function);


            if (onClickListener != null) {
                rootView.setOnClickListener(onClickListener);
            }

        }
    }
}
