/*
 * Drives the stock-out screen and its carton list under Robolectric against a scripted backend.
 * Each test sets JSON replies for numbered sp_style_stock_out calls, acts on views, then waits for
 * the calls and checks the arguments sent and what the lists show. The shared fixtures describe PO
 * 9 with two styles, sub 1 and sub 2, and a breakdown of two colours by seven sizes with two scan
 * rows. openStyle builds on openPo, so three tests start with the first style's breakdown and its
 * two scan rows already on screen.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogBreakdown;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.utils.SerMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Stock-out by PO (launch code 21) and its carton list. */
public class StyleStockOutTest extends AppTestBase {

    /**
     * PO list reply holding only PO 9; the first test adds a second PO 10 by replacing the closing
     * ']}'.
     */
    private static final String POS = "{\"@record_set\":[{\"po_id\":9,\"po_no\":\"PO-9\",\"ship_date\":\"06-01\","
            + "\"agent\":\"ACME\",\"po_qty\":120,\"bal_qty\":40}]}";
    /**
     * PO detail reply: the header record set gives the carton count 3 shown in txt_crtn_qty, and
     * the second record set lists the two styles built by style().
     */
    private static final String PO = "{\"@record_set\":[{\"agent\":\"ACME\",\"ship_date\":\"06-01\",\"crtn_qty\":3}],"
            + "\"@record_set_1\":[" + style(1, "ST-100") + "," + style(2, "ST-200") + "]}";

    /**
     * Builds one style row of PO 9; only sub_id and style_no vary, so rows differ in the sub_id
     * the breakdown call sends and the text the list shows.
     */
    private static String style(int sub, String no) {
        return "{\"po_id\":9,\"sub_id\":" + sub + ",\"sketch_id\":5,\"style_no\":\"" + no + "\",\"style_name\":\"Shirt\","
                + "\"or_qty\":60,\"bal_qty\":20,\"scan_qty\":40,\"crtn_qty\":2,\"location\":\"A-01\"}";
    }

    /**
     * Builds one scan row; log_id is the value the delete, open and change-quantity calls send
     * back, and qty is the scanned count.
     */
    private static String scanRow(String log, int qty) {
        return "{\"log_id\":\"" + log + "\",\"crtn_no\":\"C1\",\"date\":\"06-01\",\"time\":\"08:00\",\"wh_name\":\"A仓\","
                + "\"location\":\"A-01\",\"color\":\"Red\",\"size\":\"M\",\"qty\":" + qty + ",\"defect_name\":\"\"}";
    }

    /** Red and Blue by seven sizes (two pages); Red/S holds 5 and Red/4XL 8. */
    private static final String BREAKDOWN = "{\"@record_set\":[{\"color_id\":1,\"color\":\"Red\"},{\"color_id\":2,\"color\":\"Blue\"}],"
            + "\"@record_set_1\":[{\"size_id\":11,\"size\":\"S\"},{\"size_id\":12,\"size\":\"M\"},{\"size_id\":13,\"size\":\"L\"},"
            + "{\"size_id\":14,\"size\":\"XL\"},{\"size_id\":15,\"size\":\"2XL\"},{\"size_id\":16,\"size\":\"3XL\"},{\"size_id\":17,\"size\":\"4XL\"}],"
            + "\"@record_set_2\":[{\"row_id\":1,\"col_id\":1,\"qty\":5},{\"row_id\":1,\"col_id\":7,\"qty\":8}],"
            + "\"@record_set_3\":[" + scanRow("L1", 1) + "," + scanRow("L2", 2) + "]}";

    /** The screen as the stock-in list opens it for a scanned PO, listing the PO's two styles. */
    private StyleStockOutActivity openPo() throws Exception {
        app.setUserID(1001);
        app.setmDBName("db1");
        // Replies are set before the screen is built: call 7 loads the PO's styles, and call 14 is
        // the breakdown that openStyle needs next.
        answer("sp_style_stock_out;7", PO);
        answer("sp_style_stock_out;14", BREAKDOWN);
        // PO 9 arrives as the po_id extra, the id the detail call is later checked to send;
        // setup() takes the screen through its start-up.
        StyleStockOutActivity screen = Robolectric.buildActivity(StyleStockOutActivity.class,
                new Intent(app, StyleStockOutActivity.class).putExtra("po_id", 9)).setup().get();
        RecyclerView styles = screen.findViewById(R.id.lst_po);
        // Two children mean both styles from PO have been bound.
        waitFor(() -> styles.getChildCount() == 2);
        return screen;
    }

    /** The PO's screen showing the first style's breakdown. */
    private StyleStockOutActivity openStyle() throws Exception {
        StyleStockOutActivity screen = openPo();
        ((RecyclerView) screen.findViewById(R.id.lst_po)).getChildAt(0).findViewById(R.id.txt_style_no).performClick();
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        waitFor(() -> scans.getChildCount() == 2);
        return screen;
    }

