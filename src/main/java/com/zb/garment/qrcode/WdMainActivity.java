/*
 * Shows a production grid for one reference, with rows, columns and layers of cells, loaded from
 * the server and filtered by area, part, cut, color, size and scanned sequence. The filter ids
 * live in activity fields and every change of them ends in initGrid, which rebuilds the cell map
 * and creates a fresh RowAdapter. Scans either open another activity, chosen by the barcode's
 * prefix, or are looked up on the server to pick the reference. Areas load once, shortly after
 * creation; any activity started with request code 1 reloads the grid when it returns. Tapping a
 * cell opens a lot list for that cell's grid_id.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.SS.TicketPairActivity;
import com.zb.garment.qrcode.utils.GridView;
import com.zb.garment.qrcode.utils.SerMap;
import com.zb.garment.qrcode.utils.WdCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The scan input, button and notice views are wired by init in the base class; scanBarcode is its
 * hook for each scanned or typed code.
 */
public class WdMainActivity extends BaseSCanActivity {
    private TextView txtTopLeft;
    private TextView txtRefNo;
    private TextView txtPart;
    private TextView txtCutNo;
    private TextView txtColor;
    private TextView txtSize;
    private TextView btnBack;
    private TextView btnMenu;
    private TextView txtNotice;
    private GridView grid;
    private RecyclerView grdMain;
    private RecyclerView grdArea;
    private Areadapter areadapter;


    private LinearLayout gridHeader;
    private  LinearLayout.LayoutParams layoutParams;
    /**
     * Header column views made by setGridHeader; the list only grows, and surplus columns are
     * hidden rather than removed.
     */
    private List<TextView> listCol;

    private List<Integer> keyPart;
    private List<Integer> keyCut;
    private List<Integer> keyColor;
    private List<Integer> keySize;

    /**
     * Cell data of the current grid keyed by "row,col,lay", all 1-based; RowAdapter and
     * CellListener read it.
     */
    private Map<String, Map<String, Object>> list;

    private RowAdapter rowAdapter;

    private PopupMenu popupMenu;

    private MyApplication myApplication;



    /**
     * The current filters; 0 is what each menu's "all" entry and setRef store, and initGrid sends
     * all of them.
     */
    private int mRefID ;
    /**
     * Stays 1 until BindArea replaces it with the first area the server returns.
     */
    private int mAreaID =1;
    private int mPartID;
    private int mCutID;
    private int mColorID;
    private int mSizeID;
    /**
     * Set only by a barcode lookup in scanBarcode; setRef clears it.
     */
    private int mSeqID;


    String mBarcode = "";
    /**
     * Barcode passed in by the launching intent, replayed once by initGrid after the first grid
     * load.
     */
    String mInBarcode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        setContentView(R.layout.content_wd);

        init(R.id.btn_scan,R.id.txt_input_text,R.id.txt_notice);

        txtRefNo = (TextView)findViewById(R.id.txt_ref);
        txtPart = (TextView)findViewById(R.id.txt_part);
        txtCutNo = (TextView)findViewById(R.id.txt_cut);
        txtColor = (TextView)findViewById(R.id.txt_color);
        txtSize = (TextView)findViewById(R.id.txt_size);
        btnBack = (TextView)findViewById(R.id.btn_back);
        btnMenu = (TextView)findViewById(R.id.btn_menu);
        txtNotice = (TextView)findViewById(R.id.txt_notice);
        grid = (GridView) findViewById(R.id.grid);
        gridHeader = (LinearLayout)findViewById(R.id.lay_grid_header);
        grdArea = (RecyclerView) findViewById(R.id.grd_area);
        grdMain = (RecyclerView) findViewById(R.id.grd_main);
        txtTopLeft = (TextView) findViewById(R.id.txt_top_left);




