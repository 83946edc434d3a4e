/*
 * Displays barcodes delivered by broadcast while the screen is in the foreground. onResume sets
 * the scanner output mode to 1 and registers a receiver for the
 * "android.intenter.action.SCANRESULT" action; onPause unregisters it and sets the mode back to 0,
 * keeping both paired with the visible lifetime. Each received code is appended to a scrolling
 * text view.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    IntentFilter intentFilter;
    TextView tvScanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        scanner = new ScannerInterface(this);
        tvScanResult = (TextView) findViewById(R.id.tv_scan_result);
        tvScanResult.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new receiver is created on every resume, so unregistering here keeps at most one
        // registered at a time.
        if(scanReceiver != null){
            unregisterReceiver(scanReceiver);
        }
        if(scanner != null){
            scanner.setOutputMode(0);
        }
    }

    private void initScanner(){
        scanner.setOutputMode(1);

        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intenter.action.SCANRESULT");
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    /**
     *  BroadcastReceiver to get result of intent
     */
    private class ScannerResultReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("test", "receive: intent.getAction()-->" + intent.getAction());
            if(intent.getAction().equals("android.intenter.action.SCANRESULT")){
                String code = intent.getStringExtra("values");
                if(code.length() > 0){
                    tvScanResult.append("Barcode：" + code + "\n");
                    // Text height is estimated as line count times line height; when it exceeds
                    // the view, it scrolls so the last line sits at the bottom, e.g. 12 lines of
                    // 40 px in a 400 px view scrolls by 80.
                    int viewHeight = tvScanResult.getLineCount() * tvScanResult.getLineHeight();
                    if(viewHeight > tvScanResult.getHeight()){
                        tvScanResult.scrollTo(0, viewHeight - tvScanResult.getHeight());
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
