/*
 * Runs the same ScanManager flow as the capture screen, but returns the result as a one-element
 * Parcelable array of HmsScan under "scanResult". The rim view serves as both the scan container
 * and the crop view, and no scan line is passed. The back image closes the screen without a
 * result.
 */
package com.zb.garment.qrcode.ScanKit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.Result;
import com.huawei.hms.ml.scan.HmsScan;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.utils.Constant;
import com.zb.garment.qrcode.scancode.zxing.ScanListener;
import com.zb.garment.qrcode.scancode.zxing.ScanManager;

/**
 * The scan kit screen: a camera scan that finishes with RESULT_OK and the result as an HmsScan in the
 * "scanResult" extra.
 */
public class CommonActivity extends BaseActivity implements ScanListener {
    private ScanManager scanManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        scanManager = new ScanManager(this, (SurfaceView) findViewById(R.id.surfaceView), findViewById(R.id.rim),
                findViewById(R.id.rim), null, Constant.REQUEST_SCAN_MODE_ALL_MODE, this);
        // Calling finish() with no setResult leaves the caller with RESULT_CANCELED and no data.
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens here and is released in onPause, which matches the activity's visible
        // lifetime.
        scanManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    @Override
    public void scanResult(Result rawResult, Bundle bundle) {
        scanManager.beepManager.playBeepSoundAndVibrate();
        Intent intent = new Intent();
        // The decoded text is passed as both HmsScan constructor arguments. Wrapping it in an
        // array gives readers that expect a Parcelable array exactly one entry.
        intent.putExtra("scanResult", new Parcelable[]{new HmsScan(rawResult.getText(), rawResult.getText())});
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void scanError(Exception e) {
        // Errors are shown as a toast; the screen stays open.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
