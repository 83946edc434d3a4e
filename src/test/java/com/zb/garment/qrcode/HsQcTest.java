/*
 * Drives the HsQc station, started through auto_run on a landscape tablet qualifier, against
 * replies to the poll procedure sp_hs_line_qc;3. IDLE is a poll reply with seq_id 0 and a waiting
 * list. TICKET has seq_id 77, two procedures and one area, and UNCHANGED has refresh 0 and no
 * records. Tests queue IDLE or TICKET first and then UNCHANGED, and the later checks still find
 * the rows already shown. Defects chosen per procedure in the DialogSelectList picker are sent
 * together as the reject string of sp_hs_line_qc;5. The track and station pickers bind the device
 * through sp_hs_line_qc;4, and later polls carry the new station code. HangUpTest also uses
 * picker.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.utils.SerMap;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend;

/** The line QC station (a landscape tablet): the server's poll picks its ticket, the inspector marks defects. */
@Config(qualifiers = "w1024dp-h600dp-land")
public class HsQcTest extends AppTestBase {

    /**
     * seq_id, hg_id and hanger_id of 0 mean nothing is on the station, so the waiting list is
     * shown instead of a ticket.
     */
    static final String IDLE = "{\"@message\":\"\",\"@refresh\":1,\"@track_id\":\"3\",\"@station_code\":\"5\","
            + "\"@emp_no\":\"2002\",\"@seq_id\":\"0\",\"@hg_id\":\"0\",\"@hanger_id\":\"0\",\"@track_name\":\"Line 3\","
            + "\"@employee_name\":\"Wang Fang\",\"@col_field\":\"ticket_no,qty\",\"@col_caption\":\"Ticket,Qty\","
            + "\"@col_width\":\"50%,50%\",\"@record_set\":[{\"ticket_no\":\"T-0031\",\"qty\":\"20\"}]}";
    /**
     * The two procedures have ids 12 and 15, and record_set_1 gives the rectangle of area A.
     */
    static final String TICKET = "{\"@message\":\"\",\"@refresh\":1,\"@track_id\":\"3\",\"@station_code\":\"5\","
            + "\"@emp_no\":\"2002\",\"@seq_id\":\"77\",\"@hg_id\":\"9\",\"@hanger_id\":\"41\",\"@track_name\":\"Line 3\","
            + "\"@employee_name\":\"Wang Fang\",\"@fty_no\":\"F100\",\"@color\":\"Navy\",\"@size\":\"M\",\"@ticket_no\":\"12\","
            + "\"@pcs\":\"20\",\"@sketch_id\":\"4\",\"@col_field\":\"procedure_name\",\"@col_caption\":\"Procedure\","
            + "\"@col_width\":\"100%\",\"@record_set\":["
            + "{\"procedure_id\":\"12\",\"procedure_name\":\"Collar\",\"area\":\"A\",\"selected\":\"false\"},"
            + "{\"procedure_id\":\"15\",\"procedure_name\":\"Sleeve\",\"area\":\"B\",\"selected\":\"false\"}],"
            + "\"@record_set_1\":[{\"area_no\":\"A\",\"x1\":\"0\",\"y1\":\"0\",\"x2\":\"10\",\"y2\":\"10\"}]}";
    /**
     * With refresh 0 and no records, this reply is queued after the first one so that later polls
     * do not replace what the test is checking.
     */
    static final String UNCHANGED = "{\"@message\":\"\",\"@refresh\":0}";

    /** The station device: its server record auto-runs HsQc. */
    private HsQc station() throws Exception {
        return fromAutoRun("HsQc", HsQc.class);
    }

    /** The picker the screen opened, with the procedure arguments it was handed. */
    static Intent picker(Activity from, Map<String, Object> args) {
        // Each call takes the next activity started for a result, so two pickers opened in
        // sequence are read by two calls.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // The screen opened DialogSelectList.
        assertEquals(DialogSelectList.class.getName(), intent.getComponent().getClassName());
        // The picker's procedure arguments travel as a SerMap in the param extra; they are copied
        // into args so the test can check keys such as @sp_name.
        args.putAll(((SerMap) intent.getSerializableExtra("param")).getMap());
        return intent;
    }

    /**
     * Finds the procedure row whose text contains the given text; without a match, the error lists
     * every row shown.
     */
    private static View row(HsQc station, String text) {
        RecyclerView list = station.findViewById(R.id.lst_proc);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        throw new AssertionError(text + " not shown: " + texts(list));
    }

    @Test
    public void autoRunPollsTheStationAndShowsTheTicketThatArrives() throws Exception {
        answer("sp_hs_line_qc;3", IDLE);
        HsQc station = station();
        RecyclerView waiting = station.findViewById(R.id.lst_main);
        waitFor(() -> waiting.getChildCount() == 1);
        assertTrue(texts(waiting).contains("T-0031"));
        assertEquals("Line 3", ((TextView) station.findViewById(R.id.txt_track_name)).getText().toString());
        assertEquals(View.GONE, station.findViewById(R.id.lay_ticket).getVisibility());
        assertEquals(app.getMacAddress(), lastCall("sp_hs_line_qc;3").args.get("mac_no"));
        // The first poll sends station code 0, because no reply has set one yet.
        assertEquals("0", lastCall("sp_hs_line_qc;3").args.get("station_code"));

        answer("sp_hs_line_qc;3", TICKET);
        RecyclerView procedures = station.findViewById(R.id.lst_proc);
        waitFor(() -> procedures.getChildCount() == 2);
        // After IDLE, the next poll carries the station code 5 and employee 2002 from that reply.
        assertEquals("5", lastCall("sp_hs_line_qc;3").args.get("station_code"));
        assertEquals("2002", lastCall("sp_hs_line_qc;3").args.get("emp_no"));
        assertEquals(View.VISIBLE, station.findViewById(R.id.lay_ticket).getVisibility());
        // With a ticket open, the ticket panel replaces the main list.
        assertEquals(View.GONE, station.findViewById(R.id.lay_main).getVisibility());
        // The ticket panel shows fty_no, color, size, ticket_no and pcs in that order.
        assertTrue(texts(station.findViewById(R.id.lay_ticket)).contains("F100\nNavy\nM\n12\n20\n"));
        // This Chinese label is the finish button's text while no defect is marked.
        assertEquals("通过", ((TextView) station.findViewById(R.id.btn_finish)).getText().toString());
    }

