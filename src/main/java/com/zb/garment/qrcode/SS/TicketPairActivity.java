/*
 * Runs a scanning screen that keeps a shelf grid in step with a server over socket requests made
 * through MyApplication.sendSocketObject2. scanBarcode is the single path for both scans and
 * commands: it sends a "sp_pp;1" request carrying the current mode, employee, shelf, row and
 * column counts and cursor cell, and its reply overwrites all of those fields, redraws the grid
 * and captions, and calls A1Send. Buttons and dialog results send control words such as "PP",
 * "ClearShelf", "ChgDirection" and "SetRowCount…" through that same path, so every request depends
 * on the state left by the previous reply. A separate position panel sends "sp_pp_pos;3" requests,
 * tagged with the selected moveType, whose replies all go to the shared ppMove handler. That
 * handler refreshes the IP, port and height labels and also calls A1Send.
 */
package com.zb.garment.qrcode.SS;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.BaseSCanActivity;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.Fragment.SaveProcedureFragmentAdapter;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Passes its scan button, input field and notice view to BaseSCanActivity.init in onCreate, and
 * overrides scanBarcode as the entry point for every scanned or synthesized code.
 */
public final class TicketPairActivity extends BaseSCanActivity {
    final static String TAG = "TicketPairActivity";
    int mPartID;
    SerialObject inObject;
    /**
     * Employee and shelf fields begin at their defaults (0 or null) and are sent on every
     * "sp_pp;1" request. They are replaced only by the values in that request's reply.
     */
    private int mEmpNo;
    private int mShelfID;
    private String mEmployeeName;
    private String mShelfNo;
    /**
     * Mode code echoed back and forth with the server. A reply of "S" shows the shelf caption, the
     * PP button and the shelf header, and any other value hides them. Pressing PP sets "P" locally
     * before sending.
     */
    private String mMode;
    int mRefID;
    int mSeqID;
    String mWorkNo;
    String mFtyNo;
    TextView txtCaption;
    TextView txtRowCaption;
    TextView txtColCaption;
    LinearLayout layRowCount;
    LinearLayout layColCount;
    View scanContainer;
    View scanCropView;
    ImageView scanLine;
    Toast toast;
    private LinearLayout layShelftHead;
    private RecyclerView lstItem;
    private LinearLayout layMove;

    /**
     * Hides the position panel again. Its only other control is the long-click on the shelf
     * number, which shows it.
     */
    Button cmdMoveClose;

    ImageView cmdMoveUp1;
    ImageView cmdMoveUp2;
    ImageView cmdMoveDown1;
    ImageView cmdMoveDown2;
    ImageView cmdMoveLeft1;
    ImageView cmdMoveLeft2;
    ImageView cmdMoveRight1;
    ImageView CmdMoveRight2;
    /**
     * These three boxes act as one single-choice group, managed by hand in their click listeners.
     * They map to moveType 1, 2 and 3.
     */
    CheckBox chkLeftBottom;
    CheckBox chkTopRight;
    CheckBox chkOrig;


    private MyApplication myApplication;
    DragView btnScan;
    TextView btnBack;

    /**
     * Three sound players with different raw resources are created in onCreate and closed in
     * onDestroy.
     */
    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;
    /**
     * Holds the last code passed to scanBarcode. It also holds the launch intent's barcode until
     * the delayed replay fires.
     */
    private String mBarcode = "";
    private long mScanMin = 0;
    /**
     * Created only when the activity is launched with a "barcode" extra, and cancelled in onPause.
     */
    private Timer timer1 = null;
    private boolean mReScan = false;
    private boolean noOpen = false;
    private long scanStartTime = System.currentTimeMillis();
    private List<SaveProcedureFragmentAdapter.RowData> listRow;
    /**
     * Grid adapter whose list entries are maps. Each map must carry non-null "row_id", "col_id",
     * "status" and "pair_count" values, because onBindViewHolder calls toString on all four.
     */
    private BaseAdapter rowAdapter;
    private String scanType;
    TextView txtShelfNumber;
    TextView txtNotice;
    TextView txtIP;
    TextView txtPort;
    TextView btnPP;
    TextView btnClear;
    TextView txtHeight;
    TextView txtDirection;
    TextView txtRowCount;
    TextView txtColCount;

    EditText inputText;//扫描框

    SurfaceView scanPreview = null;

