/*
 * Shows a picture handed over by the starting intent and closes when the picture is tapped. The
 * SerialObject extra "object" carries the image as Base64 text in its image field, which is
 * decoded to bytes and turned into a drawable for the view.
 */
package com.zb.garment.qrcode;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.x7.socket.SerialObject;

import java.io.ByteArrayInputStream;

public class ImageViewer extends BaseActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defect_image);
        imageView = (ImageView) findViewById(R.id.imageView);
        // The intent must carry a SerialObject under "object" with an image field, otherwise the
        // next lines fail.
        SerialObject bo = (SerialObject) getIntent().getSerializableExtra("object");
        // The "image" field holds the picture's bytes in Base64 text.
        ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(bo.getFieldValue("image").toString(), Base64.DEFAULT));
        // Drawable.createFromStream returns null when the bytes are not a readable image, which
        // leaves the view empty.
        imageView.setImageDrawable(Drawable.createFromStream(bis, "Sketch"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
