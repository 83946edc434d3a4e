/*
 * Drives the camera scan screen without a camera. A QR image of a known text is written to a file
 * and fed through the screen's scanManager. The test then checks that the Prompt extra is shown,
 * that the scan image appears, and that the text comes back as the barcode result extra. A second
 * test presses each of the two back controls on a fresh screen.
 */
package com.zb.garment.qrcode.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zb.garment.qrcode.AppTestBase;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.zxing.encode.EncodingHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** CommonScanActivity: the camera scan screen that hands the code it reads back to its caller. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerCommonScanTest extends AppTestBase {

    /** The screen as YcAssignActivity and YcEmpActivity open it for an order's QR code. */
    private CommonScanActivity open() {
        // The Prompt extra is the text that the screen shows in txt_prompt, as checked below.
        Intent intent = new Intent(app, CommonScanActivity.class).putExtra("Prompt", "请扫描批单二维码");
        return Robolectric.buildActivity(CommonScanActivity.class, intent).setup().get();
    }

    @Test
    public void theCodeTheCameraReadsIsHandedBack() throws Exception {
        CommonScanActivity scan = open();
        assertEquals("请扫描批单二维码", ((TextView) scan.findViewById(R.id.txt_prompt)).getText().toString());
        // The scan image stays hidden until a code has been read.
        assertEquals(View.GONE, scan.findViewById(R.id.scan_image).getVisibility());

        File picture = folder.newFile("order.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the saved picture decodes back to exactly REF-17.
            EncodingHandler.create2Code("REF-17", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is checked right after this call, so decoding from a file finishes before
        // scanningImage returns.
        scan.scanManager.scanningImage(picture.getPath());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.scan_image).getVisibility());
        assertTrue(scan.isFinishing());
        // A calling screen receives RESULT_OK with the read text under barcode.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("REF-17", shadowOf(scan).getResultIntent().getStringExtra("barcode"));
    }

    @Test
    public void bothBackButtonsLeaveWithoutACode() {
        CommonScanActivity scan = open();
        scan.findViewById(R.id.authorize_return).performClick();
        assertTrue(scan.isFinishing());
        // Leaving through authorize_return sets RESULT_CANCELED, so the caller gets no code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());

        CommonScanActivity again = open();
        again.findViewById(R.id.btnClose).performClick();
        // For btnClose, only finishing is checked, not the result code.
        assertTrue(again.isFinishing());
    }
}
