/*
 * Scans bundle tickets onto an outgoing work bill and keeps a running list of the tickets scanned
 * so far. Barcodes arrive from three sources: the device scanner's broadcast, a hidden zero-width
 * input field that collects key events, and the camera activity. All three go through scanBarcode,
 * which sends them to the server with barcodeScan. The reply is shown by notice() as a sound, a
 * colour, speech and a banner that hides itself, and it then either opens a factory picker,
 * changes the user id, or refreshes the bill header and list. The shared state is mWfID,
 * mLastRowID, mBarcode, mDirection and mPosition, and the device scanner must be opened and its
 * receiver registered on each resume and released on pause.
 */
package com.zb.garment.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.HashMap;
import java.util.Locale;

public final class WFScanActivity extends BaseActivity implements View.OnClickListener{

    static final String TAG = "WFScanActivity";
    String mFtyNo;
    int mPartID;
    int mSeqID;
    private MyApplication myApplication;

    TextView btnAdd;
    private BaseAdapter adapter;
    private BaseAdapter defectAdapter;
    private RecyclerView lstItem;
    private BeepManager beepManager1;
    private BeepManager beepManager2;
    private BeepManager beepManager3;
    /**
     * Last barcode passed to scanBarcode. A factory chosen through request code 2 is sent together
     * with this barcode, so it must still hold the barcode that triggered the "FTY" reply.
     */
    private String mBarcode = "";
    /**
     * Starts true and becomes false only when the speech engine initialises but rejects
     * Locale.CHINA. If initialisation itself fails, it stays true.
     */
    private boolean canSpeak = true;

    private TextToSpeech textToSpeech;
    TextView btnBack;
    TextView btnPrint;
    DragView btnScan;
    LinearLayout layDefect;
    TextView txtFtyno;
    TextView txtFtyName;
    TextView txtRefNo;
    TextView txtPartName;
    TextView txtProcedureName;
    TextView txtTicketCount;
    TextView txtTicketQty;
    TextView txtBillNo;
    int mRefID = 0;
    int mLastRowID = 0;
    int mPosition = -1;
    JsonHelper inObject;
    String mWorkNo = "";
    ScannerInterface scanner;
    /**
     * Action that ScannerResultReceiver is registered for in initScanner. The decoded text arrives
     * in the "value" extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * Flipped by key codes 140 and 141; true means the scanner was last switched into continuous
     * scanning.
     */
    Boolean isContinue = false;
    EditText inputText;

    TextView txtCaption;
    String mDirection = "S";
    TextView txtNotice;
    private int mWfID = 0;
    Toast toast;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    /**
     * While true, each ordinary ticket reply reopens the camera with request code 4, so camera
     * scanning repeats until the camera returns without RESULT_OK.
     */
    Boolean isCamScan = false;

    /**
     * Hides the notice banner. notice() removes any pending message 0 and queues a new one 3000 ms
     * later, so the banner stays up 3 seconds after the newest message.
     */
    private Handler handlerRemoveMessage = new Handler() {  // 不推荐的用法：Handler handler = new Handler() {}
        @Override
        public void handleMessage(Message msg) {
            txtNotice.setVisibility(View.GONE);
            super.handleMessage(msg);
        }
    };

    /**
     * Lets onCreate show a startup notice later: the Message's Bundle carries "message" and
     * "beep", which are passed straight to notice().
     */
    private Handler handlerNotice = new Handler() {  // 不推荐的用法：Handler handler = new Handler() {}
        @Override
        public void handleMessage(Message msg) {
            notice(msg.getData().getString("message"), msg.getData().getInt("beep"));
            super.handleMessage(msg);
        }
    };

