/*
 * Declares one no-argument callback, refreshSetting, that implementers run to refresh settings.
 */
package com.zb.garment.qrcode;

/**
 * 刷新设置操作
 */

public interface RefreshSetting {
    void refreshSetting();
}
