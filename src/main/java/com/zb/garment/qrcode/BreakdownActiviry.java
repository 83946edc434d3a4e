/*
 * Shows a size-by-color quantity breakdown for one reference id in three grids: size headers,
 * color labels, and quantity cells. Rows arrive through three chained socket requests to steps 1,
 * 2 and 3 of the same stored procedure, in that order. Each request is sent only from the previous
 * one's response handler. Fetching sizes sets the shared column count before any quantity cell is
 * loaded, so the quantity grid wraps at the same width as the size header row.
 */
package com.zb.garment.qrcode;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.BaseDialog;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;

import java.util.Map;

/**
 * Dialog-style screen opened with "ref_id" and "sql" extras. Nothing here handles item clicks; the
 * grids only display rows.
 */
public class BreakdownActiviry extends BaseDialog {

    MyApplication myApplication;

    /**
     * lstSize is the header row, lstColor the one-column side list, and lstQty the body whose
     * cells line up under the headers.
     */
    RecyclerView lstSize, lstColor, lstQty;

    BaseAdapter sizeAdapter, colorAdapter, qtyAdapter;

    /**
     * Both managers are kept as fields because getSize changes their span counts after the
     * adapters are attached. layoutManager1 drives the size grid and layoutManager2 the quantity
     * grid.
     */
    GridLayoutManager layoutManager1, layoutManager2;

    /**
     * Read once from the intent in onCreate and reused by all three requests. A missing "ref_id"
     * becomes 0, and a missing "sql" leaves mSql null.
     */
    int mRefID;
    String mSql;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_activiry);

        myApplication = (MyApplication) getApplication();

        lstSize = findViewById(R.id.lst_size);
        lstColor = findViewById(R.id.lst_color);
        lstQty = findViewById(R.id.lst_qty);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels; //手机屏幕的宽度
        int heightPixels = dm.heightPixels; //手机屏幕的长度
        float density = dm.density; //屏幕像素=设备像素*density
        int widthInches = widthPixels / dm.densityDpi; //屏幕宽度(英寸)

        // The span count of 10 holds only until getSize replaces it with the server's @col_count.
        layoutManager1 = new GridLayoutManager(this, 10, GridLayoutManager.VERTICAL, false);
        layoutManager2 = new GridLayoutManager(this, 10, GridLayoutManager.VERTICAL, false);

        lstSize.setLayoutManager(layoutManager1);
        lstSize.setAdapter(sizeAdapter = new BaseAdapter(this, R.layout.activity_breakdown_activity_size,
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
                        // The bind callbacks read the adapter field, which is assigned inside the
                        // same setAdapter expression that creates the adapter. Binding only
                        // happens after that assignment, so the field is set by then. A row
                        // without a "size" key makes toString throw a NullPointerException.
                        base.getTextView(R.id.txt_size).setText(sizeAdapter.getList().get(position).get("size").toString());
                    }
                }));
        // Colors use a single span, so each color takes its own row down the side.
        lstColor.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        lstColor.setAdapter(colorAdapter = new BaseAdapter(this, R.layout.activity_breakdown_activity_color,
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
                        base.getTextView(R.id.txt_color).setText(colorAdapter.getList().get(position).get("color").toString());
                    }
                }));
        lstQty.setLayoutManager(layoutManager2);
        lstQty.setAdapter(qtyAdapter = new BaseAdapter(this, R.layout.activity_breakdown_activity_qty,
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
                        base.getTextView(R.id.txt_qty).setText(qtyAdapter.getList().get(position).get("qty").toString());
                    }
                }));

        mRefID = getIntent().getIntExtra("ref_id", 0);
        mSql = getIntent().getStringExtra("sql");

        // Starts the color, size, quantity chain; no other code here triggers a load.
        getColor();

    }

    /**
     * Step 1 loads the color rows, then hands off to getSize. If this request never answers, sizes
     * and quantities are never requested.
     */
    private void getColor() {
        SerialObject s = new SerialObject("rs");
        s.addArg("@sp_name", "sp_ad_breakdown;1");
        s.addArg("@ref_id", mRefID);
        myApplication.sendSocketObject2(s, BreakdownActiviry.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // Clearing first keeps rows from any earlier response out of the list.
                colorAdapter.getList().clear();
                colorAdapter.loadData(jsonHelper);
                getSize();
            }
        });
    }

    private void getSize() {
        SerialObject s = new SerialObject("rs");
        s.addArg("@sp_name", "sp_ad_breakdown;2");
        s.addArg("@ref_id", mRefID);
        myApplication.sendSocketObject2(s, BreakdownActiviry.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // Both grids get the same count so the quantity cells line up under the size
                // headers. With @col_count of 4, every fourth quantity cell starts a new row
                // beneath four size headers.
                layoutManager1.setSpanCount(jsonHelper.getInt("@col_count"));
                layoutManager2.setSpanCount(jsonHelper.getInt("@col_count"));
                sizeAdapter.getList().clear();
                sizeAdapter.loadData(jsonHelper);
                getqty();
            }
        });
    }

    /**
     * Step 3 is the only request that also passes the caller's "sql" extra, together with the same
     * ref_id. It ends the chain.
     */
    private void getqty() {
        SerialObject s = new SerialObject("rs");
        s.addArg("@sp_name", "sp_ad_breakdown;3");
        s.addArg("@ref_id", mRefID);
        s.addArg("@sql", mSql);
        myApplication.sendSocketObject2(s, BreakdownActiviry.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                qtyAdapter.getList().clear();
                qtyAdapter.loadData(jsonHelper);
            }
        });
    }

}
