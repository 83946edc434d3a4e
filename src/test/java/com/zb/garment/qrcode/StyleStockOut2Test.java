/*
 * Tests of StyleStockOutActivity2, the stock-out screen for orders and packs, run at a fixed
 * 360x640 dp size. create() keeps every activity controller so that @After can tear the screens
 * down. open() and openPack() load the ref list from sp_pack_ref_scan;17 and tap its one ref. That
 * loads the packs from sp_pack_ref_scan;28, opens the pack named by @pack_id with its grid from
 * sp_pack_ref_scan;14, and waits for the scan layout and the header pack number. By default a scan
 * that matches a grid cell is counted on the device and logged. The log is sent with
 * sp_pack_ref_scan;32 on a timer until a reply returns the entry's ID. Codes that match no cell,
 * and every scan once chk_off_line is clicked, go to sp_pack_ref_scan;1 instead.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.utils.SerMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stock-out per order and pack (launch code 22), with the offline check and the 5-second upload. */
@Config(qualifiers = "w360dp-h640dp")
public class StyleStockOut2Test extends AppTestBase {

    /**
     * One ref, ID 5 for style ST-100, with 40 of 100 shipped.
     */
    private static final String REFS = "{\"@record_set\":[{\"ref_id\":5,\"sketch_id\":3,\"style_no\":\"ST-100\","
            + "\"ship_date\":\"06-01\",\"ref_no\":\"R-5\",\"agent\":\"ACME\",\"po_qty\":100,\"cut_qty\":90,\"ship_qty\":40,"
            + "\"percent\":40,\"bal_qty\":-60}]}";
    private static final String PACKS = "{\"@pack_id\":41,\"@sort_id\":1,\"@record_set\":["
            + "{\"pack_id\":41,\"pack_no\":\"P1\",\"ship_to\":\"NY\",\"pack_qty\":4,\"scan_finish\":\"false\"},"
            + "{\"pack_id\":42,\"pack_no\":\"P2\",\"ship_to\":\"LA\",\"pack_qty\":10,\"scan_finish\":\"true\"}]}";

    /**
     * Builds one grid cell for color 1 and the given size. barcode2 is "BC-R", the size name and
     * "%". The scans "bc-rs-0001" and "BC-RM-7" both match a cell on the device, so the match
     * ignores case and the % accepts any tail.
     */
    private static String cell(int col, int size, String name) {
        return "{\"row_id\":1,\"col_id\":" + col + ",\"color_id\":1,\"size_id\":" + size + ",\"bal_qty\":10,\"color\":\"Red\","
                + "\"size\":\"" + name + "\",\"barcode1\":\"\",\"barcode2\":\"BC-R" + name + "%\",\"qty1\":10,\"qty2\":0,"
                + "\"qty3\":\"\",\"qty4\":\"-10\"}";
    }

    private static final String GRID = "{\"@pack_no\":\"P1\",\"@ship_to\":\"NY\","
            + "\"@record_set\":[{\"color_id\":1,\"color\":\"Red\"}],"
            + "\"@record_set_1\":[{\"size_id\":11,\"size\":\"S\"},{\"size_id\":12,\"size\":\"M\"}],"
            + "\"@record_set_2\":[" + cell(1, 11, "S") + "," + cell(2, 12, "M") + "],\"@record_set_3\":[]}";

