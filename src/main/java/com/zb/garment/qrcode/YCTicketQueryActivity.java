/*
 * Looks up a scanned bag barcode and lists its tickets, each with a nested list of procedure and
 * employee rows. scanBarcode calls "sp_yc_bag;10". The reply's first recordset fills the header,
 * the second gives the ticket rows, and the third gives child rows that are attached to their
 * ticket by a 1-based row_id. onClick runs back, quantity adjustment, delete and restore, and the
 * last two act on the row last tapped (mSelPosition). onActivityResult sends the entered quantity
 * back to the server under request code 2.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.DragView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YCTicketQueryActivity extends BaseSCanActivity implements View.OnClickListener {

    private TextView btnBack;
    private DragView btnScan;
    private TextView txtBagNo;
    private TextView txtUserName;
    private TextView txtInputTime;

    private RecyclerView lstItem;
    private BaseAdapter rowAdapter;
    /**
     * Index of the last tapped ticket row; starts at 0 and picks the record for delete and
     * restore.
     */
    private int mSelPosition;
    private int mCutQty;
    private MyApplication myApplication;
    /**
     * Reset to an empty list on each successful scan reply.
     */
    private List<List<Map<String, Object>>> sublist;
    private int mRefID = 0;
    private int mSeqID = 0;
    /**
     * Gate for the quantity dialog; scanBarcode sets it back to false.
     */
    private boolean mAllowQtyAdj = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_ticket_query);
        myApplication = ((MyApplication) getApplication());
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnScan = (DragView) findViewById(R.id.btn_scan);
        btnBack.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        txtBagNo = (TextView) findViewById(R.id.txt_bag_no);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtInputTime = (TextView) findViewById(R.id.txt_input_time);
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Intent i = getIntent();
        lstItem.setLayoutManager(layoutManager);
        // Must run before setAdapter so rowAdapter exists; its bind callback reads rowAdapter
        // itself.
        initRowAdapter();
        lstItem.setAdapter(rowAdapter);
        // 添加分割线
        lstItem.addItemDecoration(new DividerItemDecoration(YCTicketQueryActivity.this, 0));
        if ("".equals(i.getStringExtra("barcode"))) {

        } else {

        }
    }

    /**
     * Builds the ticket-row adapter, whose binder also builds a child adapter inside each row for
     * that row's "sub_list".
     */
    private void initRowAdapter() {
        rowAdapter = new BaseAdapter(this, R.layout.activity_yc_ticket_query_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                mSelPosition = position;
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int pos) {
                holder.getTextView(R.id.txt_ref_no).setText(rowAdapter.getList().get(pos).get("ref_no").toString());
                holder.getTextView(R.id.txt_fty_no).setText(rowAdapter.getList().get(pos).get("fty_no").toString());
                holder.getTextView(R.id.txt_ticket_id).setText(rowAdapter.getList().get(pos).get("ticket_id").toString());
                holder.getTextView(R.id.txt_color).setText(rowAdapter.getList().get(pos).get("color").toString());
                holder.getTextView(R.id.txt_size).setText(rowAdapter.getList().get(pos).get("size").toString());
                holder.getTextView(R.id.txt_ticket_qty).setText(rowAdapter.getList().get(pos).get("ticket_qty").toString());
                holder.getTextView(R.id.txt_supplier).setText(rowAdapter.getList().get(pos).get("fabric_supplier").toString());
                holder.getTextView(R.id.txt_fabric).setText(rowAdapter.getList().get(pos).get("fabric").toString());
                holder.getTextView(R.id.txt_bath_no).setText(rowAdapter.getList().get(pos).get("fabric_bath_no").toString());
                holder.getTextView(R.id.txt_sponge).setText(rowAdapter.getList().get(pos).get("sponge").toString());
                holder.getTextView(R.id.txt_sponge_bath_no).setText(rowAdapter.getList().get(pos).get("sponge_bath_no").toString());
                holder.getTextView(R.id.txt_roll_no).setText(rowAdapter.getList().get(pos).get("roll_no").toString());
                // Local list for this row, captured by the child binder below; it hides the field
                // of the same name.
                List sublist = (List) rowAdapter.getList().get(pos).get("sub_list");
                RecyclerView lstSub = (RecyclerView) holder.getView(R.id.lst_sub);
                // A new child adapter is made on every bind, so a recycled holder always shows the
                // list of the row it is now bound to.
                BaseAdapter subAdapter = new BaseAdapter(YCTicketQueryActivity.this, R.layout.activity_yc_ticket_query_item2, new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {

                        return false;
                    }

                }, new BaseAdapter.MyBindViewHolder() {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, final int pos) {
                        holder.getTextView(R.id.txt_procedure_name).setText(((Map) sublist.get(pos)).get("procedure_name").toString());
                        holder.getTextView(R.id.txt_employee_name).setText(((Map) sublist.get(pos)).get("employee_name").toString());
                    }
                });
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(YCTicketQueryActivity.this, LinearLayoutManager.VERTICAL, false);
                lstSub.setLayoutManager(layoutManager);
                lstSub.setAdapter(subAdapter);
                // Recycled holders keep their decorations, so the divider is added only once per
                // child list.
                if (lstSub.getItemDecorationCount() == 0)
                    lstSub.addItemDecoration(new DividerItemDecoration(YCTicketQueryActivity.this, 0));
                // Loads the same "sub_list" that the child binder reads, so positions in the
                // adapter and in the captured list match.
                subAdapter.loadData((List<Map<String, Object>>) rowAdapter.getList().get(pos).get("sub_list"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent i;
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.txt_ticket_qty) {
            // Opens DialogInput for a numeric entry only when adjustment is allowed; the answer
            // returns under request code 2.
            if (mAllowQtyAdj) {
                i = new Intent(this, DialogInput.class);
                i.putExtra("input_type", 2);
                i.putExtra("default_text", "");
                i.putExtra("prompt", "请输入调整后数量:");
                startActivityForResult(i, 2);
            }
        } else if (id == R.id.btn_delete) {
            // After confirmation, sends the tapped row's input_id to "sp_ad_ticket_del;1". Any
            // message other than "OK" is toasted, and the list is not reloaded.
            myApplication.ConfirmtoDo("确实要删除这条记录吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SerialObject params = new SerialObject("sp");
                    params.addArg("@sp_name", "sp_ad_ticket_del;1");
                    params.addArg("@user_id", myApplication.getUserID());
                    params.addArg("@input_id", rowAdapter.getList().get(mSelPosition).get("input_id").toString());
                    myApplication.sendSocketObject2(params, YCTicketQueryActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper json) {
                            if (!"OK".equals(json.getString("@message")))
                                Toast.makeText(YCTicketQueryActivity.this, json.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else if (id == R.id.btn_restore) {
            // Same flow as delete but calls "sp_ad_ticket_del;2" to restore the record.
            myApplication.ConfirmtoDo("确实要还原这条记录吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SerialObject params = new SerialObject("sp");
                    params.addArg("@sp_name", "sp_ad_ticket_del;2");
                    params.addArg("@user_id", myApplication.getUserID());
                    params.addArg("@input_id", rowAdapter.getList().get(mSelPosition).get("input_id").toString());
                    myApplication.sendSocketObject2(params, YCTicketQueryActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper json) {
                            if (!"OK".equals(json.getString("@message")))
                                Toast.makeText(YCTicketQueryActivity.this, json.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void SocketResult(MyRequestObject mro) {
        super.SocketResult(mro);
        mro.getSerialObject();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Request code 1 closes this screen unless the caller's result was OK.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Validated first so Integer.valueOf cannot throw. For example "12" is sent as
                // @adj_qty 12, while "1.5" or "abc" is silently ignored; the server reply is not
                // used.
                if (isNumeric(i.getStringExtra("input"))) {
                    SerialObject params = new SerialObject("sp");
                    params.addArg("@sp_name", "sp_ad_ticket_qty_adj;1");
                    params.addArg("@user_id", myApplication.getUserID());
                    params.addArg("@seq_id", mSeqID);
                    params.addArg("@adj_qty", Integer.valueOf(i.getStringExtra("input")));
                    myApplication.sendSocketObject2(params, this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper json) {

                        }
                    });
                }
            }
        }
    }

    /**
     * True only when Integer.valueOf parses the text. "+5" gives true, while "3000000000" (beyond
     * int range) and null both throw NumberFormatException and give false.
     */
    private Boolean isNumeric(String str) {
        try {
            int d = Integer.valueOf(str);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    @Override
    protected void scanBarcode(String barcode) {
        // Empties the list before the request, so old tickets vanish while the new lookup is
        // pending.
        rowAdapter.getList().clear();
        rowAdapter.notifyDataSetChanged();
        mAllowQtyAdj = false;
        SerialObject params = new SerialObject("rs");
        params.addArg("@sp_name", "sp_yc_bag;10");
        params.addArg("@user_id", myApplication.getUserID());
        params.addArg("@barcode", barcode);
        myApplication.sendSocketObject2(params, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                // An empty @message means success; any other message is shown as a toast and the
                // list stays empty.
                if ("".equals(json.getString("@message").toString())) {
                    sublist = new ArrayList<List<Map<String, Object>>>();
                    List recordset = json.getRecordset(0);
                    List recordset2 = json.getRecordset(1);
                    List recordset3 = json.getRecordset(2);
                    // The header comes from the first row of recordset 0, so a successful reply
                    // with no header row would throw here.
                    txtBagNo.setText(((Map) recordset.get(0)).get("bag_no").toString());
                    txtUserName.setText(((Map) recordset.get(0)).get("user_name").toString());
                    txtInputTime.setText(((Map) recordset.get(0)).get("input_time").toString());
                    // Every ticket row first gets an empty "sub_list". The next loop then files
                    // each child row under its ticket at index row_id - 1, so row_id 3 lands in
                    // recordset2 index 2. A row_id outside 1..size throws
                    // IndexOutOfBoundsException.
                    for (int i = 0; i < json.getRecordset(1).size(); i++) {
                        ((Map) recordset2.get(i)).put("sub_list", new ArrayList<Map>());
                    }
                    // row_id is 1-based
                    for (int i = 0; i < recordset3.size(); i++) {
                        ((List) ((Map) recordset2.get(Integer.valueOf(((Map) recordset3.get(i)).get("row_id").toString()) - 1)).get("sub_list")).add((Map) recordset3.get(i));
                    }
                    rowAdapter.loadData(recordset2);
                    // Jumps to the last ticket so the newest rows are in view.
                    lstItem.scrollToPosition(rowAdapter.getList().size() - 1);// 滚动到底部
                } else {
                    Toast.makeText(YCTicketQueryActivity.this, json.getString("@message"), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
