/*
 * Robolectric tests for outsourcing: the bill list WFListActivity, the scanning screen
 * WFScanActivity reached from the list, the launch setting or the auto-run, and the bag screen
 * WFActivity opened from the cut-piece warehouse. Each test queues replies for the sp_ad_wf_scan,
 * sp_wf_scan and related procedures. It feeds codes either as the device scanner's broadcast or by
 * typing into the input box, and checks the arguments of the last call. Screens started for a
 * result are read from the shadow in order and answered with receiveResult, so pick lists, input
 * dialogs and the camera never really run.
 */
package com.zb.garment.qrcode;

import static com.zb.garment.qrcode.WhWarehouseTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;

import static org.junit.Assert.assertNull;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Outsourcing: the bill list (menu 19), send/receive scanning (launch 2 and 6) and the bag screen. */
public class WfOutsourcingTest extends AppTestBase {

    /**
     * One ticket row; the format fills seq_id, sort_id and the ticket number, and every other
     * field is fixed.
     */
    private static final String TICKET = "{\"seq_id\":%d,\"sort_id\":%d,\"cut_number\":\"C1\",\"ticket_no\":\"%s\",\"color\":\"Red\","
            + "\"size\":\"M\",\"ticket_qty\":\"20\",\"scan_user\":\"Li\",\"scan_time\":\"08:00\",\"input_mode\":\"0\"}";

    private static String scanned(int wfId, String... tickets) {
        return "{\"@result\":\"OK\",\"@message\":\"\",\"@beep\":1,\"@wf_id\":" + wfId + ",\"@wf_no\":\"WF-" + wfId + "\","
                + "\"@fty_name\":\"Factory A\",\"@fty_no\":\"FA\",\"@ref_no\":\"R-1\",\"@part_name\":\"前片\",\"@procedure_name\":\"绣花\","
                + "\"@wf_count\":\"" + tickets.length + "\",\"@wf_qty\":\"" + 20 * tickets.length + "\",\"@position\":0,"
                + "\"@record_set\":[" + String.join(",", tickets) + "]}";
    }

    /** The scanner's broadcast, as the iData device sends it to these screens. */
    private void deviceScan(String code) {
        // Sends the scanner's broadcast with the code in the value extra; the tests that use it
        // turn the is_idata setting on first.
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", code));
    }

