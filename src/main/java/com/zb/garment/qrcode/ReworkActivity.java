/*
 * Lists the current user's rework ticket records for one day and lets the user move between days,
 * scan a bundle barcode, open a record's breakdown or restore a record. getTicketInputList sends
 * the user id and mDate as a stored-procedure request and loads the JSON reply into rowAdapter.
 * The previous and next buttons shift mDate by a day and call it again. scanBarcode clears the
 * rows and queries the bundle; on success it records whether quantity adjustment is allowed and
 * then reloads. A permitted long click stores mSelPosition, and the restore action reads it to
 * choose the record sent.
 */
package com.zb.garment.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ReworkActivity extends BaseSCanActivity implements View.OnClickListener {
    private TextView btnBack;
    private DragView btnScan;
    private ImageView btnNext;
    private ImageView btnPrev;
    private Date mDate;
    private TextView txtMonth;
    private TextView txtUserName;
    private androidx.recyclerview.widget.RecyclerView lstItem;
    private BaseAdapter rowAdapter;
    /**
     * Row chosen by a long click, or -1 when none; reset on every list reload and on every item
     * click.
     */
    private int mSelPosition;
    /**
     * Set only from a successful barcode scan reply; a long click may select a row only while this
     * is true.
     */
    private boolean mAllowQtyAdj = false;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rework);
        myApplication=(MyApplication)getApplication();
        btnBack =findViewById(R.id.btn_back);
        btnScan =findViewById(R.id.btn_scan);
        btnNext =findViewById(R.id.btn_next);
        btnPrev =findViewById(R.id.btn_prev);
        txtMonth =findViewById(R.id.txt_month);
        txtUserName =findViewById(R.id.txt_emp_name2);
        btnBack.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        txtMonth.setOnClickListener(this);

        txtUserName.setText(myApplication.getUserName());
        mDate = new Date(System.currentTimeMillis());
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so 14:30 becomes 00:00
        // of the same day and each later day step starts from midnight.
        mDate = MyApplication.stringToDate(new SimpleDateFormat("yyyy-MM-dd").format(mDate), "yyyy-MM-dd");
        txtMonth.setText(new SimpleDateFormat("MM月dd").format(mDate));
        // Hands the base class the ids of the scan button, input field and notice view it works
        // with.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        lstItem=findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        initRowAdapter();
        lstItem.setAdapter(rowAdapter);
        lstItem.addItemDecoration(new DividerItemDecoration(this, 0));
        getTicketInputList();
    }

    private void initRowAdapter(){
        rowAdapter = new BaseAdapter(this, R.layout.activity_rework_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                mSelPosition=-1;

                Intent i = new Intent(ReworkActivity.this,BreakdownActiviry.class );
                // ref_id is read as text and parsed, so a missing key or a non-numeric value
                // throws here instead of opening the breakdown.
                i.putExtra("ref_id", Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("ref_id").toString()));
                i.putExtra("sql", "");
                startActivityForResult(i, 0);

            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                // A row can be selected only when a scan reply allowed quantity adjustment and the
                // row's procedure_id is above 0.
                if (mAllowQtyAdj && Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("procedure_id").toString()) > 0) {
                    mSelPosition = position;
                    rowAdapter.notifyDataSetChanged();
                }
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                MyImageView sketch=(MyImageView)holder.getView(R.id.img_sketch);
                // Every key read in this binder must be present in each row map, since toString is
                // called on each value directly.
                sketch.setSketch(myApplication.getmDBName(),((Map) rowAdapter.getList().get(position)).get("sketch_id").toString());
                holder.getTextView(R.id.txt_fty_no).setText(((Map) rowAdapter.getList().get(position)).get("fty_no").toString());
                holder.getTextView(R.id.txt_ref_no).setText(((Map) rowAdapter.getList().get(position)).get("ref_no").toString());
                holder.getTextView(R.id.txt_sort_id).setText(((Map) rowAdapter.getList().get(position)).get("sort_id").toString());
                holder.getTextView(R.id.txt_emp_name).setText(((Map) rowAdapter.getList().get(position)).get("emp_name").toString());
                holder.getTextView(R.id.txt_time).setText(((Map) rowAdapter.getList().get(position)).get("time").toString());
                holder.getTextView(R.id.txt_ticket_id).setText(((Map) rowAdapter.getList().get(position)).get("ticket_id").toString());
                holder.getTextView(R.id.txt_ticket_qty).setText(((Map) rowAdapter.getList().get(position)).get("ticket_qty").toString());
                holder.getTextView(R.id.txt_color).setText(((Map) rowAdapter.getList().get(position)).get("color").toString());
                holder.getTextView(R.id.txt_size).setText(((Map) rowAdapter.getList().get(position)).get("size").toString());
            }
        });
    }

    private void getTicketInputList() {
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_rework;8");
        so.addArg("@user_id", myApplication.getUserID());
        // Sent as a java.sql.Date built from the midnight-based mDate, so the procedure receives
        // only the day.
        so.addArg("@input_date", new java.sql.Date(mDate.getTime()));
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                rowAdapter.loadData(jsonHelper);
                // Scrolls to the last row of the reply.
                lstItem.scrollToPosition(rowAdapter.getList().size()-1);
            }
        });
        // The selection is cleared as the request is sent, not in the reply callback.
        mSelPosition = -1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
            return;
        }
        if(v.getId()==R.id.btn_prev) {
            mDate = utils.incDay(mDate, -1);
            // The label is updated before the reload so the header and the list refer to the same
            // day.
            txtMonth.setText(new SimpleDateFormat("MM月dd").format(mDate));
            getTicketInputList();
            return;
        }
        if(v.getId()==R.id.btn_next) {
            mDate = utils.incDay(mDate, 1);
            txtMonth.setText(new SimpleDateFormat("MM月dd").format(mDate));
            getTicketInputList();
            return;
        }

        if(v.getId()==R.id.btn_restore) {
            myApplication.ConfirmtoDo("确实要还原这条记录吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SerialObject so = new SerialObject("sp");
                    so.addArg("@sp_name", "sp_ad_ticket_del;2");
                    so.addArg("@user_id", myApplication.getUserID());
                    // Uses the row picked by the last long click; mSelPosition must hold a valid
                    // row here, yet it is -1 after any reload or item click.
                    so.addArg("@input_id", ((Map) rowAdapter.getList().get(mSelPosition)).get("input_id").toString());
                    myApplication.sendSocketObject2(so, ReworkActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            // An @message of exactly "OK" triggers a reload; any other message is
                            // shown as a toast.
                            if("OK".equals(jsonHelper.getString("@message"))) {
                                getTicketInputList();
                            } else {
                                Toast.makeText(ReworkActivity.this, jsonHelper.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void SocketResult(MyRequestObject myObj) {
        super.SocketResult(myObj);
        myObj.getSerialObject();
        if ("GetBundleInfo".equals(myObj.getName()) || "getTicketInput".equals(myObj.getName()) || "AdjustTicketQty".equals(myObj.getName())) {
        } else if ("DelTicketInput".equals(myObj.getName()) || "RestoreTicketInput".equals(myObj.getName())) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                return;
            }
            finish();
        }
    }

    @Override
    protected void scanBarcode(String barcode) {
        // Rows are cleared and adjustment is turned off before the query, so old rows and the old
        // permission are gone while the reply is pending.
        rowAdapter.getList().clear();
        rowAdapter.notifyDataSetChanged();
        mAllowQtyAdj = false;

        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_bundle_query;1");
        so.addArg("@user_id", myApplication.getUserID());
        so.addArg("@barcode", barcode);
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // An empty @message means the bundle query succeeded.
                if ("".equals(jsonHelper.getString("@message").toString())) {
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // text, such as "1", leaves adjustment off.
                    mAllowQtyAdj = Boolean.valueOf(jsonHelper.getString("@allow_qty_adj").toString());
                    getTicketInputList();
                } else {
                    Toast.makeText(ReworkActivity.this, jsonHelper.getString("@message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * True when str parses as a decimal int with an optional sign; out-of-range text such as
     * "3000000000", or null, gives false.
     */
    private Boolean isNumeric(String str) {
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
