/*
 * Robolectric tests of YcEmpActivity opened from menu tile 17. It lists one employee's entries
 * from sp_yc_assign;3 and saves an entered quantity through sp_yc_assign;4, reloading afterwards.
 * The user_is_worker setting decides whether the employee is picked first or the list loads at
 * once for employee 1001. row builds one list record. The second test also switches the employee
 * with a barcode resolved by sp_yc_assign;5.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.CommonScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** An employee's quantities per order: employee and order pickers, the quantity entry, the employee scan. */
public class SsYcEmpTest extends SsTestBase {

    /**
     * One list record; seq_id 0 with quantity 0 is an entry not yet made, and its quantity is
     * drawn in red.
     */
    private static String row(int seqId, String name, int qty) {
        return "{\"mg\":\"0\",\"ft\":\"1\",\"rf\":\"1\",\"seq_id\":" + seqId + ",\"ref_id\":12,\"ref_no\":\"R100\",\"procedure_id\":7,"
                + "\"procedure_no\":\"10\",\"procedure_name\":\"" + name + "\",\"input_time\":\"05-07 08:10\",\"input_qty\":" + qty
                + ",\"sum_qty\":40}";
    }


    @Test
    public void aStaffUserPicksTheEmployeeAndEntersAQuantityForARow() throws Exception {
        // As a staff user, the screen asks for the employee first.
        settings().edit().putBoolean("user_is_worker", false).commit();
        answer("sp_yc_assign;3", "{\"@record_set\":[" + row(501, "Collar", 12) + "," + row(0, "Pocket", 0) + "]}");
        YcEmpActivity screen = next(tapMenu(17), YcEmpActivity.class);
        reply(screen, started(screen, DialogEmpSel.class), new Intent().putExtra("EmpNo", 2002).putExtra("EmployeeName", "Wang Fang"));
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("2002", arg("sp_yc_assign;3", "emp_no"));
        // No order is picked yet, so the list loads with ref_id 0.
        assertEquals("0", arg("sp_yc_assign;3", "ref_id"));
        assertEquals("Wang Fang", text(screen, R.id.txt_emp_name));
        assertTrue(texts(rows).contains("Collar") && texts(rows).contains("R100"));
        assertEquals(Color.RED, ((TextView) rows.getChildAt(1).findViewById(R.id.txt_input_qty)).getCurrentTextColor());

        answer("sp_yc_assign;4", "{\"@msg\":\"已保存\",\"@msg_level\":\"1\"}");
        // Tapping a quantity opens the pad with the current 12 as default. 9 is saved with the
        // row's seq_id, ref_id and procedure_id, its message is toasted and the list reloads.
        rows.getChildAt(0).findViewById(R.id.txt_input_qty).performClick();
        ShadowActivity.IntentForResult qty = started(screen, DialogNumberInput.class);
        assertEquals("12", qty.intent.getStringExtra("default"));
        reply(screen, qty, new Intent().putExtra("input", "9"));
        waitFor(() -> "已保存".equals(appToast()));
        assertEquals("501", arg("sp_yc_assign;4", "seq_id"));
        assertEquals("2002", arg("sp_yc_assign;4", "emp_no"));
        assertEquals("12", arg("sp_yc_assign;4", "ref_id"));
        assertEquals("7", arg("sp_yc_assign;4", "procedure_id"));
        assertEquals("9", arg("sp_yc_assign;4", "input_qty"));
        waitFor(() -> backend.calls("sp_yc_assign;3").size() == 2);

        // Picking an order narrows the list to ref_id 12 and shows its numbers on two lines.
        screen.findViewById(R.id.txt_ref_no).performClick();
        reply(screen, started(screen, DialogRefSel.class),
                new Intent().putExtra("ref_id", 12).putExtra("ref_no", "R100").putExtra("fty_no", "F-7"));
        waitFor(() -> "12".equals(arg("sp_yc_assign;3", "ref_id")));
        assertEquals("R100\nF-7", text(screen, R.id.txt_ref_no));
    }

    @Test
    public void aWorkersListLoadsAtOnceAndAnEmployeeBarcodeSwitchesTheEmployee() throws Exception {
        // With the default settings the user is a worker, so the list loads at once for employee
        // 1001 without a picker.
        YcEmpActivity screen = next(tapMenu(17), YcEmpActivity.class);
        waitForCall("sp_yc_assign;3");
        assertEquals("1001", arg("sp_yc_assign;3", "emp_no"));
        assertEquals("Li Ming", text(screen, R.id.txt_emp_name));

        screen.findViewById(R.id.btn_refresh).performClick();
        ShadowActivity.IntentForResult camera = started(screen, CommonScanActivity.class);
        // An EMP result's @key_value becomes the emp_no and @display the shown name, and the order
        // label goes back to its prompt.
        answer("sp_yc_assign;5", "{\"@type\":\"EMP\",\"@key_value\":\"3003\",\"@display\":\"Zhao Lei\",\"@msg\":\"\"}");
        reply(screen, camera, new Intent().putExtra("barcode", "EMP-3003"));
        waitFor(() -> "3003".equals(arg("sp_yc_assign;3", "emp_no")));
        assertEquals("EMP-3003", arg("sp_yc_assign;5", "barcode"));
        assertEquals("Zhao Lei", text(screen, R.id.txt_emp_name));
        assertEquals("请选择制单", text(screen, R.id.txt_ref_no));
    }
}
