/*
 * Exercises QuickScanActivity against a scripted backend: each test sets a procedure's reply with
 * answer just before the action that should call it, drives the screen by scans, clicks and
 * returned dialog results, then checks the arguments sent (lastCall, args) and the text shown.
 * open and scanned build the shared starting states, a worker loaded from sp_ad_ticket_scan;1 and
 * then ticket 12 scanned on top of it. Child screens started for a result are built with
 * openForResult and their result delivered with handBack, so those two calls bracket every click
 * made inside a child screen.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogInOut;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogTicketBatch;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** QuickScanActivity: a worker records output by scanning bundle tickets, and what the screen offers around it. */
public class QuickScan1Test extends QuickScan1Base {

    /** The screen as HomeActivity opens it, for worker 1001 (Li Ming) of a registered device. */
    private QuickScanActivity open(String empWorkNo) throws Exception {
        registeredDevice();
        answer("sp_ad_ticket_scan;1", emp(1001, "Li Ming", empWorkNo));
        // The screen is built directly from an intent rather than reached through the menu; only
        // the first test goes through HomeActivity to prove the real path.
        QuickScanActivity qs = Robolectric.buildActivity(QuickScanActivity.class,
                new Intent(app, QuickScanActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // Waiting for the worker's name means the startup call has been answered, so the next
        // answer a test sets is meant for the test's own action.
        waitFor(() -> "Li Ming".equals(text(qs, R.id.txt_caption)));
        return qs;
    }

    /** The screen with ticket 12 scanned; the answer's extra outputs are given in more. */
    private QuickScanActivity scanned(String more) throws Exception {
        // An empty emp_work_no keeps the ordinary worker layout; open("SF") further down is what
        // shows the in/out choice instead.
        QuickScanActivity qs = open("");
        answer("sp_ad_ticket_scan;1", ticket("101", more));
        scan(qs, "TK-0012");
        // FN-01 comes only from the ticket reply, so seeing it shows the scan's answer has been
        // applied to the screen.
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        return qs;
    }

    @Test
    public void theMenuOpensTheScreenAndAScannedTicketIsRecordedAndShown() throws Exception {
        registeredDevice();
        // A single menu entry, so the grid settles at exactly one child and its button is the one
        // that opens the scan screen.
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":1,\"menu_caption\":\"Scan\",\"menu_drawable\":\"scanner\"}]}");
        answer("sp_ad_ticket_scan;1", emp(1001, "Li Ming", ""));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        ((ImageView) grid.getChildAt(0).findViewById(R.id.btn_function)).performClick();
        // The started intent must resolve against the package manager, which holds only when the
        // activity is declared in the manifest.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(shadowOf(home).peekNextStartedActivity(), 0));
        QuickScanActivity qs = next(home, QuickScanActivity.class);
        waitFor(() -> "Li Ming".equals(text(qs, R.id.txt_caption)) && "320.00".equals(text(qs, R.id.txt_month_wage)));
        // Opening the screen sends the literal barcode RefreshEmpInfo rather than a scanned code,
        // and that call is what fills the wage fields.
        assertEquals("RefreshEmpInfo", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));

        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        scan(qs, "TK-0012");
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        // The scanned ticket is sent together with the current worker's emp_no, 1001 from the emp
        // reply.
        assertEquals("TK-0012", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
        assertEquals("1001", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));
        assertEquals("ST-100", text(qs, R.id.txt_ref_no));
        assertEquals("20", text(qs, R.id.txt_ticket_qty));
        assertEquals("3", text(qs, R.id.txt_today_bundle));
        // 323.00 is the ticket reply's month wage, replacing the 320.00 the worker reply showed.
        assertEquals("323.00", text(qs, R.id.txt_month_wage));
        assertEquals("OK 12", text(qs, R.id.txt_notice));
        assertShows(qs.findViewById(R.id.lst_item), "Collar");
        // row waits until the list lays out the second procedure; assertShows above checks only
        // what is already drawn.
        row(qs.findViewById(R.id.lst_item), "Sleeve");
        // No reply is set for sp_ad_ticket_qty_adj;5, so only that the screen makes the call with
        // the ticket's seq_id 55 is checked.
        waitFor(() -> !backend.calls("sp_ad_ticket_qty_adj;5").isEmpty()
                && "55".equals(lastCall("sp_ad_ticket_qty_adj;5").args.get("seq_id")));
    }

