/*
 * Callback with no arguments, passed as the failure handler in query() to reschedule polling.
 */
package com.zb.garment.qrcode;

public interface HttpFail {
    void HttpRepone();
}
