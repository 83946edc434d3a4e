package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.volley.RequestQueue;
import com.x7.socket.SerialObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;

/**
 * Runs the app against the stand-in backend: the HttpServer setting points at it, and a test sets
 * the answers of the procedures its job calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected StandInBackend backend;
    protected MyApplication app;
    protected final List<Throwable> crashes = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        // the app's own handler ends the process on a crash; a test records it instead
        // the ThreadDeath of an earlier test's stopped timer is not this test's crash
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!(e instanceof ThreadDeath))
                crashes.add(e);
        });
        backend = new StandInBackend(folder.getRoot().toPath());
        app = (MyApplication) RuntimeEnvironment.getApplication();
        settings().edit().putString("HttpServer", backend.base()).commit();
        MyApplication.httpServer = backend.base();
        app.setmDBName("");
        app.setFtyName("");
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() throws Exception {
        // as Android would when the user leaves: the screens stop their timers and scanners, and
        // nothing of this test reaches the next one
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new ArrayList<>(activities)) {
            try {
                host.callActivityOnPause(activity);
                host.callActivityOnStop(activity);
                host.callActivityOnDestroy(activity);
            } catch (Throwable ignored) {
            }
        }
        Field queue = MyApplication.class.getDeclaredField("mQueue");
        queue.setAccessible(true);
        // an answer still on its way is dropped, not handed to a screen of the next test
        ((RequestQueue) queue.get(app)).cancelAll(request -> true);
        ((RequestQueue) queue.get(app)).stop();
        backend.stop();
        List<Throwable> seen = new ArrayList<>(crashes);
        // the run ends as the app's process would: timers that a screen leaves running stop too
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().startsWith("Timer-")) {
                thread.stop();
                thread.join(2000);
            }
        assertEquals("crashes off the main thread", new ArrayList<Throwable>(), seen);
    }

    protected SharedPreferences settings() {
        return app.getSharedPreferences(MyApplication.SETTINGFILE, 0);
    }

    protected void answer(String sp, String json) throws Exception {
        backend.answer(sp, json);
    }

    /** A device of factory "F1" (database "db1") that the backend knows, with worker 1001 logged in. */
    protected void registeredDevice() throws Exception {
        answer("sp_ad_get_app_version;1", "{\"@record_set\":[{\"version\":\"1.0\"}]}");
        answer("sp_ad_mac;1", "{\"@record_count\":1,\"@record_set\":[{\"fty_name\":\"F1\",\"db_name\":\"db1\"}]}");
        answer("sp_ad_mac;3", "{\"@record_count\":1,\"@record_set\":[{\"is_wf\":\"\",\"emp_no\":\"\",\"employee_name\":\"\",\"auto_run\":\"\"}]}");
        settings().edit().putInt("user_id", 1001).putString("user_name", "Li Ming").commit();
        app.setmDBName("db1");
        app.setUserID(1001);
    }

    /** The screen that the home screen of a registered device starts in its place for the server's auto_run. */
    protected <T extends Activity> T fromAutoRun(String autoRun, Class<T> type) throws Exception {
        registeredDevice();
        answer("sp_ad_mac;3", "{\"@record_count\":1,\"@record_set\":[{\"is_wf\":\"\",\"emp_no\":\"\","
                + "\"employee_name\":\"\",\"auto_run\":\"" + autoRun + "\"}]}");
        HomeActivity home = start(HomeActivity.class);
        waitFor(home::isFinishing);
        return next(home, type);
    }

    /** What a list picker (DialogSelectList and its kind) hands back: one row of these fields and values. */
    protected static Intent selected(Object... fieldsAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2)
            row.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        SerialObject so = new SerialObject("");
        so.addArg("@result_set", rows);
        return new Intent().putExtra("result", "selected").putExtra("selected", so);
    }

    /** Lets the main looper and the network work until the condition holds (at most 8 s). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out; backend calls: " + backend.calls());
            sleep(20);
        }
    }

    /** Lets the main looper and the network work for a while. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitForCall(String sp) {
        waitFor(() -> !backend.calls(sp).isEmpty());
        settle(100);
    }

    protected StandInBackend.Call lastCall(String sp) {
        List<StandInBackend.Call> calls = backend.calls(sp);
        assertNotNull(sp + " not called; calls: " + backend.calls(), calls.isEmpty() ? null : calls);
        return calls.get(calls.size() - 1);
    }

    /** The screen that the activity started, created and shown as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /**
     * The newest start of a screen of this type. The host keeps one queue of starts for the whole
     * app, so newer starts of other screens (an older screen's timer, say) are passed over.
     */
    protected Intent started(Class<? extends Activity> type) {
        Intent intent;
        do
            intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        assertNotNull(type.getSimpleName() + " not started", intent);
        return intent;
    }

    protected <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        if (activity instanceof HomeActivity && !"".equals(app.getmDBName())) {
            // a registered device's checks end when the user's settings are loaded: the home screen
            // asks for the menu again, opens the login, or hands over to the auto_run screen
            waitFor(() -> backend.calls("sp_ad_menu;1").size() >= 2 || activity.isFinishing()
                    || shadowOf(activity).peekNextStartedActivity() != null);
        }
        return activity;
    }

    /** Every text that the views under root show. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), sb);
    }

    /** The text of one view. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A wedge scanner types the code into the screen's hidden input and ends it with Enter. */
    protected static void typeScan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Clicks the item with this title in the popup menu shown last, once it is there. */
    protected void pick(String title) {
        waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null && item(title) != null);
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item(title));
    }

    /** Clicks the item at this position in the popup menu shown last, once one shows. */
    protected void pick(int index) {
        waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    private static MenuItem item(String title) {
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (title.equals(menu.getItem(i).getTitle().toString()))
                return menu.getItem(i);
        return null;
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
