/*
 * Shows a colour-by-size quantity grid fetched over the app socket, six size columns per page.
 * onCreate turns the optional "params" map into an "rs" request, sets the caption, wires the back,
 * previous and next buttons and measures the screen; bindMain sends the request. The reply carries
 * colours (rows), sizes (columns) and quantity cells keyed by 1-based row_id and col_id. bindPage
 * builds one page's size header and a fresh qtyAdapter for each colour row, which it stores in
 * that row's map for ColorAdapter to attach.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogBreakdown extends BaseActivity {
    TextView txtCaption;
    ImageView btnPrev;
    ImageView btnNex;
    TextView txtPages;
    TextView btnBack;
    LinearLayout layPage;
    RecyclerView lstSize;
    RecyclerView lstColor;
    TextView txtColor;
    ColorAdapter colorAdapter;
    SizeAdapter sizeAdapter;
    /**
     * 1-based page now shown; it is set only after bindPage has filled the lists.
     */
    int pageIndex;
    /**
     * Number of six-column pages; it is 0 when there are no sizes.
     */
    int pageCount;
    List<Map<String,Object>> rsColor;
    List<Map<String,Object>> rsSize;
    /**
     * Quantity cells, each carrying row_id, col_id and qty.
     */
    List<Map<String,Object>> rsQty;
    MyApplication myApplication;
    /**
     * Request sent by bindMain, built once in onCreate.
     */
    SerialObject out;
    /**
     * Screen width less 15 px, shared by all three adapters for their column widths.
     */
    int screenWidth = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication=(MyApplication) getApplication();

        setContentView(R.layout.dialog_breakdown_01);
        txtColor = (TextView) findViewById(R.id.txt_color);
        lstColor = (RecyclerView) findViewById(R.id.lst_color);
        lstSize = (RecyclerView) findViewById(R.id.lst_size);
        txtPages = (TextView) findViewById(R.id.txt_pages);
        btnPrev = (ImageView) findViewById(R.id.btn_prev);
        btnNex = (ImageView) findViewById(R.id.btn_next);
        btnBack = (TextView) findViewById(R.id.btn_back);
        layPage =(LinearLayout)findViewById(R.id.lay_page);
        txtCaption = (TextView) findViewById(R.id.txt_caption);

        out = new SerialObject("rs");
        if (getIntent().hasExtra("params")) {
            // Each Intent param becomes a request argument under the key's string form.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) getIntent().getSerializableExtra("params")).entrySet()) {
                out.addArg(entry.getKey().toString(), entry.getValue());
            }
        }
        if (getIntent().hasExtra("caption"))
            txtCaption.setText(getIntent().getStringExtra("caption").toString());

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindPage clamps the page, so pressing previous on page 1 or next on the last
                // page shows the same page again.
                bindPage(pageIndex - 1);
            }
        });
        btnNex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPage(pageIndex + 1);
            }
        });

        Point size = new Point();
        WindowManager w = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        w.getDefaultDisplay().getSize(size);
        screenWidth = size.x - 15;

        lstSize.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lstColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bindMain();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }
    private void bindMain(){
        myApplication.sendSocketObject2(out, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper response) {
                rsColor = response.getRecordset(0);
                rsSize = response.getRecordset(1);
                rsQty = response.getRecordset(2);
                // For example, 14 sizes give ceil(2.33) = 3 pages, while 0 sizes give 0 pages.
                pageCount=(int)Math.ceil(rsSize.size() / 6.0);
                if (pageCount>1) {
                    layPage.setVisibility(View.VISIBLE);
                }else{
                    layPage.setVisibility(View.GONE);
                }
                bindPage(1);
            }
        });
    }
    private void bindPage(int page){
        int i;
        // Clamping top first and bottom second turns pageCount 0 into page 1, which then shows six
        // blank columns and "1/0".
        if (page > pageCount)
            page = pageCount;
        if (page < 1)
            page = 1;
        // startID and endID are 1-based positions in rsSize; with 14 sizes, page 3 gives 13..18,
        // cut to 13..14.
        int startID = (page - 1) * 6 + 1;
        int endID = page * 6;
        if (endID > rsSize.size()) endID = rsSize.size();
        List<Map<String,Object>> rsS = new ArrayList<>();
        for (i=startID;i<=endID;i++){
            rsS.add(rsSize.get(i-1));
        }
        // pad the page to six size columns
        for(i=rsS.size();i<6;i++){
            Map<String, Object> x = new HashMap<>();
            x.put("size_id", 0);
            x.put("size", "");
            rsS.add(x);
        }

        sizeAdapter = new SizeAdapter(this, rsS, rsS.size());
        // Each colour map's "qtys" and "qtyAdap" entries are replaced for this page, one empty
        // cell per column.
        for ( i=0;i<rsColor.size();i++){
            List<Map<String,Object>> lst = new ArrayList<>();
            for (int j=0;j<rsS.size();j++){
                Map<String,Object> row = new HashMap<>();
                row.put("qty","");
                lst.add(row);
            }
            rsColor.get(i).put("qtys",lst);
            rsColor.get(i).put("qtyAdap", new qtyAdapter(this,lst,rsS.size()));
        }

        // Cells outside the page are skipped; col_id 9 on page 2 (startID 7) lands in slot 2, and
        // row_id picks the 1-based colour row. Cells with no data stay "".
        for (i=0;i<rsQty.size();i++){
            if ((Integer.valueOf(rsQty.get(i).get("col_id").toString()))<startID || (Integer.valueOf(rsQty.get(i).get("col_id").toString())) > endID)
                continue;
            ((List<Map<String,Object>>)rsColor.get(Integer.valueOf(rsQty.get(i).get("row_id").toString())-1).get("qtys")).get(Integer.valueOf(rsQty.get(i).get("col_id").toString())-startID).put("qty",rsQty.get(i).get("qty").toString());
        }

        colorAdapter = new ColorAdapter(this,rsColor);
        lstSize.setAdapter(sizeAdapter);
        lstColor.setAdapter(colorAdapter);
        sizeAdapter.notifyDataSetChanged();
        colorAdapter.notifyDataSetChanged();
        // pageIndex is set only after the lists are bound, so the buttons step from the page
        // actually shown.
        pageIndex = page;
        txtPages.setText(String.valueOf(pageIndex) + "/" + String.valueOf(pageCount));
    }

    private class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String,Object>> datas;
        private int sizeCount;
        public SizeAdapter(Context ctx, List<Map<String,Object>> data,Integer sizeCount) {
            inflater = LayoutInflater.from(ctx);
            this.datas = data;
            this.sizeCount = sizeCount;
        }
        @Override
        public SizeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.dialog_breakdown_02, null);

            return new SizeAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SizeAdapter.MyViewHolder holder, int position) {
            // Columns split the space right of the colour column evenly; for example, (1065 − 200)
            // / 6 = 144 px each.
            holder.txtSzie.getLayoutParams().width=(screenWidth -txtColor.getMeasuredWidth())/sizeCount;
            holder.txtSzie.setText(datas.get(position).get("size").toString());
        }
        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView txtSzie;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtSzie = (TextView) itemView.findViewById(R.id.txt_size);

            }
        }
    }
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String,Object>> datas;
        public ColorAdapter(Context ctx, List<Map<String,Object>> data) {
            inflater = LayoutInflater.from(ctx);
            this.datas = data;
        }
        @Override
        public ColorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.dialog_breakdown_03, null);

            return new ColorAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ColorAdapter.MyViewHolder holder, int position) {
            // The row's colour cell and quantity strip copy the measured widths of the header
            // views so the cells line up under the size columns.
            holder.txtColor.getLayoutParams().width=(txtColor.getMeasuredWidth());
            holder.lstQty.getLayoutParams().width=(lstSize.getMeasuredWidth());
            holder.txtColor.setText(datas.get(position).get("color").toString());
            holder.lstQty.setLayoutManager(new LinearLayoutManager(DialogBreakdown.this, RecyclerView.HORIZONTAL, false));

            // This reuses the qtyAdapter that bindPage stored for this row, so the cells follow
            // that row's "qtys" list.
            holder.lstQty.setAdapter((qtyAdapter)datas.get(position).get("qtyAdap"));
        }
        @Override
        public int getItemCount() {
            return datas.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView txtColor;
            private RecyclerView lstQty;
            public MyViewHolder(View itemView) {
                super(itemView);
                txtColor = (TextView) itemView.findViewById(R.id.txt_color);
                lstQty = (RecyclerView) itemView.findViewById(R.id.lst_qty);


            }
        }
    }

    private class qtyAdapter extends RecyclerView.Adapter<qtyAdapter.MyViewHolder> {

        private LayoutInflater inflater;
        private List<Map<String,Object>> datas;
        private int sizeCount;

        public qtyAdapter(Context ctx, List<Map<String,Object>> data,int sizeCount) {
            inflater = LayoutInflater.from(ctx);
            this.datas = data;
            this.sizeCount = sizeCount;
        }
        @Override
        public qtyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.dialog_breakdown_04, null);

            return new qtyAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final qtyAdapter.MyViewHolder holder, int position) {
            holder.txtQty1.setText(datas.get(position).get("qty").toString());
        }
        @Override
        public int getItemCount() {
            return datas.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView txtQty1;
            public MyViewHolder(View itemView) {
                super(itemView);
                txtQty1 = (TextView) itemView.findViewById(R.id.txt_qty1);
                // The width is fixed when the holder is created, using the same formula as the
                // size header so the cells line up.
                txtQty1.getLayoutParams().width=((screenWidth -txtColor.getMeasuredWidth())/sizeCount);
            }
        }
    }


}
