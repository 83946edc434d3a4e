/*
 * Drives QuickScanActivity3 under Robolectric against a scripted backend. Each reply is queued
 * with answer() under a procedure key before the step that calls it. The test then waits for the
 * screen or for the recorded call and checks its arguments. open() builds the screen for a worker,
 * and scanned() adds a ticket scan; the ActivityController is kept in a field so a test can take
 * the same screen through pause, stop and resume. Cases cover the launch from HomeActivity, the
 * clock after the screen returns, reduce and defect entry through DefectQuickActivity, the bag
 * list with the in/out choice, and a late reply while the defect grid is shown.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInOut;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Calendar;

import javax.imageio.ImageIO;

/** QuickScanActivity3: QuickScan for one worker, with the style's sketch, a clock and defect/reduce entry. */
public class QuickScan3Test extends QuickScan1Base {
    /**
     * Set by open() so a test can move the same activity through pause, stop, start, resume and
     * destroy; it stays unset in tests that do not call open().
     */
    private ActivityController<QuickScanActivity3> controller;

    /** The screen as the launch code opens it, on the device of worker 1001 (Li Ming). */
    private QuickScanActivity3 open(String empWorkNo) throws Exception {
        registeredDevice();
        app.setUserIsWorker(true);
        // The worker lookup reply is queued before setup(), since the screen asks for the worker
        // as it starts; empWorkNo goes into that reply, and SF makes the screen ask for in or out.
        answer("sp_ad_ticket_scan;1", emp(1001, "Li Ming", empWorkNo));
        controller = Robolectric.buildActivity(QuickScanActivity3.class, new Intent(app, QuickScanActivity3.class)).setup();
        QuickScanActivity3 qs = controller.get();
        // Waiting for the name means later steps start from a screen whose startup lookup has
        // already been handled.
        waitFor(() -> "Li Ming".equals(text(qs, R.id.txt_caption)));
        return qs;
    }

