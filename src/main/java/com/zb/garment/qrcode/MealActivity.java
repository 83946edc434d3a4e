/*
 * Shows one month of meal bookings and dining counts per day in a table whose columns come from
 * the server, and records meals when an employee code is scanned. bindMain asks the server for the
 * month's column list and rows, then bindHeader builds the three header rows and initAdapter
 * rebuilds the list so each row has one cell per column. A scan first looks up the employee and
 * refreshes that day's row; if an extra amount is then typed while the notice is still showing,
 * the next scan or save sends that amount with the stored employee, date and sort id. Alongside
 * this, a Bluetooth serial reader parses weights from a scale into txtWt, and a timer started in
 * onResume reconnects when readings stop. A sketch photo, sounds and speech give feedback for each
 * scan, and a five-minute timer jumps back to the current month and reloads.
 */
package com.zb.garment.qrcode;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.BlueDeviceListActivity;
import com.zb.garment.qrcode.Dialogs.DialogMealSetting;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Overrides scanBarcode, notice and init from BaseSCanActivity, so scanned codes from the camera
 * or the hidden input field all go through this class's two-step lookup and submit flow.
 */
public class MealActivity extends BaseSCanActivity {
    private ImageView btnPrev, btnNext;
    private TextView btnBack, txtMonth, btnRefresh, txtNotice, btnSetting;
    ImageView imgPhoto;
    private MyApplication myApplication;
    private SimpleDateFormat formatter;  //定义日期格式为：yyyy-MM-dd
    /**
     * First and last day of the month on screen; every month change recomputes both from dateFr
     * being day 1 and then calls bindMain.
     */
    private Date dateFr, dateTo;
    private LinearLayout layH1, layH2, layH3;
    private Button txtExtra;
    private TextView txtEmpName;
    /**
     * Filled from the lookup response in scanBarcode and sent back unchanged with the extra
     * amount, so a submit always refers to the employee of the last lookup.
     */
    private Integer empNo, sortID;
    private String mealDate;

    private RecyclerView lstItem;
    private BaseAdapter adapter;
    private Integer mPosition = -1;

    private Button btnQuick1, btnQuick2, btnQuick3, btnQuick4;

    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;
    LinearLayout layKeybaord, layNotice;
    /**
     * Header cells for the group row, the column row and the footer; they are reused across binds
     * and only ever grow, with cells beyond the current column count left hidden.
     */
    List<TextView> h1 = new ArrayList<TextView>();
    List<TextView> h2 = new ArrayList<TextView>();
    List<TextView> h3 = new ArrayList<TextView>();
    private TextToSpeech textToSpeech;
    private boolean canSpeak = true;  //TTS是否可用

    ImageButton btnSave,btnCancel;
    /**
     * Directory where getPhoto looks for a cached sketch named "<sketch id>.jpg" before
     * downloading it.
     */
    private String tempPath = Environment.getExternalStorageDirectory() + "/sketch/";

    private String[] cols;
    private TextView txtWt;

