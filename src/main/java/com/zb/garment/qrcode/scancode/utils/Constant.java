package com.zb.garment.qrcode.scancode.utils;

public interface Constant {

    /**
     * 标识区别   扫码
     */
    String REQUEST_SCAN_MODE = "ScanMode";
    /**
     * 扫码的模式 条形码模式
     */
    int REQUEST_SCAN_MODE_BARCODE_MODE = 256;
    /**
     * 扫码的模式： 二维码模式
     */
    int REQUEST_SCAN_MODE_QRCODE_MODE = 512;
    /**
     * 扫码的模式： 条形码和二维码同时识别
     */
    int REQUEST_SCAN_MODE_ALL_MODE = 768;
    /**
     * 区分 注册  普通扫吗的返回
     */
    String REQUEST_SCAN_TYPE = "type";
    /**
     * 普通扫码
     */
    int REQUEST_SCAN_TYPE_COMMON = 0;
    /**
     * 注册扫码
     */
    int REQUEST_SCAN_TYPE_REGIST = 1;
}
