/*
 * Shows rows returned for a request built from the "param" extra so the user can pick from them,
 * and returns the choice to the calling activity as an intent result. onCreate copies the "param"
 * entries into a request, sends it through myApplication.sendSocketObject2, and the response
 * callback sets up everything else: linear or grid layout from @_grid_width, the adapter, column
 * headers, single or multiple selection, and which buttons show. Checked rows are tracked in
 * `selected`, a list of row `_id` values shared by the item click handler, the bind callback, the
 * select-all menu and the confirm button. Search text either filters the adapter locally or, when
 * @_real_time_query is true, resends the request with @_filter_text and reloads the rows. The
 * result is either "selected" with a SerialObject holding @result_set, or "new_text" with the
 * typed text.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogSelectList extends BaseActivity {
    /**
     * Value of the "Select" extra, passed back unchanged under "Select" in each "selected" result.
     */
    String mSelect = "";
    Boolean multSelect = false, allowNew = false;
    BaseAdapter rowAdapter;
    /**
     * Latest response; replaced by every real-time query, and the confirm button reads rows from
     * it by index.
     */
    JsonHelper result;
    TextView btnAdd, btnSel;
    EditText txtSearch;
    RecyclerView lstItem;
    Boolean mIsGrid;
    String[] colunmCaptions;
    String[] fieldNames;
    LinearLayout layHeader;
    List<TextView> headers;
    MyApplication myApplication;
    Drawable drawableSelected, drawableUnSelected;
    ImageView btnSelectAll;

    /**
     * Ids of checked rows, matched with equals through indexOf; each add is guarded by an indexOf
     * check so an id is held once.
     */
    List selected = new ArrayList();

    CharSequence filterText;
    boolean realTimeQuery = false;
    SerialObject out;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list);
        mIsGrid = true;
        myApplication = (MyApplication) super.getApplication();
        mSelect = getIntent().getStringExtra("Select");
        drawableSelected = getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = getResources().getDrawable(R.drawable.uncheck2);
        btnAdd = findViewById(R.id.btn_add);
        btnSel = findViewById(R.id.btn_sel);
        txtSearch = findViewById(R.id.txt_search);
        lstItem = findViewById(R.id.lst_item);
        btnSelectAll = findViewById(R.id.btn_select_all);
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(DialogSelectList.this, view);
                popupMenu.getMenu().add("全选");
                popupMenu.getMenu().add("全不选");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The first item adds every `_id` in the adapter's current list that is
                        // not yet held, and the second removes them; both rely on rowAdapter,
                        // which exists only after the first response.
                        if(popupMenu.getMenu().getItem(0)==menuItem){
                            for(int i=0;i<rowAdapter.getList().size();i++){
                                if(selected.indexOf((((Map) rowAdapter.getList().get(i)).get("_id")))<0){
                                    selected.add(((Map) rowAdapter.getList().get(i)).get("_id"));
                                }
                            }
                            setSelectCount();
                        }else if(popupMenu.getMenu().getItem(1)==menuItem){
                            for(int i=0;i<rowAdapter.getList().size();i++){
                                if(selected.indexOf((((Map) rowAdapter.getList().get(i)).get("_id")))>=0){
                                    // indexOf returns an int, so this is remove-by-position;
                                    // passing the id itself could pick the remove(Object) overload
                                    // instead.
                                    selected.remove(selected.indexOf(((Map) rowAdapter.getList().get(i)).get("_id")));
                                }
                            }
                            setSelectCount();
                        }
                        // Rebinding is needed so each row's checkbox drawable, chosen in the bind
                        // callback, matches the new selection.
                        rowAdapter.notifyDataSetChanged();
                        return false;
                    }
                });
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty search text is ignored and the dialog stays open; otherwise the typed text
                // is returned as a new entry.
                if(!"".equals(txtSearch.getText().toString())){
                    Intent returnData = new Intent();
                    returnData.putExtra("result", "new_text");
                    returnData.putExtra("new_text", txtSearch.getText().toString());
                    setResult(RESULT_OK, returnData);
                    finish();
                }
            }
        });
        btnSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnData = new Intent();
                returnData.putExtra("Select", mSelect);
                // Rows come back in the order their ids were added to `selected`, one record per
                // id.
                SerialObject selectedData = new SerialObject("");
                List rs = new ArrayList<>();
                for (int i = 0; i < selected.size(); i++) {
                    // Each selected entry's text must parse as an integer, or Integer.valueOf
                    // throws NumberFormatException. Rows are looked up in the latest full response,
                    // not the adapter's filtered list, so selections hidden by the current filter
                    // are still returned.
                    rs.add(result.getRecord(Integer.valueOf(selected.get(i).toString())));
                }
                selectedData.addArg("@result_set", rs);
                returnData.putExtra("result", "selected");
                returnData.putExtra("selected", selectedData);
                setResult(RESULT_OK, returnData);
                finish();
            }
        });
        // Overwritten in the response callback from @_grid_width before any layout manager is
        // chosen.
        mIsGrid = getIntent().getFloatExtra("grid_width", 0) > 0;

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterText = charSequence;
                // realTimeQuery becomes true only in the response callback, after rowAdapter has
                // been created, so this branch can use the adapter without a null check.
                if (realTimeQuery) {
                    out.addArg("@_filter_text", charSequence.toString());
                    myApplication.sendSocketObject2(out, DialogSelectList.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper js) {
                            result = js;
                            // The list is cleared first so the new response replaces the old rows
                            // instead of being appended to them.
                            rowAdapter.getList().clear();
                            rowAdapter.loadData(js);
                        }
                    }, true);
                } else if (rowAdapter != null) {
                    rowAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The "param" extra is required; each of its entries becomes an argument of the request.
        SerMap serializableMap = (SerMap) getIntent().getSerializableExtra("param");
        HashMap<String, Object> map = serializableMap.getMap();
        out = new SerialObject("rs");
        for (String key : map.keySet()) {
            out.addArg(key, map.get(key));
        }
        myApplication.sendSocketObject2(out, DialogSelectList.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper js) {
                result = js;
                // A non-empty @_hint replaces the search field's hint; an empty one keeps the
                // layout's hint.
                if (!"".equals(js.getString("@_hint"))) {
                    txtSearch.setHint(js.getString("@_hint"));
                }
                // @_selected is a comma-separated list of integers, e.g. "3,7" preselects Integer
                // 3 and Integer 7; any part that is not an integer throws NumberFormatException.
                if (!"".equals(js.getString("@_selected"))) {
                    String[] selectedids = js.getString("@_selected").split(",");
                    for (int i = 0; i < selectedids.length; i++) {
                        selected.add(Integer.valueOf(selectedids[i]));
                    }
                }
                // A missing or empty @_grid_width leaves this at 0, which selects the one-column
                // linear layout.
                Float grid_width = 0f;
                if (!"".equals(js.getString("@_grid_width"))) {
                    grid_width = Float.valueOf(js.getString("@_grid_width"));
                }
                mIsGrid = grid_width > 0;
                int item_layout;
                if (!mIsGrid) {
                    lstItem.setLayoutManager(new LinearLayoutManager(DialogSelectList.this, LinearLayoutManager.VERTICAL, false));
                    item_layout = R.layout.dialog_select_list_item;
                } else {
                    item_layout = R.layout.dialog_select_list_item2;
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    float density = dm.density;
                    int densityDpi = dm.densityDpi;

                    // screen width in inches divided by the cell width gives the column count
                    int columnCount = Math.max(1, (int) ((float) screenWidth / densityDpi / grid_width));
                    // Example: 1080 px at 480 dpi is 2.25 inches; with grid_width 0.7 that gives
                    // 3.21, cast to 3 columns, and results below 1 are raised to 1.
                    lstItem.setLayoutManager(new GridLayoutManager(DialogSelectList.this, columnCount, RecyclerView.VERTICAL, false));
                }
                // The adapter is created here, so every other use of rowAdapter depends on this
                // response having arrived.
                lstItem.setAdapter(rowAdapter = new BaseAdapter(DialogSelectList.this, item_layout, new OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // In multi-select only a click on btn_select toggles the row; in
                        // single-select any click returns that row at once and closes.
                        if (multSelect) {
                            if (view.getId() == R.id.btn_select) {
                                if (selected.indexOf(((Map) rowAdapter.getList().get(position)).get("_id")) >= 0) {
                                    selected.remove(selected.indexOf(((Map) rowAdapter.getList().get(position)).get("_id")));
                                } else {
                                    selected.add(((Map) rowAdapter.getList().get(position)).get("_id"));
                                }
                                rowAdapter.notifyDataSetChanged();
                                setSelectCount();
                            }
                        } else {
                            Intent returnData = new Intent();
                            // Position -1 means no valid row, so the click is ignored and the
                            // dialog stays open.
                            if (position != -1) {
                                SerialObject selectedData = new SerialObject("");
                                List rs = new ArrayList<>();
                                rs.add((Map) rowAdapter.getList().get(position));
                                selectedData.addArg("@result_set", rs);
                                returnData.putExtra("Select", mSelect);
                                returnData.putExtra("result", "selected");
                                returnData.putExtra("selected", selectedData);
                                setResult(RESULT_OK, returnData);
                                setResult(RESULT_OK, returnData);
                                finish();
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(int position, View view) {
                        return false;
                    }
                }, null));
                rowAdapter.setMyBindViewHolder(new BaseAdapter.MyBindViewHolder() {
                    @Override
                    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
                        // The checkbox shows only in multi-select, and its drawable reflects
                        // whether the row's `_id` is in `selected`.
                        if (multSelect) {
                            baseViewHolder.getTextView(R.id.btn_select).setVisibility(View.VISIBLE);
                        } else {
                            baseViewHolder.getTextView(R.id.btn_select).setVisibility(View.GONE);
                        }
                        if (selected.indexOf(((Map) rowAdapter.getList().get(position)).get("_id")) >= 0) {
                            baseViewHolder.getTextView(R.id.btn_select).setCompoundDrawablesWithIntrinsicBounds(drawableSelected, null, null, null);
                        } else {
                            baseViewHolder.getTextView(R.id.btn_select).setCompoundDrawablesWithIntrinsicBounds(drawableUnSelected, null, null, null);
                        }

                    }
                });
                // initColumn must run after the adapter is created because it passes the column
                // widths to it; the minimum height is tripled before being passed.
                initColumn(result.getString("@col_caption"), result.getString("@col_width"), result.getString("@col_field"), result.getInt("@min_height")*3);
                if (mIsGrid) {
                    // layHeader is assigned inside initColumn, so this must come after that call.
                    layHeader.setVisibility(View.GONE);
                }
                // Clearing first keeps rows from an earlier load from being appended to.
                rowAdapter.getList().clear();
                rowAdapter.loadData(result);
                rowAdapter.notifyDataSetChanged();
                // Boolean.valueOf is true only for "true" in any letter case; any other text,
                // including empty, gives false.
                multSelect = Boolean.valueOf(result.getString("@mult_select").toString());
                allowNew = Boolean.valueOf(result.getString("@allow_new").toString());
                realTimeQuery = Boolean.valueOf(result.getString("@_real_time_query").toString());
                if(multSelect){
                    btnSelectAll.setVisibility(View.VISIBLE);
                    btnSel.setVisibility(View.VISIBLE);
                }else{
                    btnSelectAll.setVisibility(View.GONE);
                    btnSel.setVisibility(View.GONE);
                }
                if (allowNew) {
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setSelectCount() {
    }

    /**
     * Splits the comma-separated captions, widths and fields; each caption needs a width entry at
     * the same index, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private void initColumn(String capText, String colWidth, String fieldName, int min_height) {
        String[] colWidthArray = colWidth.split(",");
        fieldNames = fieldName.split(",");
        colunmCaptions = capText.split(",");

        headers = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams;
        layHeader = (LinearLayout) findViewById(R.id.lay_column_header);
        TextView textView;
        for (int i = 0; i < colunmCaptions.length; i++) {
            // Only the first space-separated token of each width entry sizes the header.
            String[] wd = colWidthArray[i].split(" ");
            textView = new TextView(this);
            textView.setText(colunmCaptions[i]);
            textView.setGravity(Gravity.CENTER);
            // "NN%" is a weight, a plain number is a fixed width
            if (wd[0].contains("%")) {
                String numText = wd[0];
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(numText.substring(0, numText.length() - 1)));
            } else {
                layoutParams = new LinearLayout.LayoutParams(Integer.valueOf(wd[0]), ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            layHeader.addView(textView, layoutParams);
            ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(1, 0, 0, 0);
            textView.setBackgroundColor(getResources().getColor(R.color.head_main_color));
            textView.setTextColor(Color.WHITE);
            // The tag holds the column index, which headerClick reads to pick the caption and
            // field name.
            textView.setTag(i);
            textView.setOnClickListener(headerClick);
            headers.add(textView);
        }
        // The same raw width and field strings go to the adapter, with a different setter for grid
        // rows.
        if (mIsGrid) {
            rowAdapter.setFieldWidth2(colWidth, fieldName, min_height);
        } else {
            rowAdapter.setFieldWidth(colWidth, fieldName, min_height);
        }
    }

    /**
     * Offers the column caption first and then the values getFilterList returns for that field;
     * picking one filters the rows by it.
     */
    View.OnClickListener headerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int colID = (int) v.getTag();
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.getMenu().add(colunmCaptions[colID]);
            List listColumn = rowAdapter.getFilterList(fieldNames[colID]);
            for (int i = 0; i < listColumn.size(); i++) {
                popupMenu.getMenu().add(listColumn.get(i).toString());
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Picking the caption clears the column filter; the header then shows the
                    // caption again, since it takes the title of the chosen item.
                    if (menuItem == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(fieldNames[colID], null);
                    } else {
                        rowAdapter.setColumnFilter(fieldNames[colID], menuItem.getTitle());
                    }
                    headers.get(colID).setText(menuItem.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };
}
