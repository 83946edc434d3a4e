/*
 * Shows a warehouse's storage locations as a grid of rows, each split into layers and columns, and
 * sends each scanned barcode to the matching detail screen. initGrid asks the server (procedure
 * sp_wh_lc;1) for the current warehouse, area, optional filter and cells. Its reply fills the area
 * tabs, the column header and a fresh RowAdapter, which looks up each cell by a "row,column,layer"
 * key. Choosing a warehouse, an area, a filter field or a filter value ends in initGrid, and so
 * does returning from any screen opened with request code 1. mWhId, mAreaID, mFilterFieldName and
 * mFilterValue are therefore the shared state that decides what the next reload shows. Scanning an
 * employee card signs that employee in and saves them in the "setting" preferences.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.SS.TicketPairActivity;
import com.zb.garment.qrcode.utils.SerMap;
import com.zb.garment.qrcode.utils.WdCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends BaseSCanActivity and overrides its scanBarcode hook to handle a scanned code.
 */
public class WHActivity extends BaseSCanActivity {
    private MyApplication myApplication;
    private TextView btnBack;
    private TextView btnMenu;
    private TextView txtNotice;
    private TextView txtFilterCaption;
    private TextView txtFilterText;
    private LinearLayout gridHeader;

    /**
     * Adapter for the area tabs. It is recreated on each reload that returns more than one area,
     * and the tab click handler uses it to repaint the highlight.
     */
    private Areadapter areadapter;
    private RecyclerView grdMain;
    private RecyclerView grdArea;
    private TextView txtTopLeft;
    private String mFilterFieldName = "";
    private String mFilterValue = "";
    /**
     * Current warehouse and area. Each initGrid reply overwrites both, and the area falls back to
     * 1 whenever a new warehouse is picked.
     */
    private int mWhId;
    private int mAreaID = 1;
    private TextView txtWhName;
    /**
     * Shared by the warehouse menu and the filter-field menu; each one replaces it before showing.
     */
    private PopupMenu popupMenu;
    private RowAdapter rowAdapter;
    private List<Integer> keyPart;
    private List<Integer> keyCut;
    private List<Integer> keyColor;
    private List<Integer> keySize;
    /**
     * Rows of the filter-field menu. The menu item id is the row position, so it indexes this list
     * directly.
     */
    private List<Map<String, Object>> filterList;
    /**
     * Last scanned code, kept so the response callback can pass it to the screen it opens.
     */
    String mBarcode = "";
    /**
     * Barcode passed in by the launching intent; it is scanned once, after the first grid load.
     */
    String mInBarcode = "";
    /**
     * Column of the selected filter record whose value is shown as the filter text.
     */
    private String mFilterDisplay;
    /**
     * Shared by every header column: 50 px wide, MATCH_PARENT high (-1) and weight 1, so the
     * columns split the header width evenly.
     */
    private LinearLayout.LayoutParams layoutParams;
    private static final String SETTINGFILE = "setting";
    /**
     * Cell data from the last reload, keyed by the server's k field, which onBindViewHolder
     * rebuilds as row,column,layer.
     */
    private Map<String, Map<String, Object>> list;
    /**
     * Pool of header TextViews that setGridHeader reuses across reloads.
     */
    private List<TextView> listCol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept to reach the logged-in user, the saved warehouse id and the socket sender.
        myApplication = (MyApplication) getApplication();
        setContentView(R.layout.wh_activity);
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        txtFilterCaption = (TextView) findViewById(R.id.txt_filter_caption);
        txtFilterText = (TextView) findViewById(R.id.txt_filter_text);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnMenu = (TextView) findViewById(R.id.btn_menu);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        gridHeader = (LinearLayout) findViewById(R.id.lay_grid_header);
        grdArea = (RecyclerView) findViewById(R.id.grd_area);
        grdMain = (RecyclerView) findViewById(R.id.grd_main);
        txtWhName = (TextView) findViewById(R.id.txt_wh);
        txtTopLeft = (TextView) findViewById(R.id.txt_top_left);

