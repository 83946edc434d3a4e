/*
 * Tests the screen listing one employee's inputs for a day. The screen is reached either from the
 * menu, where a staff user picks the employee and steps between days, or straight from an intent
 * carrying EmpNo, EmployeeName and Date. In edit mode, rows are ticked and then deleted, restored
 * or moved to another procedure. Each change goes through a sp_ad_ticket_del variant, and a
 * successful change reloads sp_ad_emp_output;2.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.SetProcedureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** An employee's inputs of a day: employee and day choice, delete/restore and the procedure change. */
public class SsEmpBundleTest extends SsTestBase {

    private void day() throws Exception {
        answer("sp_ad_emp_output;2", "{\"@allow_deletion\":\"T\",\"@record_set\":["
                + "{\"input_id\":3001,\"ref_no\":\"R100\",\"fty_no\":\"F-7\",\"procedure_name\":\"Collar\",\"is_last\":\"F\","
                + "\"effectived\":\"1\",\"input_time\":\"08:10\",\"ticket_id\":\"T-15\",\"color\":\"Red\",\"size\":\"M\","
                + "\"input_qty\":20,\"defect_qty\":0,\"add_up\":20},"
                + "{\"input_id\":3002,\"ref_no\":\"\",\"fty_no\":\"\",\"procedure_name\":\"\",\"is_last\":\"T\","
                + "\"effectived\":\"0\",\"input_time\":\"09:30\",\"ticket_id\":\"T-16\",\"color\":\"Red\",\"size\":\"L\","
                + "\"input_qty\":18,\"defect_qty\":2,\"add_up\":38}]}");
    }

    private static RecyclerView rows(EmpBundleActivity screen) {
        return list(screen, R.id.lst_main);
    }

    /**
     * The btn_add of a row only appears in edit mode, so callers enter edit mode first.
     */
    private void tick(EmpBundleActivity screen, int row) {
        rows(screen).getChildAt(row).findViewById(R.id.btn_add).performClick();
    }

    /**
     * settle gives the confirmation dialog time to show before its positive button is pressed.
     */
    private void confirm() {
        settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aStaffUserPicksTheEmployeeAndTheDayAndDeletesATickedInput() throws Exception {
        // With user_is_worker false, the name field starts on the pick-an-employee prompt and
        // opens DialogEmpSel when tapped.
        settings().edit().putBoolean("user_is_worker", false).commit();
        day();
        EmpBundleActivity screen = next(tapMenu(10), EmpBundleActivity.class);
        TextView name = screen.findViewById(R.id.txt_emp_name);
        assertEquals("请选择员工", name.getText().toString());

        name.performClick();
        // The picker's EmpNo and EmployeeName drive the load: emp_no 2002 with today's date.
        reply(screen, started(screen, DialogEmpSel.class),
                new Intent().putExtra("EmpNo", 2002).putExtra("EmployeeName", "Wang Fang"));
        waitFor(() -> rows(screen).getChildCount() == 2);
        assertEquals("2002", arg("sp_ad_emp_output;2", "emp_no"));
        assertEquals(LocalDate.now().toString(), arg("sp_ad_emp_output;2", "date"));
        assertEquals("Wang Fang", name.getText().toString());
        assertTrue(texts(rows(screen)).contains("Collar") && texts(rows(screen)).contains("T-16"));

        // btn_prev moves the day back by one, so the reload asks for yesterday's date.
        screen.findViewById(R.id.btn_prev).performClick();
        waitFor(() -> LocalDate.now().minusDays(1).toString().equals(arg("sp_ad_emp_output;2", "date")));
        waitFor(() -> screen.findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.btn_edit).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_footer).getVisibility());
        tick(screen, 0);
        answer("sp_ad_ticket_del;1", "{\"@message\":\"OK\"}");
        // The load count is taken before deleting, so the wait below sees exactly the one reload
        // the deletion triggers.
        int loads = backend.calls("sp_ad_emp_output;2").size();
        screen.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(() -> backend.calls("sp_ad_emp_output;2").size() == loads + 1);
        assertEquals("3001", arg("sp_ad_ticket_del;1", "input_id"));
        // Deletion sends wx_menu_id 1301, while the procedure change sends 1302.
        assertEquals("1301", arg("sp_ad_ticket_del;1", "wx_menu_id"));
        // A successful deletion closes the footer, which leaves edit mode.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_footer).getVisibility());
    }

    @Test
    public void theProcedureOfTickedInputsIsChangedThroughThePickerAndARefusalIsShown() throws Exception {
        day();
        // as the monthly output opens an employee's day
        EmpBundleActivity screen = Robolectric.buildActivity(EmpBundleActivity.class, new Intent(app, EmpBundleActivity.class)
                .putExtra("EmpNo", 1001).putExtra("EmployeeName", "Li Ming").putExtra("Date", "2026-05-07")).setup().get();
        // The edit button only appears once the day has loaded.
        waitFor(() -> screen.findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> rows(screen).getChildAt(0).findViewById(R.id.btn_add).getVisibility() == View.VISIBLE);

        // With nothing ticked, the button only shows the please-select-a-record toast and opens no
        // picker.
        screen.findViewById(R.id.btn_change_procedure).performClick();
        assertEquals("请先选择记录", ShadowToast.getTextOfLatestToast());

        tick(screen, 0);
        // The empty message lets the change go ahead. The returned @ref_id 12 and @fty_no F-7 are
        // passed to the procedure picker.
        answer("sp_ad_ticket_del;3", "{\"@message\":\"\",\"@ref_id\":\"12\",\"@fty_no\":\"F-7\"}");
        screen.findViewById(R.id.btn_change_procedure).performClick();
        waitForCall("sp_ad_ticket_del;3");
        assertEquals("3001", arg("sp_ad_ticket_del;3", "input_id"));
        assertEquals("1302", arg("sp_ad_ticket_del;3", "wx_menu_id"));
        ShadowActivity.IntentForResult picker = started(screen, SetProcedureActivity.class);
        assertEquals("get_procedure", picker.intent.getStringExtra("action"));
        assertEquals(12, picker.intent.getIntExtra("ref_id", 0));
        assertEquals("F-7", picker.intent.getStringExtra("fty_no"));

        answer("sp_ad_ticket_del;4", "{\"@message\":\"OK\"}");
        int loads = backend.calls("sp_ad_emp_output;2").size();
        // The picker's procedure_no "30" is sent as procedure_id to ;4 for input 3001, and the day
        // then reloads.
        reply(screen, picker, new Intent().putExtra("procedure_no", "30"));
        waitFor(() -> backend.calls("sp_ad_emp_output;2").size() == loads + 1);
        assertEquals("3001", arg("sp_ad_ticket_del;4", "input_id"));
        assertEquals("30", arg("sp_ad_ticket_del;4", "procedure_id"));

        // After the reload, edit mode is entered again before the second row is ticked.
        waitFor(() -> screen.findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> rows(screen).getChildAt(1).findViewById(R.id.btn_add).getVisibility() == View.VISIBLE);
        tick(screen, 1);
        // A non-OK message becomes a toast. The footer stays visible, so the screen remains in
        // edit mode after a refusal.
        answer("sp_ad_ticket_del;2", "{\"@message\":\"已结账，不能还原\"}");
        screen.findViewById(R.id.btn_restore).performClick();
        confirm();
        waitFor(() -> "已结账，不能还原".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3002", arg("sp_ad_ticket_del;2", "input_id"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_footer).getVisibility());
    }
}
