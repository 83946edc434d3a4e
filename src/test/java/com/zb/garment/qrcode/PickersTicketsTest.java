/*
 * Drives two ticket lists through their screens and checks what each one sends to the backend and
 * shows. The first test reaches DialogTicketQuery from a production grid cell's menu. It then
 * moves the list's selection counter through single taps, the select menu, typed ticket numbers
 * and a color filter. The second test opens DialogWIPTicket with the extras a notice gives it,
 * narrows the list to a procedure picked in SetProcedureActivity, and checks how the dialog
 * closes.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogTicketQuery;
import com.zb.garment.qrcode.Dialogs.DialogWIPTicket;
import com.zb.garment.qrcode.SS.ProductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The ticket lists: DialogTicketQuery from the production screen, DialogWIPTicket from a notice. */
public class PickersTicketsTest extends PickersTestBase {

    /**
     * Three tickets for the query: two Navy tickets in cut 12 and one Red ticket in cut 13, so a
     * Red color filter leaves exactly one row.
     */
    private static final String TICKETS = "{\"@record_set\":["
            + "{\"seq_id\":\"9001\",\"cut_number\":\"12\",\"ticket_id\":\"44\",\"color\":\"Navy\",\"size\":\"M\",\"ticket_qty\":\"20\",\"last_stauts\":\"Sewing\"},"
            + "{\"seq_id\":\"9002\",\"cut_number\":\"12\",\"ticket_id\":\"45\",\"color\":\"Navy\",\"size\":\"L\",\"ticket_qty\":\"18\",\"last_stauts\":\"Cut\"},"
            + "{\"seq_id\":\"9003\",\"cut_number\":\"13\",\"ticket_id\":\"46\",\"color\":\"Red\",\"size\":\"M\",\"ticket_qty\":\"20\",\"last_stauts\":\"Cut\"}]}";

    @Test
    public void theOwedTicketsOfAProcedureAreListedCountedAndFiltered() throws Exception {
        registeredDevice();
        // Set before the dialog opens so that its first query gets these rows.
        answer("sp_ad_ticket_query;1", TICKETS);
        ProductionActivity production = PickersGridTest.production(this);
        // Entry 1 of the txt_qty2 cell's menu starts DialogTicketQuery, which next() then builds.
        PickersGridTest.cellMenu(this, production, R.id.txt_qty2, 1);
        DialogTicketQuery tickets = next(production, DialogTicketQuery.class);
        RecyclerView rows = tickets.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 3);
        // The query carries ref_id 17 and procedure_id 5, both tied to the tapped cell, and mode
        // 1.
        assertEquals("17", lastCall("sp_ad_ticket_query;1").args.get("ref_id"));
        assertEquals("5", lastCall("sp_ad_ticket_query;1").args.get("procedure_id"));
        assertEquals("1", lastCall("sp_ad_ticket_query;1").args.get("mode"));
        // substring(1) drops the row's first character, so the check starts at the cut number; the
        // fields then follow the JSON order, ending with the last status.
        assertEquals("12\n44\nNavy\nM\n20\nSewing\n", texts(rows.getChildAt(0)).substring(1));
        TextView count = tickets.findViewById(R.id.btn_input);
        // The button counts the selected rows against all rows, starting at none of 3.
        assertEquals("分配(0/3扎)", count.getText().toString());

        // A row's own select button toggles just that ticket, taking the count from 0 to 1 of 3.
        rows.getChildAt(2).findViewById(R.id.btn_select).performClick();
        assertEquals("分配(1/3扎)", count.getText().toString());
        tickets.findViewById(R.id.btn_select).performClick();
        // Entry 0 of the select menu selects every row (3 of 3), and entry 1 below clears them all
        // back to 0.
        pick(0);
        assertEquals("分配(3/3扎)", count.getText().toString());
        tickets.findViewById(R.id.btn_select).performClick();
        pick(1);
        assertEquals("分配(0/3扎)", count.getText().toString());

