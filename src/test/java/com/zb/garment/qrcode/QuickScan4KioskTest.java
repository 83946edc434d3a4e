/*
 * Exercises QuickScanActivity4 as a shared kiosk whose device user is not a worker. A card scan
 * logs a worker in. A ticket scan shows its procedure progress in a list tied to areas of the
 * style's sketch, and logout drops the worker. Scans are typed into the hidden input and ended
 * with Enter by scan(), or sent as SCANRESULT broadcasts when is_idata is set. Replies are queued
 * with answer() under procedure keys before the step that calls them. The helpers chain: open()
 * builds the kiosk, openLoggedIn() adds the card login and openWithTicket() a ticket with two
 * procedures, each waiting until the screen shows the result.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogInOut;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/** The kiosk (launch codes 14 and 15): card login with photo, logout, a ticket's procedure progress, defects and rework. */
@Config(qualifiers = "w800dp-h1280dp")
public class QuickScan4KioskTest extends AppTestBase {

    /**
     * Counters for today, yesterday and the month, spliced into both CARD and TICKET; the block
     * ends with a comma so the next field follows directly.
     */
    static final String COUNTERS = "\"@today_bundles\":3,\"@today_pcs\":60,\"@today_wage\":\"12.5\",\"@ystday_bundles\":2,"
            + "\"@ystday_pcs\":40,\"@ystday_wage\":\"8\",\"@month_wage\":\"300\",\"@del_row_id\":0,";
    /**
     * Card login reply: result EMP for worker 2002 with employee number A0021, photo_id 77 and an
     * empty work number, which one test replaces with SF.
     */
    static final String CARD = "{\"@result\":\"EMP\",\"@message\":\"Wang Fang 登录\",\"@beep\":1,\"@emp_no\":2002,"
            + "\"@employee_no\":\"A0021\",\"@employee_name\":\"Wang Fang\",\"@photo_id\":\"77\",\"@emp_work_no\":\"\","
            + COUNTERS + "\"@seq_id\":0,\"@record_set\":[]}";
    /**
     * Ticket reply: result RFID with seq_id 501, qc_procedure_id 3 and ref_sketch_id 9, which
     * openWithTicket saves as sketch_9.png; yc_bag is 0.
     */
    static final String TICKET = "{\"@result\":\"RFID\",\"@message\":\"OK\",\"@beep\":1,\"@ref_id\":31,\"@seq_id\":501,"
            + "\"@part_id\":2,\"@ref_sketch_id\":9,\"@fty_no\":\"F-100\",\"@ref_no\":\"ST-7\",\"@color\":\"Navy\","
            + "\"@size\":\"M\",\"@ticket_no\":\"0012\",\"@ticket_qty\":20,\"@work_no\":\"12\",\"@ip\":\"\",\"@print\":\"\","
            + COUNTERS + "\"@allow_input_defect\":\"true\",\"@qc_procedure_id\":3,\"@yc_bag\":0,\"@record_set\":[]}";
    /** Two procedures of the ticket, on the sketch's areas 1 (left third) and 2 (the rest). */
    static final String PROGRESS = "{\"@record_set\":["
            + "{\"procedure_id\":1,\"procedure_no\":\"10\",\"procedure_name\":\"Collar\",\"employee_name\":\"Wang Fang\","
            + "\"date\":\"08:10\",\"defect\":\"\",\"area\":\"1\"},"
            + "{\"procedure_id\":2,\"procedure_no\":\"20\",\"procedure_name\":\"Sleeve\",\"employee_name\":\"Li Na\","
            + "\"date\":\"08:40\",\"defect\":\"跳线 1\",\"area\":\"2\"}],"
            + "\"@record_set_1\":[{\"area_no\":\"1\",\"x1\":0,\"y1\":0,\"x2\":0.3,\"y2\":1},"
            + "{\"area_no\":\"2\",\"x1\":0.3,\"y1\":0,\"x2\":1,\"y2\":1}]}";

