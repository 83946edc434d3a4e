/*
 * Sizes itself to its background bitmap's intrinsic size when the background is a BitmapDrawable,
 * draws a crop of that bitmap, and then writes the fixed string "ABCD" as a vertical column. CJK
 * characters are stacked upright, and other characters are laid along a vertical path so they
 * appear rotated. The column starts at y 18 and stops at y 81. setText and getText store and
 * return a title string.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class Test extends View {
    public Test(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is 0xFFFFFFFF, opaque white. The path runs straight down 500 px from the origin, so
        // drawTextOnPath lays glyphs out vertically.
        paint.setColor(-1);
        paint.setTextSize(14);
        path = new Path();
        path.lineTo(0, 500);
        matrix = new Matrix();
        Log.v("onMeasure", "2");

    }


    /**
     * Field initialisers run before the constructor body, so this reads the background during
     * construction; onMeasure reads it again, and a background that is not a BitmapDrawable throws
     * on the cast.
     */
    BitmapDrawable drawable = (BitmapDrawable) getBackground();
    private Paint paint = new Paint();
    private Path path;
    private Matrix matrix;
    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            // Crops using the width and height recorded by onMeasure.
            Bitmap cutImage = Bitmap.createBitmap(drawable.getBitmap(), 0, 0, width, height);
            canvas.drawBitmap(cutImage,matrix,paint);
        }
        showText(canvas, "ABCD");
    }

    private float left = 3;
    private float top = 18;


    private void showText(Canvas canvas, String text){
        int len = text.length();
        // tmpTop is the running vertical position of the next character.
        float tmpTop = 0 + top;
        for(int i=0; i<len;){
            char word = text.charAt(i);
            // Measures the single character at i; the ++i here is the loop's only increment.
            float w = paint.measureText(text, i, ++i);
            StringBuffer sb = new StringBuffer();
            sb.append(word);
            if (tmpTop>81){
                break;
            } else {
                // Upright characters advance before drawing because drawText's y is the baseline,
                // so each glyph sits inside the space it has just claimed; path characters are
                // drawn at offset tmpTop, shifted by -left - 2, and advance afterwards.
                if(isChinese(word)){
                    tmpTop+=(w);
                    if(tmpTop > 81){
                        return;
                    }
                    canvas.drawText(sb.toString(), left, tmpTop, paint);

                }else{
                    canvas.drawTextOnPath(sb.toString(), path, tmpTop, -left-2, paint);
                    tmpTop+=(w);
                }
            }
        }
    }


    private String title = "";
    public void setText(String _title){
        title =_title;
    }
    public String getText(){
        return  title;
    }

    /**
     * The punctuation and full-width blocks count as well, so those characters are stacked upright
     * too.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if(ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                ||ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                ||ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                ||ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS){
            return  true;
        }
        return false;
    }


    private int width = -1;
    private int height = -1;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a BitmapDrawable background, the view measures to the bitmap's intrinsic size and
        // ignores the parent's measure specs; otherwise it uses default measuring and records the
        // result.
        drawable = (BitmapDrawable) getBackground();
        if(null!=getBackground()){
            int h=drawable.getIntrinsicHeight();
            int w=drawable.getIntrinsicWidth();
            Log.v("onMeasure", "null != getBackground() h:" + h+" w:" +w);
            width = w;
            height = h;
            setMeasuredDimension(w,h);
        }else{
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            width= getMeasuredWidth();
            height=getMeasuredHeight();
        }

    }
}