    /**
     * Receives decoded results from the device scanner when the application reports isIData(). It
     * is registered in initScanner and unregistered in onPause.
     */
    private class ScannerResultReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            String result = intent.getStringExtra("value");
            // Only RES_ACTION is handled. The scanner is stopped before the result is used, and an
            // empty result shows a toast instead of reaching the server.
            if (intent.getAction().equals(RES_ACTION)) {
                scanner.scan_stop();
                if (result.length() > 0) {
                    Log.d("111", "----->扫描成功！");
                    // Scanner results take the same path as typed and camera input.
                    scanBarcode(result, 0);
                } else {
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object supplies the user id, the socket sender, the logout timer, the
        // confirm dialog and the device flags used throughout this screen.
        myApplication = (MyApplication) getApplication();
        // Three sounds, chosen in notice() by an @beep value of 1, 2 or 3.
        beepManager1 = new BeepManager(this, R.raw.beep);
        beepManager2 = new BeepManager(this, R.raw.ao);
        beepManager3 = new BeepManager(this, R.raw.dede);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wf_scan);
        txtNotice = (TextView) super.findViewById(R.id.txt_notice);
        btnScan = (DragView) super.findViewById(R.id.btn_scan);
        btnBack = (TextView)super.findViewById(R.id.btn_back);
        btnAdd = (TextView)super.findViewById(R.id.btn_add);
        txtCaption = (TextView)super.findViewById(R.id.txt_caption);
        btnPrint = (TextView)super.findViewById(R.id.btn_print);

        txtFtyName = (TextView)super.findViewById(R.id.txt_fty_name);
        txtRefNo = (TextView)super.findViewById(R.id.txt_ref_no);
        txtFtyno = (TextView)super.findViewById(R.id.txt_fty_no);
        txtPartName = (TextView)super.findViewById(R.id.txt_part_name);
        txtProcedureName = (TextView)super.findViewById(R.id.txt_procedure_name);
        txtTicketCount = (TextView)super.findViewById(R.id.txt_ticket_count);
        txtTicketQty = (TextView)super.findViewById(R.id.txt_ticket_qty);
        txtBillNo = (TextView)super.findViewById(R.id.txt_bill_no);
        lstItem = (RecyclerView) super.findViewById(R.id.lst_item);
        // Opens a multi-select ticket list for the current bill (mWfID). The chosen rows come back
        // under request code 3 and are added in one server call.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WFScanActivity.this, DialogSelectList.class);
                SerMap serializableMap = new SerMap();
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("@sp_name", "sp_wx_select;1");
                map2.put("@what", "wf_ticket_sel");
                map2.put("@wf_id", mWfID);
                map2.put("@is_app", true);
                map2.put("@mult_select", true);
                map2.put("@user_id", myApplication.getUserID());
                serializableMap.setMap(map2);
                intent.putExtra("param", serializableMap);
                WFScanActivity.this.startActivityForResult(intent, 3);
            }
        });
        txtFtyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the factory picker, filtered by the current direction. The choice comes
                // back as request code 2, like the picker that an "FTY" reply opens.
                Intent intent = new Intent(WFScanActivity.this, DialogSelectList.class);
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("@sp_name", "sp_wx_select;1");
                map2.put("@what", "sf_fty");
                map2.put("@is_app", true);
                map2.put("@wf_type", mDirection);
                map2.put("@user_id", myApplication.getUserID());
                SerMap serializableMap = new SerMap();
                serializableMap.setMap(map2);
                intent.putExtra("param", serializableMap);
                intent.putExtra("grid_width", 0.6f);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                WFScanActivity.this.startActivityForResult(intent, 2);
            }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        inputText = (EditText) super.findViewById(R.id.txt_input_text);
        // TYPE_NULL stops the soft keyboard and zero width hides the field, so it only gathers key
        // events, including those onKeyUp forwards; an editor action then submits what was
        // gathered.
        inputText.setInputType(InputType.TYPE_NULL);
        inputText.setWidth(0);
        // The text is cleared before scanBarcode so the next code starts from an empty field.
        // Returning false leaves the default editor handling in place.
        inputText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 输入框有内容时提交扫描
                if (!"".equals(v.getText().toString())){
                    String barcode = v.getText().toString();
                    v.setText("");
                    scanBarcode(barcode, 0);
                    v.requestFocus();
                }
                return false;
            }
        });

        txtCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping hides the banner at once; notice() shows it again on the next non-empty
                // message.
                txtNotice.setVisibility(View.INVISIBLE);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 下面两个为初始化
        initView();
        // The speech engine initialises asynchronously, so canSpeak can still be true for a moment
        // before the language check runs.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }
        });
        // The floating camera button is shown only when the application enables camera use.
        if (!myApplication.getUseCamera()) {
            btnScan.setVisibility(View.GONE);
        } else {
            btnScan.setVisibility(View.VISIBLE);
        }
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrag() on the draggable button tells whether this click ended a drag; the
                // camera opens with request code 4 only when it did not.
                if (!btnScan.isDrag()) {
                    Intent intent = new Intent(WFScanActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 4);
                }
            }
        });

        // 输入框失去焦点后重新取回焦点，以便接收扫描输入
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    // Focus is taken back 100 ms later rather than at once, so the focus change in
                    // progress finishes first; the hidden field must hold focus for key input to
                    // land in it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputText.requestFocus();
                        }
                    }, 100);
                }
            }
        });
        myApplication.StartLogoutTimer();
        // There are three ways in. A wf_id extra reloads that bill by sending the barcode
        // "refresh" with @last_sort_id 0. A non-empty type_no extra sets the direction and
        // caption. Otherwise a greeting notice is shown.
        int temp = getIntent().getIntExtra("wf_id", 0);
        if (temp != 0) {
            SerialObject obj = new SerialObject("rs");
            obj.addArg("@sp_name", "sp_ad_wf_scan;1");
            obj.addArg("@wf_id", temp);
            obj.addArg("@user_id", myApplication.getUserID());
            obj.addArg("@barcode", "refresh");
            obj.addArg("@last_sort_id", 0);
            // mWfID is still 0 here, so a reply carrying a nonzero @wf_id fills the header and
            // list from scratch.
            barcodeScan(obj);
            myApplication.StartLogoutTimer();
        } else if (getIntent().getStringExtra("type_no") != null && !"".equals(getIntent().getStringExtra("type_no"))) {
            mDirection = getIntent().getStringExtra("type_no");
            txtCaption.setText(getIntent().getStringExtra("type_name"));
        } else {
            // Posted through handlerNotice with a one second delay; beep 0 plays no sound and
            // leaves the banner colour unchanged.
            Message msg = new Message();
            Bundle datas = new Bundle();
            datas.putString("message", "外发扫描");
            datas.putInt("beep", 0);
            msg.setData(datas);
            handlerNotice.sendMessageDelayed(msg, 1000);
        }
    }
    /**
     * Builds the scanned-ticket list. A tap on a row highlights it and opens an add/delete menu,
     * and the binder fills every cell from the record map for that position.
     */
    void initView(){
        lstItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseAdapter(this, R.layout.activity_wf_scan_item,
                new OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(final int position, View view) {
                        // mPosition is stored before the menu opens, and the tapped row is
                        // highlighted by it. The row's seq_id is read now for the delete
                        // confirmation.
                        mPosition = position;
                        final String seqId = adapter.getList().get(position).get("seq_id").toString();
                        PopupMenu p = new PopupMenu(WFScanActivity.this, view);
                        // The click listener acts only on item ids 0 and 1: 0 deletes this row,
                        // and 1 deletes this row and every later one, passed as @all_after.
                        p.getMenu().add(0, 2, 0, "添加");
                        p.getMenu().add(0, 0, 0, "删除此行");
                        p.getMenu().add(0, 1, 0, "删除此行及后面所有");
                        p.show();
                        p.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(final MenuItem item) {
                                int id = item.getItemId();
                                if (id == 0 || id == 1) {
                                    // The delete request is sent only after the user confirms, and
                                    // it names the row by the seq_id read at tap time.
                                    myApplication.ConfirmtoDo("确实要删除吗？", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            SerialObject obj = new SerialObject("rs");
                                            obj.addArg("@sp_name", "sp_ad_wf_scan;6");
                                            obj.addArg("@wf_id", mWfID);
                                            obj.addArg("@seq_id", Integer.valueOf(seqId));
                                            if (id == 0) {
                                                obj.addArg("@all_after", false);
                                            } else {
                                                obj.addArg("@all_after", true);
                                            }
                                            obj.addArg("@user_id", myApplication.getUserID());
                                            myApplication.sendSocketObject2(obj, WFScanActivity.this, new HttpRepone() {
                                                @Override
                                                public void HttpRepone(JsonHelper data) {
                                                    notice(data.getString("@message"), data.getInt("@beep"));
                                                    mLastRowID = 0;
                                                    txtTicketCount.setText(data.getString("@wf_count"));
                                                    txtTicketQty.setText(data.getString("@wf_qty"));
                                                    adapter.getList().clear();
                                                    for (int i = 0; i < data.getRecordCount(); i++) {
                                                        // A record that contains() already finds in the list
                                                        // is not added twice, but mLastRowID still moves to
                                                        // its sort_id.
                                                        if (!adapter.getList().contains(data.getRecord(i))) {
                                                            adapter.getList().add(data.getRecord(i));
                                                        }
                                                        mLastRowID = Integer.valueOf(data.getRecord(i).get("sort_id").toString());
                                                    }
                                                    adapter.notifyDataSetChanged();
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
                },
                new BaseAdapter.MyBindViewHolder() {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, final int position) {

                        holder.getTextView(R.id.txt_sort_id).setText(adapter.getList().get(position).get("sort_id").toString());
                        holder.getTextView(R.id.txt_cut_no).setText(adapter.getList().get(position).get("cut_number").toString());
                        holder.getTextView(R.id.txt_ticket_id).setText(adapter.getList().get(position).get("ticket_no").toString());
                        holder.getTextView(R.id.txt_color).setText(adapter.getList().get(position).get("color").toString());
                        holder.getTextView(R.id.txt_size).setText(adapter.getList().get(position).get("size").toString());
                        holder.getTextView(R.id.txt_ticket_qty).setText(adapter.getList().get(position).get("ticket_qty").toString());
                        holder.getTextView(R.id.txt_scan_user).setText(adapter.getList().get(position).get("scan_user").toString());
                        holder.getTextView(R.id.txt_scan_time).setText(adapter.getList().get(position).get("scan_time").toString());
                        // An input_mode of "0" shows the scan icon; any other value shows
                        // img_shoudong instead.
                        if ("0".equals(adapter.getList().get(position).get("input_mode").toString())) {
                            holder.getView(R.id.img_shoudong).setVisibility(View.GONE);
                            holder.getView(R.id.img_scan).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.img_shoudong).setVisibility(View.VISIBLE);
                            holder.getView(R.id.img_scan).setVisibility(View.GONE);
                        }
                        // Every cell is coloured on each bind, so a recycled view loses an earlier
                        // yellow highlight when its row is no longer mPosition.
                        int backColor = Color.WHITE;
                        if (mPosition == position) {
                            backColor = Color.YELLOW;
                        }
                        holder.getTextView(R.id.txt_sort_id).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_cut_no).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_ticket_id).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_color).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_size).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_ticket_qty).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_scan_user).setBackgroundColor(backColor);
                        holder.getTextView(R.id.txt_scan_time).setBackgroundColor(backColor);
                        holder.getView(R.id.img_shoudong).setBackgroundColor(backColor);
                        holder.getView(R.id.img_scan).setBackgroundColor(backColor);
                    }
                }
        );
        lstItem.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner is opened and its receiver registered on every resume, which pairs with the
        // unregister and close in onPause.
        if (myApplication.isIData()) {
            initScanner();
        }
    }

    public void onPause() {
        super.onPause();
        if (myApplication.isIData()) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, and that exception is caught and ignored here.
                unregisterReceiver(scanReceiver);
                if (null != scanner) {
                    scanner.close();
                }
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    // Do nothing; you can safely continue
                }
            }
        }
    }

    private void scanBarcode(String barcode, long resultDeply) {
        myApplication.setActionTime();
        mBarcode = barcode;
        SerialObject obj = new SerialObject("rs");
        obj.addArg("@sp_name", "sp_ad_wf_scan;1");
        obj.addArg("@wf_id", mWfID);
        obj.addArg("@direction", mDirection);
        obj.addArg("@user_id", myApplication.getUserID());
        obj.addArg("@barcode", barcode);
        obj.addArg("@last_sort_id", mLastRowID);
        obj.addArg("@result", "");
        obj.addArg("@message", "");
        barcodeScan(obj);
        myApplication.StartLogoutTimer();
    }

    /**
     * Opens the system image picker under the given request code. onActivityResult acts only on
     * codes 2, 3 and 4.
     */
    public void showPictures(int num) {

        // 打开系统图片选择
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 passes even without RESULT_OK, so a cancelled camera reaches the branch
        // that clears isCamScan and ends the camera loop. All other codes need RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == 4) {
            switch (requestCode) {
                // This case resends the last barcode (the one that got the "FTY" result, or the
                // last scan when the factory name was tapped), now with the chosen factory's
                // emp_no as @fty_id.
                case 2:
                    if ("selected".equals(data.getStringExtra("result"))) {

                        SerialObject recs = (SerialObject) data.getSerializableExtra("selected");
                        myApplication.setActionTime();
                        SerialObject obj = new SerialObject("rs");
                        obj.addArg("@sp_name", "sp_ad_wf_scan;1");
                        obj.addArg("@wf_id", mWfID);
                        obj.addArg("@direction", mDirection);
                        obj.addArg("@user_id", myApplication.getUserID());
                        obj.addArg("@barcode", mBarcode);
                        // Only the first selected record is used, and its emp_no is sent as
                        // @fty_id.
                        obj.addArg("@fty_id", recs.getFieldValue(0, "emp_no"));
                        obj.addArg("@last_sort_id", mLastRowID);
                        obj.addArg("@result", "");
                        obj.addArg("@message", "");
                        barcodeScan(obj);
                        myApplication.StartLogoutTimer();
                    }
                    break;
                case 3:
                    if ("selected".equals(data.getStringExtra("result"))) {
                        SerialObject recs = (SerialObject) data.getSerializableExtra("selected");
                        if (recs.getRecordCount() > 0) {
                            // The cut_ids are joined with a comma after each one; for example,
                            // records with cut_id 5 and 9 give "5,9,".
                            String cutIds = "";
                            for (int j = 0; j < recs.getRecordCount(); j++) {
                                cutIds = cutIds + recs.getStringFieldValue(j, "cut_id") + ",";
                            }
                            SerialObject obj = new SerialObject("");
                            obj.addArg("@sp_name", "sp_ad_wf_scan;19");
                            obj.addArg("@wf_id", mWfID);
                            obj.addArg("@cut_id", cutIds);
                            obj.addArg("@user_id", myApplication.getUserID());
                            // The reply is handled like a delete reply: the list is rebuilt from
                            // scratch and mLastRowID is set from the last record.
                            myApplication.sendSocketObject2(obj, this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper data) {
                                    notice(data.getString("@message"), data.getInt("@beep"));
                                    mLastRowID = 0;
                                    txtTicketCount.setText(data.getString("@wf_count"));
                                    txtTicketQty.setText(data.getString("@wf_qty"));
                                    adapter.getList().clear();
                                    for (int i = 0; i < data.getRecordCount(); i++) {
                                        if (!adapter.getList().contains(data.getRecord(i))) {
                                            adapter.getList().add(data.getRecord(i));
                                        }
                                        mLastRowID = Integer.valueOf(data.getRecord(i).get("sort_id").toString());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    break;
                case 4:
                    if (RESULT_OK == resultCode) {
                        // A successful camera scan turns camera mode on, so barcodeScan will
                        // reopen the camera after the reply.
                        isCamScan = true;
                        String resultString  = data.getStringExtra("barcode");
                        scanBarcode(resultString, 0);
                    } else
                        isCamScan = false;
                    break;
            }
        }
    }

    /**
     * Handles clicks for views that use the activity itself as listener; both ids it checks close
     * the screen.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.authorize_return) {
            finish();
        }
    }

    /**
     * A beep value of 1, 2 or 3 picks a sound and a text colour (blue, magenta or red). Any other
     * value, such as 0, plays nothing and keeps the previous colour. An empty message leaves the
     * banner alone, but its sound still plays.
     */
    private void notice(String message, int beep) {
        if (beep == 1)
        {
            beepManager1.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.BLUE);
        }
        else if (beep == 2)
        {
            beepManager2.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.MAGENTA);
        }
        else if (beep == 3)
        {
            beepManager3.playBeepSoundAndVibrate();
            txtNotice.setTextColor(Color.RED);
        }
        if (!"".equals(message)) {
            txtNotice.setText(message);
            txtNotice.setVisibility(View.VISIBLE);
            if (canSpeak) {
                // QUEUE_FLUSH drops speech still playing, so only the newest message is heard.
                textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
            }
            // Removing the pending hide first restarts the 3 second timer instead of letting an
            // older message hide the new one early.
            handlerRemoveMessage.removeMessages(0);
            handlerRemoveMessage.sendEmptyMessageDelayed(0, 3000);
        }
    }

    private void barcodeScan(SerialObject obj) {
        myApplication.sendSocketObject2(obj, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper data) {
                notice(data.getString("@message"), data.getInt("@beep"));
                if ("FTY".equals(data.getString("@result"))) {
                    Intent intent = new Intent(WFScanActivity.this, DialogSelectList.class);
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("@sp_name", "sp_wx_select;1");
                    map2.put("@what", "sf_fty");
                    map2.put("@is_app", true);
                    map2.put("@wf_type", mDirection);
                    map2.put("@user_id", myApplication.getUserID());
                    SerMap serializableMap = new SerMap();
                    serializableMap.setMap(map2);
                    intent.putExtra("param", serializableMap);
                    intent.putExtra("grid_width", 0.6f);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    WFScanActivity.this.startActivityForResult(intent, 2);
                } else if ("EmpBarcode".equals(data.getString("@result"))) {
                    myApplication.setUserID(data.getInt("@user_id"));
                } else {
                    // The header is reloaded only when the reply names a different bill, and then
                    // the list and mLastRowID restart. For example, with mWfID 0 a reply for bill
                    // 12 loads it fresh, while a later reply for 12 only appends rows.
                    if (mWfID != data.getInt("@wf_id")) {
                        txtFtyName.setText(data.getString("@fty_name"));
                        txtBillNo.setText(data.getString("@wf_no"));
                        txtFtyno.setText(data.getString("@fty_no"));
                        txtRefNo.setText(data.getString("@ref_no"));
                        txtPartName.setText(data.getString("@part_name"));
                        txtProcedureName.setText(data.getString("@procedure_name"));
                        mWfID = data.getInt("@wf_id");
                        mLastRowID = 0;
                        adapter.getList().clear();
                        mRefID = data.getInt("@ref_id");
                        mPartID = data.getInt("@part_id");
                    }
                    txtTicketCount.setText(data.getString("@wf_count"));
                    txtTicketQty.setText(data.getString("@wf_qty"));
                    // New records are appended in reply order. mLastRowID ends as the last
                    // record's sort_id, or keeps its value when the reply has no records.
                    for (int i = 0; i < data.getRecordCount(); i++) {
                        if (!adapter.getList().contains(data.getRecord(i))) {
                            adapter.getList().add(data.getRecord(i));
                        }
                        mLastRowID = Integer.valueOf(data.getRecord(i).get("sort_id").toString());
                    }
                    lstItem.scrollToPosition(adapter.getList().size() - 1);
                    // The server's @position picks the highlighted row.
                    mPosition = data.getInt("@position");
                    adapter.notifyDataSetChanged();
                    // In camera mode the camera is reopened only after an ordinary ticket reply,
                    // not after an "FTY" or "EmpBarcode" reply.
                    if (isCamScan) {
                        Intent intent = new Intent(WFScanActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 4);
                    }
                }
            }
        });
    }

	@Override
	public void finish() {
            super.finish();
	}

    @Override
    protected void onDestroy() {
        // Releases the scanner, the speech engine and the three sound players before the base
        // teardown runs.
        if (myApplication.isIData()) {
            if (null != scanner)
                scanner.close();
        }
        if (textToSpeech !=null)
        {
            textToSpeech.shutdown();// 关闭，释放资源
        }
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();
        super.onDestroy();
    }
    /**
     * Opens the device scanner in broadcast output mode with the scan key locked, a success beep
     * only, a timeout of 10 * 1000 and an interval of 1000. It then registers
     * ScannerResultReceiver for RES_ACTION so results reach scanBarcode.
     */
    private void initScanner() {

        scanner = new ScannerInterface(this);

        scanner.open();
        scanner.resultScan();
        scanner.setOutputMode(1);    //1-广播，2-输入框
        scanner.lockScanKey(true);  //锁定扫描按键default false
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(false);
        scanner.setTimeOut(10 * 1000);
        scanner.setIntervalTime(1000);

        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Key code 139 does nothing on release, since onKeyDown handles it. Codes 140 and 141
        // toggle continuous scanning with intervals of 1 * 1000 and 2 * 1000. Any other key goes
        // to the hidden field when that field lacks focus.
        switch (keyCode) {
            case 139:
                break;
            case 140:
                if (myApplication.isIData()) {
                    scanner.scan_stop();
                    isContinue = !isContinue;
                    if (isContinue) {
                        scanner.setIntervalTime(1 * 1000);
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
                        scanner.setIntervalTime(2 * 1000);
                        scanner.continuousScan(true);
                    } else {
                        scanner.continuousScan(false);
                    }
                }
                break;
            default:
                // Replaying both the down and up events makes the field receive the key as if
                // typed there, and returning true ends handling of this release.
                if (!inputText.isFocused())
                {
                    inputText.requestFocus();
                    inputText.onKeyDown(keyCode, event);
                    inputText.onKeyUp(keyCode, event);
                    return true;
                }
                else
                    return super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);

    }

    /**
     * Key code 139 starts one fresh single scan, but only on its first press (repeat count 0) and
     * only while no socket request is waiting; any continuous scan is stopped first. Back closes
     * the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 该处的repeat指的是这个快捷键被重复的次数
        if (139 == keyCode && event.getRepeatCount() == 0 && !myApplication.isSocketWaiting()) {
            if (myApplication.isIData()) {
                scanner.scan_stop();
                scanner.continuousScan(false);
                scanner.scan_start();
            }
        } else if (KeyEvent.KEYCODE_BACK == keyCode){
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when the string parses as an Integer: "12" gives true, while "1.5",
     * "3000000000" and null give false because parsing throws NumberFormatException.
     */
    private Boolean isNumeric(String str){
        try{
            Integer.valueOf(str);
        }catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }
}
