/*
 * Scanning screen for finished goods. Each barcode is sent to the sp_prd_input_scan;1 procedure
 * together with the grid and pack ids and caption from the previous reply. The reply decides which
 * of three panels (input lines, pack contents or stock) is visible and filled. The ids returned by
 * one scan are sent back with the next scan, so the server can carry context from scan to scan.
 * The scan controls come from the base class through init, and that base class calls scanBarcode.
 */
package com.zb.garment.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;

import java.util.Map;

public class ChengPinActivity extends BaseSCanActivity {

    MyApplication myApplication;


    /**
     * Finish and back both just close the screen. txtCaption holds server-supplied text that is
     * also sent back on every scan.
     */
    TextView btnFinish, btnBack, txtCaption;
    /**
     * Panel containers; scanBarcode keeps exactly one of the three visible at a time.
     */
    LinearLayout layInput, layPack, layStock;
    RecyclerView listInput, listPack, listStock;

    BaseAdapter adapterInput, adapterPack, adapterStock;

    /**
     * Boxed Integers that stay null until the first reply assigns them.
     */
    Integer mGridID, mPackID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_pin);

        txtCaption = findViewById(R.id.txt_caption);
        btnFinish = findViewById(R.id.btn_finish);
        layInput = findViewById(R.id.lay_input);
        layPack = findViewById(R.id.lay_pack);
        layStock = findViewById(R.id.lay_stock);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChengPinActivity.this.finish();
            }
        });

        // Hands the scan button, input text and notice view ids to the base class, which then
        // delivers barcodes to scanBarcode.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);

        myApplication = (MyApplication) getApplication();

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 结束
                ChengPinActivity.this.finish();
            }
        });

        adapterInput = new BaseAdapter(this, R.layout.activity_cheng_pin_item,
                new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {
                        return false;
                    }
                },
                new BaseAdapter.MyBindViewHolder() {
                    @Override
                    public void onBindViewHolder(BaseViewHolder base, int position) {
                        base.getTextView(R.id.txt_style_no).setText(adapterInput.getList().get(position).get("style_no").toString());
                        base.getTextView(R.id.txt_color).setText(adapterInput.getList().get(position).get("color").toString());
                        base.getTextView(R.id.txt_size).setText(adapterInput.getList().get(position).get("size").toString());
                        base.getTextView(R.id.txt_qty).setText(adapterInput.getList().get(position).get("qty").toString());
                    }
                });
        listInput = findViewById(R.id.lst_item);
        listInput.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listInput.setAdapter(adapterInput);

        adapterPack = new BaseAdapter(this, R.layout.activity_cheng_pin_item2,
                new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {
                        return false;
                    }
                },
                new BaseAdapter.MyBindViewHolder() {
                    @Override
                    public void onBindViewHolder(BaseViewHolder base, int position) {
                        base.getTextView(R.id.txt_color).setText(adapterPack.getList().get(position).get("color").toString());
                        base.getTextView(R.id.txt_size).setText(adapterPack.getList().get(position).get("size").toString());
                        base.getTextView(R.id.txt_qty).setText(adapterPack.getList().get(position).get("qty").toString());
                        base.getTextView(R.id.txt_location).setText(adapterPack.getList().get(position).get("location").toString());
                    }
                });
        listPack = findViewById(R.id.lst_pack);
        listPack.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listPack.setAdapter(adapterPack);

        adapterStock = new BaseAdapter(this, R.layout.activity_cheng_pin_item3,
                new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                    }

                    @Override
                    public boolean onItemLongClick(int position, View v) {
                        return false;
                    }
                },
                new BaseAdapter.MyBindViewHolder() {
                    @Override
                    public void onBindViewHolder(BaseViewHolder base, int position) {
                        base.getTextView(R.id.txt_fty_no).setText(adapterStock.getList().get(position).get("fty_no").toString());
                        base.getTextView(R.id.txt_qty).setText(adapterStock.getList().get(position).get("qty").toString());
                        base.getTextView(R.id.txt_location).setText(adapterStock.getList().get(position).get("location").toString());
                    }
                });
        listStock = findViewById(R.id.lst_stock);
        listStock.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listStock.setAdapter(adapterStock);

        // Starts on the stock panel, matching what the server is expected to return for the
        // initial request below.
        layPack.setVisibility(View.GONE);
        layInput.setVisibility(View.GONE);
        layStock.setVisibility(View.VISIBLE);

        // Sends the fixed value "Stock" as if it were a scanned barcode, so the stock list is
        // requested as soon as the screen opens. At that point both ids are still null.
        scanBarcode("Stock");

    }

    @Override
    protected void scanBarcode(String barcode) {
        Toast.makeText(ChengPinActivity.this, "barcode:" + barcode, Toast.LENGTH_LONG).show();

        SerialObject s = new SerialObject("rs");
        s.addArg("@sp_name", "sp_prd_input_scan;1");
        // The ids and caption from the previous reply go back unchanged. On the first call mGridID
        // and mPackID are null because only a reply assigns them.
        s.addArg("@grid_id", mGridID);
        s.addArg("@pack_id", mPackID);
        s.addArg("@caption", txtCaption.getText().toString());
        s.addArg("@barcode", barcode);
        s.addArg("@user_id", myApplication.getUserID());

        myApplication.sendSocketObject2(s, ChengPinActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The new ids replace the old ones before the panel is chosen. They are then sent
                // with the next scan even if this reply switched panels.
                mGridID = jsonHelper.getInt("@grid_id");
                mPackID = jsonHelper.getInt("@pack_id");
                txtCaption.setText(jsonHelper.getString("@caption"));

                // A positive grid id takes precedence over a pack id. For example, a reply with
                // grid_id 0 and pack_id 7 shows the pack panel. A reply with both at 0 or below
                // falls through to the stock panel. If getInt yields null, unboxing in this
                // comparison throws a NullPointerException.
                if(mGridID > 0){
                    // The reply rows go only to the adapter of the panel being shown; the other
                    // two adapters keep their previous rows while hidden.
                    adapterInput.loadData(jsonHelper);
                    adapterInput.notifyDataSetChanged();
                    layInput.setVisibility(View.VISIBLE);
                    layPack.setVisibility(View.GONE);
                    layStock.setVisibility(View.GONE);
                }else if(mPackID > 0){
                    adapterPack.loadData(jsonHelper);
                    adapterPack.notifyDataSetChanged();
                    layPack.setVisibility(View.VISIBLE);
                    layInput.setVisibility(View.GONE);
                    layStock.setVisibility(View.GONE);
                }else{
                    adapterStock.loadData(jsonHelper);
                    adapterStock.notifyDataSetChanged();
                    layPack.setVisibility(View.GONE);
                    layInput.setVisibility(View.GONE);
                    layStock.setVisibility(View.VISIBLE);
                }

                // Runs for every branch, so each scan reports the server's message. @beep is
                // passed to the base class's notice along with the message.
                notice(jsonHelper.getString("@message"),jsonHelper.getInt("@beep"));
            }
        });
    }

}
