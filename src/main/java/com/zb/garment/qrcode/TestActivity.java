/*
 * Opens a screen with a scrollable text view for scan results and creates a ScannerInterface for
 * this activity. It also stores a broadcast action name and the extra key under which result
 * values arrive.
 */
package com.zb.garment.qrcode;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class TestActivity extends BaseSCanActivity {
    TextView tvScanResult;
    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    IntentFilter intentFilter;
    private String scanTiemStamp = "";
    private String actionFilter = "";
    private String actionResult = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在page被创建时,首先执行这个事件

        //显示界面
        setContentView(R.layout.activity_test);

        // Action name and extra key are kept in fields and used exactly as given.
        actionFilter = "android.intenter.action.SCANRESULT";
        actionResult = "values";
        scanner = new ScannerInterface(this);

        //寻找控件
        tvScanResult = findViewById(R.id.tv_scan_result);
        // ScrollingMovementMethod lets the text view scroll through its own content once that
        // content is taller than the view.
        tvScanResult.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
