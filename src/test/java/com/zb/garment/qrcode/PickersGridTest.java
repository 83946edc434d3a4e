/*
 * Checks the colour-by-size quantity grids. A shared helper reaches the production screen with
 * order 17 chosen and its one procedure listed. A second helper long-presses a cell of that
 * procedure and picks from the menu that opens. The first test follows this into BreakdownActiviry
 * and checks how its three procedure calls fill the size, colour and quantity lists. The second
 * builds DialogBreakdown directly with a params map and pages its eight sizes six at a time.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogBreakdown;
import com.zb.garment.qrcode.Dialogs.DialogRefSel;
import com.zb.garment.qrcode.SS.ProductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The colour x size grids: BreakdownActiviry and DialogBreakdown, on their callers' procedures. */
public class PickersGridTest extends PickersTestBase {

    /** The production screen with an order chosen and its procedures listed. */
    static ProductionActivity production(PickersTestBase test) throws Exception {
        // This helper is static and takes the test instance, so it can run from outside this
        // class. The order is picked in DialogRefSel under request code 1, and the helper returns
        // only after the procedure list shows Collar.
        test.answer("sp_ad_ref_sel;1", "{\"@record_set\":[{\"ref_id\":17,\"ref_no\":\"PO-2024-017\",\"fty_no\":\"ST-88\",\"description\":\"Polo shirt\"}]}");
        test.answer("sp_ad_ref_production;1", "{\"@record_set\":[{\"procedure_id\":5,\"procedure_no\":\"P10\",\"procedure_name\":\"Collar\","
                + "\"input_qty\":\"300\",\"completed_percent\":\"60\",\"owe_qty\":\"120\",\"defect_qty\":\"3\",\"dis_qty\":\"40\","
                + "\"dis_percent\":\"13\",\"defect_percent\":\"1\"}]}");
        ProductionActivity production = test.start(ProductionActivity.class);
        DialogRefSel orders = test.picker(production, DialogRefSel.class, 1);
        test.tapRow(orders.findViewById(R.id.lst_item), "Polo shirt");
        test.giveBack(production, orders);
        RecyclerView rows = production.findViewById(R.id.lst_item);
        test.waitFor(() -> texts(rows).contains("Collar"));
        return production;
    }

    /** Long-presses a cell of the first procedure row and picks an item of its menu. */
    static void cellMenu(PickersTestBase test, ProductionActivity production, int cell, int item) {
        RecyclerView rows = production.findViewById(R.id.lst_item);
        // Only row 0 is touched. The cell id picks which column's long-press menu opens, and item
        // is the position in that menu.
        rows.getChildAt(0).findViewById(cell).performLongClick();
        test.pick(item);
    }

    @Test
    public void productionsBreakdownShowsSizesColoursAndQuantities() throws Exception {
        registeredDevice();
        answer("sp_ad_breakdown;1", "{\"@record_set\":[{\"color\":\"Navy\"},{\"color\":\"Red\"}]}");
        answer("sp_ad_breakdown;2", "{\"@col_count\":3,\"@record_set\":[{\"size\":\"S\"},{\"size\":\"M\"},{\"size\":\"L\"}]}");
        answer("sp_ad_breakdown;3", "{\"@record_set\":[{\"qty\":\"10\"},{\"qty\":\"20\"},{\"qty\":\"30\"},"
                + "{\"qty\":\"5\"},{\"qty\":\"\"},{\"qty\":\"15\"}]}");
        ProductionActivity production = production(this);
        cellMenu(this, production, R.id.txt_qty2, 0);
        BreakdownActiviry grid = next(production, BreakdownActiviry.class);
        RecyclerView qty = grid.findViewById(R.id.lst_qty);
        waitFor(() -> qty.getAdapter().getItemCount() == 6);
        // The wait above covers only the quantities, so settle gives the size and colour lists
        // time to fill as well.
        settle(100);
        assertEquals("17", lastCall("sp_ad_breakdown;1").args.get("ref_id"));
        assertEquals("17", lastCall("sp_ad_breakdown;2").args.get("ref_id"));
        // The quantity call is a SQL string built from the chosen order's ref_id 17 and the
        // long-pressed row's procedure_id 5, followed by 2.
        assertEquals("exec sp_ad_production_qty;1 17,5,2", lastCall("sp_ad_breakdown;3").args.get("sql"));
        assertEquals("S\nM\nL\n", texts(grid.findViewById(R.id.lst_size)));
        assertEquals("Navy\nRed\n", texts(grid.findViewById(R.id.lst_color)));
        // @col_count 3 gives three columns, so the six quantities fill two rows: Navy 10, 20, 30
        // and Red 5, blank, 15. The empty qty shows as an empty line, not as 0.
        assertEquals(3, ((GridLayoutManager) qty.getLayoutManager()).getSpanCount());
        assertEquals("10\n20\n30\n5\n\n15\n", texts(qty));
    }