    @Test
    public void aWorkCardOrThePickerSwitchesTheWorker() throws Exception {
        QuickScanActivity qs = open("");
        answer("sp_ad_ticket_scan;1", emp(2002, "Wang Fang", ""));
        // A scanned code answered with an EMP result switches the worker instead of recording a
        // ticket.
        scan(qs, "CARD-2002");
        waitFor(() -> "Wang Fang".equals(text(qs, R.id.txt_caption)));
        assertEquals("CARD-2002", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        scan(qs, "TK-0012");
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        // The ticket scanned after the switch goes out under 2002, the worker the card loaded.
        assertEquals("2002", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));

        answer("sp_ad_get_emp_list;1", "{\"@record_set\":[{\"emp_no\":3003,\"employee_no\":\"E3003\",\"employee_name\":"
                + "\"Zhao Lei\",\"dpt_name\":\"Sewing\",\"position_name\":\"Worker\"}]}");
        // Tapping the caption starts DialogEmpSel for a result; its rows come from
        // sp_ad_get_emp_list;1.
        qs.findViewById(R.id.txt_caption).performClick();
        DialogEmpSel picker = openForResult(qs, DialogEmpSel.class);
        // Set before the pick so that the refresh made when the picker's result arrives gets Zhao
        // Lei's figures.
        answer("sp_ad_ticket_scan;1", emp(3003, "Zhao Lei", ""));
        row(picker.findViewById(R.id.lst_item), "Zhao Lei").performClick();
        handBack(qs, picker);
        waitFor(() -> "Zhao Lei".equals(text(qs, R.id.txt_caption)));
        assertEquals("3003", lastCall("sp_ad_ticket_scan;1").args.get("emp_no"));
        // The picked worker is loaded the same way as on opening, with RefreshEmpInfo and the new
        // emp_no 3003.
        assertEquals("RefreshEmpInfo", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
    }

    @Test
    public void aTicketWithoutWorkNoOpensSetProcedureWhoseSaveScansAgain() throws Exception {
        QuickScanActivity qs = open("");
        // A ticket reply with an empty work_no makes the screen start SetProcedureActivity by
        // itself, which the wait below relies on.
        answer("sp_ad_ticket_scan;1", ticket("", ""));
        answer("sp_ad_ref_procedure;1", "{\"@record_set\":[{\"procedure_id\":31,\"procedure_no\":\"101\",\"procedure_name\":"
                + "\"Collar\"},{\"procedure_id\":32,\"procedure_no\":\"102\",\"procedure_name\":\"Sleeve\"}]}");
        scan(qs, "TK-0012");
        waitFor(() -> shadowOf(qs).peekNextStartedActivityForResult() != null);
        SetProcedureActivity set = openForResult(qs, SetProcedureActivity.class);
        // ref_id 7 is the ticket reply's @ref_id, used to list that style's procedures.
        assertEquals("7", lastCall("sp_ad_ref_procedure;1").args.get("ref_id"));
        RecyclerView procedures = set.findViewById(R.id.lst_procedure);
        row(procedures, "Collar").performClick();
        // Pressing split between the two picks gives the saved work_no 101>102, the two procedure
        // numbers joined by >.
        set.findViewById(R.id.btn_split).performClick();
        row(procedures, "Sleeve").performClick();
        answer("sp_ad_ticket_scan;1", ticket("101>102", ""));
        set.findViewById(R.id.btn_save).performClick();
        waitFor(set::isFinishing);
        // 55 and 2 are the ticket's seq_id and part_id and 1001 the current worker.
        assertEquals("101>102 55 2 1001 false", args("sp_ad_ticket_scan;3", "work_no", "seq_id", "part_id", "emp_no", "by_part"));
        handBack(qs, set);
        // Three calls: the startup refresh, the first scan and the re-scan that the returned
        // result triggers.
        waitFor(() -> backend.calls("sp_ad_ticket_scan;1").size() == 3);
        assertEquals("", lastCall("sp_ad_ticket_scan;1").args.get("orig_work_no"));
        assertEquals("TK-0012", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));

        qs.findViewById(R.id.btn_change_procedure).performClick();
        // The intent is read without building the activity; only the extras the change button
        // passes are checked.
        Intent change = shadowOf(qs).getNextStartedActivityForResult().intent;
        assertEquals("set_procedure", change.getStringExtra("action"));
        assertTrue(change.getBooleanExtra("by_part", false));
    }

