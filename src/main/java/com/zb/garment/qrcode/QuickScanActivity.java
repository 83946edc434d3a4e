/*
 * Runs a shop-floor scanning screen that turns barcodes into calls to server procedures and shows
 * the replies. Codes arrive from a keyboard-style EditText, from a camera scan activity, or from a
 * scanner broadcast on IData terminals; scanBarcode sends codes starting with ">>>" to a two-step
 * factory login and every other code to sp_ad_ticket_scan;1 through barcodeScan. The reply's
 * @result decides whether it is read as a ticket ("RFID") or an employee ("EMP"), and it fills
 * shared fields such as mSeqID, mRefID, mEmpNo, mWorkNo and the saved reply inObject, which the
 * later defect, bag and procedure calls read. Child screens report back through onActivityResult,
 * keyed by request code, and most replies end in notice(), which beeps, colours, speaks and then
 * hides a message. The hardware scanner is opened in onResume and released in onPause and
 * onDestroy.
 */
package com.zb.garment.qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the state of the current employee and the last scanned ticket in plain fields shared by
 * every callback, so any reply handler can change what later requests send.
 */
public final class QuickScanActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = "QuickScanActivity";
    TextView txtCaption;
    Toast toast;

    private int scanMode;
    private String scanType;
    EditText inputText;
    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;
    RelativeLayout middleLayout;
    LinearLayout bottomLayout;
    TextView btnStock;
    TextView btnDaily;
    TextView btnMonthly;
    TextView btnTicketQuery;
    /**
     * Last code passed to scanBarcode; the quantity, procedure and ChangeProcedure refresh paths
     * send it again, and the query and stock screens receive it as "barcode".
     */
    private String mBarcode = "";
    private long mScanMin = 0;
    private boolean mReScan = false;
    private boolean noOpen = false;
    private long scanStartTime = System.currentTimeMillis();
    private MyApplication myApplication;
    LinearLayout layRight;
    View scanContainer;
    View scanCropView;
    ImageView scanLine;
    SurfaceView scanPreview = null;
    /**
     * Request code used with showPictures; the PHOTOREQUESTCODE case in onActivityResult handles
     * the picked image.
     */
    final int PHOTOREQUESTCODE = 1111;

    private BaseAdapter ycBagAdapter;
    /**
     * Counter of the defect row last tapped. It is read from the row before the confirm dialog
     * opens, so the later delete request sends this value.
     */
    private int mDefectCounter = 0;
    private RecyclerView lstYcBag;
    private RecyclerView lstItem;
    private RecyclerView lstDefect;
    private BaseAdapter defectAdapter;
    TextView txtTodayBundle, txtTodayPcs, txtTodayWage, txtYstdayBundle, txtYstdayPcs, txtYstdayWage, txtMonthWage;
    TextView txtFtyno, txtRefNo, txtColor, txtSize, txtTicketNo, txtTicketQty, txt_Worker_name;
    TextView txtNotice;
    DragView btnScan;
    TextView btnBack;
    Switch aSwitch;
    private TextToSpeech textToSpeech;
    /**
     * Cleared when text-to-speech cannot use Chinese; notice() still shows and beeps but then does
     * not speak.
     */
    private boolean canSpeak = true;
    int mRefID = 0;
    /**
     * Work number from the last RFID reply; an empty value makes barcodeScan open the procedure
     * picker.
     */
    String mWorkNo = "";
    private String mEmpWorkNo;
    /**
     * Employee the scans are booked to. initView seeds it from the logged-in user, and an EMP
     * reply or a picked employee replaces it.
     */
    private int mEmpNo = 0;
    private String mEmployeeName;
    int mSeqID;
    int mPartID;
    String mFtyNo;
    /**
     * Procedure id of the list row picked for deletion. It is stored before the confirm dialog
     * because the dialog's callback runs later and reads this field.
     */
    private int mDelProcedureID;

    TextView btnDefect;
    TextView btnChangeProcedure, btnSetProcedure;
    TextView txtInout;
    private String mInoutFlag;
    LinearLayout layDefect, layInout;
    private List<SaveProcedureFragmentAdapter.RowData> listRow;
    private SaveProcedureFragmentAdapter rowAdapter;
    JsonHelper inObject;

    private String mFixProc = "";

    /**
     * Hides the notice text whenever a message reaches it; notice() posts message 0 with a delay
     * to trigger this.
     */
    private Handler handlerRemoveMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            txtNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the application, sound players and listRow are set up before the
        // layout, because initView builds adapters on listRow and sends its first request during
        // onCreate.
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) this.getApplication();
        // The three players match beep types 1, 2 and 3 in notice(), in that order.
        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);
        macAddress = myApplication.getMacAddress();
        listRow = new ArrayList<>();

        // Keeps the display on while this screen is shown so scanning is not interrupted by the
        // screen sleeping.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_quick_scan);

        txtNotice = (TextView) this.findViewById(R.id.txt_notice);

        btnStock = (TextView) this.findViewById(R.id.btn_stock);
        btnDaily = (TextView) this.findViewById(R.id.btn_daily);
        btnMonthly = (TextView) this.findViewById(R.id.btn_monthly);
        btnScan = (DragView) this.findViewById(R.id.btn_scan);
        btnBack = (TextView) this.findViewById(R.id.btn_back);
        txtCaption = (TextView) this.findViewById(R.id.txt_caption);
        layDefect = (LinearLayout) this.findViewById(R.id.lay_defect);
        btnTicketQuery = (TextView) this.findViewById(R.id.btn_ticket_query);

        // Opens the employee's bundle list for today, formatted as yyyy-MM-dd, and restarts the
        // logout timer since the tap counts as activity.
        btnDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                Intent intent = new Intent(QuickScanActivity.this, EmpBundleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EmpNo", mEmpNo);
                intent.putExtra("EmployeeName", mEmployeeName);
                intent.putExtra("Date", df1.format(new Date()));
                startActivityForResult(intent, 0);
                myApplication.StartLogoutTimer();
            }
        });

        // Same as the daily button but opens EmpOutputActivity; it also passes today's date in
        // yyyy-MM-dd form.
        btnMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                Intent intent = new Intent(QuickScanActivity.this, EmpOutputActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EmpNo", mEmpNo);
                intent.putExtra("EmployeeName", mEmployeeName);
                intent.putExtra("Date", df1.format(new Date()));
                startActivityForResult(intent, 0);
                myApplication.StartLogoutTimer();
            }
        });

        // Opens the bundle query for the last scanned code; with no scan yet, mBarcode is an empty
        // string.
        btnTicketQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, BundleQueryActivity.class);
                intent.putExtra("barcode", mBarcode);
                startActivity(intent);
            }
        });

        // The input field receives codes from a scanner that types like a keyboard.
        this.inputText = (EditText) super.findViewById(R.id.txt_input_text);
        // TYPE_NULL keeps the soft keyboard from appearing while hardware key input still reaches
        // the field.
        this.inputText.setInputType(InputType.TYPE_NULL);
        // On an editor action, such as the Enter a scanner sends, any non-empty text is taken and
        // the field is cleared before scanBarcode runs, so the next code starts in an empty field.
        // Returning false lets the default action handling continue.
        this.inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!"".equals(v.getText().toString())) {
                    String txt = v.getText().toString();
                    v.setText("");
                    QuickScanActivity.this.scanBarcode(txt, 0);
                    v.requestFocus();
                }

                return false;
            }
        });

        // Tapping the employee caption opens the employee picker; its result (request 18) reloads
        // employee info for the chosen EmpNo.
        this.txtCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, DialogEmpSel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 18);
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // DragView reports a drag, so letting go after moving the floating button does not
                // start a camera scan.
                if (!btnScan.isDrag()) {
                    scanStartTime = System.currentTimeMillis();
                    // Asks for permissions with request code 333; the camera scan only starts in
                    // onRequestPermissionsResult once the first one is granted.
                    Utils.requestPermission(333, 1, QuickScanActivity.this);
                }
            }
        });

        txtNotice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                QuickScanActivity.this.finish();
            }
        });

        btnStock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, WdMainActivity.class);
                intent.putExtra("barcode", mBarcode);
                startActivity(intent);

            }
        });

        // The scan mode defaults to 512 when the caller supplies no "ScanMode" extra.
        this.scanMode = this.getIntent().getIntExtra("ScanMode", 512);
        this.scanType = this.getIntent().getStringExtra("ScanType");
        initView();

        // Speech set-up is asynchronous; canSpeak is only changed inside onInit after the engine
        // reports success and the Chinese locale is checked.
        this.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {


                if (textToSpeech.SUCCESS == status) {
                    //判断是否支持中文
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    // setLanguage returning neither LANG_COUNTRY_AVAILABLE nor LANG_AVAILABLE, for
                    // example missing data or an unsupported language, turns speech off for this
                    // screen.
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }
        });

        // The floating camera button is shown only when the application is set to use the camera;
        // otherwise codes come from the input field or the IData scanner.
        if (!myApplication.getUseCamera())
            btnScan.setVisibility(View.GONE);
        else
            btnScan.setVisibility(View.VISIBLE);

        // Whenever the input field loses focus it asks for it back 100 ms later. Posting the
        // request lets the current focus change finish first, so scanner keystrokes keep landing
        // in the field.
        this.inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputText.requestFocus();
                        }
                    }, 100);
                }
            }
        });

        this.mFixProc = myApplication.getFixProc();

        myApplication.StartLogoutTimer();

        // The bag panel stays hidden until a reply reports @yc_bag above 0.
        layRight.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 333 is handled; any other request code is ignored.
        if (requestCode == 333) {
            // Only the camera (the first permission asked) is needed for the scan.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // CommonActivity runs the camera decode, and its result comes back under request 123,
            // where exactly one HmsScan is accepted.
            Intent intent = new Intent(QuickScanActivity.this, CommonActivity.class);
            intent.putExtra("decode_mode", 333);
            startActivityForResult(intent, 123);
        }
    }

    /**
     * Binds the views, builds the three lists with their tap handlers, hooks up the procedure,
     * defect and in/out buttons, and at the end sends an employee refresh through barcodeScan. It
     * is called once from onCreate after the layout is set.
     */
    void initView() {
        this.scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        this.scanContainer = findViewById(R.id.capture_container);
        this.scanCropView = findViewById(R.id.capture_crop_view);
        this.scanLine = (ImageView) findViewById(R.id.capture_scan_line);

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
        layInout = (LinearLayout) findViewById(R.id.lay_inout);

        layInout.setVisibility(View.GONE);
        // Tapping the size opens the bundle query under request 11; case 11 only acts when the
        // result has a numeric "input" extra.
        txtSize.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, BundleQueryActivity.class);
                intent.putExtra("barcode", mBarcode);
                startActivityForResult(intent, 11);
            }
        });

        // Tapping the ticket quantity opens a number pad under request 11; a numeric result is
        // sent as a quantity adjustment and the ticket is then scanned again.
        txtTicketQty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, DialogNumberInput.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 11);
            }
        });

        lstYcBag.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        lstYcBag.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The bag list shows the rows from sp_yc_bag replies. Tapping a row opens a menu with item
        // id 1 (print label) and item id 2 (cancel print), both acting on that row's bag_id.
        lstYcBag.setAdapter(ycBagAdapter = new BaseAdapter(this, R.layout.layout_yc_bag, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                final PopupMenu popupMenu = new PopupMenu(QuickScanActivity.this, view);
                popupMenu.getMenu().add(0, 1, 0, "打印贴纸");
                popupMenu.getMenu().add(0, 2, 0, "取消打印");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Item 1 sends sp_yc_bag;6 and reloads the list from the reply, then
                        // separately prints the label; the print does not wait for the reply.
                        if (item.getItemId() == 1) {
                            SerialObject serialObject = new SerialObject("");
                            serialObject.addArg("@sp_name", "sp_yc_bag;6");
                            serialObject.addArg("@seq_id", mSeqID);
                            serialObject.addArg("@bag_id", ycBagAdapter.getList().get(position).get("bag_id"));
                            serialObject.addArg("@user_id", myApplication.getUserID());
                            myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper inObject) {
                                    ycBagAdapter.loadData(inObject);
                                }
                            });
                            // The print query is built as text; for example seq 12, bag_id 3 and
                            // employee 45 give "exec sp_yc_bag;4
                            // @seq_id=12,@bag_id=3,@user_id=45". Here the user is mEmpNo, while
                            // the socket calls send getUserID().
                            myApplication.Print("bag_label", "exec sp_yc_bag;4 @seq_id=" + String.valueOf(mSeqID) + ",@bag_id=" + ycBagAdapter.getList().get(position).get("bag_id") + ",@user_id=" + String.valueOf(mEmpNo));
                        } else if (item.getItemId() == 2) {
                            SerialObject serialObject = new SerialObject("");
                            serialObject.addArg("@sp_name", "sp_yc_bag;7");
                            serialObject.addArg("@seq_id", mSeqID);
                            serialObject.addArg("@bag_id", ycBagAdapter.getList().get(position).get("bag_id"));
                            serialObject.addArg("@user_id", myApplication.getUserID());
                            myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper inObject) {
                                    ycBagAdapter.loadData(inObject);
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
                // Every row must hold bag_no, qty, print_time and completed, because toString is
                // called on each value.
                holder.getTextView(R.id.txt_bag_no).setText(ycBagAdapter.getList().get(position).get("bag_no").toString());
                holder.getTextView(R.id.txt_qty).setText(ycBagAdapter.getList().get(position).get("qty").toString());
                holder.getTextView(R.id.txt_time).setText(ycBagAdapter.getList().get(position).get("print_time").toString());
                // completed is read with Boolean.valueOf on its text, so "true" in any case gives
                // a black quantity and any other value, such as "false" or "1", gives red.
                if (Boolean.valueOf(ycBagAdapter.getList().get(position).get("completed").toString()))
                    holder.getTextView(R.id.txt_qty).setTextColor(Color.BLACK);
                else
                    holder.getTextView(R.id.txt_qty).setTextColor(Color.RED);
            }
        }));


        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // rowAdapter shares listRow with this class, so changes made in showTicketInfo2 show up
        // after notifyDataSetChanged.
        lstItem.setAdapter(rowAdapter = new SaveProcedureFragmentAdapter(this, listRow));
        lstItem.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rowAdapter.setOnRecyclerViewListener(new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The procedure id is taken for every tap, even on buttons that do not delete, so
                // it is ready before the confirm dialog opens.
                mDelProcedureID = listRow.get(position).getProcedureID();
                // The delete button asks "确实要删除<no>#工序吗?" and on confirm sends sp_ad_ticket_scan;5
                // with the current employee, ticket and work number. The reply's message is shown
                // only when not empty, then showTicketInfo2 updates the totals and marks the
                // returned row.
                if (view.getId() == R.id.btn_del) {
                    myApplication.ConfirmtoDo("确实要删除" + listRow.get(position).getProcedureNo() + "#工序吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SerialObject serialObject = new SerialObject("rs");
                            serialObject.addArg("@sp_name", "sp_ad_ticket_scan;5");
                            serialObject.addArg("@user_id", myApplication.getUserID());
                            serialObject.addArg("@emp_no", mEmpNo);
                            serialObject.addArg("@seq_id", mSeqID);
                            serialObject.addArg("@ref_id", mRefID);
                            serialObject.addArg("@procedure_id", mDelProcedureID);
                            serialObject.addArg("@work_no", mWorkNo.toString());
                            myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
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
                    // The batch button needs both a scanned ticket and an employee above 0;
                    // otherwise it only shows "请先扫描" (scan first). The batch result comes back
                    // under request 2038.
                    if ((mRefID > 0) && (mEmpNo > 0)) {
                        Intent intent = new Intent(QuickScanActivity.this, DialogTicketBatch.class);
                        intent.putExtra("ref_id", mRefID);
                        intent.putExtra("emp_no", mEmpNo);
                        intent.putExtra("procedure_id", rowAdapter.getProcedureID(position));
                        startActivityForResult(intent, 2038);
                    } else
                        myApplication.showToast("请先扫描", 1);
                }


            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                // A long press on any part of a row runs the same confirmed delete as the delete
                // button and returns false, so the press is not marked as handled.
                mDelProcedureID = listRow.get(position).getProcedureID();
                myApplication.ConfirmtoDo("确实要删除" + listRow.get(position).getProcedureNo() + "#工序吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SerialObject serialObject = new SerialObject("rs");
                        serialObject.addArg("@sp_name", "sp_ad_ticket_scan;5");
                        serialObject.addArg("@user_id", myApplication.getUserID());
                        serialObject.addArg("@emp_no", mEmpNo);
                        serialObject.addArg("@seq_id", mSeqID);
                        serialObject.addArg("@ref_id", mRefID);
                        serialObject.addArg("@procedure_id", mDelProcedureID);
                        serialObject.addArg("@work_no", mWorkNo.toString());
                        myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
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
                return false;
            }
        });


        lstDefect = (RecyclerView) findViewById(R.id.lst_defect);
        lstDefect.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // The defect list holds rows built in getDefectList or added in the 2036 result; tapping a
        // row offers a single delete item.
        lstDefect.setAdapter(defectAdapter = new BaseAdapter(this, R.layout.activity_quick_scan_defect, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // defect_counter is read from the row as text and parsed, so it must be present
                // and numeric.
                mDefectCounter = Integer.valueOf(defectAdapter.getList().get(position).get("defect_counter").toString());
                final PopupMenu popupMenu = new PopupMenu(QuickScanActivity.this, view);
                popupMenu.getMenu().add("删除");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The menu has one item, so matching item 0 means delete was chosen.
                        if (popupMenu.getMenu().getItem(0) == item) {
                            myApplication.ConfirmtoDo("确实要删除吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On confirm, sp_ad_ticket_qty_adj;4 removes the defect by
                                    // counter. The reply's message is shown, the ticket quantity
                                    // is updated from @cur_qty, and the defect list is reloaded.
                                    SerialObject serialObject = new SerialObject("rs");
                                    serialObject.addArg("@sp_name", "sp_ad_ticket_qty_adj;4");
                                    serialObject.addArg("@user_id", myApplication.getUserID());
                                    serialObject.addArg("@seq_id", mSeqID);
                                    serialObject.addArg("@counter", mDefectCounter);
                                    myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper inObject) {
                                            notice(inObject.getString("@message").toString(), inObject.getInt("@beep"));
                                            txtTicketQty.setText(inObject.getString("@cur_qty"));
                                            getDefectList(mSeqID);

                                            // @yc_bag is read from the saved scan reply (the outer
                                            // inObject), not from this callback's reply; when it
                                            // is above 0 the bag list is reloaded and the right
                                            // panel shown.
                                            if (QuickScanActivity.this.inObject.getInt("@yc_bag") > 0) {
                                                SerialObject serialObjectYcBag = new SerialObject("rs");
                                                serialObjectYcBag.addArg("@sp_name", "sp_yc_bag;5");
                                                serialObjectYcBag.addArg("@user_id", myApplication.getUserID());
                                                serialObjectYcBag.addArg("@seq_id", mSeqID);
                                                myApplication.sendSocketObject2(serialObjectYcBag, QuickScanActivity.this, new HttpRepone() {
                                                    @Override
                                                    public void HttpRepone(JsonHelper inObject) {
                                                        ycBagAdapter.getList().clear();
                                                        ycBagAdapter.loadData(inObject);
                                                        ycBagAdapter.notifyDataSetChanged();
                                                    }
                                                });

                                                layRight.setVisibility(View.VISIBLE);
                                            }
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
                // The placeholder is set first because holders are reused, so a row without an
                // icon never shows the previous row's picture. An "icon" value must be a byte[];
                // any decoding error is ignored and the placeholder stays.
                ImageView defectImage = (ImageView) holder.getView(R.id.img_defect);
                defectImage.setImageDrawable(getResources().getDrawable(R.drawable.take_photo_w));
                if (defectAdapter.getList().get(position).get("icon") != null) {
                    try {
                        defectImage.setImageDrawable(Drawable.createFromStream(new ByteArrayInputStream((byte[]) defectAdapter.getList().get(position).get("icon")), "Sketch"));
                    } catch (Exception ex) {
                    }
                }
                // Colours are reset to txt_name's colours before the level is applied, so reused
                // holders lose the old level's colour. Level 1 gives black, 2 magenta, 3 red, and
                // any other level keeps the reset colour.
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
        lstDefect.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));

        btnSetProcedure = (TextView) findViewById(R.id.btn_set_procedure);
        btnChangeProcedure = (TextView) findViewById(R.id.btn_change_procedure);
        // Both procedure buttons stay hidden until an RFID reply arrives while mEmpNo is not 0.
        btnSetProcedure.setVisibility(View.INVISIBLE);
        btnChangeProcedure.setVisibility(View.INVISIBLE);

        // Opens the procedure picker for the current ticket with by_part false; the result
        // (request 2035) scans mBarcode again with the old work number.
        btnSetProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, SetProcedureActivity.class);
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
        });
        // Same as the set button but with by_part true, which SetProcedureActivity receives as an
        // extra.
        btnChangeProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, SetProcedureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("action", "set_procedure");
                intent.putExtra("ref_id", mRefID);
                intent.putExtra("seq_id", mSeqID);
                intent.putExtra("part_id", mPartID);
                intent.putExtra("emp_no", mEmpNo);
                intent.putExtra("employee_name", "请点击选择生产工序");
                intent.putExtra("fty_no", mFtyNo);
                intent.putExtra("by_part", true);
                startActivityForResult(intent, 2035);
            }
        });

        btnDefect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a saved reply; @seq_id and @qc_procedure_id are parsed as ints, so both
                // must be numeric text. The chosen defect comes back under request 2036.
                if (inObject != null) {
                    Intent intent = new Intent(QuickScanActivity.this, DefectQuickActivity.class);
                    intent.putExtra("seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                    intent.putExtra("qc_procedure_id", Integer.valueOf(inObject.getString("@qc_procedure_id")));
                    startActivityForResult(intent, 2036);
                }
            }
        });

        Intent intent = new Intent();
        boolean isWorker = myApplication.UserIsWorker();

        // Scans book to the logged-in user until an EMP reply or the employee picker changes
        // mEmpNo.
        mEmpNo = myApplication.getUserID();
        mEmployeeName = myApplication.getUserName();
        txtCaption.setText(myApplication.getUserName());


        // The first request sends the word "RefreshEmpInfo" in place of a scanned code and goes
        // through barcodeScan, so whatever @result it returns fills the fields just as a real scan
        // would.
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
        serialObject.addArg("@emp_no", mEmpNo);
        serialObject.addArg("@user_id", mEmpNo);
        serialObject.addArg("@barcode", "RefreshEmpInfo");
        serialObject.addArg("@result", "");
        serialObject.addArg("@message", "");
        barcodeScan(serialObject);

        // The today-bundle figure opens the same daily screen as the daily button.
        txtTodayBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                Intent intent = new Intent(QuickScanActivity.this, EmpBundleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EmpNo", mEmpNo);
                intent.putExtra("EmployeeName", mEmployeeName);
                intent.putExtra("Date", df1.format(new Date()));
                startActivityForResult(intent, 0);
                myApplication.StartLogoutTimer();
            }
        });

        // Lets the user switch between in and out; the choice comes back under request 76.
        txtInout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuickScanActivity.this, DialogInOut.class);
                startActivityForResult(intent, 76);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // On IData devices the scanner is opened and its receiver registered each time the screen
        // resumes; onPause undoes both.
        if (myApplication.isIData()) {
            this.initScanner();
        }
    }

    /**
     * Leaving the screen unregisters the receiver and closes the scanner on IData devices, so
     * broadcasts do not arrive while another screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.noOpen = true;
        if (myApplication.isIData()) {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered; it is caught so pausing does not crash.
            try {
                this.unregisterReceiver(this.scanReceiver);
                if (this.scanner != null) {
                    this.scanner.close();
                }
            } catch (IllegalArgumentException e) {
                String exceptionStr = e.getMessage();
                if (exceptionStr.contains("Receiver not registered")) {
                }
            }
        }
    }

    private void scanBarcode(String decodeString, long scanTime) {
        myApplication.setActionTime();
        mBarcode = decodeString;
        SerialObject serialObject;
        // A code starting with ">>>" is a factory login. sp_ad_fty;2 runs against a fixed database
        // with the device MAC, and only a non-empty @fty_db_name leads to the second call,
        // sp_ad_fty;3, on that factory's database.
        if (mBarcode.startsWith(">>>")) {
            serialObject = new SerialObject("rs");
            serialObject.addArg("@sp_name", "sp_ad_fty;2");
            serialObject.addArg("@db_name", "ZbTech");
            serialObject.addArg("@qr_code", mBarcode);
            serialObject.addArg("@mac_no", macAddress);
            myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper inObject) {
                    if (!"".equals(inObject.getString("@fty_db_name"))) {
                        SerialObject serialObjectFty = new SerialObject("rs");
                        serialObjectFty.addArg("@sp_name", "sp_ad_fty;3");
                        serialObjectFty.addArg("@emp_no", inObject.getInt("@emp_no"));
                        serialObjectFty.addArg("@db_name", inObject.getString("@fty_db_name"));
                        serialObjectFty.addArg("@fty_db_name", inObject.getString("@fty_db_name"));
                        serialObjectFty.addArg("@fty_name", inObject.getString("@fty_name"));
                        serialObjectFty.addArg("@mac_no", macAddress);
                        myApplication.sendSocketObject2(serialObjectFty, QuickScanActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                // The login only takes effect when @msg is "OK" and @emp_no is not
                                // 0. The application then stores the factory, database and user,
                                // marks the login as scan-based, and HomeActivity is started with
                                // CLEAR_TOP while this screen finishes.
                                if ("OK".equals(inObject.getString("@msg"))) {
                                    if (inObject.getInt("@emp_no") != 0) {
                                        myApplication.setFtyName(inObject.getString("@fty_name"));
                                        myApplication.setmDBName(inObject.getString("@fty_db_name"));
                                        myApplication.setUserID(inObject.getInt("@emp_no"));
                                        myApplication.setUserName(inObject.getString("@employee_name"));
                                        myApplication.setIsWf(true);
                                        myApplication.setUserIsWorker(true);
                                        myApplication.setScanLogin(true);
                                        Intent intent = new Intent(QuickScanActivity.this, HomeActivity.class);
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
            // Every other code is a ticket or employee scan. @work_no is added only when mFixProc
            // is set, and @in_out_flag is sent even while mInoutFlag is still null.
            serialObject = new SerialObject("rs");
            serialObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
            serialObject.addArg("@emp_no", mEmpNo);
            serialObject.addArg("@user_id", myApplication.getUserID());
            serialObject.addArg("@barcode", mBarcode);
            if (!"".equals(mFixProc))
                serialObject.addArg("@work_no", mFixProc);
            serialObject.addArg("@result", "");
            serialObject.addArg("@message", "");
            serialObject.addArg("@in_out_flag", mInoutFlag);
            serialObject.addArg("@scan_duration", (int) scanTime);
            barcodeScan(serialObject);
        }
        // The timer restarts right after the request is sent; for the login path this happens
        // before either reply arrives.
        myApplication.StartLogoutTimer();
    }

    /**
     * Opens the gallery for one image; the result arrives in onActivityResult under the given
     * requestCode, and only PHOTOREQUESTCODE has a case there.
     */
    public void showPictures(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch handles only RESULT_OK results; request 2038 is handled after the switch with
        // its own RESULT_OK check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 当从相册中选择图片后做以下操作
                case PHOTOREQUESTCODE:
                    // 从数据中取出图片的数据
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Looks up the file path of the picked image through the DATA column; when
                    // that column is null the helper getPath works it out from the URI.
                    Cursor cursor = this.getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String imgPath = cursor.getString(column_index);
                        imgPath = imgPath == null ? com.zb.garment.qrcode.scancode.zxing.decode.Utils.getPath(getApplicationContext(), data.getData()) : imgPath;
                    }
                    cursor.close();
                    break;
                // The employee picked in DialogEmpSel is refreshed by EmpNo, with 0 when the extra
                // is missing; unlike the first request, no @user_id is sent.
                case 18:
                    SerialObject serialObject2 = new SerialObject("rs");
                    serialObject2.addArg("@sp_name", "sp_ad_ticket_scan;1");
                    serialObject2.addArg("@emp_no", data.getIntExtra("EmpNo", 0));
                    serialObject2.addArg("@barcode", "RefreshEmpInfo");
                    serialObject2.addArg("@result", "");
                    serialObject2.addArg("@message", "");
                    barcodeScan(serialObject2);
                    break;

                case 123:
                    Parcelable[] obj = data.getParcelableArrayExtra("scanResult");
                    // Only a result with exactly one scan is used; an array that is null, empty or
                    // longer is ignored.
                    if (obj != null && obj.length > 0 && obj.length == 1) {
                        Parcelable hmsScan = obj[0];
                        // A missing scan or an empty original value ends the method without
                        // scanning; otherwise showResult is passed on as the code.
                        if (hmsScan == null || TextUtils.isEmpty(((HmsScan) hmsScan).getOriginalValue())) {
                            return;
                        }
                        scanBarcode(((HmsScan) obj[0]).showResult, 0);
                    }
                    break;
                case 11:
                    // isNumeric accepts any text Integer.valueOf parses, so "12" or "-3" go
                    // through, while "", "1.5" or null are ignored.
                    if (isNumeric(data.getStringExtra("input"))) {
                        SerialObject serialObject = new SerialObject("sp");
                        serialObject.addArg("@sp_name", "sp_ad_ticket_qty_adj;1");
                        serialObject.addArg("@user_id", myApplication.getUserID());
                        serialObject.addArg("@seq_id", mSeqID);
                        serialObject.addArg("@adj_qty", Integer.valueOf(data.getStringExtra("input")));
                        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                // The quantity turns blue when @cur_qty equals @cut_qty as text,
                                // and red otherwise; for example "48" against "50" is red.
                                txtTicketQty.setText(inObject.getString("@cur_qty"));
                                if (TextUtils.equals(inObject.getString("@cur_qty"), inObject.getString("@cut_qty"))) {
                                    txtTicketQty.setTextColor(Color.BLUE);
                                } else {
                                    txtTicketQty.setTextColor(Color.RED);
                                }
                                notice(inObject.getString("@message"), inObject.getInt("@beep"));
                                // After the adjustment the same code is scanned again so the rest
                                // of the screen reflects the new quantity.
                                SerialObject serialObject = new SerialObject("rs");
                                serialObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
                                serialObject.addArg("@emp_no", mEmpNo);
                                serialObject.addArg("@user_id", mEmpNo);
                                serialObject.addArg("@barcode", mBarcode);
                                serialObject.addArg("@result", "");
                                serialObject.addArg("@message", "");
                                barcodeScan(serialObject);
                            }
                        });

                    }
                    break;

                case 76:
                    // "In" sets flag "I" with a cyan "回收" label; any other flag, including a
                    // missing one, sets "O" with a yellow "发出" label. Both show the in/out bar.
                    if ("In".equals(data.getStringExtra("flag"))) {
                        mInoutFlag = "I";
                        layInout.setVisibility(View.VISIBLE);
                        txtInout.setBackgroundColor(Color.CYAN);
                        txtInout.setText("回收");
                    } else {
                        layInout.setVisibility(View.VISIBLE);
                        txtInout.setBackgroundColor(Color.YELLOW);
                        txtInout.setText("发出");
                        mInoutFlag = "O";
                    }
                    break;
                case 2035: //生产工序
                    if (resultCode == RESULT_OK) {
                        // When getIsWf is true, mFixProc takes the work number from before the
                        // change, since mWorkNo is only replaced when the reply arrives.
                        if (myApplication.getIsWf()) {
                            mFixProc = mWorkNo;
                        }
                        // Scans the code again with @orig_work_no so the server can compare it
                        // with the new procedure.
                        serialObject2 = new SerialObject("rs");
                        serialObject2.addArg("@sp_name", "sp_ad_ticket_scan;1");
                        serialObject2.addArg("@emp_no", mEmpNo);
                        serialObject2.addArg("@barcode", mBarcode);
                        serialObject2.addArg("@orig_work_no", mWorkNo);
                        serialObject2.addArg("@result", "");
                        serialObject2.addArg("@message", "");
                        barcodeScan(serialObject2);
                    }
                    break;
                case 2036://返工
                    if (resultCode == RESULT_OK) {
                        // Loads the defect chosen in DefectQuickActivity (defect_counter, 0 if
                        // missing) for the saved @seq_id; only the first returned record is used.
                        SerialObject serialObject = new SerialObject("rs");
                        serialObject.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
                        serialObject.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                        serialObject.addArg("@defect_counter", data.getIntExtra("defect_counter", 0));
                        serialObject.addArg("@user_id", myApplication.getUserID());
                        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper inObject) {
                                txtTicketQty.setText(inObject.getString("@cur_qty").toString());
                                if (inObject.getRecordCount() > 0) {
                                    Map<String, Object> row = new HashMap<>();
                                    row.put("defect_counter", (int) inObject.getIntegerFieldValue(0, "defect_counter"));
                                    row.put("defect_name", (String) inObject.getFieldValue(0, "defect_name"));
                                    row.put("defect_qty", (int) inObject.getIntegerFieldValue(0, "defect_qty"));
                                    row.put("procedure_name", (String) inObject.getFieldValue(0, "procedure_name"));
                                    row.put("level_id", (int) inObject.getIntegerFieldValue(0, "level_id"));
                                    row.put("qc_name", (String) inObject.getFieldValue(0, "qc_name"));
                                    row.put("qc_time", (String) inObject.getFieldValue(0, "qc_time"));
                                    // The new defect is added to the end of the list, scrolled
                                    // into view and selected.
                                    defectAdapter.getList().add(row);
                                    lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);
                                    defectAdapter.setSelPosition(defectAdapter.getList().size() - 1);
                                }

                                // No returned records hides the defect list; any records show it.
                                if (inObject.getRecordCount() == 0) {
                                    lstDefect.setVisibility(View.GONE);
                                } else {
                                    lstDefect.setVisibility(View.VISIBLE);
                                }

                                defectAdapter.notifyDataSetChanged();
                                // The notice joins name, quantity and "件", so a defect named A
                                // with quantity 2 is shown and spoken as "A2件", with beep type 1.
                                if (inObject.getRecordCount() > 0)
                                    notice(inObject.getFieldValue(0, "defect_name").toString() + inObject.getIntegerFieldValue(0, "defect_qty").toString() + "件", 1);

                                // As in the delete path, @yc_bag comes from the saved scan reply,
                                // and the bag list is reloaded only when it is above 0.
                                if (QuickScanActivity.this.inObject.getInt("@yc_bag") > 0) {
                                    SerialObject serialObjectYcBag = new SerialObject("rs");
                                    serialObjectYcBag.addArg("@sp_name", "sp_yc_bag;5");
                                    serialObjectYcBag.addArg("@user_id", myApplication.getUserID());
                                    serialObjectYcBag.addArg("@seq_id", mSeqID);
                                    myApplication.sendSocketObject2(serialObjectYcBag, QuickScanActivity.this, new HttpRepone() {
                                        @Override
                                        public void HttpRepone(JsonHelper inObject) {
                                            ycBagAdapter.getList().clear();
                                            ycBagAdapter.loadData(inObject);
                                        }
                                    });

                                    layRight.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                    break;
            }
        }
        // After DialogTicketBatch returns OK, sp_ad_ticket_scan;6 runs with procedure id 0 for the
        // current ticket and employee, and only the totals and marked row are refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == 2038) {

            //调用存储过程

            SerialObject serialObjectScan = new SerialObject("rs");
            serialObjectScan.addArg("@sp_name", "sp_ad_ticket_scan;6");
            serialObjectScan.addArg("@user_id", myApplication.getUserID());
            serialObjectScan.addArg("@emp_no", mEmpNo);
            serialObjectScan.addArg("@seq_id", mSeqID);
            serialObjectScan.addArg("@ref_id", mRefID);
            serialObjectScan.addArg("@procedure_id", 0);
            serialObjectScan.addArg("@work_no", mWorkNo.toString());
            myApplication.sendSocketObject2(serialObjectScan, QuickScanActivity.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper inObject) {
                    showTicketInfo2(inObject);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Either of the two listed view ids finishes the activity; any other id does nothing.
        switch (v.getId()) {
            case 1000196:
            case 1000220:
                this.finish();
                break;
        }
    }

    /**
     * beepType 1, 2 or 3 picks the sound and a blue, magenta or red colour; any other value plays
     * nothing and keeps the last colour. The text is always shown, and when canSpeak is true it is
     * spoken with QUEUE_FLUSH, which cuts off earlier speech.
     */
    private void notice(String message, int beepType) {
        if (beepType == 1) {
            beepManager1.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.BLUE);
        } else if (beepType == 2) {
            beepManager2.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.MAGENTA);
        } else if (beepType == 3) {
            beepManager3.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.RED);
        }
        txtNotice.setText(message);
        txtNotice.setVisibility(View.VISIBLE);
        if (canSpeak) textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        // Pending hide messages are removed before a new one is posted, so each new notice stays
        // visible for a full 3000 ms from its own call.
        handlerRemoveMessage.removeMessages(0);
        handlerRemoveMessage.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Sends a new quantity for one defect. In the reply, the row whose defect_counter text matches
     * the returned one gets the new qty, and it is removed when that qty is 0.
     */
    private void updateDefectQty(int counter, int qty) {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_defect;4");
        serialObject.addArg("@defect_counter", counter);
        serialObject.addArg("@defect_qty", qty);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                for (int i = 0; i < defectAdapter.getList().size(); i++) {
                    if (defectAdapter.getList().get(i).get("defect_counter").toString().equals(inObject.getFieldValue("defect_counter").toString())) {
                        defectAdapter.getList().get(i).put("defect_qty", Integer.valueOf(inObject.getFieldValue("defect_qty").toString()));
                        if (Integer.valueOf(inObject.getFieldValue("defect_qty").toString()) == 0)
                            defectAdapter.getList().remove(i);
                        defectAdapter.notifyDataSetChanged();
                        // The loop stops after the first match, so removing a row never shifts a
                        // later index the loop still needs.
                        break;
                    }
                }

            }
        });
    }

    /**
     * Fills the ticket, output and wage fields from the saved reply field, so barcodeScan must
     * assign inObject before calling this.
     */
    private void showTicketInfo() {
        this.txtFtyno.setText(inObject.getString("@fty_no").toString());
        this.txtRefNo.setText(inObject.getString("@ref_no").toString());
        this.txtColor.setText(inObject.getString("@color").toString());
        this.txtSize.setText(inObject.getString("@size").toString());
        this.txtTicketNo.setText(inObject.getString("@ticket_no").toString());
        this.txtTicketQty.setText(inObject.getString("@ticket_qty").toString());
        this.txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
        this.txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
        this.txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
        this.txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
        this.txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
        this.txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
        this.txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));
        if ("T".equals(inObject.getString("@mult_work"))) {
            this.btnChangeProcedure.setVisibility(View.VISIBLE);
        } else {
            this.btnChangeProcedure.setVisibility(View.INVISIBLE);
        }
        this.btnChangeProcedure.setVisibility(View.VISIBLE);

        // The procedure rows are loaded from the same reply before the defect list is requested.
        rowAdapter.loadData(inObject);

        // Starts the asynchronous defect list request for the ticket; that request also reloads
        // the bag list when @yc_bag is above 0.
        this.getDefectList(inObject.getInt("@seq_id"));
        // @allow_input_defect is read with Boolean.valueOf, so only "true" in any case shows the
        // defect area and list.
        if (Boolean.valueOf(inObject.getString("@allow_input_defect"))) {
            layDefect.setVisibility(View.VISIBLE);
            lstDefect.setVisibility(View.VISIBLE);
        } else {
            layDefect.setVisibility(View.GONE);
            lstDefect.setVisibility(View.GONE);
        }

        // The stock button is shown once a reply has a non-zero @seq_id; nothing here hides it
        // again.
        if (inObject.getInt("@seq_id") != 0) {
            btnStock.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Updates only the totals and one procedure row from a delete or batch reply, leaving the
     * ticket fields as they are.
     */
    private void showTicketInfo2(JsonHelper inObject) {
        this.txtTodayBundle.setText(String.valueOf(inObject.getString("@today_bundles")));
        this.txtTodayPcs.setText(String.valueOf(inObject.getString("@today_pcs")));
        this.txtTodayWage.setText(String.valueOf(inObject.getString("@today_wage")));
        this.txtYstdayBundle.setText(String.valueOf(inObject.getString("@ystday_bundles")));
        this.txtYstdayPcs.setText(String.valueOf(inObject.getString("@ystday_pcs")));
        this.txtYstdayWage.setText(String.valueOf(inObject.getString("@ystday_wage")));
        this.txtMonthWage.setText(String.valueOf(inObject.getString("@month_wage")));
        //@part1 as worker,@part2 as input_time,
        if (inObject.getInt("@del_row_id") > 0) {
            listRow.get(inObject.getInt("@del_row_id") - 1).setStatus("N");
            listRow.get(inObject.getInt("@del_row_id") - 1).setEmployeeName(inObject.getString("@part1"));
            listRow.get(inObject.getInt("@del_row_id") - 1).setInputTime(inObject.getString("@part2"));
            rowAdapter.notifyDataSetChanged();
        }


    }

    private void getDefectList(int seqId) {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_ticket_qty_adj;5");
        serialObject.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                // The old rows are cleared first, so the list holds only this reply's records;
                // each defect_counter, defect_qty and level_id is stored as an int.
                defectAdapter.getList().clear();
                for (int i = 0; i < inObject.getRecordCount(); i++) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("defect_counter", (int) inObject.getIntegerFieldValue(i, "defect_counter"));
                    row.put("defect_name", (String) inObject.getFieldValue(i, "defect_name"));
                    row.put("defect_qty", (int) inObject.getIntegerFieldValue(i, "defect_qty"));
                    row.put("level_id", (int) inObject.getIntegerFieldValue(i, "level_id"));
                    row.put("qc_name", (String) inObject.getFieldValue(i, "qc_name"));
                    row.put("qc_time", (String) inObject.getFieldValue(i, "qc_time"));
                    defectAdapter.getList().add(row);
                }
                lstDefect.scrollToPosition(defectAdapter.getList().size() - 1);
                defectAdapter.notifyDataSetChanged();
                if (QuickScanActivity.this.inObject.getInt("@yc_bag") > 0) {
                    SerialObject serialObjectYc = new SerialObject("rs");
                    serialObjectYc.addArg("@sp_name", "sp_yc_bag;5");
                    serialObjectYc.addArg("@user_id", myApplication.getUserID());
                    serialObjectYc.addArg("@seq_id", mSeqID);
                    myApplication.sendSocketObject2(serialObjectYc, QuickScanActivity.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper inObject) {
                            ycBagAdapter.getList().clear();
                            ycBagAdapter.loadData(inObject);
                        }
                    });

                    layRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void barcodeScan(SerialObject serialObject) {
        myApplication.sendSocketObject2(serialObject, QuickScanActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper inObject) {
                if ("RFID".equals(inObject.getString("@result"))) {
                    // The ids are parsed with Integer.valueOf, so a non-numeric @ref_id, @seq_id
                    // or @part_id throws here.
                    mRefID = Integer.valueOf(inObject.getString("@ref_id"));
                    mSeqID = Integer.valueOf(inObject.getString("@seq_id"));
                    mPartID = Integer.valueOf(inObject.getString("@part_id"));
                    mFtyNo = inObject.getString("@fty_no");
                    mWorkNo = inObject.getString("@work_no");
                    // The procedure buttons appear only when an employee is set.
                    if (mEmpNo != 0) {
                        btnSetProcedure.setVisibility(View.VISIBLE);
                        btnChangeProcedure.setVisibility(View.VISIBLE);
                    }
                    // The reply is stored before showTicketInfo, which reads the field rather than
                    // this parameter.
                    QuickScanActivity.this.inObject = inObject;
                    showTicketInfo();

                    // A non-empty @ip makes A1Send get the address together with @port, @r and @c
                    // from the same reply.
                    if (!"".equals(inObject.getString("@ip"))) {
                        myApplication.A1Send(inObject.getString("@ip"), inObject.getInt("@port"), inObject.getInt("@r"), inObject.getInt("@c"));
                    }
                    // A ticket with no work number opens the procedure picker at once (request
                    // 2035) without the by_part extra.
                    if ("".equals(mWorkNo)) {
                        Intent intent = new Intent(QuickScanActivity.this, SetProcedureActivity.class);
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
                    // @print holds two parts split at "::"; for example "bag_label::exec x" gives
                    // Print("bag_label", "exec x"). A non-empty value without "::" has no second
                    // part, so the split fails.
                    if (!"".equals(inObject.getString("@print"))) {
                        myApplication.Print(inObject.getString("@print").split("::")[0], inObject.getString("@print").split("::")[1]);
                    }
                } else if ("EMP".equals(inObject.getString("@result"))) {
                    // @emp_no is parsed with Integer.valueOf and must be numeric text.
                    mEmpNo = Integer.valueOf(inObject.getString("@emp_no"));
                    mEmployeeName = inObject.getString("@employee_name");
                    mEmpWorkNo = inObject.getString("@emp_work_no");
                    // For a scan-based login the application user follows the scanned employee, so
                    // later getUserID() calls send the new id.
                    if (myApplication.isScanLogin()) {
                        myApplication.setUserID(mEmpNo);
                        myApplication.setUserName(mEmployeeName);
                    }
                    // An employee with work number "SF" must choose in or out: the bar shows a
                    // prompt on white and DialogInOut opens under request 76.
                    if ("SF".equals(mEmpWorkNo)) {
                        layInout.setVisibility(View.VISIBLE);
                        txtInout.setBackgroundColor(Color.WHITE);
                        txtInout.setText("请选择回收或者发出");

                        Intent intent = new Intent(QuickScanActivity.this, DialogInOut.class);
                        startActivityForResult(intent, 76);
                    } else {
                        layInout.setVisibility(View.GONE);
                    }
                    txtCaption.setText(inObject.getString("@employee_name"));
                    QuickScanActivity.this.inObject = inObject;
                    showTicketInfo();
                    // After an employee scan both procedure buttons are hidden until the next
                    // ticket reply.
                    btnSetProcedure.setVisibility(View.INVISIBLE);
                    btnChangeProcedure.setVisibility(View.INVISIBLE);
                }
                // Every reply ends with its @message and @beep, whatever the @result.
                notice(inObject.getString("@message"), inObject.getInt("@beep"));
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject myObject) {
        super.SocketResult(myObject);
        SerialObject serialObject = myObject.getSerialObject();
        // A "ChangeProcedure" socket result scans mBarcode again so the screen shows the new
        // procedure.
        if ("ChangeProcedure".equals(myObject.getName())) {
            serialObject = new SerialObject("rs");
            serialObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
            serialObject.addArg("@emp_no", mEmpNo);
            serialObject.addArg("@barcode", mBarcode);
            serialObject.addArg("@result", "");
            serialObject.addArg("@message", "");
            barcodeScan(serialObject);
        } else if ("GetDefectImage".equals(myObject.getName().toString())) {
            if (serialObject.getRecordCount() > 0) {
                Intent intent = new Intent(this, ImageViewer.class);
                intent.putExtra("object", serialObject);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The IData scanner is closed and the speech engine and all three sound players are
        // released before the activity is torn down.
        if (myApplication.isIData()) {
            if (this.scanner != null) {
                this.scanner.close();
            }
        }
        if (textToSpeech != null)
            textToSpeech.shutdown();
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();
        super.onDestroy();

    }

    //--------------------IData智能终端--------------------
    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    IntentFilter intentFilter;
    private String macAddress;
    /**
     * Broadcast action the IData scanner uses to deliver results; initScanner registers
     * ScannerResultReceiver for it.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    /**
     * Opens the scanner in broadcast mode with a success beep only, no vibration, a 10000 ms
     * timeout and a 1000 ms interval, then registers the result receiver. onPause undoes the
     * registration, so this must run again on each resume.
     */
    private void initScanner() {
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.resultScan();
        scanner.setOutputMode(1);// set result to broadcast mode
        scanner.lockScanKey(true);// Lock scan key,scanner can't work when the
        // function is used.
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(false);
        scanner.setTimeOut(10000);
        scanner.setIntervalTime(1000);

        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);
        // 注册广播
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Key 139 is passed straight on; its scan is started in onKeyDown.
        if (keyCode == 139) {
            return super.onKeyUp(keyCode, event);
        }
        // Keys 140 and 141 both flip the shared isContinue flag; 140 starts continuous scanning
        // every 1000 ms and 141 every 2000 ms. Because they share the flag, pressing 141 while
        // 140's mode is on turns scanning off.
        if (keyCode == 140) {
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
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == 141) {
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
            return super.onKeyUp(keyCode, event);
        }


        // Any other key released while the input field lacks focus is replayed into the field, so
        // typed characters reach it; the event is then marked handled.
        if (!inputText.isFocused()) {
            inputText.requestFocus();
            inputText.onKeyDown(keyCode, event);
            inputText.onKeyUp(keyCode, event);
            return true;
        }


        return super.onKeyUp(keyCode, event);
    }

    /**
     * Whether continuous scanning is on; only the 140 and 141 key handlers change it.
     */
    private boolean isContinue = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 139 starts a single scan only on its first press (repeat count 0), only while no
        // socket request is waiting, and only on IData devices; continuous mode is switched off
        // first. Key 4 (KEYCODE_BACK) finishes the activity.
        if ((keyCode == 139) && (event.getRepeatCount() == 0)) {
            if (!myApplication.isSocketWaiting()) {
                if (myApplication.isIData()) {
                    scanner.scan_stop();
                    scanner.continuousScan(false);
                    scanner.scan_start();
                }
            }
        } else if (keyCode == 4) {
            this.finish();
        }

        return super.onKeyDown(keyCode, event);

    }

    //结果广播接收器
    private class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            String str = intent.getStringExtra("value");
            if (intent.getAction().equals(RES_ACTION)) {
                QuickScanActivity.this.scanner.scan_stop();
                if (str.length() > 0) {
                    Log.d("111", "----->扫描成功！");
                    QuickScanActivity.this.scanBarcode(str, 0);
                } else {
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * True when str parses as an int with Integer.valueOf; a NumberFormatException, which also
     * covers null, gives false.
     */
    private Boolean isNumeric(String str) {
        try {
            int d = Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

}
