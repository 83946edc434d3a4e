/*
 * Shows the cartons of one order as an outer list, and each carton holds a nested list of the
 * styles packed in it. bindCrtn calls procedure sp_style_stock_out;21 for the order and gets two
 * recordsets. It attaches each style row to its carton by row_id and then hands the grouped list
 * to adaCrtn. mPosition is state shared by the carton adapter, the nested StyleAdapter and every
 * click handler: they set it or compare against it to paint the selected carton yellow.
 * Long-pressing a carton opens a seal/open menu that calls procedure ;18 or ;22 and then reloads
 * through bindCrtn. Tapping a style quantity opens DialogBreakdown with procedure ;23.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogBreakdown;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.MyImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleStockOutCrtn extends BaseActivity {
    /**
     * Application object, used here for socket requests, the current user ID, toasts and the
     * database name passed to sketch images.
     */
    MyApplication myApplication;

    TextView btnBack;
    TextView txtAgent;
    TextView txtPoNo;
    RecyclerView lstCrtn;

    /**
     * Outer adapter whose list holds one map per carton with keys such as crtn_no, crtn_number and
     * qty, plus the sub_datas list that bindCrtn attaches.
     */
    BaseAdapter adaCrtn;
    BaseAdapter adaStyle;

    /**
     * Order id, read from the intent extra po_id in onCreate; it stays 0 if the extra is absent.
     * It is sent with the load, seal and breakdown requests.
     */
    Integer mPoID = 0;
    /**
     * Index of the selected carton in adaCrtn's list. With -1 no row index matches, so nothing is
     * highlighted.
     */
    Integer mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在page被创建时,首先执行这个事件

        //全局变量
        myApplication = (MyApplication)getApplication();
        //显示界面
        setContentView(R.layout.activity_style_stock_out_crtn);
        //寻找控件
        lstCrtn = findViewById(R.id.lst_crtn);
        btnBack = findViewById(R.id.btn_back);
        txtPoNo = findViewById(R.id.txt_po_no);
        txtAgent = findViewById(R.id.txt_agent);


        //事件
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //建立LstAdapter适配器
        adaCrtn = new BaseAdapter(this,
                //列表里每一项的布局文件
                R.layout.activity_style_stock_out_crtn_00,
                //点击某一项,长按某一项的事件
                new BaseActivity.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Only records the index and triggers no rebind, so the yellow highlight
                        // moves only when rows are next bound.
                        mPosition = position;
                    }


                    @Override
                    public boolean onItemLongClick(final int position, View v) {
                        // Recorded before the menu is built so the highlight and the open action
                        // both refer to the pressed carton.
                        mPosition = position;

                        // Only the carton-number and quantity views open the menu; a long-press on
                        // any other view just returns false.
                        if (v.getId() == R.id.txt_crtn_no || v.getId() == R.id.txt_qty) {
                            //显示菜单
                            PopupMenu popupMenu = new PopupMenu(StyleStockOutCrtn.this, v);
                            // A carton whose crtn_no text is 未封箱 gets the seal item (id 0). Any
                            // other carton gets the open item (id 1), so exactly one action is
                            // ever offered.
                            if (adaCrtn.getList().get(position).get("crtn_no").equals("未封箱"))
                                popupMenu.getMenu().add(0, 0, 0, "封箱");
                            else
                                popupMenu.getMenu().add(1, 1, 1, "开箱");
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    if (item.getItemId() == 0) {
                                        // The seal request carries only the order id and user, not
                                        // a carton number.
                                        SerialObject object = new SerialObject("rs");
                                        object.addArg("@sp_name", "sp_style_stock_out;18");
                                        object.addArg("@po_id", mPoID);
                                        object.addArg("@user_id", myApplication.getUserID());
                                        myApplication.sendSocketObject2(object, StyleStockOutCrtn.this, new HttpRepone() {
                                            @Override
                                            public void HttpRepone(JsonHelper json) {
                                                // A non-empty @message is shown as a toast with the
                                                // @beep value. The list is reloaded either way so
                                                // carton states refresh.
                                                if (!"".equals(json.getString("@message"))) {
                                                    myApplication.showToast(json.getString("@message"), json.getInt("@beep"));
                                                }
                                                bindCrtn();
                                            }
                                        });
                                    }
                                    else if (item.getItemId() == 1) {
                                        SerialObject object = new SerialObject("rs");
                                        object.addArg("@sp_name", "sp_style_stock_out;22");
                                        // Reads the carton number at mPosition, which the
                                        // long-press set to this row.
                                        object.addArg("@crtn_no", adaCrtn.getList().get(mPosition).get("crtn_no").toString());
                                        object.addArg("@user_id", myApplication.getUserID());
                                        myApplication.sendSocketObject2(object, StyleStockOutCrtn.this, new HttpRepone() {
                                            @Override
                                            public void HttpRepone(JsonHelper json) {
                                                if (!"".equals(json.getString("@message"))) {
                                                    myApplication.showToast(json.getString("@message"), json.getInt("@beep"));
                                                }
                                                bindCrtn();
                                            }
                                        });
                                    }

                                    return false;
                                }
                            });
                            popupMenu.show();
                        }
                        return false;
                    }
                },

                //绑定View的事件
                new BaseAdapter.MyBindViewHolder() {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            //数据
                            final Map<String, Object> data = adaCrtn.getList().get(position);
                            //界面初始化

                            holder.getTextView(R.id.txt_crtn_no).setText(data.get("crtn_number").toString());
                            holder.getTextView(R.id.txt_qty).setText(data.get("qty").toString());

                            RecyclerView mStyleRecyclerView = (RecyclerView)holder.getView(R.id.lst_style);
                            mStyleRecyclerView.setLayoutManager(new LinearLayoutManager(StyleStockOutCrtn.this,  LinearLayoutManager.VERTICAL, false));
                            // A new StyleAdapter is built on every bind and given this carton's
                            // sub_datas list and its row index. The nested rows can then compare
                            // that index with mPosition. The cast relies on bindCrtn having stored
                            // a list under sub_datas.
                            mStyleRecyclerView.setAdapter(new StyleAdapter(StyleStockOutCrtn.this, (List<Map<String, Object>>)data.get("sub_datas"), position));

                            // White unless this row is the selected carton; setting the colour
                            // each time matters because recycled views would otherwise keep an old
                            // yellow.
                            int color = Color.WHITE;
                            if (position == mPosition)
                                color = Color.YELLOW;

                            holder.getTextView(R.id.txt_crtn_no).setBackgroundColor(color);
                            holder.getTextView(R.id.txt_qty).setBackgroundColor(color);

                        }
                    }
        );

        lstCrtn.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false));
        lstCrtn.setAdapter(adaCrtn);

        //初始化数据
        mPoID = getIntent().getIntExtra("po_id", 0);
        // Agent and order number from the intent are display text only; the queries use mPoID.
        txtAgent.setText(getIntent().getStringExtra("agent"));
        txtPoNo.setText(getIntent().getStringExtra("po_no"));

        //访问数据库
        bindCrtn();

    }

    //绑定箱数据
    private void bindCrtn() {
        // Recordset 0 has one row per carton and recordset 1 one row per style line. Each style
        // row is appended to carton row_id − 1, so a row with row_id 3 goes into the carton at
        // index 2. row_id must lie between 1 and the carton count, otherwise the list lookup
        // throws.
        SerialObject object = new SerialObject("rs");
        object.addArg("@sp_name", "sp_style_stock_out;21");
        object.addArg("@po_id", mPoID);
        myApplication.sendSocketObject2(object, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper json) {
                //加载数据
                List<Map<String, Object>> mDatas = json.getRecordset(0);
                //子数据
                List<Map<String, Object>> mSubDatas = json.getRecordset(1);

                //初始化数据ArrayList
                for (int i = 0; i < mDatas.size(); i++) {
                    // Done before the grouping loop so every carton, even one with no styles, has
                    // a list that the nested adapter can count.
                    mDatas.get(i).put("sub_datas", new ArrayList<Map<String, Object>>());
                }
                //row_id 从1开始,指向所属的箱
                for (int i = 0; i < mSubDatas.size(); i++) {
                    ((List<Map<String, Object>>)mDatas.get(Integer.valueOf(mSubDatas.get(i).get("row_id").toString()) - 1).get("sub_datas")).add(mSubDatas.get(i));
                }

                // Handed over only after both loops, so each carton already carries its styles
                // when its row is bound.
                adaCrtn.loadData(mDatas);
            }
        });
    }

    //款数据
    private class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;
        /**
         * Index of the owning carton in adaCrtn. It is compared with mPosition to choose the
         * colour and copied into mPosition when a style is clicked.
         */
        private int rowID = -1;

        public StyleAdapter(Context context, List<Map<String, Object>> datas, int row) {
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.rowID = row;
        }

        @Override
        public StyleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_style_stock_out_crtn_01, parent, false);
            StyleAdapter.MyViewHolder holder = new StyleAdapter.MyViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(StyleAdapter.MyViewHolder holder, final int position) {
            // Each of style_no, style_name, qty and sketch_id must be present and non-null, since
            // toString is called on it.
            holder.txtStyleNo.setText(datas.get(position).get("style_no").toString());
            holder.txtStyleName.setText(datas.get(position).get("style_name").toString());
            holder.txtQty.setText(datas.get(position).get("qty").toString());
            // The sketch is requested with the current database name and the row's sketch_id.
            holder.imgSketch.setSketch(myApplication.getmDBName(), datas.get(position).get("sketch_id").toString());
            // The row index is stored as the tag because qtyClick is one listener shared by all
            // rows and needs it to find the tapped style.
            holder.txtQty.setTag(position);
            //颜色
            int color = Color.WHITE;
            // The test is on the carton index, not the style index, so every style row of the
            // selected carton turns yellow together.
            if (rowID == mPosition)
                color = Color.YELLOW;

            holder.txtQty.setBackgroundColor(color);
            holder.txtStyleNo.setBackgroundColor(color);
            holder.txtStyleName.setBackgroundColor(color);
            holder.imgSketch.setBackgroundColor(color);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Listeners are attached once when the holder is created; the per-row data reaches them
         * through rowID and the quantity tag.
         */
        class MyViewHolder extends RecyclerView.ViewHolder{
            private final TextView txtStyleNo;
            private final TextView txtStyleName;
            private final TextView txtQty;
            private final MyImageView imgSketch;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.txtStyleNo = itemView.findViewById(R.id.txt_style_no);
                this.txtStyleName = itemView.findViewById(R.id.txt_style_name);
                this.txtQty = itemView.findViewById(R.id.txt_qty);
                this.imgSketch = itemView.findViewById(R.id.img_sketch);


                this.txtStyleNo.setOnClickListener(itemClick);
                this.txtStyleName.setOnClickListener(itemClick);
                this.txtQty.setOnClickListener(qtyClick);
                this.imgSketch.setOnClickListener(itemClick);
            }
        }

        //单击,选中

        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the owning carton and rebinds the whole outer list, so the carton cells
                // and all nested style rows repaint.
                mPosition = rowID;
                adaCrtn.notifyDataSetChanged();
            }
        };

        //数量框点击
        View.OnClickListener qtyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = rowID;
                adaCrtn.notifyDataSetChanged();

                // Procedure ;23 is called with the order id plus the tapped style's style_id and
                // crtn_no, both found through the row index kept in the view tag.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("@sp_name", "sp_style_stock_out;23");
                params.put("@po_id", mPoID);
                params.put("@style_id", datas.get(Integer.valueOf(v.getTag().toString())).get("style_id"));
                params.put("@crtn_no", datas.get(Integer.valueOf(v.getTag().toString())).get("crtn_no"));

                Intent intent = new Intent(StyleStockOutCrtn.this, DialogBreakdown.class);
                // The map travels as a Serializable extra, so its values must be serializable as
                // well.
                intent.putExtra("params", (Serializable) params);
                intent.putExtra("caption", "装箱数");
                // Started without requesting a result, so this carton list is not reloaded when
                // the dialog closes.
                StyleStockOutCrtn.this.startActivity(intent);
            }
        };
    }
}
