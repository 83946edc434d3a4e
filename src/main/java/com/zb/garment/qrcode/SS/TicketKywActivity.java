/*
 * Drives a two-stage scanning screen: the user first picks a department and a procedure from a
 * server-fed list, then scans cards that are sent to the server against that selection. getList
 * asks stored procedure "sp_kyw;2" for a step, and the @step_id in the reply becomes mStepID,
 * which decides what a tap on a list row does and whether each row shows its three type buttons.
 * Scanner keystrokes reach a hidden text field, and typed numbers come back from
 * DialogNumberInput; both end in scanBarcode. mHstID is the shared key: -1 asks the server to
 * create a record from department, procedure name and type, while a number from "sp_kyw;4" or a
 * scan reply names an existing one. A scan reply whose @set is 1 clears the whole selection and
 * restarts at step 1.
 */
package com.zb.garment.qrcode.SS;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.BaseSCanActivity;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.Fragment.SaveProcedureFragmentAdapter;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TicketKywActivity extends BaseSCanActivity {

    final static String TAG = "TicketKywActivity";
    TextView btnBarcode,btnBack, btnInput, txtDptName, txtProcedureName,txtSumary, txtCaption;
    DragView btnScan;
    ImageView scan_image;
    TextView txtNotice;
    RelativeLayout middleLayout;
    LinearLayout bottomLayout;
    private LinearLayout layShelftHead;
    Toast toast;

    EditText inputText;
    private MyApplication myApplication;
    private String mBarcode = "", scanType;
    private long mScanMin = 0, scanDelay = 500;
    private boolean mReScan = false;
    private boolean noOpen = false;
    private boolean canSpeak = true;
    private long scanStartTime = System.currentTimeMillis();
    private int mEmpNo,scanMode;
    int mHstID,mDptID,mProcedureID, mTypeID,mStepID;
    String mProcedureName;
    private int mDelProcedureID;
    private int mShelfID;
    private String mShelfNo;
    SerialObject inObject;
    private TextToSpeech textToSpeech;


    /**
     * 扫描显示部分
     */
    SurfaceView scanPreview = null;
    View scanContainer;
    View scanCropView;
    ImageView scanLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the database name on the shared application object before any request in this
        // activity is sent; the first request is getList(1) at the end of onCreate.
        myApplication = ((MyApplication) getApplication());
        myApplication.setmDBName("KamYingWoong");
        listRow = new ArrayList<>();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_ticket_kyw);

        scan_image = (ImageView) findViewById(R.id.scan_image);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        middleLayout = (RelativeLayout) findViewById(R.id.middle_mask);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_mask);
        btnScan = (DragView) findViewById(R.id.btn_scan);
        btnBack = (TextView) findViewById(R.id.btn_back);
        txtCaption = (TextView) findViewById(R.id.txt_caption);
        txtDptName = (TextView) findViewById(R.id.txt_dpt);
        txtProcedureName = (TextView) findViewById(R.id.txt_procedure_name);
        txtSumary = (TextView) findViewById(R.id.txt_sumary);
        btnBarcode = (TextView) findViewById(R.id.btn_barcode);
        btnInput = (TextView) findViewById(R.id.btn_input);

        // Hands the base class the ids of the scan button, the hidden barcode field and the notice
        // text.
        init(R.id.btn_scan, R.id.txt_input_text, R.id.txt_notice);

        layShelftHead = (LinearLayout) findViewById(R.id.lay_shelft_header);

        btnScan.setVisibility(View.VISIBLE);

        btnBarcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The camera scan uses request code 0, which onActivityResult's own switch passes
                // over after super.onActivityResult has run.
                Intent intent = new Intent(TicketKywActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        btnInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Request code 17 routes the number typed in the dialog straight into scanBarcode
                // as a card number.
                Intent intent = new Intent(TicketKywActivity.this, DialogNumberInput.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 17);
            }
        });


        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the notice only hides it; the next notice call decides whether it shows
                // again.
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TicketKywActivity.this.finish();
            }
        });

        // Registering even an empty listener makes the mask clickable, so taps on it are consumed
        // instead of reaching views beneath it.
        middleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Both extras are optional: ScanMode falls back to 768, and scanType stays null when the
        // caller did not supply it.
        scanMode = this.getIntent().getIntExtra("ScanMode", 768);
        scanType = this.getIntent().getStringExtra("ScanType");

        initView();

        inputText = (EditText) super.findViewById(R.id.txt_input_text);
        // TYPE_NULL keeps the soft keyboard from opening, and a width of 0 hides the field, yet it
        // still receives the scanner's key events.
        inputText.setInputType(InputType.TYPE_NULL);
        inputText.setWidth(0);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Empty text is ignored, so a stray Enter sends nothing. The field is cleared
                // before scanBarcode runs, so the next scan starts from empty. Returning false
                // leaves the default editor handling in place.
                if (!"".equals(textView.getText().toString())) {
                    String barcode = textView.getText().toString();
                    textView.setText("");
                    scanBarcode(barcode);
                    textView.requestFocus();
                }
                return false;
            }
        });

        // Starts the selection at step 1 with mDptID still 0.
        getList(1);
    }

    void initView() {
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        initGridSize();
        // canSpeak turns false only when init succeeds but Chinese is not available; if the engine
        // fails to initialise, canSpeak keeps its initial true.
        textToSpeech = new TextToSpeech(TicketKywActivity.this, new TextToSpeech.OnInitListener() {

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

        txtCaption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    // 屏幕尺寸
    private void initGridSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int screenWidthDip = screenWidth / densityDpi;

        // Row layout and click handling share one adapter. The meaning of a tap depends on mStepID
        // at the moment of the tap, not on when the row was loaded.
        rowAdapter = new BaseAdapter(this, R.layout.activity_ticket_kyw_item, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Each row's key_value must parse as an int. For example, tapping a row with
                // key_value "12" sets mDptID to 12, and getList(2) sends that id to fetch the next
                // list.
                if(mStepID==1){
                    mDptID = Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("key_value").toString());
                    txtDptName.setText(((Map) rowAdapter.getList().get(position)).get("display").toString());
                    getList(2);
                }else if(mStepID==2) {
                    mProcedureID = Integer.valueOf(((Map) rowAdapter.getList().get(position)).get("key_value").toString());
                    // A procedure id of 0 asks for step 3, where the user names a type per row.
                    // Any other id is sent with the department to "sp_kyw;4", which returns the
                    // hst id and the names to show.
                    if(mProcedureID==0) {
                        getList(3);
                    }else{
                        SerialObject serialObject =new SerialObject("rs");
                        serialObject.addArg("@sp_name","sp_kyw;4");

                        serialObject.addArg("@dpt_id",mDptID);
                        serialObject.addArg("@procedure_id",mProcedureID);

                        myApplication.sendSocketObject2(serialObject, TicketKywActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper helper) {

                                mHstID = Integer.valueOf(helper.getString("@hst_id"));
                                // The list is cleared and hidden, so the screen now waits for
                                // scans against the returned hst id.
                                rowAdapter.getList().clear();

                                lstItem.setVisibility(View.GONE);
                                txtDptName.setText(helper.getString("@dpt_name"));
                                txtProcedureName.setText( helper.getString("@procedure_name"));
                            }
                        });
                    }

                }else if(mStepID==3){
                    // A tap on the row's text is ignored; only the three buttons choose a type.
                    // They give mTypeID 1, 2 or 3 respectively.
                    if(v.getId()!=R.id.txt_display){
                        if (v.getId() == R.id.btn_fa) {
                            mTypeID = 1;
                        } else if (v.getId() == R.id.btn_shou) {
                            mTypeID = 2;
                        } else if (v.getId() == R.id.btn_defect) {
                            mTypeID = 3;
                        }

                        // -1 tells scanBarcode to send department, procedure name and type so the
                        // server can create the record on the first scan.
                        mHstID = -1;
                        mProcedureName = ((Map) rowAdapter.getList().get(position)).get("display").toString();
                        txtProcedureName.setText(((Map) rowAdapter.getList().get(position)).get("display").toString() + " - " + ((TextView) v).getText().toString());

                        // With mStepID at 0, later taps match no branch and rebinding hides the
                        // row buttons.
                        mStepID=0;
                        rowAdapter.getList().clear();
                        rowAdapter.notifyDataSetChanged();
                    }

                }
            }
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }

        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Only step 3 shows the three type buttons; every other step hides them so a row
                // offers just its text.
                holder.getTextView(R.id.txt_display).setText(((Map) rowAdapter.getList().get(position)).get("display").toString());
                if(mStepID==3){
                    holder.getTextView(R.id.btn_fa).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.btn_shou).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.btn_defect).setVisibility(View.VISIBLE);
                }else{
                    holder.getTextView(R.id.btn_fa).setVisibility(View.GONE);
                    holder.getTextView(R.id.btn_shou).setVisibility(View.GONE);
                    holder.getTextView(R.id.btn_defect).setVisibility(View.GONE);

                }
            }
        });
        lstItem = (RecyclerView) findViewById(R.id.lst_item);
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstItem.setAdapter(rowAdapter);

    }

    /**
     * 不显示键盘，扫描枪可以直接往条码框内输入
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Keys pressed while the hidden field lacks focus are replayed into it, so the scanner's
        // first character is not lost. Returning true stops the activity from also handling them.
        if (!inputText.isFocused()) {
            inputText.requestFocus();
            inputText.onKeyDown(keyCode, event);
            inputText.onKeyUp(keyCode, event);

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void scanBarcode(String barcode) {
        mBarcode = barcode;

        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_kyw;1");
        serialObject.addArg("@card_no",  barcode);
        serialObject.addArg("@emp_no", mEmpNo);
        serialObject.addArg("@hst_id", mHstID);
        if(mHstID==-1){
            serialObject.addArg("@dpt_id", mDptID);
            serialObject.addArg("@procedure_name", mProcedureName);
            serialObject.addArg("@type_id", mTypeID);
        }

        myApplication.sendSocketObject2(serialObject, TicketKywActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {

                // An empty @hst_id leaves mHstID as it was, so an unchanged selection keeps its
                // record.
                if( !"".equals(helper.getString("@hst_id"))) {
                    mHstID = Integer.valueOf(helper.getString("@hst_id"));
                }
                // @set is only read when @hst_id is not empty. When it is 1, every selection field
                // and label is cleared and getList(1) restarts the flow; the summary line below
                // then refills the summary from this same reply.
                if( !"".equals(helper.getString("@hst_id")) && Integer.valueOf(helper.getString("@set"))==1) {
                    mHstID = 0;
                    mProcedureID=0;
                    mProcedureName="";
                    mTypeID=0;
                    txtDptName.setText("");
                    txtProcedureName.setText("");
                    mDptID = 0;
                    txtSumary.setText("");
                    getList(1);
                }

                    txtSumary.setText(helper.getString("@sumary").toString());

                    // The server chooses both the message and its type, and the base class's
                    // notice decides how they are shown.
                    notice(helper.getString("@message"),helper.getInt("@message_type"));

                    lstItem.setVisibility(View.VISIBLE);
                    // Rows from the scan reply replace whatever list was shown, and the list is
                    // made visible again even if the procedure path had hidden it.
                    rowAdapter.getList().clear();
                    rowAdapter.loadData(helper);
                    scan_image.setVisibility(View.VISIBLE);

            }
        });
    }


    private void getList(int stepId) {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_kyw;2");
        serialObject.addArg("@step_id",stepId);
        serialObject.addArg("@dpt_id",mDptID);
        myApplication.sendSocketObject2(serialObject, TicketKywActivity.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper helper) {

                    mStepID = Integer.valueOf(helper.getString("@step_id"));
                    lstItem.setVisibility(View.VISIBLE);
                    // The old rows are cleared before loading so each reply replaces the list
                    // instead of appending to it.
                    rowAdapter.getList().clear();
                    rowAdapter.loadData(helper);

                }
        });
    }


    /**
     * Opens the system image picker; the chosen image comes back to onActivityResult under the
     * given request code.
     */
    public void showPictures(int REQUESTCODE) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // 开启Pictures画面Type设定为image
        startActivityForResult(intent, REQUESTCODE);
        // 利用startActivityForResult方法开启Pictures
    }

    final int PHOTOREQUESTCODE = 1111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK results are handled, so a cancelled dialog sends nothing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 0:
                    break;
                case 2:
                    if (resultCode == Activity.RESULT_OK) {
                        // The count prompted by context menu item 4 is sent as a prefixed card
                        // number; an input of "3" becomes "SetColCount3".
                        scanBarcode("SetColCount" + data.getStringExtra("input"));
                    }
                    break;
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        // Context menu item 3 comes back here; an input of "5" is sent as
                        // "SetRowCount5".
                        scanBarcode("SetRowCount" + data.getStringExtra("input"));
                    }
                    break;

                case 17:
                    if (resultCode == Activity.RESULT_OK) {
                        scanBarcode(data.getStringExtra("input"));
                    }
                    break;
                case 2036:
                    if (resultCode == Activity.RESULT_OK) {
                        SerialObject serialObject = new SerialObject("rs");
                        serialObject.addArg("@sp_name", "sp_ad_defect;2");
                        serialObject.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
                        serialObject.addArg("@defect_counter", data.getIntExtra("defect_counter", 0));
                    }
                    break;
                case 82018: {
                    SerialObject serialObject = new SerialObject("rs");
                    serialObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
                    serialObject.addArg("@emp_no", data.getIntExtra("EmpNo", 0));
                    serialObject.addArg("@barcode", "RefreshEmpInfo");
                    serialObject.addArg("@result", "");
                    serialObject.addArg("@message", "");
                    break;
                }


            }
        }
    }

    private void updateDefectQty(int defect_counter, int defect_qty) {
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_defect;4");
        serialObject.addArg("@defect_counter", defect_counter);
        serialObject.addArg("@defect_qty", defect_qty);
    }

    private void showTicketInfo2(SerialObject serialObject) {

        if (serialObject.getInt("@del_row_id") > 0) {
            listRow.get(serialObject.getInt("@del_row_id") - 1).setStatus("N");
            listRow.get(serialObject.getInt("@del_row_id") - 1).setEmployeeName(serialObject.getString("@part1"));
            listRow.get(serialObject.getInt("@del_row_id") - 1).setInputTime(serialObject.getString("@part2"));

            rowAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void SocketResult(MyRequestObject result) {
        super.SocketResult(result);
        SerialObject serialObject = result.getSerialObject();
        if ("KYWScan".equals(result.getName())) {

        } else if ("GetKywList".equals(result.getName())) {

        } else if ("GenKywHstID".equals(result.getName())) {


        } else if ("GetKywOutProcedure".equals(result.getName())) {

        }
    }


    @Override
    protected void onDestroy() {
        // Releases the speech engine created in initView before the activity goes away.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    private BaseAdapter rowAdapter;
    private RecyclerView lstItem;
    private List<SaveProcedureFragmentAdapter.RowData> listRow;

    private int mRowID, mRowCount = 1, mColID, mColCount = 1;
    private String mEmployeeName;

    private String mMode;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent intent;
        // Item 2 sends the fixed command "ClearShelf" as a scan. Items 3 and 4 open the number
        // dialog under request codes 1 and 2, which onActivityResult turns into row and column
        // count commands.
        switch (item.getItemId()) {
            case 2:
                scanBarcode("ClearShelf");
                break;
            case 3:
                intent = new Intent(this, DialogNumberInput.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
                break;
            case 4:
                intent = new Intent(this, DialogNumberInput.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
