/*
 * Base for scanning screens. It collects barcodes from several sources, stamps the scan time and
 * passes each code to the overridable scanBarcode. The sources are Enter or Tab on a keyboard-less
 * input field, the CaptureActivity camera result, ScannerInterface broadcasts on devices where
 * isIData is true, and a second broadcast registered in onResume. Subclasses call init with their
 * view ids after setting their content view. notice plays one of three sounds, colours and shows a
 * message, speaks it when text-to-speech is usable, and hides it after a delay. Receivers are
 * registered in onResume and unregistered in onPause.
 */
package com.zb.garment.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DragView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

public class BaseSCanActivity extends BaseActivity {

    private MyApplication myApplication;

    /**
     * One player per sound, picked by notice with playType 1, 2 or 3.
     */
    private BeepManager beepManager1, beepManager2, beepManager3;
    protected DragView btnScan;
    protected EditText inputText;

    private TextView txtNotice;

    /**
     * isContinue tracks the continuous-scan toggle from keys 140 and 141. canSpeak is cleared when
     * the Chinese voice is unavailable.
     */
    private boolean isContinue = false, canSpeak = true;
    private Timer timerInitScan;

    /**
     * Produces 17 digits: year, month, day, hour, minute, second and millisecond. The accessors
     * are synchronized because SimpleDateFormat must not be used by two threads at once.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    private String scanTiemStamp = "";
    /**
     * Set in onCreate: the broadcast action ScannerResultReceiver accepts and the extra key it
     * reads the code from.
     */
    private String actionFilter = "", actionResult = "";

    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    IntentFilter intentFilter;
    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    private TextToSpeech textToSpeech;// TTS对象

    /**
     * Called just before each scanBarcode call, so subclasses can read the time of the current
     * scan through getScanTiemStamp.
     */
    public synchronized void setScanTimeStamp() {
        scanTiemStamp = sdf.format(new Date());
    }

    public synchronized String getCurTimeStamp() {
        return sdf.format(new Date());
    }

    public synchronized String getScanTiemStamp() {
        return scanTiemStamp;
    }

    /**
     * Hook for subclasses. The default ignores the code.
     */
    protected void scanBarcode(String barcode) {
    }