    private final List<ActivityController<StyleStockOutActivity2>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // a screen left open keeps its upload timer running into the next test
        for (ActivityController<StyleStockOutActivity2> screen : screens)
            screen.pause().stop().destroy();
    }

    private StyleStockOutActivity2 create(Intent intent) {
        // The controller is listed before setup runs, so the screen is torn down even if a test
        // fails later.
        ActivityController<StyleStockOutActivity2> controller = Robolectric.buildActivity(StyleStockOutActivity2.class, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The ref list, then the tapped ref's first pack. */
    private StyleStockOutActivity2 openPack(StyleStockOutActivity2 screen) throws Exception {
        answer("sp_pack_ref_scan;28", PACKS);
        answer("sp_pack_ref_scan;14", GRID);
        RecyclerView refs = screen.findViewById(R.id.lst_ref);
        // The test waits for the single ref row before clicking it.
        waitFor(() -> refs.getChildCount() == 1);
        refs.getChildAt(0).performClick();
        RecyclerView packs = screen.findViewById(R.id.lst_pack);
        // Both pack rows must be drawn and the scan layout visible before the header check.
        waitFor(() -> packs.getChildCount() == 2 && screen.findViewById(R.id.lay_scan).getVisibility() == View.VISIBLE);
        // the header's pack number comes with the pack's grid; the pack rows show the same number earlier
        waitFor(() -> "P1".equals(screen.txtPackNo.getText().toString()));
        return screen;
    }

    private StyleStockOutActivity2 open() throws Exception {
        answer("sp_pack_ref_scan;17", REFS);
        app.setUserID(1001);
        app.setmDBName("db1");
        // mac_id 7 appears in the upload: as mac_id, and as the "-7" ending of each log entry's
        // ID.
        settings().edit().putInt("mac_id", 7).commit();
        return openPack(create(new Intent(app, StyleStockOutActivity2.class)));
    }

    @Test
    public void launchCode22ChecksAScanOfflineAndUploadsTheLogEveryFiveSeconds() throws Exception {
        registeredDevice();
        settings().edit().putInt("mac_id", 7).putString("launch", "22.出货").commit();
        answer("sp_pack_ref_scan;17", REFS);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = started(StyleStockOutActivity2.class);
        StyleStockOutActivity2 screen = openPack(create(intent));
        // The tapped ref sends ref_id 5, and the grid is loaded for pack 41, taken from @pack_id.
        assertEquals("5", lastCall("sp_pack_ref_scan;28").args.get("ref_id"));
        assertEquals("41", lastCall("sp_pack_ref_scan;14").args.get("pack_id"));
        // An unsealed pack shows the finish button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_finish).getVisibility());

        // The first upload replies with an error, so the scan stays unconfirmed.
        answer("sp_pack_ref_scan;32", "{\"@exec_result\":\"err\",\"@exec_error\":\"busy\"}");
        // The lowercase code matches the S cell on the device. The scan row appears, the notice
        // shows the count 1, the pack row's 4 pieces become 5, and sp_pack_ref_scan;1 is never
        // called.
        typeScan(screen, "bc-rs-0001");
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        waitFor(() -> texts(scans).contains("Red"));
        assertEquals("1", text(screen, R.id.txt_notice));
        RecyclerView packs = screen.findViewById(R.id.lst_pack);
        assertTrue(texts(packs.getChildAt(0)).contains("5"));
        assertTrue(backend.calls("sp_pack_ref_scan;1").isEmpty());

        waitForCall("sp_pack_ref_scan;32");
        String log = lastCall("sp_pack_ref_scan;32").args.get("log");
        // An entry is a numeric ID ending in "-7", then the barcode, ref 5, pack 41, color 1, size
        // 11 and quantity 1, closed by ";".
        assertTrue(log, log.matches("\\d+-7,bc-rs-0001,5,41,1,11,1;"));
        assertEquals("7", lastCall("sp_pack_ref_scan;32").args.get("mac_id"));
        // Finishing is refused while the log is unconfirmed.
        screen.findViewById(R.id.btn_finish).performClick();
        assertEquals("请先等等数据上传", text(screen, R.id.txt_notice));

        // The confirming reply returns the entry's ID, the text before its first comma. The loop
        // clicks finish on each poll until a timed upload has received that reply and finish
        // reaches sp_pack_ref_scan;29 for pack 41.
        answer("sp_pack_ref_scan;32", "{\"@log_id\":\"" + log.substring(0, log.indexOf(',')) + "\"}");
        answer("sp_pack_ref_scan;29", "{\"@message\":\"\"}");
        waitFor(() -> {
            screen.findViewById(R.id.btn_finish).performClick();
            return !backend.calls("sp_pack_ref_scan;29").isEmpty();
        });
        assertEquals("41", lastCall("sp_pack_ref_scan;29").args.get("pack_id"));
    }

    @Test
    public void duplicatesAndSealedPacksAreRefusedOnTheDeviceAndUnknownCodesGoToTheServer() throws Exception {
        StyleStockOutActivity2 screen = open();
        screen.findViewById(R.id.chk_Ident).performClick();
        typeScan(screen, "BC-RM-7");
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        waitFor(() -> scans.getChildCount() == 1);
        typeScan(screen, "BC-RM-7");
        // With chk_Ident clicked, scanning the same code again is refused on the device with a
        // notice and adds no row.
        assertEquals("重复扫描！", text(screen, R.id.txt_notice));
        assertEquals(1, scans.getAdapter().getItemCount());

        // A code that matches no cell goes to sp_pack_ref_scan;1 with the current ref 5 and pack
        // 41.
        typeScan(screen, "OTHER-1");
        waitForCall("sp_pack_ref_scan;1");
        Map<String, String> args = lastCall("sp_pack_ref_scan;1").args;
        assertEquals("OTHER-1", args.get("barcode"));
        assertEquals("5", args.get("ref_id"));
        assertEquals("41", args.get("pack_id"));

        RecyclerView packs = screen.findViewById(R.id.lst_pack);
        // Choosing the sealed pack 42 shows the open button in place of finish.
        packs.getChildAt(1).performClick();
        waitFor(() -> "42".equals(lastCall("sp_pack_ref_scan;14").args.get("pack_id")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_open).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_finish).getVisibility());
        // The test waits until pack 42's grid is loaded and the scan list is empty. A matching
        // scan is then refused as sealed, and no further server call is made.
        waitFor(() -> backend.calls("sp_pack_ref_scan;14").size() == 2 && scans.getAdapter().getItemCount() == 0);
        typeScan(screen, "BC-RS-8");
        assertEquals("已经封箱！", text(screen, R.id.txt_notice));
        assertEquals(1, backend.calls("sp_pack_ref_scan;1").size());

        answer("sp_pack_ref_scan;30", "{\"@message\":\"\"}");
        // The open button reopens pack 42 through sp_pack_ref_scan;30.
        screen.findViewById(R.id.btn_open).performClick();
        waitForCall("sp_pack_ref_scan;30");
        assertEquals("42", lastCall("sp_pack_ref_scan;30").args.get("pack_id"));
    }

    @Test
    public void aServerScanCountsThePackOnceAndTheOrdersListKeepsItsRefForScansAndCartons() throws Exception {
        StyleStockOutActivity2 screen = open();
        // After chk_off_line is clicked, a scan that matches the grid still goes to
        // sp_pack_ref_scan;1.
        screen.findViewById(R.id.chk_off_line).performClick();
        answer("sp_pack_ref_scan;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@color_id\":\"1\",\"@size_id\":\"11\","
                + "\"@bal_qty\":9,\"@pack_qty\":5,\"@pack_id\":41,\"@ref_id\":5,\"@input_qty\":1,\"@record_set\":[{\"sort_id\":1,"
                + "\"date\":\"06-01\",\"time\":\"08:00\",\"color\":\"Red\",\"size\":\"S\",\"qty\":1,\"log_id\":\"L1\"}]}");
        typeScan(screen, "BC-RS-1");
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        waitFor(() -> scans.getAdapter().getItemCount() == 1);
        RecyclerView packs = screen.findViewById(R.id.lst_pack);
        waitFor(() -> texts(packs.getChildAt(0)).contains("5"));
        // The reply's @pack_qty 5 replaces the pack's count, so the row shows 5 and not 6. The
        // scan is not counted a second time on the device.
        assertTrue(texts(packs.getChildAt(0)), !texts(packs.getChildAt(0)).contains("6"));

        answer("sp_pack_ref_scan;7", "{\"@record_set\":[{\"agent\":\"ACME\",\"ship_date\":\"06-01\",\"crtn_qty\":2}],"
                + "\"@record_set_1\":[{\"po_id\":5,\"sub_id\":1,\"sketch_id\":3,\"style_no\":\"ST-100\",\"style_name\":\"Shirt\","
                + "\"or_qty\":100,\"bal_qty\":60,\"scan_qty\":40,\"crtn_qty\":2,\"location\":\"A-01\"}]}");
        // A full back press, key down and then up, leaves the pack for the orders list. That list
        // loads from sp_pack_ref_scan;7 for ref 5 and shows the carton count 2.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        RecyclerView orders = screen.findViewById(R.id.lst_ref);
        waitFor(() -> texts(orders).contains("Shirt") && "2".equals(text(screen, R.id.txt_crtn_qty)));
        assertEquals("5", lastCall("sp_pack_ref_scan;7").args.get("ref_id"));

        answer("sp_pack_ref_scan;1", "{\"@result\":\"\",\"@message\":\"不在此单\",\"@beep\":3}");
        typeScan(screen, "BC-X");
        // A scan made from the orders list still sends the kept ref_id 5.
        waitFor(() -> backend.calls("sp_pack_ref_scan;1").size() == 2);
        assertEquals("5", lastCall("sp_pack_ref_scan;1").args.get("ref_id"));

        // Tapping the carton count starts StyleStockOutCrtn with po_id 5 and po_no "06-01".
        // Building that screen loads sp_style_stock_out;21 for order 5.
        screen.findViewById(R.id.txt_crtn_qty).performClick();
        Intent cartons = started(StyleStockOutCrtn.class);
        assertEquals(5, cartons.getIntExtra("po_id", 0));
        assertEquals("06-01", cartons.getStringExtra("po_no"));
        Robolectric.buildActivity(StyleStockOutCrtn.class, cartons).setup();
        waitForCall("sp_style_stock_out;21");
        assertEquals("5", lastCall("sp_style_stock_out;21").args.get("po_id"));
    }

    /** Opens the pack with its two scans, L1 and L2, and returns their list. */
    private RecyclerView openPackWithTwoScans(StyleStockOutActivity2 screen) throws Exception {
        // The same grid, now with two scans: L1 (size S, quantity 2) and L2 (size M, quantity 1).
        answer("sp_pack_ref_scan;14", GRID.replace("\"@record_set_3\":[]", "\"@record_set_3\":[{\"sort_id\":1,"
                + "\"date\":\"06-01\",\"time\":\"08:00\",\"color\":\"Red\",\"size\":\"S\",\"qty\":2,\"log_id\":\"L1\"},"
                + "{\"sort_id\":2,\"date\":\"06-01\",\"time\":\"08:01\",\"color\":\"Red\",\"size\":\"M\",\"qty\":1,\"log_id\":\"L2\"}]"));
        // Tapping the pack header calls sp_pack_ref_scan;18 and reloads the grid, which draws both
        // scan rows.
        screen.findViewById(R.id.pack).performClick();
        waitForCall("sp_pack_ref_scan;18");
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        waitFor(() -> scans.getChildCount() == 2);
        return scans;
    }

    @Test
    public void scanRowsAndPacksAreEditedFromTheirMenusAndTheRefsFilteredByAgent() throws Exception {
        StyleStockOutActivity2 screen = open();
        RecyclerView scans = openPackWithTwoScans(screen);
        assertEquals("5", lastCall("sp_pack_ref_scan;18").args.get("ref_id"));

        scans.getChildAt(0).findViewById(R.id.txt_time).performLongClick();
        // Deleting from L1 on sends "L1,L2,". The pack list is then reloaded for pack 41.
        pick("删除此行及后面所有行");
        waitForCall("sp_pack_ref_scan;6");
        assertEquals("L1,L2,", lastCall("sp_pack_ref_scan;6").args.get("log_id"));
        waitFor(() -> "41".equals(lastCall("sp_pack_ref_scan;28").args.get("pack_id")));

        waitFor(() -> scans.getChildCount() == 2);
        scans.getChildAt(1).findViewById(R.id.txt_qty).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The quantity picker uses sp_pack_ref_scan;4. The chosen 3 updates L2 through
        // sp_pack_ref_scan;5.
        assertEquals("sp_pack_ref_scan;4", ((SerMap) picker.intent.getSerializableExtra("param")).getMap().get("@sp_name"));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("counter", 3));
        waitForCall("sp_pack_ref_scan;5");
        assertEquals("L2", lastCall("sp_pack_ref_scan;5").args.get("log_id"));
        assertEquals("3", lastCall("sp_pack_ref_scan;5").args.get("input_qty"));

        RecyclerView packs = screen.findViewById(R.id.lst_pack);
        answer("sp_pack_ref_scan;31", "{\"@message\":\"\"}");
        // Long-pressing a pack row and picking delete sends that pack's ID, 41, to
        // sp_pack_ref_scan;31.
        packs.getChildAt(0).performLongClick();
        pick("删除");
        waitForCall("sp_pack_ref_scan;31");
        assertEquals("41", lastCall("sp_pack_ref_scan;31").args.get("pack_id"));

        screen.findViewById(R.id.btn_back).performClick();
        // btn_back shows the order panel lay_po.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_po).getVisibility());
        screen.findViewById(R.id.txt_agent_sel).performClick();
        picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("sp_pack_ref_scan;13", ((SerMap) picker.intent.getSerializableExtra("param")).getMap().get("@sp_name"));
        // The agent picker over sp_pack_ref_scan;13 returns agent_id 6 and its name. The ref list
        // is reloaded with agent_id 6, and the field shows the name.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("agent_id", 6, "agent_name", "ACME"));
        waitFor(() -> "6".equals(lastCall("sp_pack_ref_scan;17").args.get("agent_id")));
        assertEquals("ACME", text(screen, R.id.txt_agent_sel));
    }

    @Test
    public void leavingTheScreenStopsTheUploadTimer() throws Exception {
        StyleStockOutActivity2 screen = open();
        // the server never confirms, so a running timer would send the scan again every 5 s
        answer("sp_pack_ref_scan;32", "{\"@log_id\":\"0\"}");
        typeScan(screen, "BC-RS-2");
        waitForCall("sp_pack_ref_scan;32");
        // The controller is removed from the list before it is destroyed, so @After does not
        // destroy it again. After 500 ms the uploads are counted, and a further 5.5 s, more than
        // one 5-second period, must add none.
        screens.remove(0).pause().stop().destroy();
        settle(500);
        int uploads = backend.calls("sp_pack_ref_scan;32").size();
        settle(5500);
        assertEquals(uploads, backend.calls("sp_pack_ref_scan;32").size());
    }

    @Test
    public void backAfterAFilteredRefListReloadsTheListOnceAndThenLeaves() throws Exception {
        answer("sp_pack_ref_scan;17", REFS);
        app.setUserID(1001);
        app.setmDBName("db1");
        StyleStockOutActivity2 screen = create(new Intent(app, StyleStockOutActivity2.class));
        RecyclerView refs = screen.findViewById(R.id.lst_ref);
        waitFor(() -> refs.getChildCount() == 1);
        // A scan reply with @result "PoFilter" replaces the ref list with its records.
        answer("sp_pack_ref_scan;1", REFS.replace("{\"@record_set\"", "{\"@result\":\"PoFilter\",\"@message\":\"\",\"@record_set\""));
        typeScan(screen, "PO-5");
        waitForCall("sp_pack_ref_scan;1");
        screen.findViewById(R.id.btn_back).performClick();
        // The first back reloads the full list (the second sp_pack_ref_scan;17 call). Only the
        // second back finishes the screen.
        waitFor(() -> backend.calls("sp_pack_ref_scan;17").size() == 2);
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aScanWhileTheRowMenuIsOpenStillDeletesTheLongPressedRow() throws Exception {
        StyleStockOutActivity2 screen = open();
        RecyclerView scans = openPackWithTwoScans(screen);

        // The menu is opened on L1, and a scan then adds a third row while the menu is still
        // showing. The delete must still send L1.
        scans.getChildAt(0).findViewById(R.id.txt_time).performLongClick();
        typeScan(screen, "BC-RS-0009");
        waitFor(() -> scans.getAdapter().getItemCount() == 3);
        pick("删除此行");
        waitForCall("sp_pack_ref_scan;6");
        assertEquals("L1", lastCall("sp_pack_ref_scan;6").args.get("log_id"));
    }
}
