package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The way a screen opens a picker for a result and gets it back, as Android does it. */
public abstract class PickersTestBase extends AppTestBase {

    private ShadowActivity.IntentForResult started;

    /** The picker that the screen started for a result, created from the intent the screen built. */
    protected <T extends Activity> T picker(Activity from, Class<T> type, int requestCode) {
        started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** The finished picker's result handed to the screen that opened it. */
    protected void giveBack(Activity to, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(to).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the first shown row of the list that shows the text. */
    protected void tapRow(RecyclerView list, String text) {
        waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
    }

}