        // The filter text starts as the user name until a filter value replaces it.
        txtFilterText.setText(myApplication.getUserName());
        txtFilterCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterField(v);
            }
        });

        txtFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterSelect();
            }
        });

        txtWhName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server for the warehouse list. Each row becomes a menu item whose group
                // id carries wh_id, and that is what the click handler reads back.
                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name", "sp_wh_lc;2");
                myApplication.sendSocketObject2(serialObject, WHActivity.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        popupMenu = new PopupMenu(WHActivity.this, txtWhName);
                        for (int i = 0; i < jsonHelper.getRecordCount(); i++) {
                            popupMenu.getMenu()
                                    .add(jsonHelper.getIntegerField(i, "wh_id"), i, i, jsonHelper.getStringFieldValue(i, "wh_name"));
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Picking a warehouse resets the area to 1 and stores the id in
                                // the application, so the next onCreate starts from it.
                                mWhId = item.getGroupId();
                                mAreaID = 1;
                                txtWhName.setText(item.getTitle());
                                myApplication.setWhID(mWhId);
                                initGrid();
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                });
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are matched by position: 0 logs out, 1 opens the buffer entry screen for
                // the current warehouse, 2 opens the outbound list.
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                popupMenu.getMenu().add("注销" + myApplication.getUserName());
                popupMenu.getMenu().add("包装入库");
                popupMenu.getMenu().add("出库扫描");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if(item == popupMenu.getMenu().getItem(0)){
                            logout();
                        } else if (item == popupMenu.getMenu().getItem(1)) {
                            Intent intent = new Intent(WHActivity.this, WhLCBuffer.class);
                            intent.putExtra("wh_id",mWhId );
                            // With CLEAR_TOP, if the target screen is already in the task, the
                            // activities above it are closed instead of stacking a new copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else if (item == popupMenu.getMenu().getItem(2)) {
                            Intent intent = new Intent(WHActivity.this, WhPackOutList.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else if (item == popupMenu.getMenu().getItem(3)) {
                            Intent intent = new Intent(WHActivity.this, WFActivity.class);
                            intent.putExtra("direction", "C");
                            intent.putExtra("caption", "裁片上车间");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the notice dismisses it.
                txtNotice.setVisibility(View.GONE);
            }
        });
        // This is null when the screen is launched without a barcode; the check in initGrid
        // handles both null and empty.
        mInBarcode = getIntent().getStringExtra("barcode");
        listCol = new ArrayList<>();
        layoutParams = new LinearLayout.LayoutParams(50, -1, 1);
        layoutParams.setMargins(2, 0, 0, 0);
        // Starts from the warehouse remembered by the application, but the first server reply may
        // replace it.
        mWhId = myApplication.getWhID();
        // The first load waits one second on a one-shot timer; cancel ends the timer's thread
        // after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                initGrid();
                timer.cancel();
            }
        },1000);
        // Restores the saved user before the name is shown below. getUserInfo leaves the
        // application values alone for scan or wf logins.
        getUserInfo();
        if (!"".equals(myApplication.getUserName())) {
            notice(myApplication.getUserName(), 0);
            txtFilterText.setText(myApplication.getUserName());
        }
    }
    /**
     * Reuses pooled TextViews instead of rebuilding the header. It hides them all, creates new
     * ones only for columns beyond the pool, then shows the first arr.length with fresh text. For
     * example, a pool of 5 and an arr of 3 leaves columns 4 and 5 hidden, and a later arr of 7
     * adds two views.
     */
    private void setGridHeader(String[] arr) {
        for (int i = 0; i < listCol.size(); i++) {
            listCol.get(i).setVisibility(View.GONE);
        }
        for (int i = listCol.size(); i < arr.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(arr[i]);
            textView.setBackgroundColor(this.getResources().getColor(R.color.viewfinder_corner));
            textView.setMaxWidth(60);
            textView.setGravity(Gravity.CENTER);
            gridHeader.addView(textView, layoutParams);
            listCol.add(textView);
        }
        for (int i = 0; i < arr.length; i++) {
            listCol.get(i).setVisibility(View.VISIBLE);
            listCol.get(i).setText(arr[i]);
        }
    }
    /**
     * Loads the filter fields available for this warehouse and user (sp_wh_lc;6). Each menu item
     * uses sort_id as its group, its row index as item id and order, and the caption as its title.
     */
    private void showFilterField(View v) {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_wh_lc;6");
        serialObject.addArg("@wh_id", mWhId);
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                popupMenu = new PopupMenu(WHActivity.this, txtFilterCaption);
                filterList = jsonHelper.getRecordset(0);
                for (int i = 0; i < jsonHelper.getRecordCount(); i++) {
                    popupMenu.getMenu()
                            .add(jsonHelper.getIntegerField(i, "sort_id"), i, i, jsonHelper.getStringFieldValue(i, "caption"));
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Choosing a field clears the old value and text, opens the value picker
                        // and reloads with the field alone, since the empty value is left out of
                        // the request.
                        mFilterFieldName = filterList.get(item.getItemId()).get("field_name").toString();
                        mFilterDisplay = filterList.get(item.getItemId()).get("display").toString();
                        mFilterValue = "";
                        txtFilterCaption.setText(item.getTitle());
                        txtFilterText.setText("");
                        showFilterSelect();
                        initGrid();
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }
    /**
     * With no field chosen there is nothing to pick values for, so the field menu opens instead.
     */
    private void showFilterSelect() {
        if ("".equals(mFilterFieldName)) {
            showFilterField(txtFilterCaption);
            return;
        }
        // The dialog gets the procedure call (sp_wh_lc;7 with field and user) as a SerMap extra
        // and returns its choice to onActivityResult under request code 111.
        Intent intent = new Intent(this, DialogSelectList.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("@sp_name", "sp_wh_lc;7");
        map.put("@field_name", mFilterFieldName);
        map.put("@user_id", myApplication.getUserID());
        SerMap serializableMap = new SerMap();
        serializableMap.setMap(map);
        intent.putExtra("param", serializableMap);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 111);
    }
    @Override
    protected void scanBarcode(final String barcode) {
        mBarcode = barcode;
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_wd;10");
        serialObject.addArg("@barcode", barcode);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // Any server message is shown with beep flag 1 before the branch is chosen.
                if(!"".equals(jsonHelper.getString("@message")))
                    notice(jsonHelper.getString("@message"),1);
                if (jsonHelper.getString("@barcode_type").equals("pack_out")) {
                    Intent intent = new Intent(WHActivity.this, WhPackOut.class);
                    intent.putExtra("barcode",mBarcode);
                    startActivityForResult(intent, 1);
                } else if ("buffer".equals(jsonHelper.getString("@barcode_type"))) {
                    Intent intent = new Intent(WHActivity.this, WhLCBuffer.class);
                    intent.putExtra("wh_id",mWhId );
                    intent.putExtra("barcode",mBarcode );
                    startActivityForResult(intent, 1);
                } else if ("wh_lc".equals(jsonHelper.getString("@barcode_type"))) {
                    Intent intent = new Intent(WHActivity.this, WhLC.class);
                    intent.putExtra("barcode",mBarcode);
                    startActivityForResult(intent, 1);
                } else if ("wh_pe".equals(jsonHelper.getString("@barcode_type"))) {
                    Intent intent = new Intent(WHActivity.this, WhPallet.class);
                    intent.putExtra("barcode",mBarcode);
                    startActivityForResult(intent, 1);
                } else if ("tk_pr".equals(jsonHelper.getString("@barcode_type"))) {
                    Intent intent = new Intent(WHActivity.this, TicketPairActivity.class);
                    intent.putExtra("barcode",mBarcode);
                    startActivityForResult(intent, 1);
                    notice("",1);
                } else if ("emp".equals(jsonHelper.getString("@barcode_type"))) {
                    // Saves the employee to the setting file so getUserInfo restores them next
                    // time. emp_no becomes user_id, and an is_worker of "1" sets the worker flag;
                    // commit writes synchronously before the application values change.
                    SharedPreferences.Editor editor = getSharedPreferences(SETTINGFILE, MODE_PRIVATE).edit();
                    editor.putString("user_name", jsonHelper.getStringFieldValue(0, "employee_name").toString());
                    editor.putInt("user_id", jsonHelper.getIntegerFieldValue(0, "emp_no"));
                    editor.putString("user_type", jsonHelper.getStringFieldValue(0, "emp_type").toString());
                    editor.putBoolean("user_is_worker", "1".equals(jsonHelper.getStringFieldValue("is_worker").toString()));
                    editor.commit();
                    myApplication.setUserID(jsonHelper.getIntegerFieldValue(0, "emp_no"));
                    myApplication.setUserName(jsonHelper.getStringFieldValue(0, "employee_name").toString());
                    txtFilterText.setText(jsonHelper.getStringFieldValue(0, "employee_name").toString());
                    notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"));
                }else if(jsonHelper.getInt("@ref_id")>0) {
                    initGrid();
                    notice("", 1, 60000);
                }
            }
        });
    }
    /**
     * Copies the saved user from the setting file into the application. Missing keys give id 0, an
     * empty name and type, worker true and scan login false.
     */
    private void getUserInfo() {
        if(myApplication.isScanLogin()||myApplication.getIsWf())//如果是手机刷卡登录，则SETTING 不改写任何数值
            return;
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, MODE_PRIVATE);
        myApplication.setUserID(settings.getInt("user_id", 0));
        myApplication.setUserName(settings.getString("user_name", ""));
        myApplication.setUserType(settings.getString("user_type", ""));
        myApplication.setUserIsWorker(settings.getBoolean("user_is_worker", true));
        myApplication.setScanLogin(settings.getBoolean("scan_login", false));
    }

    private void initGrid() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_wh_lc;1");
        serialObject.addArg("@wh_id", mWhId);
        serialObject.addArg("@area_id", mAreaID);
        serialObject.addArg("@field_name", mFilterFieldName);
        // An empty value is left out, so a field with no value yet is sent on its own.
        if (!"".equals(mFilterValue))
            serialObject.addArg("@field_value", mFilterValue);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                  mWhId = jsonHelper.getInt("@wh_id");
                  mAreaID = jsonHelper.getInt("@area_id");
                txtWhName.setText(jsonHelper.getString("@wh_name"));
                // Area tabs show only when there are two or more areas. The span count equals the
                // area count, so all tabs sit on one line.
                if (jsonHelper.getRecordset(1).size() > 1) {
                    grdArea.setLayoutManager(new GridLayoutManager(WHActivity.this, jsonHelper.getRecordset(1).size(), GridLayoutManager.VERTICAL, false));
                    // A new adapter is made on each reload. The tab click handler reads this
                    // field, so it must be assigned before any tab is bound.
                    grdArea.setAdapter(areadapter = new Areadapter(WHActivity.this));
                    areadapter.data = jsonHelper.getRecordset(1);
                    areadapter.notifyDataSetChanged();
                    grdArea.setVisibility(View.VISIBLE);
                } else {
                    grdArea.setVisibility(View.GONE);
                }
                // Recordset 0 holds one row per cell, and each is copied into a map keyed by k.
                // The new map replaces the old one, so a cell missing from this reply has no
                // entry.
                list = new HashMap<>();
                for (int i = 0; i < jsonHelper.getRecordCount(); i++) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("location_id", jsonHelper.getIntegerField(i, "location_id"));
                    data.put("percent", jsonHelper.getIntegerField(i, "percent"));
                    data.put("selected", jsonHelper.getIntegerField(i, "selected"));
                    data.put("text", jsonHelper.getStringFieldValue(i, "text"));
                    data.put("color", jsonHelper.getStringFieldValue(i, "color"));
                    list.put(jsonHelper.getStringFieldValue(i, "k"), data);
                }
                if(!"".equals(jsonHelper.getString("@message")))
                    notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"),60000);
                // Scans the launch barcode once the grid exists, then clears it so later reloads
                // do not scan it again.
                if(mInBarcode!=null&&!"".equals(mInBarcode)) {
                    scanBarcode(mInBarcode);
                    mInBarcode = "";
                }
                // @col_number is a comma list of column labels; for example "1,2,3" gives three
                // header cells. The same string also sets how many cells each layer has.
                String[] colHeader = jsonHelper.getString("@col_number").toString().split(",");
                setGridHeader(colHeader);
                // A fresh RowAdapter is made on each reload. setRowNumber must run before its
                // first view holder is created, because the holder builds its layers from arrLayNo
                // and arrColNo.
                grdMain.setLayoutManager(new LinearLayoutManager(WHActivity.this, RecyclerView.VERTICAL, false));
                grdMain.setAdapter(rowAdapter = new RowAdapter(WHActivity.this));
                rowAdapter.setRowNumber(jsonHelper.getString("@row_number").toString(),
                        jsonHelper.getString("@lay_number").toString(),
                        jsonHelper.getString("@col_number").toString(),
                        list);
                rowAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Area tabs: the tab matching mAreaID is drawn blue on cyan, the others white on light gray.
     */
    class Areadapter extends RecyclerView.Adapter<Areadapter.ViewHolder> {
        public List<Map<String, Object>> data;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView txtCaption;
            public ViewHolder(View v) {
                super(v);
                txtCaption = (TextView) v.findViewById(R.id.txt_caption);
                txtCaption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the area_id set in onBindViewHolder. The tabs are
                        // repainted first so the highlight moves, then the grid reloads.
                        mAreaID = Integer.valueOf(v.getTag().toString());
                        areadapter.notifyDataSetChanged();
                        initGrid();
                    }
                });
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
        private LayoutInflater mInflater;

        public Areadapter(Context c) {
            data = new ArrayList<>();
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public Areadapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.wh_activity_01, viewGroup, false);
            Areadapter.ViewHolder viewHolder = new Areadapter.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(Areadapter.ViewHolder viewHolder, int i) {
            viewHolder.txtCaption.setText(data.get(i).get("area_name").toString());
            viewHolder.txtCaption.setTag(Integer.valueOf(data.get(i).get("area_id").toString()));
            if(Integer.valueOf(data.get(i).get("area_id").toString())==mAreaID) {
                viewHolder.txtCaption.setTextColor(Color.BLUE);
                viewHolder.txtCaption.setBackgroundColor(Color.CYAN);
            } else {
                viewHolder.txtCaption.setBackgroundColor(Color.LTGRAY);
                viewHolder.txtCaption.setTextColor(Color.WHITE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
    /**
     * One item per row number. Each row shows a label and one strip per layer, and each strip
     * holds one cell per column, filled from list.
     */
    class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {
        private String[] arrLayNo;
        private String[] arrColNo;
        private Map<String, Map<String, Object>> list;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout layRow;//    整排
            public final TextView txtRowNo;//     行号
            public final List<LinearLayout> lays;
            public final List<List<WdCell>> cells;

            public ViewHolder(View v) {
                super(v);
                lays = new ArrayList<>();
                cells = new ArrayList<>();
                layRow = (LinearLayout) v.findViewById(R.id.lay_row);
                txtRowNo = (TextView) v.findViewById(R.id.txt_row_no);
                // The layer label is a fixed 50 px with weight 0, strips fill the row width, and
                // cells share their strip by weight 1.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, -1, 0);
                layoutParams.setMargins(2, 2, 0, 0);
                LinearLayout.LayoutParams layoutParamsRow = new LinearLayout.LayoutParams(-1, -2, 1);
                layoutParamsRow.setMargins(2, 0, 0, 0);

                LinearLayout.LayoutParams layoutParamsCol = new LinearLayout.LayoutParams(50, -1, 1);
                layoutParamsCol.setMargins(6, 2, 0, 0);

                for (int i = 0; i < lays.size(); i++)
                    lays.get(i).setVisibility(View.GONE);
                // Builds one gray strip per layer label, holding a label cell and one WdCell per
                // column. tag2 stores the column index j and tag3 the layer index i; tag0 and tag1
                // are set at bind time.
                for (int i = lays.size(); i < arrLayNo.length; i++) {
                    LinearLayout lay = new LinearLayout(WHActivity.this);
                    lay.setBackgroundColor(Color.GRAY);
                    layRow.addView(lay, layoutParamsRow);
                    TextView tv = new TextView(WHActivity.this);
                    tv.setText(arrLayNo[i]);
                    tv.setBackgroundColor(WHActivity.this.getResources().getColor(R.color.viewfinder_corner));
                    tv.setMaxWidth(60);
                    tv.setGravity(Gravity.CENTER);
                    lay.addView(tv, layoutParams);
                    List<WdCell> list = new ArrayList<>();
                    for (int j = 0; j < arrColNo.length; j++) {
                        WdCell cellTV = new WdCell(WHActivity.this);
                        cellTV.setBackgroundColor(Color.WHITE);
                        cellTV.setTextColor(Color.BLUE);
                        cellTV.setGravity(Gravity.CENTER);
                        cellTV.setTag(R.id.tag2, j);
                        cellTV.setTag(R.id.tag3, i);
                        // All cells share the adapter's single CellListener.
                        cellTV.setOnClickListener(cellListener);
                        list.add(cellTV);
                        lay.addView(cellTV, layoutParamsCol);
                    }
                    cells.add(list);
                    lays.add(lay);
                }
                for (int i = 0; i < arrLayNo.length; i++)
                    lays.get(i).setVisibility(View.VISIBLE);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }

        public List<Map<String, Object>> data;
        private LayoutInflater mInflater;
        private CellListener cellListener;

        public RowAdapter(Context c) {
            cellListener = new CellListener();
            data = new ArrayList<>();
            mInflater = LayoutInflater.from(c);
        }

        /**
         * Splits the three comma lists: rows become adapter items, while the layer and column
         * labels size each view holder. For "A,B", "1,2,3" and "1,2" there are 2 rows of 3 layers,
         * each with 2 cells.
         */
        public void setRowNumber(String strRowNo, String strLayNo, String strColNo, Map<String, Map<String, Object>> list) {
            String[] arr = strRowNo.split(",");
            arrLayNo = strLayNo.split(",");
            arrColNo = strColNo.split(",");
            this.list = list;
            // data is cleared so that a repeated call replaces the rows instead of appending to
            // them.
            data.clear();
            for (int i = 0; i < arr.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("row_no", arr[i]);
                data.add(map);
            }
        }

        @Override
        public RowAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.wh_activity_02, viewGroup, false);
            RowAdapter.ViewHolder viewHolder = new RowAdapter.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(RowAdapter.ViewHolder viewHolder, int i) {
            viewHolder.txtRowNo.setText(data.get(i).get("row_no").toString());
            for (int j = 0; j < viewHolder.cells.size(); j++) {
                for (int k = 0; k < viewHolder.cells.get(j).size(); k++) {
                    String no = String.valueOf(i + 1) + "," + String.valueOf(k + 1) + "," + String.valueOf(j + 1);
                    WdCell cellTV = viewHolder.cells.get(j).get(k);
                    // tag1 records the row, the only position that changes when a holder is
                    // recycled.
                    cellTV.setTag(R.id.tag1, i);
                    if (list != null) {
                        cellTV.setTag(R.id.tag0, Integer.valueOf(list.get(no).get("location_id").toString()));
                        cellTV.setPercent(Integer.valueOf(list.get(no).get("percent").toString()));
                        // A non-empty color is four comma-separated numbers in alpha, red, green,
                        // blue order, so "255,200,0,0" gives an opaque color with red 200. An
                        // empty color falls back to gray.
                        if (!"".equals(list.get(no).get("color").toString())){
                            String[] color = list.get(no).get("color").toString().split(",");
                            cellTV.setColor(Color.argb(Integer.valueOf(color[0]),Integer.valueOf(color[1]),Integer.valueOf(color[2]),Integer.valueOf(color[3])));
                        }
                        else
                            cellTV.setColor(Color.GRAY);
                        cellTV.setText(list.get(no).get("text").toString());
                    }
                }
            }
        }
        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Opens the location detail for the tapped cell, passing only the location id from tag0 and an
     * empty barcode. Request code 1 reloads the grid on return.
     */
    public class CellListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String rowNo = String.valueOf((Integer.valueOf(v.getTag(R.id.tag1).toString()) + 1));
            String layNo = String.valueOf((Integer.valueOf(v.getTag(R.id.tag2).toString()) + 1));
            String colNo = String.valueOf((Integer.valueOf(v.getTag(R.id.tag3).toString()) + 1));
            Intent intent = new Intent(WHActivity.this, WhLC.class);
            intent.putExtra("location_id", Integer.valueOf(v.getTag(R.id.tag0).toString()));
            intent.putExtra("barcode", "");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        super.SocketResult(myRequestObject);
        myRequestObject.getSerialObject();
        if ("WDInitGrid".equals(myRequestObject.getName().toString())) {
        } else if ("GetBreakdownSize".equals(myRequestObject.getName().toString())) {
        } else if("WDGetFabricPart".equals(myRequestObject.getName())){
        } else if ("WDGetCutNumber".equals(myRequestObject.getName())) {
        } else if("WDGetRefColor".equals(myRequestObject.getName())){
        } else if("WDGetRefSize".equals(myRequestObject.getName())){
        }
    }

    /**
     * A screen opened with request 1 reloads the grid on return, whatever its result; for the
     * filter dialog only RESULT_OK is acted on, so a cancelled dialog leaves the filter unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            initGrid();
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                String obj = data.getStringExtra("result");
                if("selected".equals(obj)){
                    SerialObject so = (SerialObject) data.getSerializableExtra("selected");
                    // The selected record's column named by the filter field gives the value sent
                    // to the server, and the display column gives the label.
                    mFilterValue = so.getStringFieldValue(0,mFilterFieldName);
                    txtFilterText.setText(so.getStringFieldValue(0,mFilterDisplay));
                    initGrid();
                }
            }
        }
    }

    /**
     * After the user confirms, clears the saved and in-memory user. It then asks the server
     * (sp_ad_fty;4) for the version registered for this device's MAC address.
     */
    void logout(){
        myApplication.ConfirmtoDo("确实要注销吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Writes the cleared user to the setting file, so getUserInfo restores an empty
                // login on the next start.
                SharedPreferences.Editor  editor = getSharedPreferences(SETTINGFILE, MODE_PRIVATE).edit();
                editor.putString("user_name", "");
                editor.putInt("user_id", 0);
                editor.putString("user_type", "");

                editor.commit();
                myApplication.setUserID(0);
                myApplication.setUserName("");
                myApplication.setUserType("");
                myApplication.setUserIsWorker(true);
                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name", "sp_ad_fty;4");
                serialObject.addArg("@db_name", "zbtech");
                serialObject.addArg("@mac_no", myApplication.getMacAddress());
                myApplication.sendSocketObject2(serialObject, null, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        // If the version differs from the running app, the database and factory
                        // names and the filter text are cleared.
                        if (!jsonHelper.getStringFieldValue("version").toString().equals(myApplication.getVersionName())) {
                            myApplication.setmDBName("");
                            myApplication.setFtyName("");
                            txtFilterText.setText("");
                        }
                    }
                });
            }
        });
    }
}
