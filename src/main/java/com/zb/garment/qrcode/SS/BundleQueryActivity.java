/*
 * Looks up a bundle ticket by barcode and lists the work input recorded against it, letting
 * permitted users delete, restore or re-quantify entries. scanBarcode clears the screen and calls
 * sp_bundle_query;1. On an empty @message it fills the header fields and stores the ticket's seq
 * id, cut quantity and adjustment flag, and getTicketInputList then loads the rows for that seq id
 * through sp_bundle_query;2. Long-press selection, the delete and restore confirmations and the
 * quantity dialog all act on that stored state, so a successful lookup must come first. Each
 * successful change reloads the list.
 */
package com.zb.garment.qrcode.SS;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.BaseSCanActivity;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.DragView;

import java.util.Map;

public class BundleQueryActivity extends BaseSCanActivity implements View.OnClickListener {

    private MyApplication myApplication;
    private TextView btnBack;
    private DragView btnScan;
    private TextView btnDelete;
    private TextView btnRestore;
    private TextView btnEdit;
    private LinearLayout layFooter;

    private BaseAdapter rowAdapter;

    private RecyclerView lstItem;
    private TextView txtRefNo;
    private TextView txtFtyNo;
    private TextView txtColor;
    private TextView txtSize;
    private TextView txtCutNo;
    private TextView txtTicketID;
    private TextView txtTicketQty;

    private int mRefID = 0;
    /**
     * Server sequence id of the ticket from the last successful lookup, 0 until then. It is sent
     * with the list query and with the quantity adjustment.
     */
    private int mSeqID = 0;
    /**
     * Cut quantity of the current ticket; a row whose input_qty equals it is shown in blue, any
     * other in red.
     */
    private int mCutQty;
    private boolean mAllowQtyAdj = false;