    /** The kiosk as HomeActivity opens it; the device's own user is not a worker. */
    private QuickScanActivity4 open() throws Exception {
        registeredDevice();
        // Both the stored setting and the app's flag are cleared before the build, so the kiosk
        // starts with no worker logged in.
        settings().edit().putBoolean("user_is_worker", false).commit();
        app.setUserIsWorker(false);
        return build(new Intent(app, QuickScanActivity4.class));
    }

    /**
     * Robolectric's activity answers getCurrentFocus with a view of its own (none unless set), where
     * Android answers the hidden input that onCreate focuses; the screen hides the keyboard from it.
     */
    private QuickScanActivity4 build(Intent intent) {
        // Kept in kiosk so a test can pause and resume the same screen later.
        kiosk = Robolectric.buildActivity(QuickScanActivity4.class, intent);
        // Set before setup(), so the focus is already in place when onCreate runs.
        shadowOf(kiosk.get()).setCurrentFocus(new View(app));
        return kiosk.setup().get();
    }

    private ActivityController<QuickScanActivity4> kiosk;

    private QuickScanActivity4 openLoggedIn() throws Exception {
        QuickScanActivity4 screen = open();
        answer("sp_ad_ticket_scan;1", CARD);
        // The card reply queued above, not the scanned code, decides who logs in.
        scan(screen, "E-00000002002");
        waitFor(() -> "Wang Fang".equals(text(screen, R.id.txt_employee_name)));
        return screen;
    }

    private QuickScanActivity4 openWithTicket() throws Exception {
        QuickScanActivity4 screen = openLoggedIn();
        // A 300 by 200 sketch saved under the ticket's sketch id 9.
        picture("sketch_9.png", 300, 200);
        answer("sp_ad_ticket_scan;1", TICKET);
        answer("sp_bundle_query;5", PROGRESS);
        scan(screen, "T0001");
        // Two rows mean both procedures of PROGRESS are bound.
        waitFor(() -> procedures(screen).getChildCount() == 2);
        return screen;
    }

    private void picture(String name, int width, int height) throws Exception {
        Path file = backend.folder().resolve(name);
        // A plain RGB PNG of the given size; tests check only its width through the drawable.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file.toFile());
    }

    private static RecyclerView procedures(Activity screen) {
        return screen.findViewById(R.id.lst_proc);
    }

