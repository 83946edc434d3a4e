/*
 * Checks the defect-point screen opened from menu item 25. A 40 by 30 PNG named sketch_0.png is
 * placed in the backend folder and must appear in the sketch view. A touch at half the view's
 * width and a quarter of its height must then be sent to sp_ad_defect_touch;2 as 0.5 and 0.25 for
 * order 1. The button then calls ;3 for the same order.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyDefectImageView;

import org.junit.Test;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/** Defect points: the order's sketch from the backend, a touch records a point, the button takes one back. */
public class SsDefectTouchTest extends SsTestBase {

    @Test
    public void theSketchComesFromTheBackendAndATouchRecordsItsRelativePlace() throws Exception {
        // Written before the screen opens, so the file is already there when the screen loads the
        // sketch.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                backend.folder().resolve("sketch_0.png").toFile());
        // The same one-point reply serves both the initial load and the touch.
        String point = "{\"@record_set\":[{\"x\":\"0.5\",\"y\":\"0.25\",\"counter\":\"3\"}]}";
        answer("sp_ad_defect_touch;1", point);
        answer("sp_ad_defect_touch;2", point);
        DefectTouchActivity screen = next(tapMenu(25), DefectTouchActivity.class);
        MyDefectImageView sketch = screen.findViewById(R.id.img_sketch);
        waitFor(() -> sketch.getDrawable() != null && sketch.getWidth() > 0);
        assertEquals("1", arg("sp_ad_defect_touch;1", "ref_id"));

        // The touch point is taken from the view's size, not from the 40 by 30 bitmap, because the
        // screen is expected to report 0.5 and 0.25 back.
        float x = sketch.getWidth() * 0.5f, y = sketch.getHeight() * 0.25f;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN event is sent, and the test expects that alone to record the point.
        sketch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        waitForCall("sp_ad_defect_touch;2");
        assertEquals("0.5", arg("sp_ad_defect_touch;2", "x"));
        assertEquals("0.25", arg("sp_ad_defect_touch;2", "y"));
        assertEquals("1", arg("sp_ad_defect_touch;2", "ref_id"));

        screen.findViewById(R.id.button).performClick();
        waitForCall("sp_ad_defect_touch;3");
        assertEquals("1", arg("sp_ad_defect_touch;3", "ref_id"));
    }
}
