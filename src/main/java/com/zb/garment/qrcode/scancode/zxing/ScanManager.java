/*
 * Drives the scan for the scan screens: it opens the device camera on a SurfaceView and asks for
 * one preview frame at a time. Each frame goes through zxing until one decodes. The camera path
 * and the picture-file path share the scanning flag. Once either path delivers a result, the flag
 * is cleared and frames are ignored until reScan or onResume sets it again. Callers must forward
 * the activity's onResume and onPause, which attach the surface callback and open or release the
 * camera.
 */
package com.zb.garment.qrcode.scancode.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zb.garment.qrcode.scancode.utils.Constant;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.scancode.zxing.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The camera scan of the scan screens: shows the camera preview on a SurfaceView, decodes its frames
 * (or a picture file) with zxing in the formats of the scan mode (Constant.REQUEST_SCAN_MODE_*), and
 * hands the result to the ScanListener with the scanned image as JPEG under "barcode_bitmap".
 */
public class ScanManager implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public final BeepManager beepManager;
    private final SurfaceView scanPreview;
    private final int scanMode;
    private final ScanListener listener;
    private Camera camera;
    /**
     * True while a result is wanted; cleared at the first decoded code so that one scan delivers
     * one result.
     */
    private boolean scanning = true;

    public ScanManager(Activity activity, SurfaceView scanPreview, View scanContainer, View scanCropView,
                       ImageView scanLine, int scanMode, ScanListener listener) {
        this.beepManager = new BeepManager(activity);
        this.scanPreview = scanPreview;
        this.scanMode = scanMode;
        this.listener = listener;
    }

    public void onResume() {
        scanning = true;
        // If the surface already exists, surfaceCreated will not fire again, so the camera is
        // opened here directly. Otherwise surfaceCreated opens it later.
        scanPreview.getHolder().addCallback(this);
        if (scanPreview.getHolder().getSurface() != null && scanPreview.getHolder().getSurface().isValid())
            openCamera(scanPreview.getHolder());
    }

    public void onPause() {
        // Removing the callback first keeps a later surfaceCreated from reopening the camera while
        // the screen is paused.
        scanPreview.getHolder().removeCallback(this);
        closeCamera();
    }

    public boolean isScanning() {
        return scanning;
    }

    public void reScan() {
        scanning = true;
        // A successful frame does not re-arm the one-shot callback, so frames stop after a result.
        // This call asks for the next frame and so resumes decoding.
        if (camera != null)
            camera.setOneShotPreviewCallback(this);
    }

    /** Decodes the picture at path, as the camera's frames are. */
    public void scanningImage(String path) {
        // BitmapUtil is asked for the picture with 800 by 800 as its size arguments; a null return
        // means the file could not be opened.
        Bitmap bitmap = BitmapUtil.decodeBitmapFromPath(path, 800, 800);
        if (bitmap == null) {
            listener.scanError(new Exception("图片无法打开"));
            return;
        }
        Result result = decode(bitmap, scanMode);
        if (result == null) {
            listener.scanError(new Exception("未识别到条码"));
            return;
        }
        // Clearing the flag here also stops the camera frames from delivering a second result.
        scanning = false;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        deliver(result, jpeg.toByteArray());
    }

    /** The code in the bitmap, or null when it holds none. */
    public static Result decode(Bitmap bitmap, int scanMode) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Holds one ARGB int per pixel; an 800 by 600 picture gives 480,000 entries, which
        // RGBLuminanceSource turns into grey levels.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), scanMode);
    }

    static Result decode(LuminanceSource source, int scanMode) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        // Formats are chosen by mode. QRCODE mode gets only QR_CODE and DATA_MATRIX, and BARCODE
        // mode gets only the six linear formats. Any other value, such as ALL_MODE, passes both
        // tests and gets all eight.
        if (scanMode != Constant.REQUEST_SCAN_MODE_QRCODE_MODE) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.ITF);
        }
        if (scanMode != Constant.REQUEST_SCAN_MODE_BARCODE_MODE) {
            formats.add(BarcodeFormat.QR_CODE);
            formats.add(BarcodeFormat.DATA_MATRIX);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER spends more time on each image, and every camera frame here is decoded whole
        // with no crop.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            // Not-found, checksum and format failures all mean no code was read, and each returns
            // null.
            return null;
        }
    }

    private void deliver(Result result, byte[] jpeg) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("barcode_bitmap", jpeg);
        listener.scanResult(result, bundle);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // When not scanning, the callback is not re-armed, so no more frames arrive until reScan.
        if (!scanning)
            return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the frame's full luminance plane, from 0,0 to the preview size, without mirroring.
        Result result = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false), scanMode);
        if (result == null) {
            // When no code is found, it asks for exactly one more frame, so frames never queue up
            // faster than they are decoded.
            camera.setOneShotPreviewCallback(this);
            return;
        }
        scanning = false;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The frame is read as NV21, the camera's default preview format, and saved whole as JPEG
        // at quality 80 for the listener.
        new YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                .compressToJpeg(new Rect(0, 0, size.width, size.height), 80, jpeg);
        deliver(result, jpeg.toByteArray());
    }

    private void openCamera(SurfaceHolder holder) {
        // Both onResume and surfaceCreated can call this, so an already open camera is kept as it
        // is.
        if (camera != null)
            return;
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Releases a camera that opened but then failed, so a later attempt can open it again.
            closeCamera();
            listener.scanError(new Exception("相机打开失败: " + e.getMessage()));
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, and nulling the field lets openCamera open
            // the camera again.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }
}