    @Test
    public void aRecordIsDeletedByLongPressOrItsDeleteButton() throws Exception {
        QuickScanActivity qs = scanned("");
        RecyclerView rows = qs.findViewById(R.id.lst_item);
        // The delete reply carries a new bundle count, the row id to rewrite and its new texts in
        // part1 and part2.
        answer("sp_ad_ticket_scan;5", "{\"@message\":\"Deleted\",\"@beep\":2,\"@today_bundles\":2,\"@del_row_id\":1,"
                + "\"@part1\":\"(deleted)\",\"@part2\":\"09:00\"}");
        // A long press on the Collar row asks for confirmation before anything is sent.
        row(rows, "Collar").performLongClick();
        confirm();
        waitFor(() -> "2".equals(text(qs, R.id.txt_today_bundle)));
        assertEquals("31", lastCall("sp_ad_ticket_scan;5").args.get("procedure_id"));
        // Values are seq_id 55, ref_id 7, emp_no 1001 and work_no 101, all taken from the current
        // ticket and worker.
        assertEquals("55 7 1001 101", args("sp_ad_ticket_scan;5", "seq_id", "ref_id", "emp_no", "work_no"));
        // The row now shows the reply's part1 text, so it was rewritten in place rather than
        // dropped.
        row(rows, "(deleted)");
        assertEquals("Deleted", text(qs, R.id.txt_notice));

        // The row's own delete button goes through the same confirmation and call, here for
        // procedure 32.
        row(rows, "Sleeve").findViewById(R.id.btn_del).performClick();
        confirm();
        waitFor(() -> backend.calls("sp_ad_ticket_scan;5").size() == 2);
        assertEquals("32", lastCall("sp_ad_ticket_scan;5").args.get("procedure_id"));
    }

    @Test
    public void aRowsAddButtonOpensBatchEntryWhichCompletesDeletesAndIsSentOnReturn() throws Exception {
        QuickScanActivity qs = scanned("");
        // Two tickets, 12 and 13, that have not been done at the Sleeve procedure yet.
        answer("sp_ad_ticket_query;2", "{\"@procedure_name\":\"Sleeve\",\"@fty_no\":\"FN-01\",\"@record_set\":["
                + "{\"seq_id\":501,\"cut_number\":\"3\",\"ticket_id\":\"12\",\"color\":\"Red\",\"size\":\"M\",\"ticket_qty\":\"20\","
                + "\"employee_name\":\"\",\"input_time\":\"\"},{\"seq_id\":502,\"cut_number\":\"3\",\"ticket_id\":\"13\","
                + "\"color\":\"Red\",\"size\":\"L\",\"ticket_qty\":\"18\",\"employee_name\":\"\",\"input_time\":\"\"}]}");
        // The add button on the Sleeve row opens batch entry for that row's procedure, id 32.
        row(qs.findViewById(R.id.lst_item), "Sleeve").findViewById(R.id.btn_add).performClick();
        DialogTicketBatch batch = openForResult(qs, DialogTicketBatch.class);
        waitFor(() -> "Sleeve".equals(text(batch, R.id.txt_procedure_name)));
        assertEquals("7 32 1001", args("sp_ad_ticket_query;2", "ref_id", "procedure_id", "emp_no"));
        RecyclerView tickets = batch.findViewById(R.id.lst_item);
        row(tickets, "13").performClick();
        // Selecting ticket 13 updates the counter to one selected of the two listed.
        assertEquals("已选择(1/2扎)", text(batch, R.id.txt_selected));
        batch.findViewById(R.id.btn_completed).performClick();
        waitForCall("sp_ad_ticket_query;3");
        // Selected seq_ids are sent each followed by a comma, so the single pick 502 goes out as
        // "502,".
        assertEquals("502, 32 1001", args("sp_ad_ticket_query;3", "seq_id", "procedure_id", "emp_no"));
        batch.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitForCall("sp_ad_ticket_query;4");
        assertEquals("502,", lastCall("sp_ad_ticket_query;4").args.get("seq_id"));

        // On return the screen sends the batch with sp_ad_ticket_scan;6 and shows the counts this
        // reply gives.
        answer("sp_ad_ticket_scan;6", "{\"@today_bundles\":4,\"@today_pcs\":78,\"@del_row_id\":0}");
        batch.findViewById(R.id.btn_back).performClick();
        handBack(qs, batch);
        waitFor(() -> "4".equals(text(qs, R.id.txt_today_bundle)));
        // The call is made for the ticket on screen: seq_id 55, ref_id 7, work_no 101 and worker
        // 1001.
        assertEquals("55 7 101 1001", args("sp_ad_ticket_scan;6", "seq_id", "ref_id", "work_no", "emp_no"));
        assertEquals("78", text(qs, R.id.txt_today_pcs));
    }

