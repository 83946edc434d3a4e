/*
 * Runs a camera scan in all code formats and returns the first decoded text to its caller.
 * ScanManager does the camera and decoding work. The activity forwards its resume and pause to the
 * manager and gets the outcome through the ScanListener callbacks.
 */
package com.zb.garment.qrcode.QRScan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.utils.Constant;
import com.zb.garment.qrcode.scancode.zxing.ScanListener;
import com.zb.garment.qrcode.scancode.zxing.ScanManager;

/**
 * Camera scan: finishes with RESULT_OK and the decoded text in the "barcode" extra.
 */
public class CaptureActivity extends BaseActivity implements ScanListener {
    private ScanManager scanManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_activity);
        // The manager is built here, before onResume calls it; it opens the camera only from that
        // call or from the surface callback.
        scanManager = new ScanManager(this, (SurfaceView) findViewById(R.id.capture_surfaceview),
                findViewById(R.id.capture_container), findViewById(R.id.capture_crop_view),
                (ImageView) findViewById(R.id.capture_scan_line), Constant.REQUEST_SCAN_MODE_ALL_MODE, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the camera on resume and releasing it on pause keeps the device camera held only
        // while the screen is visible.
        scanManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    @Override
    public void scanResult(Result rawResult, Bundle bundle) {
        // Beeps, then finishes. The caller reads the text from the "barcode" extra when the result
        // code is RESULT_OK.
        scanManager.beepManager.playBeepSoundAndVibrate();
        Intent intent = new Intent();
        intent.putExtra("barcode", rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void scanError(Exception e) {
        // Errors only show a toast; the screen stays open.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
