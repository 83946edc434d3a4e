/*
 * Exercises the HangUp station, started through auto_run on a landscape tablet qualifier with the
 * iData scanner flag set. STATION and TICKET are JSON fragments spliced into replies to
 * sp_hs_hang_up;1. That call is made both for the start-up GetMacInfo lookup and for each scanned
 * barcode. The first test follows one ticket from scan to release: the scan is sent as a broadcast
 * after a pause of more than 3 s, the open ticket's balance is polled through sp_hs_hang_up;2, and
 * a zero balance leads to sp_hs_hang_up;3 and back to the main layout. The second test checks that
 * a quantity reduction and the two-step defect picker each post sp_ad_ticket_qty_adj;3 for the
 * open ticket.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend;

/** The hanging-line station (a landscape tablet): its machine's state, tickets scanned onto it, defects. */
@Config(qualifiers = "w1024dp-h600dp-land")
public class HangUpTest extends AppTestBase {

    /**
     * The track id 3, station code 5 and employee number in this fragment come back as arguments
     * of the later scan call, so the screen keeps them from the reply.
     */
    static final String STATION = "\"@message\":\"\",\"@track_id\":\"3\",\"@station_code\":\"5\","
            + "\"@track_name\":\"Line 3\",\"@station_name\":\"Station 5\",\"@emp_no\":\"2002\",\"@employee_name\":\"Wang Fang\","
            + "\"@emp_sketch_id\":\"\",\"@sketch_id\":\"\"";
    /**
     * seq_id 77 identifies the open ticket; the follow-up calls are checked for it.
     */
    static final String TICKET = "\"@seq_id\":\"77\",\"@fty_no\":\"F100\",\"@ref_no\":\"R7\",\"@ticket_no\":\"12\","
            + "\"@color\":\"Navy\",\"@size\":\"M\",\"@ticket_qty\":\"20\",\"@pcs\":\"2 件\",\"@bal_qty\":\"20\"";

    /** The station device, with the iData scanner; its server record auto-runs HangUp. */
    private HangUp station() throws Exception {
        // commit writes the flag synchronously, so it is stored before the activity is started.
        settings().edit().putBoolean("is_idata", true).commit();
        return fromAutoRun("HangUp", HangUp.class);
    }

    @Test
    public void aScannedTicketHangsOnTheStationUntilItsBalanceIsDone() throws Exception {
        // A GetMacInfo result with seq_id 0 leaves no ticket open, so the screen shows the list
        // from sp_hs_hang_up;6.
        answer("sp_hs_hang_up;1", "{" + STATION + ",\"@result\":\"GetMacInfo\",\"@seq_id\":\"0\"}");
        answer("sp_hs_hang_up;6", "{\"@col_field\":\"ticket_no,qty\",\"@col_caption\":\"Ticket,Qty\",\"@col_width\":\"50%,50%\","
                + "\"@record_set\":[{\"ticket_no\":\"T-0031\",\"qty\":\"20\"}]}");
        HangUp station = station();
        RecyclerView hung = station.findViewById(R.id.lst_main);
        waitFor(() -> hung.getChildCount() == 1);
        assertEquals("GetMacInfo", backend.calls("sp_hs_hang_up;1").get(0).args.get("barcode"));
        assertEquals(app.getMacAddress(), lastCall("sp_hs_hang_up;6").args.get("mac_no"));
        assertTrue(texts(hung).contains("T-0031"));
        assertEquals("Station 5", text(station, R.id.txt_station_code));
        assertEquals("Wang Fang", text(station, R.id.txt_employee_name));
        // While no ticket is open, the ticket panel stays hidden.
        assertEquals(View.GONE, station.findViewById(R.id.lay_ticket).getVisibility());

        // no ticket is open yet: the quantity buttons have nothing to adjust
        station.findViewById(R.id.btn_plus).performClick();
        settle(100);
        // The plus button made no adjustment call, because no ticket is open.
        assertTrue(backend.calls("sp_ad_ticket_qty_adj;3").isEmpty());

        // a scan within 3 s of the last one is dropped, so the worker scans the ticket after that
        settle(3100);
        // The next scan's reply carries TICKET and an empty result, which opens ticket 77.
        answer("sp_hs_hang_up;1", "{" + STATION + "," + TICKET + ",\"@result\":\"\"}");
        // The first balance poll answers 18 of the ticket's 20 pieces.
        answer("sp_hs_hang_up;2", "{\"@bal_qty\":\"18\"}");
        // The scan arrives as a broadcast with this action, and the barcode is in the values
        // extra.
        app.sendBroadcast(new Intent("android.intenter.action.SCANRESULT").putExtra("values", "T-0077"));
        waitFor(() -> station.findViewById(R.id.lay_ticket).getVisibility() == View.VISIBLE);
        StandInBackend.Call scan = lastCall("sp_hs_hang_up;1");
        assertEquals("T-0077", scan.args.get("barcode"));
        // Employee, track and station come from the STATION fields of the earlier reply, not from
        // the scan.
        assertEquals("2002", scan.args.get("emp_no"));
        assertEquals("3", scan.args.get("track_id"));
        assertEquals("5", scan.args.get("station_code"));
        assertEquals("F100", text(station, R.id.txt_fty_no));
        assertEquals("12", text(station, R.id.txt_ticket_no));
        // Opening the ticket is followed by a sp_hs_hang_up;5 call for the same seq_id.
        waitForCall("sp_hs_hang_up;5");
        assertEquals("77", lastCall("sp_hs_hang_up;5").args.get("seq_id"));

        // the balance is polled while pieces remain; when none do, the ticket is let go
        waitFor(() -> "18".equals(text(station, R.id.txt_bal_qty)));
        // The poll that showed 18 was made for the open ticket.
        assertEquals("77", lastCall("sp_hs_hang_up;2").args.get("seq_id"));
        // Both answers are queued before the zero balance arrives, so the follow-up
        // sp_hs_hang_up;1 gets the idle reply that returns the screen to its list.
        answer("sp_hs_hang_up;1", "{" + STATION + ",\"@result\":\"GetMacInfo\",\"@seq_id\":\"0\"}");
        answer("sp_hs_hang_up;2", "{\"@bal_qty\":\"0\"}");
        waitForCall("sp_hs_hang_up;3");
        // The release call names the field hang_up_seq_id.
        assertEquals("hang_up_seq_id", lastCall("sp_hs_hang_up;3").args.get("field_name"));
        waitFor(() -> station.findViewById(R.id.lay_main).getVisibility() == View.VISIBLE);
    }