    @Test
    public void theDialogBreakdownPagesSixSizesAtATime() throws Exception {
        registeredDevice();
        answer("sp_style_stock_out;23", "{\"@record_set\":[{\"color\":\"Navy\"},{\"color\":\"Red\"}],"
                + "\"@record_set_1\":[{\"size\":\"XS\"},{\"size\":\"S\"},{\"size\":\"M\"},{\"size\":\"L\"},{\"size\":\"XL\"},"
                + "{\"size\":\"2XL\"},{\"size\":\"3XL\"},{\"size\":\"4XL\"}],"
                + "\"@record_set_2\":[{\"row_id\":1,\"col_id\":1,\"qty\":\"12\"},{\"row_id\":2,\"col_id\":3,\"qty\":\"8\"},"
                + "{\"row_id\":2,\"col_id\":8,\"qty\":\"4\"}]}");
        // as StyleStockOutCrtn opens it from a carton's quantity
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("@sp_name", "sp_style_stock_out;23");
        params.put("@po_id", 31);
        params.put("@style_id", 7);
        params.put("@crtn_no", "C-005");
        Intent intent = new Intent(app, DialogBreakdown.class).putExtra("params", (Serializable) params).putExtra("caption", "装箱数");
        // The procedure name travels in the params map under "@sp_name". The other entries reach
        // the procedure without their "@" prefix, as crtn_no and style_id show.
        DialogBreakdown grid = Robolectric.buildActivity(DialogBreakdown.class, intent).setup().get();
        RecyclerView colours = grid.findViewById(R.id.lst_color);
        waitFor(() -> colours.getAdapter() != null && colours.getChildCount() == 2);
        assertEquals("C-005", lastCall("sp_style_stock_out;23").args.get("crtn_no"));
        assertEquals("7", lastCall("sp_style_stock_out;23").args.get("style_id"));
        assertEquals("装箱数", text(grid, R.id.txt_caption));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.lay_page).getVisibility());
        // Eight sizes at six per page make two pages, so the pager row is shown and reads 1/2.
        assertEquals("1/2", text(grid, R.id.txt_pages));
        assertEquals("XS\nS\nM\nL\nXL\n2XL\n", texts(grid.findViewById(R.id.lst_size)));
        // Each colour row is its name followed by six cells placed by row_id and col_id. Here
        // (1,1) puts 12 under Navy XS and (2,3) puts 8 under Red M, and cells without data stay
        // blank.
        assertEquals("Navy\n12\n\n\n\n\n\nRed\n\n\n8\n\n\n\n", texts(colours));

        grid.findViewById(R.id.btn_next).performClick();
        settle(50);
        assertEquals("2/2", text(grid, R.id.txt_pages));
        // Page 2 holds sizes 7 and 8 plus four blank columns, so (2,8) shows 4 in Red's second
        // cell.
        assertEquals("3XL\n4XL\n\n\n\n\n", texts(grid.findViewById(R.id.lst_size)));
        assertEquals("Navy\n\n\n\n\n\n\nRed\n\n4\n\n\n\n\n", texts(grid.findViewById(R.id.lst_color)));
        grid.findViewById(R.id.btn_next).performClick();
        // A next on the last page followed by prev must land back on page 1.
        grid.findViewById(R.id.btn_prev).performClick();
        settle(50);
        assertEquals("1/2", text(grid, R.id.txt_pages));
        grid.findViewById(R.id.btn_back).performClick();
        assertTrue(grid.isFinishing());
    }
}
