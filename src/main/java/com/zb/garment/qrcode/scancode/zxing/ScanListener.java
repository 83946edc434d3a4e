/*
 * Callback pair that a scanner uses to report a failure or a decoded ZXing result.
 */
package com.zb.garment.qrcode.scancode.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {

    void scanError(Exception e);

    /**
     *  scanResult:扫描结果
     */
    void scanResult(Result rawResult, Bundle bundle);
}