        // Reference picker; its result comes back to onActivityResult under request code 21.
        txtRefNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WdMainActivity.this,DialogRefSel.class);
                startActivityForResult(intent,21);

            }
        });

        // Loads the parts of the current reference into a popup. Item id 0 is the "all" entry, and
        // record i becomes item id i+1 whose group id carries its part_id, so the click handler
        // can recover the database id from the menu item alone.
        txtPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name","sp_ad_wd;2");
                serialObject.addArg("@ref_id",mRefID);

                myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
                    @Override
                    public void HttpRepone(JsonHelper cs) {
                        popupMenu = new PopupMenu(WdMainActivity.this,txtPart);
                        popupMenu.getMenu().add(0, 0, 0, "所有部件");
                        for (int i = 0; i < cs.getRecordCount(); i++) {
                            popupMenu.getMenu().add(cs.getIntegerField(i,"part_id"), i +1, i + 1, cs.getStringFieldValue(i,"part_name"));
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Item 0 clears the filter and restores the caption; for any other
                                // item the group id is the id. For example, a record with part_id
                                // 37 at index 2 gives item id 3 with group 37, so mPartID becomes
                                // 37.
                                if (menuItem.getItemId() == 0){
                                    mPartID = 0;
                                    txtPart.setText("部件");
                                }else {
                                    mPartID = menuItem.getGroupId();
                                    txtPart.setText(menuItem.getTitle());
                                }
                                initGrid();
                                return false;
                            }
                        });
                        popupMenu.show();}});}});

        // Cut menu, narrowed by reference and part; each group id carries cut_counter and each
        // title shows cut_number, with the same item-0 "all" convention as the part menu.
        txtCutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name","sp_ad_wd;3");
                serialObject.addArg("@ref_id",mRefID);
                serialObject.addArg("@part_id",mPartID);


                myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
                    @Override
                    public void HttpRepone(JsonHelper cs) {
                        popupMenu = new PopupMenu(WdMainActivity.this,txtCutNo);
                        popupMenu.getMenu().add(0, 0, 0, "所有床次");
                        for (int i = 0; i < cs.getRecordCount(); i++) {
                            popupMenu.getMenu().add(cs.getIntegerField(i,"cut_counter"), i +1, i + 1, cs.getStringFieldValue(i,"cut_number"));
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                if (menuItem.getItemId() == 0){
                                    mCutID = 0;
                                    txtCutNo.setText("床次");
                                }else {
                                    mCutID = menuItem.getGroupId();
                                    txtCutNo.setText(menuItem.getTitle());
                                }
                                initGrid();
                                return false;
                            }
                        });
                        popupMenu.show();}});}});

        // Color menu, narrowed by reference, part and cut; group id carries color_id.
        txtColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name","sp_ad_wd;4");
                serialObject.addArg("@ref_id",mRefID);
                serialObject.addArg("@part_id",mPartID);
                serialObject.addArg("@cut_counter",mCutID);

                myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
                    @Override
                    public void HttpRepone(JsonHelper cs) {
                        popupMenu = new PopupMenu(WdMainActivity.this,txtColor);
                        popupMenu.getMenu().add(0, 0, 0, "所有颜色");
                        for (int i = 0; i < cs.getRecordCount(); i++) {
                            popupMenu.getMenu().add(cs.getIntegerField(i,"color_id"), i + 1, i + 1, cs.getStringFieldValue(i,"color"));
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                if (menuItem.getItemId() == 0){
                                    mColorID = 0;
                                    txtColor.setText("颜色");
                                }else {
                                    mColorID = menuItem.getGroupId();
                                    txtColor.setText(menuItem.getTitle());
                                }
                                initGrid();
                                return false;
                            }
                        });
                        popupMenu.show();}});}});

        // Size menu, sent reference, part and cut; group id carries size_id.
        txtSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SerialObject serialObject = new SerialObject("rs");
                serialObject.addArg("@sp_name","sp_ad_wd;5");
                serialObject.addArg("@ref_id",mRefID);
                serialObject.addArg("@part_id",mPartID);
                serialObject.addArg("@cut_counter",mCutID);

                myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
                    @Override
                    public void HttpRepone(JsonHelper cs) {
                        popupMenu = new PopupMenu(WdMainActivity.this,txtSize);
                        popupMenu.getMenu().add(0, 0, 0, "所有尺码");
                        for (int i = 0; i < cs.getRecordCount(); i++) {
                            popupMenu.getMenu().add(cs.getIntegerField(i,"size_id"), i + 1, i + 1, cs.getStringFieldValue(i,"size"));
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                if (menuItem.getItemId() == 0){
                                    mSizeID = 0;
                                    txtSize.setText("尺码");
                                }else {
                                    mSizeID = menuItem.getGroupId();
                                    txtSize.setText(menuItem.getTitle());
                                }
                                initGrid();
                                return false;
                            }
                        });
                        popupMenu.show();}});}});


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // Opens WFActivity in direction "C"; FLAG_ACTIVITY_CLEAR_TOP drops activities above an
        // existing instance of it.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WdMainActivity.this, WFActivity.class);
                intent.putExtra("direction","C");
                intent.putExtra("caption","裁片上车间");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Tapping the notice dismisses it.
        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNotice.setVisibility(View.GONE);
            }
        });

       // Null when the activity is started without a barcode extra; initGrid checks for that
       // before replaying it.
       mInBarcode =  getIntent().getStringExtra("barcode");

        listCol = new ArrayList<TextView>();
        // One params object shared by all header columns: a 50 px base width with weight 1, so
        // columns split the header width evenly, plus a 2 px left gap.
        layoutParams = new LinearLayout.LayoutParams(50,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams.setMargins(2, 0, 0, 0);
        // One-shot timer: after 1000 ms it loads the areas and cancels itself, which ends the
        // timer's thread.
        final Timer timer=new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                BindArea();
                timer.cancel();
            }
        }, 1000);



    }


    /**
     * Sizes the header to strHeader by reusing column views. For example, with 3 existing columns
     * and 5 labels, all 3 are hidden, 2 are created, then the first 5 are shown and relabeled; a
     * later call with 2 labels hides all 5 and shows only the first 2.
     */
    private void setGridHeader(String[] strHeader){

        for (int i= 0;i<listCol.size();i++){
            listCol.get(i).setVisibility(View.GONE);
        }

        // Creates only the columns beyond those already built, so repeated loads don't stack
        // duplicates.
        for (int i= listCol.size();i<strHeader.length;i++){
            TextView col = new TextView(this);
            col.setText(strHeader[i]);
            col.setBackgroundColor(getResources().getColor(R.color.viewfinder_corner));
            col.setMaxWidth(60);
            col.setGravity(Gravity.CENTER);
            gridHeader.addView(col,layoutParams);
            listCol.add(col);
        }

        // Relabels every shown column, including reused ones that still hold earlier text.
        for (int i = 0;i<strHeader.length;i++){
            listCol.get(i).setVisibility(View.VISIBLE);
            listCol.get(i).setText(strHeader[i]);
        }


    }

    /**
     * Routes a scanned code. A code longer than 7 characters that starts with "-=cpc=-" goes to
     * WdImpActivity, and one starting with "-=ppp=-" goes to TicketPairActivity; both use request
     * code 1 so the grid reloads on return. Anything else is resolved by the server.
     */
    @Override
    protected void scanBarcode(String input) {
        mBarcode = input;

        // The length test guards substring; "-=cpc=-A1" (9 chars) matches, while the bare
        // 7-character prefix falls through to the server lookup.
        if (mBarcode.length() > 7 && "-=cpc=-".equals(mBarcode.substring(0,7))){

            Intent intent = new Intent(this, WdImpActivity.class);
            intent.putExtra("barcode",mBarcode);
            startActivityForResult(intent,1);
            notice("",1);
            return;
        }

        if (mBarcode.length() > 7 && "-=ppp=-".equals(mBarcode.substring(0,7))){

            Intent intent = new Intent(this, TicketPairActivity.class);
            intent.putExtra("barcode",mBarcode);
            startActivityForResult(intent,1);
            notice("",1);
            return;
        }

        // Server lookup of the barcode; the reply carries its reference and sequence as output
        // values.
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_wd;6");
        serialObject.addArg("@barcode",input);
        myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
            @Override
            public void HttpRepone(JsonHelper cs) {

                // A reference id of 0 or less leaves the screen unchanged.
                if (cs.getInt("@ref_id") > 0){
                    setRef(cs.getInt("@ref_id"),cs.getString("@ref_no"));
                    // Must follow setRef, which resets mSeqID to 0; in the other order the scanned
                    // sequence would be lost before initGrid sends it.
                    mSeqID = cs.getInt("@seq_id");
                    initGrid();
                    notice("",1,60000);
                }

            }
        });

    }

    /**
     * Fetches the grid for the current area and filters, then rebuilds the cell map, the optional
     * notice, the header and a new row adapter from the reply's records and its comma-separated
     * row, layer and column number lists.
     */
    private void initGrid(){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_wd;1");
        serialObject.addArg("@area_id",mAreaID);
        serialObject.addArg("@ref_id",mRefID);
        serialObject.addArg("@part_id",mPartID);
        serialObject.addArg("@cut_counter",mCutID);
        serialObject.addArg("@color_id",mColorID);
        serialObject.addArg("@size_id",mSizeID);
        serialObject.addArg("@seq_id",mSeqID);

        myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
            @Override
            public void HttpRepone(JsonHelper cs) {

                // Replaced on every load, so cells from an earlier reference or filter never
                // linger.
                list = new HashMap<String, Map<String, Object>>();

                Map<String, Object> row ;
                for (int i = 0; i < cs.getRecordCount(); i++) {
                    row = new HashMap<String, Object>();
                    row.put("grid_id", cs.getIntegerField(i,"grid_id"));
                    row.put("percent", cs.getIntegerField(i,"percent"));
                    row.put("selected", cs.getIntegerField(i,"selected"));
                    row.put("text", cs.getStringFieldValue(i,"text"));
                    row.put("color", cs.getStringFieldValue(i,"color"));
                    // The server supplies the key in the "row,col,lay" form that onBindViewHolder
                    // and CellListener rebuild from positions.
                    list.put(cs.getStringFieldValue(i,"k"),row);
                }

                // Shown only for a non-empty message, with the reply's beep value and a 60000
                // duration.
                if (!"".equals(cs.getString("@message"))){
                    notice(cs.getString("@message"), cs.getInt("@beep"), 60000);
                }

                // Replays the launch barcode once the grid exists, then clears it so later grid
                // loads, including the one the scan itself can trigger, do not repeat the scan.
                if (mInBarcode != null && !"".equals(mInBarcode)){
                    scanBarcode(mInBarcode);
                    mInBarcode = "";
                }

                // Header labels come from the same column list the adapter uses, so header and
                // cell columns line up.
                setGridHeader(cs.getString("@col_number").toString().split(","));

                grdMain.setLayoutManager(new LinearLayoutManager(WdMainActivity.this, LinearLayoutManager.VERTICAL, false));
                // A new adapter per load matters: row holders build their layer and cell views in
                // the constructor from the current counts, so holders from an older, differently
                // sized grid would be reused otherwise.
                grdMain.setAdapter(rowAdapter = new RowAdapter(WdMainActivity.this));
                // Must precede any holder creation, since ViewHolder reads arrLayNo and arrColNo
                // from this adapter.
                rowAdapter.setRowNumber(cs.getString("@row_number").toString(),cs.getString("@lay_number").toString(),cs.getString("@col_number").toString(),list);
                rowAdapter.notifyDataSetChanged();}});}







    @Override
    public void SocketResult(MyRequestObject myRequestObject){
        super.SocketResult(myRequestObject);

        final SerialObject myObject =myRequestObject.getSerialObject();

        if ("WDInitGrid".equals(myRequestObject.getName().toString())){

        }


        if ("GetBreakdownSize".equals(myRequestObject.getName().toString())){

        }


        if ("WDGetFabricPart".equals(myRequestObject.getName())){

        }

        if ("WDGetCutNumber".equals(myRequestObject.getName())){

        }

        if ("WDGetRefColor".equals(myRequestObject.getName())){

        }

        if ("WDGetRefSize".equals(myRequestObject.getName())){

        }

        if ("WDScanBarcode".equals(myRequestObject.getName())){

        }
    }


    /**
     * Request code 1 (import, pairing, cell lot list) reloads the grid whatever the result; 21
     * applies a picked reference only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1){
            initGrid();
        }


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 21:
                    // A missing ref_id extra yields 0.
                    setRef(data.getIntExtra("ref_id",0),data.getStringExtra("ref_no"));
                    initGrid();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Switching reference resets every other filter and its caption, because part, cut, color and
     * size ids belong to the previous reference.
     */
    private void setRef(int refID,String refNo){
        mRefID = refID;
        txtRefNo.setText(refNo);


        mPartID = 0;
        txtPart.setText("部件");

        mCutID = 0;
        txtCutNo.setText("床号");

        mColorID = 0;
        txtColor.setText("颜色");


        mSizeID = 0;
        txtSize.setText("尺码");

        mSeqID = 0;
    }


    /**
     * One item per row number; each row holds one gray strip per layer, and each strip holds a
     * title plus one WdCell per column.
     */
    class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {



        private LayoutInflater mInflater;
        private CellListener cellListener = new CellListener();

        /**
         * Comma-split number lists from setRowNumber; their lengths give the row count and each
         * holder's layer and column counts.
         */
        private String[] arrRowNo;
        private String[] arrLayNo;
        private String[] arrColNo;

        /**
         * The same keyed cell map as the activity's list field, handed in by setRowNumber.
         */
        private Map<String, Map<String, Object>> list;


        /**
         * One map per row carrying only its "row_no" label.
         */
        public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout layRow;
            public final TextView txtRowNo;
            public final List<LinearLayout> lays = new ArrayList<LinearLayout>();
            public final List<List<WdCell>> cells = new ArrayList<List<WdCell>>();




            /**
             * Builds the layer strips once per holder. Because lays starts empty, the creation
             * loop runs from 0 and builds all arrLayNo.length strips, each with arrColNo.length
             * cells; binding only fills them.
             */
            public ViewHolder(View view) {
                super(view);

                layRow = (LinearLayout) view.findViewById(R.id.lay_row);
                txtRowNo = (TextView) view.findViewById(R.id.txt_row_no);

                // Title width stays at 50 px (weight 0), while cells take weight 1 and stretch;
                // layers use weight 1 to share the row.
                LinearLayout.LayoutParams layoutParamsTitle = new LinearLayout.LayoutParams(50,
                        LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
                layoutParamsTitle.setMargins(2, 2, 0, 0);

                LinearLayout.LayoutParams layoutParamsLay = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                layoutParamsLay.setMargins(2, 0, 0, 0);

                LinearLayout.LayoutParams layoutParamsCol = new LinearLayout.LayoutParams(50,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                layoutParamsCol.setMargins(6, 2, 0, 0);

                for (int i= 0;i<lays.size();i++){
                    lays.get(i).setVisibility(View.GONE);
                }


                for (int i= lays.size();i<arrLayNo.length;i++){
                   LinearLayout lay = new LinearLayout(WdMainActivity.this);

                    lay.setBackgroundColor(Color.GRAY);
                    layRow.addView(lay,layoutParamsLay);

                    TextView titleLay = new TextView(WdMainActivity.this);
                    titleLay.setText(arrLayNo[i]);
                    titleLay.setBackgroundColor(getResources().getColor(R.color.viewfinder_corner));
                    titleLay.setMaxWidth(60);
                    titleLay.setGravity(Gravity.CENTER);
                    lay.addView(titleLay,layoutParamsTitle);


                    List<WdCell> listCells = new ArrayList<WdCell>();
                    for (int j = 0; j < arrColNo.length; j++) {

                        WdCell cell = new WdCell(WdMainActivity.this);
                        cell.setBackgroundColor(Color.WHITE);
                        cell.setTextColor(Color.BLUE);
                        cell.setGravity(Gravity.CENTER);
                        // Layer and column indices are fixed per cell; the row index is set at
                        // bind time, since holders move between positions.
                        cell.setTag(R.string.wd_cell_lay, i);
                        cell.setTag(R.string.wd_cell_col, j);
                        cell.setOnClickListener(cellListener);

                        listCells.add(cell);

                        lay.addView(cell,layoutParamsCol);
                    }
                    cells.add(listCells);
                    lays.add(lay);


                }

                // Shows the first arrLayNo.length strips.
                for (int i= 0;i<arrLayNo.length;i++){
                lays.get(i).setVisibility(View.VISIBLE);
                 }
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        public RowAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Splits the three number lists and rebuilds data with one entry per row; it must run
         * before the first bind or holder creation.
         */
        public void setRowNumber(String strRow,String strLay,String strCol,Map<String, Map<String, Object>> list){
            arrRowNo = strRow.split(",");
            arrLayNo = strLay.split(",");
            arrColNo = strCol.split(",");

            this.list =list;

            data.clear();

            Map<String, Object> row;



            for (int i = 0; i < arrRowNo.length; i++) {
                row = new HashMap<String, Object>();
                row.put("row_no", arrRowNo[i]);

                data.add(row);

            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.acivity_wd_main_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Fills each cell from list using key "row,col,lay" built from the 1-based position,
         * column and layer. Every row, column and layer combination needs an entry, since
         * list.get(k) is dereferenced without a check.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.txtRowNo.setText(data.get(position).get("row_no").toString());

            for (int i = 0; i < holder.cells.size(); i++) {
                for (int j = 0; j < holder.cells.get(i).size(); j++) {

                    // For example, position 0, layer index 1 and column index 2 give "1,3,2";
                    // column comes before layer.
                    String k = String.valueOf(position + 1) + "," + String.valueOf(j + 1) + "," + String.valueOf(i + 1);
                    WdCell cell = holder.cells.get(i).get(j);
                    // Recorded here because recycling can move the holder to another position;
                    // CellListener reads it.
                    cell.setTag(R.string.wd_cell_row, position);
                    cell.setPercent(Integer.valueOf(list.get(k).get("percent").toString()));
                    if (!"".equals(list.get(k).get("color").toString())){
                        // Color text is four comma-separated decimal values, alpha, red, green,
                        // blue, e.g. "255,0,128,0"; an empty string falls back to gray.
                        String[] hexColor = list.get(k).get("color").toString().split(",");
                        cell.setColor(Color.argb(Integer.valueOf(hexColor[0]),Integer.valueOf(hexColor[1]), Integer.valueOf(hexColor[2]), Integer.valueOf(hexColor[3])));
                    }else {
                        cell.setColor(Color.GRAY);
                    }
                    cell.setText(list.get(k).get("text").toString());
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    /**
     * Area tabs; the selected area id is the activity's mAreaID.
     */
    class Areadapter extends RecyclerView.Adapter<Areadapter.ViewHolder> {

        private LayoutInflater mInflater;

        public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final TextView txtCaption;
            public ViewHolder(View view) {
                super(view);

                txtCaption = (TextView) view.findViewById(R.id.txt_caption);
                txtCaption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds the area id set in onBindViewHolder; rebinding all tabs
                        // moves the highlight, then the grid reloads for the new area.
                        mAreaID = Integer.valueOf(view.getTag().toString());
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


        public Areadapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.acivity_wd_main_area, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {



            holder.txtCaption.setText(data.get(position).get("area_name").toString());

            // The click handler depends on this tag for the area id.
            holder.txtCaption.setTag(Integer.valueOf(data.get(position).get("area_id").toString()));


            // Selected area shows blue text on cyan; the others show white on light gray.
            if (Integer.valueOf(data.get(position).get("area_id").toString()) == mAreaID){
                holder.txtCaption.setTextColor(Color.BLUE);
                holder.txtCaption.setBackgroundColor(Color.CYAN);
            }else {
                holder.txtCaption.setBackgroundColor(Color.LTGRAY);
                holder.txtCaption.setTextColor(Color.WHITE);
            }


        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    /**
     * Loads the areas. With none, nothing else happens and the grid is not loaded. Otherwise the
     * first area is selected and its grid loaded; the tab bar is shown only when there are at
     * least two areas.
     */
    private void BindArea(){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_wd;9");

        myApplication.sendSocketObject2(serialObject, WdMainActivity.this, new HttpRepone(){
            @Override
            public void HttpRepone(JsonHelper cs) {
                if (cs.getRecordCount() > 0){

                    mAreaID = Integer.valueOf(cs.getRecord().get(0).get("area_id").toString());
                    initGrid();

                    if (cs.getRecordCount() > 1){
                        // Span equals the area count, so every tab sits in one row of the vertical
                        // grid.
                        grdArea.setLayoutManager(new GridLayoutManager(WdMainActivity.this,cs.getRecordCount(),LinearLayoutManager.VERTICAL,false));
                        grdArea.setAdapter(areadapter = new Areadapter(WdMainActivity.this));

                        // The server records are used directly; each needs area_id and area_name.
                        areadapter.data = cs.getRecord();
                        areadapter.notifyDataSetChanged();
                        grdArea.setVisibility(View.VISIBLE);

                    }else {
                        grdArea.setVisibility(View.GONE);
                    }
                }
            }});}


    /**
     * Opens the lot list for a tapped cell, building the same "row,col,lay" key from the cell's
     * 0-based tags plus 1; tags row 0, column 2, layer 1 give "1,3,2".
     */
    public class CellListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String k = String.valueOf(Integer.valueOf(view.getTag(R.string.wd_cell_row).toString()) + 1) + ","
                    + String.valueOf(Integer.valueOf(view.getTag(R.string.wd_cell_col).toString()) + 1) + ","
                    + String.valueOf(Integer.valueOf(view.getTag(R.string.wd_cell_lay).toString()) + 1);

            Intent intent = new Intent(WdMainActivity.this, DialogSelectList.class);

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("@sp_name","sp_wx_select;1");
            params.put("@what","wd_cell_lot");
            // The cell's grid_id is looked up in the current map and becomes the dialog's input
            // id.
            params.put("@input_id",Integer.valueOf(list.get(k).get("grid_id").toString()));
            params.put("@is_app",true);
            params.put("@user_id",myApplication.getUserID());

            SerMap map = new SerMap();
            // The parameter map is wrapped in SerMap to pass as the "param" extra.
            map.setMap(params);

            intent.putExtra("param", map);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 1, so the grid reloads when the dialog closes.
            startActivityForResult(intent, 1);
        }
    }


}
