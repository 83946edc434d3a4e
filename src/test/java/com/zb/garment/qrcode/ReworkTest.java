/*
 * Checks ReworkActivity, opened from HomeActivity by launch code 20 on a device with the broadcast
 * scanner, against a backend whose replies are queued per procedure key. The screen lists a day's
 * rework from sp_rework;8. A scanned ticket is looked up with sp_bundle_query;1, and when that
 * reply's message is empty, the list loads again. Most steps are checked by counting loads, which
 * reloaded() waits on, since every load returns the single row of ROWS.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The day's rework of the user (launch code 20): scans, restore of a record, its breakdown. */
public class ReworkTest extends AppTestBase {

    /**
     * One rework row: its input_id 9001 is what restore sends and its ref_id 55 what the breakdown
     * gets.
     */
    static final String ROWS = "{\"@record_set\":[{\"input_id\":\"9001\",\"ref_id\":\"55\",\"procedure_id\":\"12\","
            + "\"sketch_id\":\"4\",\"fty_no\":\"F100\",\"ref_no\":\"R7\",\"sort_id\":\"1\",\"emp_name\":\"Zhao Lei\","
            + "\"time\":\"09:30\",\"ticket_id\":\"12\",\"ticket_qty\":\"20\",\"color\":\"Navy\",\"size\":\"M\"}]}";

    /** A device with the iData scanner whose launch code opens the rework screen. */
    private ReworkActivity rework() throws Exception {
        registeredDevice();
        // is_idata makes scans arrive as broadcasts, and the list reply is queued before
        // HomeActivity starts the screen.
        settings().edit().putString("launch", "20.返工").putBoolean("is_idata", true).commit();
        answer("sp_rework;8", ROWS);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ReworkActivity rework = next(home, ReworkActivity.class);
        // One bound row means the first load from ROWS is on screen.
        waitFor(() -> rows(rework).getChildCount() == 1);
        return rework;
    }

    private static RecyclerView rows(ReworkActivity rework) {
        return rework.findViewById(R.id.lst_item);
    }

    /** Waits for the list's n-th load to be shown. */
    private void reloaded(ReworkActivity rework, int n) {
        // The n-th load is matched by call count, since every load returns the same single row;
        // the short settle lets binding finish.
        waitFor(() -> backend.calls("sp_rework;8").size() == n && rows(rework).getAdapter().getItemCount() == 1);
        settle(100);
    }

    private void scan(String barcode) {
        // Sends the code as a broadcast with this action and the barcode under values, which the
        // tests show the rework screen answers to.
        app.sendBroadcast(new Intent("android.intenter.action.SCANRESULT").putExtra("values", barcode));
    }

    private static String day(int days, String pattern) {
        // Moves now by whole days of 86,400,000 ms, with the L making the product long, and
        // formats the result in the default time zone; day(-1, ...) is yesterday at this time.
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    @Test
    public void launchTwentyShowsTheDaysReworkAndScansReloadIt() throws Exception {
        ReworkActivity rework = rework();
        // The row's fields appear in this order, each followed by a newline.
        assertTrue(texts(rows(rework)).contains("F100\nR7\n12\n1\nNavy\nM\n20\nZhao Lei\n09:30\n"));
        // The first load asks for today, and the month label shows that day as MM月dd.
        assertEquals(day(0, "yyyy-MM-dd"), lastCall("sp_rework;8").args.get("input_date"));
        assertEquals(day(0, "MM月dd"), ((TextView) rework.findViewById(R.id.txt_month)).getText().toString());
        assertEquals("Li Ming", ((TextView) rework.findViewById(R.id.txt_emp_name2)).getText().toString());

        // A reply with an empty message and allow_qty_adj true leads to a second load.
        answer("sp_bundle_query;1", "{\"@message\":\"\",\"@allow_qty_adj\":\"true\"}");
        scan("T-0012");
        reloaded(rework, 2);
        assertEquals("T-0012", lastCall("sp_bundle_query;1").args.get("barcode"));

        // A non-empty message is toasted instead, the list is emptied and no load follows, so the
        // count stays 2.
        answer("sp_bundle_query;1", "{\"@message\":\"扎号不存在\"}");
        scan("T-9999");
        waitFor(() -> "扎号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(rework).getAdapter().getItemCount());
        assertEquals(2, backend.calls("sp_rework;8").size());

        // btn_prev moves the day back by one and loads again.
        rework.findViewById(R.id.btn_prev).performClick();
        waitFor(() -> backend.calls("sp_rework;8").size() == 3);
        assertEquals(day(-1, "yyyy-MM-dd"), lastCall("sp_rework;8").args.get("input_date"));
        assertEquals(day(-1, "MM月dd"), ((TextView) rework.findViewById(R.id.txt_month)).getText().toString());
    }

    @Test
    public void aLongPressedRecordIsRestoredAfterConfirmingAndATapOpensItsBreakdown() throws Exception {
        ReworkActivity rework = rework();
        answer("sp_bundle_query;1", "{\"@message\":\"\",\"@allow_qty_adj\":\"true\"}");
        scan("T-0012");
        reloaded(rework, 2);

        // The long press selects the row, whose input_id 9001 the restore then sends.
        rows(rework).getChildAt(0).performLongClick();
        answer("sp_ad_ticket_del;2", "{\"@message\":\"已结数,不能还原\"}");
        rework.findViewById(R.id.btn_restore).performClick();
        settle(100);
        // Restore asks for confirmation first, and only the positive button sends
        // sp_ad_ticket_del;2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A refusing message is toasted and the list is not reloaded.
        waitFor(() -> "已结数,不能还原".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9001", lastCall("sp_ad_ticket_del;2").args.get("input_id"));
        assertEquals(2, backend.calls("sp_rework;8").size());

        // A reply of OK restores the record and brings the third load.
        answer("sp_ad_ticket_del;2", "{\"@message\":\"OK\"}");
        rework.findViewById(R.id.btn_restore).performClick();
        settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        reloaded(rework, 3);
        // A tap opens BreakdownActiviry for a result, with the row's ref_id 55.
        rows(rework).getChildAt(0).performClick();
        Intent breakdown = shadowOf(rework).getNextStartedActivityForResult().intent;
        assertEquals(BreakdownActiviry.class.getName(), breakdown.getComponent().getClassName());
        assertEquals(55, breakdown.getIntExtra("ref_id", 0));
    }
}
