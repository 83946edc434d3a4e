/*
 * Checks zxing encoding and decoding against each other. Images made by EncodingHandler are read
 * back with MultiFormatReader, and a barcode PNG is sent through ScanManager.scanningImage to see
 * that its listener gets the text and the picture bytes. Native graphics mode gives the bitmaps
 * real pixels to decode.
 */
package com.zb.garment.qrcode.scancode.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zb.garment.qrcode.scancode.utils.Constant;
import com.zb.garment.qrcode.scancode.zxing.encode.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodesTest {

    /**
     * Copies the bitmap's ARGB pixels, turns them into luminance and binarizes them with
     * HybridBinarizer before trying all formats; decode throws NotFoundException when it finds no
     * code, which fails the test.
     */
    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so each row lands directly after the previous one in the
        // array.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void encodingHandlerCodesReadBack() throws Exception {
        // The QR text carries '=' and '-' characters, which must come back unchanged.
        assertEquals("-=Pcl=-device-1", read(EncodingHandler.create2Code("-=Pcl=-device-1", 150)));
        assertEquals("T2024-0001", read(EncodingHandler.createBarCode("T2024-0001", 600, 300)));
    }

    @Test
    public void barcodePictureDecodesThroughTheScanPath() throws Exception {
        File file = File.createTempFile("ticket", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            EncodingHandler.createBarCode("B-000123", 600, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Every media source gets a 150 ms length and no preparation delay, so any sound that the
        // scan path plays can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // One-element arrays let the anonymous listener store results that the test reads
        // afterwards.
        final Result[] found = new Result[1];
        final Bundle[] extras = new Bundle[1];
        // As this test shows, decoding a file works with the three null arguments.
        ScanManager manager = new ScanManager(activity, new SurfaceView(activity), null, null, null,
                Constant.REQUEST_SCAN_MODE_BARCODE_MODE, new ScanListener() {
            @Override
            public void scanError(Exception e) {
                // Any decode error fails the test at once instead of leaving found empty.
                throw new AssertionError(e);
            }

            @Override
            public void scanResult(Result rawResult, Bundle bundle) {
                found[0] = rawResult;
                extras[0] = bundle;
            }
        });
        // found is read right after this call, so the listener must have run before scanningImage
        // returns.
        manager.scanningImage(file.getPath());
        assertEquals("B-000123", found[0].getText());
        // Besides the text, the listener gets the decoded picture as bytes under barcode_bitmap.
        assertNotNull(extras[0].getByteArray("barcode_bitmap"));
    }
}
