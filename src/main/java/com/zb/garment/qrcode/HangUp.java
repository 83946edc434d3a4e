/*
 * Drives a station screen from scanned barcodes and server replies. scanBarcode sends each barcode
 * with the device's MAC number and the cached employee, track and station ids to one server
 * procedure. Depending on the reply, it refreshes the station and employee headers and shows
 * either a ticket panel or a main list. On the ticket panel the operator adjusts quantities,
 * records or cancels defects and logs out, and each of these ends by re-querying through
 * scanBarcode. While a ticket is shown, a Timer polls its balance and logs the ticket out once the
 * balance is no longer positive.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.SerMap;
import com.zb.garment.qrcode.utils.utils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HangUp extends BaseSCanActivity {
    /**
     * mEmpNo and mSeqID start at 0 and mTrackID and mStationCode start unset. Each is filled only
     * from a server reply in showEmpInfo, showStationInfo or showTicketInfo.
     */
    private Integer mTrackID, mStationCode, mEmpNo = 0,  mSeqID = 0;
    /**
     * Device identifier from MyApplication. Every server request here sends it so the server can
     * find this station's current bindings.
     */
    private String  mMacNo = "";
    private LinearLayout layMain, layTicket;
    /**
     * Header and ticket-panel labels. Only showStationInfo, showEmpInfo and showTicketInfo set
     * their text, from reply fields of the same names.
     */
    private TextView txtTrackName, txtStationCode, txtEmpName,  txtFtyNo, txtRefNo, txtTicketNo, txtSize, txtColor, txtPcs, txtTicketQty, txtBalQty;
    private TextView btnDefect,btnPlus,btnReduce;
    private MyImageView imgPhoto, imgSketch;
    private  RecyclerView lstDefect,lstMain;
    /**
     * adpMain lists rows for the main panel, loaded by getMaintList. adpDefect lists the current
     * ticket's defect rows, loaded by getDefectList.
     */
    private BaseAdapter adpDefect,adpMain;
    /**
     * Last defect list reply, kept so the defect click handler can read row_type and input_id by
     * adapter position.
     */
    private JsonHelper rsDefect;
    private Integer mDefectCounter;
    MyApplication myApplication;
    /**
     * Defect chosen or typed in the first list dialog (request 1), sent with the quantity picked
     * in the second dialog (request 2).
     */
    private String defectName="";
    private String mTicketBarcode="";
    /**
     * Quantity read from the "counter" field of the row chosen in the second defect dialog.
     */
    private int defectCount=0;
    /**
     * Drives the balance polling. The field is replaced by a new Timer each time polling is
     * rescheduled, because a cancelled Timer cannot schedule again.
     */
    Timer timerReresh;
    /**
     * Time in milliseconds of the last scan that scanBarcode accepted, used for its 3-second
     * throttle. A start of 0 lets the first call through.
     */
    private Long scantime=0L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication= (MyApplication) getApplication();
        timerReresh= new Timer();
        setContentView(R.layout.activity_hang_up);
        // Hands the scan button, input text and notice view ids to the base scanning activity,
        // which is assumed to route scans to the scanBarcode override below.
        super.init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        mMacNo = myApplication.getMacAddress();
        layMain = (LinearLayout) findViewById(R.id.lay_main);
        txtTrackName = (TextView) findViewById(R.id.txt_track_name);
        txtStationCode = (TextView) findViewById(R.id.txt_station_code);
        txtEmpName = (TextView) findViewById(R.id.txt_employee_name);
        imgPhoto = (MyImageView) findViewById(R.id.emp_photo);
        layTicket = (LinearLayout) findViewById(R.id.lay_ticket);
        txtFtyNo = (TextView)findViewById(R.id.txt_fty_no);
        txtRefNo = (TextView)findViewById(R.id.txt_ref_no);
        txtColor = (TextView) findViewById(R.id.txt_color);
        txtSize = (TextView) findViewById(R.id.txt_size);
        txtTicketNo = (TextView) findViewById(R.id.txt_ticket_no);
        txtTicketQty = (TextView) findViewById(R.id.txt_ticket_qty);
        txtPcs = (TextView) findViewById(R.id.txt_pcs);
        txtBalQty = (TextView) findViewById(R.id.txt_bal_qty);
        imgSketch = (MyImageView) findViewById(R.id.img_sketch);
        btnDefect= (TextView) findViewById(R.id.btn_defect);
        btnPlus= (TextView) findViewById(R.id.btn_plus);
        btnReduce= (TextView) findViewById(R.id.btn_reduce);
        lstDefect = (RecyclerView) findViewById(R.id.lst_defect);
        lstMain = (RecyclerView) findViewById(R.id.lst_main);
        // The ticket panel stays hidden until a scan reply carries a positive @seq_id.
        layTicket.setVisibility(View.GONE);
        // Starts a two-step defect entry. This list dialog returns with request code 1, and
        // onActivityResult then opens the second dialog.
        btnDefect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HangUp.this, DialogSelectList.class);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("@sp_name", "sp_ad_mac_defect;1");
                map.put("@user_id",myApplication.getUserID());
                SerMap serMap = new SerMap();
                serMap.setMap(map);
                intent.putExtra("param", serMap);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
            }
        });
        // Both buttons go through ticketQtyAdj, which does nothing until a ticket's sequence id
        // has been stored. The reduce button passes 1 and the plus button passes -1 as @adj_qty.
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketQtyAdj(1);
            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketQtyAdj(-1);
            }
        });
        // The pieces label opens a menu of fixed titles, and the chosen title text is sent as-is
        // as @title.
        txtPcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu=new PopupMenu(HangUp.this,view);
                menu.getMenu().add("1 件");
                menu.getMenu().add("2 件");
                menu.getMenu().add("3 件");
                menu.getMenu().add("4 件");
                menu.getMenu().add("5 件");
                menu.getMenu().add("6 件");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        SerialObject param=new SerialObject("rs");
                        param.addArg("@sp_name", "sp_hs_hang_up;4");
                        param.addArg("@mac_no", mMacNo);
                        param.addArg("@title", menuItem.getTitle());
                        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper rs) {
                                if (!"".equals(rs.getString("@message"))) {
                                    notice(rs.getString("@message"),rs.getInt("@beep"));
                                }
                                // Re-queries the station state so the labels show what the server
                                // now holds for this MAC number.
                                scanBarcode("GetMacInfo");
                            }
                        });
                        // Returning false reports the menu click as not consumed here; the request
                        // has already been sent.
                        return false;
                    }
                });
                menu.show();
            }
        });
        // Both the track and station labels open the same station logout menu.
        txtTrackName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOutStation(v);
            }
        });
        txtStationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOutStation(v);
            }
        });
        // Employee logout clears the emp_no binding on the server through logOut, after a
        // confirmation dialog.
        txtEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu=new PopupMenu(HangUp.this,view);
                menu.getMenu().add("退出登录");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        utils.confirmToDo( HangUp.this, "退出", "确实要退出吗?",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        logOut("emp_no");
                                    }
                                });
                        return false;
                    }
                });
                menu.show();
            }
        });
        // Two ticket exits: one clears only the hang_up_seq_id binding, the other sends
        // "hang_up_seq_id&clear". The server procedure decides what the extra suffix does.
        txtTicketNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu=new PopupMenu(HangUp.this,view);
                menu.getMenu().add("退出此扎");
                menu.getMenu().add("退出并取消挂片");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if ("退出此扎".equals(menuItem.getTitle())){
                            utils.confirmToDo( HangUp.this, "退出", "确实要退出吗?",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            logOut("hang_up_seq_id");
                                        }
                                    });
                        }else if ("退出并取消挂片".equals(menuItem.getTitle())){
                            utils.confirmToDo( HangUp.this, "退出", "确实要退出吗?",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            logOut("hang_up_seq_id&clear");
                                        }
                                    });
                        }

                        return false;
                    }
                });
                menu.show();
            }
        });
        // Row click and bind callbacks are empty, so this list only displays what loadData puts in
        // it.
        adpMain=new BaseAdapter(HangUp.this, R.layout.dialog_select_list_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }});
        lstMain.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        lstMain.setAdapter(adpMain);
        adpDefect=new BaseAdapter(HangUp.this, R.layout.dialog_select_list_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only rows whose row_type is "B" offer cancellation; clicks on any other row type
                // are ignored.
                if ("B".equals(rsDefect.getFieldValue(position, "row_type"))) {
                    // Stored in a field rather than a local because the value is read later,
                    // inside the confirmation callback.
                    mDefectCounter = Integer.valueOf(rsDefect.getFieldValue(position, "input_id").toString());
                    android.widget.PopupMenu menu = new PopupMenu(HangUp.this, v);
                    menu.getMenu().add("取消记录");
                    menu.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            if ("取消记录".equals(menuItem.getTitle())) {
                                utils.confirmToDo(HangUp.this, "退出", "确实要取消吗?",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int i) {
                                                // Cancels one defect record by its input_id, sending
                                                // the employee id from the last EMP or GetMacInfo
                                                // reply as @user_id.
                                                SerialObject param = new SerialObject("sp");
                                                param.addArg("@sp_name", "sp_ad_ticket_qty_adj;4");
                                                param.addArg("@user_id", mEmpNo);
                                                param.addArg("@counter", mDefectCounter);
                                                myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
                                                    @Override
                                                    public void HttpRepone(JsonHelper rs) {
                                                        if (!"".equals(rs.getString("@message"))) {
                                                            notice(rs.getString("@message"), rs.getInt("@beep"));
                                                        }
                                                        scanBarcode("GetMacInfo");
                                                    }
                                                });
                                            }
                                        });
                            }
                            return false;
                        }
                    });
                    menu.show();
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }});
        lstDefect.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        lstDefect.setAdapter(adpDefect);
        // First query on creation. "GetMacInfo" asks for the station and employee bound to this
        // MAC number, since no real barcode has been scanned yet.
        scanBarcode("GetMacInfo");
    }

    /**
     * Sends a quantity adjustment for the current ticket as the current employee, then reloads
     * that ticket by resending mTicketBarcode.
     */
    private void ticketQtyAdj(Integer adjQty) {
        // mSeqID stays 0 until showTicketInfo stores a positive @seq_id, so no adjustment is sent
        // before a ticket has been shown.
        if (mSeqID==0) {
            return;
        }
        SerialObject param=new SerialObject("sp");
        param.addArg("@sp_name", "sp_ad_ticket_qty_adj;3");
        param.addArg("@seq_id", mSeqID);
        param.addArg("@user_id", mEmpNo);
        param.addArg("@emp_no", mEmpNo);
        param.addArg("@allow_over", true);
        param.addArg("@adj_qty", adjQty);
        param.addArg("@adjust_qty_mode", 0);
        param.addArg("@is_hangup", 1);
        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper rs) {
                if (!"".equals(rs.getString("@message"))) {
                    notice(rs.getString("@message"), rs.getInt("@beep"));
                }
                // This reload goes through the 3-second throttle in scanBarcode, so it is dropped
                // if the previous accepted scan was less than 3 seconds earlier.
                scanBarcode(mTicketBarcode);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When onResume follows onCreate within 3 seconds, the throttle drops this call because
        // onCreate has just queried.
        scanBarcode("GetMacInfo");
    }

    /**
     * Sends a barcode, or the keyword "GetMacInfo", with the cached ids, and routes the reply to
     * the header and panel updates.
     */
    @Override
    protected void scanBarcode(String barcode) {
        // Throttle: a call is accepted only if the last accepted one was more than 3000 ms ago.
        // For example, after an accepted scan at 10000, a call at 12000 is dropped (10000 < 9000
        // is false) and a call at 13500 passes (10000 < 10500).
        if (scantime<(System.currentTimeMillis()-3000)) {
            // Stops any balance polling before the new query; showTicketInfo restarts it only if
            // the reply still carries a ticket.
            if (null != timerReresh) {
                timerReresh.cancel();
            }
            // Taken before sending, so repeated calls while this request is still in flight are
            // also throttled.
            scantime = System.currentTimeMillis();
            SerialObject param = new SerialObject("sp");
            param.addArg("@sp_name", "sp_hs_hang_up;1");
            param.addArg("@mac_no", mMacNo);
            param.addArg("@barcode", barcode);
            param.addArg("@emp_no", mEmpNo);
            param.addArg("@track_id", mTrackID);
            param.addArg("@station_code", mStationCode);
            myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper rs) {
                    if (!"".equals(rs.getString("@message"))) {
                        notice(rs.getString("@message"), rs.getInt("@beep"));
                    }
                    // @result selects which headers to refresh: "STA" refreshes the station,
                    // "GetMacInfo" refreshes station and employee, "EMP" refreshes the employee,
                    // and any other value leaves both as they are.
                    if ("STA".equals(rs.getString("@result")))
                        showStationInfo(rs);
                    else if ("GetMacInfo".equals(rs.getString("@result"))) {
                        showStationInfo(rs);
                        showEmpInfo(rs);
                    } else if ("EMP".equals(rs.getString("@result")))
                        showEmpInfo(rs);
                    // Independent of @result: a positive @seq_id means a ticket is active and
                    // switches to the ticket panel; otherwise the main panel and its list are
                    // shown.
                    if (rs.getInt("@seq_id") > 0) {
                        // The sent barcode is remembered even when it was "GetMacInfo", so a later
                        // ticketQtyAdj resends whatever produced the ticket.
                        mTicketBarcode=barcode;
                        layMain.setVisibility(View.GONE);
                        layTicket.setVisibility(View.VISIBLE);
                        showTicketInfo(rs);
                    } else {
                        layMain.setVisibility(View.VISIBLE);
                        layTicket.setVisibility(View.GONE);
                        getMaintList();
                    }
                }
            });
        }
    }

    /**
     * Caches the employee number for later requests and shows the name. The photo URL is built
     * from the server address, the sketch id and the database name.
     */
    private void showEmpInfo(JsonHelper rs) {
        mEmpNo = rs.getInt("@emp_no");
        txtEmpName.setText(rs.getString("@employee_name"));
        // With an empty sketch id no image is requested, so the previous photo stays on screen.
        if ( !"".equals(rs.getString("@emp_sketch_id"))) {
            imgPhoto.setImageURL(MyApplication.httpServer+"GetFileSketch2?sketch_id="+rs.getString("@emp_sketch_id")+"&db_name="+myApplication.getmDBName());
        }
    }

    /**
     * Caches the track and station ids that scanBarcode sends back on the next query.
     */
    private void showStationInfo(JsonHelper rs) {
        mTrackID = rs.getInt("@track_id");
        mStationCode = rs.getInt("@station_code");
        txtTrackName.setText(rs.getString("@track_name"));
        txtStationCode.setText(rs.getString("@station_name"));
    }

    /**
     * Fills the ticket panel and stores its sequence id. That id enables ticketQtyAdj and is the
     * key for the defect list, the balance polling and defect entry.
     */
    private void showTicketInfo(JsonHelper rs) {
        mSeqID = rs.getInt("@seq_id");
        txtFtyNo.setText(rs.getString("@fty_no"));
        txtRefNo.setText(rs.getString("@ref_no"));
        txtTicketNo.setText(rs.getString("@ticket_no"));
        txtColor.setText(rs.getString("@color"));
        txtSize.setText(rs.getString("@size"));
        txtTicketQty.setText(rs.getString("@ticket_qty"));
        txtPcs.setText(rs.getString("@pcs"));
        txtBalQty.setText(rs.getString("@bal_qty"));
        if ( !"".equals(rs.getString("@sketch_id"))) {
            imgSketch.setImageURL(MyApplication.httpServer+"GetFileSketch2?sketch_id="+rs.getString("@sketch_id")+"&db_name="+myApplication.getmDBName());
        }
        // The defect list is fetched with the mSeqID just stored.
        getDefectList();
        // A new Timer is needed here because a cancelled one cannot be rescheduled. Any timer
        // started since scanBarcode cancelled the previous one is cancelled first.
        if (null != timerReresh)
            timerReresh.cancel();
        timerReresh= new Timer();
        // The first balance poll runs 3 seconds after the ticket is shown. Refresh then
        // reschedules itself.
        timerReresh.schedule(new TimerTask() {
                                 @Override
                                 public void run() {
                                     Refresh();
                                 }
                             }, 3000
        );

    }

    /**
     * Asks the server to clear one binding of this MAC number, named by fieldName, then re-queries
     * so the screen shows the new state.
     */
    private void logOut(String fieldName) {
        SerialObject param=new SerialObject("sp");
        param.addArg("@sp_name", "sp_hs_hang_up;3");
        param.addArg("@mac_no", mMacNo);
        param.addArg("@field_name", fieldName);
        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper rs) {
                if (!"".equals(rs.getString("@message"))) {
                    notice(rs.getString("@message"),rs.getInt("@beep"));
                }
                scanBarcode("GetMacInfo");
            }
        });
    }

    /**
     * Shows a one-item menu anchored on the clicked label. After confirmation, the station_code
     * binding is cleared through logOut.
     */
    private void logOutStation(View v) {
        PopupMenu menu=new PopupMenu(HangUp.this,v);
        menu.getMenu().add("退出站位");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                utils.confirmToDo( HangUp.this, "退出", "确实要退出吗?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                logOut("station_code");
                            }
                        });
                return false;
            }
        });
        menu.show();
    }

    /**
     * Continues the defect entry started by btnDefect: request 1 picks the defect name and opens
     * the quantity list, and request 2 sends the adjustment.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled dialog ends the flow at that step, and nothing is sent.
        if (result == Activity.RESULT_OK) {
            switch (request) {
                case 1:
                    // A chosen row supplies defect_name; free text typed in the dialog is taken
                    // as-is. Any other result keeps the previous defectName, but the second dialog
                    // still opens.
                    if ("selected".equals(data.getStringExtra("result"))){
                        SerialObject serialObject=(SerialObject) data.getSerializableExtra("selected");
                        defectName=serialObject.getStringFieldValue(0,"defect_name");
                    }else if ("new_text".equals(data.getStringExtra("result"))){
                        defectName=data.getStringExtra("new_text");
                    }
                    // Opens the second list; its result comes back as request 2.
                    Intent intent = new Intent(HangUp.this, DialogSelectList.class);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("@sp_name", "sp_ad_mac_defect;2");
                    map.put("@user_id",myApplication.getUserID());
                    SerMap serMap = new SerMap();
                    serMap.setMap(map);
                    intent.putExtra("param", serMap);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 2);
                    break;
                case 2:
                    if ("selected".equals(data.getStringExtra("result"))){
                        SerialObject serialObject=(SerialObject) data.getSerializableExtra("selected");
                        // The chosen row's "counter" field is parsed as the defect quantity. A
                        // non-numeric value would make Integer.valueOf throw.
                        defectCount= Integer.valueOf(serialObject.getStringFieldValue(0,"counter").toString()) ;
                        // Records the defect against the current ticket through the same
                        // adjustment procedure as ticketQtyAdj, using the application's user id
                        // instead of mEmpNo and adding @test 1.
                        SerialObject param=new SerialObject("rs");
                        param.addArg("@sp_name","sp_ad_ticket_qty_adj;3");
                        param.addArg("@seq_id",mSeqID);
                        param.addArg("@user_id",myApplication.getUserID());
                        param.addArg("@defect_name", defectName);
                        param.addArg("@adj_qty", defectCount);
                        param.addArg("@test", 1);
                        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper rs) {
                                if (!"".equals(rs.getString("@message"))) {
                                    notice(rs.getString("@message"),rs.getInt("@beep"));
                                }
                                // Re-queries with "GetMacInfo"; if the ticket is still active,
                                // showTicketInfo reloads the defect list.
                                scanBarcode("GetMacInfo");
                            }
                        });
                    }

                    break;
           }
        }
    }
    /**
     * Loads the current ticket's defect rows into adpDefect and keeps the reply in rsDefect for
     * the click handler. The list scrolls to its last row so the newest entry is visible.
     */
    private void getDefectList() {
        SerialObject param=new SerialObject("rs");
        param.addArg("sp_name","sp_hs_hang_up;5");
        param.addArg("mac_no",mMacNo);
        param.addArg("seq_id",mSeqID);
        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper rs) {
                rsDefect=rs;
                adpDefect.loadData(rsDefect,R.id.layDefectHeader);
                adpDefect.notifyDataSetChanged();
                lstDefect.scrollToPosition(rsDefect.getRecordCount() - 1);
            }
        });
    }
    /**
     * Loads the main panel's list for this MAC number and scrolls it to its last row.
     */
    private void getMaintList() {
        SerialObject param=new SerialObject("rs");
        param.addArg("sp_name","sp_hs_hang_up;6");
        param.addArg("mac_no",mMacNo);
        param.addArg("seq_id",mSeqID);
        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper rs) {
                adpMain.loadData(rs,R.id.layMainHeader);
                adpMain.notifyDataSetChanged();
                lstMain.scrollToPosition(rs.getRecordCount() - 1);
            }
        });
    }
    /**
     * Cancelling the timer stops any scheduled Refresh from firing after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timerReresh)
            timerReresh.cancel();
    }
    /**
     * One balance poll, run on the Timer's thread. The reply decides the next step: keep polling,
     * or log the ticket out.
     */
    private void Refresh() {
        SerialObject param = new SerialObject("rs");
        param.addArg("@sp_name", "sp_hs_hang_up;2");
        param.addArg("mac_no", mMacNo);
        param.addArg("seq_id", mSeqID);
        myApplication.sendSocketObject2(param, HangUp.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper rs) {
                // The old timer is discarded before a new one is made, so only one poll is ever
                // pending.
                if (null != timerReresh)
                    timerReresh.cancel();
                // While the balance is positive, the label is updated and the next poll runs 1
                // second later.
                if (rs.getInt("@bal_qty") > 0) {
                    txtBalQty.setText(rs.getString("@bal_qty"));
                    timerReresh = new Timer();
                    timerReresh.schedule(new TimerTask() {
                                             @Override
                                             public void run() {
                                                 Refresh();
                                             }
                                         }, 1000
                    );
                } else {
                    // A balance of 0 or less ends the ticket. logOut clears hang_up_seq_id and
                    // re-queries, and scanBarcode then shows the main panel if the reply has no
                    // ticket.
                    logOut("hang_up_seq_id");
                }
            }
        },true,new HttpFail() {
            // When a poll request fails, polling continues at the slower 3-second interval instead
            // of stopping.
            @Override
            public void HttpRepone() {
                if (null != timerReresh)
                    timerReresh.cancel();
                timerReresh = new Timer();
                timerReresh.schedule(new TimerTask() {
                                         @Override
                                         public void run() {
                                             Refresh();
                                         }
                                     }, 3000
                );
            }
        });
    }
}
