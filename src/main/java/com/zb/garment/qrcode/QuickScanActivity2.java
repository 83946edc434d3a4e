/*
 * Runs a group-based scanning station for garment bundle tickets. A scanned or typed barcode goes
 * through scanBarcode, which either sends an employee-card request that adds a worker to the
 * current group or sends a ticket-scan request whose reply fills the ticket, wage, procedure and
 * defect views. Every server call goes through myApplication.sendSocketObject2 with a SerialObject
 * naming a stored procedure, and each reply arrives in an HttpRepone callback that updates views
 * and often starts a follow-up request. Fields such as mGroupID, mBarcode, mSeqID, mRefID, mWorkNo
 * and the last scan reply in inObject carry state between scans, dialogs and onActivityResult. A
 * group must be chosen and at least one worker logged in before tickets can be scanned; the group
 * is saved as registry values and restored on restart.
 */
package com.zb.garment.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Dialogs.DialogTicketBatch;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.Fragment.SaveProcedureFragmentAdapter;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.SS.BundleQueryActivity;
import com.zb.garment.qrcode.SS.EmpBundleActivity;
import com.zb.garment.qrcode.SS.EmpOutputActivity;
import com.zb.garment.qrcode.scancode.zxing.decode.Utils;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.SerMap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Most views get their own anonymous listeners in onCreate and initView; the activity-level
 * onClick below only finishes the screen for the two back-button ids.
 */
public final class QuickScanActivity2 extends BaseActivity implements View.OnClickListener {
    static final String TAG = "QuickScanActivity2";
    /**
     * Application object that sends socket requests, stores registry values, supplies the user id
     * and MAC address and runs the logout timer; it is set first in onCreate because nearly every
     * later step uses it.
     */
    private MyApplication myApplication;
    RelativeLayout middleLayout;
    LinearLayout bottomLayout;
    TextView btnDaily, btnMonthly;
    DragView btnScan;
    Switch aSwitch;
    TextView txtNotice, txtColor, txtSize, txtTicketNo, txtTicketQty;
    TextView txtTodayPcs, txtTodayWage, txtTodayBundle, txt_Worker_name;
    TextView txtYstdayBundle, txtYstdayPcs, txtYstdayWage, txtMonthWage, txtInout;
    TextView btnDefect, btnSetProcedure, btnChangeProcedure;
    MyImageView imgSketch;
    TextView txtRemarks, txtShift, txtCaption, txtEmpCount;
    TextView btnTicketQuery, btnBack, txtRefNo, txtFtyno;
    TextView btnFixProc;
    SurfaceView scanPreview = null; //扫描容器
    View scanContainer, scanCropView;   //扫描区域
    ImageView scanLine; //扫描线
    /**
     * Request code for the image-pick result handled in onActivityResult; it must differ from
     * every other request code switched there (123, 111, 11, 82018, 76, 2035, 2036, 2038) because
     * the case is chosen by value alone.
     */
    final int PHOTOREQUESTCODE = 1111;          //拍照代码

    LinearLayout layInout, layDefect, layRight;
    EditText inputText;

    //声音播放
    private TextToSpeech textToSpeech;
    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;
    /**
     * Cleared when the speech engine reports that the Chinese locale is unavailable; notice then
     * skips speech and keeps only sound and text.
     */
    private boolean canSpeak=true;

    //底部RecycleView
    private RecyclerView lstItem, lstDefect, lstYcBag;
    /**
     * Backing list handed to rowAdapter when it is built; showTicketInfo2 edits entries of this
     * same list in place by a 1-based row id.
     */
    private List<SaveProcedureFragmentAdapter.RowData> listRow;
    private BaseAdapter defectAdapter, ycBagAdapter;
    private SaveProcedureFragmentAdapter rowAdapter;
    /**
     * mDelProcedureID and mDefectCounter hold the clicked row's id until a confirm dialog callback
     * runs later. mGroupID 0 means no group is chosen, which blocks every scan in scanBarcode.
     */
    private int mDelProcedureID, mDefectCounter = 0, mGroupID = 0;

    //数值
    String mWorkNo = "";
    private String mBarcode = "", mFixProc = "";
    private Integer mShiftID = 0;
    /**
     * mRefID, mSeqID and mPartID come from the last RFID reply; mEmpCount comes from bindEmp, and
     * while it is 0 ticket scans are refused.
     */
    int mSeqID, mPartID, mRefID = 0, mEmpCount=0;
    String mFtyNo;
    private long mScanMin = 0;
    /**
     * isContinue is flipped by the two scan keys in onKeyUp and decides whether continuous
     * scanning is switched on or off.
     */
    private boolean isContinue = false, mReScan = false, noOpen = false;
    private long scanStartTime = System.currentTimeMillis();

    //方法中用到的变量
    private String scanType, mGroupName, macAddress, mInoutFlag, mEmpWorkNo, mShiftName;
    View popupView;

