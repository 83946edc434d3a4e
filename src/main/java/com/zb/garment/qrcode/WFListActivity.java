/*
 * Shows a list of bills for one type tab and a date range, fetched over the application's socket,
 * and lets the user open, scan or delete them. On start, getTypes loads the tab list and sets
 * mDirection, then getWFList loads the rows. A change of tab or direction, a confirmed start or
 * end date, and any return from the scan screen call getWFList again. The tab binder and the row
 * binder share state: the tab whose type_no equals mDirection is drawn highlighted, and the row at
 * mPosition is painted yellow. onActivityResult tells the date pickers apart by request codes 1
 * and 2, and code 3 marks the scan screen.
 */
package com.zb.garment.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All queries and the delete go through myApplication.sendSocketObject2. Each reply callback is
 * the only place where adapter data changes, so the lists show nothing until the first replies
 * arrive.
 */
public class WFListActivity extends BaseActivity {

    MyApplication myApplication;
    Drawable drawableSelected;
    Drawable drawableUnSelected;

    RecyclerView lstItem;
    RecyclerView lstType;
    TextView txtDateFr;
    TextView txtDateTo;
    TextView txtDirection;
    Button btnBack;
    LinearLayout layColumnHeader;
    TextView layTabLine;
    ImageView btnSelectAll;

    /**
     * Formats dates with "MMMdd", a month name and a day with no year. It is used only for the two
     * date labels. Queries send mDateFr and mDateTo themselves, so the missing year never reaches
     * the server.
     */
    SimpleDateFormat dateFormat;

    /**
     * The start and end of the range sent by getWFList. onActivityResult changes these Date
     * objects in place with setTime instead of replacing them.
     */
    Date mDateFr;
    Date mDateTo;

    private int mCurPositon;
    private boolean isItemPopup;

    BaseAdapter rowAdapter;
    BaseAdapter typeAdapter;

    /**
     * Holds the type_no of the active tab, or F, S or C when set from the direction popup. It
     * stays null until the getTypes reply assigns it. Code that calls equals on it therefore has
     * to run after that reply.
     */
    String mDirection;
    String mSelect = "";

    /**
     * Index of the last tapped row. The row binder paints that row yellow, and the view action
     * reads the row at this index. Because it starts at 0, the first row is already yellow before
     * any tap.
     */
    Integer mPosition = 0;

    String[] colunmCaptions;
    String[] fieldNames;
    List<TextView> headers = new ArrayList<>();

    Boolean multSelect = false;
    Boolean allowNew = false;

