/*
 * Runs a scanning screen for garment tickets and employees. Codes come from the text field, a
 * camera scan activity or a scanner broadcast, and all of them go through scanBarcode. A code
 * starting with ">>>" logs into a factory; any other code becomes a ticket-scan request, and
 * barcodeScan handles the reply as either a ticket or an employee. Each reply is kept in the
 * inObject field along with mRefID, mSeqID, mWorkNo and mEmpNo, and later actions read those
 * fields: procedure deletion, batch add, defect entry and quantity adjustment. Child screens
 * report back through onActivityResult by request code. Results are shown through notice, while a
 * Timer keeps a header clock running between onStart and onStop.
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
import android.os.Message;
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
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogTicketBatch;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.Fragment.SaveProcedureFragmentAdapter;
import com.zb.garment.qrcode.SS.BundleQueryActivity;
import com.zb.garment.qrcode.SS.EmpBundleActivity;
import com.zb.garment.qrcode.SS.EmpOutputActivity;
import com.zb.garment.qrcode.ScanKit.CommonActivity;
import com.zb.garment.qrcode.ScanKit.Utils;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DividerItemDecoration;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.MyImageView;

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
 * BaseActivity also delivers socket replies to the SocketResult override below; the onClick switch
 * near the end handles the back and factory-number views by id.
 */
public final class QuickScanActivity3 extends BaseActivity implements View.OnClickListener {

    static final String TAG = "QuickScanActivity3";
    /**
     * Set in onCreate from the ScanMode extra, or 512 when the extra is absent.
     */
    private int scanMode;
    private String scanType;
    private long mScanMin = 0;
    /**
     * The last code passed to scanBarcode. Refreshes after a quantity change, a procedure change
     * or a ChangeProcedure reply send this same code again, and the query and stock screens are
     * opened on it.
     */
    private String mBarcode = "";
    private boolean mReScan = false;
    /**
     * Action carried by the hardware scanner's result broadcast. initScanner registers the
     * receiver for it, and onReceive checks it again before reading the value.
     */
    private final static String RES_ACTION = "android.intent.action.SCANRESULT";
    private TextToSpeech textToSpeech;// TTS对象
    /**
     * Starts true. The TTS init callback clears it when the Chinese locale is neither language-
     * nor country-available, and notice then shows text without speaking it.
     */
    private boolean canSpeak = true;
    private boolean noOpen = false;

    private long scanStartTime = System.currentTimeMillis();
    private long counter1;

    SurfaceView scanPreview = null;
    View scanContainer;
    View scanCropView;
    ImageView scanLine;

    /**
     * Request code used by showPictures for the gallery pick; onActivityResult handles it.
     */
    final int PHOTOREQUESTCODE = 1111;

    Toast toast;

    private RecyclerView lstYcBag;
    private RecyclerView lstItem;
    private SaveProcedureFragmentAdapter rowAdapter;
    /**
     * Backing list of procedure rows. It is created in onCreate before initView builds rowAdapter
     * over it, and showTicketInfo2 edits rows in place by a 1-based row id before notifying
     * rowAdapter.
     */
    private List<SaveProcedureFragmentAdapter.RowData> listRow;

    private RecyclerView lstDefect;
    private BaseAdapter defectAdapter;
    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;

    /**
     * mRefID, mSeqID, mPartID and mFtyNo are filled from the last RFID reply in barcodeScan.
     * mRefID stays 0 until then, and the row add button checks for that.
     */
    int mRefID = 0;
    int mSeqID;
    int mPartID;
    String mFtyNo;
    /**
     * Procedure id of the last tapped row. It is captured at tap time because the delete request
     * is only sent later, from the confirmation dialog's callback.
     */
    private int mDelProcedureID;
    private String macAddress;

    TextView txt_Worker_name;
    TextView txtFtyno;
    TextView txtRefNo;
    TextView txtColor;
    TextView txtSize;
    TextView txtTicketNo;
    TextView txtTicketQty;
    TextView txtTodayBundle;
    TextView txtTodayPcs;
    TextView txtTodayWage;
    TextView txtYstdayBundle;
    TextView txtYstdayPcs;
    TextView txtYstdayWage;
    TextView txtMonthWage;
    TextView btnBack;
    TextView txtCaption;
    TextView txtCaption2;
    TextView btnTicketQuery;
    TextView btnMonthly;
    TextView btnStock;
    TextView btnReduse;
    TextView headerRight;
    TextView btnSetProcedure;
    TextView btnDaily;
    TextView txtInout;


    // 自动隐藏信息
    private Handler handlerRemoveMessage = new Handler() {
        // Any message on this handler hides the notice. notice removes pending message 0 and
        // re-posts it with a 3000 ms delay, so each new message stays visible for the full three
        // seconds.
        @Override
        public void handleMessage(Message msg) {
            // 更新view
            txtNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    MyImageView imgSketch;
    TextView btnDefect;

    RelativeLayout middleLayout;
    LinearLayout bottomLayout;
    LinearLayout layDefect;
    TextView txtNotice;
    Switch aSwitch;
    DragView btnScan;

    private MyApplication myApplication;
    EditText inputText;
    private Calendar mCalendar;
    private Timer timerClock;
    private int mDefectCounter;
    private BaseAdapter ycBagAdapter;

    ScannerInterface scanner;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    /**
     * Keys 140 and 141 both toggle this one flag. If 140 turned continuous scanning on, pressing
     * 141 next turns it off rather than switching the interval.
     */
    private boolean isContinue = false;
    /**
     * The last RFID or EMP reply. It is null until barcodeScan stores the first one, and the
     * defect, reduce, query and set-procedure buttons do nothing while it is null.
     */
    JsonHelper inObject;

    private int mEmpNo;
    private String mEmpWorkNo;
    /**
     * Work number from the last RFID reply. An empty value makes barcodeScan open procedure
     * selection.
     */
    String mWorkNo = "";
    private String mEmployeeName;
    private String mFixProc = "";
    private String mInoutFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myApplication = (MyApplication) getApplication();

        // 初始化提示音
        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);

        macAddress = myApplication.getMacAddress();
        // Must exist before initView, which passes this same list to SaveProcedureFragmentAdapter.
        listRow = new ArrayList<SaveProcedureFragmentAdapter.RowData>();

        // 保持常亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout has to be set before any findViewById call below, otherwise they return null.
        setContentView(R.layout.activity_quick_scan3);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        middleLayout = (RelativeLayout) findViewById(R.id.middle_mask);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_mask);
        btnStock = (TextView) findViewById(R.id.btn_stock);
        btnDaily = (TextView) findViewById(R.id.btn_daily);
        btnMonthly = (TextView) findViewById(R.id.btn_monthly);
        imgSketch = (MyImageView) findViewById(R.id.img_sketch);
        headerRight = (TextView) findViewById(R.id.txt_header_right);
        mCalendar = Calendar.getInstance();
        btnScan = (DragView) findViewById(R.id.btn_scan);
        btnBack = (TextView) findViewById(R.id.btn_back);
        aSwitch = (Switch) findViewById(R.id.switch1);
        txtCaption = (TextView) findViewById(R.id.txt_caption);
        txtCaption2 = (TextView) findViewById(R.id.txt_caption2);
        layDefect = (LinearLayout) findViewById(R.id.lay_defect);
        btnTicketQuery = (TextView) findViewById(R.id.btn_ticket_query);
        btnReduse = (TextView) findViewById(R.id.btn_reduce);