    /** A card or ticket read by the kiosk's scanner into the hidden input, ended by Enter. */
    private static void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.txt_input_text);
        input.setText(code);
        // IME_ACTION_DONE plays the scanner's Enter, which makes the screen handle the text.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0; the event goes straight
        // to the view, so x and y are in the view's own pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void launchCode14OpensTheKioskWhereACardLogsInWithPhotoAndLogoutClearsIt() throws Exception {
        registeredDevice();
        // Launch code 14 with a non-worker user makes HomeActivity open the kiosk.
        settings().edit().putString("launch", "14.计件看板").putBoolean("user_is_worker", false).commit();
        // Saved as sketch_77.png to match the card's photo_id 77; its width of 60 identifies the
        // photo below.
        picture("sketch_77.png", 60, 80);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The kiosk is built from the intent HomeActivity started, with the focus setup that
        // build() adds.
        QuickScanActivity4 screen = build(started(QuickScanActivity4.class));
        settle(300);
        assertEquals("未登录", text(screen, R.id.txt_employee_no));
        assertEquals("请扫码登录", text(screen, R.id.txt_employee_name));
        // An empty scan must send nothing to the backend.
        scan(screen, "");
        settle(300);
        assertTrue(backend.calls("sp_ad_ticket_scan;1").isEmpty());

        answer("sp_ad_ticket_scan;1", CARD);
        scan(screen, "E-00000002002");
        waitFor(() -> "Wang Fang".equals(text(screen, R.id.txt_employee_name)));
        assertEquals("E-00000002002", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
        assertEquals("A0021", text(screen, R.id.txt_employee_no));
        assertEquals("3", text(screen, R.id.txt_today_bundle));
        assertEquals("300", text(screen, R.id.txt_month_wage));
        assertEquals("Wang Fang 登录", text(screen, R.id.txt_notice));
        // Login sets the app's user id to the card's emp_no 2002; logout below sets it back to 0.
        assertEquals(2002, app.getUserID());
        ImageView photo = screen.findViewById(R.id.img_photo);
        waitFor(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 60);

        screen.findViewById(R.id.btn_logout).performClick();
        assertEquals("未登录", text(screen, R.id.txt_employee_no));
        // Logout also clears the counters.
        assertEquals("", text(screen, R.id.txt_today_bundle));
        assertEquals(0, app.getUserID());
    }

    @Test
    public void aTicketShowsItsProcedureProgressAndTappingASketchAreaFilters() throws Exception {
        QuickScanActivity4 screen = openWithTicket();
        // The ticket scan carries the logged-in worker 2002, and the progress query carries the
        // ticket's seq_id 501.
        assertEquals("2002", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));
        assertEquals("501", lastCall("sp_bundle_query;5").args.get("seq_id"));
        assertEquals("F-100", text(screen, R.id.txt_fty_no));
        String rows = texts(procedures(screen));
        assertTrue(rows, rows.contains("Collar") && rows.contains("Sleeve") && rows.contains("跳线 1"));

        ImageView sketch = screen.findViewById(R.id.img_sketch);
        waitFor(() -> sketch.getDrawable() != null);
        // The centre lies at 0.5 of the width, inside area 2 (x 0.3 to 1) and outside area 1 (0 to
        // 0.3), so only Sleeve, the area-2 row, should remain.
        touch(sketch, MotionEvent.ACTION_DOWN, sketch.getWidth() / 2f, sketch.getHeight() / 2f);
        touch(sketch, MotionEvent.ACTION_UP, sketch.getWidth() / 2f, sketch.getHeight() / 2f);
        waitFor(() -> procedures(screen).getChildCount() == 1);
        assertTrue(texts(procedures(screen)).contains("Sleeve"));

        // the next ticket's own procedures are filtered
        answer("sp_bundle_query;5", PROGRESS.replace("Collar", "Hem").replace("Sleeve", "Pocket"));
        scan(screen, "T0002");
        waitFor(() -> texts(procedures(screen)).contains("Hem"));
        // Only a down event is sent this time, and the new ticket's list still narrows to Pocket,
        // its renamed area-2 row.
        touch(sketch, MotionEvent.ACTION_DOWN, sketch.getWidth() / 2f, sketch.getHeight() / 2f);
        waitFor(() -> procedures(screen).getChildCount() == 1);
        assertTrue(texts(procedures(screen)).contains("Pocket"));
    }

    @Test
    public void aProcedureTakesADefectAndALongPressCancelsItsRework() throws Exception {
        QuickScanActivity4 screen = openWithTicket();
        // Row 0 is Collar with procedure_id 1; the defect screen gets the ticket's seq_id 501, its
        // qc_procedure_id 3 and that procedure as defect_procedure_id.
        procedures(screen).getChildAt(0).performClick();
        Intent defect = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DefectQuickActivity.class.getName(), defect.getComponent().getClassName());
        assertEquals(501, defect.getIntExtra("seq_id", 0));
        assertEquals(3, defect.getIntExtra("qc_procedure_id", 0));
        assertEquals(1, defect.getIntExtra("defect_procedure_id", 0));
        // The progress reply is changed before the OK result, since a successful return reloads
        // the progress, which must then show 污渍 2.
        answer("sp_bundle_query;5", PROGRESS.replace("\"defect\":\"\"", "\"defect\":\"污渍 2\""));
        shadowOf(screen).receiveResult(defect, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(procedures(screen)).contains("污渍 2"));

        answer("sp_ad_ticket_qty_adj;6", "{\"@message\":\"已取消返工\",\"@beep\":1}");
        // Counting progress queries before the long press lets the test expect exactly one reload
        // after the rework is cancelled.
        int shown = backend.calls("sp_bundle_query;5").size();
        // Long pressing row 1, Sleeve with procedure_id 2, offers a choice from which pick() takes
        // 取消返工.
        procedures(screen).getChildAt(1).performLongClick();
        pick("取消返工");
        waitFor(() -> "已取消返工".equals(text(screen, R.id.txt_notice)));
        assertEquals("501", lastCall("sp_ad_ticket_qty_adj;6").args.get("seq_id"));
        assertEquals("2", lastCall("sp_ad_ticket_qty_adj;6").args.get("defect_procedure_id"));
        waitFor(() -> backend.calls("sp_bundle_query;5").size() == shown + 1);
    }

    @Test
    public void anSfWorkerIsAskedForInOrOutAndAfterLogoutNothingCountsForThem() throws Exception {
        QuickScanActivity4 screen = open();
        // Work number SF makes the kiosk open DialogInOut right after login.
        answer("sp_ad_ticket_scan;1", CARD.replace("\"@emp_work_no\":\"\"", "\"@emp_work_no\":\"SF\""));
        scan(screen, "E-00000002002");
        waitFor(() -> "Wang Fang".equals(text(screen, R.id.txt_employee_name)));
        assertEquals("请选择回收或者发出", text(screen, R.id.txt_inout));
        ShadowActivity.IntentForResult inOut = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogInOut.class.getName(), inOut.intent.getComponent().getClassName());
        // The flag Out is shown as 发出 and sent with the next scan as in_out_flag O.
        shadowOf(screen).receiveResult(inOut.intent, Activity.RESULT_OK, new Intent().putExtra("flag", "Out"));
        assertEquals("发出", text(screen, R.id.txt_inout));
        scan(screen, "T0002");
        waitFor(() -> "T0002".equals(lastCall("sp_ad_ticket_scan;1").args.get("barcode")));
        assertEquals("O", lastCall("sp_ad_ticket_scan;1").args.get("in_out_flag"));

        // After logout, the defect button only asks the user to log in first.
        screen.findViewById(R.id.btn_logout).performClick();
        screen.findViewById(R.id.btn_defect).performClick();
        assertEquals("请先登录", text(screen, R.id.txt_notice));
        scan(screen, "T0001");
        waitFor(() -> "T0001".equals(lastCall("sp_ad_ticket_scan;1").args.get("barcode")));
        // A ticket scan with no worker still reaches the backend, with emp_no 0.
        assertEquals("0", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));
    }

    @Test
    public void tappingTheNameOpensTheWorkerListAndLogsInThePickedWorker() throws Exception {
        QuickScanActivity4 screen = open();
        screen.findViewById(R.id.txt_caption).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogEmpSel.class.getName(), pick.intent.getComponent().getClassName());
        answer("sp_ad_ticket_scan;1", CARD);
        // Picking worker 2002 causes one lookup with the barcode RefreshEmpInfo and that emp_no,
        // in place of a card scan.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("EmpNo", 2002));
        waitFor(() -> "Wang Fang".equals(text(screen, R.id.txt_employee_name)));
        assertEquals(1, backend.calls("sp_ad_ticket_scan;1").size());
        assertEquals("RefreshEmpInfo", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
        assertEquals("2002", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));
    }

    @Test
    public void theBackKeyClosesTheKiosk() throws Exception {
        QuickScanActivity4 screen = open();
        // The back key is consumed and finishes the kiosk.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDevicesScannerLogsInAndDeliversEachTicketOnceAfterADialogWasOnTop() throws Exception {
        // With is_idata set, the kiosk takes codes from SCANRESULT broadcasts.
        settings().edit().putBoolean("is_idata", true).commit();
        QuickScanActivity4 screen = open();
        answer("sp_ad_ticket_scan;1", CARD);
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "E-00000002002"));
        waitFor(() -> "Wang Fang".equals(text(screen, R.id.txt_employee_name)));

        // Pausing and resuming stands in for a dialog opened over the kiosk and closed.
        kiosk.pause().resume();
        answer("sp_ad_ticket_scan;1", TICKET);
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "T0001"));
        waitFor(() -> "F-100".equals(text(screen, R.id.txt_fty_no)));
        // After settling, exactly two scan calls, the card and the ticket, show the ticket went to
        // the backend once; a second delivery would add a third.
        settle(300);
        assertEquals(2, backend.calls("sp_ad_ticket_scan;1").size());
    }
}
