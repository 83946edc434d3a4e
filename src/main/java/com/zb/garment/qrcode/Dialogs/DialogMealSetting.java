/*
 * Lets the user assign a menu to each meal sort for the device identified by getMacID. bindMain
 * loads the sort rows with sp_ad_meal;3 into a BaseAdapter. Tapping a row's menu name fetches the
 * choices with sp_ad_meal;4 into a popup anchored on that view. Picking a choice saves it with
 * sp_ad_meal;5 and reloads through bindMain. All three requests use the HttpRepone callback form
 * of sendSocketObject2, so each step runs inside the reply to the step before.
 */
package com.zb.garment.qrcode.Dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.List;
import java.util.Map;

public class DialogMealSetting extends BaseActivity {
    MyApplication myApplication;
    TextView btnBack,btnOK;
    RecyclerView lstItem;
    BaseAdapter adapter;
    List<Map<String, Object>> menu;
    /**
     * Index of the last tapped row, or -1 before any tap. The binder paints that row yellow and
     * every other row white.
     */
    int mPosition = -1;
    /**
     * The tapped menu-name view, kept so the popup built later in the reply callback can anchor on
     * it.
     */
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_meal_setting);
        myApplication = (MyApplication) getApplication();
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnOK = (TextView) findViewById(R.id.btn_finish);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMealSetting.this.finish();
            }
        });
        // Each pick is saved as soon as it is made, so OK, like Back, only closes the screen.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //放弃儲存 直接離開
                DialogMealSetting.this.finish();
            }
        });
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BaseAdapter(this, R.layout.dialog_meal_setting_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view1) {
                // mPosition changes for a tap on any view in the row, but a request goes out only
                // when the tap is on the menu name.
                mPosition = position;
                if (view1.getId() == R.id.txt_menu_name){
                    view = view1;
                    SerialObject request = new SerialObject("");
                    request.addArg("@sp_name", "sp_ad_meal;4");
                    request.addArg("@mac_id", myApplication.getMacID());

                    myApplication.sendSocketObject2(request, DialogMealSetting.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper so) {
                            PopupMenu pm = new PopupMenu(DialogMealSetting.this, view);
                            for (int i = 0; i < so.getRecordCount(); i++) {
                                // Each item's id is set to its menu_id, so the click handler can
                                // send the id straight back as @menu_id. For example, a record
                                // with menu_id 7 becomes an item whose getItemId returns 7.
                                pm.getMenu().add(0, so.getIntegerFieldValue(i, "menu_id").intValue(), 0, so.getStringFieldValue(i, "menu_name"));
                            }
                            pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    SerialObject request = new SerialObject("");
                                    request.addArg("@sp_name", "sp_ad_meal;5");
                                    request.addArg("@mac_id", myApplication.getMacID());
                                    // position is captured from the outer tap, so the sort_id
                                    // comes from the row that opened the popup. It is converted
                                    // through its string form to an Integer.
                                    request.addArg("@sort_id", Integer.valueOf(((Map) adapter.getList().get(position)).get("sort_id").toString()));
                                    request.addArg("@menu_id", item.getItemId());
                                    myApplication.sendSocketObject2(request, DialogMealSetting.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper so) {
                                            // Reloading shows the newly saved menu name in the
                                            // row.
                                            bindMain();
                                        }
                                    });
                                    return false;
                                }
                            });
                            pm.show();
                        }
                    });
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Both cells call toString on their map values, so every row has to carry
                // sort_name and menu_name.
                holder.getTextView(R.id.txt_sort_name).setText(((Map) adapter.getList().get(position)).get("sort_name").toString());
                holder.getTextView(R.id.txt_menu_name).setText(((Map) adapter.getList().get(position)).get("menu_name").toString());
                //选中变色
                if (mPosition == position) {
                    holder.getTextView(R.id.txt_sort_name).setBackgroundColor(Color.YELLOW);
                    holder.getTextView(R.id.txt_menu_name).setBackgroundColor(Color.YELLOW);

                } else {
                    holder.getTextView(R.id.txt_sort_name).setBackgroundColor(Color.WHITE);
                    holder.getTextView(R.id.txt_menu_name).setBackgroundColor(Color.WHITE);
                }
            }
        });
        lstItem.setAdapter(adapter);
        // The adapter is attached before the first load so the reply has a list to fill.
        bindMain();
    }

    private void bindMain() {
        SerialObject request = new SerialObject("");
        request.addArg("@sp_name", "sp_ad_meal;3");
        request.addArg("@mac_id", myApplication.getMacID());
        myApplication.sendSocketObject2(request, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper so) {
                // Each reply replaces the adapter's data with the rows for this device.
                adapter.loadData(so);
            }
        });
    }

}
