/*
 * Drives the per-employee hours screen, opened from menu entry 6, against replies queued for
 * sp_ad_emp_hour;1. The first test checks the request that picking a department sends: the
 * department id, and today's date as both date_fr and date_to. It also checks the row the reply
 * becomes, with its progress bar and chart, and that the next-day button moves date_to one day
 * forward. The second test holds the backend across two quick next-day taps, releases it, and
 * checks that the list ends with a single row, not one row per answer.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.CombinedChart;

import org.junit.Test;

import backend.StandInBackend;

/** The employees' hours of a department and a day, each with its charts (menu 6). */
public class EmpHourTest extends BoardsTestBase {

    @Test
    public void theDepartmentsEmployeesShowTheirHoursAndChartsDayByDay() throws Exception {
        answer("sp_ad_emp_hour;1", j("{'@record_set':[{'emp_no':'2002','employee_no':'E2','employee_name':'Wang Fang',"
                + "'hours':'7.5','input_qty':'150','efficiency':'88','piece_wage':'210'}]}"));
        EmpHourActivity hours = fromMenu(6, EmpHourActivity.class);
        // Before any row exists, no txt_eff view can be found on the screen.
        assertNull(hours.findViewById(R.id.txt_eff));
        pickDepartment(hours, 12, "Sewing 1");

        waitForCall("sp_ad_emp_hour;1");
        // now is read after the call has been made, so the date checks assume the day does not
        // change between the request and this line.
        long now = System.currentTimeMillis();
        StandInBackend.Call call = lastCall("sp_ad_emp_hour;1");
        assertEquals("12", call.args.get("dpt_id"));
        // java.sql.Date.toString gives the yyyy-mm-dd form in the default time zone, the same form
        // the screen sends for both ends of the range.
        assertEquals(new java.sql.Date(now).toString(), call.args.get("date_fr"));
        assertEquals(new java.sql.Date(now).toString(), call.args.get("date_to"));
        assertEquals("Sewing 1", text(hours.getWindow().getDecorView(), R.id.txt_dpt));
        ViewGroup rows = hours.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 1);
        // texts joins each text view's text followed by a newline, in layout order: number, name,
        // hours, quantity, efficiency and wage.
        assertEquals("E2\nWang Fang\n7.5\n150\n88\n210\n", texts(rows));
        // The efficiency string 88 becomes the bar's progress value 88.
        assertEquals(88, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progressBar2)).getProgress());
        CombinedChart chart = rows.getChildAt(0).findViewById(R.id.chart1);
        assertEquals("Output", chart.getData().getBarData().getDataSets().get(0).getLabel());
        // The line data set's label is the Chinese string shown; the bar set is labelled Output.
        assertEquals("完成率", chart.getData().getLineData().getDataSets().get(0).getLabel());

        hours.findViewById(R.id.btn_next).performClick();
        waitFor(() -> backend.calls("sp_ad_emp_hour;1").size() == 2);
        // 86400000 ms is one day, so the second request's date_to is tomorrow's date.
        assertEquals(new java.sql.Date(now + 86400000L).toString(), lastCall("sp_ad_emp_hour;1").args.get("date_to"));
    }

    @Test
    public void twoQuickDayStepsShowOnlyTheLastDaysEmployees() throws Exception {
        answer("sp_ad_emp_hour;1", j("{'@record_set':[{'emp_no':'2002','employee_no':'E2','employee_name':'Wang Fang',"
                + "'hours':'7.5','input_qty':'150','efficiency':'88','piece_wage':'210'}]}"));
        EmpHourActivity hours = fromMenu(6, EmpHourActivity.class);
        pickDepartment(hours, 12, "Sewing 1");
        ViewGroup rows = hours.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 1);

        // the user taps next day twice before the first answer comes
        backend.hold("sp_ad_emp_hour;1");
        // With the backend held, both taps are made before any answer returns.
        hours.findViewById(R.id.btn_next).performClick();
        hours.findViewById(R.id.btn_next).performClick();
        // At least two calls means the department pick and the first tap have reached the backend.
        waitFor(() -> backend.calls("sp_ad_emp_hour;1").size() >= 2);
        settle(300);
        backend.release("sp_ad_emp_hour;1");
        // Three calls in all: the department pick and one per tap.
        waitFor(() -> backend.calls("sp_ad_emp_hour;1").size() == 3);
        waitFor(() -> rows.getChildCount() >= 1);
        // The pause gives any later answer time to add rows, so a duplicate would show up in the
        // count.
        settle(500);
        assertEquals(1, rows.getChildCount());
        assertEquals("E2\nWang Fang\n7.5\n150\n88\n210\n", texts(rows));
    }
}