    BluetoothDevice _device = null;     //蓝牙设备
    BluetoothSocket _socket = null;      //蓝牙通信socket
    /**
     * bThread must be true for readThread to keep running; bRun is set true again by connect when
     * the thread was already started.
     */
    boolean bRun = true;
    volatile boolean bThread = false;
    private final static int REQUEST_CONNECT_DEVICE = 12;    //宏定义查询
    private final static String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";   //SPP服务UUID号
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();    //获取本地蓝牙适配器，即蓝牙设备
    private InputStream is;    //输入流，用来接收蓝牙数据
    /**
     * smsg collects all text read from the scale; wt is whatever handlerWt should show next,
     * either a weight, an error message or a status mark.
     */
    private String smsg;    //显示用数据缓存
    private String wt;    //显示用数据缓存
    private Timer wtTimer;
    /**
     * Both are static, so they keep their values across instances in the same process; wtTime is
     * when the last valid weight was parsed and cnTime when the last reconnect began.
     */
    private static long wtTime;
    private static long cnTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal);

        myApplication = (MyApplication) this.getApplication();
        btnBack = findViewById(R.id.btn_back);
        btnNext = findViewById(R.id.btn_next);
        btnPrev = findViewById(R.id.btn_prev);
        txtMonth = findViewById(R.id.txt_month);
        btnRefresh = findViewById(R.id.btn_refresh);
        txtNotice = findViewById(R.id.txt_notice);
        txtExtra = findViewById(R.id.txt_extra);
        txtEmpName = findViewById(R.id.txt_employee_name);
        txtWt=findViewById(R.id.txt_wt);

        btnSave = findViewById(R.id.btn_save);
        layKeybaord = findViewById(R.id.lay_keyboard);
        btnCancel = findViewById(R.id.btn_cancel);
        imgPhoto = findViewById(R.id.img_photo);
        layNotice = findViewById(R.id.lay_notice);

        layNotice.setVisibility(View.GONE);
        layKeybaord.setVisibility(View.GONE);
        btnQuick1 = findViewById(R.id.quck1);
        btnQuick2 = findViewById(R.id.quck2);
        btnQuick3 = findViewById(R.id.quck3);
        btnQuick4 = findViewById(R.id.quck4);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(txtExtra.getText())) {
                    speak("请输入金额");
                    return;
                }
                // When the server asked for confirmation, saving only announces the amount; the
                // employee must be scanned again and that scan submits it, since the notice is
                // visible and the amount is not empty.
                if (bNeedConfirm) {
                    speak(txtExtra.getText() + "元,请扫描确认!");
                    return;
                }
                // An empty code sends the typed amount for the employee from the last lookup,
                // through the submit branch of scanBarcode.
                scanBarcode("");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the amount and hiding the notice makes the next scan a fresh lookup
                // instead of a submit.
                txtExtra.setText("");
                layNotice.setVisibility(View.GONE);
            }
        });
        txtWt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the weight runs the normal scan path with this fixed code, as if it had
                // been scanned.
                scanBarcode("E-04000000182");
            }
        });
        // A long press on the weight picks the scale; onActivityResult stores its address.
        txtWt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                startActivityForResult(new Intent(MealActivity.this, BlueDeviceListActivity.class), REQUEST_CONNECT_DEVICE);
                return true;
            }
        });
        //获取日期格式器对象
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The first day is built by formatting only year and month and appending "01"; adding one
        // month and going back one day then gives the last day, 30 for a thirty-day month.
        dateFr = new Date(System.currentTimeMillis());
        SimpleDateFormat monthFormatter = new SimpleDateFormat("yyyy-MM-");
        //获得本月第一天的日期
        dateFr = MyApplication.stringToDate(monthFormatter.format(dateFr) + "01", "yyyy-MM-dd");
        //获得本月最后一天的日期
        dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
        SimpleDateFormat ft = new SimpleDateFormat("yy年MM月");
        txtMonth.setText(ft.format(dateFr));
        //返回
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //下一月
        btnNext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View view) {
                // dateFr is always day 1, so moving by whole months keeps it on day 1, and the end
                // is recomputed from it.
                dateFr = utils.incMonth(dateFr, 1);
                dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                SimpleDateFormat ft = new SimpleDateFormat("yy年MM月");
                txtMonth.setText(ft.format(dateFr));
                bindMain();
            }
        });
        //上一月
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View view) {
                dateFr = utils.incMonth(dateFr, -1);
                dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                SimpleDateFormat ft = new SimpleDateFormat("yy年MM月");
                txtMonth.setText(ft.format(dateFr));
                bindMain();
            }
        });
        //回到本月
        txtMonth.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View view) {
                // Tapping the month label jumps back to the month containing today.
                dateFr = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-");
                //获得本月第一天的日期
                dateFr = MyApplication.stringToDate(formatter.format(dateFr) + "01", "yyyy-MM-dd");
                //获得本月最后一天的日期
                dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                SimpleDateFormat ft = new SimpleDateFormat("yy年MM月");
                txtMonth.setText(ft.format(dateFr));
                bindMain();
            }
        });
        //刷新
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindMain();
            }
        });
        layH1 = findViewById(R.id.lay_h1);
        layH2 = findViewById(R.id.lay_h2);
        layH3 = findViewById(R.id.lay_footer);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent settingsIntent = new Intent(MealActivity.this, DialogMealSetting.class);
                startActivity(settingsIntent);
            }
        });

        lstItem = findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The three sounds match beep codes 1, 2 and 3 in notice.
        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);

        // If the engine starts but Chinese is not available, canSpeak turns false and notice and
        // speak only show text.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //设置朗读语言
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }

        });
        // Uses this class's init override to hook the camera button, the hidden scanner input and
        // the notice text.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        bindMain();
    }

    /**
     * A new adapter is built on each bind because the number of columns, and so the cells in each
     * row view, can change from month to month.
     */
    private void initAdapter() {
        adapter = new BaseAdapter(MealActivity.this, R.layout.activity_meal_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }

            @Override
            public void onItemClick(int position, View v) {
                // Only records the tapped row; the yellow highlight follows when that row is bound
                // again.
                mPosition = position;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                int bkColor;
                if (mPosition == position) {
                    bkColor = Color.YELLOW;
                } else {
                    bkColor = Color.WHITE;
                }
                // Each row is a map with the day in "dd" and the weekday in "wk"; column values
                // use keys ending in col+1, such as booking_count1 for the first column.
                holder.getTextView(R.id.txt_dd).setText(((Map) adapter.getList().get(position)).get("dd").toString());
                holder.getTextView(R.id.txt_wk).setText(((Map) adapter.getList().get(position)).get("wk").toString());
                holder.getTextView(R.id.txt_dd).setBackgroundColor(bkColor);
                holder.getTextView(R.id.txt_wk).setBackgroundColor(bkColor);
                for (int col = 0; col < cols.length; col++) {
                    // Empty descriptors get no text, but their cells still exist because
                    // onCreateViewHolder adds one per descriptor.
                    if (!"".equals(cols[col])) {
                        String booking = ((Map) adapter.getList().get(position)).get("booking_count" + String.valueOf(col + 1)).toString();
                        // A zero count is shown as blank so only days with activity show numbers.
                        if ("0".equals(booking)) booking = "";
                        String dining = ((Map) adapter.getList().get(position)).get("dining_count" + String.valueOf(col + 1)).toString();
                        if ("0".equals(dining)) dining = "";
                        String debt = "";
                        String diff = "";
                        // With one count blank, the cell shows the other count alone; a nonzero
                        // extra is appended after "￥" as its text from the row, so dining 1 with
                        // extra 5 reads "1 ￥5".
                        if ("".equals(booking) || "".equals(dining)) {
                            debt = booking;
                            Float extra = Float.valueOf(((Map) adapter.getList().get(position)).get("extra" + String.valueOf(col + 1)).toString());
                            if (extra != 0) dining = dining + " ￥" + ((Map) adapter.getList().get(position)).get("extra" + String.valueOf(col + 1)).toString();
                            debt = debt + dining;
                        } else {
                            // With both counts present the cell has three lines: booked, dined
                            // (plus any extra) and booked minus dined; booking 3 and dining 2 give
                            // "3\n2\n1".
                            diff = String.valueOf(Integer.valueOf(booking) - Integer.valueOf(dining));
                            Float extra = Float.valueOf(((Map) adapter.getList().get(position)).get("extra" + String.valueOf(col + 1)).toString());
                            if (extra != 0) dining = dining + " ￥" + ((Map) adapter.getList().get(position)).get("extra" + String.valueOf(col + 1)).toString();
                            debt = booking + "\n" + dining + "\n" + diff;
                        }

                        SpannableStringBuilder builder = new SpannableStringBuilder(debt);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.BLUE);
                        ForegroundColorSpan redSpan4 = new ForegroundColorSpan(Color.RED);
                        // Blue covers everything after the booking text, and red covers the last
                        // diff.length characters; for "3\n2\n1" blue spans 1 to 5 and red 4 to 5,
                        // while an empty diff gives a zero-length red span.
                        builder.setSpan(redSpan, booking.length(), debt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(redSpan4, debt.length() - diff.length(), debt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        RelativeSizeSpan relativeSpan = new RelativeSizeSpan(1.2f);
                        // With no dining the booking is enlarged; otherwise the dining part is
                        // enlarged and the booking kept black.
                        if("".equals(dining)) builder.setSpan(relativeSpan, 0, booking.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        else {
                            builder.setSpan(relativeSpan, booking.length(), debt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, booking.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Cells are found by their tag, which onCreateViewHolder builds from field
                        // 4 of the descriptor, so field 4 must equal col+1 for the lookup to find
                        // this column's cell.
                        holder.getTextView("col" + String.valueOf(col + 1)).setText(builder);
                        holder.getTextView("col" + String.valueOf(col + 1)).setBackgroundColor(bkColor);
                    }
                }
            }

        });
        adapter.setMyCreateViewHolder(new BaseAdapter.MyCreateViewHolder() {
            @Override
            public void onCreateViewHolder(View holder) {
                // The row layout already holds the day and weekday cells; one equal-width cell per
                // column descriptor is appended after them.
                LinearLayout layTab = (LinearLayout) holder;
                for (int col = 0; col < cols.length; col++) {
                    String[] str = cols[col].split(",");
                    TextView txtDD = new TextView(MealActivity.this);
                    txtDD.setBackgroundColor(Color.WHITE);
                    txtDD.setGravity(Gravity.CENTER);
                    txtDD.setTextColor(Color.BLACK);
                    txtDD.setTag("col" + str[4]);
                    txtDD.setTextSize(20);
                    LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    lineParams1.setMargins(3, 0, 0, 3);
                    layTab.addView(txtDD, lineParams1);
                }
            }

        });
        lstItem.setAdapter(adapter);
    }

    /**
     * Sends the month range with device and user ids and rebuilds the whole table in the
     * asynchronous response.
     */
    private void bindMain() {
        SerialObject sj1 = new SerialObject("");
        sj1.addArg("@sp_name", "sp_ad_meal;6");
        sj1.addArg("@date_fr", new java.sql.Date(dateFr.getTime()));
        sj1.addArg("@date_to", new java.sql.Date(dateTo.getTime()));
        sj1.addArg("@mac_id", myApplication.getMacID());
        sj1.addArg("@user_id", myApplication.getUserID());

        myApplication.sendSocketObject2(sj1, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // An empty list becomes zero columns; splitting "" would instead yield one empty
                // descriptor.
                if ("".equals(jsonHelper.getString("@cols")))
                    cols = new String[]{};
                else cols = jsonHelper.getString("@cols").split(";");
                bindHeader(jsonHelper.getString("@cols"));
                // The server picks the row to highlight and scroll to.
                mPosition = jsonHelper.getInt("@position");
                // The adapter must be rebuilt before loading, since its row views depend on the
                // new cols.
                initAdapter();
                adapter.loadData(jsonHelper);
                lstItem.scrollToPosition(jsonHelper.getInt("@position"));
            }
        });
        // The refresh timer restarts as soon as the request is sent, so the five-minute countdown
        // starts from each bind.
        startTimer();
    }

    /**
     * Hides every header cell, grows the three cell lists to the number of descriptors, then fills
     * and shows only the cells in use.
     */
    private void bindHeader(String cols) {
        for (TextView txtv : h1) {
            txtv.setVisibility(View.GONE);
        }
        for (TextView txtv : h2) {
            txtv.setVisibility(View.GONE);
        }
        for (TextView txtv : h3) {
            txtv.setVisibility(View.GONE);
        }
        if (!"".equals(cols)) {
            String[] str = cols.split(";");
            for (int col = h1.size(); col < str.length; col++) {
                TextView txtDD = new TextView(MealActivity.this);
                txtDD.setBackgroundResource(R.drawable.title_cell);
                txtDD.setGravity(Gravity.CENTER);
                txtDD.setTextColor(Color.WHITE);
                txtDD.setVisibility(View.GONE);
                layH1.addView(txtDD, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                h1.add(txtDD);
            }
            for (int col = h2.size(); col < str.length; col++) {
                TextView txtDD = new TextView(MealActivity.this);
                txtDD = new TextView(MealActivity.this);
                txtDD.setBackgroundResource(R.drawable.title_cell);
                txtDD.setGravity(Gravity.CENTER);
                txtDD.setTextColor(Color.WHITE);
                txtDD.setVisibility(View.GONE);
                layH2.addView(txtDD, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                h2.add(txtDD);
            }
            for (int col = h3.size(); col < str.length; col++) {
                TextView txtDD = new TextView(MealActivity.this);
                txtDD = new TextView(MealActivity.this);
                txtDD.setBackgroundResource(R.drawable.title_cell);
                txtDD.setGravity(Gravity.CENTER);
                txtDD.setTextColor(Color.WHITE);
                txtDD.setVisibility(View.GONE);
                txtDD.setTextSize(20);
                layH3.addView(txtDD, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                h3.add(txtDD);
            }

            // Consecutive descriptors with the same group id share one top cell whose layout
            // weight equals their count; ids 1,1,2 give a group cell of weight 2 and one of weight
            // 1 above three column cells.
            int oldDateID = 0, cell_span = 0, cellIndex = -1;
            for (int col = 0; col < str.length; col++) {
                String[] str2 = str[col].split(",");
                if (oldDateID != Integer.valueOf(str2[0])) {
                    cellIndex++;
                    h1.get(cellIndex).setText(str2[2]);
                    LinearLayout.LayoutParams editLayParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    editLayParams.setMargins(3, 0, 0, 3);
                    h1.get(cellIndex).setLayoutParams(editLayParams);
                    h1.get(cellIndex).setVisibility(View.VISIBLE);
                    oldDateID = Integer.valueOf(str2[0]);
                    cell_span = 1;
                } else {
                    cell_span++;
                    LinearLayout.LayoutParams editLayParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, cell_span);
                    editLayParams.setMargins(3, 0, 0, 3);
                    h1.get(cellIndex).setLayoutParams(editLayParams);
                    h1.get(cellIndex).setVisibility(View.VISIBLE);
                }
                h2.get(col).setText(str2[3]);
                h2.get(col).setVisibility(View.VISIBLE);
                h3.get(col).setText(str2[5]);
                h3.get(col).setVisibility(View.VISIBLE);
            }
        }
    }

    boolean bNeedConfirm;

    @Override
    protected void scanBarcode(String sCode) {
        SerialObject sj1 = new SerialObject("rs");
        // The notice hides itself after the delay given to notice, so an amount typed but not sent
        // within that time is not submitted; the next scan is a lookup.
        if (layNotice.getVisibility() == View.VISIBLE && !"".equals(txtExtra.getText())) {
            sj1.addArg("@sp_name", "sp_ad_meal;8");
            sj1.addArg("@mac_id", myApplication.getMacID());
            sj1.addArg("@barcode", sCode);
            sj1.addArg("@emp_no", empNo);
            sj1.addArg("@meal_date", mealDate);
            sj1.addArg("@sort_id", sortID);
            sj1.addArg("@extra", txtExtra.getText().toString());
            myApplication.sendSocketObject2(sj1, this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper jsonHelper) {
                    speak(jsonHelper.getString("@message"));
                    // Only a successful submit hides the notice and reloads the table; on failure
                    // the message is spoken and the amount stays for another try.
                    if (jsonHelper.getInt("@success") == 1) {
                        layNotice.setVisibility(View.GONE);
                        bindMain();
                    }
                }
            });
        } else {
            sj1.addArg("@sp_name", "sp_ad_meal;7");
            sj1.addArg("@mac_id", myApplication.getMacID());
            sj1.addArg("@barcode", sCode);
            myApplication.sendSocketObject2(sj1, this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper jsonHelper) {
                    // The lookup clears any old amount, keeps the employee, date and sort id for a
                    // later submit, labels the quick-amount buttons and shows the keypad only when
                    // extras are allowed.
                    txtExtra.setText("");
                    empNo = jsonHelper.getInt("@emp_no");
                    mealDate = jsonHelper.getString("@meal_date_out");
                    sortID = jsonHelper.getInt("@sort_id");
                    btnQuick1.setText(jsonHelper.getString("@quick1"));
                    btnQuick2.setText(jsonHelper.getString("@quick2"));
                    btnQuick3.setText(jsonHelper.getString("@quick3"));
                    btnQuick4.setText(jsonHelper.getString("@quick4"));
                    txtEmpName.setText(jsonHelper.getString("@employee_name"));
                    if (jsonHelper.getInt("@can_extra") == 0)
                        layKeybaord.setVisibility(View.GONE);
                    else
                        layKeybaord.setVisibility(View.VISIBLE);
                    if (jsonHelper.getInt("@extra_need_confirm") == 1) bNeedConfirm = true;
                    else bNeedConfirm = false;
                    // The notice stays up for 60000 ms, one minute, which is the window for
                    // entering an extra amount.
                    notice(jsonHelper.getString("@message"), jsonHelper.getInt("@beep"), 60000);
                    getPhoto(jsonHelper.getInt("@sketch_id"), jsonHelper.getString("@sketch_db_name").toString());
                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM");
                    // If the current month is on screen, only the footer and the scanned day's row
                    // are updated; otherwise the view switches to the current month and reloads
                    // fully.
                    if (ft.format(dateFr).equals(ft.format(new Date(System.currentTimeMillis())))) {
                        cols = jsonHelper.getString("@cols").split(";");
                        for (int col = 0; col < cols.length; col++) {
                            String[] str = cols[col].split(",");
                            // Guards against the response listing more columns than the header has
                            // cells.
                            if (col < h3.size())
                                h3.get(col).setText(str[5]);
                        }
                        // Removing and re-adding at the same index replaces the row and keeps the
                        // list length.
                        adapter.getList().remove(jsonHelper.getInt("@position"));
                        adapter.getList().add(jsonHelper.getInt("@position"), jsonHelper.getRecord(0));
                        adapter.notifyDataSetChanged();
                    } else {
                        dateFr = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-");
                        //获得本月第一天的日期
                        dateFr = MyApplication.stringToDate(formatter.format(dateFr) + "01", "yyyy-MM-dd");
                        //获得本月最后一天的日期
                        dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                        SimpleDateFormat ft2 = new SimpleDateFormat("yy年MM月");
                        txtMonth.setText(ft2.format(dateFr));
                        bindMain();
                    }
                }
            });
        }
    }

    /**
     * Message 1 carries a bitmap to show; messages 2 (read error) and 3 (non-200 reply) from
     * PhotoThread change nothing.
     */
    private Handler handlerSketch = new Handler() {
        public void handleMessage(Message msg) {
            Bitmap bitmap = null;
            if (msg.what == 1) {
                bitmap = (Bitmap) msg.obj;
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                int intrinsicWidth = drawable.getMinimumWidth();
                int intrinsicHeight = drawable.getMinimumHeight();
                if (intrinsicWidth > 0) {
                    //设置宽高
                    drawable.setBounds(0, 0, 350, 350 * intrinsicHeight / intrinsicWidth);
                    imgPhoto.setImageDrawable(drawable);
                }
            }
        }
    };

    /**
     * Downloads one sketch image by id and database name over HTTP off the main thread and hands
     * the bitmap to handlerSketch.
     */
    private class PhotoThread extends Thread {

        private Integer sketchID;
        private String dbName;

        public PhotoThread(Integer sketchID) {
            this.sketchID = sketchID;
            this.dbName = myApplication.getmDBName();
        }

        /**
         * An empty database name falls back to the application's current one.
         */
        public PhotoThread(Integer sketchID, String dbName) {
            this.sketchID = sketchID;
            if ("".equals(dbName))
                this.dbName = myApplication.getmDBName();
            else this.dbName = dbName;
        }

        @Override
        public void run() {
            try {
                String serverPath = MyApplication.httpServer + "GetFileSketch2?sketch_id=" + sketchID + "&db_name=" + dbName;
                //创建URL并连接需要下载的文件
                URL url = new URL(serverPath);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Waits at most ten seconds to connect.
                conn.setConnectTimeout(10 * 1000);
                if (conn.getResponseCode() == 200) {
                    //读取文件
                    InputStream inputStream = conn.getInputStream();
                    //decodeStream(inputStream:InputStream) 把InputStream转换成Bitmap图片
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    Message msg = Message.obtain();
                    msg.obj = bitmap;
                    msg.what = 1;
                    // The handler was created on the main thread, so the image is set on the view
                    // there.
                    handlerSketch.sendMessage(msg);
                    inputStream.close();
                } else {
                    handlerSketch.sendEmptyMessage(3);
                }
            } catch (IOException e) {
                e.printStackTrace();
                handlerSketch.sendEmptyMessage(2);
            }
        }

    }

    private Timer timer;
    /**
     * Message 1, sent by the timer from startTimer, returns to the current month and reloads;
     * because bindMain restarts the timer, this repeats every five minutes while the screen is
     * active.
     */
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dateFr = new Date(System.currentTimeMillis());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-");
                    //获得本月第一天的日期
                    dateFr = MyApplication.stringToDate(formatter.format(dateFr) + "01", "yyyy-MM-dd");
                    //获得本月最后一天的日期
                    dateTo = utils.incDay(utils.incMonth(dateFr, 1), -1);
                    SimpleDateFormat ft = new SimpleDateFormat("yy年MM月");
                    txtMonth.setText(ft.format(dateFr));
                    bindMain();
                    break;
            }
        }
    };

    /**
     * Uses the cached file in tempPath when present, otherwise starts a download; both paths end
     * in handlerSketch.
     */
    private void getPhoto(int sketchID, String dbName) {
        Bitmap bitmap;
        File file = new File(tempPath + String.valueOf(sketchID) + ".jpg");
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(this.tempPath + String.valueOf(sketchID) + ".jpg");
            Message msg = Message.obtain();
            msg.obj = bitmap;
            msg.what = 1;
            handlerSketch.sendMessage(msg);
        } else {
            new PhotoThread(sketchID, dbName).start();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 only when external storage is mounted; failures
     * are logged, not thrown.
     */
    private void saveBitmap(Bitmap bitmap, String filePath) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            try {
                File file = new File(filePath);   //filePath为图片路径，包括文件名
                // 文件不存在则先创建
                if (!file.exists()) {
                    // Creates the directory chain first, because the file cannot be created inside
                    // a missing folder.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                Log.e("tag", "saveBitmap: " + e.getMessage());
            }
        } else {
            Log.e("tag", "saveBitmap failure : sdcard not mounted");
        }
    }


    /**
     * Cancelling the old timer first leaves at most one refresh pending; the task fires once after
     * 300000 ms, five minutes, and posts to handlerRefresh because it runs on the timer's own
     * thread.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 300000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause, the automatic refresh stays off until the next bindMain restarts it.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_CONNECT_DEVICE) {
                    SharedPreferences settings = getSharedPreferences("setting", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("meal_scale_address", data.getStringExtra("address"));

                    //提交
                    editor.commit();
                }
                break;
        }
    }

    /**
     * Replaces any earlier scale link: closes the old stream and socket, pauses, opens an RFCOMM
     * socket to the SPP service of the given address, then lets readThread read from the new
     * stream. It runs on the wtTimer thread, so the blocking connect and the pause do not hold up
     * the screen.
     */
    private void connect(String btAddress) {
        // Nothing happens unless the adapter exists and enable() returns true.
        if (_bluetooth != null && _bluetooth.enable()) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    wt = e.getMessage();
                    handlerWt.sendMessage(handlerWt.obtainMessage());
                }
                is = null;
            }
            if (_socket != null)  //关闭连接socket
            {
                try {
                    _socket.close();
                    // Waits two seconds after closing before opening a new link.
                    Thread.sleep(2000);
                } catch (IOException e) {
                    wt = e.getMessage();
                    handlerWt.sendMessage(handlerWt.obtainMessage());
                } catch (InterruptedException e) {
                    wt = e.getMessage();
                    handlerWt.sendMessage(handlerWt.obtainMessage());
                }
                _socket = null;
            }
            //获取远程蓝牙设备
            _device = _bluetooth.getRemoteDevice(btAddress);
            if (_device != null) {
                try {
                    _socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));
                } catch (IOException e) {
                    wt = e.getMessage();
                    handlerWt.sendMessage(handlerWt.obtainMessage());
                }
                if (_socket != null) {
                    try {
                        _socket.connect();
                    } catch (IOException e) {
                        try {
                            _socket.close();
                            _socket = null;
                        } catch (IOException e2) {
                        }
                        // A failed connect drops the socket and returns quietly; the reconnect
                        // timer tries again after at least 15 seconds.
                        return;
                    }
                    try {
                        is = _socket.getInputStream();   //得到蓝牙数据输入流
                    } catch (IOException e) {
                        wt = e.getMessage();
                        handlerWt.sendMessage(handlerWt.obtainMessage());
                        return;
                    }
                    if (is != null) {
                        // A Thread can be started only once, so later connections reuse the
                        // running reader instead of starting it again.
                        if (readThread.getState() == Thread.State.NEW) {
                            bThread = true;
                            readThread.start();
                        } else {
                            bRun = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads scale bytes in chunks, turns CR LF into LF, appends them to smsg and, once no more
     * bytes are waiting, takes the text after the last '=' as a reversed seven-digit weight; a
     * final segment "5430000" reverses to "0000345" and is shown as 345.
     */
    Thread readThread = new Thread() {

        public void run() {
            int num = 0;
            InputStream in = null;
            byte[] buffer = new byte[1024];
            byte[] buffer_new = new byte[1024];
            int i = 0;
            int n = 0;
            bRun = true;
            //接收线程
            while (true) {
                try {
                    // Assigning from is on every pass picks up the stream that connect installs;
                    // while no data is waiting the loop keeps checking, and it returns once
                    // bThread is cleared.
                    while ((in = is) == null || in.available() == 0) {
                        if (bThread == false)
                            return;
                        while (bRun == false) {
                        }
                    }
                    while (true) {
                        if (bThread == false)
                            return;
                        num = in.read(buffer);         //读入数据
                        String s = new String(buffer, 0, num);
                        n = 0;
                        for (i = 0; i < num; i++) {
                            // A CR followed by LF in the same chunk becomes one LF; a lone CR, or
                            // a CR at the very end of a chunk, is kept.
                            if ((buffer[i] == 0x0d) && (i + 1 < num) && (buffer[i + 1] == 0x0a)) {
                                buffer_new[n] = 0x0a;
                                i++;
                            } else {
                                buffer_new[n] = buffer[i];
                            }
                            n++;
                        }
                        String s1 = new String(buffer_new, 0, n);
                        smsg += s1;
                        if (in.available() == 0) {
                            // Only a final segment of exactly seven characters is accepted;
                            // anything else is ignored.
                            if (smsg.split("=").length>0&&smsg.split("=")[smsg.split("=").length - 1].length() == 7) {  //收到或分析出的数据长度为7，则合理，否则丢弃
                                wt = smsg.split("=")[smsg.split("=").length - 1];
                                wt = new StringBuilder(wt).reverse().toString();
                                if (isInteger(wt)) {
                                    wtTime = System.currentTimeMillis();
                                    // Parsing and printing the number drops leading zeros and a
                                    // '+' sign; seven digits always fit in an int.
                                    wt = String.valueOf(Integer.valueOf(wt));
                                    handlerWt.sendMessage(handlerWt.obtainMessage());
                                }
                            }
                            // Returns to the outer wait after each burst of data has been handled.
                            break;   //退出循环
                        }
                    }
                } catch (IOException e) {
                    // A read error ends the thread only when it is being stopped; otherwise it
                    // goes back to waiting for a stream, as after connect closes the old one.
                    if (bThread == false)
                        return;
                }
            }
        }
    };

    /**
     * Shows wt on the main thread; the reader, connect and the reconnect timer all post here after
     * changing wt.
     */
    Handler handlerWt = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            txtWt.setText(wt);
        }
    };

    /**
     * Accepts an optional sign followed by digits; because of '*' an empty string or a lone sign
     * also matches.
     */
    public static boolean isInteger(String input) {
        Matcher mer = Pattern.compile("^[-\\+]?[\\d]*$").matcher(input);
        return mer.matches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing bThread ends the reader thread; closing the socket makes a pending read fail.
        bThread = false;
        // Stopping wtTimer ends the reconnect attempts started in onResume.
        if (wtTimer != null) wtTimer.cancel();
        if (textToSpeech != null) textToSpeech.shutdown();
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();
        if (_socket != null)  //关闭连接socket
        {
            try {
                _socket.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences settings = getSharedPreferences("setting", 0);
        String scale_address = settings.getString("meal_scale_address", "");
        if (!"".equals(scale_address)) {
            if (_bluetooth == null) {
                Toast.makeText(this, "无法打开手机蓝牙，请确认手机是否有蓝牙功能！", Toast.LENGTH_LONG).show();
                return;
            }
            _bluetooth.enable();

            if (wtTimer != null) wtTimer.cancel();
            wtTimer = new Timer();
            wtTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // After 500 ms without a reading it shows "---"; after 3 s without one, and at
                    // least 15 s since the last attempt, it shows "xxx" and reconnects, so with
                    // both times starting at 0 the first tick reconnects at once.
                    if (System.currentTimeMillis() > wtTime + 500) {
                        if (System.currentTimeMillis() > cnTime + 15000 && System.currentTimeMillis() > wtTime + 3000) {
                            cnTime = System.currentTimeMillis();
                            wt = "xxx";
                            handlerWt.sendMessage(handlerWt.obtainMessage());
                            SharedPreferences settings = getSharedPreferences("setting", 0);
                            // Timer runs tasks on one thread, so while connect blocks, including
                            // its two-second pause, no further checks run.
                            connect(settings.getString("meal_scale_address", ""));
                        } else {
                            wt = "---";
                            handlerWt.sendMessage(handlerWt.obtainMessage());
                        }
                    }
                }
            }, 2000, 300);
        }
    }

    /**
     * Appends a keypad digit to the amount, so pressing 1 then 5 gives "15"; removing the pending
     * hide keeps the notice, and with it the submit branch, open while typing.
     */
    public void keyClick1(View view) {
        handlerRemoveMessage.removeMessages(0);
        String money = txtExtra.getText().toString();
        money += ((Button) view).getText();
        txtExtra.setText(money);
    }

    /**
     * Clears the amount and keeps the notice from hiding.
     */
    public void keyClick2(View view) {
        handlerRemoveMessage.removeMessages(0);
        txtExtra.setText("");
    }

    public void keyClick3(View view) {
        handlerRemoveMessage.removeMessages(0);
        txtExtra.setText(((Button) view).getText());
        if ("".equals(txtExtra.getText())) {
            speak("请输入金额");
            return;
        }
        if (bNeedConfirm) {
            speak(txtExtra.getText() + "元,请扫描确认!");
            return;
        }
        scanBarcode("");
    }

    @Override
    protected void notice(String sNotice, int beep, int desTimes) {
        if (beep == 1) {
            beepManager1.playBeepSoundAndVibrate();
            if (txtNotice != null) txtNotice.setTextColor(Color.BLUE);  //设置字体颜色
        } else if (beep == 2) {
            beepManager2.playBeepSoundAndVibrate();
            if (txtNotice != null) txtNotice.setTextColor(Color.MAGENTA);
        } else if (beep == 3) {
            beepManager3.playBeepSoundAndVibrate();
            if (txtNotice != null) txtNotice.setTextColor(Color.RED);
        } else if (beep == 0) {
            if (txtNotice != null) txtNotice.setTextColor(Color.BLUE);
        }
        if (txtNotice != null) txtNotice.setText(sNotice);
        layNotice.setVisibility(View.VISIBLE);
        if (canSpeak) textToSpeech.speak(sNotice, TextToSpeech.QUEUE_FLUSH, null);
        handlerRemoveMessage.removeMessages(0);
        handlerRemoveMessage.sendEmptyMessageDelayed(0, desTimes);
    }

    /**
     * Shows and speaks a short prompt without showing the notice panel or changing when it hides.
     */
    protected void speak(String str) {
        txtNotice.setText(str);
        if (canSpeak) textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Hiding the panel is what ends the window for submitting an extra amount, because scanBarcode
     * checks its visibility.
     */
    private Handler handlerRemoveMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            layNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    @Override
    protected void init(int btnScanID, int inputTextID, int txtNoticeID) {
        btnScan = (DragView) findViewById(btnScanID);
        // 为按钮添加事件
        if (myApplication.getUseCamera())
            btnScan.setVisibility(View.VISIBLE);
        else btnScan.setVisibility(View.GONE);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends of a drag are ignored so moving the floating button does not open the
                // camera.
                if (btnScan.isDrag())
                    return;
                Intent it = new Intent(MealActivity.this, CaptureActivity.class);
                // The camera result returns through onActivityResult with request code 0, which
                // this class passes to the superclass call.
                startActivityForResult(it, 0);
            }
        });
        inputText = (EditText) super.findViewById(inputTextID);
        // No input type and a one-pixel width keep the field unobtrusive while it still receives
        // key input.
        inputText.setInputType(InputType.TYPE_NULL);
        inputText.setWidth(1);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!"".equals(v.getText().toString())) {
                    String sCode = v.getText().toString();
                    // The field is cleared before scanning so the next code does not append to
                    // this one.
                    v.setText("");
                    setScanTimeStamp();
                    scanBarcode(sCode);
                    v.requestFocus();
                }
                return false;
            }
        });

        // Focus is requested after 500 ms so the scanner input lands in this field once the layout
        // is ready.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputText.setFocusable(true);
                inputText.requestFocus();
            }
        }, 500);
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Whenever the field loses focus it takes it back after 100 ms, so scans are not
                // lost to another view.
                if (!b) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            inputText.requestFocus();
                        }
                    }, 100);
                }
            }
        });
    }
}
