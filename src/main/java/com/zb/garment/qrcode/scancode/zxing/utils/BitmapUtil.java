/*
 * Decodes an image file into a downsampled Bitmap in two passes. A bounds-only decode reads the
 * source size, calculateInSampleSize turns that size into a sample factor, and a second decode
 * applies the factor.
 */
package com.zb.garment.qrcode.scancode.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapUtil {
    /**
     * 根据目标宽高和可用内存计算缩放比例inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        // 目标图片占用的内存
        long size = reqWidth * reqHeight * 4;
        // FREE_MEMORY is multiplied by 1024*1024 and capped at three quarters; the loop then
        // shrinks both target sides by 50 pixels until the target fits at 4 bytes per pixel.
        long memory = AppliationUtil.FREE_MEMORY*1024L*1024L/4*3;
        //超过可用内存的3/4时，缩小目标宽高
        while (size > memory){
            reqHeight = reqHeight-50;
            reqWidth = reqWidth-50;
            size = reqWidth * reqHeight * 4;
        }
        int inSampleSize = 1;

        // Example: a 4000x3000 source with a 1000x1000 target gives widthRatio 4 and heightRatio
        // 3, so 3 is used.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // The smaller ratio can round to 0 when only one side is too large, e.g. height 1000 over
        // 500 gives 2 but width 100 over 500 gives 0.2, rounded to 0; 1 means no downsampling.
        if (inSampleSize==0){
            return 1;
        }
        Log.e("hongliang","inSampleSize=" + inSampleSize);
        return inSampleSize;
    }

    public static Bitmap decodeBitmapFromPath(String path, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }
}
