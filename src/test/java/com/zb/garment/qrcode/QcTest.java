/*
 * Tests the QC station's list screen and ticket screen, and holds the helpers and answers that
 * QcDefectTest reuses. qcMain registers the device and a server record whose auto_run names
 * QCMainActivity, so the home screen finishes and starts that screen. openTicket then feeds that
 * screen a picked row as if its list picker had returned, which starts QCActivity. The tests set
 * each procedure's answer before opening the screens that call it.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.x7.socket.SerialObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The QC station: the day's list and chart, a QC ticket and how it opens. */
public class QcTest extends AppTestBase {

    /**
     * A ticket whose info is shown in this order: F100, R7, cut 3, ticket 12, Navy, M, 20 pieces
     * and 0 defects.
     */
    static final String TICKET = "{\"@call_back\":\"ok\",\"@record_set\":[{\"fty_no\":\"F100\",\"ref_no\":\"R7\","
            + "\"cut_no\":\"3\",\"ticket_no\":\"12\",\"ticket_qty\":\"20\",\"defect_qty\":\"0\",\"color\":\"Navy\",\"size\":\"M\"}]}";
    static final String NO_DEFECTS = "{\"@call_back\":\"ok\",\"@record_set\":[]}";
    /**
     * A day with nothing inspected yet, for screens that load the daily totals on the way to a
     * ticket.
     */
    static final String NO_QC_YET = "{\"@record_set\":[{\"defect_qty0\":\"0\",\"defect_qty1\":\"0\","
            + "\"defect_qty2\":\"0\",\"defect_qty3\":\"0\",\"input_qty\":\"0\"}]}";

    /** The QC station device: its server record names the QC employee and auto-runs the QC list. */
    static QCMainActivity qcMain(AppTestBase test) throws Exception {
        test.registeredDevice();
        // auto_run names the screen the home screen moves on to, and emp_no 1001 is the QC
        // employee later sent with the list call.
        test.answer("sp_ad_mac;3", "{\"@record_count\":1,\"@record_set\":[{\"is_wf\":\"\",\"emp_no\":\"1001\","
                + "\"employee_name\":\"Li Ming\",\"auto_run\":\"QCMainActivity\"}]}");
        HomeActivity home = test.start(HomeActivity.class);
        test.waitFor(home::isFinishing);
        return test.next(home, QCMainActivity.class);
    }

    /** A QC ticket opened from the QC list with the record it is handed (seq_id 77, log_id 501). */
    static QCActivity openTicket(AppTestBase test, QCMainActivity qcMain) {
        Map<String, Object> row = new HashMap<>();
        row.put("seq_id", "77");
        row.put("log_id", "501");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        SerialObject record = new SerialObject("rs");
        record.addArg("@result_set", rows);
        // Calls onActivityResult directly with request code 1, standing for a returned list pick;
        // the row's seq_id 77 is what the ticket then queries.
        qcMain.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("object", record));
        return test.next(qcMain, QCActivity.class);
    }

    private static String today(int days) {
        // The day offset is taken in whole 24-hour steps of 86400000 ms, using long arithmetic;
        // today(-1) gives yesterday's date in yyyy-MM-dd.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    @Test
    public void autoRunShowsTheDaysQcListAndPieChartAndStepsDays() throws Exception {
        answer("sp_android;4", "{\"@record_set\":[{\"input_id\":\"5\",\"fty_no\":\"F100\",\"ref_no\":\"R7\",\"bed_no\":\"3\","
                + "\"ticket_no\":\"12\",\"ticket_qty\":\"20\",\"defect_qty1\":\"0\",\"defect_qty2\":\"2\",\"defect_qty3\":\"0\","
                + "\"start_time\":\"08:30\"}]}");
        answer("sp_android;5", "{\"@record_set\":[{\"defect_qty0\":\"18\",\"defect_qty1\":\"0\",\"defect_qty2\":\"2\","
                + "\"defect_qty3\":\"0\",\"input_qty\":\"20\"}]}");
        QCMainActivity qc = qcMain(this);
        RecyclerView list = qc.findViewById(R.id.grd_main);
        PieChart chart = qc.findViewById(R.id.lineChart);
        // The chart's center text shows the input_qty total of 20 pieces; the wait covers both the
        // list row and the chart because they load from separate calls.
        waitFor(() -> list.getChildCount() == 1 && "Total\n20 pcs".equals(String.valueOf(chart.getCenterText())));
        String row = texts(list);
        assertTrue(row, row.contains("Style No\nF100") && row.contains("Ticket No\n12") && row.contains("Start at\n08:30"));
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.txt_defect_qty2)).getText().toString());
        // A defect count of 0 hides its field, while defect_qty2 of 2 is shown.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.txt_defect_qty1).getVisibility());
        assertEquals("1001", lastCall("sp_android;4").args.get("emp_no"));
        assertEquals(today(0), lastCall("sp_android;4").args.get("input_date"));
        assertEquals(today(0), lastCall("sp_android;5").args.get("input_date"));
        // Pie entry 0 is defect_qty0 (18) and entry 2 is defect_qty2 (2).
        assertEquals(18f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(2f, chart.getData().getDataSet().getEntryForIndex(2).getValue(), 0f);

        qc.findViewById(R.id.btn_prev).performClick();
        // btn_prev steps back to yesterday and reruns the list and totals calls; the second
        // sp_android;5 call marks that the reload has run.
        waitFor(() -> backend.calls("sp_android;5").size() == 2);
        assertEquals(today(-1), lastCall("sp_android;4").args.get("input_date"));
        assertEquals(today(-1), ((TextView) qc.findViewById(R.id.txt_date)).getText().toString());
    }

    @Test
    public void aTicketFromTheListOpensWithItsSeqIdAndShowsItsInfo() throws Exception {
        answer("sp_android;5", NO_QC_YET);
        answer("sp_ad_defect;1", TICKET);
        answer("sp_ad_defect;2", "{\"@call_back\":\"ok\",\"@record_set\":[{\"procedure_name\":\"Collar\","
                + "\"defect_name\":\"Open seam\",\"defect_qty\":\"2\",\"level_id\":\"3\",\"defect_counter\":\"9\"}]}");
        QCActivity ticket = openTicket(this, qcMain(this));
        waitForCall("sp_ad_defect;2");
        // The ticket's defect list shows each row's procedure, defect name and quantity.
        waitFor(() -> texts(ticket).contains("Collar\nOpen seam\n2\n"));
        assertEquals("77", lastCall("sp_ad_defect;1").args.get("seq_id"));
        assertEquals("77", lastCall("sp_ad_defect;2").args.get("seq_id"));
        String shown = texts(ticket);
        assertTrue(shown, shown.contains("F100\nR7\n3\n12\nNavy\nM\n20\n0\n"));

        ticket.findViewById(R.id.btn_defect).performClick();
        Intent defect = shadowOf(ticket).getNextStartedActivityForResult().intent;
        assertEquals(DefectActivity.class.getName(), defect.getComponent().getClassName());
        // The record carried seq_id as the text 77, and DefectActivity receives it as an int
        // extra.
        assertEquals(77, defect.getIntExtra("seq_id", 0));
    }
}
