/*
 * Shows the ticket rows returned by a server stored procedure (named in the launching intent) and
 * lets the user tick rows one by one, all at once, or by entering ticket ids in DialogInput. The
 * rows come in either through the sendSocketObject2 callback or through SocketResult. Both paths
 * reload rowAdapter and refresh the counter label. Selection lives in the shared `selected` list
 * of seq_id values. The row binder, the select menu, the row click handler and onActivityResult
 * all read or change that list, so ticks outlive a reload. The three header labels open popups
 * that set or clear a column filter on the adapter.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogTicketQuery extends BaseDialog {
    TextView btnBack;
    TextView btnInput;
    TextView btnSelect;
    TextView mHeaderView;
    TextView lblColor, lblSize, lblCutNo;
    String mFilterField, mFilterCaption;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;
    MyApplication myApplication;
    Drawable drawableSelected, drawableUnSelected;
    /**
     * Holds seq_id values rather than positions, so a tick stays attached to its row across
     * filtering and reloads. Membership is tested with indexOf (equals), and every add is guarded
     * by an indexOf check, so no seq_id is stored twice.
     */
    List selected = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ticket_query);
        myApplication = (MyApplication) getApplication();
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        // Must run before setAdapter below and before any callback reads rowAdapter, since all of
        // them dereference it.
        initRowAdapter();
        btnBack = (TextView) findViewById(R.id.btn_back);
        lblColor = (TextView) findViewById(R.id.lbl_color);
        lblCutNo = (TextView) findViewById(R.id.lbl_cut_no);
        lblSize = (TextView) findViewById(R.id.lbl_size);
        // tag_first carries the field key passed to getFilterList and setColumnFilter. tag_second
        // carries the caption that headerClick shows as the first, filter-clearing menu entry.
        lblColor.setTag(R.id.tag_first, "color");
        lblSize.setTag(R.id.tag_first, "size");
        lblCutNo.setTag(R.id.tag_first, "cut_number");
        lblColor.setTag(R.id.tag_second, "颜色");
        lblSize.setTag(R.id.tag_second, "尺码");
        lblCutNo.setTag(R.id.tag_second, "床号");
        btnInput = (TextView) findViewById(R.id.btn_input);
        btnSelect = (TextView) findViewById(R.id.btn_select);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(DialogTicketQuery.this, v);
                popupMenu.getMenu().add("全选");
                popupMenu.getMenu().add("全不选");
                popupMenu.getMenu().add("选择扎号");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by identity against positions 0, 1 and 2, which follow
                        // the order of the add calls above, so reordering those adds changes which
                        // action each entry runs.
                        if (popupMenu.getMenu().getItem(0) == item) {
                            // Adds the seq_id of each row in the adapter's list that is not
                            // already selected, so repeating select-all adds nothing new.
                            for (int i = 0; i < rowAdapter.getList().size(); i++) {
                                if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) < 0) {
                                    selected.add(((Map) rowAdapter.getList().get(i)).get("seq_id"));
                                }
                            }
                            setSelectCount();
                        } else if (popupMenu.getMenu().getItem(1) == item) {
                            for (int i = 0; i < rowAdapter.getList().size(); i++) {
                                if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) >= 0) {
                                    // indexOf returns an int, so this call resolves to
                                    // List.remove(int) and drops the entry at that position. It
                                    // does not search for an equal object.
                                    selected.remove(selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")));
                                }
                            }
                            setSelectCount();
                        } else if (popupMenu.getMenu().getItem(2) == item) {
                            // Request code 1 and input_type 2 must match what onActivityResult
                            // checks, which reopens the same input after each accepted entry.
                            Intent intent = new Intent(DialogTicketQuery.this, DialogInput.class);
                            intent.putExtra("input_type", 2);
                            startActivityForResult(intent, 1);
                        }
                        // Runs after every menu choice so each visible row redraws its check icon
                        // from `selected`.
                        rowAdapter.notifyDataSetChanged();
                        return false;
                    }
                });
            }
        });
        // Loaded once here and reused by every row bind, rather than fetched per row.
        drawableSelected = getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = getResources().getDrawable(R.drawable.uncheck2);
        lblColor.setOnClickListener(headerClick);
        lblSize.setOnClickListener(headerClick);
        lblCutNo.setOnClickListener(headerClick);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstItem.setAdapter(rowAdapter);
        // Missing int extras default to 0, so those parameters are still sent as 0.
        SerialObject qh = new SerialObject("rs");
        qh.addArg("@sp_name", getIntent().getStringExtra("sp_name"));
        qh.addArg("@ref_id", getIntent().getIntExtra("ref_id", 0));
        qh.addArg("@procedure_id", getIntent().getIntExtra("procedure_id", 0));
        qh.addArg("@mode", getIntent().getIntExtra("mode", 0));

        // Clears and reloads the rows but leaves `selected` untouched. A seq_id still present
        // after the reload stays ticked.
        myApplication.sendSocketObject2(qh, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                rowAdapter.getList().clear();
                rowAdapter.loadData(jsonHelper);
                rowAdapter.notifyDataSetChanged();
                setSelectCount();
            }
        });
    }

    private void initRowAdapter() {
        // Only a tap whose view id is btn_select toggles the row's seq_id in or out of `selected`.
        // Other taps and long presses do nothing.
        rowAdapter = new BaseAdapter(this, R.layout.dialog_ticket_query_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int i, View view) {
                if (view.getId() == R.id.btn_select) {
                    if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) >= 0) {
                        selected.remove(selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")));
                    } else {
                        selected.add(((Map) rowAdapter.getList().get(i)).get("seq_id"));
                    }
                    rowAdapter.notifyDataSetChanged();
                    setSelectCount();
                }
            }

            @Override
            public boolean onItemLongClick(int i, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
                // Each row map must hold non-null values for these keys, since toString is called
                // on them directly.
                baseViewHolder.getTextView(R.id.txt_cut_number).setText(((Map) rowAdapter.getList().get(i)).get("cut_number").toString());
                baseViewHolder.getTextView(R.id.txt_ticket_id).setText(((Map) rowAdapter.getList().get(i)).get("ticket_id").toString());
                baseViewHolder.getTextView(R.id.txt_color).setText(((Map) rowAdapter.getList().get(i)).get("color").toString());
                baseViewHolder.getTextView(R.id.txt_size).setText(((Map) rowAdapter.getList().get(i)).get("size").toString());
                baseViewHolder.getTextView(R.id.txt_ticket_qty).setText(((Map) rowAdapter.getList().get(i)).get("ticket_qty").toString());
                baseViewHolder.getTextView(R.id.txt_last_stauts).setText(((Map) rowAdapter.getList().get(i)).get("last_stauts").toString());
                // The icon follows membership of the row's seq_id in `selected`, so any change to
                // that list needs a notify before it shows.
                if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) >= 0) {
                    baseViewHolder.getTextView(R.id.btn_select).setCompoundDrawablesWithIntrinsicBounds(drawableSelected, null, null, null);
                } else {
                    baseViewHolder.getTextView(R.id.btn_select).setCompoundDrawablesWithIntrinsicBounds(drawableUnSelected, null, null, null);
                }
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject mro) {
        super.SocketResult(mro);
        SerialObject jh = mro.getSerialObject();
        if ("sp_ad_ticket_query;1".equals(mro.getName().toString())) {

            rowAdapter.getList().clear();
            rowAdapter.loadData(jh);
            rowAdapter.notifyDataSetChanged();
            setSelectCount();
        }
    }

    /**
     * Writes selected.size() over rowAdapter.getListCount(). For example, 3 ticked seq_ids among
     * 20 listed rows give "分配(3/20扎)". Both branches produce the same text.
     */
    private void setSelectCount() {
        if (selected.size() > 0) {
            btnInput.setText("分配(" + String.valueOf(selected.size()) + "/" + String.valueOf(rowAdapter.getListCount()) + "扎)");
        } else {
            btnInput.setText("分配(" + String.valueOf(selected.size()) + "/" + String.valueOf(rowAdapter.getListCount()) + "扎)");
        }
    }

    /**
     * The clicked header, its field key and its caption are stored in fields because the menu
     * listener runs later and reads them from there. Menu item 0 is the caption and clears the
     * filter by passing null. Every other item is a value from getFilterList and filters on it.
     * Either way the header text becomes the chosen title.
     */
    View.OnClickListener headerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mHeaderView = (TextView) v;
            mFilterField = v.getTag(R.id.tag_first).toString();
            mFilterCaption = v.getTag(R.id.tag_second).toString();
            final PopupMenu popupMenu = new PopupMenu(DialogTicketQuery.this, v);
            popupMenu.getMenu().add(mFilterCaption);
            List lst = rowAdapter.getFilterList(mFilterField);

            for (int i = 0; i < lst.size(); i++) {
                popupMenu.getMenu().add(lst.get(i).toString());
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item == popupMenu.getMenu().getItem(0)) {
                        rowAdapter.setColumnFilter(mFilterField, null);
                    } else {
                        rowAdapter.setColumnFilter(mFilterField, item.getTitle());
                    }
                    mHeaderView.setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check whether the result is ok
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (!data.getStringExtra("input").equals("")) {
                for (int i = 0; i < rowAdapter.getList().size(); i++) {
                    if (((Map) rowAdapter.getList().get(i)).get("ticket_id").toString().equals(data.getStringExtra("input").toString())) {
                        if (selected.indexOf(((Map) rowAdapter.getList().get(i)).get("seq_id")) < 0) {
                            selected.add(((Map) rowAdapter.getList().get(i)).get("seq_id"));
                            // If several rows share the ticket_id, each is selected, and the last
                            // match decides the scroll position.
                            lstItem.scrollToPosition(i);
                            rowAdapter.notifyDataSetChanged();
                            setSelectCount();
                        }
                    }
                }
                Intent intent = new Intent(DialogTicketQuery.this, DialogInput.class);
                intent.putExtra("input_type", 2);
                startActivityForResult(intent, 1);
            }
        }
    }
}