    /**
     * Reads the text of the view with this id under root; the id must belong to a TextView or the
     * cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Follows launch code 21 from the home screen: the PO list loads unfiltered, is filtered by an
     * agent picked from a list, a PO opens to its styles, a style's sketch opens its balance
     * breakdown paged by size, and the down button moves to the other style.
     */
    @Test
    public void launchCode21PicksAPoByAgentAndShowsAStylesBalanceBySizeAndColour() throws Exception {
        registeredDevice();
        // Two POs under different agents, so the filtered reload can be seen to drop PO-10.
        answer("sp_style_stock_out;17", POS.replace("]}", ",{\"po_id\":10,\"po_no\":\"PO-10\",\"ship_date\":\"06-02\","
                + "\"agent\":\"Bolt\",\"po_qty\":60,\"bal_qty\":60}]}"));
        // The launch setting makes the home screen start the stock-out screen by itself, which the
        // test waits for.
        settings().edit().putString("launch", "21.出货").commit();
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        StyleStockOutActivity screen = next(home, StyleStockOutActivity.class);
        RecyclerView list = screen.findViewById(R.id.lst_po);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("PO-10"));
        // With no agent chosen the list call sends agent_id 0.
        assertEquals("0", lastCall("sp_style_stock_out;17").args.get("agent_id"));