    private static void type(Activity activity, String code) {
        EditText input = activity.findViewById(R.id.txt_input_text);
        input.setText(code);
        // Sets the text and then fires the done action, as the keyboard's enter key would; that
        // action is what sends the entry.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private ShadowActivity.IntentForResult started(Activity activity, Class<?> type) {
        // Takes the next recorded start-for-result, so repeated calls check the started screens in
        // order.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void menu19ListsTheBillsOfATypeAndTheCurrentTabOpensItsScanning() throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":19,\"menu_caption\":\"外发\",\"menu_drawable\":\"inout\"}]}");
        // Two bill types; the first, F, is the one loaded when the list opens.
        answer("sp_ad_wf_scan;14", "{\"@record_set\":[{\"type_no\":\"F\",\"type_name\":\"外发加工\",\"color\":\"-16776961\"},"
                + "{\"type_no\":\"S\",\"type_name\":\"加工回收\",\"color\":\"-65536\"}]}");
        answer("sp_ad_wf_scan;15", "{\"@record_set\":[{\"wf_id\":88,\"wf_no\":\"WF-88\",\"wf_date\":\"05-01\",\"factory_name\":\"Factory A\","
                + "\"fty_no\":\"FA\",\"part_name\":\"前片\",\"ticket_count\":3,\"ticket_qty\":60}]}");
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        ((ImageView) grid.getChildAt(0).findViewById(R.id.btn_function)).performClick();
        // Menu 19 opens the bill list, which loads the first type's bills at once.
        WFListActivity list = next(home, WFListActivity.class);
        waitFor(() -> texts(list).contains("WF-88"));
        assertEquals("F", lastCall("sp_ad_wf_scan;15").args.get("direction"));
        // The default date range is today at both ends, formatted the way java.sql.Date prints it
        // (year-month-day).
        String today = new java.sql.Date(System.currentTimeMillis()).toString();
        assertEquals(today, lastCall("sp_ad_wf_scan;15").args.get("date_fr"));
        assertEquals(today, lastCall("sp_ad_wf_scan;15").args.get("date_to"));

        // The first tap on another tab only selects it and reloads the list with direction S.
        withText(list.getWindow().getDecorView(), "加工回收").performClick();
        waitFor(() -> "S".equals(lastCall("sp_ad_wf_scan;15").args.get("direction")));
        settle(100);
        // Tapping the tab that is already current opens scanning for that type, passing the type's
        // number and name.
        withText(list.getWindow().getDecorView(), "加工回收").performClick();
        ShadowActivity.IntentForResult scan = started(list, WFScanActivity.class);
        assertEquals("S", scan.intent.getStringExtra("type_no"));
        assertEquals("加工回收", scan.intent.getStringExtra("type_name"));

        // Loads are counted before the result, so a cancelled scan screen must still reload the
        // list exactly once.
        int loads = backend.calls("sp_ad_wf_scan;15").size();
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> backend.calls("sp_ad_wf_scan;15").size() == loads + 1);
    }

    @Test
    public void aBillRowIsViewedOrDeletedAfterConfirming() throws Exception {
        registeredDevice();
        answer("sp_ad_wf_scan;14", "{\"@record_set\":[{\"type_no\":\"F\",\"type_name\":\"外发加工\",\"color\":\"-16776961\"}]}");
        answer("sp_ad_wf_scan;15", "{\"@record_set\":[{\"wf_id\":88,\"wf_no\":\"WF-88\",\"wf_date\":\"05-01\",\"factory_name\":\"Factory A\","
                + "\"fty_no\":\"FA\",\"part_name\":\"前片\",\"ticket_count\":3,\"ticket_qty\":60}]}");
        WFListActivity list = start(WFListActivity.class);
        waitFor(() -> texts(list).contains("WF-88"));

        withText(list.getWindow().getDecorView(), "WF-88").performClick();
        pick("查看");
        // 查看 opens the scanning screen for the tapped bill, passing its wf_id as an int extra.
        assertEquals(88, started(list, WFScanActivity.class).intent.getIntExtra("wf_id", 0));

        withText(list.getWindow().getDecorView(), "WF-88").performClick();
        pick("删除");
        settle(100);
        // Delete waits for confirmation. The positive button sends the bill's id, and the list
        // then loads again, which makes two list loads in all.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("sp_ad_wf_scan;16");
        assertEquals("88", lastCall("sp_ad_wf_scan;16").args.get("wf_id"));
        waitFor(() -> backend.calls("sp_ad_wf_scan;15").size() == 2);
    }

    @Test
    public void launch2ScansCutPiecesToAWorkshopAndAsksForTheFactoryWhenNeeded() throws Exception {
        registeredDevice();
        // The launch setting makes home open scanning at once, showing the caption that follows
        // the number prefix.
        settings().edit().putString("launch", "2.裁片上车间").putBoolean("is_idata", true).commit();
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        WFScanActivity wf = next(home, WFScanActivity.class);
        assertEquals("裁片上车间", ((TextView) wf.findViewById(R.id.txt_caption)).getText().toString());

        // An FTY result means a factory is needed, so the screen opens a pick list instead of
        // adding a row.
        answer("sp_ad_wf_scan;1", "{\"@result\":\"FTY\",\"@message\":\"请选择加工厂\",\"@beep\":2}");
        deviceScan("T-5");
        waitForCall("sp_ad_wf_scan;1");
        // The cut-pieces-to-workshop launch scans with direction C.
        assertEquals("C", lastCall("sp_ad_wf_scan;1").args.get("direction"));
        assertEquals("T-5", lastCall("sp_ad_wf_scan;1").args.get("barcode"));
        ShadowActivity.IntentForResult factories = started(wf, DialogSelectList.class);

        answer("sp_ad_wf_scan;1", scanned(88, String.format(TICKET, 5, 1, "T-5")));
        // The picked factory's emp_no goes out as fty_id, and the same barcode is sent again with
        // it.
        shadowOf(wf).receiveResult(factories.intent, Activity.RESULT_OK, selected("emp_no", "66", "employee_name", "Factory A"));
        waitFor(() -> texts(wf).contains("WF-88") && texts(wf).contains("T-5"));
        assertEquals("66", lastCall("sp_ad_wf_scan;1").args.get("fty_id"));
        assertEquals("T-5", lastCall("sp_ad_wf_scan;1").args.get("barcode"));
        // The picked factory's name is shown along with the bill and ticket from the reply.
        assertTrue(texts(wf).contains("Factory A"));

        answer("sp_ad_wf_scan;1", scanned(88, String.format(TICKET, 6, 2, "T-6")));
        deviceScan("T-6");
        waitFor(() -> texts(wf).contains("T-6"));
        assertEquals("88", lastCall("sp_ad_wf_scan;1").args.get("wf_id"));
        // The next scan carries bill 88 from the first reply and last_sort_id 1, the sort_id of
        // the T-5 row.
        assertEquals("1", lastCall("sp_ad_wf_scan;1").args.get("last_sort_id"));
        assertTrue(texts(wf).contains("T-5"));
    }

    @Test
    public void theFactoryPickedByItsNameIsSentAndAutoRunWithoutATypeScansReceiving() throws Exception {
        registeredDevice();
        settings().edit().putBoolean("is_idata", true).commit();
        // The device's auto_run names WFScanActivity, so home hands over and finishes.
        answer("sp_ad_mac;3", "{\"@record_count\":1,\"@record_set\":[{\"is_wf\":\"\",\"emp_no\":\"\",\"employee_name\":\"\","
                + "\"auto_run\":\"WFScanActivity\"}]}");
        HomeActivity home = start(HomeActivity.class);
        waitFor(home::isFinishing);
        WFScanActivity wf = next(home, WFScanActivity.class);
        // Idles the main looper for a second so the delayed scanner setup runs before the keys and
        // the scan below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("外发扫描", ((TextView) wf.findViewById(R.id.txt_notice)).getText().toString());

        // the scan keys switch continuous scanning on and off
        for (int key : new int[]{140, 140, 141})
            wf.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key));

        answer("sp_ad_wf_scan;1", scanned(90, String.format(TICKET, 7, 1, "T-7")));
        deviceScan("T-7");
        waitFor(() -> texts(wf).contains("T-7"));
        // Opened by the auto-run without a type, scanning uses direction S.
        assertEquals("S", lastCall("sp_ad_wf_scan;1").args.get("direction"));

        answer("sp_wx_select;1", "{\"@record_set\":[{\"emp_no\":67,\"employee_name\":\"Factory B\"}]}");
        wf.findViewById(R.id.txt_fty_name).performClick();
        ShadowActivity.IntentForResult factories = started(wf, DialogSelectList.class);
        shadowOf(wf).receiveResult(factories.intent, Activity.RESULT_OK, selected("emp_no", "67", "employee_name", "Factory B"));
        // Picking a factory by name re-sends the last barcode with the new fty_id 67 and the open
        // bill 90.
        waitFor(() -> "67".equals(lastCall("sp_ad_wf_scan;1").args.get("fty_id")));
        assertEquals("T-7", lastCall("sp_ad_wf_scan;1").args.get("barcode"));
        assertEquals("90", lastCall("sp_ad_wf_scan;1").args.get("wf_id"));
    }

    /** The bag screen as the cut-piece warehouse's menu opens it, with a factory picked and one ticket scanned. */
    private WFActivity openBagWithATicket() throws Exception {
        // Shared start for the bag tests: home is skipped, and the warehouse menu opens the bag
        // screen, which loads its columns and asks for a factory at once.
        registeredDevice();
        answer("sp_wf_scan;4", "{\"@col_caption\":\"床次,扎号,数量\",\"@col_width\":\"30%,40%,30%\","
                + "\"@col_field\":\"cut_number,ticket_no,ticket_qty\"}");
        WdMainActivity wd = start(WdMainActivity.class);
        wd.findViewById(R.id.btn_menu).performClick();
        WFActivity wf = next(wd, WFActivity.class);
        waitForCall("sp_wf_scan;4");
        assertEquals("裁片上车间", ((TextView) wf.findViewById(R.id.txt_caption)).getText().toString());
        ShadowActivity.IntentForResult factories = started(wf, DialogSelectList.class);
        shadowOf(wf).receiveResult(factories.intent, Activity.RESULT_OK, selected("emp_no", "66", "employee_name", "Factory A"));
        // The picked factory's name fills the screen before any scan.
        assertEquals("Factory A", ((TextView) wf.findViewById(R.id.txt_fty_name)).getText().toString());

        answer("sp_wf_scan;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@wf_id\":77,\"@wf_no\":\"WF-77\",\"@qty\":\"20\",\"@bal\":\"40\","
                + "\"@bag_id\":2,\"@record_set\":[{\"seq_id\":5,\"sort_id\":1,\"cut_number\":\"C1\",\"ticket_no\":\"T-5\",\"ticket_qty\":\"20\"}]}");
        type(wf, "T-5");
        waitFor(() -> texts(wf).contains("T-5"));
        assertEquals("66", lastCall("sp_wf_scan;1").args.get("fty_id"));
        assertEquals("C", lastCall("sp_wf_scan;1").args.get("direction"));
        // The first scan is sent with bag_id 1 even though the reply returns 2; the tests below
        // check that 2 is used from then on.
        assertEquals("1", lastCall("sp_wf_scan;1").args.get("bag_id"));
        return wf;
    }

    @Test
    public void theCutPieceWarehouseOpensTheBagScreenWhereAFactoryIsPickedAndTicketsAreScanned() throws Exception {
        WFActivity wf = openBagWithATicket();
        // The bill number and the balance 40 from the reply are shown.
        assertTrue(texts(wf).contains("WF-77") && texts(wf).contains("40"));

        type(wf, "");
        settle(300);
        // Only the T-5 scan has been sent, so the empty entry sent nothing.
        assertEquals("an empty entry is not sent", 1, backend.calls("sp_wf_scan;1").size());

        answer("sp_wf_scan;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@wf_id\":77,\"@qty\":\"40\",\"@bag_id\":2,"
                + "\"@record_set\":[{\"seq_id\":6,\"sort_id\":2,\"cut_number\":\"C1\",\"ticket_no\":\"T-6\",\"ticket_qty\":\"20\"}]}");
        type(wf, "T-6");
        waitFor(() -> texts(wf).contains("T-6"));
        assertEquals("77", lastCall("sp_wf_scan;1").args.get("wf_id"));
        assertEquals("2", lastCall("sp_wf_scan;1").args.get("bag_id"));
        // The follow-up scan uses bill 77 and bag 2 from the reply, and last_sort_id 1 from the
        // T-5 row.
        assertEquals("1", lastCall("sp_wf_scan;1").args.get("last_sort_id"));
    }

    @Test
    public void aRowIsFilledByQuickEntryOrGetsItsQuantityChanged() throws Exception {
        WFActivity wf = openBagWithATicket();
        withText(wf.getWindow().getDecorView(), "T-5").performClick();
        pick("改数");
        ShadowActivity.IntentForResult input = started(wf, DialogInput.class);
        answer("sp_ad_ticket_qty_adj;2", "{\"@cur_qty\":\"15\",\"@message\":\"已改数\",\"@beep\":1}");
        // The typed 15 is sent as adj_qty for the tapped row's seq 5, and the row shows the
        // returned @cur_qty.
        shadowOf(wf).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("input", "15"));
        waitFor(() -> withText(wf.getWindow().getDecorView(), "15") != null);
        assertEquals("5", lastCall("sp_ad_ticket_qty_adj;2").args.get("seq_id"));
        assertEquals("15", lastCall("sp_ad_ticket_qty_adj;2").args.get("adj_qty"));

        withText(wf.getWindow().getDecorView(), "T-5").performClick();
        pick("快速录入");
        ShadowActivity.IntentForResult cuts = started(wf, DialogSelectList.class);
        // Quick entry takes two picks in turn: a cut from the first list, then tickets from a
        // second list opened after it.
        shadowOf(wf).receiveResult(cuts.intent, Activity.RESULT_OK, selected("cut_counter", "12"));
        ShadowActivity.IntentForResult tickets = started(wf, DialogSelectList.class);
        answer("sp_wf_scan;11", "{\"@result\":\"OK\",\"@message\":\"\",\"@qty\":\"60\",\"@record_set\":["
                + "{\"seq_id\":5,\"cut_number\":\"C1\",\"ticket_no\":\"T-5\",\"ticket_qty\":\"15\"},"
                + "{\"seq_id\":8,\"cut_number\":\"C12\",\"ticket_no\":\"T-8\",\"ticket_qty\":\"45\"}]}");
        shadowOf(wf).receiveResult(tickets.intent, Activity.RESULT_OK, selected("seq_id", "8"));
        waitFor(() -> texts(wf).contains("T-8"));
        // The picked ticket ids are sent as a list in which each id is followed by a comma, here
        // one id giving 8,. The open bill and bag are sent with it.
        assertEquals("8,", lastCall("sp_wf_scan;11").args.get("seq_id"));
        assertEquals("77", lastCall("sp_wf_scan;11").args.get("wf_id"));
        assertEquals("2", lastCall("sp_wf_scan;11").args.get("bag_id"));
    }

    @Test
    public void theBagsCaptionOpensTheBillListOnItsDirection() throws Exception {
        WFActivity wf = openBagWithATicket();
        answer("sp_ad_wf_scan;14", "{\"@record_set\":[{\"type_no\":\"F\",\"type_name\":\"外发加工\",\"color\":\"-16776961\"},"
                + "{\"type_no\":\"C\",\"type_name\":\"部门交接\",\"color\":\"-65536\"}]}");
        wf.findViewById(R.id.txt_caption).performClick();
        // Tapping the caption closes the bag screen and opens the bill list on the bag's direction
        // C.
        assertTrue(wf.isFinishing());
        WFListActivity list = next(wf, WFListActivity.class);
        waitForCall("sp_ad_wf_scan;15");
        assertEquals("C", lastCall("sp_ad_wf_scan;15").args.get("direction"));
        withText(list.getWindow().getDecorView(), "部门交接").performClick();
        // Tapping the already current tab C opens scanning for that type.
        assertEquals("C", started(list, WFScanActivity.class).intent.getStringExtra("type_no"));
    }

    @Test
    public void unlockingShowsTheQuantityAndBalanceAndEndingClosesTheBag() throws Exception {
        WFActivity wf = openBagWithATicket();
        answer("sp_wf_scan;7", "{\"@qty\":\"20\",\"@bal\":\"35\"}");
        wf.findViewById(R.id.btn_input).performClick();
        pick("解锁");
        waitFor(() -> "35".equals(((TextView) wf.findViewById(R.id.txt_bal_qty)).getText().toString()));
        // Unlocking sends closed false and shows the returned balance 35.
        assertEquals("false", lastCall("sp_wf_scan;7").args.get("closed"));

        wf.findViewById(R.id.btn_input).performClick();
        pick("结束扫描");
        waitFor(wf::isFinishing);
        // Ending sends closed true for bill 77 and closes the screen.
        assertEquals("true", lastCall("sp_wf_scan;7").args.get("closed"));
        assertEquals("77", lastCall("sp_wf_scan;7").args.get("wf_id"));
    }

    @Test
    public void theScanKeysRightAfterTheBagScreenOpensLeaveItOpen() throws Exception {
        registeredDevice();
        answer("sp_wf_scan;4", "{\"@col_caption\":\"床次,扎号,数量\",\"@col_width\":\"30%,40%,30%\","
                + "\"@col_field\":\"cut_number,ticket_no,ticket_qty\"}");
        WdMainActivity wd = start(WdMainActivity.class);
        // Set after the warehouse screen starts but before the bag screen opens, so only the bag
        // screen starts with it on.
        settings().edit().putBoolean("is_idata", true).commit();
        wd.findViewById(R.id.btn_menu).performClick();
        WFActivity wf = next(wd, WFActivity.class);
        // the device scanner is set up a second after the screen shows; the keys may come sooner
        wf.onKeyDown(KeyEvent.KEYCODE_F9, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F9));
        wf.onKeyUp(KeyEvent.KEYCODE_F10, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F10));
        // F9 down and F10 up arrive before the delayed scanner setup, and they must not close the
        // screen.
        assertFalse(wf.isFinishing());
    }

    @Test
    public void aRowDeletedWhileTheNextScanIsAnsweredIsTheRowTapped() throws Exception {
        WFScanActivity wf = fromAutoRun("WFScanActivity", WFScanActivity.class);
        answer("sp_ad_wf_scan;1", scanned(88, String.format(TICKET, 5, 1, "T-5"), String.format(TICKET, 6, 2, "T-6")));
        type(wf, "T-6");
        // One reply brings both rows, T-5 and T-6.
        waitFor(() -> texts(wf).contains("T-5") && texts(wf).contains("T-6"));

        withText(wf.getWindow().getDecorView(), "T-6").performClick();
        pick("删除此行");
        // Lets the confirmation show before the next scan's reply arrives.
        settle(100);
        // the next ticket's answer comes in while the confirmation is open
        answer("sp_ad_wf_scan;1", scanned(88, String.format(TICKET, 7, 3, "T-7")));
        type(wf, "T-7");
        waitFor(() -> texts(wf).contains("T-7"));
        // Confirming after the list has changed must still delete T-6, with seq 6, the row that
        // was tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("sp_ad_wf_scan;6");
        assertEquals("6", lastCall("sp_ad_wf_scan;6").args.get("seq_id"));
        assertEquals("88", lastCall("sp_ad_wf_scan;6").args.get("wf_id"));
    }

    @Test
    public void aLeftCameraIsNotOpenedAgainByTheNextScannerScan() throws Exception {
        WFScanActivity wf = fromAutoRun("WFScanActivity", WFScanActivity.class);
        // Drains the starts recorded while the screen opened, so the checks below see only the
        // camera.
        while (shadowOf(wf).getNextStartedActivityForResult() != null)
            ; // whatever was started before
        answer("sp_ad_wf_scan;1", scanned(88, String.format(TICKET, 5, 1, "T-5")));
        wf.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult camera = started(wf, CaptureActivity.class);
        // The camera's barcode is sent like any other scan, and its row appears.
        shadowOf(wf).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("barcode", "T-5"));
        waitFor(() -> texts(wf).contains("T-5"));
        // the camera opens again for the next ticket, and the user leaves it
        ShadowActivity.IntentForResult again = started(wf, CaptureActivity.class);
        // The camera reopens for the next ticket; cancelling it leaves the camera closed for the
        // typed scan below.
        shadowOf(wf).receiveResult(again.intent, Activity.RESULT_CANCELED, null);

        answer("sp_ad_wf_scan;1", scanned(88, String.format(TICKET, 6, 2, "T-6")));
        type(wf, "T-6");
        waitFor(() -> texts(wf).contains("T-6"));
        // A typed scan made afterwards must not start the camera again.
        assertNull("the camera stays closed", shadowOf(wf).getNextStartedActivityForResult());
    }
}
