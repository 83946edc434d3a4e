/*
 * Callback that asks a screen to refresh for a given type string.
 */
package com.zb.garment.qrcode;

interface MyListener {
    // 刷新界面
    void refreshActivity(String type);
}
