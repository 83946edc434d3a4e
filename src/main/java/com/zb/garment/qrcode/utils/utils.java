package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.zb.garment.qrcode.MyApplication;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * Static helpers of the screens; the date and confirm helpers are MyApplication's.
 */
public class utils {

    public static Date incDay(Date date, int i) {
        return MyApplication.incDay(date, i);
    }

    public static Date incMonth(Date date, int i) {
        return MyApplication.incMonth(date, i);
    }

    public static void confirmToDo(Context context, String title, String message,
                                   DialogInterface.OnClickListener confirm) {
        MyApplication.getInstance().ConfirmtoDo(message, confirm);
    }

    /**
     * The bitmap scaled to width x height as JPEG bytes, in Base64 text: the form in which a request
     * argument carries them to the backend.
     */
    public static String bitmapToArray(Bitmap bitmap, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
