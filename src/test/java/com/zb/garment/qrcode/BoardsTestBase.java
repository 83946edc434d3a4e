package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogDeptSel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens the boards and reports as the app does (the home menu or the server's auto_run) and closes
 * them after each test, so their timers stop with the test.
 */
public abstract class BoardsTestBase extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened)
            screen.pause().stop().destroy();
    }

    /** The lifecycle of a screen that next created. */
    protected ActivityController<?> lifecycle(Activity screen) {
        for (ActivityController<?> controller : opened)
            if (controller.get() == screen)
                return controller;
        throw new AssertionError(screen + " was not opened here");
    }

    /** JSON written with ' for " . */
    protected static String j(String text) {
        return text.replace('\'', '"');
    }

    /** The screen that a tap on the home menu item menuId opens. */
    protected <T extends Activity> T fromMenu(int menuId, Class<T> type) throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", j("{'@record_set':[{'menu_id':" + menuId + ",'menu_caption':'Report','menu_drawable':'search'}]}"));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.btn_function).performClick();
        return next(home, type);
    }

    /** Creates the screen that from started, as Android would, and closes it after the test. */
    @Override
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, started(type)).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Picks a department in the DialogDeptSel that the screen opened (the server lists one, which
     * has no children) and hands the choice back to the screen.
     */
    protected void pickDepartment(Activity screen, int dptId, String name) throws Exception {
        answer("sp_ad_dpt;1", j("{'@record_set':[{'dpt_id':" + dptId + ",'dpt_name':'" + name + "'}]}"));
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DialogDeptSel.class.getName(), started.getComponent().getClassName());
        ActivityController<DialogDeptSel> dialog = Robolectric.buildActivity(DialogDeptSel.class, started).setup();
        opened.add(dialog);
        RecyclerView list = dialog.get().findViewById(R.id.lst_item);
        waitFor(() -> list.getChildCount() == 1);
        answer("sp_ad_dpt;1", j("{'@record_set':[]}"));
        list.getChildAt(0).findViewById(R.id.txt_item).performClick();
        waitFor(dialog.get()::isFinishing);
        shadowOf(screen).receiveResult(started, shadowOf(dialog.get()).getResultCode(), shadowOf(dialog.get()).getResultIntent());
    }

    /** Like waitFor, for the boards' pages, which take about ten seconds to finish. */
    protected void waitLong(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 25000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out; backend calls: " + backend.calls());
            settle(100);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