        // ticket numbers typed one after another select their rows until an empty entry
        tickets.findViewById(R.id.btn_select).performClick();
        // Entry 2 asks for a ticket number through DialogInput, which is answered here by hand
        // rather than by building the dialog.
        pick(2);
        ShadowActivity.IntentForResult input = shadowOf(tickets).getNextStartedActivityForResult();
        assertEquals(DialogInput.class.getName(), input.intent.getComponent().getClassName());
        // Ticket 45 is the second row, so one row becomes selected and a fresh DialogInput is
        // started for the next number.
        shadowOf(tickets).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("input", "45"));
        assertEquals("分配(1/3扎)", count.getText().toString());
        input = shadowOf(tickets).getNextStartedActivityForResult();
        shadowOf(tickets).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("input", ""));
        ShadowActivity.IntentForResult again = shadowOf(tickets).peekNextStartedActivityForResult();
        // An empty entry ends the chain: either nothing is pending, or the pending start is not
        // another DialogInput.
        assertFalse(again != null && DialogInput.class.getName().equals(again.intent.getComponent().getClassName()));

        tickets.findViewById(R.id.lbl_color).performClick();
        pick(2);
        // The third color choice keeps only the Red row, ticket 46.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Red", text(tickets, R.id.lbl_color));
        // The count stays at 1 of 3 while ticket 45 is hidden, so it counts over all loaded
        // tickets, not only the shown ones.
        assertEquals("分配(1/3扎)", count.getText().toString());
    }

    @Test
    public void aNoticesWipTicketsAreListedAndNarrowToAProcedure() throws Exception {
        registeredDevice();
        answer("sp_ad_check_wip;1", "{\"@record_set\":[{\"cut_no\":\"C12\",\"ticket_no\":\"0045\",\"procedure_name\":\"Collar\","
                + "\"color\":\"Navy\",\"dpt_name\":\"Line 1\",\"time\":\"08:30\",\"employee_name\":\"Wang Fang\"}]}");
        // as DialogMaintainNotice opens it on OK for a pushed notice of type 3 (its OK can't run here:
        // the device of the tests has no ringtone for MyApplication.stopRingtone)
        Intent intent = new Intent(app, DialogWIPTicket.class).putExtra("emp_no", 2002).putExtra("ref_id", 17)
                .putExtra("type_id", 3).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DialogWIPTicket wip = Robolectric.buildActivity(DialogWIPTicket.class, intent).setup().get();
        RecyclerView rows = wip.findViewById(R.id.lst_view);
        waitFor(() -> texts(rows).contains("Wang Fang"));
        // emp_no was handed in as an int extra and reaches the call as the text 2002.
        assertEquals("2002", lastCall("sp_ad_check_wip;1").args.get("emp_no"));
        // The row shows its fields in a fixed order that differs from the JSON: cut, ticket,
        // procedure, employee, department, time.
        assertEquals("C12\n0045\nCollar\nWang Fang\nLine 1\n08:30\n", texts(rows.getChildAt(0)));

        wip.findViewById(R.id.txt_comp_procedure).performClick();
        ShadowActivity.IntentForResult procedures = shadowOf(wip).getNextStartedActivityForResult();
        // Tapping the procedure field starts SetProcedureActivity for a result and hands it the
        // notice's ref_id.
        assertEquals(SetProcedureActivity.class.getName(), procedures.intent.getComponent().getClassName());
        assertEquals(17, procedures.intent.getIntExtra("ref_id", 0));
        // The empty answer replaces the first one before the result arrives, so the reload that
        // the result triggers empties the list.
        answer("sp_ad_check_wip;1", "{\"@record_set\":[]}");
        shadowOf(wip).receiveResult(procedures.intent, Activity.RESULT_OK, new Intent().putExtra("procedure_no", "P20"));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // The picked procedure_no goes into the reload as check_comp_procedure and is also shown
        // in the field.
        assertEquals("P20", lastCall("sp_ad_check_wip;1").args.get("check_comp_procedure"));
        assertEquals("P20", text(wip, R.id.txt_comp_procedure));

        wip.onBackPressed();
        // The back key leaves the dialog open; btn_close is what finishes it.
        assertFalse(wip.isFinishing());
        wip.findViewById(R.id.btn_close).performClick();
        assertTrue(wip.isFinishing());
    }
}
