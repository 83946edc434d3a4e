/*
 * Draws two bars side by side, each with its own caption just above it, then a grey baseline and a
 * centred multi-line caption below. Vertically, the bottom captionLineCount lines are reserved for
 * the caption, each bar's own caption row takes the top, and the rest is the bar's full height. A
 * bar caption is shrunk to fit half the view's width and stays above the bar as the bar's top
 * moves. Each setter stores its values and requests a redraw.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class MyProcessBar2 extends View {


    public MyProcessBar2(Context context) {
        super(context);
    }
    public MyProcessBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyProcessBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private int bar1Color = Color.BLUE;
    private int bar2Color = Color.BLUE;

    private String bar1Caption = "";
    private String bar2Caption = "";
    private String caption = "";

    /**
     * Sizes go to Paint.setTextSize, so they are in pixels.
     */
    private int bar1TextSize = 14;
    private int bar2TextSize = 14;
    private int  captoinTextSize = 14;
    /**
     * Number of caption lines reserved at the bottom; the caption layout below draws every wrapped
     * line regardless of this count.
     */
    private int  captionLineCount = 2;

    private Float  bar1Value = 0f;
    private Float  bar2Value = 0f;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        int offTop = 0;
        int radius = 0;

        paint.setTextSize(captoinTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Estimated height of one caption line; multiplied by captionLineCount, it gives the
        // reserved bottom area.
        int captionTextHeight = (int) (fm.bottom - fm.top + fm.descent);
        int captionHeight = captionTextHeight * captionLineCount;



        paint.setTextSize(bar1TextSize);
        // refitText may lower the paint's size, so the metrics read next belong to the shrunk
        // size, and bar1all is the height of that caption row.
        refitText(paint,bar1Caption,canvas.getWidth()/2,bar1TextSize);
        fm = paint.getFontMetrics();
        int bar1all = (int) (fm.bottom - fm.top - fm.leading);
        int bar1Height = canvas.getHeight() - bar1all-captionHeight;
        float offsetBar1 = bar1Height * (1 - bar1Value);
        // Bar 1 spans from a sixth of the width to 49%. Example: height 300, bar1all 20,
        // captionHeight 60 give bar1Height 220; a value of 0.5 gives an offset of 110, so the bar
        // runs from y 130 to 240.
        RectF bar1Rect = new RectF(canvas.getWidth() / 6, bar1all + Math.round(offsetBar1), canvas.getWidth()*0.49f, bar1all + bar1Height);
        paint.setColor(bar1Color);
        canvas.drawRoundRect(bar1Rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The baseline sits one descent above the bar's top. Text too wide for the bar is
        // right-aligned to the bar's right edge, so the overflow runs left, away from bar 2.
        if(paint.measureText(bar1Caption)<=bar1Rect.width()){
            //可以完全绘制，就在中间绘制
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(bar1Caption, Math.round(bar1Rect.left + bar1Rect.width() / 2.0), bar1Rect.top - fm.descent, paint);
        }else{
            //只能靠右绘制，以不完全显示
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(bar1Caption, Math.round(bar1Rect.right), bar1Rect.top - fm.descent, paint);
        }




        paint.setTextSize(bar2TextSize);
        refitText(paint,bar2Caption,canvas.getWidth()/2,bar2TextSize);
        fm = paint.getFontMetrics();
        int bar2all = (int) (fm.bottom - fm.top - fm.leading);
        int bar2Height = canvas.getHeight() - bar2all-captionHeight;
        float offsetBar2 = bar2Height * (1 - bar2Value);
        // Bar 2 spans from 51% of the width to 5/6 of it, computed with integer division; when its
        // text is too wide it is left-aligned, so the overflow runs right, away from bar 1.
        RectF bar2Rect = new RectF(canvas.getWidth() *0.51f, bar2all + Math.round(offsetBar2), canvas.getWidth()*5 / 6, bar2all + bar2Height);
        paint.setColor(bar2Color);
        canvas.drawRoundRect(bar2Rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        if(paint.measureText(bar2Caption)<=bar2Rect.width()){
            //可以完全绘制，就在中间绘制
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(bar2Caption, Math.round(bar2Rect.left + bar2Rect.width() / 2.0), bar2Rect.top - fm.descent, paint);
        }else{
            //只能靠左绘制，以不完全显示
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(bar2Caption, Math.round(bar2Rect.left), bar2Rect.top - fm.descent, paint);
        }

        //最下面一条线
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);
        // The grey baseline is placed from bar 1's geometry; if bar2TextSize gives a different row
        // height, bar 2's bottom will not sit on this line.
        canvas.drawLine(0,bar1all+bar1Height+1,canvas.getWidth(),bar1all+bar1Height+1,paint);



        TextPaint textPaint =new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(captoinTextSize);
        Paint.FontMetrics fm2 = textPaint.getFontMetrics();
        // Wraps the caption to the width minus 10 and centres it; the translation moves the layout
        // 2 px right and just below the baseline, and it is not undone because nothing is drawn
        // after it.
        StaticLayout myStaticLayout = new StaticLayout(caption, textPaint,
                canvas.getWidth()-10, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        canvas.translate(2, bar1all+bar1Height+fm2.descent);
        myStaticLayout.draw(canvas);

    }


    /**
     * Steps the size down 1 px at a time from defaultSize while the text is wider than textWidth.
     * The loop breaks on reaching 6 without applying it, so the smallest size set is 7, and a
     * defaultSize of 6 or less is never shrunk. A textWidth of zero or less leaves the paint's
     * current size unchanged.
     */
    private void refitText(Paint paint,String text,int textWidth,int defaultSize){

        if(textWidth>0){
            float realTestSize = defaultSize;
            paint.setTextSize(realTestSize);
            //只要最小尺寸小于 6 就不进行缩小处理
            while (realTestSize>6&&paint.measureText(text)>textWidth){
                realTestSize--;
                if(realTestSize<=6)
                    break;
                paint.setTextSize(realTestSize);
            }
        }

    }




    public void  setBar1(int _bar1Color,Float value,String caption,int textSize){
        bar1Color = _bar1Color;
        bar1Value = value;
        bar1Caption = caption;
        bar1TextSize = textSize;


        super.invalidate();
    }
    public void  setBar2(int _bar2Color,Float value,String caption,int textSize){
        bar2Color = _bar2Color;
        bar2Value = value;
        bar2Caption = caption;
        bar2TextSize = textSize;

        super.invalidate();
    }
    /**
     * lineCount changes how much of the bottom is reserved, and so the height of both bars.
     */
    public void  setCaption(String text,int textSize,int lineCount) {
        caption = text;
        captoinTextSize = textSize;
        captionLineCount = lineCount;

        super.invalidate();
    }

}
