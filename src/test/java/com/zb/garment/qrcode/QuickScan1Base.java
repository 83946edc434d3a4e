package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the production scanning screens' tests share: the backend's answers and the user's gestures. */
abstract class QuickScan1Base extends AppTestBase {
    private Intent forResult;

    /** The outputs that sp_ad_ticket_scan;1 gives for a worker (result EMP). */
    static String emp(int empNo, String name, String empWorkNo) {
        return "{\"@result\":\"EMP\",\"@emp_no\":" + empNo + ",\"@employee_name\":\"" + name + "\",\"@emp_work_no\":\""
                + empWorkNo + "\",\"@seq_id\":0,\"@today_bundles\":2,\"@today_pcs\":40,\"@today_wage\":\"6.00\","
                + "\"@ystday_bundles\":5,\"@ystday_pcs\":100,\"@ystday_wage\":\"15.00\",\"@month_wage\":\"320.00\","
                + "\"@allow_input_defect\":\"false\",\"@yc_bag\":0,\"@message\":\"" + name + "\",\"@beep\":1,\"@record_set\":[]}";
    }

    /** The outputs for bundle ticket 12 (result RFID) done under work_no, with its two procedure rows. */
    static String ticket(String workNo, String more) {
        return "{\"@result\":\"RFID\",\"@ref_id\":7,\"@seq_id\":55,\"@part_id\":2,\"@fty_no\":\"FN-01\",\"@ref_no\":\"ST-100\","
                + "\"@color\":\"Red\",\"@size\":\"M\",\"@ticket_no\":\"12\",\"@ticket_qty\":\"20\",\"@today_bundles\":3,"
                + "\"@today_pcs\":60,\"@today_wage\":\"9.00\",\"@ystday_bundles\":5,\"@ystday_pcs\":100,\"@ystday_wage\":\"15.00\","
                + "\"@month_wage\":\"323.00\",\"@work_no\":\"" + workNo + "\",\"@mult_work\":\"T\",\"@allow_input_defect\":\"true\","
                + "\"@qc_procedure_id\":9,\"@yc_bag\":0,\"@ip\":\"\",\"@print\":\"\",\"@ref_sketch_id\":\"5\",\"@message\":\"OK 12\","
                + "\"@beep\":1" + more + ",\"@record_set\":[{\"procedure_id\":31,\"procedure_no\":\"101\",\"procedure_name\":"
                + "\"Collar\",\"input_time\":\"08:01\",\"employee_name\":\"Li Ming\",\"status\":\"A\"},{\"procedure_id\":32,"
                + "\"procedure_no\":\"102\",\"procedure_name\":\"Sleeve\",\"input_time\":\"\",\"employee_name\":\"\",\"status\":\"N\"}]}";
    }

    /** Types a code into the screen's hidden input and ends it with the IME action, as a wedge scanner does. */
    static void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The values the app last sent to the procedure under these names, joined by spaces. */
    String args(String sp, String... names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names)
            sb.append(sb.length() > 0 ? " " : "").append(lastCall(sp).args.get(name));
        return sb.toString();
    }


    /** The row of a list that shows the text, once the list has laid it out. */
    View row(RecyclerView list, String shown) {
        waitFor(() -> rowOrNull(list, shown) != null);
        return rowOrNull(list, shown);
    }

    private static View rowOrNull(RecyclerView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(shown + "\n"))
                return list.getChildAt(i);
        return null;
    }

    /** The screen that `from` started for a result, created as Android would; handBack returns its result. */
    <T extends Activity> T openForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        forResult = started.intent;
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    void handBack(Activity from, Activity screen) {
        waitFor(screen::isFinishing);
        shadowOf(from).receiveResult(forResult, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(100);
    }

    /** Answers "是" to the app's confirmation. */
    void confirm() {
        settle(50);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
    }

    static void assertShows(ViewGroup view, String shown) {
        assertTrue(texts(view), texts(view).contains(shown + "\n"));
    }
}
