/*
 * Turns the text typed into the key field into two images at once: a 400 by 400 QR code and a 600
 * by 300 Code 128 bar code. One button makes the QR code with no logo; the other passes the
 * launcher icon as the QR logo. Both buttons go through create.
 */
package com.zb.garment.qrcode.scancode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.QRScan.encoding.EncodingUtils;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.zxing.encode.EncodingHandler;

/**
 * Makes the QR code (plain, or with the app's logo) and the bar code of the text typed in.
 */
public class CreateCodeActivity extends BaseActivity {
    private EditText etCodeKey;
    private ImageView iv2Code, ivBarCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_code);
        etCodeKey = findViewById(R.id.et_code_key);
        iv2Code = findViewById(R.id.iv_2_code);
        ivBarCode = findViewById(R.id.iv_bar_code);
        findViewById(R.id.btn_create_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create(null);
            }
        });
        findViewById(R.id.btn_create_code_and_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is decoded again on every click and handed to EncodingUtils as the
                // logo.
                create(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            }
        });
    }

    private void create(Bitmap logo) {
        String content = etCodeKey.getText().toString();
        // Empty text shows a toast and leaves both images unchanged.
        if ("".equals(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        iv2Code.setImageBitmap(EncodingUtils.createQRCode(content, 400, 400, logo));
        // The bar code can fail where the QR code succeeds, because Code 128 cannot hold every
        // character (Chinese text, for one). In that case the QR image is already updated, the bar
        // image keeps its previous picture, and a toast reports the failure.
        try {
            ivBarCode.setImageBitmap(EncodingHandler.createBarCode(content, 600, 300));
        } catch (Exception e) {
            Toast.makeText(this, "输入的内容条形码不支持！", Toast.LENGTH_SHORT).show();
        }
    }
}
