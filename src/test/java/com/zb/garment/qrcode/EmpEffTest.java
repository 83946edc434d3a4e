/*
 * Opens the efficiency report from home menu item 5 and picks a department. It then checks the
 * request, the rows and the header sorting against the backend's answers.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.zb.garment.qrcode.SS.EmpBundleActivity;

import org.junit.Test;

import backend.StandInBackend;

/** The employees' efficiency of a department and a day (menu 5). */
public class EmpEffTest extends BoardsTestBase {

    @Test
    public void theDepartmentsEmployeesShowTheirFiguresSortByHeaderAndTheOutputOpensTheBundles() throws Exception {
        answer("sp_ad_emp_efficiency;1", j("{'@record_set':[{'emp_no':'2002','employee_no':'E2','employee_name':'Wang Fang',"
                + "'work_hours':'8','input_qty':'120','efficiency':'95.5','wage':'300.4','procedure_name':'Collar',"
                + "'input_qty_percent':'80','wage_percent':'60','input_date':'2024-03-05'},"
                + "{'emp_no':'2003','employee_no':'E3','employee_name':'Zhao Lei','work_hours':'0','input_qty':'0',"
                + "'efficiency':'0','wage':'0','procedure_name':'','input_qty_percent':'0','wage_percent':'0','input_date':'2024-03-05'}]}"));
        EmpEffActivity eff = fromMenu(5, EmpEffActivity.class);
        pickDepartment(eff, 12, "Sewing 1");

        waitForCall("sp_ad_emp_efficiency;1");
        // The report asks for the current day, which java.sql.Date formats as year-month-day in
        // the default time zone.
        String today = new java.sql.Date(System.currentTimeMillis()).toString();
        StandInBackend.Call call = lastCall("sp_ad_emp_efficiency;1");
        assertEquals("12", call.args.get("dpt_id"));
        assertEquals(today, call.args.get("date"));
        // The first request sorts by column 1, ascending.
        assertEquals("1", call.args.get("sort_by"));
        assertEquals("true", call.args.get("sort_asc"));
        ViewGroup rows = eff.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 2);
        // Work hours show with one decimal and the wage without decimals, so 300.4 shows as 300;
        // the second row's zero figures and empty procedure show as empty lines.
        assertEquals("E2\nWang Fang\n8.0\n120\n95.5\n300\nCollar\nE3\nZhao Lei\n\n\n\n\n\n", texts(rows));

        // The output header sorts by column 4, ascending, and a second tap on it flips only the
        // direction.
        eff.findViewById(R.id.txt_output_qty).performClick();
        waitFor(() -> backend.calls("sp_ad_emp_efficiency;1").size() == 2);
        assertEquals("4", lastCall("sp_ad_emp_efficiency;1").args.get("sort_by"));
        assertEquals("true", lastCall("sp_ad_emp_efficiency;1").args.get("sort_asc"));
        eff.findViewById(R.id.txt_output_qty).performClick();
        waitFor(() -> backend.calls("sp_ad_emp_efficiency;1").size() == 3);
        assertEquals("false", lastCall("sp_ad_emp_efficiency;1").args.get("sort_asc"));

        // The rows are awaited again after the resort, before one of them is tapped.
        waitFor(() -> rows.getChildCount() == 2);
        // Tapping a row's output starts the bundle screen with that row's emp_no as an int, its
        // employee name and its input date.
        rows.getChildAt(0).findViewById(R.id.txt_output).performClick();
        Intent bundles = started(EmpBundleActivity.class);
        assertEquals(2002, bundles.getIntExtra("EmpNo", 0));
        assertEquals("Wang Fang", bundles.getStringExtra("EmployeeName"));
        assertEquals("2024-03-05", bundles.getStringExtra("Date"));
    }
}
