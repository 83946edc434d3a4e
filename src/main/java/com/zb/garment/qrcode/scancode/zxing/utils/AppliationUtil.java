package com.zb.garment.qrcode.scancode.zxing.utils;

/**
 * Memory figures for sizing decoded pictures.
 */
public class AppliationUtil {
    /** The heap this app may still take, in MB. */
    public static final long FREE_MEMORY = (Runtime.getRuntime().maxMemory()
            - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory()) / 1024 / 1024;
}
