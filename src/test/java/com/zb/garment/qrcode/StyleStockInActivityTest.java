/*
 * Tests of StyleStockInActivity, the scan-to-stock screen. open() sets the reply for today's list
 * (sp_style_stock_in;2), sets user 1001 and database db1, and builds the activity with the type
 * extras that the stock-in list's tab passes. Each test then sets replies for numbered
 * sp_style_stock_in procedures, scans or taps, and checks the arguments sent and what the screen
 * shows. The loaded rows supply the warehouse, location and piece defaults. Pickers, scan results
 * that move the location, and the row menus change them. Two tests check that a menu or picker
 * opened on a row still acts on that row after the list changes.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.utils.SerMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Putting goods into stock by scanning (StyleStockInActivity, opened from the stock-in list's tab). */
public class StyleStockInActivityTest extends AppTestBase {

    /**
     * Builds one record of a list reply. input_time is "08:0" plus the log ID without its first
     * letter, so "L3" gives "08:03". Every row is in warehouse 3 "A仓" at location 7 "A-01".
     */
    private static String row(String log, String color, String size, int qty) {
        return "{\"log_id\":\"" + log + "\",\"input_time\":\"08:0" + log.substring(1) + "\",\"color\":\"" + color + "\","
                + "\"size\":\"" + size + "\",\"input_qty\":" + qty + ",\"wh_id\":3,\"wh_name\":\"A仓\",\"location_id\":7,"
                + "\"location\":\"A-01\",\"type_name\":\"成品入库\",\"employee_name\":\"Li Ming\",\"style_no\":\"ST-100\","
                + "\"defect_name\":\"\",\"sketch_id\":5,\"style_decription\":\"Shirt\"}";
    }

    /**
     * Two Red rows, L1 in size M and L2 in size L, with 6 pieces each.
     */
    private static final String TODAY = "{\"@record_set\":[" + row("L1", "Red", "M", 6) + "," + row("L2", "Red", "L", 6) + "]}";

    /** The screen as the stock-in list's tab opens it. */
    private StyleStockInActivity open(String today) throws Exception {
        // The reply is set before the activity is built, so its first load finds it. The method
        // returns once that call has reached the backend, which may be before the rows are drawn.
        answer("sp_style_stock_in;2", today);
        app.setUserID(1001);
        app.setmDBName("db1");
        Intent intent = new Intent(app, StyleStockInActivity.class).putExtra("type_id", "1")
                .putExtra("type_name", "成品入库").putExtra("bk_color", "-16776961");
        StyleStockInActivity screen = Robolectric.buildActivity(StyleStockInActivity.class, intent).setup().get();
        waitForCall("sp_style_stock_in;2");
        return screen;
    }

    @Test
    public void todaysListGivesTheDefaultsAndEachScanIsBookedAndAppended() throws Exception {
        StyleStockInActivity screen = open(TODAY);
        RecyclerView rows = screen.findViewById(R.id.lst_main);
        waitFor(() -> rows.getChildCount() == 2);
        // java.sql.Date.toString gives yyyy-MM-dd, the form the screen sends as input_date.
        String today = new java.sql.Date(System.currentTimeMillis()).toString();
        assertEquals(today, lastCall("sp_style_stock_in;2").args.get("input_date"));
        assertEquals("1", lastCall("sp_style_stock_in;2").args.get("in_type_id"));
        // The defaults come from the loaded rows: warehouse A仓, location A-01, and 6 pieces shown
        // as "6件".
        assertEquals("A仓", text(screen, R.id.txt_wh));
        assertEquals("A-01", text(screen, R.id.txt_location));
        assertEquals("6件", text(screen, R.id.txt_pcs));
        assertTrue(texts(rows).contains("ST-100"));

        // A scan reply with @result OK and one record adds that record to the list, taking the
        // count from 2 to 3. Its @message appears in the notice.
        answer("sp_style_stock_in;1", "{\"@result\":\"OK\",\"@message\":\"入库6件\",\"@beep\":1,\"@record_set\":["
                + row("L3", "Blue", "S", 6) + "]}");
        typeScan(screen, "BC-1");
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The scan sends the defaults taken from today's list: wh_id 3, location_id 7, input_qty 6
        // and an empty defect.
        Map<String, String> args = lastCall("sp_style_stock_in;1").args;
        assertEquals("BC-1", args.get("barcode"));
        assertEquals("1", args.get("in_type_id"));
        assertEquals("3", args.get("wh_id"));
        assertEquals("7", args.get("location_id"));
        assertEquals("6", args.get("input_qty"));
        assertEquals("", args.get("defect_name"));
        assertEquals("入库6件", text(screen, R.id.txt_notice));
        waitFor(() -> texts(rows).contains("Blue"));
    }

