/*
 * Shows per-procedure production progress for one chosen ref. Once a ref is picked in
 * DialogRefSel, getList asks the server through MyApplication for sp_ad_ref_production;1 and fills
 * rowAdapter's list of maps, one per procedure. The bind callback turns each map into quantity
 * texts and three progress bars. mRefID is the shared state: it is set only in onActivityResult
 * and goes into every request and every drill-down intent. Long-pressing a cell opens a popup
 * menu, and the chosen item together with the pressed cell picks a breakdown screen or a ticket
 * query for that row's procedure_id.
 */
package com.zb.garment.qrcode.SS;

import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.BreakdownActiviry;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.Dialogs.DialogTicketQuery;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.HashMap;
import java.util.Map;

public class ProductionActivity extends BaseActivity {

    TextView txtRefNo, btnBack, btnRefresh;
    RecyclerView lstItem;
    MyApplication myApplication;
    BaseAdapter rowAdapter;
    /**
     * 0 means no ref chosen yet; it is sent unchanged, so pressing refresh before choosing queries
     * ref 0.
     */
    int mRefID = 0;
    /**
     * Label text for txtRefNo, built in onActivityResult from ref_no and fty_no joined by a space.
     */
    String mRefNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production);
        myApplication = (MyApplication) getApplication();

        txtRefNo = findViewById(R.id.txt_ref_no);
        btnBack = findViewById(R.id.btn_back);
        btnRefresh = findViewById(R.id.btn_refresh);
        lstItem = findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows come from the adapter's list of maps; the long-click listener drives the drill-down
        // menus, and the click listener does nothing.
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this, R.layout.activity_production_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                // The view passed here is compared with cell ids in showPopupMenu, so the pressed
                // column decides what the menu opens.
                showPopupMenu(v, position);
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Each key read here is written in getList; a key missing from a row map would
                // make toString throw, so both key sets must stay in step.
                holder.getTextView(R.id.txt_procedure_no).setText(rowAdapter.getList().get(position).get("procedure_no").toString());
                holder.getTextView(R.id.txt_procedure_name).setText(rowAdapter.getList().get(position).get("procedure_name").toString());
                holder.getTextView(R.id.txt_qty1).setText(rowAdapter.getList().get(position).get("input_qty").toString());
                holder.getTextView(R.id.txt_qty2).setText(rowAdapter.getList().get(position).get("owe_qty").toString());
                holder.getTextView(R.id.txt_qty3).setText(rowAdapter.getList().get(position).get("defect_qty").toString());
                holder.getTextView(R.id.txt_qty4).setText(rowAdapter.getList().get(position).get("dis_qty").toString());

                // getList stores this as a Float, and it is read back through its text form.
                Float completed_percent = Float.valueOf(rowAdapter.getList().get(position).get("completed_percent").toString());
                // A zero leaves the label blank; any other value is rounded to no decimals, e.g.
                // 37.6 shows as 38%.
                if (completed_percent == 0F) {
                    holder.getTextView(R.id.txt_percent1).setText("");
                } else {
                    holder.getTextView(R.id.txt_percent1).setText(String.format("%.0f%%",completed_percent));
                }
                // color1: progress color, color2: background color
                int color1 = android.graphics.Color.GREEN;
                int color2 = android.graphics.Color.WHITE;
                // At 100 or more the bar turns blue on a green background and shows only the part
                // above 100, e.g. 130 gives a blue bar at 30 over full green, and exactly 100
                // gives an empty blue bar on green.
                if (completed_percent >= 100) {
                    color1 = android.graphics.Color.BLUE;
                    color2 = android.graphics.Color.GREEN;
                    completed_percent-=100;
                }
                ProgressBar progress_bar1 = (ProgressBar)holder.getView(R.id.progress_bar1);
                progress_bar1.setBackgroundColor(color2);
                progress_bar1.setProgressDrawable(new ClipDrawable(new ColorDrawable(color1), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                // Setting 0 first makes the next call a real change even when a recycled holder
                // already shows the same value, since ProgressBar ignores a setProgress that
                // repeats the current value.
                progress_bar1.setProgress(0);
                // Math.round rounds half up to an int, e.g. 29.5 becomes 30.
                progress_bar1.setProgress(Math.round(completed_percent));

                // Same pattern with a yellow fill, but values above 100 are not wrapped onto a
                // second lap.
                Float dis_percent = Float.valueOf(rowAdapter.getList().get(position).get("dis_percent").toString());
                ClipDrawable progressDrawable = new ClipDrawable(new ColorDrawable(android.graphics.Color.YELLOW), Gravity.LEFT, ClipDrawable.HORIZONTAL);
                ProgressBar progress_bar4 = (ProgressBar) holder.getView(R.id.progress_bar4);
                progress_bar4.setProgressDrawable(progressDrawable);
                progress_bar4.setBackgroundColor(android.graphics.Color.WHITE);
                progress_bar4.setProgress(0);
                progress_bar4.setProgress(Math.round(dis_percent));
                if (dis_percent == 0F) {
                    holder.getTextView(R.id.txt_percent4).setText("");
                } else {
                    holder.getTextView(R.id.txt_percent4).setText(String.format("%.0f%%",dis_percent));
                }

                // Defect bar: same pattern with a red fill.
                Float defect_percent = Float.valueOf(rowAdapter.getList().get(position).get("defect_percent").toString());
                ClipDrawable progressDrawable_3 = new ClipDrawable(new ColorDrawable(android.graphics.Color.RED), Gravity.LEFT, ClipDrawable.HORIZONTAL);
                ProgressBar progress_bar3 = (ProgressBar) holder.getView(R.id.progress_bar3);
                progress_bar3.setProgressDrawable(progressDrawable_3);
                progress_bar3.setBackgroundColor(android.graphics.Color.WHITE);
                progress_bar3.setProgress(0);
                progress_bar3.setProgress(Math.round(defect_percent));
                if (defect_percent == 0F) {
                    holder.getTextView(R.id.txt_percent3).setText("");
                } else {
                    holder.getTextView(R.id.txt_percent3).setText(String.format("%.0f%%",defect_percent));
                }

            }
        }));

        // Tapping the ref label reopens the picker with request code 1, which onActivityResult
        // uses to load the new ref.
        txtRefNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductionActivity.this, DialogRefSel.class);
                startActivityForResult(intent, 1);
            }
        });
        // mRefID is still 0 on every fresh onCreate, so the picker opens at once and the prompt
        // stays until a ref is returned.
        if (mRefID == 0) {
            txtRefNo.setText("请选择制单");
            startActivityForResult(new Intent(this, DialogRefSel.class), 1);
        } else {
            txtRefNo.setText(mRefNo);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });
    }

    /**
     * The menu's item id combined with the pressed view's id picks the action; position indexes
     * the row whose procedure_id is used.
     */
    private void showPopupMenu(View v, Integer position) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(this, v);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.menu_01, popupMenu.getMenu());


        //菜单项的单击监听
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Breakdown item: the last argument is 1 for the input qty or first percent cell,
                // 2 for the owe cell and 3 for the dis cell; defect cells match no branch, so
                // nothing opens.
                if (item.getItemId() == R.id.menu1) {
                    if (v.getId() == R.id.txt_qty1 || v.getId() == R.id.txt_percent1) {
                        Intent intent = new Intent(ProductionActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id", mRefID);
                        // For example, ref 12 and procedure 5 give "exec sp_ad_production_qty;1
                        // 12,5,1".
                        intent.putExtra("sql", "exec sp_ad_production_qty;1 " + mRefID + "," + rowAdapter.getList().get(position).get("procedure_id").toString() + ",1");
                        // onActivityResult ignores request code 0, so returning from the breakdown
                        // leaves this screen as it was.
                        startActivityForResult(intent, 0);
                    } else if (v.getId() == R.id.txt_qty2) {
                        Intent intent = new Intent(ProductionActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("sql", "exec sp_ad_production_qty;1 " + mRefID + "," + rowAdapter.getList().get(position).get("procedure_id").toString() + ",2");
                        startActivityForResult(intent, 0);
                    } else if (v.getId() == R.id.txt_qty4 || v.getId() == R.id.txt_percent4) {
                        Intent intent = new Intent(ProductionActivity.this, BreakdownActiviry.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("sql", "exec sp_ad_production_qty;1 " + mRefID + "," + rowAdapter.getList().get(position).get("procedure_id").toString() + ",3");
                        startActivityForResult(intent, 0);
                    }
                } else if (item.getItemId() == R.id.menu2) {
                    if (v.getId() == R.id.txt_qty2) {
                        Intent intent = new Intent(ProductionActivity.this, DialogTicketQuery.class);
                        intent.putExtra("sp_name", "sp_ad_ticket_query;1");
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("procedure_id", Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()));
                        intent.putExtra("mode", 1);
                        startActivity(intent);
                    } else if (v.getId() == R.id.txt_qty4 || v.getId() == R.id.txt_percent4) {
                        Intent intent = new Intent(ProductionActivity.this, DialogTicketQuery.class);
                        intent.putExtra("sp_name", "sp_ad_ticket_query;1");
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("procedure_id", Integer.valueOf(rowAdapter.getList().get(position).get("procedure_id").toString()));
                        intent.putExtra("mode", 2);
                        startActivity(intent);
                    }
                }
                // Returns true for every item, including presses on cells that matched no branch.
                return true;
            }
        });

        //关闭菜单的监听
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        popupMenu.show();
    }

    /**
     * Reply rows replace the adapter's list inside the callback, so old rows stay on screen until
     * the reply arrives.
     */
    private void getList() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_ref_production;1");
        serialObject.addArg("@user_id", myApplication.getUserID());
        serialObject.addArg("@ref_id", mRefID);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jr) {
                // An empty reply clears the list and leaves an empty view.
                rowAdapter.getList().clear();
                for (int i = 0; i < jr.getRecordCount(); i++) {
                    Map<String, Object> fields = new HashMap<String, Object>();
                    Integer procedure_id = jr.getIntegerFieldValue(i, "procedure_id");
                    fields.put("procedure_id", procedure_id);
                    fields.put("procedure_no", jr.getStringFieldValue(i, "procedure_no"));
                    fields.put("procedure_name", jr.getStringFieldValue(i, "procedure_name"));
                    fields.put("input_qty", jr.getStringFieldValue(i, "input_qty").toString());
                    // Percent texts become Floats here; text that is not a number throws
                    // NumberFormatException inside the callback, before notifyDataSetChanged runs.
                    fields.put("completed_percent", Float.valueOf(jr.getStringFieldValue(i, "completed_percent").toString()));
                    fields.put("owe_qty", jr.getStringFieldValue(i, "owe_qty").toString());
                    fields.put("defect_qty", jr.getStringFieldValue(i, "defect_qty").toString());
                    fields.put("dis_qty", jr.getStringFieldValue(i, "dis_qty").toString());
                    fields.put("dis_percent", Float.valueOf(jr.getStringFieldValue(i, "dis_percent").toString()));
                    fields.put("defect_percent", Float.valueOf(jr.getStringFieldValue(i, "defect_percent").toString()));
                    rowAdapter.getList().add(fields);
                }
                rowAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous mRefID and label, so on first start the prompt
        // text stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mRefID = data.getIntExtra("ref_id", 0);
                // A missing extra is concatenated as the text "null".
                mRefNo = data.getStringExtra("ref_no") + " " + data.getStringExtra("fty_no");
                txtRefNo.setText(mRefNo);
                // A newly chosen ref is loaded straight away, with no need to press refresh.
                getList();
            }
        }
    }

    /**
     * Passes every socket reply to the base activity; for GetProduction the branch has no
     * statements, and no other name is handled here.
     */
    @Override
    public void SocketResult(MyRequestObject request) {
        super.SocketResult(request);
        SerialObject serialObject = request.getSerialObject();
        if ("GetProduction".equals(request.getName().toString())) {

        }


    }



}
