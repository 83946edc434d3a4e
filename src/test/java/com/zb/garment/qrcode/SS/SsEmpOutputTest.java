/*
 * Tests the monthly output screen opened from menu item 2. It loads sp_ad_emp_output;3 for one
 * employee over a whole calendar month, with rows typed "A", "C" and "T". Tapping the quantity of
 * an "A" row opens that day's bundle screen. Tapping the procedure of a "C" row asks for a new
 * quantity, saves it through sp_yc_assign;4 and reloads the month. A staff user picks the employee
 * instead and can step back a month.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

/** Monthly output: a worker's own month, the day's bundles of an "A" row, the quantity of a "C" row, the employee picker. */
public class SsEmpOutputTest extends SsTestBase {

    /**
     * Builds one month row with ref_id 12, unit price 0.50 and wage 6.00 fixed. Only the date,
     * procedure, quantity and row_type vary.
     */
    private static String row(String date, int procedureId, String name, int qty, String type) {
        return "{\"input_date\":\"" + date + "\",\"ref_id\":12,\"ref_no\":\"R100\",\"fty_no\":\"F-7\",\"procedure_id\":" + procedureId
                + ",\"procedure_name\":\"" + name + "\",\"color\":\"Red\",\"size\":\"M\",\"input_qty\":" + qty
                + ",\"unit_price\":\"0.50\",\"wage\":\"6.00\",\"row_type\":\"" + type + "\",\"defect_qty\":0}";
    }

    private void month() throws Exception {
        answer("sp_ad_emp_output;3", "{\"@wage\":\"66.00\",\"@color_size\":\"true\",\"@show_pay\":\"false\",\"@record_set\":["
                + row("2026-05-07", 10, "Collar", 120, "A") + "," + row("2026-05-07", 11, "Pocket", 30, "C") + ","
                + row("合计", 0, "", 150, "T") + "]}");
    }

    @Test
    public void aWorkerSeesTheMonthOpensADaysBundlesAndCorrectsAnAssignedQuantity() throws Exception {
        month();
        EmpOutputActivity screen = next(tapMenu(2), EmpOutputActivity.class);
        RecyclerView rows = list(screen, R.id.lst_main);
        waitFor(() -> rows.getChildCount() == 3);
        // The range runs from the first to the last day of the current month. For example, in May
        // 2026 it is 2026-05-01 to 2026-05-31, with the last day worked out as the first day plus
        // one month minus one day.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // A worker user gets their own number, 1001 shown as Li Ming, with no picker involved.
        assertEquals("1001", arg("sp_ad_emp_output;3", "emp_no"));
        assertEquals(first.toString(), arg("sp_ad_emp_output;3", "date_fr"));
        assertEquals(first.plusMonths(1).minusDays(1).toString(), arg("sp_ad_emp_output;3", "date_to"));
        assertEquals("Li Ming", ((TextView) screen.findViewById(R.id.txt_emp_name)).getText().toString());
        assertEquals("66.00", ((TextView) screen.findViewById(R.id.txt_wage)).getText().toString());
        // The date 2026-05-07 is shown as "07号".
        assertTrue(texts(rows).contains("07号") && texts(rows).contains("Pocket") && texts(rows).contains("Red"));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_pay).getVisibility());

        // The "A" row passes its date and the employee to EmpBundleActivity, whose title shows
        // them as "05月07日".
        rows.getChildAt(0).findViewById(R.id.txt_input_qty).performClick();
        EmpBundleActivity day = next(screen, EmpBundleActivity.class);
        waitForCall("sp_ad_emp_output;2");
        assertEquals("2026-05-07", arg("sp_ad_emp_output;2", "date"));
        assertEquals("1001", arg("sp_ad_emp_output;2", "emp_no"));
        assertEquals("05月07日", ((TextView) day.findViewById(R.id.txt_date)).getText().toString());

        int loads = backend.calls("sp_ad_emp_output;3").size();
        // The "C" row opens DialogNumberInput with its quantity, 30, as the default. Entering 25
        // sends seq_id 0 with the row's ref 12 and procedure 11, then reloads the month once.
        rows.getChildAt(1).findViewById(R.id.txt_procedure_name).performClick();
        ShadowActivity.IntentForResult qty = started(screen, DialogNumberInput.class);
        assertEquals("30", qty.intent.getStringExtra("default"));
        reply(screen, qty, new Intent().putExtra("input", "25"));
        waitFor(() -> backend.calls("sp_ad_emp_output;3").size() == loads + 1);
        assertEquals("0", arg("sp_yc_assign;4", "seq_id"));
        assertEquals("1001", arg("sp_yc_assign;4", "emp_no"));
        assertEquals("12", arg("sp_yc_assign;4", "ref_id"));
        assertEquals("11", arg("sp_yc_assign;4", "procedure_id"));
        assertEquals("25", arg("sp_yc_assign;4", "input_qty"));
    }

    @Test
    public void aStaffUserPicksTheEmployeeAndStepsBackAMonth() throws Exception {
        // As a staff user, the first load asks with emp_no 0 until an employee is picked.
        settings().edit().putBoolean("user_is_worker", false).commit();
        month();
        EmpOutputActivity screen = next(tapMenu(2), EmpOutputActivity.class);
        waitForCall("sp_ad_emp_output;3");
        assertEquals("0", arg("sp_ad_emp_output;3", "emp_no"));

        screen.findViewById(R.id.txt_emp_name).performClick();
        reply(screen, started(screen, DialogEmpSel.class),
                new Intent().putExtra("EmpNo", 2002).putExtra("EmployeeName", "Wang Fang"));
        waitFor(() -> "2002".equals(arg("sp_ad_emp_output;3", "emp_no")));
        assertEquals("Wang Fang", ((TextView) screen.findViewById(R.id.txt_emp_name)).getText().toString());

        screen.findViewById(R.id.btn_prev).performClick();
        // One month back from the current month. For example, from any day in May 2026 the range
        // becomes 2026-04-01 to 2026-04-30, and it keeps the picked employee 2002.
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        waitFor(() -> first.toString().equals(arg("sp_ad_emp_output;3", "date_fr")));
        assertEquals(first.plusMonths(1).minusDays(1).toString(), arg("sp_ad_emp_output;3", "date_to"));
        assertEquals("2002", arg("sp_ad_emp_output;3", "emp_no"));
    }
}
