/*
 * Covers two screens reached from the menu. LineOutput1Activity, menu 3, shows a line's references
 * one after another from a single sp_hs_monitor;1 reply and loads again when it is resumed.
 * LineOutput2Activity, menu 4, lists a department's orders from sp_ad_line_output;3 and loads each
 * order's ten-day chart through sp_ad_line_output;4. ref and reject build the repeated record
 * fragments. The last two tests hold and release backend calls to force an order of answers. A
 * chart answer for the old list that arrives after a refresh must not fill the new list's row, and
 * two quick refreshes must still leave one row.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.StandInBackend;

/** The line monitor (menu 3) and the line output by order of a department (menu 4). */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LineOutputTest extends BoardsTestBase {

    /**
     * Builds one reference record; only fty_no differs between calls, so F-100 and F-200 differ by
     * name alone in the checks.
     */
    private static String ref(String ftyNo) {
        return "{'fty_no':'" + ftyNo + "','target_qty':'500','target_bal':'120','output_qty':'380','output_percent':'76%',"
                + "'emp_count':'20','wip':'35','reject':'2%','sketch_id':'9'}";
    }

    /**
     * Builds one defect record; caption and x_value carry the defect name, and defect_qty and
     * y_value carry the count.
     */
    private static String reject(int row, String defect, int qty) {
        return "{'row_id':'" + row + "','bar1_value':'0.2','bar2_value':'0.1','line1_value':'0.3','caption':'" + defect
                + "','defect_qty':'" + qty + "','x_value':'" + defect + "','y_value':'" + qty + "'}";
    }

    @Test
    public void theLineMonitorShowsOneReferenceAfterTheOtherAndLoadsAgainWhenItComesBack() throws Exception {
        // One reply holds both references; record_set_5 and record_set_6 list the same two defects
        // in the same order, Stain with 3 first and Hole with 5 second.
        answer("sp_hs_monitor;1", j("{'@now':'2024-03-05 09:00:00','@span_count':'4','@track_name':'Line 3',"
                + "'@record_set':[" + ref("F-100") + "," + ref("F-200") + "],"
                + "'@record_set_1':[{'row_id':'0','bar1_value':'0.5','bar2_value':'0.3','line1_value':'0.6',"
                + "'procedure_no':'10','procedure_name':'Hem','input_qty':'90'}],"
                + "'@record_set_2':[{'row_id':'0','bar1_value':'0.5','bar2_value':'0.2','line1_value':'0.6','hour':'9','input_qty':'45'}],"
                + "'@record_set_3':[{'station_code':'S1','color':'-16711936','sketch_id':'3'}],"
                + "'@record_set_4':[{'bar1_value':'0.7','bar2_value':'0.1','line1_value':'0.5','caption':'03-04','input_qty':'410'}],"
                + "'@record_set_5':[" + reject(0, "Stain", 3) + "," + reject(1, "Hole", 5) + "],"
                + "'@record_set_6':[" + reject(0, "Stain", 3) + "," + reject(1, "Hole", 5) + "]}"));
        LineOutput1Activity monitor = fromMenu(3, LineOutput1Activity.class);
        View rejects = monitor.findViewById(R.id.lst_reject);
        PieChart pie = monitor.findViewById(R.id.chart2);

        waitFor(() -> texts(monitor).contains("F-100"));
        // The monitor asks for the line of this device by its MAC address.
        assertEquals(app.getMacAddress(), lastCall("sp_hs_monitor;1").args.get("mac_no"));
        String shown = texts(monitor);
        // The procedure name is shown one letter per line, followed by input_qty 90; hourly output
        // shows as quantity then hour, daily output as quantity then caption.
        assertTrue(shown, shown.contains("Line 3") && shown.contains("500\n120\n") && shown.contains("10\nH\ne\nm\n9\n0\n")
                && shown.contains("45\n9\n") && shown.contains("410\n03-04\n") && shown.contains("S1\n"));
        // While the first reference is shown, the reject list and the pie show only the first
        // defect record.
        assertEquals("3\nStain\n", texts(rejects));
        assertEquals("Stain", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(3f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        // The header is built from @now as month and day, then hours and minutes; seconds are not
        // checked.
        waitFor(() -> text(monitor.getWindow().getDecorView(), R.id.txt_header_right).startsWith("3月5日 09:00:"));

        // the next reference follows once the processes of the first have been shown
        waitLong(() -> texts(monitor).contains("F-200"));
        // With the second reference shown, the list and the pie move on to the second defect
        // record, Hole with 5.
        assertEquals("5\nHole\n", texts(rejects));
        assertEquals("Hole", pie.getData().getDataSet().getEntryForIndex(0).getLabel());

        // Pausing and resuming the activity makes a second sp_hs_monitor;1 request, and the
        // display starts again from the first reference.
        lifecycle(monitor).pause();
        lifecycle(monitor).resume();
        waitFor(() -> backend.calls("sp_hs_monitor;1").size() == 2);
        waitFor(() -> texts(monitor).contains("F-100"));
    }

    @Test
    public void theOrdersOfTheChosenDepartmentEachGetTheirTenDayChart() throws Exception {
        // One order, ref_id 501, in department 12.
        answer("sp_ad_line_output;3", j("{'@record_set':[{'dpt_id':'12','ref_id':'501','dpt_name':'Sewing 1',"
                + "'ref_no':'R-501','fty_no':'F-100','input_qty':'300','defect_qty':'6'}]}"));
        // Two day records; the chart uses their position, not a date field, for x.
        answer("sp_ad_line_output;4", j("{'@record_set':[{'input_qty':'20','defect_percent':'2.5'},"
                + "{'input_qty':'30','defect_percent':'0'}]}"));
        LineOutput2Activity output = fromMenu(4, LineOutput2Activity.class);
        pickDepartment(output, 12, "Sewing 1");

        waitForCall("sp_ad_line_output;3");
        assertEquals("12", lastCall("sp_ad_line_output;3").args.get("dpt_id"));
        assertEquals("Sewing 1", text(output.getWindow().getDecorView(), R.id.txt_dpt));
        ViewGroup rows = output.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 1);
        // A row begins with the department name, fty_no and ref_no.
        assertTrue(texts(rows).startsWith("Sewing 1\nF-100\nR-501\n"));

        waitForCall("sp_ad_line_output;4");
        StandInBackend.Call days = lastCall("sp_ad_line_output;4");
        assertEquals("12", days.args.get("dpt_id"));
        // The chart request takes department and reference ids from its row's record.
        assertEquals("501", days.args.get("ref_id"));
        long now = System.currentTimeMillis();
        assertEquals(new java.sql.Date(now).toString(), days.args.get("date_to"));
        // date_fr is ten days of 86400000 ms before date_to.
        assertEquals(new java.sql.Date(now - 10 * 86400000L).toString(), days.args.get("date_fr"));
        CombinedChart chart = rows.getChildAt(0).findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null);
        IDataSet<? extends Entry> bars = chart.getData().getBarData().getDataSets().get(0);
        IDataSet<? extends Entry> defects = chart.getData().getLineData().getDataSets().get(0);
        assertEquals(2, bars.getEntryCount());
        // The second day record sits at x = 1, and its input_qty 30 is the bar height.
        assertEquals(1f, bars.getEntryForIndex(1).getX(), 0f);
        assertEquals(30f, bars.getEntryForIndex(1).getY(), 0f);
        // defect_percent 2.5 of the first record becomes the first point of the line set.
        assertEquals(2.5f, defects.getEntryForIndex(0).getY(), 0f);

        output.findViewById(R.id.btn_refresh).performClick();
        // The refresh button sends the list request again.
        waitFor(() -> backend.calls("sp_ad_line_output;3").size() == 2);
    }

    @Test
    public void aLateChartOfTheOldListDoesNotFillTheNewListsRow() throws Exception {
        answer("sp_ad_line_output;3", j("{'@record_set':[{'dpt_id':'12','ref_id':'501','dpt_name':'Sewing 1',"
                + "'ref_no':'R-501','fty_no':'F-100','input_qty':'300','defect_qty':'6'}]}"));
        answer("sp_ad_line_output;4", j("{'@record_set':[{'input_qty':'20','defect_percent':'2.5'}]}"));
        // The chart call is held before the screen opens, so the first order's chart cannot arrive
        // early.
        backend.hold("sp_ad_line_output;4");
        LineOutput2Activity output = fromMenu(4, LineOutput2Activity.class);
        pickDepartment(output, 12, "Sewing 1");
        ViewGroup rows = output.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 1);
        // The chart request for order 501 is now waiting at the backend.
        waitForCall("sp_ad_line_output;4");

        // refreshed while the first order's chart is on its way; the list now holds another order
        answer("sp_ad_line_output;3", j("{'@record_set':[{'dpt_id':'12','ref_id':'502','dpt_name':'Sewing 1',"
                + "'ref_no':'R-502','fty_no':'F-200','input_qty':'100','defect_qty':'1'}]}"));
        // Once released, the held chart call gets 70; its request carries 501, but the queued
        // answer is the one for the new order's bar check.
        answer("sp_ad_line_output;4", j("{'@record_set':[{'input_qty':'70','defect_percent':'1.5'}]}"));
        // The list call made by the refresh is also held, so the release order below decides which
        // answer arrives first.
        backend.hold("sp_ad_line_output;3");
        output.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> backend.calls("sp_ad_line_output;3").size() == 2);
        // the new list comes first, then the old order's chart, before the screen lays out again
        backend.release("sp_ad_line_output;3");
        // The pause between the releases keeps the new list's answer ahead of the held chart
        // answer.
        Thread.sleep(300);
        backend.release("sp_ad_line_output;4");
        Thread.sleep(300);

        // The row now shows order 502.
        waitFor(() -> texts(rows).startsWith("Sewing 1\nF-200\nR-502\n"));
        CombinedChart chart = rows.getChildAt(0).findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null && chart.getData().getBarData() != null);
        IDataSet<? extends Entry> bars = chart.getData().getBarData().getDataSets().get(0);
        // 70 rather than 20: the late answer for order 501 must not be drawn into the new row.
        assertEquals(70f, bars.getEntryForIndex(0).getY(), 0f);
        // The last chart request was for the order now in the list.
        assertEquals("502", lastCall("sp_ad_line_output;4").args.get("ref_id"));
    }

    @Test
    public void twoQuickRefreshesListTheOrdersOnce() throws Exception {
        answer("sp_ad_line_output;3", j("{'@record_set':[{'dpt_id':'12','ref_id':'501','dpt_name':'Sewing 1',"
                + "'ref_no':'R-501','fty_no':'F-100','input_qty':'300','defect_qty':'6'}]}"));
        answer("sp_ad_line_output;4", j("{'@record_set':[{'input_qty':'20','defect_percent':'2.5'}]}"));
        LineOutput2Activity output = fromMenu(4, LineOutput2Activity.class);
        pickDepartment(output, 12, "Sewing 1");
        ViewGroup rows = output.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 1);

        // Holding the list call lets both taps be made before either answer comes back.
        backend.hold("sp_ad_line_output;3");
        output.findViewById(R.id.btn_refresh).performClick();
        output.findViewById(R.id.btn_refresh).performClick();
        // At least two list calls means the department pick and the first tap have reached the
        // backend.
        waitFor(() -> backend.calls("sp_ad_line_output;3").size() >= 2);
        settle(300);
        backend.release("sp_ad_line_output;3");
        // Three list calls in all: the department pick and one per tap.
        waitFor(() -> backend.calls("sp_ad_line_output;3").size() == 3);
        waitFor(() -> rows.getChildCount() >= 1);
        // The pause gives late answers time to add rows, so a duplicate would show in the count.
        settle(1000);
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows).startsWith("Sewing 1\nF-100\nR-501\n"));
    }
}