    final int PHOTOREQUESTCODE = 1111;
    private TextToSpeech textToSpeech;


    private void updateDefectQty(int defect_counter, int defect_qty) {
        SerialObject rsObject = new SerialObject("rs");
        rsObject.addArg("@sp_name", "sp_ad_defect;4");
        rsObject.addArg("@defect_counter", defect_counter);
        rsObject.addArg("@defect_qty", defect_qty);
    }

    /**
     * Both counts must stay at least 1: mColCount is the modulus in onBindViewHolder and the span
     * count of the grid layout. The defaults of 1 cover the time before the first reply.
     */
    private int mRowCount = 1;
    private int mColCount = 1;
    private int mRowID;
    private int mColID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myApplication = (MyApplication) getApplication();
        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);
        listRow = new ArrayList<>();
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ticket_pair);
        super.init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        txtIP = (TextView) findViewById(R.id.txt_ip);
        txtPort = (TextView) findViewById(R.id.txt_port);
        txtHeight = (TextView) findViewById(R.id.txt_height);
        txtDirection = (TextView) findViewById(R.id.txt_direction);
        btnPP = (TextView) findViewById(R.id.btn_pp);
        // Stays hidden until a reply reports mode "S".
        btnPP.setVisibility(View.GONE);
        btnScan = (DragView) findViewById(R.id.btn_scan);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnClear = (TextView) findViewById(R.id.btn_clear);
        txtCaption = (TextView) findViewById(R.id.txt_caption);
        txtShelfNumber = (TextView) findViewById(R.id.txt_shelf_number);
        txtRowCount = (TextView) findViewById(R.id.txt_row_count);
        txtColCount = (TextView) findViewById(R.id.txt_col_count);
        layRowCount = (LinearLayout) findViewById(R.id.lay_row_count);
        layColCount = (LinearLayout) findViewById(R.id.lay_col_count);
        txtRowCaption = (TextView) findViewById(R.id.txt_row_caption);
        txtColCaption = (TextView) findViewById(R.id.txt_col_caption);
        layShelftHead = (LinearLayout) findViewById(R.id.lay_shelft_header);

        layMove = (LinearLayout) findViewById(R.id.lay_move);
        // The position panel appears only after a long-click on the shelf number.
        layMove.setVisibility(View.GONE);
        cmdMoveClose = (Button) findViewById(R.id.cmd_move_close);

        cmdMoveClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layMove.setVisibility(View.GONE);
            }
        });

        // Sets mMode to "P" before scanBarcode runs, so the "PP" request is sent with @mode "P".
        // The reply then sets the mode again.
        btnPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMode = "P";
                scanBarcode("PP");
            }
        });
        // Resets the group to left-bottom (moveType 1), shows the panel and asks for the current
        // position with no @x or @y. It returns false so the long-click is not consumed, and the
        // context menu registered below can still open.
        txtShelfNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                chkLeftBottom.setChecked(true);
                chkTopRight.setChecked(false);
                chkOrig.setChecked(false);
                layMove.setVisibility(View.VISIBLE);
                moveType=1;

                SerialObject sendObject = new SerialObject("rs");
                sendObject.addArg("@sp_name", "sp_pp_pos;3");
                sendObject.addArg("@shelf_id", mShelfID);
                sendObject.addArg("@mode_id", moveType);
                myApplication.sendSocketObject2(sendObject, TicketPairActivity.this, ppMove);

                return false;
            }
        });
        // Lets a long-press on the shelf number open the menu built in onCreateContextMenu.
        registerForContextMenu(txtShelfNumber);
        // After the user confirms, sends the command word "ClearShelf" through scanBarcode. The
        // clear therefore carries the full current state, and the reply refreshes the grid like
        // any scan.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myApplication.ConfirmtoDo("确实要清空吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        scanBarcode("ClearShelf");
                    }
                });
            }
        });

        // Sends "ChgDirection". The reply's @direction then sets the label: "V" shows the
        // column-wise text and the down icon, and anything else shows the row-wise text and the
        // right icon.
        txtDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBarcode("ChgDirection");
            }
        });
        // Opens the list picker with its query parameters wrapped in a SerMap under "param".
        // Request code 1001 is turned into "SetRowCount" plus the picked counter in
        // onActivityResult.
        layRowCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TicketPairActivity.this, DialogSelectList.class);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("@sp_name", "sp_pp;4");
                hashMap.put("@model", myApplication.getModel());
                hashMap.put("@hint", "请选择行数");
                SerMap serMap = new SerMap();
                serMap.setMap(hashMap);
                intent.putExtra("param", serMap);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1001);
            }
        });
        // Same picker as the row count, but request code 1002 makes onActivityResult send
        // "SetColCount" plus the picked counter.
        layColCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TicketPairActivity.this, DialogSelectList.class);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("@sp_name", "sp_pp;4");
                hashMap.put("@model", myApplication.getModel());
                hashMap.put("@hint", "请选择列数");
                SerMap serMap = new SerMap();
                serMap.setMap(hashMap);
                intent.putExtra("param", serMap);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1002);
            }
        });
        // Edits the IP as free text, starting from the current label. Request code 1201 saves it
        // on the server and then refreshes the position labels.
        txtIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TicketPairActivity.this, DialogInput.class);
                intent.putExtra("input_type", InputType.TYPE_CLASS_TEXT);
                intent.putExtra("default_text", txtIP.getText().toString());
                intent.putExtra("prompt", "请输入IP:");
                startActivityForResult(intent, 1201);
            }
        });

        // Numeric input for the port, starting from the current label. It is handled as request
        // code 1202.
        txtPort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TicketPairActivity.this, DialogInput.class);
                intent.putExtra("input_type", InputType.TYPE_CLASS_NUMBER);
                intent.putExtra("default_text", txtPort.getText().toString());
                intent.putExtra("prompt", "请输入Port:");
                startActivityForResult(intent, 1202);
            }
        });

        // Numeric input for the height, starting from the current label. It is handled as request
        // code 1203.
        txtHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TicketPairActivity.this, DialogInput.class);
                intent.putExtra("input_type", InputType.TYPE_CLASS_NUMBER);
                intent.putExtra("default_text", txtHeight.getText().toString());
                intent.putExtra("prompt", "请输入高度:");
                startActivityForResult(intent, 1203);
            }
        });
        // Shared by the left and right arrows, so the sign of the move must come from the tag. For
        // example, a tag of "-10" would send @x=-10 and @y=0 for the current moveType. A view with
        // no tag, or a non-integer tag, throws before anything is sent.
        View.OnClickListener left1TenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SerialObject sendObject = new SerialObject("rs");
                sendObject.addArg("@sp_name", "sp_pp_pos;3");
                sendObject.addArg("@mode_id", moveType);
                sendObject.addArg("@shelf_id", mShelfID);
                sendObject.addArg("@x", Integer.valueOf(v.getTag().toString()));
                sendObject.addArg("@y", 0);
                myApplication.sendSocketObject2(sendObject, TicketPairActivity.this, ppMove);
            }
        };
        // Vertical counterpart of the horizontal listener: @x is fixed at 0 and the tag value goes
        // into @y.
        View.OnClickListener up1TenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SerialObject sendObject = new SerialObject("rs");
                sendObject.addArg("@sp_name", "sp_pp_pos;3");
                sendObject.addArg("@mode_id", moveType);
                sendObject.addArg("@shelf_id", mShelfID);
                sendObject.addArg("@x", 0);
                sendObject.addArg("@y", Integer.valueOf(v.getTag().toString()));
                myApplication.sendSocketObject2(sendObject, TicketPairActivity.this, ppMove);
            }
        };

        cmdMoveUp1 = (ImageView) findViewById(R.id.cmd_move_up1);
        cmdMoveUp2 = (ImageView) findViewById(R.id.cmd_move_up2);
        cmdMoveDown1 = (ImageView) findViewById(R.id.cmd_move_down1);
        cmdMoveDown2 = (ImageView) findViewById(R.id.cmd_move_down2);
        cmdMoveLeft1 = (ImageView) findViewById(R.id.cmd_move_left1);
        cmdMoveLeft2 = (ImageView) findViewById(R.id.cmd_move_left2);
        cmdMoveRight1 = (ImageView) findViewById(R.id.cmd_move_right1);
        CmdMoveRight2 = (ImageView) findViewById(R.id.cmd_move_right2);

        // Four views share each listener. Only their tags tell them apart.
        cmdMoveLeft1.setOnClickListener(left1TenClickListener);
        cmdMoveLeft2.setOnClickListener(left1TenClickListener);
        cmdMoveRight1.setOnClickListener(left1TenClickListener);
        CmdMoveRight2.setOnClickListener(left1TenClickListener);
        cmdMoveUp1.setOnClickListener(up1TenClickListener);
        cmdMoveUp2.setOnClickListener(up1TenClickListener);
        cmdMoveDown1.setOnClickListener(up1TenClickListener);
        cmdMoveDown2.setOnClickListener(up1TenClickListener);

        chkLeftBottom = (CheckBox) findViewById(R.id.chk_left_bottom);
        chkTopRight = (CheckBox) findViewById(R.id.chk_top_right);
        chkOrig = (CheckBox) findViewById(R.id.chk_orig);

        // Starts checked so that the boxes agree with the initial moveType of 1.
        chkLeftBottom.setChecked(true);
        // A click toggles the box before this runs, so setting it back to true stops a second
        // click from unchecking it. The group always keeps one box checked. It then asks the
        // server for the position under the new mode.
        chkLeftBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkLeftBottom.setChecked(true);
                chkTopRight.setChecked(false);
                chkOrig.setChecked(false);
                moveType=1;
                SerialObject sendObject = new SerialObject("rs");
                sendObject.addArg("@sp_name", "sp_pp_pos;3");
                sendObject.addArg("@shelf_id", mShelfID);
                sendObject.addArg("@mode_id", moveType);
                myApplication.sendSocketObject2(sendObject, TicketPairActivity.this, ppMove);
            }
        });


        chkTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkLeftBottom.setChecked(false);
                chkTopRight.setChecked(true);
                chkOrig.setChecked(false);
                moveType=2;
                SerialObject sendObject = new SerialObject("rs");
                sendObject.addArg("@sp_name", "sp_pp_pos;3");
                sendObject.addArg("@shelf_id", mShelfID);
                sendObject.addArg("@mode_id", moveType);
                myApplication.sendSocketObject2(sendObject, TicketPairActivity.this, ppMove);
            }
        });

        chkOrig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkLeftBottom.setChecked(false);
                chkTopRight.setChecked(false);
                chkOrig.setChecked(true);
                moveType=3;
                SerialObject sendObject = new SerialObject("rs");
                sendObject.addArg("@sp_name", "sp_pp_pos;3");
                sendObject.addArg("@shelf_id", mShelfID);
                sendObject.addArg("@mode_id", moveType);
                myApplication.sendSocketObject2(sendObject, TicketPairActivity.this, ppMove);
            }
        });


        // Tapping the notice hides it but keeps its space in the layout (INVISIBLE, not GONE).
        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds the grid adapter and starts TTS. This must come after the views above are found.
        initView();
        layShelftHead.setVisibility(View.GONE);


        inputText = (EditText) super.findViewById(R.id.txt_input_text);
        // TYPE_NULL stops the soft keyboard from opening, and zero width keeps the field out of
        // sight. It can still receive key input and editor actions.
        inputText.setInputType(InputType.TYPE_NULL);
        inputText.setWidth(0);
        //在这里给editText设置回车监听
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Clears the field before dispatching, so the next input starts empty, and keeps
                // focus so later input lands here too. Empty codes are dropped inside scanBarcode.
                // Returning false leaves the default editor-action handling in place.
                if (!"".equals(v.getText())) {
                    String str = v.getText().toString();
                    v.setText("");
                    scanBarcode(str);
                    v.requestFocus();
                }
                return false;
            }
        });
        // A barcode passed in the launch intent is replayed 500 ms after onCreate. The replay runs
        // on the Timer's own background thread, not the UI thread.
        if (getIntent().hasExtra("barcode") && !getIntent().getStringExtra("barcode").isEmpty()) {
            mBarcode = getIntent().getStringExtra("barcode");
            timer1 = new Timer();
            timer1.schedule(new TimerTask() {
                @Override
                public void run() {
                    scanBarcode(mBarcode);
                }
            }, 500);
        }
    }


    /**
     * Timer.cancel drops any task still pending. If the screen pauses within the 500 ms window,
     * the launch barcode is never sent.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer1 != null) timer1.cancel();
    }

    /**
     * canSpeak is set false when the TTS engine starts but Locale.CHINA is neither LANG_AVAILABLE
     * nor LANG_COUNTRY_AVAILABLE. If the engine itself fails to start, canSpeak is left unchanged.
     */
    void initView() {
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        initGridSize();
        //定义系统发音
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter and attaches it with a provisional 30-column grid. The first reply with
     * a shelf replaces that grid with one of mColCount columns.
     */
    private void initGridSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int screenWdp = screenWidth / dm.densityDpi;

        rowAdapter = new BaseAdapter(this, R.layout.activity_ticket_pair_cell
                , new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Columns are grouped by tens using the column index position % mColCount. The
                // first cell of each group gets a wider left margin, and the tenth gets a right
                // margin. For example, with mColCount 25, position 34 is column 9, so 9 % 10 == 9
                // and the margins are 2,6,3,0.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.getTextView(R.id.txt_caption).getLayoutParams());
                if ((position % mColCount) % 10 == 0) {
                    lp.setMargins(3, 6, 0, 0);
                    holder.getTextView(R.id.txt_caption).setPadding(2, 0, 0, 0);
                } else if ((position % mColCount) % 10 == 9) {
                    lp.setMargins(2, 6, 3, 0);
                    holder.getTextView(R.id.txt_caption).setPadding(0, 0, 0, 0);
                } else {
                    lp.setMargins(2, 6, 0, 0);
                    holder.getTextView(R.id.txt_caption).setPadding(1, 0, 2, 0);
                }
                holder.getView(R.id.txt_caption).setLayoutParams(lp);
                // Each cell is reset to white first, because recycled holders keep their old
                // colour. The cursor-cell red takes priority over status. Status "1" is blue, and
                // any other status stays white.
                holder.getTextView(R.id.txt_caption).setBackgroundColor(Color.WHITE);
                if (mRowID == Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("row_id").toString()) && mColID == Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("col_id").toString())) {
                    holder.getTextView(R.id.txt_caption).setBackgroundColor(Color.RED);
                } else if ("".equals(((Map) rowAdapter.getList().get(position)).get("status").toString()))
                    holder.getTextView(R.id.txt_caption).setBackgroundColor(Color.WHITE);
                else if ("1".equals(((Map) rowAdapter.getList().get(position)).get("status").toString()))
                    holder.getTextView(R.id.txt_caption).setBackgroundColor(Color.BLUE);
                // The number shown in a cell is the row's pair_count value.
                holder.getTextView(R.id.txt_caption).setText(((Map) rowAdapter.getList().get(position)).get("pair_count").toString());
            }
        });
        lstItem = (RecyclerView) findViewById(R.id.lst_grid);
        lstItem.setLayoutManager(new GridLayoutManager(this, 30, GridLayoutManager.VERTICAL, false));
        lstItem.setAdapter(rowAdapter);
    }


    private int mDelProcedureID;
    int moveType = 1;

    @Override
    protected void scanBarcode(String barcode) {
        mBarcode = barcode;
        // An empty code is recorded in mBarcode but sends nothing.
        if (!barcode.equals("")) {
            SerialObject rsObject = new SerialObject("rs");
            rsObject.addArg("@sp_name", "sp_pp;1");
            rsObject.addArg("@mode", mMode);
            rsObject.addArg("@card_no", mBarcode);
            rsObject.addArg("@emp_no", mEmpNo);
            rsObject.addArg("@employee_name", mEmployeeName);
            rsObject.addArg("@shelf_id", mShelfID);
            rsObject.addArg("@shelf_no", mShelfNo);
            rsObject.addArg("@row_count", mRowCount);
            rsObject.addArg("@col_count", mColCount);
            rsObject.addArg("@row_id", mRowID);
            rsObject.addArg("@col_id", mColID);
            rsObject.addArg("@model", myApplication.getModel());
            myApplication.sendSocketObject2(rsObject, TicketPairActivity.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper ret) {
                    // Every state field is overwritten from the reply. The numeric keys are parsed
                    // with Integer.valueOf, so a missing or non-numeric value throws and skips the
                    // rest of the UI update.
                    mMode = ret.getString("@mode");
                    mEmpNo = Integer.valueOf(ret.getString("@emp_no"));
                    mEmployeeName = ret.getString("@employee_name");
                    mShelfID = Integer.valueOf(ret.getString("@shelf_id"));
                    mShelfNo = ret.getString("@shelf_no");
                    mRowCount = Integer.valueOf(ret.getString("@row_count"));
                    mColCount = Integer.valueOf(ret.getString("@col_count"));
                    mRowID = Integer.valueOf(ret.getString("@row_id"));
                    mColID = Integer.valueOf(ret.getString("@col_id"));

                    if ("S".equals(mMode)) {
                        txtCaption.setText(ret.getString("@shelf_no").toString() + "区排列");
                        btnPP.setVisibility(View.VISIBLE);
                    } else {
                        txtCaption.setText("请扫描配扎");
                        btnPP.setVisibility(View.GONE);
                    }
                    if ("V".equals(ret.getString("@direction"))) {
                        txtDirection.setText("逐列");
                        Drawable drawable = getResources().getDrawable(R.drawable.down2);
                        txtDirection.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
                    } else {
                        txtDirection.setText("逐行");
                        Drawable drawable = getResources().getDrawable(R.drawable.right2);
                        txtDirection.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
                    }
                    // The grid is shown only when the reply carries a shelf id above 0. The layout
                    // manager is rebuilt with mColCount spans, so each grid row holds one shelf
                    // row. The adapter list is cleared before loadData refills it from the reply.
                    if (mShelfID > 0) {
                        rowAdapter.getList().clear();
                        lstItem.setLayoutManager(new GridLayoutManager(TicketPairActivity.this, mColCount, GridLayoutManager.VERTICAL, false));
                        rowAdapter.loadData(ret);
                        if ("S".equals(mMode)) {
                            layShelftHead.setVisibility(View.VISIBLE);
                            txtShelfNumber.setText(mShelfNo);
                            txtRowCount.setText(String.valueOf(mRowCount));
                            txtColCount.setText(String.valueOf(mColCount));
                        }else {
                            layShelftHead.setVisibility(View.GONE);
                        }
                        // Passes the reply's @ip, @port, @r and @c unchanged to A1Send. This
                        // happens only when a shelf is present.
                        myApplication.A1Send(ret.getString("@ip"), ret.getInt("@port"), ret.getInt("@r"),ret.getInt("@c"));
                    } else {
                        rowAdapter.getList().clear();
                        rowAdapter.notifyDataSetChanged();
                        layShelftHead.setVisibility(View.GONE);
                    }

                    // Font size, text, type and display delay of the notice all come from the
                    // reply. This runs whether or not a shelf is present.
                    txtNotice.setTextSize(ret.getInt("@msg_font_size"));
                    notice(ret.getString("@message"), ret.getInt("@message_type"), ret.getInt("@msg_delay"));
                }
            });
        }
    }

    @Override
    public void onActivityResult(final int request, int result, Intent i) {
        super.onActivityResult(request, result, i);
        if (result != Activity.RESULT_OK) {
            return;
        }
        switch (request) {
            case 82018:
                SerialObject saveObject = new SerialObject("rs");
                saveObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
                saveObject.addArg("@emp_no", i.getIntExtra("EmpNo", 0));
                saveObject.addArg("@barcode", "RefreshEmpInfo");
                saveObject.addArg("@result", "");
                saveObject.addArg("@message", "");
                break;
            // Request codes 1 and 2 come from the shelf-number context menu. The typed number is
            // appended to the command word; for example, an input of "8" sends "SetRowCount8".
            case 1:
                scanBarcode("SetRowCount" + i.getStringExtra("input"));
                break;
            case 2:
                scanBarcode("SetColCount" + i.getStringExtra("input"));
                break;
            // Acts only when the picker reports "selected". It reads "counter" from row 0 of the
            // returned object, so a pick of counter 12 sends "SetRowCount12".
            case 1001:
                if ("selected".equals(i.getStringExtra("result"))) {
                    SerialObject serialObject = (SerialObject) i.getSerializableExtra("selected");
                    scanBarcode("SetRowCount" + serialObject.getIntegerField(0, "counter"));
                }
                break;
            case 1002:
                if ("selected".equals(i.getStringExtra("result"))) {
                    SerialObject serialObject = (SerialObject) i.getSerializableExtra("selected");
                    scanBarcode("SetColCount" + serialObject.getIntegerField(0, "counter"));
                }
                break;
            // Saves the IP with "sp_pp_pos;4" for the current user. The position refresh is nested
            // in that reply, so it runs only after the save answers, and ppMove then shows the
            // stored IP.
            case 1201:
                SerialObject set_SC_IO = new SerialObject("sp");
                set_SC_IO.addArg("@sp_name", "sp_pp_pos;4");
                set_SC_IO.addArg("@user_id", myApplication.getUserID());
                set_SC_IO.addArg("@ip", i.getStringExtra("input"));
                myApplication.sendSocketObject2(set_SC_IO, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper ret) {
                        SerialObject rsObject = new SerialObject("rs");
                        rsObject.addArg("@sp_name", "sp_pp_pos;3");
                        rsObject.addArg("@shelf_id", mShelfID);
                        rsObject.addArg("@mode_id", moveType);
                        myApplication.sendSocketObject2(rsObject, TicketPairActivity.this, ppMove);
                    }
                });
                break;
            // Same save-then-refresh sequence as the IP, but for the port. The value is sent as
            // the raw input string.
            case 1202:
                SerialObject setPortObject = new SerialObject("sp");
                setPortObject.addArg("@sp_name", "sp_pp_pos;4");
                setPortObject.addArg("@user_id", myApplication.getUserID());
                setPortObject.addArg("@port", i.getStringExtra("input"));
                myApplication.sendSocketObject2(setPortObject, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper ret) {
                        SerialObject rsObject = new SerialObject("rs");
                        rsObject.addArg("@sp_name", "sp_pp_pos;3");
                        rsObject.addArg("@shelf_id", mShelfID);
                        rsObject.addArg("@mode_id", moveType);
                        myApplication.sendSocketObject2(rsObject, TicketPairActivity.this, ppMove);
                    }
                });
                break;
            // Same save-then-refresh sequence as the IP, but for the height. The value is sent as
            // the raw input string.
            case 1203:
                SerialObject setHeightObject = new SerialObject("sp");
                setHeightObject.addArg("@sp_name", "sp_pp_pos;4");
                setHeightObject.addArg("@user_id", myApplication.getUserID());
                setHeightObject.addArg("@height", i.getStringExtra("input"));
                myApplication.sendSocketObject2(setHeightObject, this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper ret) {
                        SerialObject rsObject = new SerialObject("rs");
                        rsObject.addArg("@sp_name", "sp_pp_pos;3");
                        rsObject.addArg("@shelf_id", mShelfID);
                        rsObject.addArg("@mode_id", moveType);
                        myApplication.sendSocketObject2(rsObject, TicketPairActivity.this, ppMove);
                    }
                });
                break;

            case 2036:
                SerialObject setSeqObject;
                setSeqObject = new SerialObject("rs");
                setSeqObject.addArg("@sp_name", "sp_ad_defect;2");
                setSeqObject.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                setSeqObject.addArg("@defect_counter", i.getIntExtra("defect_counter", 0));
                break;
            default:
                break;
        }
    }


    private void showTicketInfo2(SerialObject serialObject) {
        if (serialObject.getInt("@del_row_id") > 0) {
            listRow.get(serialObject.getInt("@del_row_id") - 1).setStatus("N");
            listRow.get(serialObject.getInt("@del_row_id") - 1).setEmployeeName(serialObject.getString("@part1"));
            listRow.get(serialObject.getInt("@del_row_id") - 1).setInputTime(serialObject.getString("@part2"));
            rowAdapter.notifyDataSetChanged();
        }
    }



    private HttpRepone ppMove = new HttpRepone() {
        @Override
        public void HttpRepone(JsonHelper ret) {
            txtIP.setText(ret.getString("@ip"));
            txtPort.setText(ret.getString("@port"));
            txtHeight.setText(ret.getString("@height"));
            myApplication.A1Send(ret.getString("@ip"), ret.getInt("@port"),ret.getInt("@r"),ret.getInt("@c"));
        }
    };
    private boolean canSpeak = true;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the activity. Any message it receives hides the notice completely.
     */
    private Handler handlerRemoveMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            txtNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        super.SocketResult(myRequestObject);

        final SerialObject outObject = myRequestObject.getSerialObject();
        if ("PPScan".equals(myRequestObject.getName())) {

        } else if ("PPMove".equals(myRequestObject.getName())) {
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) textToSpeech.shutdown();
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        if (v == txtShelfNumber) {
            menu.add(0, 2, 1, "清空本区");
            menu.add(0, 3, 2, "修改个数");
            menu.add(0, 4, 3, "修改排数");
            menu.add(0, 5, 4, "光标定位");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case 3:
                i = new Intent(TicketPairActivity.this, DialogNumberInput.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i, 1);
                break;
            case 4:
                i = new Intent(TicketPairActivity.this, DialogNumberInput.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i, 2);
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
