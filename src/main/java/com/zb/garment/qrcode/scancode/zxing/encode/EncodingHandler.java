/*
 * Builds code images. QR codes are delegated to EncodingUtils with no logo; bar codes are drawn
 * here from zxing's Code 128 bit matrix.
 */
package com.zb.garment.qrcode.scancode.zxing.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zb.garment.qrcode.QRScan.encoding.EncodingUtils;

import java.io.UnsupportedEncodingException;

/**
 * Makes the QR code (through EncodingUtils) and the Code 128 bar code pictures that screens show.
 */
public class EncodingHandler {

    public static Bitmap create2Code(String content, int size) throws WriterException, UnsupportedEncodingException {
        return EncodingUtils.createQRCode(content, size, size, null);
    }

    public static Bitmap createBarCode(String content, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        int[] pixels = new int[width * height];
        // Fills a row-major ARGB buffer: module (x, y) goes to index y*width+x, so in a 600-wide
        // code (10, 2) lands at 1210. Set modules become opaque black and the rest opaque white.
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
