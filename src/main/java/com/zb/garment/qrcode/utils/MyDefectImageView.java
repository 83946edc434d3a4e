/*
 * Image view that overlays numbered red markers on its picture and can load that picture from a
 * URL. Markers live in an ordered list: setPoints replaces it from maps of fractional x, y and a
 * counter label, addPoint appends one labelled "2", and delLastPoint removes the newest; each
 * change triggers a redraw. onDraw lets the parent draw the image, then paints each marker as a
 * circle sized by its numeric label, with the label centred in white. setImageURL downloads on a
 * new thread and hands the decoded bitmap to a Handler, which applies it on the thread that
 * created the view.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 可以在图片上标记点的ImageView
public  class MyDefectImageView extends MyImageView {

	private Paint paintCircle = new Paint();
	private Paint paintText = new Paint();
	private float cur_x, cur_y;

	private List<MyPoint> points = new ArrayList<>();

	public MyDefectImageView(Context context) {
		super(context);
	}

	public MyDefectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyDefectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * x and y are view pixel coordinates, and every point added here carries the label "2".
	 */
	public void addPoint(int x, int y) {
		points.add(new MyPoint(x, y, "2"));
		invalidate();
	}
	
	/**
	 * Each map needs "x", "y" and "counter"; x and y are fractions of the view size, e.g. x 0.25
	 * on an 800-pixel-wide view lands at 200. Before layout the width and height are 0, which
	 * places every point at the origin.
	 */
	public void setPoints(List<Map<String, Object>> p) {
		points.clear();
		
		for (int i = 0; i < p.size(); i++) {
			points.add(new MyPoint((int)(Float.valueOf(p.get(i).get("x").toString()) * this.getWidth()),
								   (int)(Float.valueOf(p.get(i).get("y").toString()) * this.getHeight()),
								   p.get(i).get("counter").toString()));
		}
		
		invalidate();
	}

	/**
	 * On an empty list nothing is removed, but a redraw is still requested.
	 */
	public void delLastPoint() {
		if (points.size() > 0)
			points.remove(points.size() - 1);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paintCircle.setColor(Color.RED);
		paintCircle.setStrokeWidth(20);
		paintText.setColor(Color.WHITE);
		paintText.setTextSize(45);
		paintText.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < points.size(); i++) {
			int radius = 25;
			// The label must parse as an integer or drawing throws NumberFormatException; the
			// radius grows with it: 5 gives 25, 15 gives 30, 30 gives 35, and 50 or more gives 40.
			if (Integer.valueOf(points.get(i).getText()) < 10) {
				radius = 25;
			}else if (Integer.valueOf(points.get(i).getText()) < 20) {
				radius = 30;
			}else if (Integer.valueOf(points.get(i).getText()) < 50) {
				radius = 35;
			}else {
				radius = 40;
			}
			canvas.drawCircle(points.get(i).getPoint().x, points.get(i).getPoint().y, radius, paintCircle);
			
            Paint.FontMetrics fontMetricsAgreeingRate_02  = paintText.getFontMetrics();
//	                   求出文字的水平居中时的y坐标
            float baselineAgreeingRate_02 = (fontMetricsAgreeingRate_02 .bottom-fontMetricsAgreeingRate_02.top)/2 - fontMetricsAgreeingRate_02.bottom;
            float eTextYAgreeingRate_02    = points.get(i).getPoint().y + baselineAgreeingRate_02;
			
			
			canvas.drawText(points.get(i).getText(), points.get(i).getPoint().x, eTextYAgreeingRate_02, paintText);
		}
	}

	// 颜色加深
	private static int getDarkerColor(int color, float factor) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[1] += factor;// 饱和度
		hsv[2] -= factor; // 亮度
		int darkerColor = Color.HSVToColor(hsv);

		return darkerColor;
	}

	public static final int NETWORK_ERROR = 2;// 网络异常
	public static final int SERVER_ERROR = 3;// 服务器异常
	/**
	 * 获取数据成功
	 */
	public static final int GET_DATA_SUCCESS = 1;

	@Override
	public void setImageURL(final String path) {
		// 启动子线程
		new Thread() {
			// 发送请求,传递参数
			public void run() {
				try {
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(10000);
					// Only HTTP 200 is decoded; any other status sends SERVER_ERROR, and an
					// IOException, including the 10-second connect timeout, sends NETWORK_ERROR.
					int responseCode = conn.getResponseCode();
					if (responseCode == 200) {
						InputStream inputStream = conn.getInputStream();
						Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
						Message msg = Message.obtain();
						msg.obj = bitmap;
						msg.what = GET_DATA_SUCCESS;
						handler.sendMessage(msg);
						// The stream is closed only after decoding has finished and the bitmap has
						// been posted.
						inputStream.close();
					} else {
						handler.sendEmptyMessage(SERVER_ERROR);
					}
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}
		}.start();

	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only GET_DATA_SUCCESS changes the view; both error codes fall to default and leave
			// the current image as it is.
			switch (msg.what) {
				case GET_DATA_SUCCESS:
					Bitmap bitmap = (Bitmap) msg.obj;
					setImageBitmap(bitmap);
					break;
				default:
					break;
			}
		};
	};

	/**
	 * One marker: its position in view pixels and the label drawn inside its circle.
	 */
	private class MyPoint {
		private Point point;
		private String text;

		public MyPoint(Point p, String t) {
			point = p;
			text = t;
		}

		public MyPoint(int x, int y, String t) {
			point = new Point(x, y);
			text = t;
		}

		public Point getPoint() {
			return point;
		}

		public void setPoint(Point point) {
			this.point = point;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

}