    @Test
    public void thePickersSetTheTypeWarehouseLocationDefectAndPiecesOfTheNextScan() throws Exception {
        // The list is empty, so no warehouse is chosen. Tapping the location then shows a toast
        // and offers the warehouse list from sp_style_stock_in;9, where B仓 is picked.
        StyleStockInActivity screen = open("{\"@record_set\":[]}");
        answer("sp_style_stock_in;9", "{\"@record_set\":[{\"wh_id\":3,\"wh_name\":\"A仓\"},{\"wh_id\":4,\"wh_name\":\"B仓\"}]}");
        screen.findViewById(R.id.txt_location).performClick();
        assertEquals("请先选择仓库", ShadowToast.getTextOfLatestToast());
        pick("B仓");
        assertEquals("B仓", text(screen, R.id.txt_wh));

        // Locations are loaded for the chosen warehouse, so sp_style_stock_in;10 receives B仓's
        // wh_id 4.
        answer("sp_style_stock_in;10", "{\"@record_set\":[{\"location_id\":21,\"location\":\"B-02\"}]}");
        screen.findViewById(R.id.txt_location).performClick();
        pick("B-02");
        assertEquals("4", lastCall("sp_style_stock_in;10").args.get("wh_id"));

        // The type and defect pickers load their choices from sp_style_stock_in;8 and
        // sp_style_stock_in;12.
        answer("sp_style_stock_in;8", "{\"@record_set\":[{\"type_id\":1,\"type_name\":\"成品入库\"},{\"type_id\":2,\"type_name\":\"退货入库\"}]}");
        screen.findViewById(R.id.txt_in_type).performClick();
        pick("退货入库");
        answer("sp_style_stock_in;12", "{\"@record_set\":[{\"defect_name\":\"污渍\"}]}");
        screen.findViewById(R.id.txt_defect_name).performClick();
        pick("污渍");

        screen.findViewById(R.id.txt_pcs).performClick();
        // The pieces picker is DialogSelectList, started for a result, with a SerMap param naming
        // sp_style_stock_in;4. The counter 12 it returns is shown as "12件".
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogSelectList.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("sp_style_stock_in;4", ((SerMap) picker.intent.getSerializableExtra("param")).getMap().get("@sp_name"));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("counter", 12));
        assertEquals("12件", text(screen, R.id.txt_pcs));

