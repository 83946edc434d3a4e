package com.zb.garment.qrcode.ScanKit;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Scan kit helpers.
 */
public class Utils {

    /**
     * Asks for the camera and storage permissions; the activity's onRequestPermissionsResult then
     * opens the scan with requestCode.
     */
    public static void requestPermission(int requestCode, int mode, Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }
}
