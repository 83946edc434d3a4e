/*
 * Draws a progress cell: a white background, a translucent red bar sized by a percentage, and the
 * view's text centred in a chosen colour. The setters only store state and invalidate, so onDraw
 * repaints from the current fields.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatTextView;

//自定义进度条类
public class WdCell extends AppCompatTextView{
    /**
     * Share of the inner width the bar covers; setPercent stores any int unchanged.
     */
    private int percent = 0;
    private int color = Color.GRAY;

    private Paint pCell, pCellText, pBar, pText, pSelect;
    public WdCell(Context context) {
        super(context);

        pCell = new Paint();
        pCell.setStyle(Paint.Style.FILL);//只绘制图形内容
        pCell.setDither(true);//防止抖动
        pCell.setAntiAlias(true);//抗锯齿
        pCell.setColor(Color.WHITE);

        pCellText = new Paint();
        pCellText.setDither(true);
        pCellText.setAntiAlias(true);
        pCellText.setColor(Color.BLUE);
        pCellText.setTextSize(15f);
        pCellText.setTextScaleX(4f);
        pCellText.setTextAlign(Paint.Align.CENTER);

        pBar = new Paint();
        pBar.setStyle(Paint.Style.FILL);
        pBar.setDither(true);
        pBar.setAntiAlias(true);
        pBar.setColor(Color.argb(0x50, 0xFF, 0x00, 0x00));
        pBar.setTextSize(30f);

        pText = new Paint();
        pText.setStyle(Paint.Style.FILL);//实心填充
        pText.setStrokeWidth(8);//宽度
        // The size is read once here, so later changes to the view's text size don't reach this
        // paint.
        pText.setTextSize(getTextSize());//字体大小
        pText.setFakeBoldText(false);//不加粗
        pText.setTextAlign(Paint.Align.CENTER);//居中
        pText.setColor(color);

    }
//设置当前进度
    public void setPercent(int p) {
        percent = p;
        invalidate();
    }
//设置颜色
    public void setColor(int c) {
        color = c;
        // onDraw reads the colour from this paint, so it has to be updated along with the field.
        pText.setColor(color);
        invalidate();
    }

    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // Cell
        Rect r = new Rect(0, 0, this.getWidth(), this.getHeight());
        // The fill goes first so the bar lies on top; the bar's right edge is
        // (width-4)*percent/100 in integer math, e.g. width 204 at 50 gives 100.
        canvas.drawRect(r, pCell);

        // Bar
        canvas.drawRect(new Rect(2, 2, (this.getWidth()-4) * percent / 100, this.getHeight() - 4), pBar);

        // 文字垂直居中于整个单元格
        Paint.FontMetrics fm = pText.getFontMetrics();
        // Moves the baseline so the text's middle sits at the cell centre, e.g. top -20 and bottom
        // 5 give 12.5-5 = 7.5 below centerY.
        float offY = (fm.bottom - fm.top) / 2 - fm.bottom;
        float baselineY = r.centerY() + offY;
        canvas.drawText(getText().toString(),  r.centerX(), baselineY, pText);

    }
}
