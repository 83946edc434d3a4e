/*
 * Checks how DragView tells a click from a drag, using synthetic touch events. A press and release
 * on the same spot counts as one click. A press, move and release moves the view by the finger's
 * travel and marks it as a drag. After setCanDrag(false), a move leaves the view in place.
 */
package com.zb.garment.qrcode.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragViewTest {

    /**
     * Each event is recycled after dispatch and the main looper is drained, so a click that View
     * posts on release runs before the next assertion.
     */
    private static void touch(DragView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDragMovesTheButtonAndIsNoClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        DragView button = new DragView(activity);
        // The view is 100 by 100 pixels and starts at x 0 in the FrameLayout.
        root.addView(button, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        final int[] clicks = {0};
        button.setOnClickListener(v -> {
            if (!button.isDrag())
                clicks[0]++;
        });

        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_UP, 10, 10);
        assertFalse(button.isDrag());
        assertEquals(1, clicks[0]);

        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger travels 80 right and 60 down (10 to 90, 10 to 70), which is why getX goes
        // from 0 to 80 below.
        touch(button, MotionEvent.ACTION_MOVE, 90, 70);
        touch(button, MotionEvent.ACTION_UP, 90, 70);
        assertTrue(button.isDrag());
        assertEquals(80f, button.getX(), 0.5f);
        // The drag adds no click, so the count stays at 1.
        assertEquals(1, clicks[0]);

        button.setCanDrag(false);
        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_MOVE, 60, 60);
        // With dragging off, a 50 pixel move leaves x at 80, where the last drag put it.
        assertEquals(80f, button.getX(), 0.5f);
    }
}
