/*
 * Callback receiving the server's JsonHelper reply; the HsQc handlers read @message and @beep from
 * it.
 */
package com.zb.garment.qrcode;

import com.x7.socket.JsonHelper;

public interface HttpRepone {
    void HttpRepone(JsonHelper jsData);
}
