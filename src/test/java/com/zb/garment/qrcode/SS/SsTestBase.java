package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.AppTestBase;
import com.zb.garment.qrcode.HomeActivity;
import com.zb.garment.qrcode.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Opens the SS screens as a user does and hands them what the pickers and scanners return. */
public abstract class SsTestBase extends AppTestBase {

    /** The home screen of a registered device with one menu item, tapped. */
    protected HomeActivity tapMenu(int menuId) throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":" + menuId
                + ",\"menu_caption\":\"Item\",\"menu_drawable\":\"search\"}]}");
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.btn_function).performClick();
        return home;
    }

    /** The picker or dialog that the screen started for a result. */
    protected ShadowActivity.IntentForResult started(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    protected void reply(Activity to, ShadowActivity.IntentForResult started, Intent data) {
        shadowOf(to).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** A scanner gun types the code into the screen's hidden input and ends it with Enter. */
    protected void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    protected static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The text of the latest toast that MyApplication.showToast built, or null. */
    protected static String appToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text == null ? null : text.getText().toString();
    }

    protected String arg(String sp, String name) {
        return lastCall(sp).args.get(name);
    }
}
