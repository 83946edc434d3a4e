/*
 * Robolectric tests that build each picker activity directly and check what it hands back. The
 * number pad and text input return an input extra. The in/out choice returns a flag and starts a
 * screen. The ticket batch posts seq_ids to sp_ad_ticket_query;3. numberPad and input are the
 * shared helpers for the first two.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInOut;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogTicketBatch;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The pickers of the scanning screens, each returning what its callers read. */
public class ScanPickersTest extends QuickScan1Base {

    /**
     * Adds a default only when one is given, so null tests an intent with no default extra.
     */
    private DialogNumberInput numberPad(String defaultValue) {
        Intent intent = new Intent(app, DialogNumberInput.class);
        if (defaultValue != null)
            intent.putExtra("default", defaultValue);
        return Robolectric.buildActivity(DialogNumberInput.class, intent).setup().get();
    }

    /**
     * Reads the text a picker returned; used only after a save or OK has set a result.
     */
    private static String input(Activity picker) {
        return shadowOf(picker).getResultIntent().getStringExtra("input");
    }

    @Test
    public void theNumberPadReturnsTheDefaultTheTypedNumberOrNothingTyped() {
        // With neither a default nor typed digits, the pad still returns RESULT_OK, with an empty
        // input.
        DialogNumberInput noDefault = numberPad(null);
        noDefault.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(noDefault).getResultCode());
        assertEquals("", input(noDefault));

        // The default is shown as a hint rather than as text, and it is what the pad returns when
        // nothing is typed.
        DialogNumberInput withDefault = numberPad("20");
        assertEquals("20", ((android.widget.TextView) withDefault.findViewById(R.id.txt_input)).getHint().toString());
        withDefault.findViewById(R.id.btn_save).performClick();
        assertEquals("20", input(withDefault));

        // Typed digits take the place of the default: 1, 5, 0 and one backspace leave 15.
        DialogNumberInput typed = numberPad("20");
        RecyclerView keys = typed.findViewById(R.id.lst_item);
        row(keys, "1").findViewById(R.id.txt_caption).performClick();
        row(keys, "5").findViewById(R.id.txt_caption).performClick();
        row(keys, "0").findViewById(R.id.txt_caption).performClick();
        typed.findViewById(R.id.btn_backspace).performClick();
        typed.findViewById(R.id.btn_save).performClick();
        assertEquals("15", input(typed));
    }

    @Test
    public void theTextInputReturnsItsTextAndCancelReturnsNothing() {
        // The multi-line type flag shows the multi-line field, prefilled with default_text, and
        // hides the single-line one.
        Intent intent = new Intent(app, DialogInput.class).putExtra("prompt", "Remark").putExtra("default_text", "old")
                .putExtra("input_type", InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        DialogInput multi = Robolectric.buildActivity(DialogInput.class, intent).setup().get();
        assertEquals(View.GONE, multi.findViewById(R.id.txt_input_signle_line).getVisibility());
        EditText text = multi.findViewById(R.id.txt_input_mult_line);
        assertEquals("old", text.getText().toString());
        text.setText("line 1\nline 2");
        multi.findViewById(R.id.btn_ok).performClick();
        assertEquals("line 1\nline 2", input(multi));

        // Cancel finishes with RESULT_CANCELED and sets no result intent.
        DialogInput cancelled = Robolectric.buildActivity(DialogInput.class, new Intent(app, DialogInput.class)).setup().get();
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }

    @Test
    public void inOutReturnsItsFlagAndOpensTheOutsourcingScreenOfTheDirection() {
        // btn_wf3 returns flag Out and starts WFActivity with direction C and its caption.
        DialogInOut handover = Robolectric.buildActivity(DialogInOut.class, new Intent(app, DialogInOut.class)).setup().get();
        handover.findViewById(R.id.btn_wf3).performClick();
        assertEquals("Out", shadowOf(handover).getResultIntent().getStringExtra("flag"));
        Intent wf = started(WFActivity.class);
        assertEquals("C 部门交接", wf.getStringExtra("direction") + " " + wf.getStringExtra("caption"));

        DialogInOut recovery = Robolectric.buildActivity(DialogInOut.class, new Intent(app, DialogInOut.class)).setup().get();
        // btn_browse2 finishes with RESULT_OK and flag In, and opens WFListActivity with direction
        // S.
        recovery.findViewById(R.id.btn_browse2).performClick();
        assertTrue(recovery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recovery).getResultCode());
        assertEquals("In", shadowOf(recovery).getResultIntent().getStringExtra("flag"));
        Intent list = started(WFListActivity.class);
        assertEquals("S", list.getStringExtra("direction"));
    }

    @Test
    public void batchEntrySelectsTypedTicketNumbersAndFiltersByColumn() throws Exception {
        registeredDevice();
        // Two tickets of cut 3: ticket 12 (seq 501, Red) and ticket 13 (seq 502, Blue).
        answer("sp_ad_ticket_query;2", "{\"@procedure_name\":\"Sleeve\",\"@fty_no\":\"FN-01\",\"@record_set\":["
                + "{\"seq_id\":501,\"cut_number\":\"3\",\"ticket_id\":\"12\",\"color\":\"Red\",\"size\":\"M\",\"ticket_qty\":\"20\","
                + "\"employee_name\":\"\",\"input_time\":\"\"},{\"seq_id\":502,\"cut_number\":\"3\",\"ticket_id\":\"13\","
                + "\"color\":\"Blue\",\"size\":\"L\",\"ticket_qty\":\"18\",\"employee_name\":\"\",\"input_time\":\"\"}]}");
        Intent intent = new Intent(app, DialogTicketBatch.class).putExtra("ref_id", 7).putExtra("emp_no", 1001).putExtra("procedure_id", 32);
        DialogTicketBatch batch = Robolectric.buildActivity(DialogTicketBatch.class, intent).setup().get();
        RecyclerView tickets = batch.findViewById(R.id.lst_item);
        // Makes sure the ticket list has loaded, with ticket 13 shown, before the menu is used.
        row(tickets, "13");

        batch.findViewById(R.id.btn_select).performClick();
        pick("选择扎号");
        // The batch opens the text input again after an entry: typing 13 selects ticket 13, and
        // the empty second entry adds nothing, leaving 1 of 2 selected.
        for (String typed : new String[]{"13", ""}) {
            DialogInput input = openForResult(batch, DialogInput.class);
            ((EditText) input.findViewById(R.id.txt_input_signle_line)).setText(typed);
            input.findViewById(R.id.btn_ok).performClick();
            handBack(batch, input);
        }
        assertEquals("已选择(1/2扎)", text(batch, R.id.txt_selected));
        batch.findViewById(R.id.btn_completed).performClick();
        waitForCall("sp_ad_ticket_query;3");
        // Completing sends the selected seq_ids as a comma-terminated list, here 502 for ticket
        // 13.
        assertEquals("502,", lastCall("sp_ad_ticket_query;3").args.get("seq_id"));

        // Filtering on Red leaves only ticket 12 in view. Select-all then adds it to the earlier
        // pick of ticket 13, giving 2 of 2.
        batch.findViewById(R.id.lbl_color).performClick();
        pick("Red");
        waitFor(() -> tickets.getAdapter().getItemCount() == 1);
        assertEquals("Red", text(batch, R.id.lbl_color));
        batch.findViewById(R.id.btn_select).performClick();
        pick("全选");
        assertEquals("已选择(2/2扎)", text(batch, R.id.txt_selected));
    }
}
