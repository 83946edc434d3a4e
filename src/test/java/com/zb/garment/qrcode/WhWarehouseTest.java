/*
 * Tests the warehouse location grid screen and the screens that a scan or a tap there opens, all
 * against a stubbed backend. Each test calls openGrid, which sets the grid reply and opens the
 * screen either through the home screen with launch setting 19 or directly. It then waits until
 * the last cell's text is drawn. withText is a depth-first search for a view whose text matches
 * exactly, and WhScanScreensTest imports it too. The tests check which arguments each reload
 * sends, which activity is started for a result, and that returning from it reloads the grid.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.SS.TicketPairActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;


/** The warehouse location grid (launch 19), its filter, and where a scan there leads. */
public class WhWarehouseTest extends AppTestBase {

    /**
     * A grid reply with row numbers 1,2, column numbers 1,2 and layer A, four cells built by cell,
     * and two areas in the second record set. wh_id 3 and area_id 1 are the values later reloads
     * are compared with.
     */
    private static final String GRID = "{\"@wh_id\":3,\"@area_id\":1,\"@wh_name\":\"成品仓\",\"@row_number\":\"1,2\","
            + "\"@lay_number\":\"A\",\"@col_number\":\"1,2\",\"@record_set\":["
            + cell("1,1,1", 11, "A-1-1") + "," + cell("1,2,1", 12, "A-1-2") + ","
            + cell("2,1,1", 21, "A-2-1") + "," + cell("2,2,1", 22, "A-2-2") + "],"
            + "\"@record_set_1\":[{\"area_id\":1,\"area_name\":\"一区\"},{\"area_id\":2,\"area_name\":\"二区\"}]}";

    /**
     * Builds one cell object. Every cell gets the same percent, selected and color values, so
     * cells differ only by key, id and text.
     */
    private static String cell(String k, int id, String text) {
        return "{\"k\":\"" + k + "\",\"location_id\":" + id + ",\"percent\":40,\"selected\":0,\"text\":\"" + text
                + "\",\"color\":\"255,0,128,0\"}";
    }

    /** The warehouse screen with its grid loaded, opened by launch code 19 or with the plain intent that opens. */
    private WHActivity openGrid(boolean fromLaunchCode) throws Exception {
        registeredDevice();
        answer("sp_wh_lc;1", GRID);
        WHActivity wh = fromLaunchCode ? fromHome() : start(WHActivity.class);
        // A-2-2 is the last cell in the record set, so waiting for it shows the whole grid has
        // been drawn before the test acts.
        waitFor(() -> withText(wh.getWindow().getDecorView(), "A-2-2") != null);
        return wh;
    }

