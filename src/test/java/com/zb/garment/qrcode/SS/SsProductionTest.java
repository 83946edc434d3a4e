/*
 * Tests the order progress screen opened from menu item 9. The screen first starts DialogRefSel,
 * and the picked order loads its procedures' progress through sp_ad_ref_production;1. A long press
 * on a progress cell opens a popup whose items start either the breakdown screen or the ticket
 * query for that procedure. Refresh repeats the load.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.BreakdownActiviry;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.Dialogs.DialogTicketQuery;
import com.zb.garment.qrcode.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;


/** Order progress: the order picker, the procedures' progress and the breakdown and ticket query of a cell. */
public class SsProductionTest extends SsTestBase {

    /**
     * Long-presses a cell of the first row, then calls the popup's listener directly with the
     * chosen item, since the shadow popup is never tapped on screen.
     */
    private void choose(RecyclerView rows, int cell, int item) {
        rows.getChildAt(0).findViewById(cell).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void thePickedOrdersProgressOpensTheBreakdownAndTicketQueryOfACell() throws Exception {
        answer("sp_ad_ref_production;1", "{\"@record_set\":[{\"procedure_id\":7,\"procedure_no\":\"10\",\"procedure_name\":\"Collar\","
                + "\"input_qty\":\"900\",\"completed_percent\":\"90\",\"owe_qty\":\"100\",\"defect_qty\":\"12\",\"dis_qty\":\"850\","
                + "\"dis_percent\":\"85\",\"defect_percent\":\"1.3\"}]}");
        // The screen starts the order picker at once. Only after the reply with ref_id 12 does it
        // load the progress.
        ProductionActivity screen = next(tapMenu(9), ProductionActivity.class);
        reply(screen, started(screen, DialogRefSel.class),
                new Intent().putExtra("ref_id", 12).putExtra("ref_no", "R100").putExtra("fty_no", "F-7"));
        RecyclerView rows = list(screen, R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("12", arg("sp_ad_ref_production;1", "ref_id"));
        // The header joins ref_no and fty_no with a space.
        assertEquals("R100 F-7", ((TextView) screen.findViewById(R.id.txt_ref_no)).getText().toString());
        assertTrue(texts(rows).contains("Collar") && texts(rows).contains("90%") && texts(rows).contains("85%"));

        // This cell and menu1 lead to sp_ad_production_qty;1, given ref_id 12 and the row's
        // procedure_id 7, followed by 2.
        choose(rows, R.id.txt_qty2, R.id.menu1);
        Intent breakdown = started(screen, BreakdownActiviry.class).intent;
        assertEquals(12, breakdown.getIntExtra("ref_id", 0));
        assertEquals("exec sp_ad_production_qty;1 12,7,2", breakdown.getStringExtra("sql"));

        choose(rows, R.id.txt_percent4, R.id.menu2);
        // This cell and menu2 lead to the ticket query for procedure 7 with mode 2.
        Intent query = started(DialogTicketQuery.class);
        assertEquals("sp_ad_ticket_query;1", query.getStringExtra("sp_name"));
        assertEquals(7, query.getIntExtra("procedure_id", 0));
        assertEquals(2, query.getIntExtra("mode", 0));

        screen.findViewById(R.id.btn_refresh).performClick();
        // Two calls in all: the first load after picking plus the refresh.
        waitFor(() -> backend.calls("sp_ad_ref_production;1").size() == 2);
    }
}