    @Test
    public void theTicketQuantityIsAdjustedThroughTheNumberPad() throws Exception {
        QuickScanActivity qs = scanned("");
        qs.findViewById(R.id.txt_ticket_qty).performClick();
        DialogNumberInput pad = openForResult(qs, DialogNumberInput.class);
        RecyclerView keys = pad.findViewById(R.id.lst_item);
        // Keys 1 then 8 build the quantity 18 that is sent as adj_qty.
        row(keys, "1").findViewById(R.id.txt_caption).performClick();
        row(keys, "8").findViewById(R.id.txt_caption).performClick();
        answer("sp_ad_ticket_qty_adj;1", "{\"@cur_qty\":\"18\",\"@cut_qty\":\"20\",\"@message\":\"Qty 18\",\"@beep\":1}");
        // The second answer serves the re-scan of the ticket that follows the adjustment.
        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        pad.findViewById(R.id.btn_save).performClick();
        handBack(qs, pad);
        waitForCall("sp_ad_ticket_qty_adj;1");
        assertEquals("18", lastCall("sp_ad_ticket_qty_adj;1").args.get("adj_qty"));
        assertEquals("55", lastCall("sp_ad_ticket_qty_adj;1").args.get("seq_id"));
        // Three calls again: the startup refresh, the scan and the re-scan after the new quantity
        // is saved.
        waitFor(() -> backend.calls("sp_ad_ticket_scan;1").size() == 3);
        assertEquals("TK-0012", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));
    }

    /** Two pieces with the defect "Broken stitch", entered through the defect button and DefectQuick. */
    private DefectQuickActivity enterDefect(QuickScanActivity qs) throws Exception {
        // One defect, two quantity choices, and a counter 77 that the return to the scan screen
        // passes on.
        answer("sp_ad_defect_quick;1", "{\"@record_set\":[{\"defect_id\":4,\"defect_code\":\"D4\",\"defect_name\":\"Broken stitch\"}]}");
        answer("sp_ad_defect_quick;2", "{\"@record_set\":[{\"qty\":1},{\"qty\":2}]}");
        answer("sp_ad_ticket_qty_adj;3", "{\"@defect_counter\":77}");
        qs.findViewById(R.id.btn_defect).performClick();
        DefectQuickActivity defect = openForResult(qs, DefectQuickActivity.class);
        // Picking the defect loads its quantity choices; picking 2 then records the defect with
        // sp_ad_ticket_qty_adj;3.
        row(defect.findViewById(R.id.lst_defect), "Broken stitch").performClick();
        waitForCall("sp_ad_defect_quick;2");
        row(defect.findViewById(R.id.lst_defect), "2").performClick();
        waitForCall("sp_ad_ticket_qty_adj;3");
        return defect;
    }

    @Test
    public void theDefectButtonRecordsADefectThroughDefectQuick() throws Exception {
        QuickScanActivity qs = scanned("");
        assertEquals(View.VISIBLE, qs.findViewById(R.id.lay_defect).getVisibility());
        DefectQuickActivity defect = enterDefect(qs);
        // 55 is the ticket's seq_id, 9 its qc_procedure_id, then defect 4, its name and quantity
        // 2.
        assertEquals("55 9 4 Broken stitch 2 0",
                args("sp_ad_ticket_qty_adj;3", "seq_id", "qc_procedure_id", "defect_id", "defect_name", "adj_qty", "reduse"));

        // The reply's cur_qty becomes the ticket quantity and its rows fill the defect list.
        answer("sp_ad_ticket_qty_adj;5", "{\"@cur_qty\":\"18\",\"@record_set\":[{\"defect_counter\":77,\"defect_name\":"
                + "\"Broken stitch\",\"defect_qty\":2,\"procedure_name\":\"Collar\",\"level_id\":1,\"qc_name\":\"Li Ming\",\"qc_time\":\"09:30\"}]}");
        handBack(qs, defect);
        waitFor(() -> "18".equals(text(qs, R.id.txt_ticket_qty)));
        // The defect_counter from the sp_ad_ticket_qty_adj;3 reply is sent back to fetch the
        // recorded defect.
        assertEquals("77", lastCall("sp_ad_ticket_qty_adj;5").args.get("defect_counter"));
        row(qs.findViewById(R.id.lst_defect), "Broken stitch");
        // The notice joins the defect name with its quantity and the unit suffix.
        assertEquals("Broken stitch2件", text(qs, R.id.txt_notice));
    }

    @Test
    public void aBagIsPrintedOnThePrintServerOrItsPrintCancelled() throws Exception {
        // Port 0 takes any free port on the loopback address, and the settings below point the
        // app's print server at it.
        try (ServerSocket printServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            settings().edit().putString("print_server", "127.0.0.1")
                    .putString("print_server_port", String.valueOf(printServer.getLocalPort())).putString("printer", "P1").commit();
            String bags = "{\"@record_set\":[{\"bag_id\":3,\"bag_no\":\"B-3\",\"qty\":\"10\",\"print_time\":\"\",\"completed\":\"false\"}]}";
            answer("sp_yc_bag;5", bags);
            // The second bag reply is the first one with a print time filled in, so after printing
            // the row shows 10:05.
            answer("sp_yc_bag;6", bags.replace("\"print_time\":\"\"", "\"print_time\":\"10:05\""));
            // The extra output turns on the bag list, which the screen loads with sp_yc_bag;5 for
            // seq_id 55.
            QuickScanActivity qs = scanned(",\"@yc_bag\":1");
            waitForCall("sp_yc_bag;5");
            assertEquals("55", lastCall("sp_yc_bag;5").args.get("seq_id"));
            assertEquals(View.VISIBLE, qs.findViewById(R.id.lay_right).getVisibility());
            RecyclerView list = qs.findViewById(R.id.lst_yc_bag);
            row(list, "B-3").performClick();
            // Choosing the print item from the row's menu sends a job to the print server and then
            // records it with sp_yc_bag;6.
            pick("打印贴纸");
            // The timeout makes accept fail after eight seconds instead of blocking the test when
            // nothing connects.
            printServer.setSoTimeout(8000);
            try (Socket printer = printServer.accept()) {
                String line = new BufferedReader(new InputStreamReader(printer.getInputStream(), StandardCharsets.UTF_8)).readLine();
                // One line: printer name, label name and the command to run, with the ticket's
                // seq_id, the bag and the user.
                assertEquals("P1::bag_label::exec sp_yc_bag;4 @seq_id=55,@bag_id=3,@user_id=1001", line);
            }
            waitForCall("sp_yc_bag;6");
            assertEquals("3", lastCall("sp_yc_bag;6").args.get("bag_id"));
            // Tapping the now printed row offers cancelling instead, sent as sp_yc_bag;7 for bag 3
            // of ticket 55.
            row(list, "10:05").performClick();
            pick("取消打印");
            waitForCall("sp_yc_bag;7");
            assertEquals("3 55", args("sp_yc_bag;7", "bag_id", "seq_id"));
        }
    }

    @Test
    public void anOutsourcingWorkerChoosesInOrOutThroughDialogInOut() throws Exception {
        // emp_work_no SF shows the in/out layout and makes the screen start DialogInOut by itself.
        QuickScanActivity qs = open("SF");
        assertEquals(View.VISIBLE, qs.findViewById(R.id.lay_inout).getVisibility());
        assertEquals("请选择回收或者发出", text(qs, R.id.txt_inout));
        waitFor(() -> shadowOf(qs).peekNextStartedActivityForResult() != null);
        DialogInOut inOut = openForResult(qs, DialogInOut.class);
        inOut.findViewById(R.id.btn_wf2).performClick();
        // The dialog's button starts WFActivity with direction S as well as closing with a choice.
        Intent wf = started(WFActivity.class);
        assertEquals("S", wf.getStringExtra("direction"));
        handBack(qs, inOut);
        assertEquals("回收", text(qs, R.id.txt_inout));
        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        scan(qs, "TK-0012");
        waitFor(() -> "TK-0012".equals(lastCall("sp_ad_ticket_scan;1").args.get("barcode")));
        // After that choice, ticket scans carry in_out_flag I.
        assertEquals("I", lastCall("sp_ad_ticket_scan;1").args.get("in_out_flag"));

        qs.findViewById(R.id.txt_inout).performClick();
        DialogInOut again = openForResult(qs, DialogInOut.class);
        // The other button sets the opposite direction, shown as 发出.
        again.findViewById(R.id.btn_browse1).performClick();
        handBack(qs, again);
        assertEquals("发出", text(qs, R.id.txt_inout));
    }

    @Test
    public void aFactoryCardRegistersTheFactoryAndLogsIn() throws Exception {
        QuickScanActivity qs = open("");
        answer("sp_ad_fty;2", "{\"@fty_db_name\":\"db2\",\"@fty_name\":\"F2\",\"@emp_no\":4004}");
        answer("sp_ad_fty;3", "{\"@msg\":\"OK\",\"@emp_no\":4004,\"@fty_name\":\"F2\",\"@fty_db_name\":\"db2\","
                + "\"@employee_name\":\"Sun Li\"}");
        // A code starting with >>> goes to sp_ad_fty;2 with the device's MAC instead of to the
        // ticket scan.
        scan(qs, ">>>CARD-4004");
        waitFor(qs::isFinishing);
        assertEquals(">>>CARD-4004", lastCall("sp_ad_fty;2").args.get("qr_code"));
        assertEquals(app.getMacAddress(), lastCall("sp_ad_fty;2").args.get("mac_no"));
        // The login call reuses the emp_no and factory names from the sp_ad_fty;2 reply.
        assertEquals("4004 db2 F2", args("sp_ad_fty;3", "emp_no", "fty_db_name", "fty_name"));
        assertEquals("db2", app.getmDBName());
        assertEquals(4004, app.getUserID());
        assertEquals("Sun Li", app.getUserName());
        assertTrue(app.isScanLogin());
        // The screen finishes and starts HomeActivity once the app holds the new database, user
        // and scan login.
        started(HomeActivity.class);
    }

    @Test
    public void theDeviceScannerDeliversScansAndTheBackKeyIsTakenOnKeyDown() throws Exception {
        // With is_idata on, scans also arrive as SCANRESULT broadcasts carrying the code in the
        // value extra.
        settings().edit().putBoolean("is_idata", true).commit();
        QuickScanActivity qs = open("");
        answer("sp_ad_ticket_scan;1", ticket("101", ""));
        // onKeyDown returns false for this key code, so the screen does not consume it.
        assertFalse(qs.onKeyDown(139, new KeyEvent(KeyEvent.ACTION_DOWN, 139)));
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "TK-0012"));
        waitFor(() -> "FN-01".equals(text(qs, R.id.txt_fty_no)));
        assertEquals("TK-0012", lastCall("sp_ad_ticket_scan;1").args.get("barcode"));

        // The back key is consumed on key down and finishes the screen at once.
        assertTrue(qs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(qs.isFinishing());
    }

    @Test
    public void aReworkAnswerWithoutRowsHidesTheDefectList() throws Exception {
        QuickScanActivity qs = scanned("");
        DefectQuickActivity defect = enterDefect(qs);

        // A rework reply whose record set is empty still carries the new quantity.
        answer("sp_ad_ticket_qty_adj;5", "{\"@cur_qty\":\"18\",\"@record_set\":[]}");
        handBack(qs, defect);
        waitFor(() -> "18".equals(text(qs, R.id.txt_ticket_qty)));
        // Extra time lets the list change after the quantity is shown before its visibility is
        // checked.
        settle(200);
        assertEquals(View.GONE, qs.findViewById(R.id.lst_defect).getVisibility());
        assertEquals(0, ((RecyclerView) qs.findViewById(R.id.lst_defect)).getAdapter().getItemCount());
        // No defect notice is written, since the notice does not end with the quantity suffix.
        assertTrue(text(qs, R.id.txt_notice), !text(qs, R.id.txt_notice).endsWith("件"));
    }
}
