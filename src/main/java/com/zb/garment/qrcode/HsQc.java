/*
 * Runs a quality-check screen that polls the server every three seconds through query(), sending
 * this device's MAC address with the current employee, track, station and hanger, and redraws
 * itself from the reply. A reply with @refresh equal to 1 replaces that state. A positive @seq_id
 * shows the ticket view, with a procedure list and a sketch whose tapped areas filter that list;
 * otherwise the main list is shown. Tapping a procedure opens a defect picker (request 3) or
 * clears its defect, and the finish button sends every chosen procedure-defect pair. Picking a
 * track (request 1) leads straight into picking a station (request 2), which registers the station
 * and polls again.
 */
package com.zb.garment.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.MyImageViewQC;
import com.zb.garment.qrcode.utils.SerMap;
import com.zb.garment.qrcode.utils.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HsQc extends BaseSCanActivity {


    private Integer                 mEmpNo   = 0;
    private Integer                 mTrackID = 0;
    private Integer                 mStationCode = 0;
    private Integer                 mSeqID = 0;
    private Integer                 mHgID = 0;
    private Integer                 mHangerID = 0;
    private Integer                 mSetTrackID = 0;
    private Integer                 mLineID = 0;
    /**
     * MAC address read once in onCreate and sent with each poll and station registration to
     * identify this terminal to the server.
     */
    private String                  mMacNo = "";
    /**
     * Procedure of the last tapped row, set before selDefect() reads it; null until a row is
     * tapped.
     */
    private Integer                 mProcedureID;
    private Integer                 mDefectCounter;
    private String                  defectName = "";
    private int                     defectCount = 0;

    private LinearLayout            layTicket;
    private LinearLayout            layMain;
    private TextView                txtTrackName;
    private TextView                txtStationCode;
    private TextView                txtEmpName;
    private TextView                txtFtyNo;
    private TextView                txtColor;
    private TextView                txtSize;
    private TextView                txtTicketNo;
    private TextView                txtPcs;
    private TextView                txtOutputQty;

    private MyImageViewQC           imgSketch;
    private BaseAdapter             adpMain;
    private RecyclerView            lstMain;
    private JsonHelper rsDefect;
    /**
     * Procedure rows for the current ticket; each row map gains or loses the selected, defect_id
     * and defect_name keys as defects are picked or cleared.
     */
    private BaseAdapter adpProc;
    private RecyclerView            lstProc;
    private TextView                btnFinish;

    MyApplication myApplication;

    @Override
    protected void scanBarcode(String sBarcode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        timerReresh = new Timer();
        timerKeep = new Timer();
        setContentView(R.layout.activity_hs_qc);
        super.init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        // The MAC address must be read before query() runs at the end of onCreate, because every
        // poll sends it.
        mMacNo = myApplication.getMacAddress();
        layMain = (LinearLayout) this.findViewById(R.id.lay_main);
        txtTrackName = (TextView) this.findViewById(R.id.txt_track_name);
        txtStationCode = (TextView) this.findViewById(R.id.txt_station_code);
        txtEmpName = (TextView) this.findViewById(R.id.txt_employee_name);
        layTicket = (LinearLayout) this.findViewById(R.id.lay_ticket);
        txtFtyNo = (TextView) this.findViewById(R.id.txt_fty_no);
        txtOutputQty = (TextView) this.findViewById(R.id.txt_output_qty);
        txtColor = (TextView) this.findViewById(R.id.txt_color);
        txtSize = (TextView) this.findViewById(R.id.txt_size);
        txtTicketNo = (TextView) this.findViewById(R.id.txt_ticket_no);
        txtPcs = (TextView) this.findViewById(R.id.txt_ticket_qty);
        txtDefectQty = (TextView) this.findViewById(R.id.txt_defect_qty);
        txtDefectRate = (TextView) this.findViewById(R.id.txt_defect_rate);
        imgSketch = (MyImageViewQC) this.findViewById(R.id.img_sketch);
        btnFinish = (TextView) this.findViewById(R.id.btn_finish);
        lstProc = (RecyclerView) this.findViewById(R.id.lst_proc);
        lstMain = (RecyclerView) this.findViewById(R.id.lst_main);
        // The ticket layout stays hidden until a poll reports a positive @seq_id.
        layTicket.setVisibility(View.GONE);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "";
                // Scans getListB(), the same list countDefect() counts. Each row must carry a
                // selected value, and selected rows need a procedure_id and a defect_id. For row
                // 12 with defect 3 selected and row 15 unselected, s becomes "12-3," with a
                // trailing comma; with nothing selected s stays empty, matching the pass label on
                // the button.
                for(int i=0;i< adpProc.getListB().size();i++) {
                    if(Boolean.valueOf(adpProc.getListB().get(i).get("selected").toString())) {
                        s+= adpProc.getListB().get(i).get("procedure_id").toString() +"-"+
                                adpProc.getListB().get(i).get("defect_id").toString()+",";
                    }
                }
                // Sends the verdict through sp_hs_line_qc;5 with the ticket ids from the last
                // poll; this reply only shows its message and beep, and nothing here reloads the
                // lists, so the screen changes with the next poll.
                SerialObject soRet = new SerialObject("sp");
                soRet.addArg("@sp_name", "sp_hs_line_qc;5");
                soRet.addArg("@track_id", mTrackID);
                soRet.addArg("@station_code", mStationCode);
                soRet.addArg("@seq_id", mSeqID);
                soRet.addArg("@hg_id", mHgID);
                soRet.addArg("@reject", s);
                soRet.addArg("@user_id", mEmpNo);
                myApplication.sendSocketObject2(soRet, HsQc.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsData) {
                        if (!("".equals(jsData.getString("@message")))) {
                            notice(jsData.getString("@message"), jsData.getInt("@beep"));
                        }
                    }
                });
            }
        });
        imgSketch.setOnMyClickListener(new MyImageViewQC.IMyClick() {
            @Override
            public void onMyClick(String sFieldValue) {
                // A tap on a sketch region narrows the procedure list, by its area field, to the
                // value the sketch reports for that region.
                adpProc.clearFilterField("");
                adpProc.addFilterField("area");
                adpProc.getFilter().filter(sFieldValue);
            }


        });
        // Tapping the track name starts the track-then-station picking chain; tapping the station
        // name reopens only the station picker for the current mLineID.
        txtTrackName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selTrack(view);
            }
        });

        txtStationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selStation(view);
            }
        });

        txtEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(HsQc.this,view);
                popupMenu.getMenu().add("退出登录");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        utils.confirmToDo(HsQc.this,"退出","确实要退出吗?",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        // The main list is filled only from poll data in query(); its tap and bind hooks add
        // nothing.
        adpMain = new BaseAdapter(this, R.layout.dialog_select_list_item, new OnRecyclerViewListener(){

            @Override
            public void onItemClick(int position,View v) {

            }

            @Override
            public boolean onItemLongClick(int position,View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }
        });
        lstMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstMain.setAdapter(adpMain);
        adpProc = new BaseAdapter(this, R.layout.dialog_select_list_item, new OnRecyclerViewListener(){

            @Override
            public void onItemClick(int position,View v) {
                // mProcedureID is set before the branch so selDefect() sends the tapped row's
                // procedure. A row that already has a defect is turned back to no defect instead
                // of opening the picker again.
                mProcedureID = Integer.valueOf(adpProc.getList().get(position).get("procedure_id").toString());
                if(adpProc.getList().get(position).containsKey("defect_id")) {
                    adpProc.getList().get(position).remove("defect_id");
                    adpProc.getList().get(position).remove("defect_name");
                    // Setting selected to false, rather than removing it, keeps the key that
                    // countDefect() and the finish button read on every row.
                    adpProc.getList().get(position).put("selected",false);
                    countDefect();
                } else {
                    // The picked defect comes back in onActivityResult under request 3 and is
                    // written to the row at getSelPosition().
                    selDefect(v);
                }
            }

            @Override
            public boolean onItemLongClick(int position,View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // A row with a defect shows its procedure name and two spaces, followed by the
                // defect name in red, with the span covering the whole defect text; a row without
                // a defect shows the name alone.
                if(adpProc.getList().get(position).containsKey("defect_name")) {
                    holder.getTextView("procedure_name").setText(adpProc.getList().get(position).get("procedure_name").toString() + "  ");
                    SpannableString styledText = new SpannableString(adpProc.getList().get(position).get("defect_name").toString());
                    styledText.setSpan(new ForegroundColorSpan(Color.RED),0,adpProc.getList().get(position).get("defect_name").toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.getTextView("procedure_name").append(styledText);
                } else {
                    holder.getTextView("procedure_name").setText(adpProc.getList().get(position).get("procedure_name").toString());
                }
            }
        });
        adpProc.setShowFocus(false);
        lstProc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstProc.setAdapter(adpProc);
        // First poll; each reply, or each failure, schedules the next one.
        query();
    }

    private void selTrack(View v) {
        // Opens the list dialog fed by sp_hs_line_qc;1 for this user; its answer returns to
        // onActivityResult as request 1.
        Intent intent1 = new Intent(HsQc.this, DialogSelectList.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("@sp_name", "sp_hs_line_qc;1");  // procedure name
        map.put("@user_id", myApplication.getUserID());
        SerMap param = new SerMap();
        param.setMap(map);
        intent1.putExtra("param", param);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent1, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Polls sp_hs_line_qc;3, rebuilds the screen from the reply, then arms a single 3000 ms timer
     * that calls query() again. The failure callback arms the same timer, so polling continues
     * after errors until onDestroy() sets mDestroyed.
     */
    private void query() {
        SerialObject soRet = new SerialObject("sp");
        soRet.addArg("@sp_name", "sp_hs_line_qc;3");
        soRet.addArg("@mac_no", mMacNo);
        soRet.addArg("@emp_no", mEmpNo);
        soRet.addArg("@track_id",mTrackID);
        soRet.addArg("@station_code", mStationCode);
        soRet.addArg("@hanger_id",mHangerID);
        myApplication.sendSocketObject2(soRet, HsQc.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsData) {
                if (!("".equals(jsData.getString("@message")))) {
                    notice(jsData.getString("@message"), jsData.getInt("@beep"));
                }
                // When @refresh is anything but 1, the stored ids and views keep their old values,
                // and only the message and the next poll happen.
                if (jsData.getInt("@refresh") == 1) {
                    mTrackID = Integer.valueOf(jsData.getString("@track_id"));
                    mSetTrackID = Integer.valueOf(jsData.getString("@track_id"));
                    // The literal 站位 maps to station code 0, and so does any text that is not a
                    // number; the other ids use Integer.valueOf and must arrive as numeric text.
                    if("站位".equals(jsData.getString("@station_code"))) {
                        mStationCode = 0;
                    } else {
                        try{
                            mStationCode = Integer.parseInt(jsData.getString("@station_code"));
                        }catch (NumberFormatException e){
                            mStationCode = 0;
                        }
                    }
                    mEmpNo = Integer.valueOf(jsData.getString("@emp_no"));
                    mSeqID = Integer.valueOf(jsData.getString("@seq_id"));
                    mHgID = Integer.valueOf(jsData.getString("@hg_id"));
                    mHangerID = Integer.valueOf(jsData.getString("@hanger_id"));
                    txtTrackName.setText(jsData.getString("@track_name"));
                    txtStationCode.setText(jsData.getString("@station_code"));
                    txtEmpName.setText(jsData.getString("@employee_name"));
                    txtFtyNo.setText(jsData.getString("@fty_no"));
                    txtColor.setText(jsData.getString("@color"));
                    txtSize.setText(jsData.getString("@size"));
                    txtTicketNo.setText(jsData.getString("@ticket_no"));
                    txtPcs.setText(jsData.getString("@pcs"));
                    // A positive @seq_id selects the ticket view and resets the button to 通过 on
                    // the #00A600 background, so any earlier rework label is replaced.
                    if(jsData.getInt("@seq_id")>0) {
                        layMain.setVisibility(View.GONE);
                        layTicket.setVisibility(View.VISIBLE);
                        btnFinish.setBackgroundColor(Color.parseColor("#00A600"));
                        btnFinish.setText("通过");
                        // Procedure rows are reloaded only when @col_field is non-empty; otherwise
                        // the previous rows stay, together with their picked defects.
                        if(!"".equals(jsData.getString("@col_field"))) {
                            rsDefect = jsData;
                            adpProc.loadData(jsData,R.id.layDefectHeader);
                            adpProc.notifyDataSetChanged();
                            // Scrolls to the last record so the newest row is in view.
                            lstProc.scrollToPosition(jsData.getRecordCount()-1);
                        }
                        // Recordset 1 lists the regions of the sketch. Each row's area_no and
                        // corners x1, y1, x2, y2 are copied into a new map, with the coordinates
                        // parsed to Float, and the list is handed to imgSketch together with the
                        // image URL.
                        List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
                        List rs1 = jsData.getRecordset(1);
                        for(int i=0;i<rs1.size();i++) {
                            Map<String,Object> p = new HashMap<>();
                            p.put("area_no",((Map<?, ?>) rs1.get(i)).get("area_no").toString());
                            p.put("x1", Float.valueOf(((Map<?, ?>)rs1.get(i)).get("x1").toString()));
                            p.put("y1",Float.valueOf(((Map<?, ?>)rs1.get(i)).get("y1").toString()));
                            p.put("x2",Float.valueOf(((Map<?, ?>)rs1.get(i)).get("x2").toString()));
                            p.put("y2",Float.valueOf(((Map<?, ?>)rs1.get(i)).get("y2").toString()));
                            list.add(p);
                        }
                        // The image comes from the HTTP server's GetFileSketch2 address, queried
                        // by sketch id and by this app's database name.
                        imgSketch.setImageURL(MyApplication.httpServer + "GetFileSketch2" + "?sketch_id=" +
                                jsData.getString("@sketch_id") + "&db_name=" + myApplication.getmDBName(),list);

                    } else {
                        // With no ticket (@seq_id 0 or below), the main list is shown and reloaded
                        // only when @col_field is non-empty.
                        layMain.setVisibility(View.VISIBLE);
                        layTicket.setVisibility(View.GONE);
                        if(!"".equals(jsData.getString("@col_field"))) {
                            adpMain.loadData(jsData,R.id.layMainHeader);
                            adpMain.notifyDataSetChanged();
                            lstMain.scrollToPosition(jsData.getRecordCount()-1);
                        }
                    }
                }
                // The old timer is cancelled before the new one replaces it in timerReresh, so its
                // pending run is dropped; once mDestroyed is set, the chain ends here.
                if (timerReresh != null)
                    timerReresh.cancel();
                if (mDestroyed)
                    return;
                timerReresh = new Timer();
                timerReresh.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // run() executes on the Timer's own background thread, not on the UI
                        // thread.
                        query();
                    }
                }, 3000);
            }
        },true,new HttpFail() {
            @Override
            public void HttpRepone() {
                // A failed request reschedules the poll in the same way, so one bad reply does not
                // stop the three-second cycle.
                if(timerReresh !=null)
                    timerReresh.cancel();
                if (mDestroyed)
                    return;
                timerReresh = new Timer();
                timerReresh.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        query();
                    }
                },3000);
            }
        });
    }

    private void selStation(View v) {
        // Lists the stations of mLineID through sp_hs_line_qc;2; mLineID is still 0 when this is
        // opened from the station name before any track pick.
        Intent intent1 = new Intent(HsQc.this, DialogSelectList.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("@sp_name", "sp_hs_line_qc;2");  // procedure name
        map.put("@line_id", mLineID);
        map.put("@user_id", myApplication.getUserID());
        SerMap param = new SerMap();
        param.setMap(map);
        intent1.putExtra("param", param);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent1, 2);
    }

    private void selDefect(View v) {
        // Lists the defects for the current ticket (mSeqID, mHgID) and the procedure in
        // mProcedureID through sp_hs_line_qc;6; the answer returns as request 3.
        Intent intent1 = new Intent(HsQc.this, DialogSelectList.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("@sp_name", "sp_hs_line_qc;6");  // procedure name
        map.put("@seq_id", mSeqID);
        map.put("@hg_id", mHgID);
        map.put("@procedure_id",mProcedureID);
        map.put("@user_id", myApplication.getUserID());
        SerMap param = new SerMap();
        param.setMap(map);
        intent1.putExtra("param", param);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent1, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog (any result other than RESULT_OK) changes nothing, and each branch
        // also requires the dialog's result extra to equal "selected".
        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {
                if ("selected".equals(data.getStringExtra("result"))) {
                    SerialObject p = (SerialObject) data.getSerializableExtra("selected");
                    // A track pick shows the line name, stores line_id and opens the station
                    // picker at once, so track and station are chosen as a pair.
                    txtTrackName.setText(p.getStringFieldValue(0,"line_name"));
                    mLineID = Integer.valueOf(p.getStringFieldValue(0,"line_id").toString());
                    selStation(null);
                }
            } else if(requestCode == 2){
                if ("selected".equals(data.getStringExtra("result"))) {
                    SerialObject p = (SerialObject) data.getSerializableExtra("selected");
                    // A station pick stores its track and station and registers them for this MAC
                    // through sp_hs_line_qc;4. After that reply, query() runs at once, so the
                    // screen reloads for the new station without waiting for the timer.
                    mSetTrackID = Integer.valueOf(p.getStringFieldValue(0,"track_id").toString());
                    mStationCode = Integer.valueOf(p.getStringFieldValue(0,"station_code").toString());
                    SerialObject so = new SerialObject("rs");
                    so.addArg("@sp_name","sp_hs_line_qc;4");
                    so.addArg("@mac_no", mMacNo);
                    so.addArg("@track_id", mSetTrackID);
                    so.addArg("@station_code", mStationCode);
                    myApplication.sendSocketObject2(so, this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsData) {
                            if (!("".equals(jsData.getString("@message")))) {
                                notice(jsData.getString("@message"), jsData.getInt("@beep"));
                            }
                            query();
                        }
                    });
                }
            } else if(requestCode == 3 && "selected".equals(data.getStringExtra("result"))){
                // The defect is stored on the row at getSelPosition(), which must still be the row
                // that was tapped. A typed new text names no defect and is ignored.
                SerialObject p = (SerialObject) data.getSerializableExtra("selected");
                Integer pos = adpProc.getSelPosition();
                adpProc.getList().get(pos).put("selected",true);
                adpProc.getList().get(pos).put("defect_id",p.getIntegerField(0,"defect_id"));
                adpProc.getList().get(pos).put("defect_name",p.getStringFieldValue(0,"defect_name"));
                adpProc.notifyDataSetChanged();
                countDefect();
            }
        }
    }

    /**
     * Counts the rows marked selected in getListB() and shows the count on the finish button. For
     * example, two selected rows give a red 返工(2), while none gives 通过 on #00A600.
     */
    private void countDefect() {
        int countDefect = 0;
        for(int j=0;j< adpProc.getListB().size();j++) {
            if(Boolean.valueOf(adpProc.getListB().get(j).get("selected").toString())) {
                countDefect++;
            }
        }
        if(countDefect>0) {
            btnFinish.setBackgroundColor(Color.RED);
            btnFinish.setText("返工("+String.valueOf(countDefect)+")");
        } else {
            btnFinish.setBackgroundColor(Color.parseColor("#00A600"));
            btnFinish.setText("通过");
        }
    }

    /**
     * mDestroyed keeps replies that arrive after this point from creating new timers, and the
     * cancel calls drop any poll already scheduled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        if(timerReresh != null)
            timerReresh.cancel();
        if(timerKeep != null)
            timerKeep.cancel();
    }

    /**
     * Holds the pending poll timer; each poll reply or failure replaces it with a fresh Timer.
     */
    Timer timerReresh;
    Timer timerKeep;
    /**
     * Set only in onDestroy(); the poll callbacks check it before scheduling another run.
     */
    private boolean mDestroyed = false;
    private TextView                txtBalQty;
    private TextView                txtDefectQty;
    private TextView                txtDefectRate;

    private void Refresh() {
        SerialObject soRet = new SerialObject("rs");
        soRet.addArg("@sp_name", "sp_hs_hang_up;2");
        soRet.addArg("mac_no", mMacNo);
        soRet.addArg("seq_id", mSeqID);
        myApplication.sendSocketObject2(soRet, HsQc.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsData) {
                if(timerReresh !=null)
                    timerReresh.cancel();
                if(jsData.getInt("@bal_qty")>0) {
                    txtBalQty.setText(jsData.getString("@bal_qty"));
                    timerReresh = new Timer();
                    timerReresh.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Refresh();
                        }
                    }, 1000);
                }
            }
        },true);
    }
}
