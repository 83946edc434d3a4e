/*
 * Shows a list of rows, each a map from field name to value, in a RecyclerView. It works in one of
 * two modes: with only a layout and a bind callback, or, once a column spec is set, by adding one
 * cell per column to each row's LinearLayout. A column spec is a comma-separated list of width
 * tokens, optionally followed by alignment and font flags. The loadData overloads replace the rows
 * and stamp each with "_id", and the JsonHelper overload can also read the spec and build header
 * views. Filtering reads listB, a full snapshot taken on the first run after a load, and writes
 * the matches into list. mLock guards list, listB and columnFilter against the filter's worker
 * thread.
 */
package com.zb.garment.qrcode.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    /**
     * Called at the end of every onBindViewHolder, after the built-in column binding, so its
     * styling wins over the defaults.
     */
    public interface MyBindViewHolder{
        void onBindViewHolder(BaseViewHolder holder, int i);
    }
    /**
     * Receives each newly inflated row after its column cells have been added.
     */
    public interface  MyCreateViewHolder{
        void onCreateViewHolder(View view);
    }
    private MyFilter myFilter;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * -1 means no highlighted row; each loadData sets it to size-1, which is the last row, or -1
     * when empty.
     */
    private int mSelPosition = -1;
    /**
     * The rows being displayed; after a filter run this is the result list, not the full set.
     */
    private List<Map<String, Object>> list;
    /**
     * Null until the first filter run after a load; getListB, getListCount and getFilterList fall
     * back to list while it is null.
     */
    private List<Map<String, Object>> listB;
    private final Object mLock = new Object();

    private int itemViewID;
    /**
     * Non-null switches both onCreateViewHolder and onBindViewHolder into column mode.
     */
    private String fieldWidth;
    private String[] fieldNames;
    private String[] colWidths;
    /**
     * Only setFieldWidth2 sets this true, and nothing in the class resets it; in grid mode every
     * cell takes the full row width, stacked one under another.
     */
    private Boolean mIsGrid=false;
    private int fontSize = 14;
    private List<Integer> colFontSize;
    private int minHeight;
    /**
     * Kept across initColumnHeader calls so later calls restyle the existing header views instead
     * of adding them again.
     */
    public List<TextView> headers = new ArrayList<>();
    private int focusBackColor=0xFFFFFF00;
    private boolean showFocus=true;
    /**
     * Background for image cells and header cells, taken from the header colour passed to loadData
     * or initColumnHeader.
     */
    private int bgColor=0xFFFFFFFF;


    public void setFocusBackColor(int value){
        focusBackColor =value;
    }
    public void setShowFocus(boolean value){
        showFocus =value;
    }
    public BaseAdapter(Context context, int viewID, BaseActivity.OnRecyclerViewListener onRecyclerViewListener, MyBindViewHolder holder) {
        mContext = context;
        itemViewID = viewID;
        mInflater = LayoutInflater.from(mContext);
        filterField = new ArrayList<>();
        colFontSize = new ArrayList<>();
        columnFilter = new HashMap<>();
        list = new ArrayList<>();
        this.onRecyclerViewListener = onRecyclerViewListener;
        myBindViewHolder = holder;
    }
    /**
     * Each call rebuilds colFontSize and adds each field to filterField once. A fontSize of 0
     * falls back to 14.
     */
    public void setFieldWidth(String value, String value2,int height,int fontSize){
        fieldWidth =value;
        // Example: value "80 L,20% R F16" with value2 "code,name" gives column code 80px wide and
        // left-aligned, and column name with weight 20, right-aligned and size 16.
        fieldNames=value2.split(",");
        colWidths = value.split(",");
        minHeight= height;
        this.fontSize=fontSize;
        if(this.fontSize ==0)this.fontSize=14;
        colFontSize.clear();
        for(int i = 0; i< fieldNames.length;i++){
            colFontSize.add(this.fontSize);
            // "F<size>" tokens of the column spec, read the same way as in onCreateViewHolder.
            String[] widths= i<colWidths.length?colWidths[i].split(" "):new String[0];
            for (int j=1;j<widths.length;j++)
                if(!widths[j].contains("FB")&&!widths[j].contains("FS")&&widths[j].contains("F"))colFontSize.set(i,Integer.valueOf(widths[j].substring(widths[j].indexOf("F")+1)));
            // The contains check stops repeated calls from listing a field twice in the text
            // search.
            if(!filterField.contains(fieldNames[i]))addFilterField(fieldNames[i]);
        }
    }
    public void setFieldWidth(String value, String value2,int height){
        setFieldWidth(value,  value2, height,14);
    }
    public void setFieldWidth2(String value, String value2,int height){
        setFieldWidth(value,  value2, height);
        // Set after setFieldWidth because that call never touches mIsGrid.
        mIsGrid=true;
    }
    private MyBindViewHolder myBindViewHolder;
    public void setMyBindViewHolder(MyBindViewHolder myBindViewHolderCallback){
        myBindViewHolder=myBindViewHolderCallback;
    }
    private MyCreateViewHolder myCreateViewHolder;
    public void setMyCreateViewHolder(MyCreateViewHolder callback){
        myCreateViewHolder=callback;
    }
    private Map<String,Object> columnFilter;
    /**
     * A null value removes that column's condition. The filter is rerun with empty text, so only
     * the column conditions apply after this call.
     */
    public void setColumnFilter(String fieldName,Object value){
        synchronized (mLock) {
            columnFilter.remove(fieldName);
            if(value !=null) {
                columnFilter.put(fieldName, value);
            }
        }
        getFilter().filter("");
    }
    public void addFilterField(String fieldName){
        filterField.add(fieldName);
    }
    /**
     * Empties the whole search-field list, whatever name is passed.
     */
    public void clearFilterField(String fieldName){
        filterField.clear();
    }
    /**
     * Does not notify the view, so the caller must refresh it after clearing.
     */
    public void clear(){
        synchronized (mLock) {
            list.clear();
            columnFilter.clear();
            listB = null;
        }
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In column mode the inflated root is cast to LinearLayout, so the item layout must have
        // one as its root.
        View view = mInflater.inflate(itemViewID, parent, false);
        Map<String,View> mapView =new HashMap<>();
        if(fieldWidth !=null){
            view.setMinimumHeight(minHeight);
            LinearLayout v=(LinearLayout) view;
            // Columns are bounded by both the width list and the field list, so any extra entries
            // in either one are ignored.
            for (int i=0;i<colWidths.length;i++){
                if(i>=fieldNames.length)break;
                String[] widths= colWidths[i].split(" ");
                if("sketch_id".equals(fieldNames[i])){
                    MyImageView imageView=new MyImageView(parent.getContext());
                    // In grid mode, a "%" width gives a wrap-content height and a number n gives a
                    // height of 2n. Otherwise "25%" becomes weight 25 with zero width, and "80"
                    // becomes a fixed 80px width.
                    v.addView(imageView,mIsGrid?(widths[0].contains("%")?new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT, 0f):new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  Integer.valueOf(widths[0])*2, 0f)):(widths[0].contains("%")?new LinearLayout.LayoutParams(0,  LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(widths[0].substring(0,widths[0].length()-1))):new LinearLayout.LayoutParams(  Integer.valueOf(widths[0]),  LinearLayout.LayoutParams.MATCH_PARENT,0f)));
                    ((LinearLayout.LayoutParams)imageView.getLayoutParams()).setMargins(1,0,0,1);
                    imageView.setBackgroundColor(bgColor);
                    imageView.setMaxHeight(minHeight);
                    mapView.put(fieldNames[i],imageView);
                }else {
                    TextView textView = new TextView(parent.getContext());
                    int gravity=Gravity.CENTER;
                    // column spec: width followed by alignment (L/R/T/B) and font flags (FB, FS, F<size>)
                    for (int j=1;j<widths.length;j++) {
                        // L and R replace only the horizontal bits, and T and B replace only the
                        // vertical bits. B inside an FB token is not read as bottom.
                        if(widths[j].contains("L"))  gravity=(gravity&Gravity.VERTICAL_GRAVITY_MASK)|Gravity.LEFT;
                        else  if(widths[j].contains("R"))  gravity=(gravity&Gravity.VERTICAL_GRAVITY_MASK)|Gravity.RIGHT;
                        if(widths[j].contains("T"))  gravity=(gravity&Gravity.HORIZONTAL_GRAVITY_MASK)|Gravity.TOP;
                        if(widths[j].contains("B")&&!widths[j].contains("FB"))  gravity=(gravity&Gravity.HORIZONTAL_GRAVITY_MASK)|Gravity.BOTTOM;
                        // LEFT, RIGHT, TOP and BOTTOM already contain their axis's center bit, so
                        // OR-ing CENTER keeps a chosen side and centers any axis left unset.
                        gravity|=Gravity.CENTER;
                        if(widths[j].contains("FB"))textView.getPaint().setFakeBoldText(true);
                        else if(widths[j].contains("FS"))textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        else if(widths[j].contains("F")){
                                // The size from the spec is stored per column, and
                                // onBindViewHolder applies it with setTextSize.
                                colFontSize.set(i,Integer.valueOf(widths[j].substring(widths[j].indexOf("F")+1)));
                        }
                    }
                    textView.setGravity(gravity);
                    v.addView(textView,mIsGrid?(widths[0].contains("%")?new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT, 0f):new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  Integer.valueOf(widths[0])*2, 0f)):(widths[0].contains("%")?new LinearLayout.LayoutParams(0,  LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(widths[0].substring(0,widths[0].length()-1))):new LinearLayout.LayoutParams(  Integer.valueOf(widths[0]),  LinearLayout.LayoutParams.MATCH_PARENT,0f)));
                    ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(1,0,0,1);
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setTextColor(0xFF000000);
                    textView.setMinimumHeight(minHeight);
                    mapView.put(fieldNames[i],textView);
                }
            }
            if(myCreateViewHolder !=null)myCreateViewHolder.onCreateViewHolder(view);
            // The holder gets a map from field name to cell view so that onBindViewHolder can look
            // up each cell by its field.
            return new BaseViewHolder(view,this,mapView,fieldNames);
        }
        if(myCreateViewHolder !=null)myCreateViewHolder.onCreateViewHolder(view);
        // Without a column spec the holder has no cell map, so all binding is left to the
        // callbacks.
        return new BaseViewHolder(view,this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
       // Uses the holder's current adapter position rather than i, and stores it on the holder for
       // later use.
       int position =holder.getAdapterPosition();
        holder.position=position;
        if(fieldWidth !=null){
            for (int j=0;j<holder.getFieldList().size();j++) {
               if(j>=fieldNames.length)break;
                // A null sketch cell is skipped entirely; a null text cell is bound with empty text.
                if(list.get(position).get(fieldNames[j])!=null || !"sketch_id".equals(fieldNames[j]))
                if("sketch_id".equals(fieldNames[j])){
                    MyImageView imageView=(MyImageView) holder.getImageView(fieldNames[j]);
                    imageView.setSketch(((MyApplication)mContext.getApplicationContext()).getmDBName(), list.get(position).get(fieldNames[j]).toString());
                    continue;
                }else {
                    // Background precedence: a per-field "<field>@back_color", then a row-wide
                    // "@back_color", then the selection highlight. A colour string that fails to
                    // parse is ignored. When showFocus is off and no colour is given, the cell
                    // keeps its previous background.
                    if(list.get(position).get(fieldNames[j]+"@back_color") !=null){
                        try {
                            holder.getTextView(fieldNames[j]).setBackgroundColor(Color.parseColor(list.get(position).get(fieldNames[j]+"@back_color").toString()));
                        } catch (Exception e){
                        }
                    }else  if(list.get(position).get("@back_color") !=null){
                        try {
                            holder.getTextView(fieldNames[j]).setBackgroundColor(Color.parseColor(list.get(position).get("@back_color").toString()));
                        } catch (Exception e){
                        }
                    } else if(showFocus) {
                        if (mSelPosition == position) holder.getTextView(fieldNames[j]).setBackgroundColor(focusBackColor);
                        else holder.getTextView(fieldNames[j]).setBackgroundColor(Color.WHITE);
                    }
                    // Text colour uses the same per-field then row-wide precedence, and defaults
                    // to black.
                    if(list.get(position).get(fieldNames[j]+"@font_color") !=null){
                        try {
                            holder.getTextView(fieldNames[j]).setTextColor(Color.parseColor(list.get(position).get(fieldNames[j]+"@font_color").toString()));
                        } catch (Exception e){
                        }
                    }else  if(list.get(position).get("@font_color") !=null){
                        try {
                            holder.getTextView(fieldNames[j]).setTextColor(Color.parseColor(list.get(position).get("@font_color").toString()));
                        } catch (Exception e){
                        }
                    }else {
                        holder.getTextView(fieldNames[j]).setTextColor(0xFF000000);
                    }
                    // Example: the row {"qty":5,"qty@font_size":"18"} shows qty at 18sp. Without
                    // that key, the column size from the spec is used.
                    if(list.get(position).get(fieldNames[j]+"@font_size") !=null){
                        holder.getTextView(fieldNames[j]).setTextSize(Float.valueOf(list.get(position).get(fieldNames[j]+"@font_size").toString()));
                    }else  {
                        holder.getTextView(fieldNames[j]).setTextSize(colFontSize.get(j));
                    }
                    // A null value is shown as empty text.
                    holder.getTextView(fieldNames[j]).setText(list.get(position).get(fieldNames[j])==null?"":list.get(position).get(fieldNames[j]).toString());
                }
            }
        }
        if(myBindViewHolder !=null) myBindViewHolder.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Returns the live displayed list, which may be filtered, not a copy.
     */
    public List<Map<String, Object>> getList(){
        return  list;
    }
    public List<Map<String, Object>> getListB(){
        return  listB==null?list:listB;
    }
    public int getSelPosition() {
        return mSelPosition;
    }

    /**
     * Redraws every row so the old and new highlights both update.
     */
    public void setSelPosition(int value) {
        mSelPosition = value;
        notifyDataSetChanged();
    }
    public void loadData(SerialObject obj){
        synchronized (mLock) {
            list.clear();
            listB = null;
            // Each record map is given "_id" equal to its load index. Example: three records get
            // 0, 1 and 2, and the selection becomes 2.
            for (int j=0;j<obj.getRecordCount();j++) {
                list.add( (Map) obj.getRecordSet().get(j));
                list.get(j).put("_id",j);
            }
        }
        notifyDataSetChanged();
        // Set after notifyDataSetChanged, so the new selection is only drawn at the next bind.
        mSelPosition=list.size()-1;
    }
    public void loadData(JsonHelper jsonHelper){
        synchronized (mLock) {
            list.clear();
            // Dropping the filter and its snapshot makes the next filter run start from these rows.
            myFilter=null;
            listB = null;
            for (int j=0;j<jsonHelper.getRecordCount();j++) {
                list.add( jsonHelper.getRecord(j));
                list.get(j).put("_id",j);
            }
        }
        notifyDataSetChanged();
        mSelPosition=list.size()-1;
    }
    public void loadData(List<Map<String, Object>> recordSet) {
        synchronized (mLock) {
            list.clear();
            // Clearing listB makes the next filter run snapshot these rows. A run still in flight
            // is then dropped in publishResults, because its snapshot no longer matches.
            listB = null;
            for (int j=0;j<recordSet.size();j++) {
                list.add( recordSet.get(j));
                list.get(j).put("_id",j);
            }
        }
        notifyDataSetChanged();
        mSelPosition=list.size()-1;
    }
    public void loadData(JsonHelper jsonData,int columnHeader) {
        // Uses -1, which as an ARGB int is opaque white, for header text, and the app's header
        // colour resource for the header background.
        loadData( jsonData,columnHeader,-1,mContext.getResources().getColor(R.color.head_main_color));
    }
    /**
     * An empty string means the metadata key is absent. The defaults are header height 60, font
     * size 14 and minimum cell height 30. The header is built only for a nonzero view ID, and
     * before setFieldWidth, which rebuilds column state on every call.
     */
    public void loadData(JsonHelper jsonData,int columnHeader,int fontColor,int backColor) {
        bgColor=backColor;
        int col_height="".equals(jsonData.getString("@col_height"))?60:jsonData.getInt("@col_height");
        int font_size=14;
        if(!"".equals(jsonData.getString("@font_size"))){
            font_size=jsonData.getInt("@font_size");
            fontSize=font_size;
        }
        int min_height="".equals(jsonData.getString("@min_height"))?30:jsonData.getInt("@min_height");
        if(columnHeader!=0){
            initColumnHeader(columnHeader,jsonData.getString("@col_caption"),jsonData.getString("@col_width"),col_height,fontColor,backColor);
        }
        setFieldWidth(jsonData.getString("@col_width"),jsonData.getString("@col_field"),min_height,font_size);
        // Rows are loaded after the column state, and this overload also resets the filter.
        loadData(jsonData);
    }
    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    class MyFilter extends Filter {
        /**
         * Volatile because it is written on the worker thread and compared on the UI thread.
         */
        private volatile List<Map<String, Object>> mSnapshot;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            final List<Map<String, Object>> snapshot;
            final Map<String, Object> filters;
            synchronized (mLock) {
                // Snapshot once per load, so every later run filters the full set instead of the
                // previous result.
                if (listB == null) {
                    listB = new ArrayList<Map<String, Object>>(list);
                }
                snapshot = listB;
                // The column conditions are copied under the lock so that changes made during a
                // run do not affect it.
                filters = new HashMap<String, Object>(columnFilter);
            }
            mSnapshot = snapshot;
            // With no text and no column conditions, the result is a copy of the full set.
            if (constraint == null || constraint.length() == 0) {
                if(filters.size()==0) {
                    synchronized (mLock) {
                        ArrayList<Map<String, Object>> values = new ArrayList<Map<String, Object>>(snapshot);
                        result.values = values;
                        result.count = values.size();
                        return result;
                    }
                }
            }
            // Text matching is a case-insensitive substring test.
            final String prefixString = constraint.toString().toLowerCase();
            final ArrayList<Map<String, Object>> newValues = new ArrayList<Map<String, Object>>();
            final List<Map<String, Object>> values = snapshot;
            final int count = values.size();
            boolean isOk=false;
            for (int i = 0; i < count; i++) {
               isOk=true;
                final Map<String, Object> value = values.get(i);
                // Every column condition must equal the string form of the row's value. Example:
                // {color:"Red"} keeps only rows whose color is "Red".
                for (Iterator it = filters.keySet().iterator(); it.hasNext();) {
                    String field = (String) it.next();
                    Object obj=filters.get(field);
                   // The placeholder that getFilterList shows for empty values is turned back into
                   // "" so it matches them.
                   if("<空白>".equals(obj))obj="";
                    if (!value.get( field).toString().equals(obj)) {
                        isOk=false;
                    }
                }
                Log.i("AA", String.valueOf(prefixString));
                if(isOk ) {
                    if (!"".equals(prefixString)) {
                        // The text needs to appear in only one search field; break stops the row
                        // from being added twice.
                        for (int j = 0; j < filterField.size(); j++) {
                            if (value.get(filterField.get(j)).toString().toLowerCase().contains(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    } else {
                        newValues.add(value);
                    }
                }
            }
            result.values = newValues;
            result.count = newValues.size();
            return result;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Results built from a snapshot that a reload has since replaced are not shown.
            if (mSnapshot != listB) return;
            // Only list is replaced; listB still holds the full set for later runs.
            list = (List<Map<String, Object>>) results.values;
            notifyDataSetChanged();
        }
    }

    private List<String> filterField  ;
    public BaseActivity.OnRecyclerViewListener onRecyclerViewListener;

    @Override
    public Filter getFilter() {
        // Created on first use; loadData(JsonHelper) sets it back to null.
        if (myFilter == null) {
            myFilter = new MyFilter();
        }
        return myFilter;
    }

    /**
     * Returns the distinct values of a field over the full set, in first-seen order, with ""
     * replaced by the placeholder. Example: "A", "", "A" gives ["A", placeholder].
     */
    public List getFilterList(String fieldName) {
        List itemList = new ArrayList<>();
        if(listB==null) {
            for (int i = 0; i < list.size(); i++) {
                String val=list.get(i).get(fieldName).toString();
                if("".equals(val))val="<空白>";
                if (itemList.indexOf(val) < 0) {
                    itemList.add( val);
                }
            }
        }else{
            for (int i = 0; i < listB.size(); i++) {
                String val=listB.get(i).get(fieldName).toString();
                if("".equals(val))val="<空白>";
                if (itemList.indexOf(val) < 0) {
                    itemList.add( val);
                }
            }
        }
        return itemList;
    }
    /**
     * The unfiltered row count, whereas getItemCount counts only the displayed rows.
     */
    public int getListCount() {
        if(listB==null)return list.size();
        else return listB.size();
    }
    /**
     * mContext must be an Activity that contains the LinearLayout with this ID. Example: a first
     * call with 3 captions adds 3 views, and a later call with 4 adds only one more.
     */
    public void initColumnHeader(int ID,String captions,String widths,final int minHeight,int textColor,int backColor){
        bgColor=backColor;
        String[] colInfos= widths.split(",");
        String[] cols= captions.split(",");
        LinearLayout LL=((Activity) mContext).findViewById(ID);
        for (int j = headers.size(); j < cols.length; j++) {
            TextView tv = new TextView(mContext);
            tv.setText( cols[j]);
            tv.setGravity(Gravity.CENTER);
            LL.addView(tv);
            headers.add(tv);
        }
        for (int j = 0; j < cols.length; j++) {
            // Width tokens are parsed as in the row cells but without grid mode; an empty width
            // keeps the view's default layout params.
            String[] widths2= colInfos[j].split(" ");
            TextView tv = headers.get(j);
            tv.setText(cols[j]);
            tv.setGravity(Gravity.CENTER);
            if(!"".equals(widths2[0])) {
                tv.setLayoutParams(widths2[0].contains("%") ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(widths2[0].substring(0, widths2[0].length() - 1))) :
                        new LinearLayout.LayoutParams(Integer.valueOf(widths2[0]), LinearLayout.LayoutParams.MATCH_PARENT, 0f));
            }
            tv.setMinimumHeight(minHeight);
            ((LinearLayout.LayoutParams)tv.getLayoutParams()).setMargins(1,0,0,0);
            tv.setBackgroundColor(bgColor);
            tv.setTextColor(textColor);
            // Each header is tagged with its column index.
            tv.setTag(j);
        }
    }
}
