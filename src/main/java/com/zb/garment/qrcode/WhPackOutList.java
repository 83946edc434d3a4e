/*
 * Lists packing-out plans through bindDate, which asks sp_po_pack_plan;1 for plan dates (recordset
 * 0) and out bills (recordset 1) filtered by agent and style, then highlights and scrolls to the
 * server's @position. Tapping a date reloads the bill list for that date from sp_po_pack_plan;10,
 * and tapping a bill opens WhPackOut with its out_id. Tapping the agent label opens a selection
 * dialog backed by sp_po_pack_plan;11, and its result sets mAgentID and runs bindDate again. Scans
 * and the menu use the same sp_pack_out calls as WhPackOut.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.HashMap;

/**
 * Like WhPackOut, it overrides scanBarcode from BaseSCanActivity and calls it from onCreate and
 * after a menu clear.
 */
public class WhPackOutList extends BaseSCanActivity {
    MyApplication myApplication;
    RecyclerView lstMain;
    RecyclerView lstDate;
    BaseAdapter adpDate;
    BaseAdapter adapOut;
    TextView txtAgent;
    TextView btnMenu;
    TextView btnBack;
    Integer mOutID;
    Integer mMenuID;
    /**
     * Agent filter, which starts at 0 and is replaced by the agent picked in the dialog; it is
     * sent with every plan query.
     */
    Integer mAgentID = 0;
    Integer mStyleID;
    Integer mPosition1 = -1;
    private PopupMenu popupMenu;
    String mBarcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh_pack_out_list);
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        txtAgent = (TextView) findViewById(R.id.txt_agent);
        btnBack = (TextView) findViewById(R.id.btn_back);
        lstMain = (RecyclerView) findViewById(R.id.grd_main);
        lstDate = (RecyclerView) findViewById(R.id.grd_date);
        btnMenu = (TextView) findViewById(R.id.btn_menu);
        txtAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selAgent();
            }
        });

        adpDate = new BaseAdapter(this, R.layout.activity_wh_pack_out_list_01, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The index is stored before the request, and the tapped row's plan_date goes out
                // with the agent, style and user ids.
                mPosition1 = position;
                SerialObject parameter = new SerialObject("rs");
                parameter.addArg("@sp_name", "sp_po_pack_plan;10");
                parameter.addArg("@plan_date", adpDate.getList().get(mPosition1).get("plan_date").toString());
                parameter.addArg("@agent_id", mAgentID);
                parameter.addArg("@style_id", mStyleID);
                parameter.addArg("@user_id", myApplication.getUserID());
                myApplication.sendSocketObject2(parameter, WhPackOutList.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper result) {
                        // Only a non-empty @message is shown, so a quiet reply leaves the notice
                        // as it was.
                        if (!"".equals(result.getString("@message"))) {
                            notice(result.getString("@message"), result.getInt("@beep"));
                        }
                        // Recordset 0 of this reply is the bill list for the tapped date, and it
                        // replaces all rows of adapOut.
                        adapOut.loadData(result.getRecordset(0));
                        lstMain.setAdapter(adapOut);
                    }
                });
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                // plan_date2 is the form shown on screen, while the click handler sends plan_date.
                viewHolder.getTextView(R.id.txt_date).setText(adpDate.getList().get(position).get("plan_date2").toString());
                viewHolder.getTextView(R.id.txt_plan_qty).setText(adpDate.getList().get(position).get("plan_qty").toString());
                viewHolder.getTextView(R.id.txt_bal_qty).setText(adpDate.getList().get(position).get("bal_qty").toString());
                // Both branches set all three backgrounds because RecyclerView reuses row views;
                // with no else, a reused row would keep its yellow.
                if (mPosition1 == position) {
                    viewHolder.getTextView(R.id.txt_date).setBackgroundColor(Color.YELLOW);
                    viewHolder.getTextView(R.id.txt_plan_qty).setBackgroundColor(Color.YELLOW);
                    viewHolder.getTextView(R.id.txt_bal_qty).setBackgroundColor(Color.YELLOW);
                } else {
                    viewHolder.getTextView(R.id.txt_date).setBackgroundColor(Color.WHITE);
                    viewHolder.getTextView(R.id.txt_plan_qty).setBackgroundColor(Color.WHITE);
                    viewHolder.getTextView(R.id.txt_bal_qty).setBackgroundColor(Color.WHITE);
                }
                // A bal_qty equal to the text "完成" (complete) is drawn in blue, and any other
                // value, such as a remaining count, is drawn in red.
                if ("完成".equals(adpDate.getList().get(position).get("bal_qty").toString())) {
                    viewHolder.getTextView(R.id.txt_bal_qty).setTextColor(Color.BLUE);
                } else {
                    viewHolder.getTextView(R.id.txt_bal_qty).setTextColor(Color.RED);
                }
            }
        });
        adapOut = new BaseAdapter(this, R.layout.activity_wh_pack_out_list_02, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // out_id must be a numeric string. A nonzero value makes WhPackOut scan "Refresh"
                // and load that bill, and FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
                // existing WhPackOut in the task.
                Intent intent = new Intent(WhPackOutList.this, WhPackOut.class);
                intent.putExtra("out_id", Integer.valueOf(adapOut.getList().get(position).get("out_id").toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                viewHolder.getTextView(R.id.txt_bill_no).setText(adapOut.getList().get(position).get("out_no").toString());
                viewHolder.getTextView(R.id.txt_agent_no).setText(adapOut.getList().get(position).get("agent_no").toString());
                viewHolder.getTextView(R.id.txt_agent).setText(adapOut.getList().get(position).get("agent_name").toString());
                viewHolder.getTextView(R.id.txt_crtn_qty).setText(adapOut.getList().get(position).get("crtn_qty").toString());
                viewHolder.getTextView(R.id.txt_bal).setText(adapOut.getList().get(position).get("bal_qty").toString());
                // Same rule as the date list: the text "完成" gives blue, and anything else gives
                // red.
                if ("完成".equals(adapOut.getList().get(position).get("bal_qty").toString())) {
                    viewHolder.getTextView(R.id.txt_bal).setTextColor(Color.BLUE);
                } else {
                    viewHolder.getTextView(R.id.txt_bal).setTextColor(Color.RED);
                }
            }
        });
        // Only layout managers are set here; bindDate attaches both adapters when its reply
        // arrives.
        lstDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myApplication = (MyApplication) getApplication();
        // Same intent handling as WhPackOut: a nonzero out_id scans "Refresh", otherwise a
        // non-empty barcode extra is scanned once.
        mOutID = getIntent().getIntExtra("out_id", 0);
        mBarcode = getIntent().getStringExtra("barcode");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SerialObject parameter = new SerialObject("rs");
        if (mOutID != 0) {
            //Refresh
            scanBarcode("Refresh");
        } else {
            if (mBarcode != null && !"".equals(mBarcode)) {
                scanBarcode(mBarcode);
            }
        }
        // The menu is rebuilt from sp_pack_out;18 on each tap, as in WhPackOut, and a confirmed
        // pick sends mOutID and the group id to sp_pack_out;19.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialObject parameter = new SerialObject("rs");
                parameter.addArg("@sp_name", "sp_pack_out;18");
                myApplication.sendSocketObject2(parameter, WhPackOutList.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper result) {
                        popupMenu = new PopupMenu(WhPackOutList.this, btnMenu);
                        for (int i = 0; i < result.getRecordCount(); i++) {
                            // Group id is menu_id and item id is the row index, so the group id is
                            // what the click handler reads back.
                            popupMenu.getMenu().add(result.getIntegerField(i, "menu_id"), i, i, result.getStringFieldValue(i, "menu_caption"));
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Stored before the dialog so the confirm listener below can send
                                // it.
                                mMenuID = item.getGroupId();
                                myApplication.ConfirmtoDo("确实要清除吗？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        SerialObject parameter = new SerialObject("rs");
                                        parameter.addArg("@sp_name", "sp_pack_out;19");
                                        parameter.addArg("out_id", mOutID);
                                        parameter.addArg("menu_id", mMenuID);
                                        myApplication.sendSocketObject2(parameter, WhPackOutList.this, new HttpRepone() {
                                            @Override
                                            public void HttpRepone(JsonHelper result) {
                                                // Rescans "Refresh" with the current mOutID after
                                                // the clear request is answered.
                                                scanBarcode("Refresh");
                                            }
                                        });
                                    }
                                });
                                // Returning false reports the click as not consumed; the
                                // confirmation dialog carries the action.
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                });
            }
        });
        // Runs last in onCreate, after both adapters and layout managers exist, because its reply
        // fills both lists.
        bindDate();
    }

    @Override
    protected void scanBarcode(String barCode) {
        // Sends the same request as WhPackOut.scanBarcode, with the scanned text, mOutID and user
        // id.
        mBarcode = barCode;
        SerialObject parameter = new SerialObject("rs");
        parameter.addArg("@sp_name", "sp_pack_out;16");
        parameter.addArg("@out_id", mOutID);
        parameter.addArg("@barcode", barCode);
        parameter.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(parameter, WhPackOutList.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
            }
        });
    }

    private void bindDate() {
        SerialObject parameter = new SerialObject("rs");
        parameter.addArg("@sp_name", "sp_po_pack_plan;1");
        parameter.addArg("@agent_id", mAgentID);
        parameter.addArg("@style_id", mStyleID);
        parameter.addArg("@for_app", true);
        parameter.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(parameter, WhPackOutList.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper result) {
                if (!"".equals(result.getString("@message"))) {
                    notice(result.getString("@message"), result.getInt("@beep"));
                }
                // Recordset 0 feeds the date list and recordset 1 the bill list, replacing
                // whatever rows each held before.
                adpDate.loadData(result.getRecordset(0));
                adapOut.loadData(result.getRecordset(1));
                lstDate.setAdapter(adpDate);
                lstMain.setAdapter(adapOut);
                // @position must parse as an integer and names the date row to highlight and
                // scroll to; for example, "3" marks the fourth row, while -1 matches no row in the
                // binder.
                mPosition1 = Integer.valueOf(result.getString("@position").toString());
                lstDate.scrollToPosition(mPosition1);
            }
        });
    }

    /**
     * Opens DialogSelectList with the procedure name and user id wrapped in a SerMap under
     * "param"; request code 111 links its result to onActivityResult.
     */
    private void selAgent() {
        Intent intent = new Intent(this, DialogSelectList.class);
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("@sp_name", "sp_po_pack_plan;11");
        parameter.put("@user_id", myApplication.getUserID());
        SerMap mySerializableMap = new SerMap();
        mySerializableMap.setMap(parameter);
        intent.putExtra("param", mySerializableMap);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 111 whose "result" extra is "selected" is used, so a
        // cancelled dialog leaves the agent and lists unchanged.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 111)) {
            if ("selected".equals(data.getStringExtra("result"))) {
                // Row 0 of the returned SerialObject supplies the label text and the new agent
                // filter, and then bindDate reloads both lists with it.
                SerialObject serialObject = (SerialObject) data.getSerializableExtra("selected");
                txtAgent.setText(serialObject.getStringFieldValue(0, "agent_short_name"));
                mAgentID = serialObject.getIntegerField(0, "agent_id");
                bindDate();
            }
        }
    }
}
