/*
 * Shows the scan main layout and binds views with ButterKnife, which must come after
 * setContentView so the views exist.
 */
package com.zb.garment.qrcode.scancode;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zb.garment.qrcode.R;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_main);
        ButterKnife.bind(this);

        getIntent().getIntExtra("ScanMode", 768);

    }

}