    @Test
    public void launchCode13OpensTheScreenWhichShowsTheTicketWithItsSketchAndAClock() throws Exception {
        registeredDevice();
        app.setUserIsWorker(true);
        // Launch code 13 in the settings makes HomeActivity start QuickScanActivity3, which the
        // test then picks up with next().
        settings().edit().putString("launch", "13.生产扫描").commit();
        answer("sp_ad_ticket_scan;1", emp(1001, "Li Ming", ""));
        // A 40 by 30 image saved as sketch_5.png in the backend's folder; the width of 40 checked
        // at the end shows that the displayed sketch is this file.
        BufferedImage sketch = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(sketch, "png", new File(backend.folder().toFile(), "sketch_5.png"));
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent launched = shadowOf(home).peekNextStartedActivity();
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(launched, 0));
        QuickScanActivity3 qs = next(home, QuickScanActivity3.class);
        waitFor(() -> "Li Ming".equals(text(qs, R.id.txt_caption)));
        // The startup lookup sends the worker's number 1001 under emp_no.
        assertEquals("1001", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));
        // The header clock reads month, day and time, for example 5月7日 08:10:03, and is filled in
        // later, hence the wait.
        waitFor(() -> text(qs, R.id.txt_header_right).matches("\\d+月\\d+日 \\d\\d:\\d\\d:\\d\\d"));

        // The ticket reply is queued before the scan; the factory number, wage and Sleeve row
        // checked below come from this reply built by ticket().
        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        scan(qs, "TK-0012");
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        assertEquals("TK-0012", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
        assertEquals("TK-0012", text(qs, R.id.txt_caption2));
        assertEquals("323.00", text(qs, R.id.txt_month_wage));
        row(qs.findViewById(R.id.lst_item), "Sleeve");
        ImageView image = qs.findViewById(R.id.img_sketch);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void afterTheScreenWasAwayTheClockShowsTheTimeOfDayAgain() throws Exception {
        QuickScanActivity3 qs = open("");
        // Pausing and stopping first leaves the clock as it was when the screen went away.
        controller.pause().stop();
        // two hours away: the clock was stopped at a time that is now two hours old
        Field clock = QuickScanActivity3.class.getDeclaredField("mCalendar");
        clock.setAccessible(true);
        ((Calendar) clock.get(qs)).add(Calendar.HOUR_OF_DAY, -2);
        TextView header = qs.findViewById(R.id.txt_header_right);
        // Clearing the header lets the wait below detect the first text written after resume.
        header.setText("");
        controller.start().resume();
        waitFor(() -> !header.getText().toString().isEmpty());
        String shown = header.getText().toString();
        // Only the part after the first space, the time of day, is parsed and compared with now in
        // absolute seconds.
        long behind = Math.abs(Duration.between(LocalTime.parse(shown.substring(shown.indexOf(' ') + 1)), LocalTime.now()).getSeconds());
        // Under 60 s means the clock was set from the current time; over 86340 (a day less 60 s)
        // covers midnight, e.g. shown 23:59:50 and now 00:00:10 give 86380. A clock that kept the
        // two-hour shift would be near 7200 and fail.
        assertTrue(shown, behind < 60 || behind > 86340);
    }

    /** The screen after a worker's scan of ticket TK-0012. */
    private QuickScanActivity3 scanned() throws Exception {
        QuickScanActivity3 qs = open("");
        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        scan(qs, "TK-0012");
        // Waiting for FN-01 from the ticket reply ensures the scan has been handled before a test
        // queues further replies.
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        return qs;
    }

    @Test
    public void reduceAndDefectAreEnteredThroughDefectQuick() throws Exception {
        QuickScanActivity3 qs = scanned();
        // All three replies of the reduce flow are queued up front: the defect list, the
        // quantities offered for the chosen defect, and the adjustment's defect counter 81.
        answer("sp_ad_defect_quick;1", "{\"@record_set\":[{\"defect_id\":6,\"defect_code\":\"R6\",\"defect_name\":\"Short\"}]}");
        answer("sp_ad_defect_quick;2", "{\"@record_set\":[{\"qty\":1},{\"qty\":3}]}");
        answer("sp_ad_ticket_qty_adj;3", "{\"@defect_counter\":81}");
        qs.findViewById(R.id.btn_reduce).performClick();
        DefectQuickActivity reduce = openForResult(qs, DefectQuickActivity.class);
        row(reduce.findViewById(R.id.lst_defect), "Short").performClick();
        // Quantities are requested only once a defect is chosen, so the test waits for that call
        // before tapping 3.
        waitForCall("sp_ad_defect_quick;2");
        row(reduce.findViewById(R.id.lst_defect), "3").performClick();
        waitForCall("sp_ad_ticket_qty_adj;3");
        // seq_id 55 and qc_procedure_id 9 come from the scanned ticket, defect_id 6 from the
        // chosen row, adj_qty 3 from the tapped quantity, and reduse is 1 for the reduce button.
        assertEquals("55 9 6 3 1", args("sp_ad_ticket_qty_adj;3", "seq_id", "qc_procedure_id", "defect_id", "adj_qty", "reduse"));
        // Reply for the refresh after the reduce screen hands back: the new quantity 17 and the
        // recorded defect row.
        answer("sp_ad_ticket_qty_adj;5", "{\"@cur_qty\":\"17\",\"@record_set\":[{\"defect_counter\":81,\"defect_name\":"
                + "\"Short\",\"defect_qty\":3,\"procedure_name\":\"Collar\",\"level_id\":2,\"qc_name\":\"Li Ming\",\"qc_time\":\"10:10\"}]}");
        handBack(qs, reduce);
        waitFor(() -> "17".equals(text(qs, R.id.txt_ticket_qty)));
        // The counter 81 returned by the adjustment is passed on to the refresh.
        assertEquals("81", lastCall("sp_ad_ticket_qty_adj;5").args.get("defect_counter"));
        row(qs.findViewById(R.id.lst_defect), "Short");
        // The notice joins the defect name and its quantity, followed by 件.
        assertEquals("Short3件", text(qs, R.id.txt_notice));

        qs.findViewById(R.id.btn_defect).performClick();
        Intent defect = shadowOf(qs).getNextStartedActivityForResult().intent;
        assertEquals(DefectQuickActivity.class.getName(), defect.getComponent().getClassName());
        // The defect button opens the same DefectQuickActivity, told apart by reduse 0.
        assertEquals(0, defect.getIntExtra("reduse", -1));
    }

    @Test
    public void theBagListTheInOutChoiceAndTheDeviceScannerWork() throws Exception {
        // With is_idata set, the screen takes scans as SCANRESULT broadcasts that carry the code
        // under value.
        settings().edit().putBoolean("is_idata", true).commit();
        QuickScanActivity3 qs = open("SF");
        assertEquals("请选择回收或者发出", text(qs, R.id.txt_inout));
        DialogInOut inOut = openForResult(qs, DialogInOut.class);
        // btn_wf2 picks 回收, which a later scan sends as in_out_flag I.
        inOut.findViewById(R.id.btn_wf2).performClick();
        handBack(qs, inOut);
        assertEquals("回收", text(qs, R.id.txt_inout));

        // The bag reply is queued before the scan, since a ticket reply with @yc_bag 1 makes the
        // screen load the ticket's bags.
        answer("sp_yc_bag;5", "{\"@record_set\":[{\"bag_id\":3,\"bag_no\":\"B-3\",\"qty\":\"10\",\"print_time\":\"10:05\",\"completed\":\"true\"}]}");
        answer("sp_ad_ticket_scan;1", ticket("101", ",\"@yc_bag\":1"));
        // Raw key events with codes 139 and 140 pass through the key handlers before the
        // broadcast; the ticket still arrives from the broadcast.
        qs.onKeyDown(139, new KeyEvent(KeyEvent.ACTION_DOWN, 139));
        qs.onKeyUp(140, new KeyEvent(KeyEvent.ACTION_UP, 140));
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "TK-0012"));
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        assertEquals("TK-0012 I", args("sp_ad_ticket_scan;1", "barcode", "in_out_flag"));
        RecyclerView bags = qs.findViewById(R.id.lst_yc_bag);
        row(bags, "B-3");
        // The bag lookup uses the ticket's seq_id 55.
        assertEquals("55", lastCall("sp_yc_bag;5").args.get("seq_id"));

        // The back key is consumed and finishes the screen.
        assertTrue(qs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(qs.isFinishing());
        controller.pause().stop().destroy();
        // A broadcast after destroy must reach no handler, so after settling, the last scan call
        // still carries TK-0012.
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "TK-0013"));
        settle(300);
        assertEquals("TK-0012", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
    }

    @Test
    public void goingBackToTheDefectsWhileTheQuantitiesLoadKeepsTheDefectGrid() throws Exception {
        QuickScanActivity3 qs = scanned();
        answer("sp_ad_defect_quick;1", "{\"@record_set\":[{\"defect_id\":6,\"defect_code\":\"R6\",\"defect_name\":\"Short\"}]}");
        answer("sp_ad_defect_quick;2", "{\"@record_set\":[{\"qty\":1},{\"qty\":3}]}");
        qs.findViewById(R.id.btn_reduce).performClick();
        DefectQuickActivity reduce = openForResult(qs, DefectQuickActivity.class);
        RecyclerView grid = reduce.findViewById(R.id.lst_defect);
        // hold() keeps the quantities reply back until release(), so the defect can be changed
        // while that reply is pending.
        backend.hold("sp_ad_defect_quick;2");
        row(grid, "Short").performClick();
        waitForCall("sp_ad_defect_quick;2");
        // the worker taps the defect name to pick another defect before the quantities arrive
        reduce.findViewById(R.id.txt_defect).performClick();
        // Tapping the defect name loads the defect list again, seen as its second call.
        waitFor(() -> backend.calls("sp_ad_defect_quick;1").size() == 2);
        row(grid, "Short");
        // The stale quantities arrive only now; the grid must still hold the single defect row,
        // not the two quantities 1 and 3.
        backend.release("sp_ad_defect_quick;2");
        settle(500);
        assertEquals(1, grid.getAdapter().getItemCount());
        row(grid, "Short");
    }
}
