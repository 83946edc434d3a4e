/*
 * Runs a garment scanning screen that loads the current lot on open, records scanned barcodes into
 * it and lets the user delete rows, quick-enter tickets or finish the lot. On open it fetches the
 * column layout, then in nested callbacks the user's current lot, the lot's reference, quantity
 * and parts, and finally its cell grid, setting checked once that chain ends so scans are
 * accepted. Each scan goes through scanBarcode to the stored procedure call and its answer is
 * handled by httpScanBarcode; barcodes with the "-=cpc=-" prefix first pass through a level dialog
 * whose result comes back in onActivityResult. mLotID, mBarcode and the three adapters are shared
 * by all these callbacks.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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
import com.zb.garment.qrcode.Dialogs.DialogWdLevel;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets scanned text from BaseSCanActivity through scanBarcode; onCreate passes the base class the
 * ids of the scan button, input field and notice view.
 */
public class WdOutActivity  extends BaseSCanActivity{

    private TextView btnBack;
    private TextView txtCaption;
    private TextView txtPartName; 
    private TextView txtRefNo;
    private TextView btnFinish;
    
    private RecyclerView lstItem;
    private RecyclerView lstCell;
    private RecyclerView lstPart;
    /**
     * Lot sent with every request; stays 0 until the startup lookup or a scan response supplies a
     * lot id.
     */
    private int mLotID =0;
    private MyApplication myApplication;
    /**
     * Row last tapped in lstItem; -1 means none, and together with isItemPopup it decides which
     * row onBindViewHolder paints yellow.
     */
    private int mCurPositon=-1;
    /**
     * True only while the row popup menu is open; the popup's dismiss listener clears it and
     * rebinds so the highlight goes away.
     */
    private boolean isItemPopup;
    // 标记是否已完成初始加载
    private boolean checked=false;
    /**
     * Header views in column order, so the index stored as each header's tag also indexes
     * fieldNames and colunmCaptions; all three stay null until initColumn runs.
     */
    List<TextView> headers;
    String[] fieldNames;
    String[] colunmCaptions;

	/**
	 * rowAdapter feeds lstItem with scanned rows, cellAdapter feeds lstCell with coloured grid
	 * cells, partAdapter feeds lstPart with part names.
	 */
	BaseAdapter rowAdapter;
    BaseAdapter cellAdapter;
    BaseAdapter partAdapter;

    /**
     * Keeps the barcode of the last accepted scan so the level dialog result can resend it in
     * onActivityResult.
     */
    private String mBarcode;
    