    @Test
    public void defectsAndQuantityChangesGoToTheOpenTicket() throws Exception {
        // Here the start-up reply already carries TICKET, so the station begins with ticket 77
        // open and no scan is needed.
        answer("sp_hs_hang_up;1", "{" + STATION + "," + TICKET + ",\"@result\":\"GetMacInfo\"}");
        // A balance of 20 keeps the ticket open through the test.
        answer("sp_hs_hang_up;2", "{\"@bal_qty\":\"20\"}");
        HangUp station = station();
        waitFor(() -> "F100".equals(text(station, R.id.txt_fty_no)));

        station.findViewById(R.id.btn_reduce).performClick();
        waitForCall("sp_ad_ticket_qty_adj;3");
        StandInBackend.Call reduce = lastCall("sp_ad_ticket_qty_adj;3");
        assertEquals("77", reduce.args.get("seq_id"));
        // One reduce tap posts an adjustment of 1, with is_hangup set to 1.
        assertEquals("1", reduce.args.get("adj_qty"));
        assertEquals("2002", reduce.args.get("emp_no"));
        assertEquals("1", reduce.args.get("is_hangup"));

        // The defect button opens two pickers in turn: first the defect names, then the count.
        station.findViewById(R.id.btn_defect).performClick();
        Map<String, Object> args = new HashMap<>();
        // HsQcTest.picker takes the next activity started for a result and copies its procedure
        // arguments into args.
        Intent names = HsQcTest.picker(station, args);
        assertEquals("sp_ad_mac_defect;1", args.get("@sp_name"));
        shadowOf(station).receiveResult(names, Activity.RESULT_OK, selected("defect_name", "Broken stitch"));
        // The open ticket is still shown between the two pickers.
        assertEquals("F100", text(station, R.id.txt_fty_no));
        args.clear();
        Intent counts = HsQcTest.picker(station, args);
        assertEquals("sp_ad_mac_defect;2", args.get("@sp_name"));
        shadowOf(station).receiveResult(counts, Activity.RESULT_OK, selected("counter", "2"));
        // The second adjustment call appears only after the count is chosen.
        waitFor(() -> backend.calls("sp_ad_ticket_qty_adj;3").size() == 2);
        StandInBackend.Call defect = lastCall("sp_ad_ticket_qty_adj;3");
        assertEquals("77", defect.args.get("seq_id"));
        assertEquals("Broken stitch", defect.args.get("defect_name"));
        // The chosen counter 2 becomes adj_qty, with the chosen defect name beside it.
        assertEquals("2", defect.args.get("adj_qty"));
    }
}