        // Opens the employee's bundle list for the current day. The date goes as a yyyy-MM-dd
        // string in the Date extra, together with the EmpNo and EmployeeName currently held.
        btnDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, EmpBundleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EmpNo", mEmpNo);
                intent.putExtra("EmployeeName", mEmployeeName);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                intent.putExtra("Date", sdf.format(date));
                startActivityForResult(intent, 0);
                // Restarts the application's logout countdown, since opening a report counts as
                // activity.
                myApplication.StartLogoutTimer();
            }
        });

        btnMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, EmpOutputActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EmpNo", mEmpNo);
                intent.putExtra("EmployeeName", mEmployeeName);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                intent.putExtra("Date", sdf.format(date));
                startActivityForResult(intent, 0);
                myApplication.StartLogoutTimer();
            }
        });

        btnTicketQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // inObject is only set after a scan reply, so the query opens only once a code has
                // been answered.
                if (inObject != null) {
                    Intent intent = new Intent(QuickScanActivity3.this, BundleQueryActivity.class);
                    intent.putExtra("barcode", mBarcode);
                    startActivity(intent);
                }
            }
        });


        inputText = (EditText) super.findViewById(R.id.txt_input_text);
        inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // On an editor action with text present: the code is copied to txtCaption2, and the field
        // is cleared before scanning so the next code starts empty. The code is then scanned with
        // a duration of 0. Returning false lets the default editor handling still run.
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (!"".equals(textView.getText().toString())) {


                    String barcode = textView.getText().toString();
                    txtCaption2.setText(barcode);
                    textView.setText("");
                    scanBarcode(barcode, 0);
                    textView.requestFocus();
                }

                return false;
            }
        });

        txtCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, DialogEmpSel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request 18 comes back to onActivityResult, which reloads the chosen employee
                // through the RefreshEmpInfo pseudo-barcode.
                startActivityForResult(intent, 18);
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that arrives while the floating DragView reports a drag is ignored, so
                // moving the button does not request the camera.
                if (!btnScan.isDrag()) {
                    scanStartTime = System.currentTimeMillis();
                    // Request code 333 is answered in onRequestPermissionsResult, which then opens
                    // the camera scan screen.
                    Utils.requestPermission(333, 1, QuickScanActivity3.this);
                }

            }
        });

        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This hides the notice at once; the delayed message from notice still fires later
                // and sets it to GONE.
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, WdMainActivity.class);
                intent.putExtra("barcode", mBarcode);
                QuickScanActivity3.this.startActivity(intent);
            }
        });

        Intent intent = getIntent();
        // Defaults to 512 when the launching intent has no ScanMode extra; ScanType may be null.
        scanMode = intent.getIntExtra("ScanMode", 512);
        scanType = intent.getStringExtra("ScanType");

        initView();

        // The callback runs asynchronously after construction, so canSpeak stays true until it
        // runs and then only changes for an unavailable locale.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                            && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }
        });

        // The floating camera button appears only when the application is configured to use the
        // camera.
        if (!myApplication.getUseCamera()) {
            btnScan.setVisibility(View.GONE);
        } else {
            btnScan.setVisibility(View.VISIBLE);
        }

        // 输入框失去焦点后重新获取焦点
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                } else {
                    // Focus is requested again 100 ms after being lost, which lets the current
                    // focus change finish first; the field therefore keeps receiving keyed-in
                    // codes.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputText.requestFocus();
                        }

                    }, 100);
                }
            }
        });

        // Takes the fixed procedure from the application before any scan, so the very first ticket
        // scan can already send it as @work_no.
        mFixProc = myApplication.getFixProc();
        myApplication.StartLogoutTimer();
        inputText.requestFocus();
        // The scanner is opened only on iData devices; onDestroy closes it and unregisters the
        // receiver under the same test.
        if (myApplication.isIData()) {
            initScanner();
        }

        inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Hides the soft keyboard so the field can hold focus without covering the screen.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputText.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Handles the camera permission asked for with code 333. On a grant it starts CommonActivity
     * in decode mode 333 and expects the result under request 123.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 333) {
            // Only the camera (the first permission asked) is needed for the scan.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent intent = new Intent(QuickScanActivity3.this,
                    CommonActivity.class);
            intent.putExtra("decode_mode", 333);
            startActivityForResult(intent, 123);
        }
    }

    /**
     * Restarting the clock here pairs with onStop cancelling it, so the header only ticks while
     * the screen is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The clock counts on from now, not from where it stopped.
        synchronized (mCalendar) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        // setTimer cancels any earlier timer first, so repeated starts never leave two tick
        // threads running.
        setTimer();
    }

    /**
     * Binds the views and builds the three lists: yc bags, procedure rows and defects. It also
     * wires the ticket buttons and, for a worker login, loads that worker's figures at once. It
     * must run after setContentView and after listRow exists.
     */
    void initView() {
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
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

        lstYcBag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each yc bag row map must hold bag_no, qty and print_time, because each value is read
        // with toString.
        lstYcBag.setAdapter(ycBagAdapter = new BaseAdapter(this, R.layout.layout_yc_bag, null, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.txt_bag_no).setText(ycBagAdapter.getList().get(position).get("bag_no").toString());
                holder.getTextView(R.id.txt_qty).setText(ycBagAdapter.getList().get(position).get("qty").toString());
                holder.getTextView(R.id.txt_time).setText(ycBagAdapter.getList().get(position).get("print_time").toString());
            }
        }));

        // Tapping the size opens the bundle query under request 11. The quantity dialog below also
        // uses request 11, so case 11 only acts when the returned input extra parses as an
        // integer.
        txtSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, BundleQueryActivity.class);
                intent.putExtra("barcode", mBarcode);
                startActivityForResult(intent, 11);
            }
        });

        // Reduce and defect both open DefectQuickActivity under request 36 and differ only in the
        // reduse extra: 1 here, 0 for the defect button.
        btnReduse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inObject != null) {
                    Intent intent = new Intent(QuickScanActivity3.this, DefectQuickActivity.class);
                    // Both ids are parsed from strings in the stored reply, so a non-numeric value
                    // throws NumberFormatException.
                    intent.putExtra("seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                    intent.putExtra("qc_procedure_id", Integer.valueOf(inObject.getString("@qc_procedure_id")));
                    intent.putExtra("reduse", 1);
                    startActivityForResult(intent, 36);
                }
            }
        });

        txtTicketQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, DialogNumberInput.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 11);
            }
        });

        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstItem.setAdapter(rowAdapter = new SaveProcedureFragmentAdapter(this, listRow));
        lstItem.addItemDecoration(new DividerItemDecoration(this, 1));
        // One listener serves both the delete and the add button of each procedure row, told apart
        // by the clicked view's id.
        rowAdapter.setOnRecyclerViewListener(new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Read before checking which button was hit, so it holds the tapped row's
                // procedure for the delete callback.
                mDelProcedureID = listRow.get(position).getProcedureID();

                if (view.getId() == R.id.btn_del) {

                    myApplication.ConfirmtoDo("确实要删除" + listRow.get(position).getProcedureNo() + "#工序吗?",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Sends the delete with the ticket and employee held from the
                                    // last scans. The reply's counters and row status are then
                                    // applied by showTicketInfo2.
                                    SerialObject object = new SerialObject("rs");
                                    object.addArg("@sp_name", "sp_ad_ticket_scan;5");
                                    object.addArg("@user_id", myApplication.getUserID());
                                    object.addArg("@emp_no", mEmpNo);
                                    object.addArg("@seq_id", mSeqID);
                                    object.addArg("@ref_id", mRefID);
                                    object.addArg("@procedure_id", mDelProcedureID);
                                    object.addArg("@work_no", mWorkNo.toString());
                                    myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper inObject) {
                                            // An empty @message is skipped, so no beep or speech
                                            // happens for a silent reply.
                                            if (!"".equals(inObject.getString("@message"))) {
                                                notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                            }
                                            showTicketInfo2(inObject);
                                        }
                                    });


                                    return;
                                }
                            });
                } else if (view.getId() == R.id.btn_add) {
                    // Both values are 0 until a ticket and an employee have been loaded. Until
                    // then the batch dialog is not opened and a toast asks the user to scan first.
                    if (mRefID > 0 && mEmpNo > 0) {
                        Intent intent = new Intent(QuickScanActivity3.this, DialogTicketBatch.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("emp_no", mEmpNo);
                        intent.putExtra("procedure_id", rowAdapter.getProcedureID(position));
                        startActivityForResult(intent, 2038);
                    } else {
                        myApplication.showToast("请先扫描", 1);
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
        lstDefect.setAdapter(defectAdapter = new BaseAdapter(QuickScanActivity3.this,
                R.layout.activity_quick_scan_defect, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The counter is taken from the row map when the row is tapped; the delete
                // confirmation sends it later.
                mDefectCounter = Integer.valueOf(defectAdapter.getList().get(position).get("defect_counter").toString());
                // The popup holds a single item, which is why the handler compares the clicked
                // item with item 0.
                final PopupMenu popupMenu = new PopupMenu(QuickScanActivity3.this, view);
                popupMenu.getMenu().add("删除");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        if (popupMenu.getMenu().getItem(0) == menuItem) {
                            myApplication.ConfirmtoDo("确实要删除吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SerialObject object = new SerialObject("rs");
                                    object.addArg("@sp_name", "sp_ad_ticket_qty_adj;4");
                                    object.addArg("@user_id", myApplication.getUserID());
                                    object.addArg("@seq_id", mSeqID);
                                    object.addArg("@counter", mDefectCounter);

                                    myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper inObject) {
                                            // After the delete, the current quantity label and the
                                            // defect list are refreshed from the server.
                                            notice(inObject.getString("@message").toString(), inObject.getInt("@beep"));
                                            txtTicketQty.setText(inObject.getString("@cur_qty"));
                                            getDefectList(mSeqID);
                                            // Tests the activity's stored ticket reply, not this
                                            // callback's parameter, because @yc_bag comes with the
                                            // ticket scan reply.
                                            if (QuickScanActivity3.this.inObject.getInt("@yc_bag") > 0) {
                                                SerialObject object = new SerialObject("rs");
                                                object.addArg("@sp_name", "sp_yc_bag;5");
                                                object.addArg("@user_id", QuickScanActivity3.this.myApplication.getUserID());
                                                object.addArg("@seq_id", mSeqID);
                                                myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                                                    @Override
                                                    public void HttpRepone(JsonHelper inObject) {
                                                        // The list is cleared before loading so the yc bag
                                                        // rows are replaced, not appended.
                                                        ycBagAdapter.getList().clear();
                                                        ycBagAdapter.loadData(inObject);
                                                        ycBagAdapter.notifyDataSetChanged();
                                                    }
                                                });

                                            }
                                        }
                                    });

                                    return;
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

                ImageView imgSketch = (ImageView) holder.getView(R.id.img_defect);
                // Holders are recycled, so the placeholder image is set first; a row without an
                // icon then never shows another row's picture.
                imgSketch.setImageDrawable(getResources().getDrawable(R.drawable.take_photo_w));
                if (defectAdapter.getList().get(position).get("icon") != null) {
                    try {
                        // The icon is the raw image bytes held in the row map. If decoding throws,
                        // the placeholder set above stays.
                        imgSketch.setImageDrawable(Drawable.createFromStream(new ByteArrayInputStream((byte[]) defectAdapter.getList().get(position).get("icon")), "Sketch"));
                    } catch (Exception ex) {
                    }
                }
                // Both labels are reset to the name label's colours first, because a recycled
                // holder may still carry a level colour from another row.
                holder.getTextView(R.id.txt_defect_qty).setTextColor(holder.getTextView(R.id.txt_name).getTextColors());
                holder.getTextView(R.id.txt_defect_name).setTextColor(holder.getTextView(R.id.txt_name).getTextColors());
                // level_id is stored as an Integer and compared through toString. For example, 2
                // gives "2" and magenta; 1 gives black and 3 gives red. Any other level keeps the
                // reset colour.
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

        btnSetProcedure = (TextView) findViewById(R.id.btn_set_procedure);
        // Opens procedure selection for the current ticket under request 2035, with by_part false.
        // Its OK result re-sends the scan in onActivityResult.
        btnSetProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inObject != null) {
                    Intent intent = new Intent(QuickScanActivity3.this, SetProcedureActivity.class);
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
                if (inObject != null) {
                    Intent intent = new Intent(QuickScanActivity3.this, DefectQuickActivity.class);
                    intent.putExtra("seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                    intent.putExtra("qc_procedure_id", Integer.valueOf(inObject.getString("@qc_procedure_id")));
                    intent.putExtra("reduse", 0);
                    startActivityForResult(intent, 36);
                }
            }
        });

        Intent intent1 = new Intent();

        // A worker who logged in is their own employee, so their figures load at once through the
        // RefreshEmpInfo pseudo-barcode. Other users must pick an employee by tapping the caption
        // first.
        if (myApplication.UserIsWorker()) {
            mEmpNo = myApplication.getUserID();
            mEmployeeName = myApplication.getUserName();
            txtCaption.setText(myApplication.getUserName());
            SerialObject object = new SerialObject("rs");
            object.addArg("@sp_name", "sp_ad_ticket_scan;1");
            object.addArg("@emp_no", mEmpNo);
            object.addArg("@user_id", mEmpNo);
            // RefreshEmpInfo goes in the barcode slot of the usual ticket-scan request; the reply
            // is handled like any other in barcodeScan.
            object.addArg("@barcode", "RefreshEmpInfo");
            object.addArg("@result", "");
            object.addArg("@message", "");
            barcodeScan(object);
        } else {
            mEmpNo = 0;
            mEmployeeName = "";
            txtCaption.setText("请选择员工");
        }

        // Same target and extras as the daily button: the bundle list for the current employee on
        // the current date.
        txtTodayBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuickScanActivity3.this, EmpBundleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EmpNo", mEmpNo);
                intent.putExtra("EmployeeName", mEmployeeName);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                intent.putExtra("Date", sdf.format(date));
                startActivityForResult(intent, 0);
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
     * Cancelling here stops the tick thread while the screen is hidden; onStart resets the
     * calendar and starts a new timer.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (timerClock != null) {
            timerClock.cancel();
        }
    }

    /**
     * This handler is created with the activity on the main thread, so clock strings posted from
     * the Timer thread update the header on the UI thread. Calendar.MONTH is zero-based, hence the
     * +1: MONTH 2, day 5 and "08:30:01" show as 3月5日 08:30:01.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;

            String month, day, weekDay;
            synchronized (mCalendar) {
                month = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
                day = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
                weekDay = String.valueOf(mCalendar.get(Calendar.DAY_OF_WEEK));
            }

            headerRight.setText(month + "月" + day + "日 " + result);
        }
    };

    /**
     * Advances mCalendar by one second per tick instead of reading the system time. The fixed
     * period of 0 then 1000 ms means the first tick fires at once, showing the time set in onStart
     * plus one second.
     */
    private void setTimer() {
        if (timerClock != null) {
            timerClock.cancel();
        }
        timerClock = new Timer();
        timerClock.schedule(new TimerTask() {
            @Override
            public void run() {
                String timeStr;
                synchronized (mCalendar) {
                    int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = mCalendar.get(Calendar.MINUTE);
                    // Carries by hand, for example from 23:59:59: second 60 becomes 0 and minute
                    // 60, minute becomes 0 and hour 24, and hour becomes 0 with the day advanced
                    // by one, giving 00:00:00.
                    int second = mCalendar.get(Calendar.SECOND) + 1;

                    if (second == 60) {
                        second = 0;
                        minute++;
                    }
                    if (minute == 60) {
                        minute = 0;
                        hour++;
                    }
                    if (hour == 24) {
                        hour = 0;
                        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    timeStr = String.format("%02d:%02d:%02d", hour, minute, second);
                    // The fields are written back inside the lock so the header handler reads a
                    // consistent date.
                    mCalendar.set(Calendar.SECOND, second);
                    mCalendar.set(Calendar.MINUTE, minute);
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                }

                // Timer threads cannot touch views, so the string goes to mHandler on the main
                // thread.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = timeStr;
                mHandler.sendMessage(msg);
            }
            // 每隔一秒跳动一次
        }, 0, 1000);
    }

    /**
     * Single entry point for every code source. It records activity time and the barcode, then
     * branches: a code starting with ">>>" starts a two-step factory login, and any other code
     * becomes a ticket-scan request handled by barcodeScan. Every call shown passes a duration of
     * 0.
     */
    private void scanBarcode(String barcode, long scanDuration) {
        myApplication.setActionTime();
        mBarcode = barcode;

        // Factory login codes are looked up against the fixed ZbTech database with this device's
        // MAC address. An empty @fty_db_name in the reply ends the login silently.
        if (barcode.startsWith(">>>")) {
            SerialObject object = new SerialObject("rs");
            object.addArg("@sp_name", "sp_ad_fty;2");
            object.addArg("@db_name", "ZbTech");
            object.addArg("@qr_code", mBarcode);
            object.addArg("@mac_no", macAddress);
            myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper inObject) {
                    if (!"".equals(inObject.getString("@fty_db_name"))) {
                        SerialObject object = new SerialObject("rs");
                        object.addArg("@sp_name", "sp_ad_fty;3");
                        object.addArg("@emp_no", inObject.getInt("@emp_no"));
                        object.addArg("@db_name", inObject.getString("@fty_db_name"));
                        object.addArg("@fty_db_name", inObject.getString("@fty_db_name"));
                        object.addArg("@fty_name", inObject.getString("@fty_name"));
                        object.addArg("@mac_no", macAddress);
                        myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                // Only an OK reply with a non-zero employee switches the
                                // application's factory, database and user. It then reopens
                                // HomeActivity with CLEAR_TOP and closes this screen.
                                if ("OK".equals(inObject.getString("@msg"))) {

                                    if (inObject.getInt("@emp_no") != 0) {
                                        myApplication.setFtyName(inObject.getString("@fty_name"));
                                        myApplication.setmDBName(inObject.getString("@fty_db_name"));
                                        myApplication.setUserID(inObject.getInt("@emp_no"));
                                        myApplication.setUserName(inObject.getString("@employee_name"));
                                        myApplication.setIsWf(true);
                                        myApplication.setUserIsWorker(true);
                                        myApplication.setScanLogin(true);
                                        Intent intent = new Intent(QuickScanActivity3.this, HomeActivity.class);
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


            // The ordinary scan sends the selected employee, the logged-in user and the code.
            // @result and @message are sent empty.
            SerialObject object = new SerialObject("rs");
            object.addArg("@sp_name", "sp_ad_ticket_scan;1");
            object.addArg("@emp_no", mEmpNo);
            object.addArg("@user_id", myApplication.getUserID());
            object.addArg("@barcode", barcode);
            // @work_no is sent only when a fixed procedure is set, so with none the server gets no
            // work number.
            if (!"".equals(mFixProc)) {
                object.addArg("@work_no", mFixProc);
            }
            object.addArg("@result", "");
            object.addArg("@message", "");
            object.addArg("@in_out_flag", mInoutFlag);
            // The duration is narrowed to int; any value above Integer.MAX_VALUE milliseconds
            // would wrap.
            object.addArg("@scan_duration", (int) scanDuration);
            barcodeScan(object);
        }

        // Both branches restart the logout countdown after sending.
        myApplication.StartLogoutTimer();
    }


    /**
     * open the picture
     */
    public void showPictures(int requesCode) {
        // Starts the system picker for any image type; the result returns under the given request
        // code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requesCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No case runs unless the child returned RESULT_OK, including the 2038 branch after the
        // switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    if (resultCode == RESULT_OK) {
                        // CommonActivity returns its decodes as a Parcelable array under
                        // scanResult. Only a single result is scanned; an empty array returns
                        // early, and two or more are ignored.
                        Parcelable[] parcelableArrayExtra = data.getParcelableArrayExtra("scanResult");
                        if (null != parcelableArrayExtra) {
                            if (parcelableArrayExtra.length == 0) {
                                return;
                            } else if (parcelableArrayExtra.length == 1) {
                                HmsScan obj = (HmsScan) parcelableArrayExtra[0];
                                if (obj != null && !TextUtils.isEmpty(obj.getOriginalValue())) {
                                    // The displayed result is sent only when the original value is
                                    // not empty.
                                    String qrcode = ((HmsScan) parcelableArrayExtra[0]).showResult;
                                    scanBarcode(qrcode, 0);
                                }
                            }
                        }
                    }
                    break;
                case PHOTOREQUESTCODE:// 如果是直接从相册获取
                    // Asks the content resolver for the DATA column of the picked image. When that
                    // column is null, the path is resolved again through the zxing Utils helper.
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(),
                            pojo, null, null, null);
                    if (cursor.moveToFirst()
                            && cursor.getString(cursor.getColumnIndexOrThrow(pojo[0])) == null) {
                        com.zb.garment.qrcode.scancode.zxing.decode.Utils.getPath(getApplicationContext(), data.getData());
                    }
                    cursor.close();
                    break;
                // DialogEmpSel returned an employee number, with 0 when the extra is missing. It
                // is loaded with the RefreshEmpInfo pseudo-barcode, and the EMP reply then sets
                // mEmpNo and the caption.
                case 18:
                    SerialObject object1 = new SerialObject("rs");
                    object1.addArg("@sp_name", "sp_ad_ticket_scan;1");
                    object1.addArg("@emp_no", data.getIntExtra("EmpNo", 0));
                    object1.addArg("@barcode", "RefreshEmpInfo");
                    object1.addArg("@result", "");
                    object1.addArg("@message", "");
                    barcodeScan(object1);
                    break;
                case 11:

                    // Runs only when the input extra parses as an integer, e.g. "48". A bundle
                    // query returning under the same code without input, and any text such as
                    // "4a", are skipped.
                    if (isNumeric(data.getStringExtra("input"))) {
                        object1 = new SerialObject("sp");
                        object1.addArg("@sp_name", "sp_ad_ticket_qty_adj;1");
                        object1.addArg("@user_id", myApplication.getUserID());
                        object1.addArg("@seq_id", mSeqID);
                        object1.addArg("@adj_qty", Integer.valueOf(data.getStringExtra("input")));
                        // The adjusted quantity is sent for the current ticket, and the reply
                        // carries the new current and cut quantities.
                        myApplication.sendSocketObject2(object1, QuickScanActivity3.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                txtTicketQty.setText(inObject.getString("@cur_qty"));
                                // Blue when the current quantity equals the cut quantity, red
                                // otherwise: a cur_qty of 48 against a cut_qty of 50 shows red.
                                if (TextUtils.equals(inObject.getString("@cur_qty"), inObject.getString("@cut_qty"))) {
                                    txtTicketQty.setTextColor(Color.BLUE);
                                } else {
                                    txtTicketQty.setTextColor(Color.RED);
                                }
                                notice(inObject.getString("@message"), inObject.getInt("@beep"));

                                // Rescans the last barcode for the current employee so the rest of
                                // the ticket display matches the new quantity.
                                SerialObject object1 = new SerialObject("rs");
                                object1.addArg("@sp_name", "sp_ad_ticket_scan;1");
                                object1.addArg("@emp_no", mEmpNo);
                                object1.addArg("@user_id", mEmpNo);
                                object1.addArg("@barcode", mBarcode);
                                object1.addArg("@result", "");
                                object1.addArg("@message", "");
                                barcodeScan(object1);
                            }
                        });

                    }
                    break;
                case 36:
                    switch (resultCode) {
                        case RESULT_OK:
                            // The defect screen returned a defect_counter, defaulting to 0. The
                            // seq id comes from the stored ticket reply, which the launching
                            // buttons require to be non-null.
                            SerialObject object = new SerialObject("rs");
                            object.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
                            object.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                            object.addArg("@defect_counter", data.getIntExtra("defect_counter", 0));
                            object.addArg("@user_id", myApplication.getUserID());

                            myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper inObject) {
                                    txtTicketQty.setText(inObject.getString("@cur_qty").toString());

                                    // Only the first returned record is appended, and it becomes
                                    // the selected, visible last row.
                                    if (inObject.getRecordCount() > 0) {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("defect_counter", inObject.getIntegerFieldValue(0, "defect_counter"));
                                        map.put("defect_name", (String) inObject.getFieldValue(0, "defect_name"));
                                        map.put("defect_qty", inObject.getIntegerFieldValue(0, "defect_qty"));
                                        map.put("procedure_name", (String) inObject.getFieldValue(0, "procedure_name"));
                                        map.put("level_id", inObject.getIntegerFieldValue(0, "level_id"));
                                        map.put("qc_name", (String) inObject.getFieldValue(0, "qc_name"));
                                        map.put("qc_time", (String) inObject.getFieldValue(0, "qc_time"));


                                        defectAdapter.getList().add(map);
                                        lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);
                                        defectAdapter.setSelPosition(defectAdapter.getList().size() - 1);
                                    }

                                    // The defect list is hidden when this reply has no records,
                                    // even though earlier rows may still be in the adapter.
                                    if (inObject.getRecordCount() == 0) {
                                        lstDefect.setVisibility(View.GONE);
                                    } else {
                                        lstDefect.setVisibility(View.VISIBLE);
                                    }

                                    defectAdapter.notifyDataSetChanged();

                                    // The spoken notice joins the defect name, its quantity and 件,
                                    // at beep type 1.
                                    if (inObject.getRecordCount() > 0)
                                        notice(inObject.getFieldValue(0, "defect_name").toString() + inObject.getIntegerFieldValue(0, "defect_qty").toString() + "件", 1);

                                    // The yc bag rows are reloaded only when the stored ticket
                                    // reply reports bags.
                                    if (QuickScanActivity3.this.inObject.getInt("@yc_bag") > 0) {
                                        SerialObject object = new SerialObject("rs");
                                        object.addArg("@sp_name", "sp_yc_bag;5");
                                        object.addArg("@user_id", QuickScanActivity3.this.myApplication.getUserID());
                                        object.addArg("@seq_id", mSeqID);
                                        myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                                            @Override
                                            public void HttpRepone(JsonHelper inObject) {
                                                ycBagAdapter.getList().clear();
                                                ycBagAdapter.loadData(inObject);
                                            }
                                        });
                                    }
                                }
                            });

                    }
                    break;
                case 76:
                    if ("In".equals(data.getStringExtra("flag"))) {
                        mInoutFlag = "I";
                        txtInout.setBackgroundColor(Color.CYAN);
                        txtInout.setText("回收");
                    } else {
                        mInoutFlag = "O";
                        txtInout.setBackgroundColor(Color.YELLOW);
                        txtInout.setText("发出");
                    }
                    break;
                case 2035:
                    if (resultCode == RESULT_OK) {
                        // After the user picks a procedure, mWorkNo becomes the fixed procedure
                        // when getIsWf is true.
                        if (myApplication.getIsWf()) {
                            mFixProc = mWorkNo;
                        }

                        SerialObject object = new SerialObject("rs");
                        object.addArg("@sp_name", "sp_ad_ticket_scan;1");
                        object.addArg("@emp_no", mEmpNo);
                        object.addArg("@barcode", mBarcode);
                        // The scan is re-sent with the previous work number as @orig_work_no so
                        // the server can see which procedure was replaced.
                        object.addArg("@orig_work_no", mWorkNo);
                        object.addArg("@result", "");
                        object.addArg("@message", "");
                        barcodeScan(object);
                    }
                    break;
            }

            // Handled after the switch, yet still inside the RESULT_OK test. The batch dialog's
            // result refreshes the counters and row status through showTicketInfo2, with
            // procedure_id sent as 0.
            if (requestCode == 2038) {
                SerialObject object1 = new SerialObject("rs");
                object1.addArg("@sp_name", "sp_ad_ticket_scan;6");
                object1.addArg("@user_id", myApplication.getUserID());
                object1.addArg("@emp_no", mEmpNo);
                object1.addArg("@seq_id", mSeqID);
                object1.addArg("@ref_id", mRefID);
                object1.addArg("@procedure_id", 0);
                object1.addArg("@work_no", mWorkNo.toString());

                myApplication.sendSocketObject2(object1, QuickScanActivity3.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper inObject) {
                        showTicketInfo2(inObject);
                    }
                });
            }
        }
    }

    /**
     * Both handled ids simply close the screen; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.txt_fty_no:
                finish();
                break;

        }
    }

    /**
     * Plays the beep and sets the colour for types 1, 2 and 3: blue, magenta and red. Any other
     * type keeps the previous colour and plays nothing. The text is shown, spoken if possible, and
     * hidden three seconds after the latest call.
     */
    private void notice(String errorMsg, int type) {
        if (type == 1) {
            beepManager1.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.BLUE);
        } else if (type == 2) {
            beepManager2.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.MAGENTA);
        } else if (type == 3) {
            beepManager3.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.RED);
        }
        txtNotice.setText(errorMsg);
        txtNotice.setVisibility(View.VISIBLE);
        // QUEUE_FLUSH drops any message still being spoken, so only the newest notice is heard.
        if (canSpeak)
            textToSpeech.speak(errorMsg, TextToSpeech.QUEUE_FLUSH, null);
        // The hide message pending from an earlier notice is removed so it cannot hide this one
        // early.
        handlerRemoveMessage.removeMessages(0);
        handlerRemoveMessage.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Sends a new quantity for a defect counter and applies the reply to the matching row. A row
     * whose returned quantity is 0 is removed; after the first match the loop returns.
     */
    private void updateDefectQty(int counter, int qty) {
        SerialObject object = new SerialObject("rs");
        object.addArg("@sp_name", "sp_ad_defect;4");
        object.addArg("@defect_counter", counter);
        object.addArg("@defect_qty", qty);
        myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                for (int i = 0; i < defectAdapter.getList().size(); i++) {
                    if (defectAdapter.getList().get(i).get("defect_counter").toString().equals(inObject.getFieldValue("defect_counter").toString())) {
                        defectAdapter.getList().get(i).put("defect_qty", Integer.valueOf(inObject.getFieldValue("defect_qty").toString()));
                        if (Integer.valueOf(inObject.getFieldValue("defect_qty").toString()) == 0) {
                            defectAdapter.getList().remove(i);
                        }
                        defectAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });
    }

    /**
     * Fills every ticket and earnings label from the stored reply. It also loads the procedure
     * rows, reloads the defect list and sets the defect section's visibility, so the field must be
     * assigned before this runs.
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
        rowAdapter.loadData(inObject);

        // getDefectList takes its request seq id from the stored reply.
        getDefectList(inObject.getInt("@seq_id"));

        // Boolean.valueOf is true only for "true", ignoring case. Any other string, empty or null
        // hides the defect section.
        if (Boolean.valueOf(inObject.getString("@allow_input_defect"))) {
            layDefect.setVisibility(View.VISIBLE);
            lstDefect.setVisibility(View.VISIBLE);
        } else {
            layDefect.setVisibility(View.GONE);
            lstDefect.setVisibility(View.GONE);
        }

        // The stock button is made visible once a ticket with a non-zero seq id is shown; nothing
        // in this method hides it again.
        if (inObject.getInt("@seq_id") != 0)
            this.btnStock.setVisibility(View.VISIBLE);
    }

    /**
     * Updates only the earnings counters, plus at most one procedure row, from a reply to a delete
     * or batch request. The ticket labels are left alone.
     */
    private void showTicketInfo2(JsonHelper inObject) {

        txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
        txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
        txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
        txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
        txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
        txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
        txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));

        // @del_row_id is 1-based. A value of 3 edits listRow.get(2), marking it N and setting
        // @part1 as the employee and @part2 as the time. Zero or less leaves the rows unchanged.
        if (inObject.getInt("@del_row_id") > 0) {
            listRow.get(inObject.getInt("@del_row_id") - 1).setStatus("N");
            listRow.get(inObject.getInt("@del_row_id") - 1).setEmployeeName(inObject.getString("@part1"));
            listRow.get(inObject.getInt("@del_row_id") - 1).setInputTime(inObject.getString("@part2"));

            rowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads every defect row for the stored ticket, replacing the adapter's list, then reloads
     * the yc bags when the stored reply reports any.
     */
    private void getDefectList(int seq_id) {

        SerialObject object = new SerialObject("rs");
        object.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
        object.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
        object.addArg("@user_id", myApplication.getUserID());

        myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                // Cleared first so a reload replaces rows and never duplicates them.
                defectAdapter.getList().clear();

                Map<String, Object> map;
                for (int i = 0; i < inObject.getRecordCount(); i++) {
                    map = new HashMap<String, Object>();
                    map.put("defect_counter", inObject.getIntegerFieldValue(i, "defect_counter"));
                    map.put("defect_name", (String) inObject.getFieldValue(i, "defect_name"));
                    map.put("defect_qty", inObject.getIntegerFieldValue(i, "defect_qty"));
                    map.put("level_id", inObject.getIntegerFieldValue(i, "level_id"));
                    map.put("qc_name", (String) inObject.getFieldValue(i, "qc_name"));
                    map.put("qc_time", (String) inObject.getFieldValue(i, "qc_time"));

                    defectAdapter.getList().add(map);
                }

                // Scrolls so the newest defect, the last returned, is visible.
                lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);
                defectAdapter.notifyDataSetChanged();

                if (QuickScanActivity3.this.inObject.getInt("@yc_bag") > 0) {
                    SerialObject object = new SerialObject("rs");
                    object.addArg("@sp_name", "sp_yc_bag;5");
                    object.addArg("@user_id", QuickScanActivity3.this.myApplication.getUserID());
                    object.addArg("@seq_id", mSeqID);
                    myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper inObject) {
                            ycBagAdapter.getList().clear();
                            ycBagAdapter.loadData(inObject);
                        }
                    });
                }
            }
        });
    }

    private void barcodeScan(SerialObject object) {
        myApplication.sendSocketObject2(object, QuickScanActivity3.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                // For a ticket, the ids are parsed from strings, so a non-numeric value throws
                // NumberFormatException.
                if ("RFID".equals(inObject.getString("@result"))) {
                    mRefID = Integer.valueOf(inObject.getString("@ref_id"));
                    mSeqID = Integer.valueOf(inObject.getString("@seq_id"));
                    mPartID = Integer.valueOf(inObject.getString("@part_id"));
                    mFtyNo = inObject.getString("@fty_no");
                    mWorkNo = inObject.getString("@work_no");
                    // Stored before showTicketInfo, which reads the field and not the callback's
                    // parameter.
                    QuickScanActivity3.this.inObject = inObject;
                    showTicketInfo();

                    imgSketch.setSketch(myApplication.getmDBName(), inObject.getString("@ref_sketch_id"));

                    // A non-empty @ip means the reply also asks A1Send to contact that address
                    // with the given port, r and c values.
                    if (!"".equals(inObject.getString("@ip"))) {
                        myApplication.A1Send(inObject.getString("@ip"), inObject.getInt("@port"), inObject.getInt("@r"), inObject.getInt("@c"));
                    }
                    // A ticket without a work number opens procedure selection under request 2035;
                    // its result re-sends the scan.
                    if ("".equals(mWorkNo)) {
                        Intent intent = new Intent(QuickScanActivity3.this, SetProcedureActivity.class);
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

                    // @print must hold two parts separated by "::". For "a::b", Print receives "a"
                    // and "b".
                    if (!"".equals(inObject.getString("@print"))) {
                        myApplication.Print(inObject.getString("@print").split("::")[0],
                                inObject.getString("@print").split("::")[1]);
                    }

                } else if ("EMP".equals(inObject.getString("@result"))) {
                    // The scanned employee also becomes the application's user id and name.
                    mEmpNo = Integer.valueOf(inObject.getString("@emp_no"));
                    mEmployeeName = inObject.getString("@employee_name");
                    mEmpWorkNo = inObject.getString("@emp_work_no");
                    myApplication.setUserID(mEmpNo);
                    myApplication.setUserName(mEmployeeName);

                    // Employees with work number SF must choose between 回收 and 发出. The label is
                    // blanked and DialogInOut opens under request 76, whose result sets
                    // mInoutFlag.
                    if ("SF".equals(mEmpWorkNo)) {
                        txtInout.setBackgroundColor(Color.WHITE);
                        txtInout.setText("请选择回收或者发出");
                        Intent intent = new Intent(QuickScanActivity3.this, DialogInOut.class);
                        startActivityForResult(intent, 76);
                    }

                    txtCaption.setText(inObject.getString("@employee_name"));

                    // The employee reply also becomes the stored reply, so showTicketInfo shows
                    // that employee's figures.
                    QuickScanActivity3.this.inObject = inObject;

                    showTicketInfo();
                }

                // Runs for every result, so even an unrecognised reply plays its beep and shows
                // its message.
                notice(inObject.getString("@message"), inObject.getInt("@beep"));
            }
        });
    }

    /**
     * Of the socket replies named below, only ChangeProcedure and GetDefectImage act: one re-sends
     * the last barcode, the other opens the image viewer. The other names fall through without
     * effect.
     */
    @Override
    public void SocketResult(MyRequestObject obj) {
        super.SocketResult(obj);

        SerialObject object = obj.getSerialObject();

        if ("BarcodeScan".equals(obj.getName())) {


        } else if ("ChangeProcedure".equals(obj.getName())) {
            // After a procedure change, the last barcode is scanned again for the current employee
            // to reload the ticket.
            object = new SerialObject("rs");
            object.addArg("@sp_name", "sp_ad_ticket_scan;1");
            object.addArg("@emp_no", mEmpNo);
            object.addArg("@barcode", mBarcode);
            object.addArg("@result", "");
            object.addArg("@message", "");
            barcodeScan(object);

        } else if ("DelCurProcedure".equals(obj.getName())) {

        } else if ("GetTicketDefect".equals(obj.getName().toString())) {

        } else if ("GetNewTicketDefect".equals(obj.getName())) {

        } else if ("UpdateDefectQty".equals(obj.getName().toString())) {

        } else if ("GetDefectImage".equals(obj.getName().toString())) {

            // The viewer opens only when the reply holds at least one record, and receives the
            // whole reply as its object extra.
            if (object.getRecordCount() > 0) {
                Intent intent = new Intent(QuickScanActivity3.this, ImageViewer.class);
                intent.putExtra("object", object);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if ("DelDefect".equals(obj.getName())) {

        } else if ("RefreshScanInfo".equals(obj.getName())) {


        } else if ("AdjustTicketQty".equals(obj.getName())) {

        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: only an iData device opened the scanner and registered the receiver,
        // so only then are they released.
        if (myApplication.isIData() && scanner != null) {
            scanner.close();
            unregisterReceiver(scanReceiver);
        }
        // TTS and the three beep managers are released after the scanner, before the superclass
        // tears down the activity.
        if (textToSpeech != null)
            textToSpeech.shutdown();
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();
        super.onDestroy();
    }

    private void initScanner() {
        // Opens the device scanner with beep on, failure beep and vibration off, a 10000 ms start
        // timeout and a 1000 ms interval. Results arrive by broadcast under RES_ACTION.
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.resultScan();
        scanner.setOutputMode(1);
        scanner.lockScanKey(true);
        scanner.enablePlayBeep(true);// 设置是否启用提示音。
        scanner.enableFailurePlayBeep(false); // 设置是否启用失败提示音。
        scanner.enablePlayVibrate(false); // 设置是否启用提示震动。
        scanner.setTimeOut(10000); // 扫描器等待启动的超时时间。
        scanner.setIntervalTime(1000); // 自动窗体要求之间的间隔时间。

        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);
        // The receiver is kept in scanReceiver so onDestroy can unregister the same instance.
        registerReceiver(scanReceiver = new ScannerResultReceiver(), intentFilter);
    }

    /**
     * Key 139 does nothing on release; it scans on press in onKeyDown. Keys 140 and 141 toggle
     * continuous scanning at 1000 ms and 2000 ms intervals. Any other key goes into the input
     * field.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case 139:
                break;
            // The scan in progress is stopped before toggling, so switching modes never overlaps a
            // running scan.
            case 140:
                if (myApplication.isIData()) {
                    scanner.scan_stop();
                    isContinue = !isContinue;

                    if (isContinue) {
                        scanner.setIntervalTime(1000); // 自动窗体要求之间的间隔时间。
                        scanner.continuousScan(true);
                    } else {
                        scanner.continuousScan(false);
                    }
                }
                break;
            case 141:
                if (myApplication.isIData()) {
                    scanner.scan_stop();
                    isContinue = !isContinue;

                    if (isContinue) {
                        scanner.setIntervalTime(2000); // 自动窗体要求之间的间隔时间。
                        scanner.continuousScan(true);
                    } else {
                        scanner.continuousScan(false);
                    }
                }
                break;
            default:
                // 其它按键转给输入框
                if (!inputText.isFocused()) {

                    // The key is replayed into the field as a down and then an up event, and
                    // returning true consumes it here.
                    inputText.requestFocus();
                    inputText.onKeyDown(keyCode, event);
                    inputText.onKeyUp(keyCode, event);

                    return true;
                } else
                    return super.onKeyUp(keyCode, event);
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * A first press of 139, ignoring auto-repeats, starts a single scan on iData devices. It does
     * nothing while a socket request is still waiting. Back closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 139 && event.getRepeatCount() == 0) {
            if (!myApplication.isSocketWaiting()) {
                if (myApplication.isIData()) {
                    // Stopping and clearing continuous mode first means a press always gives one
                    // fresh scan.
                    scanner.scan_stop();
                    scanner.continuousScan(false);
                    scanner.scan_start();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private Boolean isNumeric(String str) {
        // Integer.valueOf throws NumberFormatException for null, empty, non-digit or out-of-range
        // text. So "12" gives true, while "12a", "" and "99999999999" give false.
        try {
            Integer i = Integer.valueOf(str);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * 广播接收者
     */
    private class ScannerResultReceiver extends BroadcastReceiver {
        /**
         * Receives hardware scanner results. It stops the scanner, then scans any non-empty value
         * or shows a decode failure toast.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("111", "intent.getAction()-->" + intent.getAction());
            String value = intent.getStringExtra("value");

            if (intent.getAction().equals(RES_ACTION)) {
                // The scanner is stopped whatever the value, so a failed decode also ends the
                // current scan.
                scanner.scan_stop();
                // The value extra is assumed present; an empty string is treated as a failed
                // decode.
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
}
