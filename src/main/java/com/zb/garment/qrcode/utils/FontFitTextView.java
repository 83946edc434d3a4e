/*
 * Picks the text size from the width: it starts at the size the view was created with and steps
 * down until the text fits. It refits whenever the text or the width changes.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView that shrinks its text size until the text fits its width.
 */
public class FontFitTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE = 8f;
    /**
     * Size in pixels, read at construction from the layout or style; refitting never goes above
     * it.
     */
    private float maxTextSize;

    public FontFitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    private void refitText(String text, int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is done; onSizeChanged refits once a width is
        // known.
        if (available <= 0)
            return;
        // A copy of the paint is measured, so the view's own paint is not changed while sizes are
        // tried.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Steps down 1 px at a time. With a 48 px start, text that fits only at 40 px takes eight
        // steps, and text that never fits stops at 8 px, still too wide.
        while (size > MIN_TEXT_SIZE && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Changes of height alone skip refitting, since the fit depends only on width.
        if (w != oldw)
            refitText(getText().toString(), w);
    }
}
