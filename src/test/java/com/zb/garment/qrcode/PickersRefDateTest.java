/*
 * Follows two pickers from the screens that open them. Production is reached from a home menu
 * entry and opens DialogRefSel under request code 1. After the search narrows the orders, it shows
 * the chosen one and loads its production by ref_id. The efficiency screen queries once a
 * department is chosen; its date field then opens DialogDateSel. A day is tapped through the
 * CalendarView's accessibility provider, and the second efficiency query carries that date and the
 * same department.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CalendarView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Dialogs.DialogDeptSel;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.SS.ProductionActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** DialogRefSel as the production screen opens it, and DialogDateSel as the efficiency screen does. */
public class PickersRefDateTest extends PickersTestBase {

    @Test
    public void productionOpensTheOrderPickerAndShowsTheChosenOrder() throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":9,\"menu_caption\":\"生产进度\",\"menu_drawable\":\"production\"}]}");
        answer("sp_ad_ref_sel;1", "{\"@record_set\":[{\"ref_id\":17,\"ref_no\":\"PO-2024-017\",\"fty_no\":\"ST-88\",\"description\":\"Polo shirt\"},"
                + "{\"ref_id\":21,\"ref_no\":\"PO-2024-021\",\"fty_no\":\"ST-90\",\"description\":\"Jacket\"}]}");
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.btn_function).performClick();
        ProductionActivity production = next(home, ProductionActivity.class);
        DialogRefSel orders = picker(production, DialogRefSel.class, 1);
        RecyclerView rows = orders.findViewById(R.id.lst_item);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Each order row shows ref_no, fty_no and description on separate lines.
        assertEquals("PO-2024-017\nST-88\nPolo shirt\n", texts(rows.getChildAt(0)));

        ((EditText) orders.findViewById(R.id.txt_search)).setText("ST-90");
        // Typing "ST-90" leaves only the Jacket, so the search matches the fty_no column.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, "Jacket");
        giveBack(production, orders);
        // The chosen order shows as ref_no and fty_no joined by a space, and its ref_id 21 drives
        // the production query.
        assertEquals("PO-2024-021 ST-90", text(production, R.id.txt_ref_no));
        waitForCall("sp_ad_ref_production;1");
        assertEquals("21", lastCall("sp_ad_ref_production;1").args.get("ref_id"));
    }

    @Test
    public void theEfficiencyScreensDateIsTheDayTappedInTheCalendar() throws Exception {
        registeredDevice();
        EmpEffActivity efficiency = start(EmpEffActivity.class);
        answer("sp_ad_dpt;1", "{\"@record_set\":[{\"dpt_id\":4,\"dpt_name\":\"Sewing\"}]}");
        DialogDeptSel dept = picker(efficiency, DialogDeptSel.class, 1);
        RecyclerView cells = dept.findViewById(R.id.lst_item);
        waitFor(() -> texts(cells).contains("Sewing"));
        answer("sp_ad_dpt;1", "{\"@record_set\":[]}");
        cells.getChildAt(0).findViewById(R.id.txt_item).performClick();
        waitFor(dept::isFinishing);
        giveBack(efficiency, dept);
        // Choosing the department brings the first efficiency query; the date change below makes
        // it two.
        waitForCall("sp_ad_emp_efficiency;1");

        efficiency.findViewById(R.id.txt_date).performClick();
        DialogDateSel dates = picker(efficiency, DialogDateSel.class, 2);
        tapDay(dates.findViewById(R.id.calendar), 1);
        giveBack(efficiency, dates);

        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The field shows the first day of the current month formatted as "MMMdd" in the default
        // locale. The query gets the same day as java.sql.Date's year-month-day text.
        assertEquals(new SimpleDateFormat("MMMdd").format(first.getTime()), text(efficiency, R.id.txt_date));
        waitFor(() -> backend.calls("sp_ad_emp_efficiency;1").size() == 2);
        assertEquals(new java.sql.Date(first.getTimeInMillis()).toString(), lastCall("sp_ad_emp_efficiency;1").args.get("date"));
        assertEquals("4", lastCall("sp_ad_emp_efficiency;1").args.get("dpt_id"));
    }

    /** Taps a day of the month the calendar shows, as a user's touch on it does. */
    private void tapDay(CalendarView calendar, int day) {
        // The CalendarView's first child holds the month pager. The month whose left edge equals
        // the pager's scroll offset is the one on screen, and its accessibility provider clicks
        // the day given as a virtual view id, as a touch would.
        ViewGroup pager = (ViewGroup) ((ViewGroup) calendar.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View month = pager.getChildAt(i);
            if (month.getLeft() == pager.getScrollX())
                month.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
        }
        settle(50);
    }
}
