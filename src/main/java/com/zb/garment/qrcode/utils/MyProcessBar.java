/*
 * Draws a vertical gauge: three filled bars that rise from the bottom edge to a fraction of the
 * view's height, followed by two full-width horizontal marker lines at fractional heights. Bars
 * are painted in the order bar1, bar2, bar3, so a later bar covers an earlier one where they
 * overlap, and both lines sit on top of all three bars. Each setter stores a colour and a
 * fraction, then requests a redraw.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyProcessBar extends View {
    public MyProcessBar(Context context) {
        super(context);
    }

    public MyProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProcessBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int bar1Color = Color.BLUE;
    private int bar2Color = Color.BLUE;
    private int bar3Color = Color.BLUE;
    private int line1Color = Color.BLUE;
    private int line2Color = Color.BLUE;
    /**
     * Fractions of the height, where 0 is the bottom and 1 the top; they are not clamped, and a
     * null passed to a setter throws when onDraw unboxes it.
     */
    private Float  bar1Value = 0f;
    private Float  bar2Value = 0f;
    private Float  bar3Value = 0f;
    private Float  line1Value = 0f;
    private Float  line2Value = 0f;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = new Paint();
        int offTop = 0;
        int radius = 0;

        // With a height of 200 and a value of 0.3, offTop = round(200 * 0.7) = 140, so the bar
        // fills y 140 to 200; a value above 1 gives a negative top, which is drawn off-screen.
        offTop = Math.round(canvas.getHeight()*(1-bar1Value));
        p.setColor(bar1Color);
        // Bars are inset 5 px from each side, and a radius of 0 gives square corners.
        canvas.drawRoundRect(new RectF(5, offTop, canvas.getWidth()-5, canvas.getHeight()),radius,radius,p);

        offTop = Math.round(canvas.getHeight()*(1-bar2Value));
        p.setColor(bar2Color);
        canvas.drawRoundRect(new RectF(5, offTop, canvas.getWidth()-5, canvas.getHeight()),radius,radius,p);

        offTop = Math.round(canvas.getHeight()*(1-bar3Value));
        p.setColor(bar3Color);
        canvas.drawRoundRect(new RectF(5, offTop, canvas.getWidth()-5, canvas.getHeight()),radius,radius,p);

        // The stroke width affects only the lines; the bars above were drawn as filled rectangles.
        p.setStrokeWidth(4);// 画笔宽度
        offTop = Math.round(canvas.getHeight()*(1-line1Value));
        p.setColor(line1Color);
        canvas.drawLine(0,offTop,canvas.getWidth(),offTop,p);

        offTop = Math.round(canvas.getHeight()*(1-line2Value));
        p.setColor(line2Color);
        canvas.drawLine(0,offTop,canvas.getWidth(),offTop,p);
    }

    /**
     * Every setter replaces both colour and value, then invalidates so onDraw runs again.
     */
    public void  setBar1(int _bar1Color,Float value){
        bar1Color = _bar1Color;

        bar1Value = value;
        super.invalidate();
    }
    public void  setBar2(int _bar2Color,Float value){
        bar2Color = _bar2Color;

        bar2Value = value;
        super.invalidate();
    }
    public void  setBar3(int _bar3Color,Float value){
        bar3Color = _bar3Color;

        bar3Value = value;
        super.invalidate();
    }
    public void  setLine1(int _line1Color,Float value){
        line1Color = _line1Color;

        line1Value = value;
        super.invalidate();
    }
    public void  setLine2(int _line2Color,Float value){
        line2Color = _line2Color;

        line2Value = value;
        super.invalidate();
    }
}
