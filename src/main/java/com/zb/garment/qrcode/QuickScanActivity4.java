/*
 * Runs a scan station screen where an employee scans bundle tickets and badges, then sees the
 * ticket, its procedures, its defects and their wage totals. Barcodes come from the input field, a
 * scanner broadcast or a camera scan, and each goes through scanBarcode, which builds a
 * stored-procedure request and hands it to barcodeScan. The reply's @result tells a ticket
 * ("RFID") from an employee ("EMP"). That reply is kept in inObject, and further requests then
 * refresh the ticket, defect and procedure panels. Child screens for procedure choice, defect
 * entry, batch adding and in/out choice return through onActivityResult, which mostly re-sends the
 * last barcode. A one-second timer runs the header clock between onStart and onStop.
 */
package com.zb.garment.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ml.scan.HmsScan;
import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogInOut;
import com.zb.garment.qrcode.Dialogs.DialogTicketBatch;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.Fragment.SaveProcedureFragmentAdapter;
import com.zb.garment.qrcode.SS.EmpBundleActivity;
import com.zb.garment.qrcode.ScanKit.CommonActivity;
import com.zb.garment.qrcode.ScanKit.Utils;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.MyImageView;
import com.zb.garment.qrcode.utils.MyImageViewQC;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener for onClick below, though most views here get their own
 * anonymous listeners instead.
 */
public final class QuickScanActivity4 extends BaseActivity implements View.OnClickListener {
    /**
     * Last barcode passed to scanBarcode; the refreshes after a procedure change, a quantity
     * adjustment or a ChangeProcedure socket result re-send it.
     */
    private String mBarcode = "";
    /**
     * Latest RFID or EMP reply, stored by barcodeScan. showUserInfo, showTicketInfo,
     * getDefectList, showProc and the defect buttons read their ticket and wage fields from it. It
     * is null until the first such reply.
     */
    JsonHelper inObject;
    private TextToSpeech textToSpeech;
    /**
     * Three sounds chosen by notice from a reply's beep level 1, 2 or 3.
     */
    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;

    private long mScanMin = 0;
    private boolean mReScan = false;
    private boolean noOpen = false;

    private MyApplication myApplication;
    static final String TAG = "QuickScanActivity4";
    private String macAddress;

    MyImageView imgPhoto;
    TextView txtEmployeeNo, txtEmployeeName;
    TextView btnSetProcedure;

    TextView btnBack, btnLogout;
    TextView txtCaption, txtCaption2;
    LinearLayout layDefect;

    private long counter1;
    private RecyclerView lstDefect;
    private BaseAdapter defectAdapter;
    TextView btnDefect, btnReduse;

    /**
     * Set when the camera button is tapped.
     */
    private long scanStartTime = System.currentTimeMillis();

    DragView btnScan;

    TextView headerRight;
    Handler mHandler;
    private Calendar mCalendar;
    private Timer timerClock;

    LinearLayout bottomLayout;
    RelativeLayout middleLayout;

    SurfaceView scanPreview = null;
    View scanContainer;
    View scanCropView;
    ImageView scanLine;

    private RecyclerView lstItem;
    private RecyclerView lstProc;

    Toast toast;

    TextView txt_Worker_name;
    TextView txtFtyno, txtRefNo, txtColor, txtSize, txtTicketNo, txtTicketQty;
    TextView txtNotice;
    EditText inputText;
    Switch aSwitch;

    TextView txtTodayBundle, txtTodayPcs, txtTodayWage, txtYstdayBundle, txtYstdayPcs, txtYstdayWage;
    TextView txtMonthWage, txtInout;

    /**
     * Procedure rows shown in lstItem. rowAdapter is built on this same list, so showTicketInfo2
     * edits rows here and then notifies the adapter.
     */
    private List<SaveProcedureFragmentAdapter.RowData> listRow;
    private BaseAdapter procAdapter;
    private SaveProcedureFragmentAdapter rowAdapter;
    MyImageViewQC imgSketch;

    /**
     * Broadcast action a hardware scanner sends with the decoded text in its "value" extra;
     * ScannerResultReceiver listens for it.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    ScannerInterface scanner;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;


    /**
     * Ids of the current ticket, filled from an RFID reply in barcodeScan. An mSeqID of 0 means no
     * ticket has been scanned yet, and the defect and procedure buttons check for that.
     */
    int mRefID;
    int mSeqID;
    /**
     * Work number from the last RFID reply; when it is empty, barcodeScan opens procedure
     * selection.
     */
    String mWorkNo = "";
    int mPartID;
    String mFtyNo;
    /**
     * Employee on whose behalf scans are sent; 0 means nobody is logged in, which the logout,
     * defect and procedure buttons check.
     */
    private int mEmpNo;
    private String mEmployeeName;
    private String mEmpWorkNo;

    private String mInoutFlag;
    /**
     * Set by the row click before the delete confirmation, because the confirm callback runs later
     * and reads the procedure from here.
     */
    private int mDelProcedureID;
    /**
     * Set on long press before the popup opens, and read when its menu item is picked.
     */
    private int mDefectProcedureID;

    /**
     * Counter of the defect row picked for deletion, read inside the later confirm callback.
     */
    private int mDefectCounter = 0;

    /**
     * Cleared when text-to-speech cannot use the Chinese locale, so notice then only shows text
     * and beeps.
     */
    private boolean canSpeak = true;

    private String scanType;
    /**
     * Work number sent with each ordinary scan when not empty. It starts from the application
     * setting and is replaced after a procedure is chosen in WF mode.
     */
    private String mFixProc = "";
    private int scanMode;

