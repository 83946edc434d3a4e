/*
 * Runs the device login screen: the device must first be registered to a factory, and then a user
 * logs in with an account and password, a camera scan, a hardware scanner broadcast, or keystrokes
 * typed into a hidden field. Each onResume starts the flow. checkLogin asks the server every 3
 * seconds until this MAC address is registered, and setScanning switches between the unregistered
 * header, the password page and the scan page, arming or releasing the hardware scanner to match.
 * Scanned values go through scanBarcode, which picks a server procedure from the barcode prefix
 * and the registration state. Login replies reach doLogin, which stores the user and opens
 * HomeActivity. Factory, database and user state is kept in MyApplication.
 */
package com.zb.garment.qrcode.Dialogs;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.HomeActivity;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.ScanKit.CommonActivity;
import com.zb.garment.qrcode.ScanKit.Utils;
import com.zb.garment.qrcode.ScannerInterface;
import com.zb.garment.qrcode.scancode.zxing.encode.EncodingHandler;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

public class DialogLogin extends BaseDialog {

    /**
     * Action of the broadcast sent by the hardware scanner; ScannerResultReceiver acts only on
     * intents with this action and reads the code from the "value" extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * Name of the private SharedPreferences file that doLogin writes the user fields into.
     */
    private static final String SETTINGFILE = "setting";

    private MyApplication myApplication;

    private BroadcastReceiver scanReceiver;
    private ScannerInterface scanner;

    private EditText inputText;

    /**
     * Holds the single pending retry of checkLogin while the device is unregistered; it is
     * cancelled in onPause and after a factory code is matched, which stops the polling.
     */
    private Timer timerCheckLogin;
    /**
     * Delays initScanner by 500 ms on IData devices; each new schedule cancels the previous one,
     * so only the latest one runs.
     */
    private Timer timerInitScan;

    /**
     * True while the scan page is shown, and forced true while the device is unregistered; onKeyUp
     * and onKeyDown route keys to the hidden field and start the hardware scanner only while it is
     * set.
     */
    private boolean scanning =false;
    /**
     * Set from the "ReLogin" extra; it hides the footer, blocks leaving the factory by long click,
     * and skips writing the login record in doLogin.
     */
    private boolean reLogin = false;

    private IntentFilter intentFilter;

    private TextView txtAccount, txtPassword;
    private Button btnLogin,  btnCancel, btnSetting, btnScan;

    private LinearLayout layHeader, layPage1, layPage2, layFooter;
    private TextView txtScan, txtCompanyName;
    private ImageView imgQrCode;