        // The agent picker is a list screen started for a result with procedure 13 as its source;
        // its result is fed back by hand below.
        screen.findViewById(R.id.txt_agent_sel).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("sp_style_stock_out;13", ((SerMap) picker.intent.getSerializableExtra("param")).getMap().get("@sp_name"));
        // The next list reply holds only PO 9, so PO-10 vanishing shows the reload ran, and it was
        // sent with the picked agent 5.
        answer("sp_style_stock_out;17", POS);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("agent_id", 5, "agent_name", "ACME"));
        waitFor(() -> !texts(list).contains("PO-10"));
        assertEquals("5", lastCall("sp_style_stock_out;17").args.get("agent_id"));
        assertEquals("ACME", text(screen.getWindow().getDecorView(), R.id.txt_agent_sel));

        answer("sp_style_stock_out;7", PO);
        // Clicking a PO row loads its detail with po_id 9 and shows the second header with the
        // carton count 3.
        list.getChildAt(0).performClick();
        waitFor(() -> texts(list).contains("ST-200"));
        assertEquals("9", lastCall("sp_style_stock_out;7").args.get("po_id"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_header2).getVisibility());
        assertEquals("3", text(screen.getWindow().getDecorView(), R.id.txt_crtn_qty));

        answer("sp_style_stock_out;14", BREAKDOWN);
        // The sketch on the second row opens sub 2's breakdown, requested for the bal_qty field.
        list.getChildAt(1).findViewById(R.id.img_sketch).performClick();
        waitForCall("sp_style_stock_out;14");
        assertEquals("2", lastCall("sp_style_stock_out;14").args.get("sub_id"));
        assertEquals("bal_qty", lastCall("sp_style_stock_out;14").args.get("field_name"));
        RecyclerView colours = screen.findViewById(R.id.lst_color);
        waitFor(() -> texts(colours).contains("5"));
        // While a breakdown is shown the PO layout is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_po).getVisibility());
        assertEquals("ST-200", text(screen.getWindow().getDecorView(), R.id.txt_style_no));
        assertTrue(texts(screen.findViewById(R.id.lst_size)).contains("S"));
        // Seven sizes fill two pages: S is on page 1 with Red's 5, and 4XL is on page 2 with Red's
        // 8; next and prev step between them.
        assertEquals("1/2", text(screen.getWindow().getDecorView(), R.id.txt_pages));
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("2/2", text(screen.getWindow().getDecorView(), R.id.txt_pages));
        waitFor(() -> texts(colours).contains("8") && texts(screen.findViewById(R.id.lst_size)).contains("4XL"));
        screen.findViewById(R.id.btn_prev).performClick();
        assertEquals("1/2", text(screen.getWindow().getDecorView(), R.id.txt_pages));

        // Down from the second style loads sub 1's breakdown and shows ST-100.
        screen.findViewById(R.id.btn_down).performClick();
        waitFor(() -> "1".equals(lastCall("sp_style_stock_out;14").args.get("sub_id")));
        waitFor(() -> "ST-100".equals(text(screen.getWindow().getDecorView(), R.id.txt_style_no)));
    }

    /**
     * A scan on sub 1 sends PO 9, sub 1, quantity 1 and the barcode. The OK reply's bal_qty 4 for
     * colour 1 and size 11 replaces the Red/S cell's 5, and its scan row is added. A Split reply
     * with tail_qty 4 raises a message, and confirming it sends the same barcode again with
     * input_qty 4.
     */
    @Test
    public void aScanTakesTheCellsBalanceAndASplitIsRescannedWithTheTail() throws Exception {
        StyleStockOutActivity screen = openStyle();
        answer("sp_style_stock_out;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@color_id\":\"1\",\"@size_id\":\"11\","
                + "\"@bal_qty\":4,\"@sub_id\":1,\"@record_set\":[" + scanRow("L3", 1) + "]}");
        typeScan(screen, "BC-1");
        waitForCall("sp_style_stock_out;1");
        Map<String, String> args = lastCall("sp_style_stock_out;1").args;
        assertEquals("9", args.get("po_id"));
        assertEquals("1", args.get("sub_id"));
        assertEquals("1", args.get("input_qty"));
        assertEquals("BC-1", args.get("barcode"));
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        // The reply's one scan row is added to the two already listed, giving three.
        waitFor(() -> scans.getAdapter().getItemCount() == 3);
        RecyclerView colours = screen.findViewById(R.id.lst_color);
        waitFor(() -> texts(colours).contains("4") && !texts(colours).contains("5"));

        // A Split reply carries only the tail quantity the pack must be cut down to.
        answer("sp_style_stock_out;1", "{\"@result\":\"Split\",\"@message\":\"\",\"@tail_qty\":4}");
        typeScan(screen, "PACK-12");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请拆包，只需4件", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three calls by now: BC-1, PACK-12, and PACK-12 again after the dialog.
        waitFor(() -> backend.calls("sp_style_stock_out;1").size() == 3);
        assertEquals("PACK-12", lastCall("sp_style_stock_out;1").args.get("barcode"));
        assertEquals("4", lastCall("sp_style_stock_out;1").args.get("input_qty"));
    }

    /**
     * Long-press menus on scan rows, picked by their labels. The first entry deletes from the
     * pressed row down, sending every log id from there, each followed by a comma ("L1,L2," from
     * row 0), and reloads the breakdown. The open entry sends the row's log id to call 19, and the
     * change entry takes a number from a list picker and sends it to call 5. The pack button sends
     * the PO and current sub to call 18.
     */
    @Test
    public void scanRowsAreDeletedOpenedAndChangedAndTheStyleIsPacked() throws Exception {
        StyleStockOutActivity screen = openStyle();
        RecyclerView scans = screen.findViewById(R.id.lst_scan);
        scans.getChildAt(0).findViewById(R.id.txt_crtn_no).performLongClick();
        pick("删除此行及后面所有行");
        waitForCall("sp_style_stock_out;6");
        assertEquals("L1,L2,", lastCall("sp_style_stock_out;6").args.get("log_id"));
        // A second breakdown call shows the delete is followed by a reload.
        waitFor(() -> backend.calls("sp_style_stock_out;14").size() == 2);

        scans.getChildAt(1).findViewById(R.id.txt_crtn_no).performLongClick();
        pick("开箱");
        waitForCall("sp_style_stock_out;19");
        assertEquals("L2", lastCall("sp_style_stock_out;19").args.get("log_id"));

        // The change entry is picked with no new long press; the log id it sends is still row 1's
        // L2.
        pick("改数");
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogSelectList.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's counter 3 becomes the input_qty sent.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, selected("counter", 3));
        waitForCall("sp_style_stock_out;5");
        assertEquals("L2", lastCall("sp_style_stock_out;5").args.get("log_id"));
        assertEquals("3", lastCall("sp_style_stock_out;5").args.get("input_qty"));

        screen.findViewById(R.id.pack).performClick();
        waitForCall("sp_style_stock_out;18");
        assertEquals("9", lastCall("sp_style_stock_out;18").args.get("po_id"));
        assertEquals("1", lastCall("sp_style_stock_out;18").args.get("sub_id"));
    }

    /**
     * The carton count opens the carton list for PO 9, which shows the agent from the PO detail.
     * Its reply has an unsealed line and carton C001, and each carton row holds its own style
     * list. Sealing reloads the list, opening sends the carton number, and a style's quantity
     * opens the breakdown dialog for that carton and style.
     */
    @Test
    public void theCartonListSealsTheOpenCartonOpensASealedOneAndShowsAStylesBreakdown() throws Exception {
        StyleStockOutActivity screen = openStyle();
        // Back from the breakdown shows the PO layout again, where the carton count can be tapped.
        screen.findViewById(R.id.btn_back).performClick();
        waitFor(() -> screen.findViewById(R.id.lay_po).getVisibility() == View.VISIBLE);
        answer("sp_style_stock_out;21", "{\"@record_set\":[{\"crtn_no\":\"未封箱\",\"crtn_number\":\"未封箱\",\"qty\":5},"
                + "{\"crtn_no\":\"C001\",\"crtn_number\":\"1\",\"qty\":12}],\"@record_set_1\":["
                + "{\"row_id\":1,\"style_id\":31,\"crtn_no\":\"\",\"style_no\":\"ST-100\",\"style_name\":\"Shirt\",\"qty\":5,\"sketch_id\":5},"
                + "{\"row_id\":2,\"style_id\":31,\"crtn_no\":\"C001\",\"style_no\":\"ST-100\",\"style_name\":\"Shirt\",\"qty\":12,\"sketch_id\":5}]}");
        screen.findViewById(R.id.txt_crtn_qty).performClick();
        StyleStockOutCrtn cartons = next(screen, StyleStockOutCrtn.class);
        waitForCall("sp_style_stock_out;21");
        assertEquals("9", lastCall("sp_style_stock_out;21").args.get("po_id"));
        assertEquals("ACME", text(cartons.getWindow().getDecorView(), R.id.txt_agent));
        RecyclerView list = cartons.findViewById(R.id.lst_crtn);
        waitFor(() -> list.getChildCount() == 2 && texts(list).contains("ST-100"));

        // Sealing the unsealed line sends PO 9 to call 18 and reloads the list, seen as a second
        // call 21.
        list.getChildAt(0).findViewById(R.id.txt_crtn_no).performLongClick();
        pick("封箱");
        waitForCall("sp_style_stock_out;18");
        assertEquals("9", lastCall("sp_style_stock_out;18").args.get("po_id"));
        waitFor(() -> backend.calls("sp_style_stock_out;21").size() == 2);

        // Opening the sealed carton sends its number C001 to call 22.
        list.getChildAt(1).findViewById(R.id.txt_qty).performLongClick();
        pick("开箱");
        waitForCall("sp_style_stock_out;22");
        assertEquals("C001", lastCall("sp_style_stock_out;22").args.get("crtn_no"));

        RecyclerView styles = list.getChildAt(1).findViewById(R.id.lst_style);
        waitFor(() -> styles.getChildCount() == 1);
        // Tapping a style's quantity starts the breakdown dialog with procedure 23, carton C001
        // and style id 31 in its params.
        styles.getChildAt(0).findViewById(R.id.txt_qty).performClick();
        Intent breakdown = started(DialogBreakdown.class);
        Map<?, ?> params = (Map<?, ?>) breakdown.getSerializableExtra("params");
        assertEquals("sp_style_stock_out;23", params.get("@sp_name"));
        assertEquals("C001", params.get("@crtn_no"));
        assertEquals("31", params.get("@style_id"));
    }

    /**
     * The second style (row 1) is opened, then a PO barcode switches the screen to PO 10, which
     * has only one style. A later OK scan for sub 3 must load sub 3's breakdown and show ST-300,
     * even though the row chosen before was 1.
     */
    @Test
    public void aScanInAPoWithFewerStylesThanTheRowChosenBeforeShowsItsStyle() throws Exception {
        StyleStockOutActivity screen = openPo();
        RecyclerView styles = screen.findViewById(R.id.lst_po);
        styles.getChildAt(1).findViewById(R.id.txt_style_no).performClick();
        waitFor(() -> screen.findViewById(R.id.lay_body).getVisibility() == View.VISIBLE);

        // A PO reply carries the new po_id, which the screen follows with call 7; that reply has
        // PO's shape with one style under po_id 10.
        answer("sp_style_stock_out;1", "{\"@result\":\"PO\",\"@message\":\"\",\"@po_id\":10}");
        answer("sp_style_stock_out;7", "{\"@record_set\":[{\"agent\":\"Bolt\",\"ship_date\":\"06-02\",\"crtn_qty\":1}],"
                + "\"@record_set_1\":[" + style(3, "ST-300").replace("\"po_id\":9", "\"po_id\":10") + "]}");
        typeScan(screen, "PO-10");
        waitFor(() -> styles.getChildCount() == 1 && texts(styles).contains("ST-300"));

        answer("sp_style_stock_out;1", "{\"@result\":\"OK\",\"@message\":\"\",\"@color_id\":\"1\",\"@size_id\":\"11\","
                + "\"@bal_qty\":4,\"@sub_id\":3,\"@record_set\":[" + scanRow("L3", 1) + "]}");
        typeScan(screen, "BC-3");
        // Two breakdown calls: the first from opening row 1, the second for sub 3 after the scan.
        waitFor(() -> backend.calls("sp_style_stock_out;14").size() == 2
                && screen.findViewById(R.id.lay_body).getVisibility() == View.VISIBLE);
        assertEquals("3", lastCall("sp_style_stock_out;14").args.get("sub_id"));
        assertEquals("ST-300", ((TextView) screen.findViewById(R.id.txt_style_no)).getText().toString());
    }
}
