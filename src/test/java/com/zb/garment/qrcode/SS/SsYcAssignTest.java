/*
 * Robolectric tests of YcAssignActivity opened from menu tile 16. The screen starts with the order
 * picker, lists each procedure share of the picked order from sp_yc_assign;1, and posts quantity
 * changes through sp_yc_assign;2, reloading afterwards. row builds one list record for the canned
 * replies. The first test takes quantity back from an employee and gives some to an unassigned
 * share. The second switches the order with a barcode resolved by sp_yc_assign;5.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.CommonScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Assigning an order's procedures to employees: the order picker, assigned and returned quantities, the order scan. */
public class SsYcAssignTest extends SsTestBase {

    /**
     * One list record; emp_no 0 with an empty name is a share no employee holds yet, and val_qty
     * repeats bal_qty as a string.
     */
    private static String row(String mg, int empNo, String name, int assign, int input, int bal) {
        return "{\"mg\":\"" + mg + "\",\"ft\":\"1\",\"procedure_id\":7,\"procedure_no\":\"10\",\"procedure_name\":\"Collar\","
                + "\"sum_assign_qty\":\"100\",\"assign_percent\":\"50\",\"emp_no\":" + empNo + ",\"employee_name\":\"" + name
                + "\",\"assign_qty\":" + assign + ",\"input_qty\":" + input + ",\"bal_qty\":" + bal + ",\"val_qty\":\"" + bal + "\"}";
    }

    @Test
    public void quantitiesAreAssignedToAndTakenBackFromEmployeesOfThePickedOrder() throws Exception {
        // Two rows: Wang Fang holds 10, has entered 4 and keeps a balance of 6; the other share is
        // unassigned and has 90 left.
        answer("sp_yc_assign;1", "{\"@record_set\":[" + row("0", 2002, "Wang Fang", 10, 4, 6) + "," + row("1", 0, "", 0, 0, 90) + "]}");
        YcAssignActivity screen = next(tapMenu(16), YcAssignActivity.class);
        // Picking order 12 reloads the list with that ref_id and shows the order number and
        // factory number on two lines.
        reply(screen, started(screen, DialogRefSel.class),
                new Intent().putExtra("ref_id", 12).putExtra("ref_no", "R100").putExtra("fty_no", "F-7"));
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("12", arg("sp_yc_assign;1", "ref_id"));
        assertEquals("R100\nF-7", ((TextView) screen.findViewById(R.id.txt_ref_no)).getText().toString());
        assertTrue(texts(rows).contains("Wang Fang") && texts(rows).contains("50%"));

        // Taking back from the balance: the pad defaults to the balance 6, taking 5 goes out as
        // assign_qty -5, and then the list reloads.
        rows.getChildAt(0).findViewById(R.id.txt_bal_qty).performClick();
        ShadowActivity.IntentForResult back = started(screen, DialogNumberInput.class);
        assertEquals("6", back.intent.getStringExtra("default"));
        reply(screen, back, new Intent().putExtra("input", "5"));
        waitForCall("sp_yc_assign;2");
        assertEquals("-5", arg("sp_yc_assign;2", "assign_qty"));
        assertEquals("2002", arg("sp_yc_assign;2", "emp_no"));
        assertEquals("7", arg("sp_yc_assign;2", "procedure_id"));
        assertEquals("12", arg("sp_yc_assign;2", "ref_id"));
        waitFor(() -> backend.calls("sp_yc_assign;1").size() == 2);

        // a row without an employee asks for one first
        rows.getChildAt(1).findViewById(R.id.txt_input_qty).performClick();
        // The number pad then defaults to that row's balance 90, and the 8 given goes out positive
        // for the picked employee 3003.
        reply(screen, started(screen, DialogEmpSel.class), new Intent().putExtra("EmpNo", 3003).putExtra("EmployeeName", "Zhao Lei"));
        ShadowActivity.IntentForResult give = started(screen, DialogNumberInput.class);
        assertEquals("90", give.intent.getStringExtra("default"));
        reply(screen, give, new Intent().putExtra("input", "8"));
        waitFor(() -> backend.calls("sp_yc_assign;2").size() == 2);
        assertEquals("8", arg("sp_yc_assign;2", "assign_qty"));
        assertEquals("3003", arg("sp_yc_assign;2", "emp_no"));
    }

    @Test
    public void aScannedOrderBarcodeSwitchesTheOrder() throws Exception {
        YcAssignActivity screen = next(tapMenu(16), YcAssignActivity.class);
        // The order picker opened at start is left unanswered.
        started(screen, DialogRefSel.class);
        screen.findViewById(R.id.btn_refresh).performClick();
        ShadowActivity.IntentForResult camera = started(screen, CommonScanActivity.class);
        // A REF result's @key_value becomes the new ref_id, @display replaces the order label, and
        // @msg is shown as a toast.
        answer("sp_yc_assign;5", "{\"@type\":\"REF\",\"@key_value\":\"13\",\"@display\":\"R200 F-9\",\"@msg\":\"已切换制单\",\"@msg_level\":\"1\"}");
        reply(screen, camera, new Intent().putExtra("barcode", "REF-13"));
        waitForCall("sp_yc_assign;1");
        assertEquals("REF-13", arg("sp_yc_assign;5", "barcode"));
        assertEquals("13", arg("sp_yc_assign;1", "ref_id"));
        assertEquals("R200 F-9", ((TextView) screen.findViewById(R.id.txt_ref_no)).getText().toString());
        waitFor(() -> "已切换制单".equals(appToast()));
    }
}
