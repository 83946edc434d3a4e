/*
 * Only shows the activity_supply_monitor layout; it loads no data and sets no listeners.
 */
package com.zb.garment.qrcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SupplyMonitorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_monitor);
    }
}
