/*
 * Drives the finished-goods screen through the server's scan procedure. The launch setting makes
 * the home screen start the screen, whose first call asks for the stock. Each later scan sends
 * back the grid id and caption of the answer before it, so the screen's state is whatever the
 * server last returned.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** Finished-goods scanning (launch code 8): the stock, then a grid's input or a pack's content. */
public class ChengPinTest extends AppTestBase {

    /**
     * Sets the code into the hidden input and sends Enter down, as a wedge scanner does; the empty
     * scan at the end of the test goes through this same path.
     */
    private void scan(ChengPinActivity screen, String code) {
        EditText input = screen.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void launchCode8ShowsTheStockThenTheScannedGridAndPackHandingBackTheServersState() throws Exception {
        registeredDevice();
        // With this launch setting the home screen starts the finished-goods screen by itself, so
        // the test waits for a start instead of tapping a menu.
        settings().edit().putString("launch", "8.成品").commit();
        answer("sp_prd_input_scan;1", "{\"@grid_id\":0,\"@pack_id\":0,\"@caption\":\"成品库存\",\"@message\":\"\","
                + "\"@record_set\":[{\"fty_no\":\"ST-100\",\"qty\":120,\"location\":\"A-01\"}]}");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ChengPinActivity screen = next(home, ChengPinActivity.class);
        RecyclerView stock = screen.findViewById(R.id.lst_stock);
        waitFor(() -> stock.getChildCount() == 1);
        assertTrue(texts(stock).contains("A-01"));
        // The first request carries the fixed barcode "Stock" and no grid_id, since no answer has
        // been received yet.
        assertEquals("Stock", lastCall("sp_prd_input_scan;1").args.get("barcode"));
        assertFalse(lastCall("sp_prd_input_scan;1").args.containsKey("grid_id"));
        TextView caption = screen.findViewById(R.id.txt_caption);
        assertEquals("成品库存", caption.getText().toString());

        // This answer names grid 3 and carries a message and one record, so the screen swaps the
        // stock list for the input list and shows the message.
        answer("sp_prd_input_scan;1", "{\"@grid_id\":3,\"@pack_id\":0,\"@caption\":\"G3 入库\",\"@message\":\"请扫描\",\"@beep\":1,"
                + "\"@record_set\":[{\"style_no\":\"ST-100\",\"color\":\"Red\",\"size\":\"M\",\"qty\":12}]}");
        scan(screen, "GRID-3");
        RecyclerView input = screen.findViewById(R.id.lst_item);
        waitFor(() -> input.getChildCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.lay_stock).getVisibility());
        // The grid scan hands back the caption and grid id 0 of the stock answer, not those of the
        // answer it is about to receive.
        assertEquals("成品库存", lastCall("sp_prd_input_scan;1").args.get("caption"));
        assertEquals("0", lastCall("sp_prd_input_scan;1").args.get("grid_id"));
        assertEquals("请扫描", ((TextView) screen.findViewById(R.id.txt_notice)).getText().toString());

        answer("sp_prd_input_scan;1", "{\"@grid_id\":0,\"@pack_id\":8,\"@caption\":\"P8\",\"@message\":\"\","
                + "\"@record_set\":[{\"color\":\"Red\",\"size\":\"M\",\"qty\":6,\"location\":\"B-02\"}]}");
        scan(screen, "PACK-8");
        RecyclerView pack = screen.findViewById(R.id.lst_pack);
        waitFor(() -> pack.getChildCount() == 1);
        assertTrue(texts(pack).contains("B-02"));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_input).getVisibility());
        // The pack scan carries grid 3 and its caption from the answer before it, so each request
        // echoes the latest state.
        assertEquals("3", lastCall("sp_prd_input_scan;1").args.get("grid_id"));
        assertEquals("G3 入库", lastCall("sp_prd_input_scan;1").args.get("caption"));
        assertEquals("PACK-8", lastCall("sp_prd_input_scan;1").args.get("barcode"));

        // Counting the calls first lets the empty Enter be checked by a count that must not move
        // during the settle.
        int scans = backend.calls("sp_prd_input_scan;1").size();
        scan(screen, "");
        settle(200);
        assertEquals("Enter on an empty input sends nothing", scans, backend.calls("sp_prd_input_scan;1").size());

        screen.findViewById(R.id.btn_finish).performClick();
        assertTrue(screen.isFinishing());
    }
}
