/*
 * Drives the cutting summary screen opened from menu item 8. It loads two order rows, then narrows
 * them with the search box. It then taps the cut and balance cells of the remaining row and checks
 * the breakdown screen each one starts and the SQL text handed to it. Last, it checks that refresh
 * queries the summary again.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.BreakdownActiviry;
import com.zb.garment.qrcode.R;

import org.junit.Test;

/** Cutting summary: the orders' cut quantities, the search and the breakdowns they open. */
public class SsCuttingSumTest extends SsTestBase {

    /**
     * Builds one summary record: ref_no is "R" plus refId, fty_no is repeated as fty_no_search,
     * and ref_qty is fixed at 1000, so row(12, 5, "F-100", ...) gives ref_no "R12".
     */
    private static String row(int refId, int fabricId, String ftyNo, String fabric, int cut, int bal, String percent) {
        return "{\"ref_id\":" + refId + ",\"fabric_id\":" + fabricId + ",\"ref_no\":\"R" + refId + "\",\"fty_no\":\"" + ftyNo
                + "\",\"fty_no_search\":\"" + ftyNo + "\",\"ref_qty\":1000,\"fabric_name\":\"" + fabric + "\",\"cut_sum\":" + cut
                + ",\"bal_qty\":" + bal + ",\"split\":\"1\",\"cut_percent\":\"" + percent + "\"}";
    }

    @Test
    public void theSummarySearchesByFactoryNumberAndOpensTheCutAndBalanceBreakdowns() throws Exception {
        // The second row is over-cut: 1100 of 1000 leaves a balance of -100 and a percent of
        // "110", which the list must show as "110%".
        answer("sp_ad_cut_summary;1", "{\"@record_set\":[" + row(12, 5, "F-100", "Denim", 600, 400, "60") + ","
                + row(13, 6, "F-200", "Poplin", 1100, -100, "110") + "]}");
        CuttingSumActivity screen = next(tapMenu(8), CuttingSumActivity.class);
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).contains("Denim") && texts(rows).contains("110%"));

        ((TextView) screen.findViewById(R.id.txt_search)).setText("f-2");
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("Poplin"));

        // After filtering, child 0 is the F-200 row, so the breakdown receives ref_id 13 and
        // fabric_id 6.
        rows.getChildAt(0).findViewById(R.id.txt_cut_qty).performClick();
        Intent cut = started(screen, BreakdownActiviry.class).intent;
        assertEquals(13, cut.getIntExtra("ref_id", 0));
        // The expected text keeps the two spaces after exec. Variant ;2 serves the cut cell and ;3
        // the balance cell, both with "ref_id,fabric_id".
        assertEquals("exec  sp_ad_cut_summary;2 13,6", cut.getStringExtra("sql"));
        rows.getChildAt(0).findViewById(R.id.txt_bal_qty).performClick();
        assertEquals("exec  sp_ad_cut_summary;3 13,6", started(screen, BreakdownActiviry.class).intent.getStringExtra("sql"));

        screen.findViewById(R.id.btn_refresh).performClick();
        // Two calls in all: the first load plus the refresh.
        waitFor(() -> backend.calls("sp_ad_cut_summary;1").size() == 2);
    }
}
