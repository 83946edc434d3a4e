/*
 * Robolectric tests of SetProcedureActivity over a procedure list fetched with
 * sp_ad_ref_procedure;1. In get_procedure mode, which getProcedure builds over 101 Collar, 102
 * Sleeve and 103 Hem, the picked numbers come back joined with '+' in the procedure_no result. In
 * set_procedure mode, the save goes to sp_ad_ticket_scan;3 and an error reply keeps the screen
 * open. The tests pick rows by clicking them, add numbers through DialogInput and take rows off
 * the picked list again.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInput;

import org.junit.Test;
import org.robolectric.Robolectric;

/** SetProcedureActivity: the procedures a worker does on a style, picked from the list or typed. */
public class SetProcedureTest extends QuickScan1Base {

    /** The screen with the intent that the bundle and WIP screens build to ask for procedure numbers. */
    private SetProcedureActivity getProcedure() throws Exception {
        registeredDevice();
        answer("sp_ad_ref_procedure;1", "{\"@record_set\":[{\"procedure_id\":31,\"procedure_no\":\"101\",\"procedure_name\":"
                + "\"Collar\"},{\"procedure_id\":32,\"procedure_no\":\"102\",\"procedure_name\":\"Sleeve\"},{\"procedure_id\":33,"
                + "\"procedure_no\":\"103\",\"procedure_name\":\"Hem\"}]}");
        // get_procedure mode for order 7; the fty_no extra fills the factory number label.
        Intent intent = new Intent(app, SetProcedureActivity.class).putExtra("action", "get_procedure").putExtra("ref_id", 7)
                .putExtra("employee_name", "请点击选择生产工序").putExtra("fty_no", "FN-01");
        SetProcedureActivity set = Robolectric.buildActivity(SetProcedureActivity.class, intent).setup().get();
        // Rows can be clicked only once the procedure list has been fetched.
        waitForCall("sp_ad_ref_procedure;1");
        return set;
    }

    @Test
    public void getProcedureReturnsThePickedNumbersAndOffersNoSeparator() throws Exception {
        SetProcedureActivity set = getProcedure();
        assertEquals("7", lastCall("sp_ad_ref_procedure;1").args.get("ref_id"));
        assertEquals("FN-01", text(set, R.id.txt_fty_no));
        RecyclerView list = set.findViewById(R.id.lst_procedure);
        RecyclerView picked = set.findViewById(R.id.lst_procedure_selected);
        // Clicking a listed row moves it to the picked list, and the split button adds no
        // separator to the result. Clicking Sleeve in the picked list returns it to the upper
        // list, so the result is 101+103.
        row(list, "Collar").performClick();
        row(list, "Sleeve").performClick();
        set.findViewById(R.id.btn_split).performClick();
        row(list, "Hem").performClick();
        row(picked, "Sleeve").performClick();
        row(list, "Sleeve");
        set.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("101+103", shadowOf(set).getResultIntent().getStringExtra("procedure_no"));
    }

    @Test
    public void aTypedNumberIsAddedOnceWithItsNameOrAsItself() throws Exception {
        SetProcedureActivity set = getProcedure();
        // 103 is typed twice, then the unknown 999. The known number is added once, under its name
        // Hem, and the unknown one as plain 999, so two rows are picked and the result is 103+999.
        for (String typed : new String[]{"103", "103", "999"}) {
            set.findViewById(R.id.btn_add).performClick();
            DialogInput input = openForResult(set, DialogInput.class);
            assertEquals("Please input process number:", text(input, R.id.txt_prompt));
            ((EditText) input.findViewById(R.id.txt_input_signle_line)).setText(typed);
            input.findViewById(R.id.btn_ok).performClick();
            handBack(set, input);
        }
        RecyclerView picked = set.findViewById(R.id.lst_procedure_selected);
        row(picked, "Hem");
        row(picked, "999");
        assertEquals(2, picked.getAdapter().getItemCount());
        set.findViewById(R.id.btn_save).performClick();
        assertEquals("103+999", shadowOf(set).getResultIntent().getStringExtra("procedure_no"));
    }

    @Test
    public void aRefusedSaveKeepsSetProcedureOpen() throws Exception {
        // set_procedure mode: saving calls sp_ad_ticket_scan;3 with the picked number as work_no
        // and by_part from the intent. The canned err reply keeps the screen open with
        // RESULT_CANCELED.
        registeredDevice();
        answer("sp_ad_ref_procedure;1", "{\"@record_set\":[{\"procedure_id\":31,\"procedure_no\":\"101\",\"procedure_name\":\"Collar\"}]}");
        answer("sp_ad_ticket_scan;3", "{\"@exec_result\":\"err\",\"@exec_error\":\"工序不存在\"}");
        Intent intent = new Intent(app, SetProcedureActivity.class).putExtra("action", "set_procedure").putExtra("ref_id", 7)
                .putExtra("seq_id", 55).putExtra("part_id", 2).putExtra("emp_no", 1001).putExtra("by_part", true);
        SetProcedureActivity set = Robolectric.buildActivity(SetProcedureActivity.class, intent).setup().get();
        row(set.findViewById(R.id.lst_procedure), "Collar").performClick();
        set.findViewById(R.id.btn_save).performClick();
        waitForCall("sp_ad_ticket_scan;3");
        assertEquals("101 true", args("sp_ad_ticket_scan;3", "work_no", "by_part"));
        assertFalse(set.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(set).getResultCode());
    }

    @Test
    public void aTypedNumberTakenOffAgainComesBackToTheList() throws Exception {
        SetProcedureActivity set = getProcedure();
        set.findViewById(R.id.btn_add).performClick();
        DialogInput input = openForResult(set, DialogInput.class);
        ((EditText) input.findViewById(R.id.txt_input_signle_line)).setText("103");
        input.findViewById(R.id.btn_ok).performClick();
        handBack(set, input);
        RecyclerView list = set.findViewById(R.id.lst_procedure);
        RecyclerView picked = set.findViewById(R.id.lst_procedure_selected);
        // The typed 103 shows as Hem in the picked list, and clicking it there empties that list.
        row(picked, "Hem").performClick();
        settle(100);
        assertEquals(0, picked.getAdapter().getItemCount());
        // the row shows again in the upper list, at its full height
        waitFor(() -> row(list, "Hem").getHeight() > 0);
    }
}