    /**
     * Builds the screen: loads sounds, keeps the screen on, wires the header clock, buttons and
     * input field, reads the launch extras and starts text-to-speech. It ends by forcing focus
     * into the input field with no soft keyboard, so keystroke-sending scanners type into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) this.getApplication();
        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);

        macAddress = myApplication.getMacAddress();
        listRow = new ArrayList<>();
        // A scan station can sit idle between bundles; keeping the screen on keeps the input field
        // live.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_quick_scan4);

        txtNotice = findViewById(R.id.txt_notice);
        imgSketch = findViewById(R.id.img_sketch);
        imgPhoto = findViewById(R.id.img_photo);

        // header------------------------------------
        headerRight = findViewById(R.id.txt_header_right);
        // Created on the main thread, so messages posted from the timer thread are handled here,
        // where views may be touched. It prefixes the time with the month and day.
        mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                String mTime = (String) msg.obj;
                String mMonth, mDay, mWay;
                // The timer thread also advances this calendar, so reads lock on it. The month
                // field is zero-based, so a value of 0 is shown as 1.
                synchronized (mCalendar) {
                    mMonth = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                    mDay = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                    mWay = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
                }
                headerRight.setText(mMonth + "月" + mDay + "日 " + mTime);
            }
        };
        // Created before onStart starts the timer, so neither the timer nor the handler sees it
        // null.
        mCalendar = Calendar.getInstance();
        // end of header-----------------------------
        txtEmployeeNo = findViewById(R.id.txt_employee_no);
        txtEmployeeName = findViewById(R.id.txt_employee_name);
        btnLogout = (TextView) findViewById(R.id.btn_logout);

        btnScan = findViewById(R.id.btn_scan);
        this.btnBack = (TextView) findViewById(R.id.btn_back);
        this.txtCaption = (TextView) findViewById(R.id.txt_caption);
        this.txtCaption2 = (TextView) findViewById(R.id.txt_caption2);
        this.layDefect = findViewById(R.id.lay_defect);
        btnReduse = findViewById(R.id.btn_reduce);

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout does nothing when no employee is set.
                if (mEmpNo != 0) {
                    doLogout();
                }
            }
        });
        this.inputText = (EditText) super.findViewById(R.id.txt_input_text);
        this.inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        // Fires on the editor action, such as a scanner's trailing Enter. The field is cleared
        // before the scan, so the next barcode starts empty, and empty text is ignored. Returning
        // false lets default action handling go on.
        this.inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!"".equals(v.getText().toString())) {
                    String barcode = v.getText().toString();
                    v.setText("");
                    scanBarcode(barcode, 0);
                    v.requestFocus();
                }
                return false;
            }
        });
        // Opens employee selection; the choice comes back as request 18 and is loaded as
        // RefreshEmpInfo.
        txtCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inout = new Intent(QuickScanActivity4.this, DialogEmpSel.class);
                inout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(inout, 18);
            }
        });
        // Sends a fixed barcode string down the normal scan path, as if it had been scanned.
        txtCaption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBarcode("=1G)A0K@#:", 0);
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A DragView can be moved around, so a tap that ended a drag is ignored. Otherwise
                // the camera permission is requested with code 333, and onRequestPermissionsResult
                // opens the camera scanner.
                if (!btnScan.isDrag()) {
                    scanStartTime = System.currentTimeMillis();
                    Utils.requestPermission(333, 1, QuickScanActivity4.this);
                }
            }
        });
        txtNotice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read from the launching intent; 512 when the extra is absent.
        scanMode = this.getIntent().getIntExtra("ScanMode", 512);
        scanType = this.getIntent().getStringExtra("ScanType");
        this.initView();
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // Speech is turned off when the Chinese locale is reported as neither language-
                // nor country-available.
                if (status == TextToSpeech.SUCCESS) {
                    int result = QuickScanActivity4.this.textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        QuickScanActivity4.this.canSpeak = false;
                    }
                }
            }
        });

        // The camera button is shown only when the application setting allows camera use;
        // otherwise only the input field and the hardware scanner deliver barcodes.
        if (!myApplication.getUseCamera()) {
            btnScan.setVisibility(View.GONE);
        } else {
            btnScan.setVisibility(View.VISIBLE);
        }
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override

            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus needs nothing. On losing it, the field takes focus back 100 ms
                // later, so a tap elsewhere does not leave scanner keystrokes without a target.
                if (hasFocus == true) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        QuickScanActivity4.this.inputText.requestFocus();
                    }
                }, 100);
            }
        });
        mFixProc = myApplication.getFixProc();

        // Restarts the application's inactivity logout timer; scanBarcode and the daily-bundle
        // button restart it too.
        myApplication.StartLogoutTimer();
        this.inputText.requestFocus();
        // TYPE_NULL is set after focus is taken: the field stays focused but opens no soft
        // keyboard, and the next call closes one already showing.
        inputText.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);



        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * do logout
     **/
    private void doLogout() {
        // Clears the employee locally and in the application, then shows the logged-out header.
        // Ticket ids and inObject are kept, so the last ticket stays on screen.
        mEmpNo = 0;
        myApplication.setUserID(0);
        myApplication.setUserNo("");
        myApplication.setUserName("");
        myApplication.setUserPhotoID("");
        showUserInfo();
    }

    /**
     * show user info
     **/
    private void showUserInfo() {
        // Shows the placeholder header with blank wage figures unless both an application user and
        // a stored reply exist. Wage figures come from the last RFID or EMP reply, so they change
        // only with the next reply.
        if (myApplication.getUserID() == 0 || inObject == null) {
            txtEmployeeNo.setText("未登录");
            txtEmployeeName.setText("请扫码登录");
            imgPhoto.setSketch(this.myApplication.getmDBName(), "0");
            txtTodayBundle.setText("");
            txtTodayPcs.setText("");
            txtTodayWage.setText("");
            txtYstdayBundle.setText("");
            txtYstdayPcs.setText("");
            txtYstdayWage.setText("");
            txtMonthWage.setText("");
        } else {
            txtEmployeeNo.setText(myApplication.getUserNo());
            txtEmployeeName.setText(myApplication.getUserName());
            imgPhoto.setSketch(this.myApplication.getmDBName(), myApplication.getUserPhotoID());

            txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
            txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
            txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
            txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
            txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
            txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
            txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 333) {
            // Only the camera (the first permission asked) is needed for the scan.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The camera scanner's result returns as request 123 and is handed to scanBarcode.
            Intent intent = new Intent(this, CommonActivity.class);
            intent.putExtra("decode_mode", 333);
            startActivityForResult(intent, 123);
        }
    }

