/*
 * Shows a QR code for the "Barcode" Intent extra in a dialog-style screen. onCreate binds the two
 * image views and passes the extra to create2Code, which asks EncodingHandler for a 400-pixel
 * square image and puts it on the QR view. Other helpers build a 600×300 barcode into the second
 * view, scale the head drawable to a square, and draw a portrait centred onto a QR bitmap in
 * place.
 */
package com.zb.garment.qrcode.Dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.zxing.encode.EncodingHandler;

import java.io.UnsupportedEncodingException;

public class Dialog2Code extends BaseDialog {
    ImageView iv2Code;
    ImageView ivBarCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog2_code);

        iv2Code = (ImageView) super.findViewById(R.id.iv_2_code);
        ivBarCode = (ImageView) super.findViewById(R.id.iv_bar_code);
        // Only the QR image is built here, so the barcode view keeps whatever the layout gives it.
        create2Code(getIntent().getStringExtra("Barcode"));
    }

    private Bitmap createBarCode(String content){
        Bitmap qrCodeBitmap = null;
        try{
            // Any encoding failure shows a toast and returns null, leaving the view unchanged.
            qrCodeBitmap = EncodingHandler.createBarCode(content,600, 300);// 三个参数,文字内容 图片宽度 图片高度
            ivBarCode.setImageBitmap(qrCodeBitmap);
        }catch(Exception e){
            Toast.makeText(this, "输入的内容条形码不支持！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }
    private Bitmap create2Code(String content){
        Bitmap qrCodeBitmap = null;
        try {
            // On either exception the trace is printed and null is returned, so the QR view stays
            // empty.
            qrCodeBitmap = EncodingHandler.create2Code(content, 400);// 两个参数,文字内容 图片边长
            iv2Code.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }
    /**
     * 获取头像缩放图片
     * @param width	缩放图片的宽
     */
    private Bitmap getHeadBitmap(int width) {
        Bitmap headBitmap = null;
        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    R.drawable.head);
            Matrix mtx = new Matrix();
            //图片的宽 高
            float photoWidth = bmp.getWidth();
            float photoHeight = bmp.getHeight();
            //设置缩放比例
            mtx.setScale(width / photoWidth, width / photoHeight);
            //图片 宽 高 matrix
            headBitmap = Bitmap.createBitmap(bmp, 0, 0, (int) photoWidth, (int) photoHeight, mtx, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return headBitmap;
    }
    /**
     * 合并二维码图片和头像
     */
    private void createQRCodeBitmapWithPortrait(Bitmap qrBitmap, Bitmap portraitBitmap) {
        int portrait_W = portraitBitmap.getWidth();
        int portrait_H = portraitBitmap.getHeight();
        int rWidth = qrBitmap.getWidth();
        int rHeight = qrBitmap.getHeight();
        // The portrait is centred; a 400×400 QR code with an 80×80 portrait gives left = top = 160
        // and a target of 160..240.
        int left = (rWidth - portrait_W) / 2;
        int top = (rHeight - portrait_H) / 2;
        Rect rect1 = new Rect(left, top, left + portrait_W, top + portrait_H);
        Rect rect2 = new Rect(0, 0, portrait_W, portrait_H);

        // Drawing changes qrBitmap itself, so it must be a mutable bitmap.
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawBitmap(portraitBitmap, rect2, rect1, null);
    }
}
