/*
 * Shows a list of cutting summary rows loaded from the server through sp_ad_cut_summary;1 for the
 * current user. A refresh button reloads the list, and a search box filters it as the user types.
 * Each row shows reference, fabric and quantity columns plus a bar for the cut percentage. Tapping
 * the cut quantity or the percent opens BreakdownActiviry with an exec string for variant 2;
 * tapping the balance opens it with variant 3. The adapter's list of row maps is the shared state:
 * getList refills it, and the bind and click callbacks read it by position.
 */
package com.zb.garment.qrcode.SS;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.BreakdownActiviry;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.Map;

public class CuttingSumActivity extends BaseActivity {

    MyApplication myApplication;
    TextView btnBack;
    TextView btnRefresh;
    TextView txtSearch;
    RecyclerView lstItem;
    /**
     * Holds the rows as maps keyed by column name; both callbacks look rows up here by adapter
     * position, so they always read the list getList last filled.
     */
    BaseAdapter rowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutting_sum);

        myApplication = (MyApplication) getApplication();

        btnBack = findViewById(R.id.btn_back);
        btnRefresh = findViewById(R.id.btn_refresh);
        txtSearch = findViewById(R.id.txt_search);
        lstItem = findViewById(R.id.lst_item);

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

        lstItem.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The field is assigned inside the argument, before setAdapter runs, so rowAdapter is
        // already set when the adapter first binds rows or delivers clicks.
        lstItem.setAdapter(rowAdapter = new BaseAdapter(this,
                R.layout.activity_cutting_sum_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The cut quantity and the percent label lead to the same breakdown. A row with
                // ref_id 15 and fabric_id 3 sends "exec  sp_ad_cut_summary;2 15,3".
                // Integer.valueOf throws NumberFormatException if ref_id is not an integer string.
                if(view.getId() == R.id.txt_cut_qty || view.getId() == R.id.txt_percent1) {
                    Intent intent = new Intent(CuttingSumActivity.this, BreakdownActiviry.class);
                    intent.putExtra("ref_id", Integer.valueOf(rowAdapter.getList().get(position).get("ref_id").toString()));
                    intent.putExtra("sql","exec  sp_ad_cut_summary;2 " +
                            rowAdapter.getList().get(position).get("ref_id").toString()+","+
                            rowAdapter.getList().get(position).get("fabric_id").toString()
                    );
                    startActivityForResult(intent, 0);
                }
                else if(view.getId() == R.id.txt_bal_qty) {
                    Intent intent = new Intent(CuttingSumActivity.this, BreakdownActiviry.class);
                    intent.putExtra("ref_id", Integer.valueOf(rowAdapter.getList().get(position).get("ref_id").toString()));
                    // Same as the cut quantity branch, but for variant 3, so ref_id 15 and
                    // fabric_id 3 give "exec  sp_ad_cut_summary;3 15,3".
                    intent.putExtra("sql","exec  sp_ad_cut_summary;3 " +
                            rowAdapter.getList().get(position).get("ref_id").toString()+","+
                            rowAdapter.getList().get(position).get("fabric_id").toString()
                    );
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        }, myBindViewHolder));

        // The filter field is registered before the first load and before the search watcher is
        // attached.
        rowAdapter.addFilterField("fty_no_search");
        getList();
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback does work: each edit passes the whole current text to the
                // adapter's filter, not just the changed characters.
                rowAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs both on creation and from the refresh button.
     */
    private void getList() {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_cut_summary;1");
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The list is emptied before loadData, so rows from an earlier load do not remain
                // beside the new result.
                rowAdapter.getList().clear();
                rowAdapter.loadData(jsonHelper);
            }
        });
    }

    /**
     * Fills one row from its map by column name. A missing column makes toString throw, so the
     * server result must carry every key read here.
     */
    BaseAdapter.MyBindViewHolder myBindViewHolder = new BaseAdapter.MyBindViewHolder() {
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.getTextView(R.id.txt_ref_no).setText(rowAdapter.getList().get(position).get("ref_no").toString());
            holder.getTextView(R.id.txt_fty_no).setText(rowAdapter.getList().get(position).get("fty_no").toString());
            holder.getTextView(R.id.txt_ref_qty).setText(rowAdapter.getList().get(position).get("ref_qty").toString());
            holder.getTextView(R.id.txt_fabric_name).setText(rowAdapter.getList().get(position).get("fabric_name").toString());
            holder.getTextView(R.id.txt_cut_qty).setText(rowAdapter.getList().get(position).get("cut_sum").toString());
            holder.getTextView(R.id.txt_bal_qty).setText(rowAdapter.getList().get(position).get("bal_qty").toString());

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_ref_no).getLayoutParams();
            // If split is "1", the first three columns get a 2 px bottom margin; any other value
            // gets 0. Both branches are needed because row views are recycled, so a margin left
            // over from an earlier split row would otherwise stay.
            if("1".equals(rowAdapter.getList().get(position).get("split").toString())) {
                layoutParams.bottomMargin = 2;
            }
            else {
                layoutParams.bottomMargin = 0;
            }

            holder.getTextView(R.id.txt_ref_no).setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_fty_no).getLayoutParams();
            if("1".equals(rowAdapter.getList().get(position).get("split").toString())) {
                layoutParams.bottomMargin = 2;
            }
            else {
                layoutParams.bottomMargin = 0;
            }

            holder.getTextView(R.id.txt_fty_no).setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_ref_qty).getLayoutParams();
            if("1".equals(rowAdapter.getList().get(position).get("split").toString())) {
                layoutParams.bottomMargin = 2;
            }
            else {
                layoutParams.bottomMargin = 0;
            }

            holder.getTextView(R.id.txt_ref_qty).setLayoutParams(layoutParams);

            Float floatPercent;
            // An empty cut_percent counts as 0. Any other text must parse as a float, or
            // Float.valueOf throws.
            if("".equals(rowAdapter.getList().get(position).get("cut_percent").toString())) {
                floatPercent = 0.0F;
            }
            else {
                floatPercent = Float.valueOf(rowAdapter.getList().get(position).get("cut_percent").toString());
            }

            // A zero percent leaves the label blank instead of showing "0%". For 87.6, the format
            // rounds to "88%".
            if(floatPercent == 0.0F) {
                holder.getTextView(R.id.txt_percent1).setText("");
            }
            else {
                holder.getTextView(R.id.txt_percent1).setText(String.format("%.0f%%", floatPercent));
            }

            int colorBk, colorProgress;

            // Above 100% the bar shows the overflow in blue over a full green background
            Float value = floatPercent;
            // For example, 135 gives value 35, which draws a blue bar at 35 over green; 60 draws a
            // green bar at 60 over white.
            if (floatPercent >= 100) {
                colorProgress = Color.BLUE;
                colorBk = Color.GREEN;
                value = floatPercent - 100;
            } else {
                colorProgress = Color.GREEN;
                colorBk = Color.WHITE;
            }

            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar1);
            progressBar.setBackgroundColor(colorBk);
            // A new ClipDrawable is made on each bind, so each row's color is set from its own
            // value. It clips from the left edge, so the filled width follows the progress level.
            progressBar.setProgressDrawable(
                    new ClipDrawable(new ColorDrawable(colorProgress), Gravity.LEFT, ClipDrawable.HORIZONTAL));
            // ProgressBar ignores setProgress when the value equals its current progress. A
            // recycled bar may already hold the new value, so resetting to 0 first makes the new
            // drawable's level update.
            progressBar.setProgress(0);
            progressBar.setProgress(Math.round(value));
        }
    };
}
