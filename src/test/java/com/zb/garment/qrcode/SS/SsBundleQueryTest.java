/*
 * Tests BundleQueryActivity through SsTestBase against queued backend replies. A barcode is looked
 * up with sp_bundle_query;1, whose seq_id drives the inputs query sp_bundle_query;2, and the
 * inputs fill lst_item. ticket() queues a ticket with seq_id 55 and two inputs, 901 effective and
 * 902 not; opened() starts the screen with a barcode extra and waits for both rows. The tests
 * adjust the quantity through DialogInput, delete or restore a long-pressed input after
 * confirming, and check that a lookup answered with a message clears the screen.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Bundle query: a scanned ticket, its inputs, the quantity adjustment and delete/restore. */
public class SsBundleQueryTest extends SsTestBase {

    private void ticket() throws Exception {
        // An empty message with allow_qty_adj true is the accepted case; seq_id 55 of the ticket
        // row is what the inputs query and the adjustment send.
        answer("sp_bundle_query;1", "{\"@message\":\"\",\"@allow_qty_adj\":\"true\",\"@record_set\":[{\"ref_no\":\"R100\","
                + "\"fty_no\":\"F-7\",\"cut_no\":\"3\",\"size\":\"M\",\"color\":\"Red\",\"ticket_no\":\"T-15\","
                + "\"ticket_qty\":20,\"cut_qty\":20,\"seq_id\":55}]}");
        // Input 901 has effectived true and 902 false; the tests find delete offered on the first
        // and restore on the second.
        answer("sp_bundle_query;2", "{\"@record_set\":["
                + "{\"input_id\":901,\"date\":\"05-07\",\"time\":\"08:10\",\"employee_name\":\"Wang Fang\",\"user_name\":\"\","
                + "\"input_qty\":20,\"procedure_no\":\"10\",\"procedure_name\":\"Collar\",\"defect_qty\":0,\"effectived\":\"true\",\"procedure_id\":7},"
                + "{\"input_id\":902,\"date\":\"05-07\",\"time\":\"09:30\",\"employee_name\":\"Sun Li\",\"user_name\":\"Li Ming\","
                + "\"input_qty\":18,\"procedure_no\":\"20\",\"procedure_name\":\"Sleeve\",\"defect_qty\":1,\"effectived\":\"false\",\"procedure_id\":8}]}");
    }

    private BundleQueryActivity opened(String barcode) {
        // The barcode extra makes the screen look it up as it starts.
        Intent intent = new Intent(app, BundleQueryActivity.class).putExtra("barcode", barcode);
        BundleQueryActivity screen = Robolectric.buildActivity(BundleQueryActivity.class, intent).setup().get();
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        return screen;
    }

    @Test
    public void aScanFromTheMenuShowsTheTicketAndItsInputs() throws Exception {
        ticket();
        // Menu item 11 opens the screen without a barcode.
        BundleQueryActivity screen = next(tapMenu(11), BundleQueryActivity.class);
        scan(screen, "B-1001");
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);

