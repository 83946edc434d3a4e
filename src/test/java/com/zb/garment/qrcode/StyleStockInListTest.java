/*
 * Tests of StyleStockInList, the stock-in record screen. It shows tabs of stock-in types from
 * sp_style_stock_in;8 and records from sp_style_stock_in;11, filtered by the chosen tab, style and
 * start date. The tests also cover the long-press row menu, the tap on the chosen tab that opens
 * StyleStockInActivity, and the barcode field that looks up a stock-out. open() sets both replies,
 * sets the user and database, starts the screen, and returns once the three record rows are drawn.
 * After each filter change the tests poll until the latest sp_style_stock_in;11 call carries the
 * new argument.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogBreakdown;
import com.zb.garment.qrcode.Dialogs.DialogDateSel;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.utils.SerMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.Map;

import backend.StandInBackend;

/** The stock-in records (launch code 18): tabs, filters, the row menu and the way to scanning. */
public class StyleStockInListTest extends AppTestBase {

    /**
     * Type 1 carries full defaults (warehouse 3, location 7, 6 pieces). Type 2 has an empty string
     * for each default.
     */
    private static final String TYPES = "{\"@record_set\":["
            + "{\"type_id\":1,\"type_name\":\"成品入库\",\"bk_color\":\"-16776961\",\"wh_id\":\"3\",\"wh_name\":\"A仓\","
            + "\"location_id\":\"7\",\"location\":\"A-01\",\"defect_name\":\"\",\"pcs\":\"6\"},"
            + "{\"type_id\":2,\"type_name\":\"退货入库\",\"bk_color\":\"-65536\",\"wh_id\":\"\",\"wh_name\":\"\","
            + "\"location_id\":\"\",\"location\":\"\",\"defect_name\":\"\",\"pcs\":\"\"}]}";
    /**
     * Three records, with input IDs 11 to 13. Only 12 has confirmed 1.
     */
    private static final String ROWS = "{\"@record_set\":["
            + row(11, 0, "ST-100", "24") + "," + row(12, 1, "ST-200", "12") + "," + row(13, 0, "ST-300", "6") + "]}";

    private static String row(int id, int confirmed, String style, String qty) {
        return "{\"input_id\":" + id + ",\"sketch_id\":5,\"confirmed\":" + confirmed + ",\"input_date\":\"05-06\","
                + "\"style_no\":\"" + style + "\",\"style_name\":\"Shirt\",\"wh_name\":\"A仓\",\"location\":\"A-01\","
                + "\"input_qty\":" + qty + ",\"defect_name\":\"\"}";
    }

    private StyleStockInList open() throws Exception {
        return open(TYPES);
    }

    private StyleStockInList open(String types) throws Exception {
        answer("sp_style_stock_in;8", types);
        answer("sp_style_stock_in;11", ROWS);
        app.setUserID(1001);
        app.setmDBName("db1");
        StyleStockInList list = start(StyleStockInList.class);
        RecyclerView rows = list.findViewById(R.id.lst_item);
        // The wait for three drawn rows matches the three records in ROWS.
        waitFor(() -> rows.getChildCount() == 3);
        return list;
    }

    /** Swipes the tab strip to the tab and taps it. */
    private void tapTab(Activity activity, int index) {
        // A RecyclerView creates view holders only for positions on screen, so the strip is
        // scrolled to the index and the holder awaited before it is clicked.
        RecyclerView tabs = activity.findViewById(R.id.lst_type);
        waitFor(() -> tabs.getAdapter().getItemCount() > index);
        tabs.scrollToPosition(index);
        waitFor(() -> tabs.findViewHolderForAdapterPosition(index) != null);
        tabs.findViewHolderForAdapterPosition(index).itemView.performClick();
    }