    /**
     * Identifies this device to the server in every registration call and in the factory scan
     * calls, and is encoded into the QR code image.
     */
    private String macAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);

        setFinishOnTouchOutside(false);

        myApplication = (MyApplication)super.getApplication();

        txtAccount = (TextView)super.findViewById(R.id.txt_account);
        txtPassword = (TextView)super.findViewById(R.id.txt_password);

        btnLogin = (Button)super.findViewById(R.id.btn_login);
        btnCancel = (Button)super.findViewById(R.id.btn_exit);
        btnSetting = (Button)super.findViewById(R.id.btn_setting);
        btnScan = (Button)super.findViewById(R.id.btn_scan);

        layHeader = (LinearLayout) findViewById(R.id.lay_header);
        layPage1 = (LinearLayout) findViewById(R.id.lay_page1);
        layPage2 = (LinearLayout) findViewById(R.id.lay_page2);
        layFooter = (LinearLayout) findViewById(R.id.lay_footer);
        inputText = (EditText) findViewById(R.id.txt_input_text);
        txtScan = (TextView) findViewById(R.id.txt_scan);
        txtCompanyName = (TextView) findViewById(R.id.txt_company_name);

        imgQrCode = (ImageView) findViewById(R.id.img_qr_code);

        macAddress = myApplication.getMacAddress();

        try {
            // Encodes a fixed prefix plus the MAC address as a 150-size QR code so the device can
            // be identified by scanning the screen; if encoding fails, only the stack trace is
            // printed and the image stays empty.
            imgQrCode.setImageBitmap(EncodingHandler.create2Code("-=Pcl=-" + macAddress, 150));
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        layHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for permission under request code 333; onRequestPermissionsResult opens
                // CommonActivity only when the first permission is granted.
                Utils.requestPermission(333, 1, DialogLogin.this);
            }
        });

        txtScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens camera capture under request code 1; onActivityResult sends the returned
                // "barcode" extra straight to the login procedure.
                Intent intent = new Intent(DialogLogin.this, CaptureActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        txtCompanyName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Outside re-login, a long press asks for confirmation and then unregisters this
                // MAC on the server. The reply clears the factory and database names, so
                // setScanning falls back to the unregistered layout. Returning false reports the
                // long click as not consumed.
                if(!reLogin){
                    myApplication.ConfirmtoDo("要退出当前工厂吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //退出工厂
                            SerialObject SQL = new SerialObject("sp");
                            SQL.addArg("@sp_name","sp_ad_mac;2");
                            SQL.addArg("@db_name", ".");
                            SQL.addArg("@mac_no", macAddress);

                            myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper jh) {
                                    myApplication.setFtyName("");
                                    myApplication.setmDBName("");
                                    setScanning(myApplication.isScanLogin());
                                }
                            });
                        }
                    });
                }
                return false;
            }
        });

        // Passes 60 * 60 = 3600 while this screen exists; onDestroy passes 0 again.
        myApplication.noticeDelay(60 * 60);

        inputText = (EditText) super.findViewById(R.id.txt_input_text);
        // Input type 0 keeps the soft keyboard from opening and width 0 hides the field, so it
        // only collects keystrokes from a keyboard-type scanner or those replayed by onKeyUp.
        inputText.setInputType(0);
        inputText.setWidth(0);

        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int arg1, KeyEvent arg2) {
                // Empty text is ignored. Otherwise the field is cleared before scanBarcode so the
                // next scan starts from nothing; returning false leaves the default editor
                // handling in place.
                if (!"".equals(view.getText().toString())) {
                    String barcode = view.getText().toString();
                    view.setText("");
                    scanBarcode(barcode);
                }
                return false;
            }
        });

        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // In scan-login mode, focus is pulled back 100 ms after it leaves, so scanner
                // keystrokes keep landing in the hidden field.
                if (!hasFocus && myApplication.isScanLogin()){
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            inputText.requestFocus();
                        }
                    }, 100); //延时100毫秒
                }
            }
        });

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings opens under request code 4; onActivityResult opens HomeActivity
                // whatever result comes back.
                Intent intent = new Intent(DialogLogin.this, DialogSetting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 4);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogLogin.this.setResult(RESULT_CANCELED);
                DialogLogin.this.finish();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //账号密码登录
                SerialObject SQL = new SerialObject("rs");

                // Sends an empty barcode, plus empty @result and @error arguments whose returned
                // values doLogin reads.
                SQL.addArg("@sp_name","sp_ad_login;1");
                SQL.addArg("@account", txtAccount.getText().toString());
                SQL.addArg("@password", txtPassword.getText().toString());
                SQL.addArg("@barcode", "");
                SQL.addArg("@result", "");
                SQL.addArg("@error", "");

                myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        doLogin(jh);
                    }
                });
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DialogLogin.this, CaptureActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // Read here, before onResume first calls setScanning, which relies on it for the footer.
        reLogin = getIntent().getBooleanExtra("ReLogin", false);

        // Clears the login flag each time the screen is created; doLogin sets it again only in
        // scan-login mode.
        myApplication.setHasLogin(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request 333 with the first permission granted. The request code, 333, is
        // passed as "decode_mode", and the HMS result returns under request code 17.
        if (requestCode == 333 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 权限检查，判断请求码
            Intent intent = new Intent(this, CommonActivity.class);
            intent.putExtra("decode_mode", requestCode);
            startActivityForResult(intent, 17);
        }
    }

    private void initScanner()
    {
        // Rebuilds the hardware scanner from scratch. It unregisters any previous receiver,
        // ignoring the not-registered error, and closes the old scanner, so repeated calls don't
        // stack receivers. When scheduled by setScanning it runs on the Timer's background thread.
        if (scanReceiver != null) {
            try {
                unregisterReceiver(scanReceiver);
            } catch (IllegalArgumentException e) {
                // Ignore this exception
            }
        }
        if (scanner != null) {
            scanner.close();
        }
        scanner = new ScannerInterface(this);
        scanner.open();
        scanner.resultScan();
        // Output mode 1, scan key locked, beep on success only, no vibration, then a timeout of
        // 10000 and an interval of 1000, with units as the scanner defines them.
        scanner.setOutputMode(1);
        scanner.lockScanKey(true);
        scanner.enablePlayBeep(true);
        scanner.enableFailurePlayBeep(false);
        scanner.enablePlayVibrate(false);

        scanner.setTimeOut(10000);
        scanner.setIntervalTime(1000);

        // 注册广播接收者，监听扫描结果
        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    /**
     * Receives each scanner broadcast and stops the scanner after it, so every scan needs a new
     * press of key 139.
     */
    private class ScannerResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());

            String str = intent.getStringExtra("value");
            if (intent.getAction().equals(RES_ACTION))
            {
                scanner.scan_stop();
                // A non-empty value goes to scanBarcode; an empty one only shows a decode-failure
                // toast.
                if(str.length() > 0)
                {
                    Log.d("111", "----->扫描成功！");
                    scanBarcode(str);
                }
                else
                {
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks the server whether this MAC is registered. Exactly one record means registered: the
     * factory and database names are stored, the layout is refreshed, and getMacInfo runs with the
     * new database name. Any other count schedules a new try in 3000 ms, cancelling the earlier
     * timer so at most one retry is pending.
     */
    private void checkLogin(){
        //检测注册信息
        SerialObject SQL = new SerialObject("rs");
        SQL.addArg("@sp_name","sp_ad_mac;1");
        SQL.addArg("@db_name", ".");
        SQL.addArg("@mac_no", macAddress);

        myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                if(jh.getInt("@record_count") == 1){
                    //当前设备已注册,取公司名,进入相应页面
                    myApplication.setFtyName(jh.getFieldValue("fty_name").toString());
                    myApplication.setmDBName(jh.getFieldValue("db_name").toString());
                    setScanning(myApplication.isScanLogin());
                    getMacInfo();
                }
                else{
                    //当前设备未注册,稍后重新检测
                    if(timerCheckLogin != null){
                        timerCheckLogin.cancel();
                    }
                    timerCheckLogin = new Timer();
                    timerCheckLogin.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            checkLogin();
                        }
                    }, 3000); // 延时3000ms
                }
            }
        });
    }

    /**
     * Reads this device's settings from the current database. Exactly one record, a non-empty
     * auto_run and an empty getLanch() start the activity named by the package plus auto_run and
     * close the login screen; for example, auto_run "HomeActivity" gives
     * com.zb.garment.qrcode.HomeActivity.
     */
    private void getMacInfo(){
        //获取当前设备其他信息
        SerialObject SQL = new SerialObject("rs");
        SQL.addArg("@sp_name", "sp_ad_mac;3");
        SQL.addArg("@db_name", myApplication.getmDBName());
        SQL.addArg("@mac_no", macAddress);

        myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                if (jh.getInt("@record_count") == 1) {
                    if (!"".equals(jh.getFieldValue("auto_run").toString()) && "".equals(myApplication.getLanch())) {
                        //启动自动运行的界面
                        Intent intent = new Intent();
                        intent.setClassName("com.zb.garment.qrcode", "com.zb.garment.qrcode." + jh.getFieldValue("auto_run").toString());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    private void setScanning(boolean scanning) {
        // An empty database name means unregistered: only the header with the QR code shows, and
        // scanning is forced true so the hidden field and scanner can take a factory code.
        if("".equals(myApplication.getmDBName())){
            //未注册
            txtCompanyName.setVisibility(View.GONE);
            layHeader.setVisibility(View.VISIBLE);
            layPage1.setVisibility(View.GONE);
            layPage2.setVisibility(View.GONE);
            layFooter.setVisibility(View.GONE);
            this.scanning = true;
        }else{
            //已注册,显示公司名,登录设置
            txtCompanyName.setText(myApplication.getFtyName());
            txtCompanyName.setVisibility(View.VISIBLE);
            layHeader.setVisibility(View.GONE);

            // The footer stays hidden during re-login. The scanning argument then chooses page 2
            // (scan) or page 1 (password), each hiding the other page's button.
            if(reLogin){
                layFooter.setVisibility(View.GONE);
            }else{
                layFooter.setVisibility(View.VISIBLE);
            }

            this.scanning = scanning;
            if(scanning){
                layPage1.setVisibility(View.GONE);
                layPage2.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
            }else{
                layPage1.setVisibility(View.VISIBLE);
                layPage2.setVisibility(View.GONE);
                btnScan.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
            }
        }

        // Focus goes to the hidden field after 100 ms. The camera button then shows only if camera
        // use is enabled; INVISIBLE keeps its space in the layout. This overrides the visibility
        // set above.
        if(this.scanning){
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    inputText.setFocusable(true);
                    inputText.requestFocus();
                }
            }, 100); //延时100毫秒

            if(myApplication.getUseCamera()){
                btnScan.setVisibility(View.VISIBLE);
            }
            else{
                btnScan.setVisibility(View.INVISIBLE);
            }

            //如果是IData的设备就延时初始化扫描头
            if(myApplication.isIData()){
                if(timerInitScan != null){
                    timerInitScan.cancel();
                }
                timerInitScan = new Timer();
                timerInitScan.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        initScanner();
                    }
                }, 500); // 延时500ms
            }
        }else{
            //取消扫描广播
            if(myApplication.isIData()){
                if(timerInitScan != null){
                    timerInitScan.cancel();
                }
                try {
                    unregisterReceiver(scanReceiver);
                    if (scanner != null) {
                        scanner.close();
                    }
                } catch (IllegalArgumentException e) {
                    if (e.getMessage().contains("Receiver not registered")) {
                        // Ignore this exception
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HMS scan result: only a single result with a non-empty original value is used, and its
        // showResult text goes to scanBarcode.
        if (requestCode == 17) {
            if (resultCode == RESULT_OK) {
                // Get return value of HMS Scan result
                Parcelable[] list = data.getParcelableArrayExtra("scanResult");
                if (list != null && list.length > 0 && list.length == 1) {
                    HmsScan hmsScan = (HmsScan) list[0];
                    if (hmsScan != null && !TextUtils.isEmpty(hmsScan.getOriginalValue())) {
                        scanBarcode(((HmsScan) list[0]).showResult);
                    }
                }
            }
        }
        else if(requestCode == 1){
            // The camera barcode is sent directly as a login, without the prefix and registration
            // checks of scanBarcode.
            if(resultCode == RESULT_OK){
                SerialObject SQL = new SerialObject("rs");
                SQL.addArg("@sp_name","sp_ad_login;1");
                SQL.addArg("@account", "");
                SQL.addArg("@password", "");
                SQL.addArg("@barcode", data.getStringExtra("barcode"));
                SQL.addArg("@result", "");
                SQL.addArg("@error", "");

                myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        doLogin(jh);
                    }
                });

            }
        }
        else if(requestCode == 3){
            // Card login sends the "IDNo" extra as @id_no instead of a barcode.
            if(resultCode == RESULT_OK){
                //卡号登录
                SerialObject SQL = new SerialObject("rs");
                SQL.addArg("@sp_name","sp_ad_login;1");
                SQL.addArg("@account", "");
                SQL.addArg("@password", "");
                SQL.addArg("@id_no", data.getStringExtra("IDNo"));
                SQL.addArg("@result", "");
                SQL.addArg("@error", "");

                myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        doLogin(jh);
                    }
                });
            }
        }
        else if(requestCode == 4){
            //进入首页
            Intent intent = new Intent(DialogLogin.this, HomeActivity.class);
            // Returning from settings always opens the home screen, whatever the result code.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public void doLogin(JsonHelper jh){
        if("".equals(jh.getString("@result"))){
            Toast.makeText(DialogLogin.this, jh.getString("@error"), Toast.LENGTH_SHORT).show();
        }else if("OK".equals(jh.getString("@result")) && jh.getRecordCount() == 1){
            SharedPreferences settings = getSharedPreferences(SETTINGFILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = settings.edit();
            if(!myApplication.isScanLogin()){
                edit.putString("user_name", jh.getStringFieldValue(0,"employee_name").toString());
                edit.putInt("user_id", jh.getIntegerFieldValue(0,"emp_no"));
                edit.putString("user_type", jh.getStringFieldValue(0,"emp_type").toString());
                edit.putBoolean("user_is_worker", "1".equals(jh.getStringFieldValue("is_worker").toString()));
                myApplication.setUserID(jh.getIntegerFieldValue(0,"emp_no"));
            }else{
                edit.putString("user_name", "");
                edit.putInt("user_id", 0);
                edit.putString("user_type", "");
                edit.putBoolean("user_is_worker", true);
                myApplication.setUserID(Integer.valueOf(jh.getIntegerFieldValue(0, "emp_no").toString()));
                myApplication.setUserName(jh.getStringFieldValue(0, "employee_name").toString());
                myApplication.setUserType(jh.getStringFieldValue(0, "emp_type").toString());
                myApplication.setUserIsWorker("1".equals(jh.getStringFieldValue("is_worker").toString()));
                myApplication.setScanLogin(true);
                myApplication.setHasLogin(true);
            }

            // commit() writes synchronously, so HomeActivity sees the new values when it starts.
            edit.commit();

            myApplication.setActionTime();

            // Outside re-login, a login record for the user ID is written first and the home
            // screen opens only from its reply; "is_login222" is added only when the user ID is
            // greater than 0.
            if(!reLogin){
                //写入登录记录
                SerialObject SQL = new SerialObject("rs");
                SQL.addArg("@sp_name","sp_ad_login;2");
                SQL.addArg("@user_id", myApplication.getUserID());
                myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        //登录完成，进入首页
                        onPause();
                        Intent intent = new Intent(DialogLogin.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if(myApplication.getUserID() > 0){
                            intent.putExtra("is_login222", true);
                        }
                        startActivity(intent);
                        finish();
                    }
                });
            }else{
                //进入首页
                Intent intent = new Intent(DialogLogin.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        // Releases what setScanning and checkLogin armed: the scanner receiver on IData devices
        // and the polling timer. It also clears the show-login flag; onResume sets all of these
        // again.
        if(myApplication.isIData()){
            if(timerInitScan != null){
                timerInitScan.cancel();
            }

            try {
                unregisterReceiver(scanReceiver);
                if (scanner != null) {
                    scanner.close();
                }
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    // Ignore this exception
                }
            }
        }

        if(timerCheckLogin != null){
            timerCheckLogin.cancel();
        }

        myApplication.setShowLogin(false);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        myApplication.noticeDelay(0);

        if(myApplication.isIData()){
            // Closes the scanner on IData devices if one was created; onPause may already have
            // closed it.
            if (scanner != null && scanner != null) {
                scanner.close();
            }
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While scanning, a key other than 139 that arrives when the hidden field lacks focus is
        // focused into the field and replayed as a down and up, so the first keystroke of a
        // keyboard-type scan is not lost; true marks it consumed.
        if (keyCode != 139)
        {
            if(scanning)
            {
                if(!inputText.isFocused())
                {
                    inputText.requestFocus();
                    inputText.onKeyDown(keyCode, event);
                    inputText.onKeyUp(keyCode, event);
                    return true;
                }else{
                    return super.onKeyUp(keyCode, event);
                }
            }
            else
            {
                return super.onKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    //当按下某个键时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of key 139 (repeat count 0) while scanning with a scanner created
        // restarts a single, non-continuous scan on IData devices. Every other key down returns
        // true here and never reaches super; the key-up path handles those keys.
        if (keyCode == 139 && event.getRepeatCount() == 0 && scanning && scanner != null)
        {
            //Start scanning
            if(myApplication.isIData()){
                scanner.scan_stop();
                scanner.continuousScan(false);
                scanner.scan_start();
            }
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void scanBarcode(String barcode){
        // Clears the flag first; only a successful ">>>" scan sets it again.
        myApplication.setIsWf(false);
        // A ">>>" code takes two steps. The first resolves the factory database from a fixed
        // database; only a non-empty @fty_db_name leads to the second step, which logs the
        // employee into that factory. Success needs @msg "OK" and a non-zero @emp_no, then stores
        // the factory and user, sets scan login, and finishes with RESULT_OK and the starting
        // intent. Any other reply leaves the screen as it is.
        if(barcode.startsWith(">>>")){
            //用户流转卡
            SerialObject SQL = new SerialObject("rs");
            SQL.addArg("@sp_name", "sp_ad_fty;2");
            SQL.addArg("@db_name", "ZbTech");
            SQL.addArg("@qr_code", barcode);
            SQL.addArg("@mac_no", macAddress);

            myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper jh) {
                    if(!"".equals(jh.getString("@fty_db_name"))){
                        SerialObject SQL = new SerialObject("rs");
                        SQL.addArg("@sp_name", "sp_ad_fty;3");
                        SQL.addArg("@emp_no", jh.getInt("@emp_no"));
                        SQL.addArg("@db_name", jh.getString("@fty_db_name"));
                        SQL.addArg("@fty_db_name", jh.getString("@fty_db_name"));
                        SQL.addArg("@fty_name", jh.getString("@fty_name"));
                        SQL.addArg("@mac_no", macAddress);

                        myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper jh) {
                                if("OK".equals(jh.getString("@msg")) && jh.getInt("@emp_no") != 0){
                                    myApplication.setFtyName(jh.getString("@fty_name"));
                                    myApplication.setmDBName(jh.getString("@fty_db_name"));
                                    myApplication.setUserID(jh.getInt("@emp_no"));
                                    myApplication.setUserName(jh.getString("@employee_name"));
                                    myApplication.setIsWf(true);
                                    myApplication.setUserIsWorker(true);
                                    myApplication.setScanLogin(true);
                                    Intent intent = getIntent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                            }
                        });
                    }
                }
            });
        }
        else{
            // Unregistered: the barcode is taken as a factory code. The names from the reply are
            // stored and the layout refreshed; an empty returned database name keeps the
            // unregistered layout. Polling stops only after the reply.
            if("".equals(myApplication.getmDBName())){
                //未注册,匹配公司名
                SerialObject SQL = new SerialObject("rs");
                SQL.addArg("@sp_name","sp_ad_fty;1");
                SQL.addArg("@db_name", "ZbTech");
                SQL.addArg("@qr_code", barcode);
                SQL.addArg("@mac_no", macAddress);

                myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        //保存返回的公司名,刷新界面
                        myApplication.setFtyName(jh.getString("@fty_name"));
                        myApplication.setmDBName(jh.getString("@db_name"));
                        setScanning(myApplication.isScanLogin());
                        if(timerCheckLogin != null) timerCheckLogin.cancel();
                    }
                });
            }
            else{
                //已注册
                SerialObject SQL = new SerialObject("rs");
                SQL.addArg("@sp_name","sp_ad_login;1");
                SQL.addArg("@barcode", barcode);
                SQL.addArg("@result", "");
                SQL.addArg("@error", "");

                myApplication.sendSocketObject2(SQL, DialogLogin.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jh) {
                        doLogin(jh);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Order matters. getMacInfo uses the stored database name, which may still be empty before
        // checkLogin replies; checkLogin then starts polling; setScanning builds the layout from
        // the stored state; the permission check comes last.
        super.onResume();
        getMacInfo();
        checkLogin();
        myApplication.setShowLogin(true);
        setScanning(myApplication.isScanLogin());
        checkPermission();
    }

    /**
     * Runs on API 23 and later. Only storage read and write are checked, but if either is missing,
     * location is requested too, under code 102, which onRequestPermissionsResult does not handle.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isGranted = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            isGranted = isGranted && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            Log.i("cbs", "isGranted == " + isGranted);
            if (!isGranted) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        102
                );
            }
        }
    }
}
