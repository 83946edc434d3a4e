package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device's identity that the backend knows this device by (sent as mac_no). MyApplication keeps
 * the first value it gets in the settings, so a device without an Android id keeps its random one.
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty())
            id = UUID.randomUUID().toString();
        return id;
    }
}
