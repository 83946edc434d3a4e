/*
 * Draws the image as a normal ImageView, then overlays green corner brackets on all four corners,
 * like a scan frame. Each bracket is two 18 dp strokes, 5 dp wide, meeting at the corner. dp2px
 * converts these sizes to pixels.
 */
package com.zb.garment.qrcode.scancode.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class MyImageView extends ImageView {
    private Context context;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyImageView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the brackets paint on top of it.
        super.onDraw(canvas);
        final int width = this.getWidth(); //控件宽度
        final int height = this.getHeight(); //控件高度

        Paint paint = new Paint();
        paint.setColor(Color.rgb(9,187,7));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(toPixels(5));


        // Each bracket starts at the corner point and runs 18 dp inward along both edges. At
        // density 2.0 that is 36 px, so the top-right horizontal stroke spans width-36 to width.
        canvas.drawLine(0, 0, 0, toPixels(18), paint); //左上
        canvas.drawLine(0, 0, toPixels(18), 0, paint); //左上

        canvas.drawLine(0, height - toPixels(18), 0, height, paint); //左下
        canvas.drawLine(0, height, toPixels(18), height, paint); //左下

        canvas.drawLine(width - toPixels(18), 0, width, 0, paint); //右上
        canvas.drawLine(width, 0, width, toPixels(18), paint); //右上

        canvas.drawLine(width, height - toPixels(18), width, height, paint); //右下
        canvas.drawLine(width - toPixels(18), height, width, height, paint); //右下


    }

    public int dp2px(float dpValue){
        //这里传入单位为  TypedValue.COMPLEX_UNIT_DIP
        //也就是dp
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        // applyDimension scales by display density, and the int cast truncates, so 5 dp at density
        // 1.5 gives 7.5 and then 7 px.
        return (int) TypedValue.applyDimension(unit, dpValue, this.context.getResources().getDisplayMetrics());
    }
        /**
         * 单位转换
         */
    public int toPixels(float value){
        return dp2px(value);
    }

    /**
     * 测量
     *
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
