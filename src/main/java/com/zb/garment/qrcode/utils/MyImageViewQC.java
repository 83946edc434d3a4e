/*
 * Downloads an image over HTTP, shows it, draws labelled rectangles over it whose corners are
 * given as fractions of the image size, and reports which rectangle a touch lands in. setImageURL
 * stores the region list and starts a background thread that fetches and decodes the bitmap,
 * shrinks it to the view's max height if needed, and posts it to a handler bound to the thread
 * that created the view. The handler sets the bitmap and computes imgLeft, imgTop, imgWidth and
 * imgHeight, the on-screen box of the image. onDraw and onTouchEvent both use that box to turn
 * fractions into pixels. Until a bitmap arrives the box stays all zero, so every region collapses
 * onto the view's top-left corner.
 */
package com.zb.garment.qrcode.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyImageViewQC extends AppCompatImageView {


    public MyImageViewQC(Context context) {
        super(context);
    }

    public MyImageViewQC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageViewQC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pixel box the scaled bitmap occupies inside the view; written only by the handler when a
     * non-null bitmap arrives, read by onDraw and onTouchEvent.
     */
    private float imgLeft=0;
    private float imgTop=0;
    private float imgWidth=0;
    private float imgHeight=0;

    /**
     * Each map needs Float values under "x1", "y1", "x2", "y2" (fractions of image width and
     * height) and a non-null "area_no"; the (float) casts unbox a Float, so a missing key or a
     * Double value throws while drawing or touching.
     */
    private List<Map<String,Object>> list = new ArrayList<Map<String, Object>>();

    /**
     * When null, touches are still hit-tested but not reported.
     */
    IMyClick iMyClick = null;
    public void setOnMyClickListener(IMyClick iMyClick){
        this.iMyClick = iMyClick;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();

        Rect rect = new Rect();

        // Fraction to pixel: with imgLeft 100 and imgWidth 800, an x1 of 0.25 gives 100 + 0.25 *
        // 800 = 300.
        for(int i =0;i<list.size();i++){
            //左上corner
            float x1 = imgLeft+(float)list.get(i).get("x1")*imgWidth;
            float y1 = imgTop+(float)list.get(i).get("y1")*imgHeight;
            //右下corner
            float x2 = imgLeft+(float)list.get(i).get("x2")*imgWidth;
            float y2 = imgTop+(float)list.get(i).get("y2")*imgHeight;

            // Integer copy of the corners, used only to find the label's centre.
            rect.left =(int)x1;
            rect.top = (int)y1;
            rect.right =(int)x2;
            rect.bottom=(int)y2;


            // A solid white 4-pixel outline goes down first; the blue 4-on, 4-off dashes drawn
            // over it leave white showing in the gaps.
            Paint paint = new Paint();
            paint.setStrokeWidth(4);// 画笔宽度
            paint.setColor(Color.WHITE);

            canvas.drawLine(x1, y1, x2, y1, paint);// 上
            canvas.drawLine(x1, y1, x1, y2, paint);// 左
            canvas.drawLine(x2, y1, x2, y2, paint);// 右
            canvas.drawLine(x1, y2, x2, y2, paint);// 下

            //用虚线在中间又画了一遍，这样显示效果较好
            Paint p1 = new Paint();
            p1.setStrokeWidth(3);
            p1.setColor(Color.BLUE);
            p1.setPathEffect(new DashPathEffect(new float[] { 4, 4 }, 0));
            canvas.drawLine(x1, y1, x2, y1, p1);// 上
            canvas.drawLine(x1, y1, x1, y2, p1);// 左
            canvas.drawLine(x2, y1, x2, y2, p1);// 右
            canvas.drawLine(x1, y2, x2, y2, p1);// 下

            // The label is drawn twice at the rectangle's centre: white bold at size 55, then
            // black at size 50 on top, so a white rim surrounds the black text.
            String text = list.get(i).get("area_no").toString();
            Paint txtPaint = new Paint();
            txtPaint.setStyle(Paint.Style.FILL);//廓
            txtPaint.setStrokeWidth(8f);//廓
            txtPaint.setTextSize(55);//字体大小
            txtPaint.setFakeBoldText(true);//黑体
            txtPaint.setTextAlign(Paint.Align.CENTER);
            txtPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = txtPaint.getFontMetrics();
            // Turns the vertical centre into a baseline: with top -50 and bottom 13, (63 / 2) - 13
            // = 18.5, so the baseline sits 18.5 px below the centre.
            float baseline = ((fm.bottom - fm.top) / 2) - fm.bottom;
            float Y = rect.centerY() + baseline;
            canvas.drawText(text, rect.centerX(), Y, txtPaint);

            txtPaint.setStyle(Paint.Style.FILL);//廓
            txtPaint.setStrokeWidth(8f);//廓
            txtPaint.setTextSize(50);//字体大小
            txtPaint.setFakeBoldText(false);//黑体
            txtPaint.setTextAlign(Paint.Align.CENTER);
            txtPaint.setColor(Color.BLACK);
            Paint.FontMetrics fm2 = txtPaint.getFontMetrics();
            float baseline2 = ((fm2.bottom - fm2.top) / 2) - fm2.bottom;
            float Y2 = rect.centerY() + baseline2;
            canvas.drawText(text, rect.centerX(), Y2, txtPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for every event type (down, move, up), so the listener can fire several times per
        // gesture.
        float x = event.getX();
        float y = event.getY();
        String sArea = "";
        // Edges count as inside; when regions overlap, the last matching one in the list wins
        // because later hits overwrite sArea, and no hit leaves it empty.
        for(int i =0;i<list.size();i++){
            float x1 = imgLeft+(float)list.get(i).get("x1")*imgWidth;
            float y1 = imgTop+(float)list.get(i).get("y1")*imgHeight;
            float x2 = imgLeft+(float)list.get(i).get("x2")*imgWidth;
            float y2 = imgTop+(float)list.get(i).get("y2")*imgHeight;
            if(x>=x1&&x<=x2){
                if(y>=y1&&y<=y2){
                    //点中了哪个
                    sArea = list.get(i).get("area_no").toString();
                }
            }
        }
        if (iMyClick != null) {
            iMyClick.onMyClick(sArea);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Message codes for the handler; only GET_DATA_SUCCESS changes the view.
     */
    public static final int GET_DATA_SUCCESS = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int SERVER_ERROR = 3;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_DATA_SUCCESS) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if(bitmap!=null){
                    // setImageBitmap schedules a redraw, but that redraw runs after this message
                    // finishes, so it already sees the box computed below. The box fits the bitmap
                    // by aspect ratio: for a 1000x500 view and a 400x400 bitmap, 1.0 < 2.0, so it
                    // fits by height, giving imgWidth 500 and imgLeft (1000 - 500) / 2 = 250. The
                    // box is calculated here, not read from the ImageView's draw matrix.
                    setImageBitmap(bitmap);

                    // 调整x1，x2，y1，y2
                    //图片的宽高与显示的框的宽高的比例开始排除
                    //顶部居中显示，图片缩放到控件宽高
                    if(bitmap.getWidth()*1.0f/bitmap.getHeight()<getWidth()*1.0f/getHeight()){
                        //按高的比例缩放
                        imgLeft = (getWidth()-getHeight()*bitmap.getWidth()*1.0f/bitmap.getHeight())/2;
                        imgTop =0;
                        imgWidth = getHeight()*bitmap.getWidth()*1.0f/bitmap.getHeight();
                        imgHeight = getHeight();
                    }else{
                        //按宽的比例缩放
                        imgLeft =0;
                        imgTop = (getHeight()-getWidth()*bitmap.getHeight()*1.0f/bitmap.getWidth())/2;
                        imgWidth = getWidth();
                        imgHeight = getWidth()*bitmap.getHeight()*1.0f/bitmap.getWidth();
                    }
                }

            }
        }
    };

    /**
     * Stores the list by reference and does not redraw on its own; the regions appear with the
     * redraw that follows the new bitmap.
     */
    public void setImageURL(String path,List<Map<String,Object>> _list) {
        list = _list;
        setImageURL(path);
    }

    /**
     * Each call starts its own thread, with no cancellation, so with several calls in flight
     * whichever finishes last sets the image.
     */
    public void setImageURL(final String path) {
        new Thread() {

            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn =
                            (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    int code = conn.getResponseCode();

                    // Only HTTP 200 is decoded; any other status posts SERVER_ERROR.
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        //获取控件最大高度，如果图片高度超出，重新计算比例缩放
                        if(bitmap!=null&& getMaxHeight()>0&&bitmap.getHeight()>getMaxHeight()){
                            // Applies only when the bitmap is taller than the max height; with a
                            // max of 600 and a 1200-pixel-tall bitmap, zoom is 0.5 and the width
                            // is halved as well, keeping the aspect ratio.
                            float zoom = getMaxHeight()*1.0f/bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale(zoom, zoom);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),matrix, true);
                        }

                        // An undecodable stream yields a null bitmap, which is still posted as
                        // success; the handler then skips it.
                        Message m = Message.obtain();
                        m.obj = bitmap;
                        m.what = GET_DATA_SUCCESS;
                        handler.sendMessage(m);
                        is.close();
                    } else {
                        handler.sendEmptyMessage(SERVER_ERROR);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Covers connection failures and timeouts, and a malformed URL too, since
                    // MalformedURLException is an IOException.
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }
        }.start();


    }

    /**
     * Receives the area_no of the touched region, or an empty string when the touch missed every
     * region.
     */
    public interface IMyClick {
        void onMyClick(String area_no);
    }
}