        // the plain launch from the menu looked nothing up: the scan is the only lookup
        assertEquals(1, backend.calls("sp_bundle_query;1").size());
        assertEquals("B-1001", arg("sp_bundle_query;1", "barcode"));
        assertEquals("55", arg("sp_bundle_query;2", "seq_id"));
        assertEquals("R100", text(screen, R.id.txt_ref_no));
        assertEquals("T-15", text(screen, R.id.txt_ticket_id));
        assertEquals("20", text(screen, R.id.txt_ticket_qty));
        assertTrue(texts(rows).contains("Wang Fang") && texts(rows).contains("Sleeve"));
        // With no row selected, the footer stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_footer).getVisibility());
    }

    @Test
    public void theQuantityIsAdjustedAndRowsDeletedOrRestoredWhenTheServerAllows() throws Exception {
        ticket();
        BundleQueryActivity screen = opened("B-1001");
        assertEquals("B-1001", arg("sp_bundle_query;1", "barcode"));

        // Tapping the quantity opens DialogInput; its answer 18 is sent as adj_qty along with the
        // ticket's seq_id 55.
        screen.findViewById(R.id.txt_ticket_qty).performClick();
        ShadowActivity.IntentForResult input = started(screen, DialogInput.class);
        answer("sp_ad_ticket_qty_adj;1", "{\"@cur_qty\":\"18\",\"@cut_qty\":\"20\"}");
        reply(screen, input, new Intent().putExtra("input", "18"));
        waitFor(() -> "18".equals(text(screen, R.id.txt_ticket_qty)));
        assertEquals("55", arg("sp_ad_ticket_qty_adj;1", "seq_id"));
        assertEquals("18", arg("sp_ad_ticket_qty_adj;1", "adj_qty"));
        // With cur_qty 18 against cut_qty 20 in the reply, the quantity turns red.
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.txt_ticket_qty)).getCurrentTextColor());
        // The adjustment also reloads the inputs, the second inputs query.
        waitFor(() -> backend.calls("sp_bundle_query;2").size() == 2);

        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        // A long press on row 0, input 901, shows the footer with the delete button.
        rows.getChildAt(0).findViewById(R.id.txt_procedure_name).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_footer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_delete).getVisibility());
        answer("sp_ad_ticket_del;1", "{\"@message\":\"OK\"}");
        screen.findViewById(R.id.btn_delete).performClick();
        settle(100);
        // Delete asks for confirmation; the positive button sends sp_ad_ticket_del;1 for 901,
        // after which the inputs reload and the footer hides.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.calls("sp_bundle_query;2").size() == 3);
        assertEquals("901", arg("sp_ad_ticket_del;1", "input_id"));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_footer).getVisibility());

        waitFor(() -> rows.getChildCount() == 2);
        // Row 1, input 902, offers restore instead.
        rows.getChildAt(1).findViewById(R.id.txt_procedure_name).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_restore).getVisibility());
        answer("sp_ad_ticket_del;2", "{\"@message\":\"已结账，不能还原\"}");
        screen.findViewById(R.id.btn_restore).performClick();
        settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A refusing message is toasted and the inputs are not reloaded, so the count stays at
        // three.
        waitFor(() -> "已结账，不能还原".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("902", arg("sp_ad_ticket_del;2", "input_id"));
        assertEquals(3, backend.calls("sp_bundle_query;2").size());
    }

    @Test
    public void aRefusedLookupOnlyShowsTheMessageAndAllowsNoAdjustment() throws Exception {
        ticket();
        BundleQueryActivity screen = opened("B-1001");
        // A non-empty message means refusal: it is toasted, the ticket fields are cleared and no
        // inputs query follows.
        answer("sp_bundle_query;1", "{\"@message\":\"无此扎号\",\"@record_set\":[]}");
        scan(screen, "B-9");
        waitFor(() -> "无此扎号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.txt_ref_no));
        assertEquals(1, backend.calls("sp_bundle_query;2").size());

        // With no ticket loaded, tapping the quantity starts nothing.
        screen.findViewById(R.id.txt_ticket_qty).performClick();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aNewScanDropsTheOldRowsAndTheSelection() throws Exception {
        ticket();
        BundleQueryActivity screen = opened("B-1001");
        RecyclerView rows = list(screen, R.id.lst_item);
        // A row is selected first, so the failing scan below must also drop the selection.
        rows.getChildAt(0).findViewById(R.id.txt_procedure_name).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_footer).getVisibility());

        answer("sp_bundle_query;1", "{\"@message\":\"无此扎号\",\"@record_set\":[]}");
        scan(screen, "B-9");
        waitFor(() -> "无此扎号".equals(ShadowToast.getTextOfLatestToast()));
        settle(100);
        // Both the old rows and the footer are gone.
        assertEquals(0, rows.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_footer).getVisibility());
    }
}