    /**
     * Builds the views, wires the back and finish buttons, then starts the startup request chain
     * whose steps each run inside the previous step's callback, so they always finish in order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before any request is built, since every request reads the user id from it.
        myApplication = (MyApplication) getApplication();
        setContentView(R.layout.activity_wdin);
        // Called after setContentView so the ids handed to the base class already exist in the
        // inflated layout.
        super.init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
     
        btnBack = (TextView) findViewById(R.id.btn_back);
        txtCaption = (TextView) findViewById(R.id.txt_caption);
        txtPartName = (TextView) findViewById(R.id.txt_part_name);
        btnFinish = (TextView) findViewById(R.id.btn_finish);
        txtRefNo=(TextView) findViewById(R.id.txt_ref_no);
       
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Finish sends the lot id and user id; on an "OK" result the screen closes, otherwise the
        // server's message and beep value are shown and the screen stays open.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	SerialObject socketObject=new  SerialObject("rs");
            	socketObject.addArg("@sp_name", "sp_ad_wd_in;6");
            	socketObject.addArg("@lot_id",  mLotID);
            	socketObject.addArg("@user_id",myApplication .getUserID ());

                myApplication.sendSocketObject2(socketObject, WdOutActivity.this,new HttpRepone(){
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper){
                        if("OK".equals(jsonHelper.getString("@result"))){
                        	finish();
                        }else{
                            notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"));
                        }
                    }
                });
            }
        });


        lstItem=findViewById(R.id.lst_item);
        lstCell=findViewById(R.id.lst_cell);
        lstPart=findViewById(R.id.lst_part);
        
        // Only lstItem gets a layout manager here; lstCell and lstPart get a GridLayoutManager
        // later, once a response tells how many records they will show.
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Adapters must exist before any request is sent, because every response callback loads
        // data into them.
        initAdapter();
         
        // First request returns the column captions, widths and field names as comma-separated
        // strings.
        SerialObject socketObject = new SerialObject("rs");
        socketObject.addArg("@sp_name", "sp_ad_wd_in;2");
        myApplication.sendSocketObject2(socketObject,WdOutActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                initColumn(jsonHelper.getString("@col_caption"), jsonHelper.getString("@col_width"), jsonHelper.getString("@col_field"));
                // Gives the row adapter the same width and field lists so row cells line up with
                // the headers that initColumn builds.
                rowAdapter.setFieldWidth( jsonHelper.getString("@col_width"), jsonHelper.getString("@col_field"),70);
                
    	        	 // Second request asks which lot is currently open for this user.
    	        	 SerialObject socketObject = new SerialObject("rs");
    	        	 socketObject.addArg("@sp_name","sp_ad_wd_in;7");
    	        	 socketObject.addArg("@user_id", myApplication.getUserID());
    	            myApplication.sendSocketObject2(socketObject, WdOutActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            // An empty @lot_id means no open lot: mLotID stays 0, nothing else is
                            // loaded and scanning is simply enabled.
                            if(!"".equals(jsonHelper.getString("@lot_id"))) {
                            	mLotID=jsonHelper.getInt("@lot_id");
                            	rowAdapter.loadData(jsonHelper);
                            	rowAdapter.notifyDataSetChanged();
                            	// Shows the newest row by scrolling to the last position of the
                            	// loaded list.
                            	lstItem.scrollToPosition(rowAdapter.getList().size()-1);
                            	
                            	  // Third request loads the lot's reference number, quantity and
                            	  // part list.
                            	  SerialObject socketObject = new SerialObject("rs");
                             	 socketObject.addArg("@sp_name","sp_ad_wd_in;9");
                             	 socketObject.addArg("@lot_id", mLotID);
                             	 socketObject.addArg("@user_id", myApplication.getUserID());
                               	 myApplication.sendSocketObject2(socketObject, WdOutActivity.this, new HttpRepone() {
                                       @Override
                                       public void HttpRepone(JsonHelper jsonHelper) {
                                       	txtRefNo.setText(jsonHelper.getString("@ref_no"));
                                       	txtCaption.setText(jsonHelper.getString("@qty"));
                                       	// Cleared first so parts from an earlier lot never remain
                                       	// when the new answer has no records.
                                       	partAdapter.clear();
                                       	if(jsonHelper.getRecordCount()>0){
                                       		// Span count equals the record count, so every part
                                       		// sits side by side in one row; the check above skips
                                       		// this on zero records because GridLayoutManager
                                       		// rejects a span count below 1.
                                       		lstPart.setLayoutManager(new GridLayoutManager( WdOutActivity.this, jsonHelper.getRecordCount(),GridLayoutManager.VERTICAL,false));
                                       		partAdapter.loadData(jsonHelper);
                                       		partAdapter.notifyDataSetChanged();
                                       	}
                                       	
                                       	
                                       	
                                       	 // Fourth and last request loads the cell grid for the
                                       	 // lot.
                                       	 SerialObject socketObject = new SerialObject("rs");
                                      	 socketObject.addArg("@sp_name","sp_ad_wd_in;8");
                                      	 socketObject.addArg("@lot_id", mLotID);
                                      	 socketObject.addArg("@user_id", myApplication.getUserID());
                                       	 myApplication.sendSocketObject2(socketObject, WdOutActivity.this, new HttpRepone() {
                                               @Override
                                               public void HttpRepone(JsonHelper jsonHelper) {
                                            	   	cellAdapter.clear();
                                            	    if(jsonHelper.getRecordCount()>0) {
                                                   		// Same one-row layout as the parts: three cells give
                                                   		// a span count of 3 and three columns.
                                                   		lstCell.setLayoutManager(new GridLayoutManager( WdOutActivity.this, jsonHelper.getRecordCount(),GridLayoutManager.VERTICAL,false));
                                                   		cellAdapter.loadData(jsonHelper);
                                                   		cellAdapter.notifyDataSetChanged();
                                            	    }
                                                    // Scanning is enabled only here, after all four
                                                    // startup responses have been applied.
                                                    checked=true;
                                          		 
                                               }});
                                       }});
                            	 
                            }else {
                           	 checked=true;
                            }
                        }
                    });
            }
        });
        
        
    }
 
	/**
	 * Accepts a scan only after startup has finished; scans arriving earlier are ignored, not
	 * queued.
	 */
	@Override
	protected void scanBarcode(String barcode) {

		if( checked ) {
			mBarcode=barcode;
			// For a "-=cpc=-" barcode no request is sent yet; the level dialog opens under request
			// code 1 and case 1 of onActivityResult sends the barcode together with the chosen
			// level.
			if (barcode.startsWith("-=cpc=-")) {
				Intent intent = new Intent(this, DialogWdLevel.class);
				intent.putExtra("grid_id", "");
				startActivityForResult(intent, 1);
				notice("",1);
				return;
		    } 
			
			// Every other barcode is sent at once with the current lot and user, and the reply
			// goes to the shared httpScanBarcode handler.
			SerialObject socketObject = new SerialObject("rs");
            socketObject.addArg("@sp_name", "sp_ad_wd_in;1");
            socketObject.addArg("@lot_id",  mLotID);
            socketObject.addArg("@user_id", myApplication.getUserID());
            socketObject.addArg("@barcode",barcode);
            myApplication.sendSocketObject2(socketObject, WdOutActivity.this,httpScanBarcode);
		}
		
	}    
	/**
	 * Hands every socket result to the base class first.
	 */
	@Override
    public void  SocketResult(MyRequestObject myRequestObject ) {
        super.SocketResult(myRequestObject);
        myRequestObject.getSerialObject ();

        if ("GetColumnHeader".equals( myRequestObject.getName().toString())) {
            return;
        }
        if("ScanBarcode".equals(myRequestObject.getName ().toString() ) ){
            return;
        }
        if("Check".equals(myRequestObject.getName ().toString() ) ||"Check2".equals(myRequestObject.getName ().toString()) 
        		||"Check3".equals(myRequestObject.getName ().toString()) ||"NewLot".equals(myRequestObject.getName ().toString())){
            return;
        }

        if("WDInSave".equals(myRequestObject.getName() ) ){
            return;
        }
        if("WDInDel".equals(myRequestObject.getName ().toString() ) ){
            return;
        }
        if("WDINBatch".equals(myRequestObject.getName ().toString() ) ) {
        	return;
        }
    
    }
    
    
    
    
    /**
     * Builds the header row from three parallel comma lists; the loop runs over the captions, so
     * the width list must have at least as many entries or indexing it fails.
     */
    private void initColumn(String caption, String width, String field) {
        String fieldWidth[] = width.split(",");
        fieldNames = field.split(",");
        colunmCaptions=caption.split(",");

        headers=new ArrayList<>();
        LinearLayout headView = (LinearLayout) findViewById(R.id.lay_header);
        for (int i = 0; i < colunmCaptions.length; i++) {
            // Only the first space-separated token of each width entry is used.
            String fs[] = fieldWidth[i].split(" ");
            TextView textView = new TextView(this);
            textView.setText(colunmCaptions[i]);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams;
            // A token ending in "%" becomes a layout weight, so "30%" gives width 0 and weight 30;
            // a plain number such as "120" gives a fixed width of 120 pixels and weight 0. Any
            // other text makes Integer.valueOf throw.
            if (fs[0].contains("%")) {
                layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(fs[0].substring(0, fs[0].length() - 1)));
            } else {
                layoutParams = new LinearLayout.LayoutParams(Integer.valueOf(fs[0]), LinearLayout.LayoutParams.MATCH_PARENT, 0);
            }
            headView.addView(textView, layoutParams);
            // Margins are set on the params after addView, because those are the params the view
            // holds inside the header layout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(1, 0, 0, 0);
            textView.setBackgroundColor(getResources().getColor(R.color.head_main_color));
            textView.setTextColor(Color.WHITE);
            
            // The tag carries the column index that headerClick reads back to find the field and
            // caption.
            textView.setTag(i);
            textView.setOnClickListener(headerClick);
            
            headers.add(textView);
        }
    }
    
    
    /**
     * Tapping a header shows a popup whose first entry is the column caption and whose remaining
     * entries are the values rowAdapter reports for that field.
     */
    View.OnClickListener headerClick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {        
            int myColumn=(int)  v.getTag();

            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.getMenu().add(colunmCaptions[myColumn]);
            List columnList=rowAdapter.getFilterList(fieldNames[myColumn]);
            for(int i=0;i< columnList.size();i++) {
                popupMenu.getMenu().add(columnList.get(i).toString());
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // Items are compared by identity; picking the caption entry removes the filter
                    // for this column by passing null.
                    if (item == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(fieldNames[myColumn],null);
                    } else {
                        rowAdapter.setColumnFilter( fieldNames[myColumn],item.getTitle());
                    }

                    // The header then shows the chosen title, so it reads as the filter value and
                    // returns to the caption once the filter is cleared.
                    headers.get(myColumn).setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };
 
    
	
	
	
	
	
	
	
	
    /**
     * Request code 0 returns a barcode, 1 returns the level chosen for a "-=cpc=-" scan, 2 and 3
     * are the two steps of quick entry started from the row popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 0:     
                if (resultCode == Activity.RESULT_OK) {
                	// Goes back through scanBarcode, so the checked gate and the "-=cpc=-" check
                	// apply to this barcode too.
                	scanBarcode(data.getStringExtra("barcode"));
                }
                break;

            case 1:
            	if (resultCode == Activity.RESULT_OK) {
            		 // Resends the barcode kept in mBarcode with the picked level_id as
            		 // @grid_status; level_id is 0 if the dialog did not set it.
            		 SerialObject socketObject = new SerialObject("rs");
                     socketObject.addArg("@sp_name", "sp_ad_wd_in;1");
                     socketObject.addArg("@lot_id",  mLotID);
                     socketObject.addArg("@grid_status",  data.getIntExtra("level_id",0));
                     socketObject.addArg("@user_id", myApplication.getUserID());
                     socketObject.addArg("@barcode", mBarcode );
                     myApplication.sendSocketObject2(socketObject, WdOutActivity.this,httpScanBarcode);
            	}
            break;   
                
            case 2: 
            	 if (resultCode == Activity.RESULT_OK){	
                   if ("selected".equals(data.getStringExtra("result"))) {
                  	  SerialObject selected = (SerialObject) data.getSerializableExtra("selected");
                    	            // Joins each selected record's cut_counter with a trailing
                    	            // comma, so records "A" and "B" give "A,B,".
                    	            String strSeqID = "";
                    	            // With no records selected nothing further opens and quick
                    	            // entry ends here.
                    	            if(selected.getRecordCount() > 0){
                    	                for(int i = 0 ; i< selected.getRecordCount(); i++){
                    	                    strSeqID += selected.getStringFieldValue(i, "cut_counter") +",";
                    	                }      
                                        Intent intent =new Intent(this, DialogSelectList.class);
                                        SerMap serMap = new SerMap();
                                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                        hashMap.put("@sp_name", "sp_wx_ticket_sel;2");
                                        hashMap.put("@cut_counter", strSeqID);
                                        hashMap.put("@is_app",  true);
                                        hashMap.put("@user_id", myApplication.getUserID());
                                        serMap.setMap(hashMap);
                                        intent.putExtra("param", serMap);
                                        // Step two of quick entry: the second list opens with
                                        // these counters, and its result comes back as request
                                        // code 3.
                                        startActivityForResult(intent, 3);
                    	    }
            		 }
            	 }
            	break;
            	
            case 3: 
           	 if (resultCode == Activity.RESULT_OK){	
                   if ("selected".equals(data.getStringExtra("result"))) {
                 	    SerialObject selected = (SerialObject) data.getSerializableExtra("selected");  
                     	            // 标记序列号
                     	            String strSeqID = "";
                     	            if(selected.getRecordCount() > 0){
                     	                for(int i = 0 ; i< selected.getRecordCount(); i++){
                     	                    // Same trailing-comma joining, this time of seq_id
                     	                    // values, e.g. 5 and 7 give "5,7,".
                     	                    strSeqID += selected.getStringFieldValue(i, "seq_id") +",";
                     	                }      
                                    	 SerialObject socketObject = new SerialObject("rs");
                                    	 socketObject.addArg("@sp_name","sp_ad_wd_in;10");
                                    	 socketObject.addArg("@lot_id", mLotID);
                                       	 socketObject.addArg("@seq_id",  strSeqID); 
                                       	 socketObject.addArg("@user_id",myApplication.getUserID ());
                                       myApplication.sendSocketObject2(socketObject, WdOutActivity.this,new HttpRepone() {
                                            @Override
                                            public void HttpRepone(JsonHelper jsonHelper) {
                                            	// The response carries the lot's full row list, so
                                            	// the old rows are cleared before loading and the
                                            	// quantity and notice are refreshed.
                                            	rowAdapter.clear();
                                            	rowAdapter.loadData( jsonHelper);
                                            	txtCaption.setText(jsonHelper.getString("@qty"));
                                            	notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"));
                                            }
                                        });          	            
                     	    }
             		 }
            	 }
            	break;            	
        

        }
    }
    
    
    
    /**
     * Shared by direct scans and by the level dialog path, so both update the screen in the same
     * way.
     */
    private HttpRepone httpScanBarcode = new HttpRepone() {
        @Override
        public void HttpRepone(JsonHelper jsonHelper) {
           
           // "IMP" appends the response's first record as a new row, scrolls to it and updates the
           // quantity.
           if("IMP".equals(jsonHelper.getString("@result") )) {
        	   
        	 
        	   
        	   rowAdapter.getList().add(jsonHelper.getRecord( 0));
        	   lstItem.scrollToPosition(rowAdapter.getListCount()-1);
        	   rowAdapter.notifyDataSetChanged();
        	   txtCaption.setText(jsonHelper.getString("@qty"));
        	   
        	   // The server may place the scan in another lot, so mLotID follows the lot id in the
        	   // response.
        	   if(mLotID!=jsonHelper.getInt("@lot_id")) {
        		   mLotID=jsonHelper.getInt("@lot_id");
        	   }
        	   
        	   // Boolean.valueOf is true only for the text "true", ignoring case; then the lot's
        	   // reference and parts are reloaded for the new lot.
        	   if(Boolean.valueOf(jsonHelper.getString("@is_new")))  {  
        		   //有新批次
        		   SerialObject socketObject = new SerialObject("rs");
             	   socketObject.addArg("@sp_name","sp_ad_wd_in;9");
             	   socketObject.addArg("@lot_id", mLotID);
             	   socketObject.addArg("@user_id", myApplication.getUserID());
                   myApplication.sendSocketObject2(socketObject, WdOutActivity.this, new HttpRepone() {
                       @Override
                       public void HttpRepone(JsonHelper jsonHelper) {
                       	txtRefNo.setText(jsonHelper.getString("@ref_no"));
                       
                       	if(jsonHelper.getRecordCount()>0){
                       		lstPart.setLayoutManager(new GridLayoutManager( WdOutActivity.this, jsonHelper.getRecordCount(),GridLayoutManager.VERTICAL,false));
                       	}
                       	partAdapter.loadData(jsonHelper);
                       	partAdapter.notifyDataSetChanged();
                       	
                       }});
        	   }
        	   
           }else if("CPC".equals(jsonHelper.getString("@result") )) {
        	 
        	   // "CPC" replaces the whole cell grid with the response records, using the same
        	   // one-row layout as at startup.
        	   cellAdapter.clear();
        	   if(jsonHelper.getRecordCount()>0) {
          		   lstCell.setLayoutManager(new GridLayoutManager( WdOutActivity.this, jsonHelper.getRecordCount(),GridLayoutManager.VERTICAL,false));
          		   cellAdapter.loadData(jsonHelper);
          		   cellAdapter.notifyDataSetChanged();
       	        }
      
           }
           // Every response, whatever its result, ends by showing the server's message and beep
           // value.
           notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"));
           
         
        }
    };
    
    
    /**
     * Creates the three adapters with their click and bind callbacks and attaches them to their
     * lists; must run after the RecyclerViews are looked up.
     */
    private void initAdapter(){
    	rowAdapter=new BaseAdapter(this,R.layout.activity_wdin_item,new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
               
                // Marks the tapped row and rebinds so it turns yellow while the popup is open.
                mCurPositon = position;
                isItemPopup=true;
                rowAdapter.notifyDataSetChanged();
                PopupMenu popupMenu = new PopupMenu(WdOutActivity.this, view);
                // Entries in order: delete this row, delete this row and all following, quick
                // entry, change quantity; the click handler tells them apart by menu index.
                popupMenu.getMenu().add("删除此行");
                popupMenu.getMenu().add("删除此行及后面所有");
                popupMenu.getMenu().add("快速录入");
                popupMenu.getMenu().add("改数");                
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item == popupMenu.getMenu().getItem(0)) {
                        	// The delete request is built inside the listener given to
                        	// ConfirmtoDo, so it is sent from that confirmation callback.
                        	myApplication.ConfirmtoDo("确实要删除此行吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   
                                	SerialObject socketObject = new SerialObject("rs");
                                	socketObject = new SerialObject("rs");
	                               	socketObject.addArg("@sp_name", "sp_ad_wd_in;4");
	                               	socketObject.addArg("@lot_id", mLotID);
	                               	socketObject.addArg("@user_id", myApplication.getUserID ());
	                               	// The row's seq_id comes from its map in the adapter list at
	                               	// the position captured when the row was tapped.
	                               	socketObject.addArg("@seq_id",((Map) rowAdapter.getList().get(position)).get("seq_id"));
	                               	// The same procedure deletes a single row with @all_after
	                               	// false, or this row and all later ones with true.
	                               	socketObject.addArg("@all_after",false);
	                                myApplication.sendSocketObject2(socketObject, WdOutActivity.this,new HttpRepone() {
	                                    @Override
	                                    public void HttpRepone(JsonHelper jsonHelper) {
	                                        txtCaption.setText(jsonHelper.getString("@qty"));
	                                        // The reply holds the remaining rows and new quantity,
	                                        // which replace what is shown.
	                                        rowAdapter.loadData(jsonHelper);
	                                        rowAdapter.notifyDataSetChanged();
	                                        lstItem.scrollToPosition(rowAdapter.getListCount()-1);
	                                    }
	                                });
                                }
                        	 });
                            
                        } else if (item == popupMenu.getMenu().getItem(1)) {
                        	myApplication.ConfirmtoDo("确实要删除此行及后面所有记录吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                	 SerialObject socketObject = new SerialObject("rs");
                                 	 socketObject.addArg("@sp_name", "sp_ad_wd_in;4");
                                 	 socketObject.addArg("@lot_id", mLotID);
                                 	 socketObject.addArg("@user_id", myApplication.getUserID ()); 
                                 	 socketObject.addArg("@seq_id",((Map) rowAdapter.getList().get(position)).get("seq_id"));
                                 	 socketObject.addArg("@all_after",true);
                                   myApplication.sendSocketObject2(socketObject, WdOutActivity.this,new HttpRepone() {
                                      @Override
                                      public void HttpRepone(JsonHelper jsonHelper) {
                                      	txtCaption.setText(jsonHelper.getString("@qty"));
                                        rowAdapter.loadData(jsonHelper);
                                        rowAdapter.notifyDataSetChanged();
                                        lstItem.scrollToPosition(rowAdapter.getListCount()-1);
                                      }
                                  });
                                }
                      	 });
                        } else if (item == popupMenu.getMenu().getItem(2)) {
                            // Quick entry step one opens a selection list for this row's seq_id;
                            // its result returns as request code 2.
                            Intent intent =new Intent(WdOutActivity.this, DialogSelectList.class);
                            SerMap serMap = new SerMap();
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("@sp_name", "sp_wx_ticket_sel;1");
                            hashMap.put("@seq_id", ((Map) rowAdapter.getList().get(position)).get("seq_id"));
                            hashMap.put("@is_app",  true);
                            hashMap.put("@user_id", myApplication.getUserID());
                            serMap.setMap(hashMap);
                            intent.putExtra("param", serMap);
                            WdOutActivity.this.startActivityForResult(intent, 2);
                        }
                        return false;
                    }
                });
                // Clears the highlight whether the popup closed by a selection or by tapping
                // outside.
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        isItemPopup=false;
                        rowAdapter.notifyDataSetChanged();
                    }
                });

                popupMenu.show();            
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }}, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {  
            	// Paints the background of every field view: yellow for the tapped row while its
            	// popup is open, white for all others.
            	int fontColor=(position==mCurPositon&& isItemPopup)?Color.YELLOW:Color.WHITE;
                for(int i=0;i< holder.getFieldList().size();i++) {
                    holder.getFieldView(i).setBackgroundColor(fontColor);
                }
            }
        });
    	
    	cellAdapter=new BaseAdapter(this,R.layout.activity_wdin_item2,new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
              
            }
            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }}, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {  
            	// Each cell shows its grid_no on its back_color; Color.parseColor throws on a
            	// colour string it cannot parse, such as an empty one.
            	holder.getTextView(R.id.txt_grid_no).setText(((Map) cellAdapter.getList().get(position)).get("grid_no").toString());
            	holder.getTextView(R.id.txt_grid_no).setBackgroundColor(Color.parseColor(((Map) cellAdapter.getList().get(position)).get("back_color").toString()));
            }
        });
    	
       partAdapter=new BaseAdapter(this,R.layout.activity_wdin_item3,new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
             
            }
            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }}, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            	// Part cells show only the part_name value of their record.
            	holder.getTextView(R.id.txt_part_name).setText(((Map) partAdapter.getList().get(position)).get("part_name").toString());
            }
        });  
    	
    	// Attached here even though lstCell and lstPart only get their layout managers once a
    	// response arrives.
    	lstItem.setAdapter(rowAdapter);
    	lstCell.setAdapter(cellAdapter);
    	lstPart.setAdapter(partAdapter); 
    }
    
}