    List selected = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wf_list);
        myApplication = (MyApplication) super.getApplication();
        drawableSelected = getResources().getDrawable(R.drawable.check_48);
        drawableUnSelected = getResources().getDrawable(R.drawable.uncheck2);

        lstItem = findViewById(R.id.lst_item);
        lstType = findViewById(R.id.lst_type);

        txtDateFr = findViewById(R.id.txt_date_fr);
        txtDateTo = findViewById(R.id.txt_date_to);
        txtDirection = findViewById(R.id.txt_direction);

        btnBack = findViewById(R.id.btn_back);

        layColumnHeader = findViewById(R.id.lay_column_header);
        layTabLine = findViewById(R.id.lay_tab_line);
        //Set today

        dateFormat = new SimpleDateFormat("MMMdd");
        // Both ends start at the current moment, so the first query covers today only.
        mDateFr = new Date();
        mDateTo = new Date();

        // The labels are set here because the date-result handlers refresh them only after a pick.
        txtDateFr.setText(dateFormat.format(mDateFr));
        txtDateTo.setText(dateFormat.format(mDateTo));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the date picker for the start date under request code 1. The allowed range runs
        // from three years back to one year ahead. 86400000L is one day in milliseconds, so
        // 86400000L * 365 = 31,536,000,000. The L suffix keeps the product in long arithmetic,
        // because as an int it would overflow past 2,147,483,647.
        txtDateFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(WFListActivity.this, DialogDateSel.class);
                it.putExtra("Date", mDateFr.getTime());
                it.putExtra("MaxDate", (new Date()).getTime() + 86400000L * 365);
                it.putExtra("MinDate", (new Date()).getTime() - 86400000L * 365 * 3);

                startActivityForResult(it, 1);
            }
        });

        // Same picker for the end date, under request code 2, with the same one-year-ahead and
        // three-years-back bounds.
        txtDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(WFListActivity.this, DialogDateSel.class);
                it.putExtra("Date", mDateTo.getTime());
                it.putExtra("MaxDate", (new Date()).getTime() + 86400000L * 365);
                it.putExtra("MinDate", (new Date()).getTime() - 86400000L * 365 * 3);
                startActivityForResult(it, 2);
            }
        });

        // Lets the user pick one of three directions in a popup. The items are added in a fixed
        // order, and the handler maps them to F, S and C by that order.
        txtDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(WFListActivity.this, view);
                popupMenu.getMenu().add("外发加工");
                popupMenu.getMenu().add("加工回收");
                popupMenu.getMenu().add("部门交接");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Compares the clicked item with getItem(index) by identity, so the
                        // mapping only holds while the add order above stays the same.
                        if (popupMenu.getMenu().getItem(0) == menuItem)
                            setDirection("F");
                        else if (popupMenu.getMenu().getItem(1) == menuItem)
                            setDirection("S");
                        else if (popupMenu.getMenu().getItem(2) == menuItem)
                            setDirection("C");
                        // setDirection has already asked for a fresh list. This call only redraws
                        // the rows currently held until that reply replaces them.
                        rowAdapter.notifyDataSetChanged();
                        return false;
                    }
                });

            }
        });

        // The type tabs scroll horizontally in one row.
        lstType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Tapping a tab that is not active makes it active and reloads the rows. Tapping the
        // active tab again opens WFScanActivity for that type instead, under request code 3, so
        // the list reloads when it returns.
        typeAdapter = new BaseAdapter(this, R.layout.activity_wf_list_type, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!mDirection.equals( ((Map) typeAdapter.getList().get(position)).get("type_no").toString())) {
                    mDirection = ((Map) typeAdapter.getList().get(position)).get("type_no").toString();
                    getWFList();
                } else {  // Scan
                    Intent intent = new Intent(WFListActivity.this, WFScanActivity.class);
                    intent.putExtra("type_no", ((Map) typeAdapter.getList().get(position)).get("type_no").toString());
                    intent.putExtra("type_name", ((Map) typeAdapter.getList().get(position)).get("type_name").toString());
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                // The active tab shows its name in bold on its own color. The record's color value
                // is parsed with Integer.valueOf, so it must be a decimal integer string, or a
                // NumberFormatException is thrown. The same color also tints the tab line and the
                // column header, so they follow whichever tab is active.
                if (mDirection.equals( ((Map) typeAdapter.getList().get(position)).get("type_no").toString())) {
                    h.getTextView(R.id.txt_name).setBackgroundColor(Integer.valueOf(((Map) typeAdapter.getList().get(position)).get("color").toString()));
                    h.getTextView(R.id.txt_name).setText(Html.fromHtml("<font><b>" + ((Map)typeAdapter.getList().get(position)).get("type_name").toString() + "</b></font>"));

                    layTabLine.setBackgroundColor(Integer.valueOf(((Map) typeAdapter.getList().get(position)).get("color").toString()));
                    layColumnHeader.setBackgroundColor(Integer.valueOf(((Map) typeAdapter.getList().get(position)).get("color").toString()));

                } else {
                    // Tabs that are not active are drawn gray with plain text.
                    h.getTextView(R.id.txt_name).setBackgroundColor(Color.GRAY);
                    h.getTextView(R.id.txt_name).setText(Html.fromHtml("<font>" + ((Map)typeAdapter.getList().get(position)).get("type_name").toString() + "</font>"));
                }
            }
        });
        lstType.setAdapter(typeAdapter);

        lstItem.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Tapping a row records its index in mPosition and offers two actions in a popup: view and
        // delete.
        rowAdapter = new BaseAdapter(this, R.layout.activity_wf_list_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                mPosition = position;
                PopupMenu popupMenu = new PopupMenu(WFListActivity.this, v);
                popupMenu.getMenu().add("查看");
                popupMenu.getMenu().add("删除");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (popupMenu.getMenu().getItem(0) == item) {
                            // A row is opened only when its wf_id parses to a non-zero value. The
                            // scan screen then receives the wf_id under request code 3, so the
                            // list reloads when it returns.
                            if (Integer.valueOf( ((Map) rowAdapter.getList().get(mPosition)).get("wf_id").toString()) != 0) {
                                Intent intent = new Intent(WFListActivity.this, WFScanActivity.class);
                                intent.putExtra("wf_id", Integer.valueOf(((Map) rowAdapter.getList().get(mPosition)).get("wf_id").toString()));
                                startActivityForResult(intent, 3);
                            }
                        } else if (popupMenu.getMenu().getItem(1) == item) {
                            // After the user confirms, sends sp_ad_wf_scan;16 with the user id and
                            // the tapped row's wf_id. In the reply it reloads the list so the
                            // deleted bill disappears. Without that confirmation nothing is sent.
                            myApplication.ConfirmtoDo("确实要删除吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SerialObject sb = new SerialObject("");
                                    sb.addArg("sp_name", "sp_ad_wf_scan;16");
                                    sb.addArg("user_id", myApplication.getUserID());
                                    sb.addArg("wf_id", Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("wf_id").toString()));

                                    myApplication.sendSocketObject2(sb, WFListActivity.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper jsonHelper) {
                                            getWFList();
                                        }
                                    });
                                }
                            });
                        }
                        return false;
                    }
                });
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }


        }, null);

        // The row binder is attached after construction, because null is passed for it in the
        // constructor call above.
        lstItem.setAdapter(rowAdapter);
        rowAdapter.setMyBindViewHolder(new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
                // Each row map must hold non-null values for all seven keys shown. Otherwise
                // toString throws a NullPointerException while the row is bound.
                baseViewHolder.getTextView(R.id.txt_bill_no).setText( ((Map) rowAdapter.getList().get(position)).get("wf_no").toString());
                baseViewHolder.getTextView(R.id.txt_date).setText( ((Map) rowAdapter.getList().get(position)).get("wf_date").toString());
                baseViewHolder.getTextView(R.id.txt_fty_name).setText( ((Map) rowAdapter.getList().get(position)).get("factory_name").toString());
                baseViewHolder.getTextView(R.id.txt_fty_no).setText( ((Map) rowAdapter.getList().get(position)).get("fty_no").toString());
                baseViewHolder.getTextView(R.id.txt_part_name).setText( ((Map) rowAdapter.getList().get(position)).get("part_name").toString());
                baseViewHolder.getTextView(R.id.txt_ticket_count).setText( ((Map) rowAdapter.getList().get(position)).get("ticket_count").toString());
                baseViewHolder.getTextView(R.id.txt_ticket_qty).setText( ((Map) rowAdapter.getList().get(position)).get("ticket_qty").toString());

                // Only the row at mPosition gets yellow; every other row is reset to white. The
                // reset matters because recycled holders keep the color from their last bind.
                Integer color = Color.WHITE;
                if (position == mPosition) {
                    color = Color.YELLOW;
                }
                baseViewHolder.getTextView(R.id.txt_bill_no).setBackgroundColor(color);
                baseViewHolder.getTextView(R.id.txt_date).setBackgroundColor(color);
                baseViewHolder.getTextView(R.id.txt_fty_name).setBackgroundColor(color);
                baseViewHolder.getTextView(R.id.txt_fty_no).setBackgroundColor(color);
                baseViewHolder.getTextView(R.id.txt_part_name).setBackgroundColor(color);
                baseViewHolder.getTextView(R.id.txt_ticket_count).setBackgroundColor(color);
                baseViewHolder.getTextView(R.id.txt_ticket_qty).setBackgroundColor(color);

            }
        });

        // Starts the loading chain. The rows are requested only from inside the type reply, once
        // mDirection has been set.
        getTypes();
    }


    /**
     * Asks sp_ad_wf_scan;14 for the type tabs available to this user. In its reply it fixes
     * mDirection, fills the tab adapter, and only then calls getWFList. That order means the first
     * row query carries a direction from this path.
     */
    private void getTypes() {
        SerialObject sb = new SerialObject("rs");
        sb.addArg("@sp_name", "sp_ad_wf_scan;14");
        sb.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(sb, WFListActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // The direction the opening screen handed over, or else the first record's type_no,
                // becomes the starting direction before the tabs are loaded. The tab binder and
                // click handler call mDirection.equals, so it must be set before any tab is bound.
                mDirection = getIntent().getStringExtra("direction") != null ? getIntent().getStringExtra("direction")
                        : jsonHelper.getRecord(0).get("type_no").toString();
                typeAdapter.loadData(jsonHelper);
                getWFList();
            }
        });
    }

    /**
     * Requests sp_ad_wf_scan;15 for the chosen range, direction and user, and replaces the row
     * data with the reply. The dates are sent as java.sql.Date, the SQL date type. There is no
     * check that the start date is not after the end date, so the two values go out exactly as
     * picked.
     */
    private void getWFList() {
        SerialObject sb = new SerialObject("rs");
        sb.addArg("@sp_name", "sp_ad_wf_scan;15");
        sb.addArg("@date_fr", new java.sql.Date(mDateFr.getTime()));
        sb.addArg("@date_to", new java.sql.Date(mDateTo.getTime()));
        sb.addArg("@direction", mDirection);
        sb.addArg("@user_id", myApplication.getUserID());

        myApplication.sendSocketObject2(sb, WFListActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                rowAdapter.loadData(jsonHelper);
            }
        });
    }

    private void initColumn(String cName, String cWidth, String cField, int rid) {
        String[] cw = cWidth.split(",");
        fieldNames = cField.split(",");
        colunmCaptions = cName.split(",");

        //Hide all exist column
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                headers.get(i).setVisibility(View.GONE);
            }
        }

        LinearLayout header = findViewById(R.id.lay_column_header);
        //Add Column to the head
        for(int i = 0; i < colunmCaptions.length; i++) {
            String[] pw = cw[i].split(" ");
            TextView view;

            if (i < headers.size()) {
                view = headers.get(i);
            } else {
                view = new TextView(this);
                headers.add(view);
            }

            view.setVisibility(View.VISIBLE);
            view.setText(colunmCaptions[i]);
            view.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams layoutParams;
            if (pw[0].contains("%"))
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(pw[0].substring(0, pw[0].length() - 1)));
            else
                layoutParams = new LinearLayout.LayoutParams( Integer.valueOf(pw[0]), LinearLayout.LayoutParams.MATCH_PARENT, 0);

            header.removeView(view);
            header.addView(view, layoutParams);


            ((LinearLayout.LayoutParams)view.getLayoutParams()).setMargins(1, 0, 0, 0);

            view.setBackgroundColor(getResources().getColor(R.color.head_main_color));
            view.setTextColor(Color.WHITE);
            view.setTag(i);
            view.setOnClickListener(headerClick);
        }
        rowAdapter.setFieldWidth(cWidth, cField, rid);
    }

    View.OnClickListener headerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int colID = (int)v.getTag();

            final PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.getMenu().add(colunmCaptions[colID]);
            List filterList = rowAdapter.getFilterList(fieldNames[colID]);

            for (int i = 0; i < filterList.size(); i++) {
                popupMenu.getMenu().add(filterList.get(i).toString());
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item == popupMenu.getMenu().getItem(0))
                        rowAdapter.setColumnFilter(fieldNames[colID], null);
                    else
                        rowAdapter.setColumnFilter(fieldNames[colID], item.getTitle());

                    headers.get(colID).setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    };

    /**
     * Handles results from the two date pickers and the scan screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a date pick, the new value is applied and the list reloaded only on RESULT_OK, so a
        // cancelled picker leaves the range unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // If the Date extra is absent, the current start time is used as the default, so
                // the date stays as it was.
                mDateFr.setTime( data.getLongExtra("Date", mDateFr.getTime() ));
                txtDateFr.setText(dateFormat.format(mDateFr));
                getWFList();
                return;
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                mDateTo.setTime( data.getLongExtra("Date", mDateFr.getTime()));
                txtDateTo.setText(dateFormat.format(mDateTo));
                getWFList();
                return;
            }
        } else if (requestCode == 3) {
            getWFList();
        }
    }


    private void setSelectCount() {

    }

    /**
     * Stores the direction and shows its caption. Values other than F, S and C get the prompt
     * caption. In every case the list is reloaded, so a new direction is queried at once.
     */
    private void setDirection(String direction) {
        mDirection = direction;
        if ("F".equals(mDirection)) {
            txtDirection.setText("外发加工");
        } else if ("S".equals(mDirection)) {
            txtDirection.setText("加工回收");
        } else if ("C".equals(mDirection)) {
            txtDirection.setText("部门交接");
        } else {
            txtDirection.setText("请选择类别");
        }
        getWFList();
    }
}