    @Test
    public void aDefectPerProcedureIsSentAsReworkAndATypedNewTextIsIgnored() throws Exception {
        answer("sp_hs_line_qc;3", TICKET);
        HsQc station = station();
        waitFor(() -> ((RecyclerView) station.findViewById(R.id.lst_proc)).getChildCount() == 2);
        // UNCHANGED is queued so that further polls leave the two procedure rows in place.
        answer("sp_hs_line_qc;3", UNCHANGED);

        row(station, "Sleeve").performClick();
        Map<String, Object> args = new HashMap<>();
        Intent defects = picker(station, args);
        assertEquals("sp_hs_line_qc;6", args.get("@sp_name"));
        // The picker arguments are Integers, converted from the reply's strings; a String 15 would
        // fail this check.
        assertEquals(15, args.get("@procedure_id"));
        assertEquals(77, args.get("@seq_id"));
        assertEquals(9, args.get("@hg_id"));
        // selected builds the picker's result from key and value pairs: defect id 7, named Broken
        // stitch.
        shadowOf(station).receiveResult(defects, Activity.RESULT_OK, selected("defect_id", "7", "defect_name", "Broken stitch"));
        settle(100);
        // The defect name is appended to the procedure's row after two spaces.
        assertTrue(texts(row(station, "Sleeve")).contains("Sleeve  Broken stitch"));
        TextView finish = station.findViewById(R.id.btn_finish);
        // The label switches to the Chinese rework text with the number of marked defects, here 1.
        assertEquals("返工(1)", finish.getText().toString());

        // the picker's own text for a defect it lacks names no defect: nothing changes
        row(station, "Collar").performClick();
        // The second picker is opened by the Collar row.
        Intent other = picker(station, new HashMap<>());
        shadowOf(station).receiveResult(other, Activity.RESULT_OK,
                new Intent().putExtra("result", "new_text").putExtra("new_text", "Frayed"));
        settle(100);
        // Text typed into the picker carries no defect id, so the count stays at 1.
        assertEquals("返工(1)", finish.getText().toString());
        // The Collar row shows the name followed directly by a newline, with no defect appended.
        assertTrue(texts(row(station, "Collar")).contains("Collar\n"));

        // The reply's message is what the notice text is expected to show.
        answer("sp_hs_line_qc;5", "{\"@message\":\"返工已记录\",\"@beep\":1}");
        finish.performClick();
        TextView notice = station.findViewById(R.id.txt_notice);
        waitFor(() -> "返工已记录".equals(notice.getText().toString()));
        StandInBackend.Call rework = lastCall("sp_hs_line_qc;5");
        // reject holds procedure id, a dash and defect id, ending in a comma: procedure 15 with
        // defect 7 gives 15-7, and the unmarked Collar row adds nothing.
        assertEquals("15-7,", rework.args.get("reject"));
        assertEquals("77", rework.args.get("seq_id"));
        // seq_id, hg_id, track_id and station_code are the TICKET reply's values, sent back as
        // strings.
        assertEquals("9", rework.args.get("hg_id"));
        assertEquals("3", rework.args.get("track_id"));
        assertEquals("5", rework.args.get("station_code"));
        // The notice view is made visible to show the message.
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void theTrackAndStationPickersBindTheDevice() throws Exception {
        answer("sp_hs_line_qc;3", IDLE);
        HsQc station = station();
        waitForCall("sp_hs_line_qc;3");
        answer("sp_hs_line_qc;3", UNCHANGED);

        // Tapping the track name opens the track picker, sp_hs_line_qc;1.
        station.findViewById(R.id.txt_track_name).performClick();
        Map<String, Object> args = new HashMap<>();
        Intent tracks = picker(station, args);
        assertEquals("sp_hs_line_qc;1", args.get("@sp_name"));
        shadowOf(station).receiveResult(tracks, Activity.RESULT_OK, selected("line_id", "2", "line_name", "Line 2"));
        // The chosen line_name replaces the track name at once, before any call.
        assertEquals("Line 2", ((TextView) station.findViewById(R.id.txt_track_name)).getText().toString());
        args.clear();
        // The station picker follows the track pick directly, filtered by the chosen line id as an
        // Integer.
        Intent stations = picker(station, args);
        assertEquals("sp_hs_line_qc;2", args.get("@sp_name"));
        assertEquals(2, args.get("@line_id"));

        // Choosing track 4 and station 6 binds the device through sp_hs_line_qc;4.
        shadowOf(station).receiveResult(stations, Activity.RESULT_OK, selected("track_id", "4", "station_code", "6"));
        waitForCall("sp_hs_line_qc;4");
        assertEquals(app.getMacAddress(), lastCall("sp_hs_line_qc;4").args.get("mac_no"));
        assertEquals("4", lastCall("sp_hs_line_qc;4").args.get("track_id"));
        assertEquals("6", lastCall("sp_hs_line_qc;4").args.get("station_code"));
        // Later polls carry the newly bound station code.
        waitFor(() -> "6".equals(lastCall("sp_hs_line_qc;3").args.get("station_code")));
    }
}
