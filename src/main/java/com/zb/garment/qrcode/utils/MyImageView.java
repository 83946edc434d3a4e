package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.zb.garment.qrcode.MyApplication;

/**
 * An ImageView that shows a picture loaded from a URL (MyImageViewQC's loader) or a sketch from the
 * backend.
 */
public class MyImageView extends MyImageViewQC {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSketch(String db, String sketchId) {
        setImageURL(MyApplication.getInstance().sketchUrl(sketchId));
    }
}
