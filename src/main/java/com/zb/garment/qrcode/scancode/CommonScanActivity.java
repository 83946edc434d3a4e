/*
 * Runs a camera scanning screen and hands the decoded text back to the activity that started it.
 * The caller's ScanMode, ScanType and Prompt extras configure the ScanManager decoder and the
 * prompt text. onResume and onPause forward to ScanManager, which reports back through scanResult
 * and scanError. A decoded code is returned with setResult under the "barcode" extra and the
 * screen closes, unless it repeats the last code within three seconds, in which case scanning
 * restarts. A gallery image can also be decoded, and a socket reply named BarcodeScan can either
 * close the screen or show an error.
 */
package com.zb.garment.qrcode.scancode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.zxing.ScanListener;
import com.zb.garment.qrcode.scancode.zxing.ScanManager;
import com.zb.garment.qrcode.scancode.zxing.decode.Utils;

public final class CommonScanActivity extends BaseActivity implements
        ScanListener, View.OnClickListener {

    private String scanType;
    private MyApplication myApplication;

    static final String TAG = "CommonScanActivity";

    ScanManager scanManager;
    ImageView scanLine;
    TextView txtPrompt;

    View scanContainer;
    View scanCropView;
    ImageView scan_image;
    TextView qrcode_ic_back;

    private int scanMode;

    /**
     * The last accepted code and its time base; together they drive the three-second repeat check
     * in scanResult.
     */
    private String mBarcode = "";
    private long mScanMin = 0;
    /**
     * Set when a result arrives, so startScan restarts the scanner at most once per result.
     */
    private boolean mReScan = false;
    SurfaceView scanPreview = null;
    /**
     * Request code that onActivityResult matches to recognise the gallery pick started by
     * showPictures.
     */
    final int PHOTOREQUESTCODE = 1111;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        // Keeps the display awake while this window is shown, so the preview does not go dark
        // during aiming.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_scan_code);
        scan_image = (ImageView) this.findViewById(R.id.scan_image);
        // 动态设置解码模式，包括二维码、条形码等高集成联用模式
        scanMode = getIntent().getIntExtra("ScanMode", 768);
        scanType = getIntent().getStringExtra("ScanType");
        // initView must come after the extras are read, because it builds ScanManager with
        // scanMode. It must also come before the prompt line, which needs txtPrompt assigned.
        initView();
        txtPrompt.setText(getIntent().getStringExtra("Prompt"));
    }

    void initView() {
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        txtPrompt = (TextView) findViewById(R.id.txt_prompt);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        qrcode_ic_back = (TextView) this.findViewById(R.id.btnClose);
        qrcode_ic_back.setOnClickListener(this);

        scanManager = new ScanManager(this, scanPreview, scanContainer, scanCropView,
                scanLine, scanMode, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        scanManager.onResume();
        // Hides any still frame that scanResult left visible before live preview resumes.
        scan_image.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    /**
     * 处理扫描结果
     *
     * @param result 识别结果
     */
    public void scanResult(Result result, Bundle bundle) {
        // Once the scanner has stopped, the captured frame passed as bytes under barcode_bitmap is
        // shown in scan_image; with no bytes, a null bitmap clears the image.
        if (!scanManager.isScanning()) {
            scan_image.setVisibility(View.VISIBLE);
            byte[] bytes = bundle.getByteArray("barcode_bitmap");
            Bitmap mBitmap = null;
            if (bytes != null) {
                mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
                // Copies the frame into a mutable ARGB_8888 bitmap, since decodeByteArray returns
                // an immutable one.
                mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            scan_image.setImageBitmap(mBitmap);
        }


        // Arms startScan so that one rescan is allowed for this result.
        mReScan = true;
        scan_image.setVisibility(View.VISIBLE);
        String barcode = result.getText();

        // Empty text does nothing further: the screen stays open and the frame stays shown.
        if (!"".equals(barcode)) {

            // 防止当前条码与之前扫过的条码相同，3秒内不允许重复扫码
            if (mBarcode.equals(barcode) && System.currentTimeMillis() < mScanMin + 3000) {
                // For a repeat inside the window, e.g. mScanMin 10000 and now 12500, the check is
                // 12500 < 13000, so the code is ignored and scanning restarts. At 13000 or later
                // the code is accepted.
                startScan();
            } else {

                scanManager.beepManager.playBeepSoundAndVibrate();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("barcode", barcode);
                this.setResult(RESULT_OK, resultIntent);
                CommonScanActivity.this.finish();
            }

        }
    }

    void startScan() {
        // The flag is cleared first, so a second call before the next result does not restart the
        // scanner again.
        if (mReScan) {
            mReScan = false;
            scan_image.setVisibility(View.GONE);

            scanManager.reScan();
        }
    }

    public void scanError(Exception e) {
        Toast.makeText(CommonScanActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

        // The message is null-checked before startsWith. A message with this prefix also hides the
        // preview surface; any other message only shows the toast.
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            scanPreview.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Opens the image picker; requestCode must equal PHOTOREQUESTCODE for onActivityResult to
     * decode the chosen image.
     */
    public void showPictures(int requestCode) { // 打开手机中的相册
        Intent innerIntent = new Intent(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        this.startActivityForResult(innerIntent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOREQUESTCODE://相册数据
                    if (requestCode == PHOTOREQUESTCODE) {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Asks the content resolver for the file-system path column of the picked
                        // URI.
                        Cursor cursor = this.getContentResolver().query(data.getData(), proj, null, null, null);
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            String img_path = cursor.getString(columnIndex); // 获取照片路径
                            // When that column holds no path, Utils.getPath resolves one from the
                            // URI instead.
                            if (img_path == null) {
                                img_path = Utils.getPath(this.getApplicationContext(), data.getData());
                            }

                            scanManager.scanningImage(img_path);
                        }
                        cursor.close();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the close button and authorize_return finish the screen without setting a result.
        if (id == R.id.btnClose) {
            finish();
        } else if (id == R.id.authorize_return) {
            finish();
        }
    }

    @Override
    public void SocketResult(MyRequestObject p0) {
        super.SocketResult(p0);
        // Replies with other names get only BaseActivity's handling.
        if ("BarcodeScan".equals(p0.getName())) {
            SerialObject serialObject = p0.getSerialObject();
            String result = serialObject.getString("@result");
            if ("RFID".equals(result)) {
                Intent intent = new Intent();
                // The serial object goes back only when the caller asked for ScanType RFID;
                // otherwise the returned intent carries no extra.
                if ("RFID".equals(this.scanType))
                    intent.putExtra("object", serialObject);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setTitle("Error");
                ad.setIcon(android.R.drawable.ic_popup_sync);
                ad.setMessage(serialObject.getArg("@message").toString());
                // Confirming the dialog resumes scanning through startScan.
                ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startScan();
                    }
                });
                ad.setCancelable(false); //点对话框之外的地方弹出不消失
                ad.show();
            }

        }
    }
}