    private WHActivity fromHome() {
        // The launch setting is written with commit so it is stored before HomeActivity reads it.
        // The home screen then starts WHActivity on its own, and next returns that started
        // activity.
        settings().edit().putString("launch", "19.仓库").commit();
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, WHActivity.class);
    }


    /**
     * Returns the first TextView whose text equals the given string, searching children
     * depth-first in order, or null when none matches. A match on the root itself wins over its
     * children.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }


    @Test
    public void launchCode19ShowsTheLocationGridAndAnAreaOrWarehouseReloadsIt() throws Exception {
        WHActivity wh = openGrid(true);
        // Opened by launch code, the first load sends wh_id 0 and area_id 1. The grid reply then
        // supplies wh_id 3, which an area tap reuses.
        assertEquals("0", lastCall("sp_wh_lc;1").args.get("wh_id"));
        assertEquals("1", lastCall("sp_wh_lc;1").args.get("area_id"));
        String shown = texts(wh);
        assertTrue(shown, shown.contains("成品仓") && shown.contains("A-1-1") && shown.contains("二区"));

        withText(wh.getWindow().getDecorView(), "二区").performClick();
        waitFor(() -> "2".equals(lastCall("sp_wh_lc;1").args.get("area_id")));
        assertEquals("3", lastCall("sp_wh_lc;1").args.get("wh_id"));

        // Picking a warehouse reloads with its wh_id 5, resets area_id to 1 and stores 5 as the
        // app's warehouse id.
        answer("sp_wh_lc;2", "{\"@record_set\":[{\"wh_id\":3,\"wh_name\":\"成品仓\"},{\"wh_id\":5,\"wh_name\":\"辅料仓\"}]}");
        wh.findViewById(R.id.txt_wh).performClick();
        waitForCall("sp_wh_lc;2");
        pick("辅料仓");
        waitFor(() -> "5".equals(lastCall("sp_wh_lc;1").args.get("wh_id")));
        assertEquals("1", lastCall("sp_wh_lc;1").args.get("area_id"));
        assertEquals(5, (int) app.getWhID());
    }

    @Test
    public void aFieldAndAValuePickedFilterTheGrid() throws Exception {
        WHActivity wh = openGrid(false);
        // Filter fields come from call 6. Picking one starts DialogSelectList for a result, and
        // the returned row's style_id 77 and style_no ST-77 become the reload's field_value and
        // the filter text, with field_name style_id.
        answer("sp_wh_lc;6", "{\"@record_set\":[{\"sort_id\":1,\"caption\":\"款号\",\"field_name\":\"style_id\",\"display\":\"style_no\"}]}");
        wh.findViewById(R.id.txt_filter_caption).performClick();
        waitForCall("sp_wh_lc;6");
        assertEquals("3", lastCall("sp_wh_lc;6").args.get("wh_id"));
        pick("款号");
        Intent select = shadowOf(wh).getNextStartedActivityForResult().intent;
        assertEquals(DialogSelectList.class.getName(), select.getComponent().getClassName());

        shadowOf(wh).receiveResult(select, Activity.RESULT_OK, selected("style_id", "77", "style_no", "ST-77"));
        waitFor(() -> "77".equals(lastCall("sp_wh_lc;1").args.get("field_value")));
        assertEquals("style_id", lastCall("sp_wh_lc;1").args.get("field_name"));
        assertEquals("ST-77", ((TextView) wh.findViewById(R.id.txt_filter_text)).getText().toString());
    }

    @Test
    public void aScanOpensTheScreenOfItsBarcodeTypeAndTheGridReloadsOnReturnOrACardSwitchesTheUser() throws Exception {
        WHActivity wh = openGrid(false);
        // Each pair is a barcode_type the scan reply can name and the activity it must open, which
        // receives the scanned code as its barcode extra.
        String[][] routes = {{"pack_out", WhPackOut.class.getName()}, {"buffer", WhLCBuffer.class.getName()},
                {"wh_lc", WhLC.class.getName()}, {"wh_pe", WhPallet.class.getName()},
                {"tk_pr", TicketPairActivity.class.getName()}};
        for (String[] route : routes) {
            answer("sp_ad_wd;10", "{\"@barcode_type\":\"" + route[0] + "\",\"@message\":\"\"}");
            // Counts grid loads before the scan, so the reload after the result can be checked as
            // exactly one more.
            int loads = backend.calls("sp_wh_lc;1").size();
            // Draining intents started earlier makes sure the next one seen belongs to this scan.
            while (shadowOf(wh).getNextStartedActivityForResult() != null)
                ; // whatever was started before
            typeScan(wh, "CODE-" + route[0]);
            waitFor(() -> shadowOf(wh).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult opened = shadowOf(wh).getNextStartedActivityForResult();
            assertEquals("CODE-" + route[0], lastCall("sp_ad_wd;10").args.get("barcode"));
            assertEquals(route[1], opened.intent.getComponent().getClassName());
            assertEquals("CODE-" + route[0], opened.intent.getStringExtra("barcode"));
            // the opened screens close without a result: the grid still reloads
            shadowOf(wh).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
            waitFor(() -> backend.calls("sp_wh_lc;1").size() == loads + 1);
        }

        // a work card switches the user of the screen
        answer("sp_ad_wd;10", "{\"@barcode_type\":\"emp\",\"@message\":\"Zhao Lei\",\"@beep\":1,\"@record_set\":"
                + "[{\"emp_no\":3003,\"employee_name\":\"Zhao Lei\",\"emp_type\":\"0\",\"is_worker\":\"1\"}]}");
        // An emp reply switches the user: the app's user id and the stored user_id setting both
        // become 3003, and the name shows in the filter text.
        typeScan(wh, "CARD-3003");
        waitFor(() -> app.getUserID() == 3003);
        assertEquals(3003, settings().getInt("user_id", 0));
        assertEquals("Zhao Lei", ((TextView) wh.findViewById(R.id.txt_filter_text)).getText().toString());
    }

    @Test
    public void theMenuOpensPackingInAndOutboundScanning() throws Exception {
        WHActivity wh = openGrid(false);
        wh.findViewById(R.id.btn_menu).performClick();
        pick("包装入库");
        // The packing-in entry passes the grid's wh_id 3 as an int extra.
        Intent buffer = started(WhLCBuffer.class);
        assertEquals(3, buffer.getIntExtra("wh_id", 0));

        // Set before choosing outbound scanning because that list loads its plans on opening.
        answer("sp_po_pack_plan;1", "{\"@position\":0,\"@record_set\":[],\"@record_set_1\":[]}");
        wh.findViewById(R.id.btn_menu).performClick();
        pick("出库扫描");
        assertNotNull(next(wh, WhPackOutList.class));
    }

    @Test
    public void aCellOpensItsLocationWhichTakesScansAndMenuActions() throws Exception {
        WHActivity wh = openGrid(false);
        // The location reply for cell A-2-1 holds one roll, R7.
        answer("sp_wh_lc;4", "{\"@barcode_type\":\"wl@\",\"@location\":\"A-2-1\",\"@location_id\":21,\"@message\":\"\","
                + "\"@beep\":0,\"@record_set\":[{\"sort_id\":1,\"acc_name\":\"Cotton\",\"cat_name\":\"Fabric\",\"color\":\"Red\","
                + "\"bath_no\":\"B1\",\"roll_no\":\"R7\",\"supplier_name\":\"S1\",\"bill_date\":\"05-01\",\"in_qty\":\"80\","
                + "\"remark\":\"\"}],\"@record_set_1\":[]}");
        withText(wh.getWindow().getDecorView(), "A-2-1").performClick();
        WhLC lc = next(wh, WhLC.class);
        waitForCall("sp_wh_lc;4");
        // Opening from a cell sends Refresh with the cell's location_id 21. A typed scan then
        // makes a second call with the scanned barcode.
        assertEquals("Refresh", lastCall("sp_wh_lc;4").args.get("barcode"));
        assertEquals("21", lastCall("sp_wh_lc;4").args.get("location_id"));
        waitFor(() -> texts(lc).contains("R7"));
        assertTrue(texts(lc).contains("A-2-1"));

        typeScan(lc, "ROLL-8");
        waitFor(() -> backend.calls("sp_wh_lc;4").size() == 2);
        assertEquals("ROLL-8", lastCall("sp_wh_lc;4").args.get("barcode"));

        // Menu items come from call 10. Picking one sends call 11 with location_id 21 and menu_id
        // 4, with no confirm dialog, and the location then reloads as a third call 4.
        answer("sp_wh_lc;10", "{\"@record_set\":[{\"menu_id\":4,\"menu_caption\":\"清空库位\"}]}");
        lc.findViewById(R.id.btn_menu).performClick();
        waitForCall("sp_wh_lc;10");
        pick("清空库位");
        waitForCall("sp_wh_lc;11");
        assertEquals("21", lastCall("sp_wh_lc;11").args.get("location_id"));
        assertEquals("4", lastCall("sp_wh_lc;11").args.get("menu_id"));
        waitFor(() -> backend.calls("sp_wh_lc;4").size() == 3);
    }
}