    /**
     * Null means not registered. onResume registers it and onPause unregisters it and resets it to
     * null.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myApplication = (MyApplication) getApplication();

        actionFilter = "android.intenter.action.SCANRESULT";

        actionResult = "values";

        beepManager1 = new BeepManager(BaseSCanActivity.this, R.raw.beep);

        beepManager2 = new BeepManager(BaseSCanActivity.this, R.raw.ao);

        beepManager3 = new BeepManager(BaseSCanActivity.this, R.raw.dede);

        // Initialisation is asynchronous and canSpeak starts true, so notice may try to speak
        // before init ends. A failed init leaves canSpeak unchanged.
        textToSpeech = new TextToSpeech(BaseSCanActivity.this,
                new TextToSpeech.OnInitListener() {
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

        // The scanner exists only when isIData is true. onKeyUp, onKeyDown and onResume call it
        // only under the same check.
        if (myApplication.isIData()) {
            scanner = new ScannerInterface(this);
        }
    }

    /**
     * Looks the views up by id, so it must run after the layout is set. The camera button is shown
     * only when getUseCamera is true.
     */
    protected void init(int buttonScan, int inputTextId, int txtNoticeId) {

        btnScan = (DragView) findViewById(buttonScan);
        if (myApplication.getUseCamera()) {
            btnScan.setVisibility(View.VISIBLE);
        } else {
            btnScan.setVisibility(View.GONE);
        }
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrag tells a drag apart from a tap, so moving the button does not open the
                // camera. The result returns through onActivityResult with request code 0.
                if (!btnScan.isDrag()) {
                    Intent openCameraIntent = new Intent(BaseSCanActivity.this,
                            CaptureActivity.class);
                    startActivityForResult(openCameraIntent, 0);
                }
            }
        });

        inputText = (EditText) super.findViewById(inputTextId);

        inputText.setInputType(InputType.TYPE_NULL);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                return false;
            }
        });


        inputText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter or Tab ends a code, so each code is handled once. The
                // field is cleared before scanBarcode so the next code starts empty, and returning
                // false leaves the key to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB)) {
                    if ("".equals(inputText.getText().toString()))
                        return false;

                    String inputString = inputText.getText().toString();
                    inputText.setText("");
                    setScanTimeStamp();
                    scanBarcode(inputString);
                    v.requestFocus();
                }
                return false;
            }
        });

        // Focus is taken 500 ms after init. Together with the focus listener below, this keeps key
        // input going into the field.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputText.setFocusable(true);
                inputText.requestFocus();
            }
        }, 500);

        // Losing focus schedules a new focus request 100 ms later; gaining focus does nothing.
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    return;

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        inputText.requestFocus();
                    }
                }, 100);
            }
        });
        txtNotice = (TextView) findViewById(txtNoticeId);
        // Tapping the notice hides it before its timer ends.
        txtNotice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txtNotice.setVisibility(View.GONE);
            }
        });
    }

    protected void notice(String str, int playType) {
        notice(str, playType, 3000);
    }

    /**
     * Type 1 beeps in blue, 2 plays "ao" in magenta, 3 plays "dede" in red, and 0 is silent in
     * blue. Any other value plays nothing and keeps the old colour. An empty message is set as
     * text but does not make the view visible. Message 0 is removed before it is re-sent, so only
     * the latest timer hides the view: a notice at 0 ms and another at 2000 ms, both with a 3000
     * ms delay, hide at 5000 ms.
     */
    protected void notice(String str, int playType, int delay) {
        if (playType == 1) {
            beepManager1.playBeepSoundAndVibrate();

            if (null != txtNotice)
                txtNotice.setTextColor(Color.BLUE);
        } else if (playType == 2) {
            beepManager2.playBeepSoundAndVibrate();

            if (null != txtNotice)
                txtNotice.setTextColor(Color.MAGENTA);
        } else if (playType == 3) {
            beepManager3.playBeepSoundAndVibrate();
            if (null != txtNotice)
                txtNotice.setTextColor(Color.RED);
        } else if (playType == 0) {
            if (null != txtNotice)
                txtNotice.setTextColor(Color.BLUE);
        }

        if (null != txtNotice)
            txtNotice.setText(str);

        if (null != txtNotice && !"".equals(str))
            txtNotice.setVisibility(View.VISIBLE);

        if (canSpeak)
            textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null);

        handlerRemoveMessage.removeMessages(0);
        handlerRemoveMessage.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Hides the notice when the delayed message sent by notice arrives.
     */
    private Handler handlerRemoveMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != txtNotice)
                txtNotice.setVisibility(View.GONE);

            super.handleMessage(msg);
        }
    };

    /**
     * Unlike initScanner2, this creates and opens a new ScannerInterface first and registers its
     * receiver for RES_ACTION.
     */
    private void initScanner1() {
        scanner = new ScannerInterface(this);
        scanner.open(); // 必须调用
        scanner.resultScan();
        // 设置输出模式。1:输出到广播
        scanner.setOutputMode(1);

        scanner.lockScanKey(true);

        scanner.enablePlayBeep(true); // 设置扫码成功后是否播放提示音
        scanner.enableFailurePlayBeep(false); // 设置扫码失败后是否播放提示音
        scanner.enablePlayVibrate(false); // 设置扫码后是否震动

        scanner.setTimeOut(10000);
        scanner.setIntervalTime(1000); // 设置连续扫码模式下相邻两次扫码解码时间间隔，单位毫秒

        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);

        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    /**
     * Reconfigures the scanner created in onCreate and registers a new receiver for actionFilter.
     * onResume calls it each time and onPause unregisters the receiver.
     */
    private void initScanner2() {
        scanner.setOutputMode(1);

        scanner.lockScanKey(true);

        scanner.enablePlayBeep(true); // 设置扫码成功后是否播放提示音
        scanner.enableFailurePlayBeep(false); // 设置扫码失败后是否播放提示音
        scanner.enablePlayVibrate(false); // 设置扫码后是否震动

        scanner.setTimeOut(10000);
        scanner.setIntervalTime(1000); // 设置连续扫码模式下相邻两次扫码解码时间间隔，单位毫秒

        intentFilter = new IntentFilter();
        intentFilter.addAction(actionFilter);

        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    /**
     * Key 139 skips all handling here. Keys 140 and 141 share isContinue, so 140 turns continuous
     * scanning on at 1000 ms and a following 141 turns it off again. Any other key typed while the
     * field lacks focus is replayed into the field and consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 139: 扫描键，松开时不做处理
        if (keyCode != 139) {
            if (keyCode == 140) {
                if (myApplication.isIData()) {
                    scanner.scan_stop(); // 先停止一次扫码
                    isContinue = !isContinue;
                    if (isContinue) {
                        // 改变扫描模式为连扫
                        scanner.setIntervalTime(1000); // 开启间隔1秒的连扫
                        scanner.continuousScan(true);
                    } else {
                        // 改变扫描模式为单扫
                        scanner.continuousScan(false);
                    }
                }
            } else if (keyCode == 141) {
                if (myApplication.isIData()) {
                    scanner.scan_stop(); // 先停止一次扫码
                    isContinue = !isContinue;
                    if (isContinue) {
                        // 改变扫描模式为连扫
                        scanner.setIntervalTime(2000); // 开启间隔2秒的隔扫
                        scanner.continuousScan(true);
                    } else {
                        // 改变扫描模式为单扫
                        scanner.continuousScan(false);
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            } else {
                if (null != inputText) {
                    if (!inputText.isFocused()) {

                        inputText.requestFocus();
                        inputText.onKeyDown(keyCode, event);
                        inputText.onKeyUp(keyCode, event);

                        return true;
                    } else {
                        return super.onKeyUp(keyCode, event);
                    }
                }
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of 139 starts a scan; held-key repeats and presses during a socket
        // wait do not. A scan started here always runs in single mode.
        if (keyCode == 139 && event.getRepeatCount() == 0) {
            if (myApplication.isSocketWaiting())
                return super.onKeyDown(keyCode, event);

            if (myApplication.isIData()) {
                scanner.scan_stop();
                scanner.continuousScan(false);
                scanner.scan_start();

            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private class ScannerResultReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // The extra is read before the action is checked. The scanner is stopped after each
            // result, and an empty result shows a failure toast instead of calling scanBarcode.
            String scanResult = intent.getStringExtra(actionResult);
            if (intent.getAction().equals(actionFilter)) {
                scanner.scan_stop();

                if (scanResult.length() > 0) {
                    Log.d("111", "----->扫描成功！");
                    setScanTimeStamp();
                    scanBarcode(scanResult);
                } else {
                    myApplication.showToast("扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Text-to-speech and all three players are released before super.onDestroy.
        if (textToSpeech != null)
            textToSpeech.shutdown();
        beepManager1.close();
        beepManager2.close();
        beepManager3.close();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // On isIData devices the timer is cancelled, the scanner receiver is unregistered and
        // output mode 0 is set. An unregister that fails with IllegalArgumentException is ignored.
        if (myApplication.isIData()) {
            if (null != timerInitScan) {
                timerInitScan.cancel();
            }
            try {
                if (null != scanReceiver)
                    unregisterReceiver(scanReceiver);
                if (null != scanner)
                    scanner.setOutputMode(0); // 必须调用
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                }
            }
        }

        try {
            if (null != scanBroadcastReceiver) {
                unregisterReceiver(scanBroadcastReceiver);
                // 下次 onResume 时重新注册
                scanBroadcastReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            // Ignore this exception. This is exactly what is desired
        } catch (Exception e) {
            // Exceptions other than IllegalArgumentException are rethrown.
            throw e;
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            // Request code 0 is the camera scan started from btnScan; its code comes in the
            // "barcode" extra.
            switch (requestCode) {
                case 0:
                    setScanTimeStamp();
                    scanBarcode(data.getStringExtra("barcode"));
                    break;
            }
        }
    }

    /**
     * 广播接收器
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "code" extra loses its first character and last six, so a 20-character value
            // yields the 13 characters at indexes 1 to 13. Values shorter than 7 characters make
            // substring throw. No scan time stamp is set on this path before scanBarcode.
            Bundle bundle = intent.getExtras();
            String dataCode = bundle.getString("code");

            String code = dataCode.substring(1,dataCode.length()-6);
            scanBarcode(code);

            System.out.println("AAAA:"+code);
        }
    }


    @Override
    protected void onResume() {
        // initScanner2 runs on every resume. The second receiver is registered only when onPause
        // has reset it to null.
        super.onResume();
        if (myApplication.isIData()) {
            initScanner2();
        }

        if (scanBroadcastReceiver == null) {
            scanBroadcastReceiver = new ScanBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zkc.scancode");
            registerReceiver(scanBroadcastReceiver, intentFilter);
        }
    }
}
