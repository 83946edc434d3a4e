/*
 * A button the user can drag when canDrag is set, while it still acts as a button for clicks.
 * Every touch is passed on to the button's own handling, so a click fires after a drag too. The
 * click listener reads isDrag() to tell the two apart.
 */
package com.zb.garment.qrcode.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The floating scan button: the user can drag it about the screen. isDrag() tells the click listener
 * that the touch which ended was a drag, not a click.
 */
public class DragView extends AppCompatButton {
    private boolean canDrag = true;
    private boolean drag;
    private float downRawX, downRawY, startX, startY;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDrag() {
        return drag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canDrag) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Drag state is reset only at touch down, so isDrag() reports the last gesture
                    // until the next one starts.
                    drag = false;
                    // Uses screen coordinates because the view itself moves; positions relative to
                    // the view would shift under the finger.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = getX();
                    startY = getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // Movement counts as a drag only past the touch slop. With a 24 px slop, a
                    // move of (10, 10) is 14.1 px and stays a tap, while (20, 20) is 28.3 px and
                    // starts the drag.
                    if (!drag && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                        drag = true;
                    if (drag) {
                        // The view follows the finger by the full offset from where it started,
                        // including the slop distance.
                        setX(startX + dx);
                        setY(startY + dy);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