    /**
     * Index of the row chosen by long-press, or -1 for none. The delete and restore handlers read
     * input_id from this row, and the binder paints it yellow.
     */
    private int mSelPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_query);
        myApplication = (MyApplication) getApplication();

        btnBack = (TextView) findViewById(R.id.btn_back);
        btnScan = (DragView) findViewById(R.id.btn_scan);
        btnDelete = (TextView) findViewById(R.id.btn_delete);
        btnRestore = (TextView) findViewById(R.id.btn_restore);
        btnEdit = (TextView) findViewById(R.id.btn_edit);
        layFooter = (LinearLayout) findViewById(R.id.lay_footer);

        btnBack.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnRestore.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        txtRefNo = (TextView) findViewById(R.id.txt_ref_no);
        txtFtyNo = (TextView) findViewById(R.id.txt_fty_no);
        txtColor = (TextView) findViewById(R.id.txt_color);
        txtSize = (TextView) findViewById(R.id.txt_size);
        txtCutNo = (TextView) findViewById(R.id.txt_cut_no);
        txtTicketID = (TextView) findViewById(R.id.txt_ticket_id);
        txtTicketQty = (TextView) findViewById(R.id.txt_ticket_qty);

        // The delete/restore footer stays hidden until a row is selected by long-press.
        layFooter.setVisibility(View.GONE);

        txtTicketQty.setOnClickListener(this);

        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);

        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initRowAdapter();
        lstItem.setAdapter(rowAdapter);
        lstItem.addItemDecoration(new DividerItemDecoration(this, 0));

        // A non-empty barcode extra starts a lookup at once; a plain launch waits for a scan.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("barcode"))) {
            scanBarcode(getIntent().getStringExtra("barcode"));
        }
    }

    private void initRowAdapter() {
        rowAdapter = new BaseAdapter(this, R.layout.activity_bundle_query_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A plain tap clears any selection and hides the footer; the redraw removes the
                // yellow highlight.
                mSelPosition = -1;
                layFooter.setVisibility(View.GONE);
                rowAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                // A row can be selected only when adjustments are allowed and its procedure_id is
                // positive. An effective row offers delete and a non-effective one offers restore,
                // so the footer never shows both, and edit stays invisible in either case.
                if (mAllowQtyAdj) {
                    if (Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()) > 0) {
                        if (Boolean.valueOf(rowAdapter.getList().get(position).get("effectived").toString())) {
                            btnDelete.setVisibility(View.VISIBLE);
                            btnRestore.setVisibility(View.INVISIBLE);
                            btnEdit.setVisibility(View.INVISIBLE);
                        } else {
                            btnDelete.setVisibility(View.INVISIBLE);
                            btnRestore.setVisibility(View.VISIBLE);
                            btnEdit.setVisibility(View.INVISIBLE);
                        }
                        mSelPosition = position;
                        layFooter.setVisibility(View.VISIBLE);
                        rowAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int pos) {
                // Every field is read from the row map and converted with toString, so each key
                // used here must be present in the loaded rows.
                holder.getTextView(R.id.txt_date).setText(rowAdapter.getList().get(pos).get("date").toString());
                holder.getTextView(R.id.txt_time).setText(rowAdapter.getList().get(pos).get("time").toString());
                holder.getTextView(R.id.txt_employee_name).setText(rowAdapter.getList().get(pos).get("employee_name").toString());
                holder.getTextView(R.id.txt_input_qty).setText(rowAdapter.getList().get(pos).get("input_qty").toString());
                holder.getTextView(R.id.txt_procedure_no).setText(rowAdapter.getList().get(pos).get("procedure_no").toString());
                holder.getTextView(R.id.txt_procedure_name).setText(rowAdapter.getList().get(pos).get("procedure_name").toString());
                holder.getTextView(R.id.txt_defect).setText(rowAdapter.getList().get(pos).get("defect_qty").toString());
                // An empty user_name hides its view entirely instead of leaving a blank line.
                if ("".equals(rowAdapter.getList().get(pos).get("user_name"))) {
                    holder.getTextView(R.id.txt_user_name).setText("");
                    holder.getTextView(R.id.txt_user_name).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.txt_user_name).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.txt_user_name).setText(rowAdapter.getList().get(pos).get("user_name").toString());
                }

                // The quantities are compared as strings: with a cut quantity of 20, an input_qty
                // of "20" is blue and "18" is red.
                if (rowAdapter.getList().get(pos).get("input_qty").toString().equals(String.valueOf(mCutQty))) {
                    holder.getTextView(R.id.txt_input_qty).setTextColor(Color.BLUE);
                } else {
                    holder.getTextView(R.id.txt_input_qty).setTextColor(Color.RED);
                }
                // Rows whose effectived flag is not true show the delete marker.
                if (Boolean.valueOf(rowAdapter.getList().get(pos).get("effectived").toString())) {
                    holder.getView(R.id.img_delete).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
                }

                // Rows with a procedure_id of 0 or below are shaded light gray and never
                // highlighted, which matches the long-press rule that they cannot be selected.
                // Among the other rows, the selected one is yellow and the rest are white.
                if (Integer.valueOf(rowAdapter.getList().get(pos).get("procedure_id").toString()) > 0) {
                    if (pos == mSelPosition) {
                        holder.getView(R.id.lay_employee_name).setBackgroundColor(Color.YELLOW);
                        holder.getView(R.id.lay_input_time).setBackgroundColor(Color.YELLOW);
                        holder.getView(R.id.lay_ticket_qty).setBackgroundColor(Color.YELLOW);
                        holder.getView(R.id.txt_procedure_no).setBackgroundColor(Color.YELLOW);
                        holder.getView(R.id.txt_procedure_name).setBackgroundColor(Color.YELLOW);
                        holder.getView(R.id.txt_defect).setBackgroundColor(Color.YELLOW);
                    } else {
                        holder.getView(R.id.lay_employee_name).setBackgroundColor(Color.WHITE);
                        holder.getView(R.id.lay_input_time).setBackgroundColor(Color.WHITE);
                        holder.getView(R.id.lay_ticket_qty).setBackgroundColor(Color.WHITE);
                        holder.getView(R.id.txt_procedure_no).setBackgroundColor(Color.WHITE);
                        holder.getView(R.id.txt_procedure_name).setBackgroundColor(Color.WHITE);
                        holder.getView(R.id.txt_defect).setBackgroundColor(Color.WHITE);
                    }
                } else {
                    holder.getView(R.id.lay_employee_name).setBackgroundColor(Color.LTGRAY);
                    holder.getView(R.id.lay_input_time).setBackgroundColor(Color.LTGRAY);
                    holder.getView(R.id.lay_ticket_qty).setBackgroundColor(Color.LTGRAY);
                    holder.getView(R.id.txt_procedure_no).setBackgroundColor(Color.LTGRAY);
                    holder.getView(R.id.txt_procedure_name).setBackgroundColor(Color.LTGRAY);
                    holder.getView(R.id.txt_defect).setBackgroundColor(Color.LTGRAY);
                }
            }
        });
    }

    private void getTicketInputList() {
        // Result-set request for all input rows of the ticket in mSeqID; the response replaces the
        // adapter data and scrolls to the last row.
        SerialObject obj = new SerialObject("rs");
        obj.addArg("@sp_name", "sp_bundle_query;2");
        obj.addArg("@user_id", myApplication.getUserID());
        obj.addArg("@seq_id", mSeqID);
        myApplication.sendSocketObject2(obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jo) {
                rowAdapter.loadData(jo);
                lstItem.scrollToPosition(rowAdapter.getList().size() - 1);
            }
        });
        // The selection is cleared right after the request call, not in the callback, so no index
        // from the old list stays selected once a reload is started.
        mSelPosition = -1;
        layFooter.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            this.finish();
        } else if (v.getId() == R.id.txt_ticket_qty) {
            // The quantity dialog opens only when adjustments are allowed; request code 2 routes
            // its answer to the adjustment branch of onActivityResult.
            if (mAllowQtyAdj) {
                Intent in = new Intent(this, DialogInput.class);
                in.putExtra("input_type", 2);
                in.putExtra("default_text", "");
                in.putExtra("prompt", "\u8bf7\u8f93\u5165\u8c03\u6574\u540e\u6570\u91cf:");
                startActivityForResult(in, 2);
            }
        } else if (v.getId() == R.id.btn_delete) {
            // The confirmation's positive action sends sp_ad_ticket_del;1 for the selected row's
            // input_id. An "OK" message reloads the list, and any other message is shown as a
            // toast.
            myApplication.ConfirmtoDo("\u786e\u5b9e\u8981\u5220\u9664\u8fd9\u6761\u8bb0\u5f55\u5417?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SerialObject obj = new SerialObject("sp");
                    obj.addArg("@sp_name", "sp_ad_ticket_del;1");
                    obj.addArg("@user_id", myApplication.getUserID());
                    obj.addArg("@input_id", rowAdapter.getList().get(mSelPosition).get("input_id").toString());

                    myApplication.sendSocketObject2(obj, BundleQueryActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jo) {
                            if ("OK".equals(jo.getString("@message"))) {
                                getTicketInputList();
                            } else {
                                Toast.makeText(BundleQueryActivity.this, jo.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            // The footer is hidden as soon as the confirmation is shown, but mSelPosition keeps
            // its value so the confirm callback can still read the row.
            layFooter.setVisibility(View.GONE);
        } else if (v.getId() == R.id.btn_restore) {
            // Same flow as delete, except that sp_ad_ticket_del;2 is sent for the selected row's
            // input_id.
            myApplication.ConfirmtoDo("\u786e\u5b9e\u8981\u8fd8\u539f\u8fd9\u6761\u8bb0\u5f55\u5417?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SerialObject obj = new SerialObject("sp");
                    obj.addArg("@sp_name", "sp_ad_ticket_del;2");
                    obj.addArg("@user_id", myApplication.getUserID());
                    obj.addArg("@input_id", rowAdapter.getList().get(mSelPosition).get("input_id").toString());

                    myApplication.sendSocketObject2(obj, BundleQueryActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jo) {
                            if ("OK".equals(jo.getString("@message"))) {
                                getTicketInputList();
                            } else {
                                Toast.makeText(BundleQueryActivity.this, jo.getString("@message").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            layFooter.setVisibility(View.GONE);
        }

    }

    @Override
    public void SocketResult(MyRequestObject jo) {
        super.SocketResult(jo);
        jo.getSerialObject();
        if ("GetBundleInfo".equals(jo.getName())) {

        } else if ("getTicketInput".equals(jo.getName())) {

        } else if ("AdjustTicketQty".equals(jo.getName())) {

        } else if ("DelTicketInput".equals(jo.getName())) {

        } else if ("RestoreTicketInput".equals(jo.getName())) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1 other than RESULT_OK closes this screen.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                this.finish();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Input that is not an integer is dropped without a message; after this check the
                // second Integer.valueOf cannot throw.
                if (isNumeric(data.getStringExtra("input"))) {
                    SerialObject obj = new SerialObject("sp");
                    obj.addArg("@sp_name", "sp_ad_ticket_qty_adj;1");
                    obj.addArg("@user_id", myApplication.getUserID());
                    obj.addArg("@seq_id", mSeqID);
                    obj.addArg("@adj_qty", Integer.valueOf(data.getStringExtra("input")));

                    myApplication.sendSocketObject2(obj, this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jo) {
                            // The response carries the new current quantity and the cut quantity;
                            // the label turns blue when they match and red otherwise, and then the
                            // input list is reloaded.
                            txtTicketQty.setText(jo.getString("@cur_qty"));
                            if (TextUtils.equals(jo.getString("@cur_qty"), jo.getString("@cut_qty"))) {
                                txtTicketQty.setTextColor(Color.BLUE);
                            } else {
                                txtTicketQty.setTextColor(Color.RED);
                            }
                            getTicketInputList();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void scanBarcode(String barcode) {
        // Everything from the previous ticket is cleared first, including the list and the
        // selection, so a failed lookup leaves an empty screen.
        txtRefNo.setText("");
        txtFtyNo.setText("");
        txtCutNo.setText("");
        txtSize.setText("");
        txtColor.setText("");
        txtTicketID.setText("");
        txtTicketQty.setText("");
        rowAdapter.getList().clear();
        mSelPosition = -1;
        layFooter.setVisibility(View.GONE);
        rowAdapter.notifyDataSetChanged();

        // Adjustments stay off until a successful response sets the flag again.
        mAllowQtyAdj = false;

        SerialObject obj = new SerialObject("rs");
        obj.addArg("@sp_name", "sp_bundle_query;1");
        obj.addArg("@user_id", myApplication.getUserID());
        obj.addArg("@barcode", barcode);

        myApplication.sendSocketObject2(obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jo) {
                // A non-empty @message means the lookup did not find a usable ticket. The message
                // is shown and the header fields stay blank.
                if (!"".equals(jo.getString("@message").toString())) {
                    Toast.makeText(BundleQueryActivity.this, jo.getString("@message"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Header values come from row 0 of the result set; seq_id and cut_qty are kept for
                // the list query and for colouring.
                txtRefNo.setText(jo.getStringFieldValue(0, "ref_no"));
                txtFtyNo.setText(jo.getStringFieldValue(0, "fty_no"));
                txtCutNo.setText(jo.getStringFieldValue(0, "cut_no"));
                txtSize.setText(jo.getStringFieldValue(0, "size"));
                txtColor.setText(jo.getStringFieldValue(0, "color"));
                txtTicketID.setText(jo.getStringFieldValue(0, "ticket_no"));
                txtTicketQty.setText(jo.getStringFieldValue(0, "ticket_qty"));
                mSeqID = jo.getIntegerField(0, "seq_id");
                mCutQty = jo.getIntegerField(0, "cut_qty");
                mAllowQtyAdj = Boolean.valueOf(jo.getString("@allow_qty_adj").toString());

                // The ticket quantity is blue when it equals the cut quantity and red when it
                // differs.
                if (TextUtils.equals(jo.getStringFieldValue(0, "ticket_qty"), jo.getStringFieldValue(0, "cut_qty"))) {
                    txtTicketQty.setTextColor(Color.BLUE);
                } else {
                    txtTicketQty.setTextColor(Color.RED);
                }
                // The input list is loaded only after a successful lookup, because its query uses
                // the seq id set just above.
                getTicketInputList();
            }
        });
    }

    /**
     * Returns true when the string parses as a Java int: "-3" passes, while "12a" and a value
     * beyond int range fail. Null also fails, because Integer.valueOf throws NumberFormatException
     * for it.
     */
    private Boolean isNumeric(String strNum) {
        boolean flag;
        try {
            Integer.valueOf(strNum);
            flag = true;
        } catch (NumberFormatException nfe) {
            flag = false;
        }
        return flag;
    }
}
