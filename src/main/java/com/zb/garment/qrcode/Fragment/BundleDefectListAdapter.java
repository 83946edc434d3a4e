/*
 * Shows a bundle's defect records, each row with defect name, quantity, inspector name and time,
 * an optional picture, and a color set by severity level. loadData turns a SerialObject result
 * into a list of maps keyed by column name, and onBindViewHolder reads those same keys back.
 * Clicks on a row or on its image go to the listener with the row position. mSelPosition is shared
 * by loadData, setSelPosition and the holder's click handler.
 */
package com.zb.garment.qrcode.Fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleDefectListAdapter extends RecyclerView.Adapter<BundleDefectListAdapter.ViewHolder> {
    private Context mContext;

    private List<Map<String, Object>> list;
    /**
     * -1 means no row is selected; loadData sets it to the last row.
     */
    private int mSelPosition = -1;

    private LayoutInflater mInflater;

    public void setOnRecyclerViewListener(BaseActivity.OnRecyclerViewListener listener) {this.onRecyclerViewListener = listener;}
    private BaseActivity.OnRecyclerViewListener onRecyclerViewListener;

    /**
     * Returns the live list; loadData swaps in a new list, so a reference kept from before a
     * reload still points to the old rows.
     */
    public List<Map<String, Object>> getList() {
        return this.list;
    }

    public void setSelPosition(int position) {
        this.mSelPosition = position;
        notifyDataSetChanged();
    }

    public BundleDefectListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        public View rootView;
        public TextView txtDefectName, txtDefectQty, txtQcName, txtQcTime;
        public ImageView imgDefect;
        /**
         * Captured once from the layout so every bind can restore the original name color before
         * applying a level color.
         */
        public ColorStateList defaultNameColors;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            txtDefectName = (TextView) itemView.findViewById(R.id.txt_defect_name);
            defaultNameColors = txtDefectName.getTextColors();
            txtDefectQty = (TextView) itemView.findViewById(R.id.txt_defect_qty);
            imgDefect = (ImageView) itemView.findViewById(R.id.img_defect);
            txtQcName = (TextView) itemView.findViewById(R.id.txt_name);
            txtQcTime = (TextView) itemView.findViewById(R.id.txt_time);

            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
            imgDefect.setOnClickListener(this);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public void onClick(View view) {
            // The selection is only recorded here; no redraw is requested, so the views change
            // only on the next bind.
            if(mSelPosition != position){
                mSelPosition = position;
            }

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

    @Override
    public BundleDefectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_quick_scan_defect, parent, false);
        BundleDefectListAdapter.ViewHolder viewHolder = new BundleDefectListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BundleDefectListAdapter.ViewHolder holder, int position) {
        // Stored so the click handlers report the row this holder currently shows, since holders
        // are reused for other rows.
        holder.position = position;

        // Each value is converted with toString, so all four keys must be non-null in the row map;
        // the integer quantity prints as plain digits, e.g. 3 as "3".
        holder.txtDefectName.setText(list.get(position).get("defect_name").toString());
        holder.txtDefectQty.setText(list.get(position).get("defect_qty").toString());
        holder.txtQcTime.setText(list.get(position).get("qc_time").toString());
        holder.txtQcName.setText(list.get(position).get("qc_name").toString());

        // The tag lets code that receives the image view find its row position.
        holder.imgDefect.setTag(position);
        // The placeholder is set on every bind so a recycled holder does not keep another row's
        // picture.
        holder.imgDefect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.take_photo_w));
        if (list.get(position).get("icon") != null) {
            // If decoding throws, the exception is dropped and the placeholder stays.
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream((byte[]) list.get(position).get("icon"));
                Drawable rd = Drawable.createFromStream(bais, "Sketch");
                holder.imgDefect.setImageDrawable(rd);
            }catch (Exception e){
            }
        }

        // Colors are reset before the level check because holders are reused; levels other than 1,
        // 2 or 3 keep these defaults.
        holder.txtDefectQty.setTextColor(mContext.getResources().getColor(R.color.white));
        holder.txtDefectName.setTextColor(holder.defaultNameColors);
        // level_id is stored as an int, so its toString gives e.g. "2", which selects magenta.
        if ("1".equals(list.get(position).get("level_id").toString())) {
            holder.txtDefectQty.setTextColor(Color.BLACK);
            holder.txtDefectName.setTextColor(Color.BLACK);
        } else if ("2".equals(list.get(position).get("level_id").toString())) {
            holder.txtDefectQty.setTextColor(Color.MAGENTA);
            holder.txtDefectName.setTextColor(Color.MAGENTA);
        } else if ("3".equals(list.get(position).get("level_id").toString())) {
            holder.txtDefectQty.setTextColor(Color.RED);
            holder.txtDefectName.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void loadData(SerialObject serialObject) {
        list = new ArrayList<>();
        // Any result other than "ok" leaves the list empty; a null from getArg would make toString
        // throw.
        String callBack = serialObject.getArg("@call_back").toString();
        if ("ok".equals(callBack)) {
            int recordCount = serialObject.getRecordCount();
            for (int i = 0; i < recordCount; i++) {
                Map<String, Object> map = new HashMap<>();
                // The casts unbox Integer values, so a null in defect_counter, defect_qty or
                // level_id throws here; icon may be null and is then skipped at bind.
                map.put("defect_counter", ((Integer) serialObject.getFieldValue(i, "defect_counter")).intValue());
                map.put("defect_name", (String) serialObject.getFieldValue(i, "defect_name"));
                map.put("defect_qty", ((Integer) serialObject.getFieldValue(i, "defect_qty")).intValue());
                map.put("procedure_name", (String) serialObject.getFieldValue(i, "procedure_name"));
                map.put("icon", (byte[]) serialObject.getFieldValue(i, "icon"));
                map.put("level_id", ((Integer) serialObject.getFieldValue(i, "level_id")).intValue());
                map.put("qc_name", (String)serialObject.getFieldValue(i, "qc_name"));
                map.put("qc_time", (String)serialObject.getFieldValue(i, "qc_time"));
                list.add(map);
            }
            // Selects the last row; with zero records this gives -1, the same as no selection.
            mSelPosition = list.size() - 1;
        }
        // Runs in both branches, so the view also clears when the call back is not ok.
        notifyDataSetChanged();
    }
}