    /**
     * Restarts the clock stopped in onStop and fills the header from the application's user
     * fields, which logout and EMP replies also write.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The clock counts on from now, not from where it stopped.
        synchronized (mCalendar) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        // Example: if onStart runs at 08:15:30, the calendar is set to that time and the first
        // tick, at delay 0, shows 08:15:31.
        setTimer();
        imgPhoto.setSketch(this.myApplication.getmDBName(), myApplication.getUserPhotoID());
        txtEmployeeNo.setText(myApplication.getUserNo());
        txtEmployeeName.setText(myApplication.getUserName());
    }

    /**
     * Binds the ticket, wage and list views and wires the three lists. lstItem holds procedure
     * rows with delete and batch-add buttons, lstProc holds recorded procedures with defect entry
     * and rework cancel, and lstDefect holds defects with delete. When the user is a worker, it
     * ends by loading that worker's own info.
     */
    void initView() {
        this.scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        this.scanContainer = findViewById(R.id.capture_container);
        this.scanCropView = findViewById(R.id.capture_crop_view);
        this.scanLine = (ImageView) findViewById(R.id.capture_scan_line);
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
        this.btnDefect = (TextView) findViewById(R.id.btn_defect);
        txtInout = (TextView) findViewById(R.id.txt_inout);

        txtSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btnReduse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens defect entry in reduce mode (reduse 1), once an employee and a ticket are
                // set; the result comes back as request 36 like a normal defect.
                if (mEmpNo == 0) {
                    notice("请先登录", 0);
                    return;
                }
                if (mSeqID == 0) {
                    notice("请先扫描工菲", 0);
                    return;
                }
                if (QuickScanActivity4.this.inObject != null) {
                    Intent intent = new Intent(QuickScanActivity4.this, DefectQuickActivity.class);
                    intent.putExtra("seq_id", Integer.valueOf(QuickScanActivity4.this.inObject.getString("@seq_id")));
                    intent.putExtra("qc_procedure_id", Integer.valueOf(QuickScanActivity4.this.inObject.getString("@qc_procedure_id")));
                    intent.putExtra("reduse", 1);
                    QuickScanActivity4.this.startActivityForResult(intent, 36);
                }
            }
        });
        txtTicketQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rowAdapter = new SaveProcedureFragmentAdapter(this, listRow);
        lstItem.setAdapter(rowAdapter);
        lstItem.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // All row buttons share one listener, and the tapped view's id tells which button it was.
        rowAdapter.setOnRecyclerViewListener(new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int pos, View view) {

                mDelProcedureID = listRow.get(pos).getProcedureID();

                if (view.getId() == R.id.btn_del) {
                    // After confirmation, sp_ad_ticket_scan;5 deletes the procedure record. The
                    // reply's message is shown only when non-empty, and showTicketInfo2 updates
                    // wages and marks the row named by @del_row_id.
                    myApplication.ConfirmtoDo("确实要删除" + listRow.get(pos).getProcedureNo() + "#工序吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SerialObject _obj = new SerialObject("rs");
                            _obj.addArg("@sp_name", "sp_ad_ticket_scan;5");
                            _obj.addArg("@user_id", myApplication.getUserID());
                            _obj.addArg("@emp_no", mEmpNo);
                            _obj.addArg("@seq_id", mSeqID);
                            _obj.addArg("@ref_id", mRefID);
                            _obj.addArg("@procedure_id", mDelProcedureID);
                            _obj.addArg("@work_no", mWorkNo.toString());
                            myApplication.sendSocketObject2(_obj, QuickScanActivity4.this, new HttpRepone() {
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
                } else if (view.getId() == R.id.btn_add) {

                    // The ticket ref and the employee must both be positive. The batch result
                    // returns as request 2038, which sends sp_ad_ticket_scan;6 with procedure_id
                    // 0.
                    if (mRefID <= 0 || mEmpNo <= 0) {
                        myApplication.showToast("请先扫描", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent = new Intent(QuickScanActivity4.this, DialogTicketBatch.class);
                    intent.putExtra("ref_id", mRefID);
                    intent.putExtra("emp_no", mEmpNo);
                    intent.putExtra("procedure_id", rowAdapter.getProcedureID(pos));
                    startActivityForResult(intent, 2038);
                }
            }

            @Override
            public boolean onItemLongClick(int pos, View view) {
                return false;
            }
        });

        lstProc = (RecyclerView) findViewById(R.id.lst_proc);
        lstProc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A click opens defect entry for that recorded procedure. Request 301 reloads this list on
        // return.
        procAdapter = new BaseAdapter(this, R.layout.activity_quick_scan4_proc, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(QuickScanActivity4.this, DefectQuickActivity.class);
                intent.putExtra("seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                intent.putExtra("qc_procedure_id", Integer.valueOf(inObject.getString("@qc_procedure_id")));
                // The row map holds procedure_id as an object, so it is parsed from its string
                // form.
                int procedureID = Integer.valueOf(procAdapter.getList().get(pos).get("procedure_id").toString());
                intent.putExtra("defect_procedure_id", procedureID);
                intent.putExtra("reduse", 0);
                QuickScanActivity4.this.startActivityForResult(intent, 301);
            }

            @Override
            public boolean onItemLongClick(int pos, View view) {
                // A long press offers cancelling rework for that procedure through
                // sp_ad_ticket_qty_adj;6, after which showProc reloads the list.
                mDefectProcedureID = Integer.valueOf(procAdapter.getList().get(pos).get("procedure_id").toString());
                PopupMenu popupMenu = new PopupMenu(QuickScanActivity4.this, view);
                popupMenu.getMenu().add("取消返工");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The popup has a single item; this check matches the pick against it.
                        if (popupMenu.getMenu().getItem(0) == menuItem) {

                            SerialObject _obj = new SerialObject("rs");
                            _obj.addArg("@sp_name", "sp_ad_ticket_qty_adj;6");
                            _obj.addArg("@user_id", myApplication.getUserID());
                            _obj.addArg("@seq_id", mSeqID);
                            _obj.addArg("@defect_procedure_id", mDefectProcedureID);
                            myApplication.sendSocketObject2(_obj, QuickScanActivity4.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper inObject) {
                                    notice(inObject.getString("@message").toString(), inObject.getInt("@beep"));
                                    showProc();
                                }
                            });
                        }
                        return false;
                    }
                });
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int pos) {
                // Each of these keys must be present in the row, since toString is called on its
                // value; the rows come from the showProc reply.
                holder.getTextView(R.id.txt_procedure_no).setText(procAdapter.getList().get(pos).get("procedure_no").toString());
                holder.getTextView(R.id.txt_procedure_name).setText(procAdapter.getList().get(pos).get("procedure_name").toString());
                holder.getTextView(R.id.txt_employee_name).setText(procAdapter.getList().get(pos).get("employee_name").toString());
                holder.getTextView(R.id.txt_input_date).setText(procAdapter.getList().get(pos).get("date").toString());
                holder.getTextView(R.id.txt_defect).setText(procAdapter.getList().get(pos).get("defect").toString());

                // The defect block is hidden when the row's defect text is empty and shown
                // otherwise, which also resets a recycled holder.
                if ("".equals(procAdapter.getList().get(pos).get("defect").toString())) {
                    holder.getView(R.id.lay_defect).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.lay_defect).setVisibility(View.VISIBLE);
                }
            }
        });
        lstProc.setAdapter(procAdapter);
        lstProc.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        lstDefect = (RecyclerView) findViewById(R.id.lst_defect);
        lstDefect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A click on a defect row offers deletion. After confirmation, sp_ad_ticket_qty_adj;4
        // removes the defect by its counter, and getDefectList then reloads the list.
        defectAdapter = new BaseAdapter(this, R.layout.activity_quick_scan_defect, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int pos, View view) {
                mDefectCounter = Integer.valueOf(defectAdapter.getList().get(pos).get("defect_counter").toString());
                PopupMenu popupMenu = new PopupMenu(QuickScanActivity4.this, view);
                popupMenu.getMenu().add("删除");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (popupMenu.getMenu().getItem(0) == menuItem) {
                            myApplication.ConfirmtoDo("确实要删除吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    SerialObject _obj = new SerialObject("rs");
                                    _obj.addArg("@sp_name", "sp_ad_ticket_qty_adj;4");
                                    _obj.addArg("@user_id", myApplication.getUserID());
                                    _obj.addArg("@seq_id", mSeqID);
                                    _obj.addArg("@counter", mDefectCounter);
                                    myApplication.sendSocketObject2(_obj, QuickScanActivity4.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper inObject) {
                                            notice(inObject.getString("@message").toString(), inObject.getInt("@beep"));
                                            // The @cur_qty from the delete reply replaces the
                                            // ticket quantity at once, before the list reload.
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
            public boolean onItemLongClick(int pos, View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int pos) {

                holder.getTextView(R.id.txt_defect_name).setText(defectAdapter.getList().get(pos).get("defect_name").toString());
                holder.getTextView(R.id.txt_defect_qty).setText(defectAdapter.getList().get(pos).get("defect_qty").toString());
                holder.getTextView(R.id.txt_time).setText(defectAdapter.getList().get(pos).get("qc_time").toString());
                holder.getTextView(R.id.txt_name).setText(defectAdapter.getList().get(pos).get("qc_name").toString());
                ImageView img = (ImageView) holder.getView(R.id.img_defect);
                // The placeholder is set first, so a recycled holder never keeps the previous
                // row's picture. It is replaced when the icon bytes decode, and left as is when
                // decoding throws.
                img.setImageDrawable(getResources().getDrawable(R.drawable.take_photo_w));
                if (defectAdapter.getList().get(pos).get("icon") != null) {
                    try {
                        img.setImageDrawable(Drawable.createFromStream(new ByteArrayInputStream((byte[]) defectAdapter.getList().get(pos).get("icon")), "Sketch"));
                    } catch (Exception ex) {
                    }
                }

                // Colours are reset to txt_name's colours before the level check, so levels other
                // than 1, 2 or 3 show in the default colour rather than a recycled row's.
                holder.getTextView(R.id.txt_defect_qty).setTextColor(holder.getTextView(R.id.txt_name).getTextColors());
                holder.getTextView(R.id.txt_defect_name).setTextColor(holder.getTextView(R.id.txt_name).getTextColors());
                // Level 1 is black, 2 magenta and 3 red; for example, level_id 3 paints both the
                // quantity and the name red.
                if ("1".equals(defectAdapter.getList().get(pos).get("level_id").toString())) {
                    holder.getTextView(R.id.txt_defect_qty).setTextColor(Color.BLACK);
                    holder.getTextView(R.id.txt_defect_name).setTextColor(Color.BLACK);
                } else if ("2".equals(defectAdapter.getList().get(pos).get("level_id").toString())) {
                    holder.getTextView(R.id.txt_defect_qty).setTextColor(Color.MAGENTA);
                    holder.getTextView(R.id.txt_defect_name).setTextColor(Color.MAGENTA);
                } else if ("3".equals(defectAdapter.getList().get(pos).get("level_id").toString())) {
                    holder.getTextView(R.id.txt_defect_qty).setTextColor(Color.RED);
                    holder.getTextView(R.id.txt_defect_name).setTextColor(Color.RED);
                }
            }
        });
        lstDefect.setAdapter(defectAdapter);
        lstDefect.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));

        btnSetProcedure = (TextView) findViewById(R.id.btn_set_procedure);
        btnSetProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a logged-in employee and a scanned ticket, then opens procedure selection
                // for the current ticket. The choice returns as request 2035, which re-scans the
                // ticket and sends the previous work number as @orig_work_no.
                if (mEmpNo == 0) {
                    notice("请先登录", 0);
                    return;
                }
                if (mSeqID == 0) {
                    notice("请先扫描工菲", 0);
                    return;
                }
                if (inObject != null && mEmpNo != 0 && mSeqID != 0) {
                    Intent intent = new Intent(QuickScanActivity4.this, SetProcedureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("action", "set_procedure");
                    intent.putExtra("ref_id", mRefID);
                    intent.putExtra("seq_id", mSeqID);
                    intent.putExtra("part_id", mPartID);
                    intent.putExtra("emp_no", mEmpNo);
                    intent.putExtra("employee_name", "请点击选择生产工序");
                    intent.putExtra("fty_no", mFtyNo);
                    intent.putExtra("by_part", false);
                    startActivityForResult(intent, 2035);
                }
            }

        });


        btnDefect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mEmpNo == 0) {
                    notice("请先登录", 0);
                    return;
                }
                if (mSeqID == 0) {
                    notice("请先扫描工菲", 0);
                    return;
                }

                // Defect entry also needs @allow_input_defect. Boolean.valueOf gives true only for
                // "true" in any letter case, so "1" or an empty value leaves the button doing
                // nothing.
                if (QuickScanActivity4.this.inObject != null && Boolean.valueOf(QuickScanActivity4.this.inObject.getString("@allow_input_defect"))) {
                    Intent intent = new Intent(QuickScanActivity4.this, DefectQuickActivity.class);
                    intent.putExtra("seq_id", Integer.valueOf(QuickScanActivity4.this.inObject.getString("@seq_id")));
                    intent.putExtra("qc_procedure_id", Integer.valueOf(QuickScanActivity4.this.inObject.getString("@qc_procedure_id")));
                    intent.putExtra("reduse", 0);
                    QuickScanActivity4.this.startActivityForResult(intent, 36);
                }
            }
        });

        Intent it = new Intent();
        // A worker user is their own employee, loaded at once with the RefreshEmpInfo
        // pseudo-barcode; the EMP reply fills the wages and header. Other users must pick an
        // employee first.
        if (myApplication.UserIsWorker()) {
            mEmpNo = myApplication.getUserID();
            mEmployeeName = myApplication.getUserName();
            this.txtCaption.setText(myApplication.getUserName());

            SerialObject _obj = new SerialObject("rs");
            _obj.addArg("@sp_name", "sp_ad_ticket_scan;1");
            _obj.addArg("@emp_no", mEmpNo);
            _obj.addArg("@user_id", mEmpNo);
            _obj.addArg("@barcode", "RefreshEmpInfo");
            _obj.addArg("@result", "");
            _obj.addArg("@message", "");
            barcodeScan(_obj);

        } else {
            mEmpNo = 0;
            mEmployeeName = "";
            this.txtCaption.setText("请选择员工");
        }
        txtTodayBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current employee's bundle list for today. The date is formatted
                // year-month-day in the device's default time zone.
                Intent refresh = new Intent(QuickScanActivity4.this, EmpBundleActivity.class);
                refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                refresh.putExtra("EmpNo", mEmpNo);
                refresh.putExtra("EmployeeName", mEmployeeName);
                String ymd = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                refresh.putExtra("Date", ymd);

                startActivityForResult(refresh, 0);
                myApplication.StartLogoutTimer();
            }
        });
        imgSketch.setOnMyClickListener(new MyImageViewQC.IMyClick() {
            @Override
            public void onMyClick(String areaNo) {
                // Tapping an area on the sketch filters lstProc to rows whose "area" field matches
                // that area number, after the earlier filter fields are cleared.
                procAdapter.clearFilterField("");
                procAdapter.addFilterField("area");
                procAdapter.getFilter().filter(areaNo);
            }
        });
    }

    @Override
    public void onResume() {
        // Refreshes the header each time the screen returns. The hardware scanner is set up on the
        // first resume when the application reports isIData, and the null check keeps it from
        // being opened twice.
        super.onResume();
        showUserInfo();
        if (myApplication.isIData() && scanner == null) {
            initScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen as paused in noOpen.
        this.noOpen = true;
    }

    @Override
    public void onStop() {
        // Stops the clock's timer thread while the screen is hidden; onStart starts a new one.
        super.onStop();
        if (timerClock != null) {
            timerClock.cancel();
        }
    }

    /**
     * Cancels any earlier timer first, so coming back to the screen never leaves two timers
     * ticking. Each tick adds one second to the calendar's fields by hand, carrying into the
     * minute, hour and day.
     */
    private void setTimer() {
        if (timerClock != null) {
            timerClock.cancel();
        }
        timerClock = new Timer();
        timerClock.schedule(new TimerTask() {

            @Override
            public void run() {
                String mTime;
                synchronized (mCalendar) {
                    int h = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int m = mCalendar.get(Calendar.MINUTE);
                    int s = mCalendar.get(Calendar.SECOND) + 1;
                    // Carry example: 23:59:59 makes s 60, so s becomes 0 and m 60. Then m becomes
                    // 0 and h 24, so h becomes 0 and the day moves on, showing 00:00:00.
                    if (s == 60) {
                        m++;
                        s = 0;
                    }
                    if (m == 60) {
                        h++;
                        m = 0;
                    }
                    if (h == 24) {
                        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                        h = 0;
                    }
                    mTime = String.format("%02d:%02d:%02d", h, m, s);
                    // The carried fields are written back, so the next tick continues from the new
                    // time.
                    mCalendar.set(Calendar.SECOND, s);
                    mCalendar.set(Calendar.MINUTE, m);
                    mCalendar.set(Calendar.HOUR_OF_DAY, h);
                }
                android.os.Message msg = new android.os.Message();
                msg.what = 0;
                msg.obj = mTime;
                // Passed to mHandler so the text is shown on the main thread.
                mHandler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Routes a barcode by prefix. Codes that begin with ">>>" and are longer than three characters
     * switch factory and log in; everything else goes to barcodeScan as a ticket or badge scan.
     * Both paths restart the logout timer.
     */
    private void scanBarcode(String barcode, long scanDuration) {
        myApplication.setActionTime();
        this.mBarcode = barcode;

        // Example: ">>>" alone has length 3 and goes the ordinary way, while ">>>A" takes the
        // factory path.
        if (mBarcode.length() > 3 && ">>>".equals(mBarcode.substring(0, 3))) {
            SerialObject _obj = new SerialObject("rs");
            // The first call asks for the factory database that belongs to the code; an empty
            // @fty_db_name ends the chain with nothing shown.
            _obj.addArg("@sp_name", "sp_ad_fty;2");
            _obj.addArg("@db_name", "ZbTech");
            _obj.addArg("@qr_code", this.mBarcode); // 条码
            _obj.addArg("@mac_no", macAddress);
            myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper inObject) {
                    if (!"".equals(inObject.getString("@fty_db_name"))) {
                        SerialObject _obj = new SerialObject("rs");
                        _obj.addArg("@sp_name", "sp_ad_fty;3");
                        _obj.addArg("@emp_no", inObject.getInt("@emp_no"));
                        _obj.addArg("@db_name", inObject.getString("@fty_db_name"));
                        _obj.addArg("@fty_db_name", inObject.getString("@fty_db_name"));
                        _obj.addArg("@fty_name", inObject.getString("@fty_name"));
                        _obj.addArg("@mac_no", macAddress);
                        myApplication.sendSocketObject2(_obj, QuickScanActivity4.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                // Login goes ahead only on "OK" with a non-zero employee. The
                                // application then switches database and user, restarts the home
                                // screen and finishes this one.
                                if ("OK".equals(inObject.getString("@msg"))) {
                                    if (inObject.getInt("@emp_no") != 0) {
                                        myApplication.setFtyName(inObject.getString("@fty_name"));
                                        myApplication.setmDBName(inObject.getString("@fty_db_name"));
                                        myApplication.setUserID(inObject.getInt("@emp_no"));
                                        myApplication.setUserName(inObject.getString("@employee_name"));
                                        myApplication.setIsWf(true);
                                        myApplication.setUserIsWorker(true);
                                        myApplication.setScanLogin(true);
                                        Intent intent = new Intent(QuickScanActivity4.this, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });
                    }

                }
            });
        } else {
            SerialObject _obj = new SerialObject("rs");
            _obj.addArg("@sp_name", "sp_ad_ticket_scan;1");
            _obj.addArg("@emp_no", mEmpNo);
            _obj.addArg("@user_id", myApplication.getUserID());
            _obj.addArg("@barcode", barcode);
            // When a fixed work number is set, it is sent with the scan as @work_no.
            if (!"".equals(mFixProc)) {
                _obj.addArg("@work_no", mFixProc);
            }
            _obj.addArg("@result", "");
            _obj.addArg("@message", "");
            _obj.addArg("@in_out_flag", mInoutFlag);
            // Narrowed to int for the request.
            _obj.addArg("@scan_duration", (int) scanDuration);
            barcodeScan(_obj);
        }
        myApplication.StartLogoutTimer();
    }

    /**
     * Lets the user pick any image; the result comes back under the given request code.
     */
    public void showPictures(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);

        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only RESULT_OK (-1) results are handled, so a cancelled child changes nothing. Requests 11,
     * 18, 36, 123, 76, 301, PHOTOREQUESTCODE and 2035 are exclusive branches, while 2038 is
     * checked afterwards on its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            if (requestCode == 11 && resultCode == -1) {
                // Request 11 carries a typed quantity. Non-numeric input is ignored, but the
                // procedure list is still reloaded.
                if (isNumeric(intent.getStringExtra("input"))) {
                    SerialObject _obj = new SerialObject("sp");
                    _obj.addArg("@sp_name", "sp_ad_ticket_qty_adj;1");
                    _obj.addArg("@user_id", myApplication.getUserID());
                    _obj.addArg("@seq_id", mSeqID);
                    _obj.addArg("@adj_qty", Integer.valueOf(intent.getStringExtra("input")));
                    myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper inObject) {
                            txtTicketQty.setText(inObject.getString("@cur_qty"));
                            // Blue when the current quantity equals the cut quantity, red when it
                            // differs; for example, 18 against 20 shows red.
                            if (TextUtils.equals(inObject.getString("@cur_qty"), inObject.getString("@cut_qty"))) {
                                txtTicketQty.setTextColor(Color.BLUE);
                            } else {
                                txtTicketQty.setTextColor(Color.RED);
                            }
                            notice(inObject.getString("@message"), inObject.getInt("@beep"));
                            // After the adjustment, the last barcode is re-sent so the ticket
                            // panel shows the new state.
                            SerialObject _obj = new SerialObject("rs");
                            _obj.addArg("@sp_name", "sp_ad_ticket_scan;1");
                            _obj.addArg("@emp_no", mEmpNo);
                            _obj.addArg("@user_id", mEmpNo);
                            _obj.addArg("@barcode", mBarcode);
                            _obj.addArg("@result", "");
                            _obj.addArg("@message", "");

                            barcodeScan(_obj);
                        }
                    });

                }
                showProc();
            } else {
                if (requestCode == 18) {
                    // The chosen employee is loaded through the RefreshEmpInfo pseudo-barcode, and
                    // its EMP reply makes them the current employee.
                    SerialObject _obj = new SerialObject("rs");
                    _obj.addArg("@sp_name", "sp_ad_ticket_scan;1");
                    _obj.addArg("@emp_no", intent.getIntExtra("EmpNo", 0));
                    _obj.addArg("@barcode", "RefreshEmpInfo");
                    _obj.addArg("@result", "");
                    _obj.addArg("@message", "");
                    barcodeScan(_obj);
                } else if (requestCode == 36) {
                    if (resultCode == -1) {
                        // Fetches the defect just recorded, by its counter. Only the first
                        // returned record is appended, and the list then scrolls to and selects
                        // it.
                        SerialObject _obj = new SerialObject("rs");
                        _obj.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
                        _obj.addArg("@seq_id", Integer.valueOf(this.inObject.getString("@seq_id")));
                        _obj.addArg("@defect_counter", intent.getIntExtra("defect_counter", 0));
                        _obj.addArg("@user_id", this.myApplication.getUserID());
                        this.myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                QuickScanActivity4.this.txtTicketQty.setText(inObject.getString("@cur_qty").toString());// 重新显示数量

                                if (inObject.getRecordCount() > 0) {
                                    Map<String, Object> item = new HashMap<String, Object>();
                                    int counter = Integer.valueOf(inObject.getIntegerFieldValue(0, "defect_counter"));
                                    item.put("defect_counter", counter);
                                    item.put("defect_name", (String) inObject.getFieldValue(0, "defect_name"));
                                    int nDefectQty = Integer.valueOf(inObject.getIntegerFieldValue(0, "defect_qty"));
                                    item.put("defect_qty", nDefectQty);
                                    item.put("procedure_name", (String) inObject.getFieldValue(0, "procedure_name"));

                                    int procedureID = Integer.valueOf(inObject.getIntegerFieldValue(0, "level_id"));
                                    item.put("level_id", procedureID);
                                    item.put("qc_name", (String) inObject.getFieldValue(0, "qc_name"));
                                    item.put("qc_time", (String) inObject.getFieldValue(0, "qc_time"));

                                    QuickScanActivity4.this.defectAdapter.getList().add(item);
                                    QuickScanActivity4.this.lstDefect.scrollToPosition(QuickScanActivity4.this.defectAdapter.getList().size() - 1);
                                    QuickScanActivity4.this.defectAdapter.setSelPosition(QuickScanActivity4.this.defectAdapter.getList().size() - 1);
                                }


                                // The list is hidden when the reply has no record and shown
                                // otherwise.
                                if (inObject.getRecordCount() == 0) {
                                    QuickScanActivity4.this.lstDefect.setVisibility(View.GONE);
                                } else {
                                    QuickScanActivity4.this.lstDefect.setVisibility(View.VISIBLE);
                                }

                                defectAdapter.notifyDataSetChanged();
                                // Shown and spoken as the defect name, its quantity and the piece
                                // unit; a quantity of 2 ends in "2件".
                                if (inObject.getRecordCount() > 0)
                                    notice(inObject.getFieldValue(0, "defect_name").toString() + inObject.getIntegerFieldValue(0, "defect_qty").toString() + "件", 1);

                                QuickScanActivity4.this.inObject.getInt("@yc_bag");
                            }
                        });
                    }
                } else if (requestCode == 123) {
                    // camera scan result
                    if (resultCode == RESULT_OK) {
                        Parcelable[] results = intent.getParcelableArrayExtra("scanResult");
                        // Only a lone decoded result is used, so several codes in one frame are
                        // ignored. The empty check uses the original value, while the scan passes
                        // showResult.
                        if (results != null && results.length > 0 && results.length == 1) {
                            Parcelable result = results[0];
                            if (result != null && !TextUtils.isEmpty(((HmsScan) result).getOriginalValue())) {
                                scanBarcode(((HmsScan) results[0]).showResult, 0);
                            }
                        }
                    }
                } else if (requestCode == 76) {
                    // the SF worker's choice in DialogInOut goes out as @in_out_flag with each scan
                    mInoutFlag = "In".equals(intent.getStringExtra("flag")) ? "I" : "O";
                    // Cyan with the collect label for "I", yellow with the issue label otherwise.
                    txtInout.setBackgroundColor("I".equals(mInoutFlag) ? Color.CYAN : Color.YELLOW);
                    txtInout.setText("I".equals(mInoutFlag) ? "回收" : "发出");
                } else if (requestCode == 301) {
                    // Entering defects from a recorded procedure may change its defects, so the
                    // list is reloaded.
                    showProc();
                } else if (requestCode == PHOTOREQUESTCODE) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Looks up the file-path column of the picked image; when the first row's path
                    // is null, Utils.getPath is called with the URI.
                    Cursor cursor = getContentResolver().query(intent.getData(), proj, null, null, null);
                    if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) == null) {
                        com.zb.garment.qrcode.scancode.zxing.decode.Utils.getPath(getApplicationContext(), intent.getData());
                    }
                    cursor.close();
                } else if (requestCode == 2035) {
                    if (resultCode == -1) {
                        // In WF mode, the work number held from the last ticket reply is copied to
                        // mFixProc before the re-scan, so later scans send it as @work_no.
                        if (myApplication.getIsWf()) {
                            mFixProc = mWorkNo;
                        }
                        SerialObject _obj = new SerialObject("rs");
                        _obj.addArg("@sp_name", "sp_ad_ticket_scan;1");
                        _obj.addArg("@emp_no", mEmpNo);
                        // Re-sends the ticket barcode, with the work number held before the change
                        // sent as @orig_work_no.
                        _obj.addArg("@barcode", mBarcode);
                        _obj.addArg("@orig_work_no", mWorkNo);
                        _obj.addArg("@result", "");
                        _obj.addArg("@message", "");
                        barcodeScan(_obj);
                    }
                }
            }

            // Batch-add result: sp_ad_ticket_scan;6 runs with procedure 0, and its reply updates
            // the wages through showTicketInfo2.
            if (requestCode == 2038) {
                SerialObject _obj = new SerialObject("rs");
                _obj.addArg("@sp_name", "sp_ad_ticket_scan;6");
                _obj.addArg("@user_id", myApplication.getUserID());
                _obj.addArg("@emp_no", mEmpNo);
                _obj.addArg("@seq_id", mSeqID);
                _obj.addArg("@ref_id", mRefID);
                _obj.addArg("@procedure_id", 0);
                _obj.addArg("@work_no", mWorkNo.toString());
                myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper inObject) {
                        showTicketInfo2(inObject);
                    }
                });
            }
        }
    }

    /**
     * Request code for showPictures results, handled in onActivityResult.
     */
    final int PHOTOREQUESTCODE = 1111;

    @Override
    public void onClick(View v) {
        // Handles clicks for views that use this activity as their listener; the back and
        // daily-plan ids both finish the screen.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnDailyPlan:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows, sounds and speaks a message. Beep levels 1, 2 and 3 pick the sound and colour; any
     * other level shows the text silently in the previous colour. QUEUE_FLUSH drops any speech
     * still playing. The pending hide is replaced, so the message disappears 3000 ms after the
     * latest notice.
     */
    private void notice(String text, int beepLevel) {
        if (beepLevel == 1) {
            beepManager1.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.BLUE);
        } else if (beepLevel == 2) {
            beepManager2.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.MAGENTA);
        } else if (beepLevel == 3) {
            beepManager3.playBeepSoundAndVibrate();

            txtNotice.setTextColor(Color.RED);
        }

        txtNotice.setText(text);
        txtNotice.setVisibility(View.VISIBLE);
        if (this.canSpeak) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
        handlerRemoveMessage.removeMessages(0);
        handlerRemoveMessage.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Hides the notice; notice posts message 0 here with a 3000 ms delay.
     */
    private Handler handlerRemoveMessage = new Handler() {
        public void handleMessage(android.os.Message msg) {
            txtNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    /**
     * Sets a defect's quantity on the server. On reply, the row whose counter matches gets the new
     * quantity and is removed when it reaches 0. Counters are compared as strings, so an Integer
     * 12 matches "12".
     */
    private void updateDefectQty(int mCounter, final int nChangeQty) {
        SerialObject _obj = new SerialObject("rs");
        _obj.addArg("@sp_name", "sp_ad_defect;4");
        _obj.addArg("@defect_counter", mCounter);
        _obj.addArg("@defect_qty", nChangeQty);
        myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                for (int n = 0; n < defectAdapter.getList().size(); n++) {
                    if (defectAdapter.getList().get(n).get("defect_counter").toString().equals(inObject.getFieldValue("defect_counter").toString())) {
                        defectAdapter.getList().get(n).put("defect_qty", Integer.valueOf(inObject.getFieldValue("defect_qty").toString()));
                        if (Integer.valueOf(inObject.getFieldValue("defect_qty").toString()) == 0) {
                            // del row
                            defectAdapter.getList().remove(n);
                        }
                        defectAdapter.notifyDataSetChanged();
                        // Only the first row with that counter is changed.
                        break;
                    }
                }
            }
        });
    }

    private void showTicketInfo() {
        // 加载款信息
        if (QuickScanActivity4.this.inObject == null) {
            return;
        }
        txtFtyno.setText(QuickScanActivity4.this.inObject.getString("@fty_no").toString());
        txtRefNo.setText(QuickScanActivity4.this.inObject.getString("@ref_no").toString());
        txtColor.setText(QuickScanActivity4.this.inObject.getString("@color").toString());
        txtSize.setText(QuickScanActivity4.this.inObject.getString("@size").toString());
        txtTicketNo.setText(QuickScanActivity4.this.inObject.getString("@ticket_no").toString());
        txtTicketQty.setText(QuickScanActivity4.this.inObject.getString("@ticket_qty").toString());

        showTicketInfo2(QuickScanActivity4.this.inObject);
        rowAdapter.loadData(QuickScanActivity4.this.inObject);

        // Defects are loaded for the seq id carried by the same reply.
        getDefectList(QuickScanActivity4.this.inObject.getInt("@seq_id"));

        showProc();
    }

    private void showTicketInfo2(JsonHelper inObject) {
        // Wage figures are taken from whichever reply is passed in.
        txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
        txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
        txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
        txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
        txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
        txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
        txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));

        // @del_row_id is 1-based into listRow: a value of 3 marks listRow.get(2) with status "N",
        // using @part1 as the employee name and @part2 as the input time. A value of 0 or less
        // leaves the rows alone.
        if (inObject.getInt("@del_row_id") > 0) {
            listRow.get(inObject.getInt("@del_row_id") - 1).setStatus("N");
            listRow.get(inObject.getInt("@del_row_id") - 1).setEmployeeName(inObject.getString("@part1"));
            listRow.get(inObject.getInt("@del_row_id") - 1).setInputTime(inObject.getString("@part2"));
            rowAdapter.notifyDataSetChanged();
        }
    }

    private void getDefectList(final int seqID) {
        // Replaces the defect list with every record that sp_ad_ticket_qty_adj;5 returns for the
        // ticket in inObject, then scrolls to the last one. Each row stores the level under
        // level_id, which the binder uses for colour.
        SerialObject _obj = new SerialObject("rs");
        _obj.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
        _obj.addArg("@seq_id", Integer.valueOf(this.inObject.getString("@seq_id")));
        _obj.addArg("@user_id", this.myApplication.getUserID());
        this.myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                // 报疵数据

                defectAdapter.getList().clear();
                for (int i = 0; i < inObject.getRecordCount(); i++) {
                    Map<String, Object> item = new HashMap<String, Object>();
                    int counter = Integer.valueOf(inObject.getIntegerFieldValue(i, "defect_counter"));
                    item.put("defect_counter", counter);
                    item.put("defect_name", (String) inObject.getFieldValue(i, "defect_name"));
                    int nDefectQty = Integer.valueOf(inObject.getIntegerFieldValue(i, "defect_qty"));
                    item.put("defect_qty", nDefectQty);
                    int procedureID = Integer.valueOf(inObject.getIntegerFieldValue(i, "level_id"));
                    item.put("level_id", procedureID);
                    item.put("qc_name", (String) inObject.getFieldValue(i, "qc_name"));
                    item.put("qc_time", (String) inObject.getFieldValue(i, "qc_time"));

                    defectAdapter.getList().add(item);
                }
                lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);
                defectAdapter.notifyDataSetChanged();

                QuickScanActivity4.this.inObject.getInt("@yc_bag");

            }
        });
    }

    private void showProc() {
        // Loads the procedures recorded on the current ticket into lstProc and the sketch areas
        // into imgSketch.
        SerialObject _obj = new SerialObject("rs");
        _obj.addArg("@sp_name", "sp_bundle_query;5");
        _obj.addArg("@user_id", myApplication.getUserID());
        _obj.addArg("@seq_id", mSeqID);

        myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                procAdapter.loadData(inObject);

                List<Map<String, Object>> areas = new ArrayList<Map<String, Object>>();
                // Recordset 1 holds one row per tappable area, with corners x1, y1, x2 and y2
                // parsed as floats.
                List<Map<String, Object>> tabAreas = inObject.getRecordset(1);
                for (int i = 0; i < tabAreas.size(); i++) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("area_no", tabAreas.get(i).get("area_no").toString());
                    row.put("x1", Float.valueOf(tabAreas.get(i).get("x1").toString()));
                    row.put("y1", Float.valueOf(tabAreas.get(i).get("y1").toString()));
                    row.put("x2", Float.valueOf(tabAreas.get(i).get("x2").toString()));
                    row.put("y2", Float.valueOf(tabAreas.get(i).get("y2").toString()));
                    areas.add(row);
                }
                // The image address is built from the application's HTTP server, the ref sketch id
                // in inObject and the database name.
                imgSketch.setImageURL(MyApplication.httpServer + "GetFileSketch2?sketch_id=" + QuickScanActivity4.this.inObject.getString("@ref_sketch_id") + "&db_name=" + myApplication.getmDBName(), areas);

            }
        });
    }


    private void barcodeScan(SerialObject _obj) {
        // Sends a scan request and dispatches on @result: RFID loads a ticket, EMP loads an
        // employee, and anything else only shows the message. notice runs for every reply with its
        // @message and @beep.
        myApplication.sendSocketObject2(_obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                if ("RFID".equals(inObject.getString("@result"))) {
                    mRefID = Integer.valueOf(inObject.getString("@ref_id"));
                    mSeqID = Integer.valueOf(inObject.getString("@seq_id"));
                    mPartID = Integer.valueOf(inObject.getString("@part_id"));
                    mFtyNo = inObject.getString("@fty_no");
                    mWorkNo = inObject.getString("@work_no");
                    // Stored before showTicketInfo, which reads everything from this field.
                    QuickScanActivity4.this.inObject = inObject;
                    showTicketInfo();
                    // A non-empty @ip triggers A1Send with the reply's port and its r and c
                    // values.
                    if (!"".equals(inObject.getString("@ip"))) {
                        myApplication.A1Send(inObject.getString("@ip"), inObject.getInt("@port"),
                                inObject.getInt("@r"), inObject.getInt("@c"));
                    }

                    // A ticket with no work number needs one chosen; the answer comes back as
                    // request 2035.
                    if ("".equals(mWorkNo)) {
                        Intent intent = new Intent(QuickScanActivity4.this, SetProcedureActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("action", "set_procedure");
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("seq_id", mSeqID);
                        intent.putExtra("part_id", mPartID);
                        intent.putExtra("emp_no", mEmpNo);
                        intent.putExtra("employee_name", "请点击选择生产工序");
                        intent.putExtra("fty_no", mFtyNo);
                        startActivityForResult(intent, 2035);
                    }
                    // @print must hold two parts joined by "::"; the first and second parts are
                    // passed to Print.
                    if (!"".equals(inObject.getString("@print"))) {
                        myApplication.Print(inObject.getString("@print").split("::")[0], inObject.getString("@print").split("::")[1]);
                    }

                } else if ("EMP".equals(inObject.getString("@result"))) {
                    mEmpNo = Integer.valueOf(inObject.getString("@emp_no"));
                    mEmployeeName = inObject.getString("@employee_name");
                    mEmpWorkNo = inObject.getString("@emp_work_no");

                    // The scanned employee becomes the application's user, so the header, logout
                    // and later requests that use getUserID all follow them.
                    myApplication.setUserID(mEmpNo);
                    myApplication.setUserNo(inObject.getString("@employee_no"));
                    myApplication.setUserName(mEmployeeName);
                    myApplication.setUserPhotoID(inObject.getString("@photo_id"));
                    QuickScanActivity4.this.inObject = inObject;
                    showUserInfo();

                    // Employees whose work number is "SF" must pick in or out before scanning; the
                    // choice returns as request 76.
                    if ("SF".equals(mEmpWorkNo)) {
                        txtInout.setBackgroundColor(Color.WHITE);
                        txtInout.setText("请选择回收或者发出");
                        Intent inout = new Intent(QuickScanActivity4.this, DialogInOut.class);
                        startActivityForResult(inout, 76);
                    }
                    txtCaption.setText(inObject.getString("@employee_name"));

                    showTicketInfo();
                }

                notice(inObject.getString("@message"), inObject.getInt("@beep"));
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject _myObj) {
        super.SocketResult(_myObj);
        SerialObject serialObject = _myObj.getSerialObject();
        if ("BarcodeScan".equals(_myObj.getName())) {
        } else if ("ChangeProcedure".equals(_myObj.getName())) {
            SerialObject _obj = new SerialObject("rs");
            _obj.addArg("@sp_name", "sp_ad_ticket_scan;1");
            _obj.addArg("@emp_no", mEmpNo);
            _obj.addArg("@barcode", mBarcode);
            _obj.addArg("@result", "");
            _obj.addArg("@message", "");
            barcodeScan(_obj);
        } else if ("DelCurProcedure".equals(_myObj.getName()) || "GetTicketDefect".equals(_myObj.getName().toString())
                || "GetNewTicketDefect".equals(_myObj.getName()) || "UpdateDefectQty".equals(_myObj.getName().toString())
        ) {
        } else if ("GetDefectImage".equals(_myObj.getName().toString())) {
            if (serialObject.getRecordCount() > 0) {
                Intent intent = new Intent(this, ImageViewer.class);
                intent.putExtra("object", serialObject);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }
        } else if ("RefreshScanInfo".equals(_myObj.getName())) {
        } else if ("AdjustTicketQty".equals(_myObj.getName())) {

        } else if ("DelDefect".equals(_myObj.getName())) {
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the hardware scanner if one was opened, then text-to-speech and the three sound
        // players, before the base teardown.
        if (myApplication.isIData()) {
            if (scanner != null) {
                scanner.close();
            }
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();


        super.onDestroy();
    }


    private void initScanner() {
        // Configures the hardware scanner with output mode 1, the scan key locked, a beep on
        // success but not on failure, no vibration, a 10000 ms time-out and 1000 ms between scans.
        // It then registers for the result broadcast.
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.resultScan();
        scanner.setOutputMode(1);
        scanner.lockScanKey(true);
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(false);
        scanner.setTimeOut(10000);
        scanner.setIntervalTime(1000);

        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);

        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    private class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            String scanResult = intent.getStringExtra("value");
            if (intent.getAction().equals(RES_ACTION)) {
                scanner.scan_stop();
                if (scanResult.length() > 0) {
                    Log.d("111", "----->扫描成功！");
                    scanBarcode(scanResult, 0);
                } else {
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {

        // F10 and F11 toggle continuous scanning with a 1000 ms or 2000 ms gap and share
        // isContinue, so pressing F10 after F11 turns scanning off rather than changing the gap.
        // Any other key released while the input field is unfocused is replayed into it and
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_F9) {
            // scan trigger, handled in onKeyDown
        } else if (keyCode == KeyEvent.KEYCODE_F11) {
            if (myApplication.isIData()) {
                scanner.scan_stop();
                isContinue = !isContinue;
                if (isContinue) {
                    scanner.setIntervalTime(2000);
                    scanner.continuousScan(true);
                } else {
                    scanner.continuousScan(false);
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_F10) {
            if (myApplication.isIData()) {
                scanner.scan_stop();
                isContinue = !isContinue;
                if (isContinue) {
                    scanner.setIntervalTime(1000);
                    scanner.continuousScan(true);
                } else {
                    scanner.continuousScan(false);
                }
            }
        } else if (!inputText.isFocused()) {
            inputText.requestFocus();
            inputText.onKeyDown(keyCode, event);
            inputText.onKeyUp(keyCode, event);

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of F9 starts a scan, so holding the key does not restart it.
        // Nothing starts while a socket request is pending.
        if ((keyCode == KeyEvent.KEYCODE_F9) && (event.getRepeatCount() == 0)) {
            if (!myApplication.isSocketWaiting()) {
                if (myApplication.isIData()) {
                    scanner.scan_stop();
                    scanner.continuousScan(false);
                    scanner.scan_start();
                }
            }
        } else if (keyCode == event.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


    private Boolean isNumeric(String str) {
        // Example: "12" and "-3" are numeric, while "1.5", "" and null are not, since
        // Integer.valueOf throws NumberFormatException for each.
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Continuous-scan state, toggled by both F10 and F11 in onKeyUp.
     */
    private boolean isContinue = false;
}
