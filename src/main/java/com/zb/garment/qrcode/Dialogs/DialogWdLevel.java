/*
 * Shows a one-column list of levels loaded from a server stored procedure and returns the tapped
 * row's level_id and percent to the caller through setResult. With no grid_id extra, a tap returns
 * at once. With a grid_id, the tap first sends the grid, the row's percent and the user id to a
 * second procedure, then also returns the reply's @message. Each row draws a two-part bar split by
 * its percent. Outside touches and the back key are ignored, so the dialog closes only through
 * btnBack or a selection.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.Map;

public class DialogWdLevel extends BaseDialog {
    TextView txtCaption;
    Button btnBack;
    RecyclerView lstItem;
    BaseAdapter adapter;
    private MyApplication myApplication;
    /**
     * Stays empty by default but becomes null when the intent has no grid_id extra; the click
     * handler treats both cases as having no grid.
     */
    private String mGridID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wd_level);

        // Together with onKeyDown, this leaves only btnBack or a row tap as ways to close the
        // dialog.
        setFinishOnTouchOutside(false);

        myApplication = (MyApplication) getApplication();
        mGridID = getIntent().getStringExtra("grid_id");

        btnBack = findViewById(R.id.btn_back);
        lstItem = findViewById(R.id.lst_item);
        txtCaption = findViewById(R.id.txt_caption);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseAdapter(this, R.layout.dialog_wd_level_cell, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Without a grid id the selection is returned directly and no request is sent.
                if (mGridID == null || "".equals(mGridID)) {
                    Intent intent = new Intent();
                    // Row values are read through toString and parsed, so a missing key throws
                    // NullPointerException and a non-numeric value throws NumberFormatException.
                    intent.putExtra("level_id", Integer.valueOf(((Map) adapter.getList().get(position)).get("level_id").toString()));
                    intent.putExtra("percent", Integer.valueOf(((Map) adapter.getList().get(position)).get("percent").toString()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SerialObject serialObject = new SerialObject("rs");
                    serialObject.addArg("@sp_name", "sp_ad_wd_in;11");
                    serialObject.addArg("@grid_id", Integer.valueOf(mGridID));
                    serialObject.addArg("@percent", Integer.valueOf(((Map) adapter.getList().get(position)).get("percent").toString()));
                    serialObject.addArg("@user_id", myApplication.getUserID());
                    // The result is set only inside the reply callback, so the dialog stays open
                    // until the server answers.
                    myApplication.sendSocketObject2(serialObject, DialogWdLevel.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jsonHelper) {
                            Intent intent = new Intent();
                            // The row is read again from the adapter list by the captured position
                            // when the reply arrives, not when it was tapped.
                            intent.putExtra("level_id", Integer.valueOf(((Map) adapter.getList().get(position)).get("level_id").toString()));
                            intent.putExtra("percent", Integer.valueOf(((Map) adapter.getList().get(position)).get("percent").toString()));
                            intent.putExtra("message", jsonHelper.getString("@message"));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.txt_description).setText(((Map) adapter.getList().get(position)).get("level_caption").toString());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_cell_1).getLayoutParams();
                // The two cells split the row in the ratio percent to 100 minus percent; for
                // percent 30 the weights are 30 and 70.
                params.weight = Integer.valueOf(((Map) adapter.getList().get(position)).get("percent").toString());
                holder.getTextView(R.id.txt_cell_1).setLayoutParams(params);

                params = (LinearLayout.LayoutParams) holder.getTextView(R.id.txt_cell_2).getLayoutParams();
                // A percent above 100 would give this cell a negative weight.
                params.weight = 100 - Integer.valueOf(((Map) adapter.getList().get(position)).get("percent").toString());
                holder.getTextView(R.id.txt_cell_2).setLayoutParams(params);
            }
        });
        lstItem.setAdapter(adapter);
        // The list request is sent after the adapter is attached, so the list stays empty until
        // the reply fills it.
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_wd_in;3");
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The grid manager with span count 1 is set only when data arrives, giving a
                // single vertical column.
                lstItem.setLayoutManager(new GridLayoutManager(DialogWdLevel.this, 1, RecyclerView.VERTICAL, false));
                adapter.loadData(jsonHelper);
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject jsonObject) {
        super.SocketResult(jsonObject);
        jsonObject.getSerialObject();
        if ("WDGetLevel".equals(jsonObject.getName().toString())) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot finish the dialog; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
