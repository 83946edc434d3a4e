/*
 * Tests card booking against a procedure. sp_kyw;2 fills one list step by step, and each reply's
 * @step_id says which level it holds: step 1 for departments, step 2 for that department's
 * procedures, and step 3 for names under the key-0 procedure. Choosing a real procedure calls
 * sp_kyw;4, whose @hst_id goes with each card sent to sp_kyw;1. A named procedure instead sends
 * hst_id -1 with the department, name and type. A reply with @set "1" clears the choice and
 * restarts at step 1. Cards arrive by scan, by typed entry or from the camera.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Card scans of a procedure: department, procedure and name pickers, card scans, manual entry and camera. */
public class SsTicketKywTest extends SsTestBase {

    /**
     * The chosen row's key_value becomes the dpt_id of the next request, so tapping Sewing 1 asks
     * for step 2 with dpt_id 3.
     */
    private static final String DEPARTMENTS = "{\"@step_id\":\"1\",\"@record_set\":[{\"key_value\":\"3\",\"display\":\"Sewing 1\"},"
            + "{\"key_value\":\"4\",\"display\":\"Sewing 2\"}]}";
    /**
     * Key 5 (Collar) books straight away, while key 0 (Other) leads to the step-3 name list.
     */
    private static final String PROCEDURES = "{\"@step_id\":\"2\",\"@record_set\":[{\"key_value\":\"5\",\"display\":\"Collar\"},"
            + "{\"key_value\":\"0\",\"display\":\"Other\"}]}";


    private void tapRow(RecyclerView rows, int row, int view) {
        rows.getChildAt(row).findViewById(view).performClick();
    }

    @Test
    public void theDepartmentAndProcedurePickedFromTheStartListBookTheScannedCards() throws Exception {
        answer("sp_kyw;2", DEPARTMENTS);
        TicketKywActivity screen = next(tapMenu(14), TicketKywActivity.class);
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("1", arg("sp_kyw;2", "step_id"));
        assertTrue(texts(rows).contains("Sewing 2"));

        // The procedures reply is set before the tap, so the department tap gets it.
        answer("sp_kyw;2", PROCEDURES);
        tapRow(rows, 0, R.id.txt_display);
        waitFor(() -> texts(rows).contains("Collar"));
        assertEquals("2", arg("sp_kyw;2", "step_id"));
        assertEquals("3", arg("sp_kyw;2", "dpt_id"));
        assertEquals("Sewing 1", text(screen, R.id.txt_dpt));

        // Choosing Collar sends dpt 3 and procedure 5. The returned hst 77 is then used for scans,
        // and the list hides until cards come back.
        answer("sp_kyw;4", "{\"@hst_id\":\"77\",\"@dpt_name\":\"Sewing 1\",\"@procedure_name\":\"Collar\"}");
        tapRow(rows, 0, R.id.txt_display);
        waitFor(() -> rows.getVisibility() == View.GONE);
        assertEquals("3", arg("sp_kyw;4", "dpt_id"));
        assertEquals("5", arg("sp_kyw;4", "procedure_id"));
        assertEquals("Collar", text(screen, R.id.txt_procedure_name));

        // @sumary and @message fill txt_sumary and txt_notice, and the record_set rows bring the
        // list back into view.
        answer("sp_kyw;1", "{\"@hst_id\":\"77\",\"@set\":\"0\",\"@sumary\":\"3 cards\",\"@message\":\"OK 3\",\"@message_type\":\"1\","
                + "\"@record_set\":[{\"display\":\"C-1 08:10\"}]}");
        scan(screen, "C-1");
        waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 1);
        assertEquals("C-1", arg("sp_kyw;1", "card_no"));
        assertEquals("77", arg("sp_kyw;1", "hst_id"));
        // Once an hst_id is known, the department is not sent again.
        assertFalse(lastCall("sp_kyw;1").args.containsKey("dpt_id"));
        assertEquals("3 cards", text(screen, R.id.txt_sumary));
        assertEquals("OK 3", text(screen, R.id.txt_notice));
        assertTrue(texts(rows).contains("C-1 08:10"));
    }

    @Test
    public void aNamedProcedureGoesWithTheFirstCardTypedOrFromTheCameraAndAFullSetStartsOver() throws Exception {
        answer("sp_kyw;2", DEPARTMENTS);
        // Built directly, without going through the home menu.
        TicketKywActivity screen = Robolectric.buildActivity(TicketKywActivity.class,
                new Intent(app, TicketKywActivity.class)).setup().get();
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        answer("sp_kyw;2", PROCEDURES);
        tapRow(rows, 0, R.id.txt_display);
        waitFor(() -> texts(rows).contains("Other"));
        // The step-3 reply lists names. Each row shows btn_shou instead of being chosen by its
        // text.
        answer("sp_kyw;2", "{\"@step_id\":\"3\",\"@record_set\":[{\"key_value\":\"0\",\"display\":\"Buttons\"}]}");
        tapRow(rows, 1, R.id.txt_display);
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.btn_shou).getVisibility() == View.VISIBLE);
        assertEquals("3", arg("sp_kyw;2", "step_id"));
        // The chosen name is shown with " - Shou" appended.
        tapRow(rows, 0, R.id.btn_shou);
        assertEquals("Buttons - Shou", text(screen, R.id.txt_procedure_name));

        // @set "1" marks a full set, which must reset the choice after this card.
        answer("sp_kyw;1", "{\"@hst_id\":\"78\",\"@set\":\"1\",\"@sumary\":\"\",\"@message\":\"Set done\",\"@message_type\":\"1\",\"@record_set\":[]}");
        screen.findViewById(R.id.btn_input).performClick();
        reply(screen, started(screen, DialogNumberInput.class), new Intent().putExtra("input", "C-9"));
        waitForCall("sp_kyw;1");
        assertEquals("C-9", arg("sp_kyw;1", "card_no"));
        // With no hst_id yet, the named procedure goes with the card: hst_id -1, dpt 3, the name
        // and type_id 2.
        assertEquals("-1", arg("sp_kyw;1", "hst_id"));
        assertEquals("3", arg("sp_kyw;1", "dpt_id"));
        assertEquals("Buttons", arg("sp_kyw;1", "procedure_name"));
        assertEquals("2", arg("sp_kyw;1", "type_id"));
        // a full set clears the choice and the pickers start over
        waitFor(() -> backend.calls("sp_kyw;2").size() == 4);
        assertEquals("1", arg("sp_kyw;2", "step_id"));
        assertEquals("", text(screen, R.id.txt_procedure_name));

        screen.findViewById(R.id.btn_barcode).performClick();
        reply(screen, started(screen, CaptureActivity.class), new Intent().putExtra("barcode", "C-10"));
        waitFor(() -> backend.calls("sp_kyw;1").size() == 2);
        assertEquals("C-10", arg("sp_kyw;1", "card_no"));
        // With the choice cleared, the camera card goes with hst_id 0 rather than -1.
        assertEquals("0", arg("sp_kyw;1", "hst_id"));
    }
}