        typeScan(screen, "BC-2");
        waitForCall("sp_style_stock_in;1");
        // The next scan carries every picked value: type 2, warehouse 4, location 21, the defect,
        // and 12 pieces.
        Map<String, String> args = lastCall("sp_style_stock_in;1").args;
        assertEquals("2", args.get("in_type_id"));
        assertEquals("4", args.get("wh_id"));
        assertEquals("21", args.get("location_id"));
        assertEquals("污渍", args.get("defect_name"));
        assertEquals("12", args.get("input_qty"));
    }

    @Test
    public void aRowsQuantityIsChangedAndRowsAreDeletedFromTheLongPressedOneOn() throws Exception {
        StyleStockInActivity screen = open(TODAY);
        RecyclerView rows = screen.findViewById(R.id.lst_main);
        waitFor(() -> rows.getChildCount() == 2);

        // Tapping the quantity of row 1 (L2) opens DialogSelectList. The chosen 3 is sent with
        // sp_style_stock_in;5 for log L2, and the row then shows the returned @input_qty.
        rows.getChildAt(1).findViewById(R.id.txt_qty).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogSelectList.class.getName(), picker.intent.getComponent().getClassName());
        answer("sp_style_stock_in;5", "{\"@message\":\"\",\"@input_qty\":3}");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("counter", 3));
        waitForCall("sp_style_stock_in;5");
        assertEquals("L2", lastCall("sp_style_stock_in;5").args.get("log_id"));
        assertEquals("3", lastCall("sp_style_stock_in;5").args.get("input_qty"));
        waitFor(() -> "3".equals(((TextView) rows.getChildAt(1).findViewById(R.id.txt_qty)).getText().toString()));

        // A long press on row 0 followed by "删除此行及后面所有行" sends every log ID from that row on, each
        // followed by a comma ("L1,L2,"). The list is then reloaded, which makes the second
        // sp_style_stock_in;2 call.
        rows.getChildAt(0).findViewById(R.id.txt_color).performLongClick();
        pick("删除此行及后面所有行");
        waitForCall("sp_style_stock_in;6");
        assertEquals("L1,L2,", lastCall("sp_style_stock_in;6").args.get("log_id"));
        waitFor(() -> backend.calls("sp_style_stock_in;2").size() == 2);

        // The reload returned TODAY again, so row 1 is still L2. The single-row delete sends "L2"
        // with no trailing comma.
        rows.getChildAt(1).findViewById(R.id.txt_time).performLongClick();
        pick("删除此行");
        waitFor(() -> backend.calls("sp_style_stock_in;6").size() == 2);
        assertEquals("L2", lastCall("sp_style_stock_in;6").args.get("log_id"));
    }

    @Test
    public void aScanCanMoveToTheLocationItNamesOrSwitchTheUser() throws Exception {
        StyleStockInActivity screen = open("{\"@record_set\":[]}");
        // @result "Lct2" makes the scan a location change: the record's warehouse B仓 and location
        // B-02 replace the current ones.
        answer("sp_style_stock_in;1", "{\"@result\":\"Lct2\",\"@message\":\"\",\"@record_set\":[{\"wh_id\":4,"
                + "\"wh_name\":\"B仓\",\"location_id\":21,\"location\":\"B-02\"}]}");
        typeScan(screen, "LOC-B-02");
        waitFor(() -> "B-02".equals(text(screen, R.id.txt_location)));
        assertEquals("B仓", text(screen, R.id.txt_wh));

        // @result "EMP" switches the user. emp_no 2002 becomes the app's user ID and is stored in
        // the preferences along with the employee name.
        answer("sp_style_stock_in;1", "{\"@result\":\"EMP\",\"@message\":\"\",\"@record_set\":[{\"emp_no\":2002,"
                + "\"employee_name\":\"Wang Fang\"}]}");
        typeScan(screen, "EMP-2002");
        waitFor(() -> app.getUserID() == 2002);
        assertEquals(2002, settings().getInt("user_id", 0));
        assertEquals("Wang Fang", settings().getString("user_name", ""));

        answer("sp_style_stock_in;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@record_set\":[" + row("L3", "Blue", "S", 1) + "]}");
        typeScan(screen, "BC-3");
        waitFor(() -> backend.calls("sp_style_stock_in;1").size() == 3);
        // The third scan still uses warehouse 4 and location 21, so the moved location outlasts
        // the user switch.
        assertEquals("4", lastCall("sp_style_stock_in;1").args.get("wh_id"));
        assertEquals("21", lastCall("sp_style_stock_in;1").args.get("location_id"));
    }

    @Test
    public void aScanWhileTheRowMenuIsOpenStillDeletesTheLongPressedRow() throws Exception {
        StyleStockInActivity screen = open(TODAY);
        RecyclerView rows = screen.findViewById(R.id.lst_main);
        waitFor(() -> rows.getChildCount() == 2);
        // The row menu is opened on L1, and then a scan adds L3 while the menu is still showing.
        rows.getChildAt(0).findViewById(R.id.txt_color).performLongClick();
        answer("sp_style_stock_in;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@record_set\":[" + row("L3", "Blue", "S", 6) + "]}");
        typeScan(screen, "BC-1");
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Deleting still sends L1, the row the menu was opened on, even though the list changed in
        // between.
        pick("删除此行");
        waitForCall("sp_style_stock_in;6");
        assertEquals("L1", lastCall("sp_style_stock_in;6").args.get("log_id"));
    }

    @Test
    public void aQuantityChosenWhileTheListReloadsShorterChangesTheTappedRow() throws Exception {
        StyleStockInActivity screen = open(TODAY);
        RecyclerView rows = screen.findViewById(R.id.lst_main);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.txt_color).performLongClick();
        // The reload after the delete returns only L2, so the list shrinks from two rows to one.
        answer("sp_style_stock_in;2", "{\"@record_set\":[" + row("L2", "Red", "L", 6) + "]}");
        pick("删除此行");
        // the quantity of the second row is tapped before the reloaded list arrives
        rows.getChildAt(1).findViewById(R.id.txt_qty).performClick();
        // This picker belongs to row 1, which is L2 at the moment of the tap.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The test waits until the one-row reload is applied, which moves L2 to position 0. The
        // quantity update must still name L2, the row that was tapped.
        waitFor(() -> backend.calls("sp_style_stock_in;2").size() == 2 && rows.getAdapter().getItemCount() == 1);
        answer("sp_style_stock_in;5", "{\"@message\":\"\",\"@input_qty\":3}");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("counter", 3));
        waitForCall("sp_style_stock_in;5");
        assertEquals("L2", lastCall("sp_style_stock_in;5").args.get("log_id"));
    }
}
