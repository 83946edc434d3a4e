/*
 * Lets the user mark points on a sketch image, working with sp_ad_defect_touch and ref_id 1. On
 * creation it loads the image from sketchUrl("0") and asks variant 1 for the stored points. Each
 * touch sends its position, as a fraction of the image size, plus the screen size to variant 2.
 * The button calls variant 3. Every reply replaces the view's points with the returned record, so
 * the sketch shows whatever the server sent last.
 */
package com.zb.garment.qrcode.SS;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.x7.socket.JsonHelper;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyDefectImageView;

import java.util.HashMap;

public class DefectTouchActivity extends BaseActivity {

    TextView btnBack;
    TextView button;
    MyDefectImageView imgSketch;
    MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defect_touch);
        myApplication = (MyApplication) getApplication();

        button = findViewById(R.id.button);
        btnBack = findViewById(R.id.btn_back);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgSketch = findViewById(R.id.img_sketch);
        imgSketch.setImageURL(myApplication.sketchUrl("0"));

        // Loads the points already stored for ref_id 1; the arguments go in an anonymous HashMap
        // subclass that fills itself in its initializer.
        myApplication.sendSocketObject2(new HashMap<String, Object>() {
            {
                put("@sp_name", "sp_ad_defect_touch;1");
                put("@ref_id", 1);
            }
        }, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                imgSketch.setPoints(jsonHelper.getRecord());
            }
        });

        imgSketch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch position relative to the image size
                final float x = event.getX() / imgSketch.getWidth();
                // A touch at (300, 200) on a 600 by 400 image gives x 0.5 and y 0.5, so the point
                // does not depend on the image's pixel size.
                final float y = event.getY() / imgSketch.getHeight();
                // This runs for every touch event the listener receives, not only the first, and
                // each one sends its own request.
                myApplication.sendSocketObject2(new HashMap<String, Object>() {
                    {
                        put("@sp_name", "sp_ad_defect_touch;2");
                        put("@ref_id", 1);
                        put("@x", String.valueOf(x));
                        put("@y", String.valueOf(y));
                        put("@screen_width", String.valueOf(myApplication.getScreenWidth()));
                        put("@screen_height", String.valueOf(myApplication.getScreenHeight()));
                    }
                }, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        imgSketch.setPoints(jsonHelper.getRecord());
                    }
                });

                // Returning false lets the view's own touch handling run after this listener.
                return false;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the procedure name and ref_id, then redraws with the returned points
                // the same way as the other two calls.
                myApplication.sendSocketObject2(new HashMap<String, Object>() {
                    {
                        put("@sp_name", "sp_ad_defect_touch;3");
                        put("@ref_id", 1);
                    }
                }, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        imgSketch.setPoints(jsonHelper.getRecord());
                    }
                });
            }
        });
    }
}
