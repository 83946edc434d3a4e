/*
 * Generic RecyclerView holder that walks the item's view tree once when it is built. It wires
 * every view's click and long-click to itself and indexes the views two ways: by resource id in
 * viewList, and, for views with no id but with a tag, by the tag text in fieldList. The getters
 * then read views from those maps. Clicks are forwarded with the public position field to the
 * adapter's listener, so whoever binds the holder must keep that field current.
 */
package com.zb.garment.qrcode.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
    public int position;//当前ViewHolder的位置
    private String[] fieldNames;
    private List<View> listFields; //字段列表
    private Map<String, View> fieldList; //所有Tag属性为字段的视图列表
    private Map<Integer, View> viewList; //所有组件列表
    private BaseAdapter adapter;

    // 通过递归 找到ViewGroup中的所有子视图并进行相关操作
    private void getAllChildViews(View view) {
        // A plain View used as the item root gets no listeners and no map entries; only a
        // ViewGroup root and its descendants are walked.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setOnClickListener(this);
            viewGroup.setOnLongClickListener(this);
            viewList.put(viewGroup.getId(), viewGroup);
            // -1 is View.NO_ID, so only views without an id but with a tag become named fields,
            // keyed by tag.toString().
            if(viewGroup.getId() == -1 && viewGroup.getTag() != null) fieldList.put(viewGroup.getTag().toString(), viewGroup);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                childView.setOnClickListener(this);
                childView.setOnLongClickListener(this);
                // Views without an id are all stored under key -1, so each one replaces the one
                // before; id lookups are meaningful only for views that have an id.
                viewList.put(childView.getId(), childView);
                if(childView.getId() == -1 && childView.getTag() != null) fieldList.put(childView.getTag().toString(), childView);
                // A child ViewGroup is registered here and again as the root of the recursive
                // call; the second put writes the same key and value.
                getAllChildViews(childView);
            }
        }
    }

    public BaseViewHolder(@NonNull View itemView, BaseAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.viewList = new HashMap<>();
        this.fieldList = new HashMap<>();
        getAllChildViews(itemView);
    }

    public BaseViewHolder(@NonNull View itemView, BaseAdapter adapter, List<View> listFields) {
        super(itemView);
        this.adapter = adapter;
        this.viewList = new HashMap<>();
        this.fieldList = new HashMap<>();
        this.listFields = listFields;
        getAllChildViews(itemView);
    }

    public BaseViewHolder(@NonNull View itemView, BaseAdapter adapter, Map<String, View> fieldList, String[] fieldNames) {
        super(itemView);
        this.adapter = adapter;
        this.viewList = new HashMap<>();
        // The caller's map is used directly, so tagged views found during the walk are added into
        // it and the map is shared with the caller.
        this.fieldList = fieldList;
        this.fieldNames = fieldNames;
        getAllChildViews(itemView);
    }

    public Map<String, View> getFieldList() {
        return fieldList;
    }

    public void addView(View view, String fieldName) {
        // The tag is set as well, so the view carries its field name like views indexed during the
        // walk; an existing entry with the same name is replaced.
        view.setTag(fieldName);
        fieldList.put(fieldName, view);
    }

    public void onClick(View v) {
        if (adapter.onRecyclerViewListener != null) {
            adapter.onRecyclerViewListener.onItemClick(position, v);
        }
        // Selection is set after the listener call, so the listener runs before the adapter's
        // selection changes.
        adapter.setSelPosition(position);
    }

    public boolean onLongClick(View v) {
        if (adapter.onRecyclerViewListener != null) {
            // The listener's result tells Android whether the long press was consumed; with no
            // listener it is not.
            return adapter.onRecyclerViewListener.onItemLongClick(position, v);
        }
        return false;
    }

    public View getView(int viewID) {
        return viewList.get(viewID);
    }

    public View getView(String fieldName) {
        return fieldList.get(fieldName);
    }

    public ImageView getImageView(int viewID) {
        return (ImageView) viewList.get(viewID);
    }

    public ImageView getImageView(String fieldName) {
        return (ImageView) fieldList.get(fieldName);
    }

    public TextView getTextView(int viewID){
        return (TextView) viewList.get(viewID);
    }

    public TextView getTextView(String fieldName) {
        return (TextView) fieldList.get(fieldName);
    }

    public View getFieldView(int index) {
        // Works only for holders built with fieldNames: the index picks a name from that array,
        // then the view from fieldList, giving null when no tagged view has that name.
        return fieldList.get(fieldNames[index]);
    }

}