    @Test
    public void launchCode18ListsTheRecordsOfTheFirstTabAndFiltersByTabStyleAndDate() throws Exception {
        registeredDevice();
        answer("sp_style_stock_in;8", TYPES);
        answer("sp_style_stock_in;11", ROWS);
        // Launch code 18 makes HomeActivity forward to StyleStockInList, which next builds from
        // the started intent.
        settings().edit().putString("launch", "18.成品入库").commit();
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        StyleStockInList list = next(home, StyleStockInList.class);
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 3);
        String today = new java.sql.Date(System.currentTimeMillis()).toString();
        // The first load uses the first tab's type 1 and today's date as date_fr. No style_no key
        // is sent until a style is chosen.
        assertEquals("1", lastCall("sp_style_stock_in;11").args.get("in_type_id"));
        assertEquals(today, lastCall("sp_style_stock_in;11").args.get("date_fr"));
        assertFalse(lastCall("sp_style_stock_in;11").args.containsKey("style_no"));
        assertTrue(texts(rows).contains("ST-200"));

        // Tapping the second tab reloads the records with that tab's type 2.
        tapTab(list, 1);
        waitFor(() -> "2".equals(lastCall("sp_style_stock_in;11").args.get("in_type_id")));

        list.findViewById(R.id.txt_style_sel).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(DialogSelectList.class.getName(), picker.intent.getComponent().getClassName());
        // The style picker is DialogSelectList over sp_style_stock_in;13. The chosen style_no is
        // added to the reload and shown in the field.
        assertEquals("sp_style_stock_in;13", ((SerMap) picker.intent.getSerializableExtra("param")).getMap().get("@sp_name"));
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, selected("style_no", "ST-200"));
        waitFor(() -> "ST-200".equals(lastCall("sp_style_stock_in;11").args.get("style_no")));
        assertEquals("ST-200", ((TextView) list.findViewById(R.id.txt_style_sel)).getText().toString());

        list.findViewById(R.id.txt_date_fr).performClick();
        picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(DialogDateSel.class.getName(), picker.intent.getComponent().getClassName());
        long day = java.sql.Date.valueOf("2026-03-02").getTime();
        // DialogDateSel returns milliseconds under "Date". The reload sends them as yyyy-MM-dd,
        // and the type filter from the earlier tab tap stays at 2.
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("Date", day));
        waitFor(() -> "2026-03-02".equals(lastCall("sp_style_stock_in;11").args.get("date_fr")));
        assertEquals("2", lastCall("sp_style_stock_in;11").args.get("in_type_id"));
    }

    @Test
    public void aUserWithNoStockInTypesStillGetsTheList() throws Exception {
        open("{\"@record_set\":[]}");
        // With no types at all, the list still loads, using in_type_id "0".
        assertEquals("0", lastCall("sp_style_stock_in;11").args.get("in_type_id"));
    }

    @Test
    public void theRowMenuShowsTheBreakdownConfirmsUnconfirmsAndDeletes() throws Exception {
        StyleStockInList list = open();
        RecyclerView rows = list.findViewById(R.id.lst_item);
        rows.getChildAt(0).findViewById(R.id.txt_style_no).performLongClick();
        // Long-pressing row 0 (input 11) opens a popup menu with six items.
        assertEquals(6, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());

        pick("查看色码细数");
        Intent breakdown = started(DialogBreakdown.class);
        // The breakdown item starts DialogBreakdown with a serialized params map. The map names
        // sp_style_stock_in;14 and holds the row's input_id as the number 11, not a string.
        Map<?, ?> params = (Map<?, ?>) breakdown.getSerializableExtra("params");
        assertEquals("sp_style_stock_in;14", params.get("@sp_name"));
        assertEquals(11, params.get("@input_id"));

        // Confirming one row calls sp_prd_input;11 with its input_id and confirm "true".
        pick("审核此行");
        waitForCall("sp_prd_input;11");
        assertEquals("11", lastCall("sp_prd_input;11").args.get("input_id"));
        assertEquals("true", lastCall("sp_prd_input;11").args.get("confirm"));

        pick("审核全部");
        waitFor(() -> backend.calls("sp_prd_input;11").size() == 2);
        // Confirming all rows sends only the unconfirmed inputs 11 and 13, each followed by a
        // comma, and skips 12, which has confirmed 1.
        assertEquals("11,13,", lastCall("sp_prd_input;11").args.get("input_id"));

        pick("反核此行");
        waitFor(() -> backend.calls("sp_prd_input;11").size() == 3);
        // Unconfirming reuses sp_prd_input;11, with confirm "false".
        assertEquals("false", lastCall("sp_prd_input;11").args.get("confirm"));

        pick("删除此行");
        waitForCall("sp_prd_input;12");
        assertEquals("11", lastCall("sp_prd_input;12").args.get("input_id"));
        // The poll walks the call log backwards until it reaches the delete call. It passes only
        // if sp_style_stock_in;11 appears after the delete, which proves the list was reloaded
        // after deleting.
        waitFor(() -> {
            List<StandInBackend.Call> calls = backend.calls();
            for (int i = calls.size() - 1; i >= 0 && !calls.get(i).sp.equals("sp_prd_input;12"); i--)
                if (calls.get(i).sp.equals("sp_style_stock_in;11"))
                    return true;
            return false;
        });
    }

    @Test
    public void aTapOnTheChosenTabStartsScanningWithTheTypesDefaults() throws Exception {
        StyleStockInList list = open();
        answer("sp_style_stock_in;2", "{\"@record_set\":[]}");
        // Tapping the tab that is already chosen (tab 0) opens StyleStockInActivity with type 1's
        // name and defaults filled in.
        tapTab(list, 0);
        StyleStockInActivity scan = next(list, StyleStockInActivity.class);
        assertEquals("成品入库", ((TextView) scan.findViewById(R.id.txt_in_type)).getText().toString());
        assertEquals("A仓", ((TextView) scan.findViewById(R.id.txt_wh)).getText().toString());
        assertEquals("A-01", ((TextView) scan.findViewById(R.id.txt_location)).getText().toString());
        assertEquals("6件", ((TextView) scan.findViewById(R.id.txt_pcs)).getText().toString());
        waitForCall("sp_style_stock_in;2");
        assertEquals("1", lastCall("sp_style_stock_in;2").args.get("in_type_id"));

        answer("sp_style_stock_in;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@record_set\":[{\"input_time\":\"08:01\","
                + "\"color\":\"Red\",\"size\":\"M\",\"input_qty\":6,\"wh_name\":\"A仓\",\"location\":\"A-01\",\"type_name\":\"成品入库\","
                + "\"employee_name\":\"Li Ming\",\"style_no\":\"ST-100\",\"defect_name\":\"\",\"sketch_id\":5,"
                + "\"style_decription\":\"Shirt\",\"log_id\":\"L1\"}]}");
        EditText input = scan.findViewById(R.id.txt_input_text);
        input.setText("BC-1");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForCall("sp_style_stock_in;1");
        // The first scan on that screen sends type 1's defaults: warehouse 3, location 7 and 6
        // pieces.
        assertEquals("3", lastCall("sp_style_stock_in;1").args.get("wh_id"));
        assertEquals("7", lastCall("sp_style_stock_in;1").args.get("location_id"));
        assertEquals("6", lastCall("sp_style_stock_in;1").args.get("input_qty"));
    }

    @Test
    public void aScannedBarcodeOpensItsStockOutOrShowsTheRefusal() throws Exception {
        StyleStockInList list = open();
        EditText input = list.findViewById(R.id.txt_input_text);
        // The barcode field asks sp_style_stock_out;20. A non-empty @message is shown in the
        // notice, which becomes visible.
        answer("sp_style_stock_out;20", "{\"@message\":\"不是出货单\",\"@beep\":3}");
        input.setText("X-1");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TextView notice = list.findViewById(R.id.txt_notice);
        waitFor(() -> "不是出货单".equals(notice.getText().toString()));
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("X-1", lastCall("sp_style_stock_out;20").args.get("barcode"));

        // An empty @message with @po_id 9 starts StyleStockOutActivity with po_id 9.
        answer("sp_style_stock_out;20", "{\"@message\":\"\",\"@po_id\":9}");
        input.setText("PO-9");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent out = started(StyleStockOutActivity.class);
        assertEquals(9, out.getIntExtra("po_id", 0));
    }
}