    /**
     * scanMode defaults to 512 when the starting intent has no ScanMode extra.
     */
    private int scanMode;
    /**
     * Last scan reply of the RFID or EMP kind, stored by barcodeScan; showTicketInfo,
     * getDefectList, btnDefect and the 2036 result read it, and it stays null until the first such
     * reply.
     */
    JsonHelper inObject;
    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    /**
     * Broadcast action that scanner results use; initScanner registers it and the receiver checks
     * it again before handling a result.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    IntentFilter intentFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) QuickScanActivity2.this.getApplication();
        // Cached once because scanBarcode sends it with each employee-card scan.
        macAddress = myApplication.getMacAddress();

        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);
        // Created before initView so that rowAdapter receives this same list instance that
        // showTicketInfo2 later edits.
        listRow = new ArrayList<>();

        // Keeps the display on while this screen is shown, so a scanning station does not sleep
        // between scans.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_quick_scan2);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        middleLayout = (RelativeLayout) findViewById(R.id.middle_mask);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_mask);
        btnDaily = (TextView) findViewById(R.id.btn_daily);
        btnMonthly = (TextView) findViewById(R.id.btn_monthly);

        btnScan = (DragView) findViewById(R.id.btn_scan);
        btnBack = (TextView) findViewById(R.id.btn_back);
        aSwitch = (Switch) findViewById(R.id.switch1);
        txtCaption = (TextView) findViewById(R.id.txt_caption);
        // Shown until a group is chosen from the menu or restored from the registry in initView.
        txtCaption.setText("请选择组别");
        txtShift = (TextView) findViewById(R.id.txt_shift);
        txtEmpCount = (TextView) findViewById(R.id.txt_emp_count);
        layDefect = (LinearLayout) findViewById(R.id.lay_defect);
        btnTicketQuery= (TextView) findViewById(R.id.btn_ticket_query);


        // Placeholder until the first bindEmp reply writes the real worker count.
        txtEmpCount.setText("共 0 人");
        btnFixProc = (TextView) findViewById(R.id.btn_fix_proc);
        imgSketch = (MyImageView) findViewById(R.id.img_sketch);
        txtRemarks = (TextView) findViewById(R.id.txt_remark);
        //固定工序
        btnFixProc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The anchor view is saved in a field because the menu is built later inside the
                // server reply, not during the click.
                popupView = view;
                final SerialObject serialObj = new SerialObject("sp");
                // Asks sp_gl_group;10 for the current group's procedures and turns each returned
                // procedure_name into a menu item; mGroupID is sent even when it is still 0.
                serialObj.addArg("@sp_name", "sp_gl_group;10");
                serialObj.addArg("@group_id", mGroupID);

                myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper inObject) {
                        //修改固定工序
                        PopupMenu menu = new PopupMenu(QuickScanActivity2.this, popupView);
                        for (int i = 0; i < inObject.getRecordCount(); i++) {
                            menu.getMenu().add(inObject.getStringFieldValue(i, "procedure_name"));
                        }
                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Only titles containing "-" count as a procedure: for example
                                // "12-Collar" is shown on the button, saved as FixedProc and gives
                                // mFixProc "12". Any other title clears the fixed procedure in all
                                // three places.
                                if (item.getTitle().toString().contains("-")) {
                                    btnFixProc.setText(item.getTitle());
                                    myApplication.setRegValue("FixedProc", item.getTitle().toString());
                                    mFixProc = btnFixProc.getText().toString().split("-")[0];
                                } else {
                                    btnFixProc.setText("固定工序");
                                    myApplication.setRegValue("FixedProc", "");
                                    mFixProc = "";
                                }
                                return false;
                            }
                        });
                        menu.show();
                    }
                });
            }
        });

        btnDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //日产量详情
                Intent mIntent = new Intent(QuickScanActivity2.this, EmpBundleActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The group id is passed under the EmpNo key, so the report treats the group the
                // same way the ticket-scan requests do when they send mGroupID as @emp_no. The
                // date is today in yyyy-MM-dd form.
                mIntent.putExtra("EmpNo", mGroupID);
                mIntent.putExtra("EmployeeName", mGroupName);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                String date1 = dateFormat.format(date);
                mIntent.putExtra("Date", date1);
                startActivityForResult(mIntent, 0);
                // Navigating to a report counts as activity, so the logout timer is restarted.
                myApplication.StartLogoutTimer();
            }
        });
        btnMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //月工资详情
                Intent mIntent = new Intent(QuickScanActivity2.this, EmpOutputActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("EmpNo", mGroupID);
                mIntent.putExtra("EmployeeName", mGroupName);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                String date1 = dateFormat.format(date);
                mIntent.putExtra("Date", date1);
                startActivityForResult(mIntent, 0);
                myApplication.StartLogoutTimer();
            }
        });
        btnTicketQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(QuickScanActivity2.this, BundleQueryActivity.class);
                // Passes the last scanned barcode, which is an empty string before any scan.
                mIntent.putExtra("barcode", mBarcode);
                startActivity(mIntent);
            }
        });
        //手动输入,不打开系统软键盘
        inputText = (EditText) super.findViewById(R.id.txt_input_text);
        // TYPE_NULL stops the soft keyboard from opening and width 0 hides the field, but it still
        // collects key events from a keyboard-style scanner; the editor action fires when the
        // scanner sends enter.
        inputText.setInputType(InputType.TYPE_NULL);
        inputText.setWidth(0);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (!"".equals(textView.getText().toString())) {
                    String txt = textView.getText().toString();
                    // The field is cleared before scanBarcode so the next scan starts from empty
                    // text; an empty field, such as a bare enter, is ignored.
                    textView.setText("");
                    scanBarcode(txt, 0);
                    textView.requestFocus();
                }
                return false;
            }
        });
        //组
        txtCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView = view;
                SerialObject serialObj = new SerialObject("sp");
                // sp_gl_group;7 lists the groups for this user. Each menu item gets sort_id as its
                // group and group_id as its item id, so item.getItemId() below is the chosen group
                // id.
                serialObj.addArg("@sp_name", "sp_gl_group;7");
                serialObj.addArg("@user_id", myApplication.getUserID());

                myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper inObject) {
                        PopupMenu popupMenu = new PopupMenu(QuickScanActivity2.this, popupView);
                        for (int i = 0; i < inObject.getRecordCount(); i++) {
                            popupMenu.getMenu().add(inObject.getIntegerField(i, "sort_id"), inObject.getIntegerField(i, "group_id"), 0, inObject.getStringFieldValue(i, "group_name"));
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                SerialObject serialObj = new SerialObject("sp");
                                // sp_gl_group;16 registers the chosen group for this device and
                                // user. The reply's @group_id and @group_name, not the menu's
                                // values, become current and are saved as GroupID and GroupName
                                // for initView to restore; bindEmp then reloads the worker grid.
                                serialObj.addArg("@sp_name", "sp_gl_group;16");
                                serialObj.addArg("@group_id", item.getItemId());
                                serialObj.addArg("@mac_no", myApplication.getMacAddress());
                                serialObj.addArg("@user_id", myApplication.getUserID());

                                myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                                    @Override
                                    public void HttpRepone(JsonHelper inObject) {
                                        if (!"".equals(inObject.getString("@message"))) {
                                            notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                        }
                                        mGroupID = inObject.getInt("@group_id");
                                        mGroupName = inObject.getString("@group_name");
                                        myApplication.setRegValue("GroupID", String.valueOf(mGroupID));
                                        myApplication.setRegValue("GroupName", mGroupName);
                                        txtCaption.setText(mGroupName);
                                        bindEmp(0);
                                    }
                                });
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                });
            }
        });
        //切换班制
        txtShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SerialObject serialObj = new SerialObject("sp");
                serialObj.addArg("@sp_name", "sp_gl_group;16");
                serialObj.addArg("@group_id", mGroupID);
                // Same procedure as group selection but with @change true for the current group;
                // the reply is handled the same way, so the current group id may be replaced by
                // the server's value.
                serialObj.addArg("@change", true);
                serialObj.addArg("@mac_no", myApplication.getMacAddress());
                serialObj.addArg("@user_id", myApplication.getUserID());

                myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper inObject) {
                        if (!"".equals(inObject.getString("@message"))) {
                            notice(inObject.getString("@message"), inObject.getInt("@beep"));
                        }
                        mGroupID = inObject.getInt("@group_id");
                        mGroupName = inObject.getString("@group_name");
                        myApplication.setRegValue("GroupID", String.valueOf(mGroupID));
                        myApplication.setRegValue("GroupName", mGroupName);
                        txtCaption.setText(mGroupName);
                        bindEmp(0);
                    }
                });

            }
        });
        //扫描
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDrag tells a drag of the floating button from a tap, so moving the button does
                // not open the camera; the decoded code returns under request code 123.
                if (!btnScan.isDrag()) {
                    scanStartTime = System.currentTimeMillis();
                    Intent intent = new Intent(QuickScanActivity2.this, CaptureActivity.class);
                    startActivityForResult(intent, 123);
                }
            }
        });
        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap hides the notice early; the handler hides it after three seconds in any
                // case.
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent mIntent = getIntent();
        // Both values come from the starting intent; ScanMode falls back to 512 and ScanType is
        // null when absent.
        scanMode = mIntent.getIntExtra("ScanMode", 512);
        scanType = mIntent.getStringExtra("ScanType");

        // Must run after the findViewById calls above, because it sets txtCaption and starts
        // bindEmp, whose reply writes txtEmpCount.
        initView();
        // The hardware scanner service is opened only when isIData is true; otherwise scanner
        // stays null.
        if (myApplication.isIData()) {
            initScanner();
        }
        // The engine initializes asynchronously; onInit sets the Chinese locale and clears
        // canSpeak if the language result is neither country-available nor language-available.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //设置朗读的语言
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }
        });

        // The camera button appears only when camera use is enabled in the application settings.
        if (!myApplication.getUseCamera()) {
            btnScan.setVisibility(View.GONE);
        } else {
            btnScan.setVisibility(View.VISIBLE);
        }

        //inputText失去焦点时，夺回焦点
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean gotFocus) {
                if (!gotFocus) {
                    // Focus is requested again 100 ms later, after the current focus change
                    // completes, so scanner keystrokes keep landing in inputText whenever another
                    // view takes focus.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            inputText.requestFocus();
                        }
                    }, 100);
                }
            }
        });

        //如有固定工序，显示工序
        if ("".equals(myApplication.getRegValue("FixedProc"))) {
            mFixProc = "";
            btnFixProc.setText("固定工序 ");
        } else {
            btnFixProc.setText(myApplication.getRegValue("FixedProc"));
            mFixProc = btnFixProc.getText().toString().split("-")[0];
        }

        // Starts the logout timer as soon as the screen is ready; scans and navigations restart
        // it.
        myApplication.StartLogoutTimer();
    }

    /**
     * Gives the worker grid a single-column vertical GridLayoutManager; it must run before the
     * adapter and decorations are added in initView.
     */
    private void initGridSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int width = screenWidth / 2 / densityDpi;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        lstYcBag.setLayoutManager(gridLayoutManager);
    }


    /**
     * Binds the remaining views, wires the worker, procedure and defect lists and their click
     * handlers, then restores the saved group and loads its workers. The adapters are created
     * before the final bindEmp call because its reply fills ycBagAdapter.
     */
    void initView() {
        //摄像头扫描
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        layRight = (LinearLayout) findViewById(R.id.lay_right);
        lstYcBag = (RecyclerView) findViewById(R.id.lst_yc_bag);
        txt_Worker_name = (TextView) findViewById(R.id.txt_worker_name);
        txtFtyno = (TextView) findViewById(R.id.txt_fty_no);
        txtRefNo = (TextView) findViewById(R.id.txt_ref_no);
        txtColor = (TextView) findViewById(R.id.txt_color);
        txtSize = (TextView) findViewById(R.id.txt_size);
        txtTicketNo = (TextView) findViewById(R.id.txt_ticket_no);
        txtTicketQty = (TextView) findViewById(R.id.txt_ticket_qty);
        txtTodayBundle = (TextView) findViewById(R.id.txt_today_bundle);
        txtTodayPcs = (TextView) findViewById(R.id.txt_today_pcs);
        txtTodayWage = (TextView) findViewById(R.id.txt_today_wage);
        txtYstdayBundle = (TextView) findViewById(R.id.txt_yesterday_bundle);
        txtYstdayPcs = (TextView) findViewById(R.id.txt_yesterday_pcs);
        txtYstdayWage = (TextView) findViewById(R.id.txt_yesterday_wage);
        txtMonthWage = (TextView) findViewById(R.id.txt_month_wage);
        btnDefect = (TextView) findViewById(R.id.btn_defect);
        txtInout = (TextView) findViewById(R.id.txt_inout);

        //尺码点击，查询扎包
        txtSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(QuickScanActivity2.this, BundleQueryActivity.class);
                mIntent.putExtra("barcode", mBarcode);
                startActivityForResult(mIntent, 11);
            }
        });
        //数额点击
        txtTicketQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered quantity returns under request code 11 and is sent as an adjustment
                // with sp_ad_ticket_qty_adj;1.
                Intent mIntent = new Intent(QuickScanActivity2.this, DialogNumberInput.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(mIntent, 11);
            }
        });

        //员工列表
        initGridSize();
        lstYcBag.addItemDecoration(new DividerItemDecoration(this, 1));
        lstYcBag.addItemDecoration(new DividerItemDecoration(this, 0));

        lstYcBag.setAdapter(ycBagAdapter = new BaseAdapter(QuickScanActivity2.this, R.layout.activity_quick_scan2_emp, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // A row with an empty employee_name is the placeholder slot: tapping it opens a
                // selection dialog fed with sp_gl_group;8, and the chosen worker is added when
                // request 111 returns.
                if ("".equals(ycBagAdapter.getList().get(position).get("employee_name"))) {
                    Intent mIntent = new Intent(QuickScanActivity2.this, DialogSelectList.class);//跳转到DialogSelectList
                    HashMap<String, Object> mHashMap = new HashMap<>();
                    mHashMap.put("@sp_name", "sp_gl_group;8");
                    mHashMap.put("@user_id", myApplication.getUserID());

                    SerMap serializableMap = new SerMap();
                    serializableMap.setMap(mHashMap);
                    mIntent.putExtra("param", serializableMap);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(mIntent, 111);
                } else {
                    PopupMenu popupMenu = new PopupMenu(QuickScanActivity2.this, view);
                    // Item id 0x01 marks the single leave entry; choosing it sends sp_gl_group;9
                    // for that row's emp_no and reloads the grid.
                    popupMenu.getMenu().add(0, 0x01, 0, ycBagAdapter.getList().get(position).get("employee_name") + " 离岗?");
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == 0x01) {
                                SerialObject serialObj = new SerialObject("");
                                serialObj.addArg("@sp_name", "sp_gl_group;9");
                                serialObj.addArg("@group_id", mGroupID);
                                serialObj.addArg("@emp_no", ycBagAdapter.getList().get(position).get("emp_no"));
                                serialObj.addArg("@user_id", myApplication.getUserID());
                                myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                                    @Override
                                    public void HttpRepone(JsonHelper inObject) {
                                        if (!"".equals(inObject.getString("@message"))) {
                                            notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                        }
                                        bindEmp(0);
                                    }
                                });
                            }
                            return false;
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
                // Rows with an empty emp_no show only the add icon. Both branches set both
                // visibilities because recycled holders may still carry the other state.
                if ("".equals(ycBagAdapter.getList().get(position).get("emp_no").toString())) {
                    holder.getView(R.id.lay_emp).setVisibility(View.GONE);
                    holder.getView(R.id.img_add).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.lay_emp).setVisibility(View.VISIBLE);
                    holder.getView(R.id.img_add).setVisibility(View.GONE);
                    holder.getTextView(R.id.txt_emp_name).setText(ycBagAdapter.getList().get(position).get("employee_name").toString());
                    holder.getTextView(R.id.txt_time).setText(ycBagAdapter.getList().get(position).get("time_fr").toString());
                    holder.getTextView(R.id.txt_number).setText(ycBagAdapter.getList().get(position).get("row_id").toString());
                    holder.getTextView(R.id.txt_level).setText(ycBagAdapter.getList().get(position).get("emp_level").toString());
                    // Color.parseColor accepts strings such as "#RRGGBB" or a known color name and
                    // throws IllegalArgumentException for anything else.
                    holder.getTextView(R.id.txt_level).setTextColor(Color.parseColor(ycBagAdapter.getList().get(position).get("emp_level_color").toString()));
                    MyImageView myImageView = (MyImageView) holder.getView(R.id.img_photo);
                    // The worker photo is loaded by sketch_id from the current database name.
                    myImageView.setSketch(myApplication.getmDBName(), ycBagAdapter.getList().get(position).get("sketch_id").toString());
                }
            }

        }));
        //底端工序显示列表
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstItem.setAdapter(rowAdapter = new SaveProcedureFragmentAdapter(this, listRow));
        lstItem.addItemDecoration(new DividerItemDecoration(this, 1));

        rowAdapter.setOnRecyclerViewListener(new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The procedure id is saved in a field before the branch because the delete
                // confirmation runs later in a dialog callback.
                mDelProcedureID = listRow.get(position).getProcedureID();
                if (v.getId() == R.id.btn_del) {
                    myApplication.ConfirmtoDo("确实要删除" + listRow.get(position).getProcedureNo() + "#工序吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SerialObject serialObj = new SerialObject("rs");
                            // sp_ad_ticket_scan;5 sends the group as @emp_no with the current seq,
                            // ref and work number; the reply refreshes the totals and marks the
                            // deleted row through showTicketInfo2.
                            serialObj.addArg("@sp_name", "sp_ad_ticket_scan;5");
                            serialObj.addArg("@user_id", myApplication.getUserID());
                            serialObj.addArg("@emp_no", mGroupID);
                            serialObj.addArg("@seq_id", mSeqID);
                            serialObj.addArg("@ref_id", mRefID);
                            serialObj.addArg("@procedure_id", mDelProcedureID);
                            serialObj.addArg("@work_no", mWorkNo.toString());
                            myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper inObject) {
                                    if (!"".equals(inObject.getString("@message"))) {
                                        notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                    }
                                    showTicketInfo2(inObject);
                                }
                            });
                        }
                    });
                } else if (v.getId() == R.id.btn_add) {
                    // Batch entry needs a ticket scan that set mRefID and a chosen group; the
                    // dialog's result returns under request code 2038.
                    if (mRefID > 0 && mGroupID > 0) {
                        Intent mIntent = new Intent(QuickScanActivity2.this, DialogTicketBatch.class);
                        mIntent.putExtra("ref_id", mRefID);
                        mIntent.putExtra("emp_no", mGroupID);
                        mIntent.putExtra("procedure_id", rowAdapter.getProcedureID(position));
                        startActivityForResult(mIntent, 2038);
                    } else {
                        myApplication.showToast("请先扫描", Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        });
        lstDefect = (RecyclerView) findViewById(R.id.lst_defect);
        lstDefect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstDefect.setAdapter(defectAdapter = new BaseAdapter(this, R.layout.activity_quick_scan_defect, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The counter is parsed from its string form and kept in a field for the confirm
                // callback.
                mDefectCounter = Integer.valueOf(defectAdapter.getList().get(position).get("defect_counter").toString());
                final PopupMenu popupMenu = new PopupMenu(QuickScanActivity2.this, view);
                popupMenu.getMenu().add("删除");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The menu holds one entry, so comparing with item 0 identifies the delete
                        // choice.
                        if (popupMenu.getMenu().getItem(0) == item) {
                            myApplication.ConfirmtoDo("确实要删除吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SerialObject serialObj = new SerialObject("rs");
                                    // sp_ad_ticket_qty_adj;4 removes the defect by counter; the
                                    // reply's @cur_qty is shown and the defect list is fetched
                                    // again.
                                    serialObj.addArg("@sp_name", "sp_ad_ticket_qty_adj;4");
                                    serialObj.addArg("@user_id", myApplication.getUserID());
                                    serialObj.addArg("@seq_id", mSeqID);
                                    serialObj.addArg("@counter", mDefectCounter);
                                    myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper inObject) {
                                            notice(inObject.getString("@message").toString(), inObject.getInt("@beep"));
                                            txtTicketQty.setText(inObject.getString("@cur_qty"));
                                            getDefectList(mSeqID);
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
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.txt_defect_name).setText(defectAdapter.getList().get(position).get("defect_name").toString());
                holder.getTextView(R.id.txt_defect_qty).setText(defectAdapter.getList().get(position).get("defect_qty").toString());
                holder.getTextView(R.id.txt_time).setText(defectAdapter.getList().get(position).get("qc_time").toString());
                holder.getTextView(R.id.txt_name).setText(defectAdapter.getList().get(position).get("qc_name").toString());
                ImageView img_defect = (ImageView) holder.getView(R.id.img_defect);
                // The placeholder is set first because a recycled holder may still show the
                // previous row's image.
                Drawable drawable = getResources().getDrawable(R.drawable.take_photo_w);
                img_defect.setImageDrawable(drawable);

                // The icon is expected as a byte[] of an encoded image; a decoding failure is
                // swallowed and the placeholder stays.
                if (defectAdapter.getList().get(position).get("icon") != null) {
                    try {
                        InputStream ins = new ByteArrayInputStream((byte[]) (defectAdapter.getList().get(position).get("icon")));
                        drawable = Drawable.createFromStream(ins, "Sketch");
                        img_defect.setImageDrawable(drawable);
                    } catch (Exception e) {
                    }
                }

                // level_id 1, 2 and 3 map to black, magenta and red. Other values keep the row's
                // default text color.
                holder.getTextView(R.id.txt_defect_qty).setTextColor(holder.getTextView(R.id.txt_name).getTextColors());
                holder.getTextView(R.id.txt_defect_name).setTextColor(holder.getTextView(R.id.txt_name).getTextColors());
                if ("1".equals(defectAdapter.getList().get(position).get("level_id").toString())) {
                    holder.getTextView(R.id.txt_defect_qty).setTextColor(Color.BLACK);
                    holder.getTextView(R.id.txt_defect_name).setTextColor(Color.BLACK);
                } else if ("2".equals(defectAdapter.getList().get(position).get("level_id").toString())) {
                    holder.getTextView(R.id.txt_defect_qty).setTextColor(Color.MAGENTA);
                    holder.getTextView(R.id.txt_defect_name).setTextColor(Color.MAGENTA);
                } else if ("3".equals(defectAdapter.getList().get(position).get("level_id").toString())) {
                    holder.getTextView(R.id.txt_defect_qty).setTextColor(Color.RED);
                    holder.getTextView(R.id.txt_defect_name).setTextColor(Color.RED);
                }
            }
        }));
        lstDefect.addItemDecoration(new DividerItemDecoration(this, 0));
        //设置工序
        btnSetProcedure = (TextView) findViewById(R.id.btn_set_procedure);
        btnChangeProcedure = (TextView) findViewById(R.id.btn_change_procedure);
        // Both buttons stay hidden until an RFID reply with a chosen group shows them.
        btnSetProcedure.setVisibility(View.INVISIBLE);
        btnChangeProcedure.setVisibility(View.INVISIBLE);
        // Opens the procedure picker with by_part false; the change button below is identical
        // except for by_part true, and both return under 2035, which re-runs the ticket scan.
        btnSetProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(QuickScanActivity2.this, SetProcedureActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("action", "set_procedure");
                mIntent.putExtra("ref_id", mRefID);
                mIntent.putExtra("seq_id", mSeqID);
                mIntent.putExtra("part_id", mPartID);
                mIntent.putExtra("emp_no", mGroupID);
                mIntent.putExtra("employee_name", "请点击选择生产工序");
                mIntent.putExtra("fty_no", mFtyNo);
                mIntent.putExtra("by_part", false);
                startActivityForResult(mIntent, 2035);
            }
        });
        btnChangeProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(QuickScanActivity2.this, SetProcedureActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("action", "set_procedure");
                mIntent.putExtra("ref_id", mRefID);
                mIntent.putExtra("seq_id", mSeqID);
                mIntent.putExtra("part_id", mPartID);
                mIntent.putExtra("emp_no", mGroupID);
                mIntent.putExtra("employee_name", "请点击选择生产工序");
                mIntent.putExtra("fty_no", mFtyNo);
                mIntent.putExtra("by_part", true);
                startActivityForResult(mIntent, 2035);
            }
        });
        btnDefect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works only after a scan reply is stored in inObject; @seq_id and
                // @qc_procedure_id are parsed from strings, so a non-numeric value throws
                // NumberFormatException.
                if (inObject != null) {
                    Intent mIntent = new Intent(QuickScanActivity2.this, DefectQuickActivity.class);
                    mIntent.putExtra("seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                    mIntent.putExtra("qc_procedure_id", Integer.valueOf(inObject.getString("@qc_procedure_id")));
                    startActivityForResult(mIntent, 2036);
                }
            }
        });

        Intent mIntent = new Intent();

        //重启恢复组信息
        if ("".equals(myApplication.getRegValue("GroupID"))) {
            mGroupID = 0;
            mGroupName = "请选择组别";
        } else {
            mGroupID = Integer.valueOf(myApplication.getRegValue("GroupID"));
            mGroupName = myApplication.getRegValue("GroupName");
            txtCaption.setText(mGroupName);

            SerialObject serialObj = new SerialObject("rs");
            serialObj.addArg("@sp_name", "sp_ad_ticket_scan;1");
            serialObj.addArg("@emp_no", mGroupID);
            serialObj.addArg("@user_id", mGroupID);
            // The fixed text "RefreshEmpInfo" is sent in place of a barcode; the reply goes
            // through barcodeScan like any scan, and case 82018 uses the same text.
            serialObj.addArg("@barcode", "RefreshEmpInfo");
            serialObj.addArg("@result", "");
            serialObj.addArg("@message", "");
            barcodeScan(serialObj);
        }
        // Set in both branches; with no saved group mGroupName holds the prompt text set above.
        txtCaption.setText(mGroupName);
        //加载组内员工
        bindEmp(0);
        //日产量详情
        txtTodayBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(QuickScanActivity2.this, EmpBundleActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("EmpNo", mGroupID);
                mIntent.putExtra("EmployeeName", mGroupName);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                String date1 = dateFormat.format(date);
                mIntent.putExtra("Date", date1);

                startActivityForResult(mIntent, 0);
                myApplication.StartLogoutTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        noOpen = true;
    }


    /**
     * Stamps the action time and remembers the barcode, then checks in order: no group, employee
     * card, no logged-in workers, ticket. The card check comes before the worker-count check so
     * the first worker can log in while the count is still 0.
     */
    private void scanBarcode(String barcode, long scanMs) {
        myApplication.setActionTime();
        mBarcode = barcode;
        if (mGroupID == 0) {
            notice("请先选择组别", 3);
        } else if (mBarcode.startsWith("E-") && mBarcode.length() == 13) {
            //手持机扫员工卡
            SerialObject serialObj = new SerialObject("rs");
            // A card code is "E-" followed by 11 characters, 13 in all; sp_gl_group;11 adds the
            // card holder to the group with this device's MAC address, and bindEmp then reloads
            // the grid.
            serialObj.addArg("@sp_name", "sp_gl_group;11");
            serialObj.addArg("@group_id", mGroupID);
            serialObj.addArg("@barcode", mBarcode);
            serialObj.addArg("@mac_no", macAddress);
            myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper inObject) {
                    if (!"".equals(inObject.getString("@message"))) {
                        notice(inObject.getString("@message"), inObject.getInt("@beep"));
                    }
                    bindEmp(0);
                }
            });
        } else if (mEmpCount == 0) {
            // Reached by a non-card code while the group has no logged-in workers.
            notice("员工还没登录", 3);
        } else {
            //扫工票
            final SerialObject serialObj = new SerialObject("rs");
            // Ticket scan: the group id goes as @emp_no and @group is 1; the reply is handled by
            // barcodeScan.
            serialObj.addArg("@sp_name", "sp_ad_ticket_scan;1");
            serialObj.addArg("@emp_no", mGroupID);
            serialObj.addArg("@user_id", myApplication.getUserID());
            serialObj.addArg("@group", 1);
            serialObj.addArg("@barcode", mBarcode);
            //有固定工序时指定工序
            if (!"".equals(mFixProc)) {
                // A fixed procedure forces the work number for every ticket scanned.
                serialObj.addArg("@work_no", mFixProc);
            }

            serialObj.addArg("@result", "");
            serialObj.addArg("@message", "");
            serialObj.addArg("@in_out_flag", mInoutFlag);
            // scanMs is cast to int; each caller in this class passes 0.
            serialObj.addArg("@scan_duration", (int) scanMs);

            barcodeScan(serialObj);
        }
        // Restarts the logout timer after every scan, whichever branch ran.
        myApplication.StartLogoutTimer();
    }

    /**
     * A scrollToEmpNo of 0 skips the search. The list is first smooth-scrolled towards its end.
     */
    private void bindEmp(final int scrollToEmpNo) {
        // The reply's @emp_count also sets mEmpCount, which scanBarcode checks before allowing
        // ticket scans.
        final SerialObject serialObj = new SerialObject("rs");
        serialObj.addArg("@sp_name", "sp_gl_group;5");
        serialObj.addArg("@group_id", mGroupID);

        myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                mEmpCount = inObject.getInt("@emp_count");
                txtEmpCount.setText("共 " + inObject.getString("@emp_count") + " 人");
                ycBagAdapter.loadData(inObject);
                lstYcBag.smoothScrollToPosition(inObject.getRecordCount());
                if (scrollToEmpNo > 0) {
                    // The search stops at the first row whose emp_no matches.
                    for (int i = 0; i < inObject.getRecordCount(); i++) {
                        if (inObject.getIntegerFieldValue(i, "emp_no") == scrollToEmpNo) {
                            lstYcBag.scrollToPosition(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the system image picker; the chosen image comes back to onActivityResult under the
     * given request code, and PHOTOREQUESTCODE reaches the path lookup.
     */
    public void showPictures(int requestCode) {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case runs only for RESULT_OK; cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOREQUESTCODE:
                    //获取照片路径
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Reads the DATA column of the picked image; when the first row's path is
                    // null, Utils.getPath is tried instead. An empty cursor skips that fallback,
                    // and the cursor is closed in both cases.
                    Cursor cursor = getContentResolver().query(data.getData(),
                            filePathColumn, null, null, null);
                    if (cursor.moveToFirst()
                            && cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) == null) {
                        //path为空时，再从文件管理器去取路径
                        Utils.getPath(this.getApplicationContext(), data.getData());
                    }
                    cursor.close();
                    break;
                case 123://扫码框扫码后返回
                    if (resultCode == RESULT_OK) {
                        // The camera screen returns the decoded text in the "barcode" extra.
                        scanBarcode(data.getStringExtra("barcode"), 0);
                    }
                    break;
                case 111:
                    // The dialog returns a SerialObject whose first row's emp_no is added to the
                    // group with sp_gl_group;6, after which the grid reloads.
                    if ("selected".equals(data.getStringExtra("result"))) {
                        SerialObject serialObject = (SerialObject) data.getSerializableExtra("selected");
                        final SerialObject serialObj = new SerialObject("rs");
                        serialObj.addArg("@sp_name", "sp_gl_group;6");
                        serialObj.addArg("@group_id", mGroupID);
                        serialObj.addArg("@emp_no", serialObject.getIntegerField(0, "emp_no"));
                        serialObj.addArg("@user_id", myApplication.getUserID());
                        myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                if (!"".equals(inObject.getString("@message"))) {
                                    notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                }
                                bindEmp(0);
                            }
                        });
                    }
                    break;

                case 11:
                    if (resultCode == RESULT_OK) {
                        // Only an integer string triggers the adjustment: "12" sends @adj_qty 12,
                        // while "abc" or a missing extra does nothing.
                        if (isNumeric(data.getStringExtra("input"))) {
                            final SerialObject serialObj = new SerialObject("sp");
                            serialObj.addArg("@sp_name", "sp_ad_ticket_qty_adj;1");
                            serialObj.addArg("@user_id", myApplication.getUserID());
                            serialObj.addArg("@seq_id", mSeqID);
                            serialObj.addArg("@adj_qty", Integer.valueOf(data.getStringExtra("input")));
                            myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper inObject) {
                                    txtTicketQty.setText(inObject.getString("@cur_qty"));

                                    // Blue when the current quantity equals the cut quantity and
                                    // red otherwise; the values are compared as strings, so "20"
                                    // and "20" match.
                                    if (TextUtils.equals(inObject.getString("@cur_qty"), inObject.getString("@cut_qty"))) {
                                        txtTicketQty.setTextColor(Color.BLUE);
                                    } else {
                                        txtTicketQty.setTextColor(Color.RED);
                                    }

                                    notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                    //刷新员工信息
                                    final SerialObject serialObj = new SerialObject("rs");
                                    serialObj.addArg("@sp_name", "sp_ad_ticket_scan;1");
                                    serialObj.addArg("@emp_no", mGroupID);
                                    serialObj.addArg("@user_id", mGroupID);
                                    serialObj.addArg("@barcode", mBarcode);
                                    serialObj.addArg("@result", "");
                                    serialObj.addArg("@message", "");
                                    barcodeScan(serialObj);
                                }
                            });
                        }
                    }
                    break;
                case 82018: {
                    // Refreshes using the returned EmpNo extra, 0 when absent, with the same
                    // "RefreshEmpInfo" text as in initView.
                    final SerialObject serialObj = new SerialObject("rs");
                    serialObj.addArg("@sp_name", "sp_ad_ticket_scan;1");
                    serialObj.addArg("@emp_no", data.getIntExtra("EmpNo", 0));
                    serialObj.addArg("@barcode", "RefreshEmpInfo");
                    serialObj.addArg("@result", "");
                    serialObj.addArg("@message", "");
                    barcodeScan(serialObj);
                    break;
                }
                case 76:
                    if (resultCode == RESULT_OK) {
                        //inInout里选
                        if ("In".equals(data.getStringExtra("flag"))) {
                            mInoutFlag = "I";
                            txtInout.setBackgroundColor(Color.CYAN);
                            txtInout.setText("回收");
                        } else {
                            txtInout.setBackgroundColor(Color.YELLOW);
                            txtInout.setText("发出");
                            mInoutFlag = "O";
                        }
                    }
                    break;
                case 2035:
                    if (resultCode == RESULT_OK) {
                        //检测固定工序
                        if (myApplication.getIsWf()) {
                            mFixProc = mWorkNo;
                        }
                        final SerialObject serialObj = new SerialObject("rs");
                        // Re-scans the last barcode and sends the work number held before this
                        // reply as @orig_work_no; the reply then sets mWorkNo again.
                        serialObj.addArg("@sp_name", "sp_ad_ticket_scan;1");
                        serialObj.addArg("@emp_no", mGroupID);
                        serialObj.addArg("@barcode", mBarcode);
                        serialObj.addArg("@orig_work_no", mWorkNo);
                        serialObj.addArg("@result", "");
                        serialObj.addArg("@message", "");

                        barcodeScan(serialObj);
                    }
                    break;
                case 2036://对扫描项的修改
                    if (resultCode == RESULT_OK) {
                        final SerialObject serialObj = new SerialObject("rs");
                        serialObj.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
                        // Here inObject is the field holding the last scan reply; inside the
                        // callback below the parameter of the same name shadows it.
                        serialObj.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                        serialObj.addArg("@defect_counter", data.getIntExtra("defect_counter", 0));
                        serialObj.addArg("@user_id", myApplication.getUserID());
                        myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                //inObject记录属性
                                txtTicketQty.setText(inObject.getString("@cur_qty").toString());
                                // Only the first returned record is appended, and it becomes the
                                // selected row at the end of the list.
                                if (inObject.getRecordCount() > 0) {
                                    final HashMap<String, Object> mHashMap = new HashMap<String, Object>();
                                    mHashMap.put("defect_counter", inObject.getIntegerFieldValue(0, "defect_counter"));
                                    mHashMap.put("defect_name", (String) inObject.getFieldValue(0, "defect_name"));
                                    mHashMap.put("defect_qty", inObject.getIntegerFieldValue(0, "defect_qty"));
                                    mHashMap.put("procedure_name", (String) inObject.getFieldValue(0, "procedure_name"));
                                    mHashMap.put("level_id", inObject.getIntegerFieldValue(0, "level_id"));
                                    mHashMap.put("qc_name", (String) inObject.getFieldValue(0, "qc_name"));
                                    mHashMap.put("qc_time", (String) inObject.getFieldValue(0, "qc_time"));
                                    defectAdapter.getList().add(mHashMap);
                                    lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);

                                    defectAdapter.setSelPosition(defectAdapter.getList().size() - 1);
                                }
                                // An empty reply hides the defect list.
                                if (inObject.getRecordCount() == 0) {
                                    lstDefect.setVisibility(View.GONE);
                                } else {
                                    lstDefect.setVisibility(View.VISIBLE);
                                }
                                defectAdapter.notifyDataSetChanged();
                                // Speaks the new defect as name plus quantity plus "件", for
                                // example "Stain" and 2 give "Stain2件", with beep 1.
                                if (inObject.getRecordCount() > 0)
                                    notice(inObject.getFieldValue(0, "defect_name").toString() + inObject.getIntegerFieldValue(0, "defect_qty").toString() + "件", 1);
                            }
                        });
                    }
                    break;
                case 2038:
                    // After batch entry, sp_ad_ticket_scan;6 is sent with procedure id 0 and the
                    // current seq, ref and work number; the reply refreshes the totals through
                    // showTicketInfo2.
                    final SerialObject serialObj1 = new SerialObject("rs");
                    serialObj1.addArg("@sp_name", "sp_ad_ticket_scan;6");
                    serialObj1.addArg("@user_id", myApplication.getUserID());
                    serialObj1.addArg("@emp_no", mGroupID);
                    serialObj1.addArg("@seq_id", mSeqID);
                    serialObj1.addArg("@ref_id", mRefID);
                    serialObj1.addArg("@procedure_id", 0);
                    serialObj1.addArg("@work_no", mWorkNo.toString());
                    myApplication.sendSocketObject2(serialObj1, QuickScanActivity2.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper inObject) {
                            showTicketInfo2(inObject);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn://返回键按钮
                finish();
                break;
            case R.id.btn_back://退出键
                finish();
                break;
        }
    }

    /**
     * Beep 1 plays beepManager1 in blue, 2 plays beepManager2 in magenta, 3 plays beepManager3 in
     * red; any other value plays nothing and keeps the previous text color. QUEUE_FLUSH drops
     * speech still pending from an earlier notice.
     */
    private void notice(String message, int beep) {
        //声音提示种类
        if (beep == 1) {
            beepManager1.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.BLUE);
        } else if (beep == 2) {
            beepManager2.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.MAGENTA);
        } else if (beep == 3) {
            beepManager3.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.RED);
        }
        txtNotice.setText(message);
        txtNotice.setVisibility(View.VISIBLE);
        if(canSpeak) {
            textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        }
        // The hide timer is restarted, so with two notices 2 s apart the text disappears 3 s after
        // the second one.
        handlerRemoveMessage.removeMessages(0);
        handlerRemoveMessage.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Created during field initialization on the main thread, so it runs on the main looper and
     * may touch views.
     */
    private Handler handlerRemoveMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            txtNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    /**
     * Sends the new quantity with sp_ad_defect;4, then finds the list row whose counter string
     * matches the reply's; the quantity is updated, and a quantity of 0 removes the row. Only the
     * first match is changed.
     */
    private void updateDefectQty(int defectCounter, int defectQty) {
        SerialObject serialObj = new SerialObject("rs");
        serialObj.addArg("@sp_name", "sp_ad_defect;4");
        serialObj.addArg("@defect_counter", defectCounter);
        serialObj.addArg("@defect_qty", defectQty);

        myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                for (int i = 0; i < defectAdapter.getList().size(); i++) {
                    if (defectAdapter.getList().get(i).get("defect_counter").toString().equals(inObject.getFieldValue("defect_counter").toString())) {
                        defectAdapter.getList().get(i).put("defect_qty", Integer.valueOf(inObject.getFieldValue("defect_qty").toString()));
                        if (Integer.valueOf(inObject.getFieldValue("defect_qty").toString()) == 0) {
                            defectAdapter.getList().remove(i);
                        }
                        defectAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Reads the field inObject, which each caller sets just before calling; fills the ticket
     * header and totals, loads the procedure rows and reloads the defect list.
     */
    private void showTicketInfo() {
        txtFtyno.setText(inObject.getString("@fty_no").toString());
        txtRefNo.setText(inObject.getString("@ref_no").toString());
        txtColor.setText(inObject.getString("@color").toString());
        txtSize.setText(inObject.getString("@size").toString());
        txtTicketNo.setText(inObject.getString("@ticket_no").toString());
        txtTicketQty.setText(inObject.getString("@ticket_qty").toString());
        txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
        txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
        txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
        txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
        txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
        txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
        txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));

        if ("T".equals(inObject.getString("@mult_work"))) {
            btnChangeProcedure.setVisibility(View.VISIBLE);
        } else {
            btnChangeProcedure.setVisibility(View.INVISIBLE);
        }
        btnChangeProcedure.setVisibility(View.VISIBLE);
        //绑定底端工序明细Rows
        rowAdapter.loadData(inObject);

        getDefectList(inObject.getInt("@seq_id"));
        //是否显示下面
        if (Boolean.valueOf(inObject.getString("@allow_input_defect"))) {
            layDefect.setVisibility(View.VISIBLE);
            lstDefect.setVisibility(View.VISIBLE);
        } else {
            layDefect.setVisibility(View.GONE);
            lstDefect.setVisibility(View.GONE);
        }
    }

    /**
     * Updates only the totals and one procedure row from the given reply; the field inObject is
     * left unchanged.
     */
    private void showTicketInfo2(JsonHelper inObject) {
        //只改数量
        txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
        txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
        txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
        txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
        txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
        txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
        txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));
        // @del_row_id is 1-based: 3 changes listRow.get(2) to status "N" with name @part1 and time
        // @part2; 0 or less leaves the rows alone.
        if (inObject.getInt("@del_row_id") > 0) {
            listRow.get(inObject.getInt("@del_row_id") - 1).setStatus("N");
            listRow.get(inObject.getInt("@del_row_id") - 1).setEmployeeName(inObject.getString("@part1"));
            listRow.get(inObject.getInt("@del_row_id") - 1).setInputTime(inObject.getString("@part2"));
            rowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the defects with sp_ad_ticket_qty_adj;5 using the seq id from the stored scan reply
     * and rebuilds the list from the reply.
     */
    private void getDefectList(int seqid) {
        SerialObject serialObj = new SerialObject("rs");
        serialObj.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
        serialObj.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
        serialObj.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObj, QuickScanActivity2.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                // The list is cleared before rebuilding so defects deleted on the server
                // disappear.
                defectAdapter.getList().clear();

                for (int i = 0; i < inObject.getRecordCount(); i++) {
                    final HashMap<String, Object> mHashMap = new HashMap<String, Object>();
                    mHashMap.put("defect_counter", inObject.getIntegerFieldValue(i, "defect_counter"));
                    mHashMap.put("defect_name", (String) inObject.getFieldValue(i, "defect_name"));
                    mHashMap.put("defect_qty", inObject.getIntegerFieldValue(i, "defect_qty"));
                    mHashMap.put("level_id", inObject.getIntegerFieldValue(i, "level_id"));
                    mHashMap.put("qc_name", (String) inObject.getFieldValue(i, "qc_name"));
                    mHashMap.put("qc_time", (String) inObject.getFieldValue(i, "qc_time"));
                    defectAdapter.getList().add(mHashMap);
                }
                // Scrolls to the newest defect at the end of the list.
                lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);
                defectAdapter.notifyDataSetChanged();
            }
        });
    }

    private void barcodeScan(final SerialObject obj) {
        myApplication.sendSocketObject2(obj, QuickScanActivity2.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                if ("RFID".equals(inObject.getString("@result"))) {//扫工票
                    mRefID = Integer.valueOf(inObject.getString("@ref_id"));
                    mSeqID = Integer.valueOf(inObject.getString("@seq_id"));
                    mPartID = Integer.valueOf(inObject.getString("@part_id"));
                    imgSketch.setSketch(myApplication.getmDBName(), inObject.getString("@ref_sketch_id"));
                    if ("".equals(inObject.getString("@ref_remarks"))) {
                        txtRemarks.setText("注意事项:");
                    } else {
                        txtRemarks.setText(inObject.getString("@ref_remarks"));
                    }
                    mFtyNo = inObject.getString("@fty_no");
                    mWorkNo = inObject.getString("@work_no");
                    // The procedure buttons are shown only when a group is set.
                    if (mGroupID != 0) {
                        btnSetProcedure.setVisibility(View.VISIBLE);
                        btnChangeProcedure.setVisibility(View.VISIBLE);
                    }

                    // 保存到全局变量
                    QuickScanActivity2.this.inObject = inObject;

                    showTicketInfo();

                    // A non-empty @ip makes A1Send go out with the reply's @port, @r and @c
                    // values.
                    if (!"".equals(inObject.getString("@ip"))) {
                        myApplication.A1Send(inObject.getString("@ip"), inObject.getInt("@port"), inObject.getInt("@r"), inObject.getInt("@c"));
                    }

                    //未设置工序时，打开工序选择
                    if ("".equals(mWorkNo)) {
                        Intent mIntent = new Intent(QuickScanActivity2.this, SetProcedureActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.putExtra("action", "set_procedure");
                        mIntent.putExtra("ref_id", mRefID);
                        mIntent.putExtra("seq_id", mSeqID);
                        mIntent.putExtra("part_id", mPartID);
                        mIntent.putExtra("emp_no", mGroupID);
                        mIntent.putExtra("employee_name", "请点击选择生产工序");
                        mIntent.putExtra("fty_no", mFtyNo);
                        startActivityForResult(mIntent, 2035);
                    }

                    //打对应的标签
                    if (!"".equals(inObject.getString("@print"))) {
                        // @print must hold two parts joined by "::": "a::b" calls Print("a", "b"),
                        // and a value without "::" throws at index 1.
                        myApplication.Print(inObject.getString("@print").split("::")[0], inObject.getString("@print").split("::")[1]);
                    }
                } else if ("EMP".equals(inObject.getString("@result"))) {//扫员工
                    // The scanned employee's number becomes mGroupID and is saved under the same
                    // GroupID and GroupName keys, replacing the saved group.
                    mGroupID = Integer.valueOf(inObject.getString("@emp_no"));
                    mGroupName = inObject.getString("@employee_name");
                    mEmpWorkNo = inObject.getString("@emp_work_no");
                    myApplication.setRegValue("GroupID", String.valueOf(mGroupID));
                    myApplication.setRegValue("GroupName", mGroupName);
                    txtCaption.setText(mGroupName);
                    QuickScanActivity2.this.inObject = inObject;
                    showTicketInfo();
                    // An employee reply clears the ticket context, so the procedure buttons are
                    // hidden again.
                    btnSetProcedure.setVisibility(View.INVISIBLE);
                    btnChangeProcedure.setVisibility(View.INVISIBLE);
                }
                notice(inObject.getString("@message"), inObject.getInt("@beep"));
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject inBackRequest) {
        super.SocketResult(inBackRequest);
        SerialObject inObject = inBackRequest.getSerialObject();

        if ("ChangeProcedure".equals(inBackRequest.getName())) {
            SerialObject serialObj = new SerialObject("rs");
            serialObj.addArg("@sp_name", "sp_ad_ticket_scan;1");
            serialObj.addArg("@emp_no", mGroupID);
            serialObj.addArg("@barcode", mBarcode);
            serialObj.addArg("@result", "");
            serialObj.addArg("@message", "");
            barcodeScan(serialObj);
        } else if ("GetDefectImage".equals(inBackRequest.getName().toString())) {
            if (inObject.getRecordCount() > 0) {
                Intent mIntent = new Intent(QuickScanActivity2.this, ImageViewer.class);
                mIntent.putExtra("object", inObject);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The scanner is closed only on iData devices and only if initScanner created it.
        if (myApplication.isIData()) {
            //关闭扫描服务
            if (scanner != null) {
                scanner.close();
            }
        }
        if (textToSpeech!=null) {
            // Releases the speech engine; the three players are then closed.
            textToSpeech.shutdown();
        }
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();

        super.onDestroy();
    }

    /**
     * 初始化扫描服务
     */
    private void initScanner() {
        // The service is opened before any setting is applied; it plays a beep on success only,
        // with no failure beep and no vibration.
        scanner = new ScannerInterface(this);
        scanner.open();//打开扫描服务
        scanner.resultScan();
        scanner.setOutputMode(1);
        scanner.lockScanKey(true);
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(false);
        scanner.setTimeOut(10000);//设置超时广播时间为10秒
        scanner.setIntervalTime(1000);//设置持续模式间隔时间为1秒

        //广播
        intentFilter = new IntentFilter();
        // The receiver is registered for RES_ACTION and is given each decoded result.
        intentFilter.addAction(RES_ACTION);//设置action

        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }


    /**
     * Runs on the main thread, so it can call scanBarcode, which updates views.
     */
    private class ScannerResultReceiver extends BroadcastReceiver {
        //接收扫描结果广播
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            String value = intent.getStringExtra("value");//获取扫描结果
            // Each result stops the current scan; an empty value shows a decode-failure toast
            // instead of scanning.
            if (intent.getAction().equals(RES_ACTION)) {
                scanner.scan_stop();
                if (value.length() > 0) {
                    Log.d("111", "----->扫描成功！");
                    scanBarcode(value, 0);
                } else {
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    /*
    * 键盘扫描枪事件
    * */
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Keys 0x8c and 0x8d share isContinue: pressing 0x8c turns continuous scanning on with a
        // 1000 ms interval, and pressing 0x8d next turns it off instead of starting a 2000 ms run.
        if (i == 0x8c) {
            scanner.scan_stop();//停止扫描
            isContinue = !isContinue;
            if (isContinue) {
                scanner.setIntervalTime(1000);
                scanner.continuousScan(true);
            } else {
                scanner.continuousScan(false);
            }
        } else if (i == 0x8d) {
            scanner.scan_stop();
            isContinue = !isContinue;
            if (isContinue) {
                scanner.setIntervalTime(2000);
                scanner.continuousScan(true);
            } else {
                scanner.continuousScan(false);
            }
        } else if (i != 0x8b) {
            //其他按键交给输入框
            if (!inputText.isFocused()) {
                // When inputText is not focused the key is replayed into it directly, so no
                // keystroke is lost while focus moves back, and the event is consumed by returning
                // true.
                inputText.requestFocus();
                inputText.onKeyDown(i, keyEvent);
                inputText.onKeyUp(i, keyEvent);
                return true;
            } else {
                return super.onKeyUp(i, keyEvent);
            }
        }
        // Key 0x8b and the two scan keys fall through to the default handling.
        return super.onKeyUp(i, keyEvent);
    }

    /**
     * True only when Integer.valueOf accepts the text: "42" passes, while "4.2", "abc" and
     * "99999999999", which overflows int, fail; a null string also throws NumberFormatException
     * and gives false.
     */
    private Boolean isNumeric(String str) {
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
