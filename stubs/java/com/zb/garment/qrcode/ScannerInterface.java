// Stand-in for the iData scanner SDK's ScannerInterface (a device, not served here). It keeps the
// settings the screens give it; the device's scans reach the app as its broadcasts
// (android.intent.action.SCANRESULT or android.intenter.action.SCANRESULT), which a run or test sends.
package com.zb.garment.qrcode;

import android.content.Context;

public class ScannerInterface {
    private final Context context;
    private boolean opened, scanning, continuous, scanKeyLocked;
    private boolean playBeep, failurePlayBeep, playVibrate;
    private int outputMode, intervalTime, timeOut;

    public ScannerInterface(Context context) {
        this.context = context;
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
        scanning = false;
    }

    public void resultScan() {
        scanning = false;
    }

    public void scan_start() {
        scanning = opened;
    }

    public void scan_stop() {
        scanning = false;
    }

    public void continuousScan(boolean continuous) {
        this.continuous = continuous;
    }

    public void lockScanKey(boolean lock) {
        scanKeyLocked = lock;
    }

    public void enablePlayBeep(boolean enable) {
        playBeep = enable;
    }

    public void enableFailurePlayBeep(boolean enable) {
        failurePlayBeep = enable;
    }

    public void enablePlayVibrate(boolean enable) {
        playVibrate = enable;
    }

    public void setOutputMode(int mode) {
        outputMode = mode;
    }

    public void setIntervalTime(int millis) {
        intervalTime = millis;
    }

    public void setTimeOut(int millis) {
        timeOut = millis;
    }
}
