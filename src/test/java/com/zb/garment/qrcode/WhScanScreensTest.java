/*
 * Drives four scanning screens under Robolectric against a stubbed backend. Each screen is built
 * by open after the device is registered. Every test first sets the reply for a named procedure
 * call with answer. It then acts on the screen through clicks, popup picks and typed scans, and
 * checks the arguments the screen sent with lastCall or the call counts kept by backend. Waits use
 * waitFor and settle because the screens load asynchronously, so an assertion made right after a
 * click would race the reply. The two buffer tests share CARTONS, and backend.hold and release let
 * one test delay a reply on purpose.
 */
package com.zb.garment.qrcode;

import static com.zb.garment.qrcode.WhWarehouseTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.zb.garment.qrcode.Dialogs.DialogSelectList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The scanning screens that the warehouse screen opens: packing-in buffer, pallet, pack-out list and bill. */
public class WhScanScreensTest extends AppTestBase {

    /**
     * One carton row spliced into a reply object. Its location text is the string the tests later
     * tap, so the tap lands on this row, and its crtn_id 501 is what the put-away call must send.
     */
    private static final String CARTONS = "\"@record_set\":[{\"crtn_id\":501,\"po_no\":\"PO-1\",\"style_no\":\"ST-1\","
            + "\"agent\":\"Agent A\",\"agent_id\":7,\"location\":\"待上架\",\"ratio_text\":\"S2 M2\",\"color_ratio\":\"Red\","
            + "\"sketch_id\":1}]";

    /**
     * Registers the device first, then points the intent at the given class and runs the activity
     * through setup, so it is created, started and resumed before the test touches it. Callers
     * pass the extras and flags the opening screen would.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        registeredDevice();
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    @Test
    public void packingInListsTheBufferCartonsAndPutsOneOnAPickedLocation() throws Exception {
        // Both replies are set before opening because the screen asks for its cartons (call 2) and
        // its location list (call 5) as it starts.
        answer("sp_wh_lc_buffer;2", "{\"@barcode_type\":\"refresh\",\"@title\":\"待上架 1 箱\",\"@message\":\"\"," + CARTONS + "}");
        answer("sp_wh_lc_buffer;5", "{\"@record_set\":[{\"location_id\":31,\"location\":\"B-01\"},{\"location_id\":32,\"location\":\"B-02\"}]}");
        // as the warehouse menu opens it
        WhLCBuffer buffer = open(WhLCBuffer.class, new Intent().putExtra("wh_id", 3).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        waitFor(() -> texts(buffer).contains("PO-1"));
        // The first load sends the lowercase refresh barcode, and the wh_id extra goes as the
        // string 3.
        assertEquals("refresh", lastCall("sp_wh_lc_buffer;2").args.get("barcode"));
        assertEquals("3", lastCall("sp_wh_lc_buffer;2").args.get("wh_id"));
        assertTrue(texts(buffer).contains("待上架 1 箱"));
        waitForCall("sp_wh_lc_buffer;5");

        // Tapping the carton's location text opens the location choice. Picking B-02 must send its
        // location_id 32 with the carton's crtn_id 501, and agent_id goes as an empty string.
        withText(buffer.getWindow().getDecorView(), "待上架").performClick();
        pick("B-02");
        waitForCall("sp_wh_lc_buffer;6");
        assertEquals("32", lastCall("sp_wh_lc_buffer;6").args.get("location_id"));
        assertEquals("501", lastCall("sp_wh_lc_buffer;6").args.get("crtn_id"));
        assertEquals("", lastCall("sp_wh_lc_buffer;6").args.get("agent_id"));
        // After the put-away the list reloads with a capitalised Refresh barcode, which tells this
        // reload apart from the opening one.
        waitFor(() -> "Refresh".equals(lastCall("sp_wh_lc_buffer;2").args.get("barcode")));

        // A typed scan is sent unchanged as the barcode of the list call.
        typeScan(buffer, "CRTN-502");
        waitFor(() -> "CRTN-502".equals(lastCall("sp_wh_lc_buffer;2").args.get("barcode")));

        // The finish reply carries a message, and the test waits for it to appear in txt_notice
        // rather than asserting at once.
        answer("sp_wh_lc_buffer;8", "{\"@message\":\"已完成上架\",\"@beep\":1}");
        buffer.findViewById(R.id.btn_finish).performClick();
        waitForCall("sp_wh_lc_buffer;8");
        assertEquals("3", lastCall("sp_wh_lc_buffer;8").args.get("wh_id"));
        waitFor(() -> "已完成上架".equals(((TextView) buffer.findViewById(R.id.txt_notice)).getText().toString()));
    }

    @Test
    public void aPalletScanShowsItsRollsAndALongPressClearsFromThere() throws Exception {
        String roll = "{\"roll_counter\":%d,\"sort_id\":%d,\"acc_name\":\"Cotton\",\"cat_name\":\"Fabric\",\"color\":\"Red\","
                + "\"bath_no\":\"B1\",\"roll_no\":\"%s\",\"supplier_name\":\"S1\",\"bill_date\":\"05-01\",\"in_qty\":\"80\",\"remark\":\"\"}";
        // The pallet reply holds two rolls built from the roll template, with counters 71 and 72,
        // and an empty second record set. Its pallet_id 9 is what later calls must carry.
        answer("sp_pallet;7", "{\"@barcode_type\":\"pe@\",\"@pallet_no\":\"P-009\",\"@pallet_id\":9,\"@message\":\"托板 P-009\","
                + "\"@beep\":1,\"@record_set\":[" + String.format(roll, 71, 1, "R-71") + "," + String.format(roll, 72, 2, "R-72")
                + "],\"@record_set_1\":[]}");
        // as a scan of type wh_pe in the warehouse screen opens it
        WhPallet pallet = open(WhPallet.class, new Intent().putExtra("barcode", "PE-9"));
        waitFor(() -> texts(pallet).contains("R-72"));
        // The opening call sends only the barcode from the intent, since no pallet_id is known
        // yet.
        assertEquals("PE-9", lastCall("sp_pallet;7").args.get("barcode"));
        assertFalse(lastCall("sp_pallet;7").args.containsKey("pallet_id"));
        assertTrue(texts(pallet).contains("P-009"));

        answer("sp_pallet;9", "{\"@message\":\"已删除\",\"@beep\":1,\"@record_set\":[" + String.format(roll, 71, 1, "R-71") + "]}");
        // A long press on a roll opens a popup whose items 1 and 2 delete above and below. Item 0,
        // the current record, is picked, so menu_index goes as 0 along with roll_counter 72 and
        // pallet_id 9.
        withText(pallet.getWindow().getDecorView(), "R-72").performLongClick();
        assertEquals("删除上面记录", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle().toString());
        assertEquals("删除下面记录", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(2).getTitle().toString());
        pick("删除当前记录");
        waitForCall("sp_pallet;9");
        assertEquals("9", lastCall("sp_pallet;9").args.get("pallet_id"));
        assertEquals("72", lastCall("sp_pallet;9").args.get("roll_counter"));
        assertEquals("0", lastCall("sp_pallet;9").args.get("menu_index"));
        // The delete reply holds only roll 71, so R-72 disappearing shows the list was rebuilt
        // from the reply.
        waitFor(() -> !texts(pallet).contains("R-72"));

        // Once the pallet is known, a later scan carries its pallet_id 9 with the new barcode.
        typeScan(pallet, "F@R-73");
        waitFor(() -> "F@R-73".equals(lastCall("sp_pallet;7").args.get("barcode")));
        assertEquals("9", lastCall("sp_pallet;7").args.get("pallet_id"));
    }

    @Test
    public void outboundScanningListsPlanDatesAndBillsAndABillTakesCartonScans() throws Exception {
        String bill = "{\"out_id\":%d,\"out_no\":\"%s\",\"agent_no\":\"A1\",\"agent_name\":\"Agent A\",\"crtn_qty\":10,\"bal_qty\":\"%s\"}";
        // The plan reply holds two plan dates, one with a numeric balance and one with a text
        // balance, and a single bill, OUT-41.
        answer("sp_po_pack_plan;1", "{\"@position\":1,\"@message\":\"\",\"@record_set\":["
                + "{\"plan_date\":\"2024-05-01\",\"plan_date2\":\"05-01\",\"plan_qty\":20,\"bal_qty\":\"完成\"},"
                + "{\"plan_date\":\"2024-05-02\",\"plan_date2\":\"05-02\",\"plan_qty\":30,\"bal_qty\":\"12\"}],"
                + "\"@record_set_1\":[" + String.format(bill, 41, "OUT-41", "12") + "]}");
        // as the warehouse menu opens it
        WhPackOutList list = open(WhPackOutList.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        waitFor(() -> texts(list).contains("OUT-41") && texts(list).contains("05-02"));
        // With no agent chosen, the plan call sends agent_id 0 and for_app true.
        assertEquals("0", lastCall("sp_po_pack_plan;1").args.get("agent_id"));
        assertEquals("true", lastCall("sp_po_pack_plan;1").args.get("for_app"));
        // The list screen must not call the pack-out scan procedure while opening.
        assertTrue("nothing to scan on opening", backend.calls("sp_pack_out;16").isEmpty());

        answer("sp_po_pack_plan;10", "{\"@message\":\"\",\"@record_set\":[" + String.format(bill, 42, "OUT-42", "完成") + "]}");
        // Tapping a date sends its full plan_date, not the short plan_date2 shown, and the bills
        // in that reply replace the list.
        withText(list.getWindow().getDecorView(), "05-01").performClick();
        waitFor(() -> texts(list).contains("OUT-42"));
        assertEquals("2024-05-01", lastCall("sp_po_pack_plan;10").args.get("plan_date"));

        answer("sp_po_pack_plan;11", "{\"@record_set\":[{\"agent_id\":7,\"agent_short_name\":\"Agent A\"}]}");
        // Choosing an agent goes through DialogSelectList started for a result. The returned row's
        // agent_id 7 triggers a reload of the plan call.
        list.findViewById(R.id.txt_agent).performClick();
        Intent agents = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(DialogSelectList.class.getName(), agents.getComponent().getClassName());
        shadowOf(list).receiveResult(agents, Activity.RESULT_OK, selected("agent_id", "7", "agent_short_name", "Agent A"));
        waitFor(() -> "7".equals(lastCall("sp_po_pack_plan;1").args.get("agent_id")));

        // Set before the tap so that the pack-out screen's first call gets this reply.
        answer("sp_pack_out;16", "{\"@barcode_type\":\"Po\",\"@message\":\"\",\"@beep\":0,"
                + "\"@record_set\":[{\"title\":\"OUT-41 Agent A\",\"qty\":\"0/10\",\"out_id\":41}],"
                + "\"@record_set_1\":[{\"po_id\":1,\"item_id\":2,\"po_no\":\"PO-1\",\"style_no\":\"ST-1\",\"location\":\"B-02\","
                + "\"pack\":\"2x\",\"qty\":\"0\",\"ratio_text\":\"S2 M2\",\"color_name\":\"Red\",\"remark\":\"\",\"sketch_id\":1,"
                + "\"finished\":0,\"bal_qty\":\"10\"}]}");
        waitFor(() -> texts(list).contains("OUT-41"));
        withText(list.getWindow().getDecorView(), "OUT-41").performClick();
        // next returns the activity the list started, here WhPackOut for bill 41.
        WhPackOut out = next(list, WhPackOut.class);
        waitFor(() -> texts(out).contains("OUT-41 Agent A"));
        // Opening a bill makes exactly one scan call, with barcode Refresh and the bill's out_id
        // 41.
        assertEquals(1, backend.calls("sp_pack_out;16").size());
        assertEquals("Refresh", lastCall("sp_pack_out;16").args.get("barcode"));
        assertEquals("41", lastCall("sp_pack_out;16").args.get("out_id"));

        // The carton reply carries the new item quantity and the header count 10/10, and both it
        // and the OK message must show.
        answer("sp_pack_out;16", "{\"@barcode_type\":\"Crtn\",\"@message\":\"OK\",\"@beep\":1,"
                + "\"@record_set\":[{\"po_id\":1,\"item_id\":2,\"qty\":\"10\",\"finished\":1}],\"@record_set_1\":[{\"qty\":\"10/10\"}]}");
        typeScan(out, "CRTN-77");
        waitFor(() -> texts(out).contains("10/10") && texts(out).contains("OK"));
        assertEquals("CRTN-77", lastCall("sp_pack_out;16").args.get("barcode"));
    }

    @Test
    public void aPackOutBarcodeFromTheWarehouseIsScannedOnceAndTheMenuClearsAfterConfirming() throws Exception {
        // Only the bill header is in this reply, and the item set is empty.
        answer("sp_pack_out;16", "{\"@barcode_type\":\"Po\",\"@message\":\"\",\"@record_set\":[{\"title\":\"OUT-43\",\"qty\":\"0/5\","
                + "\"out_id\":43}],\"@record_set_1\":[]}");
        // as a scan of type pack_out in the warehouse screen opens it
        WhPackOut out = open(WhPackOut.class, new Intent().putExtra("barcode", "PO-CODE-43"));
        waitFor(() -> texts(out).contains("OUT-43"));
        // The pause after the screen fills gives any second load time to happen, so the count
        // check that follows can catch a duplicate scan call.
        settle(300);
        assertEquals(1, backend.calls("sp_pack_out;16").size());
        assertEquals("PO-CODE-43", lastCall("sp_pack_out;16").args.get("barcode"));
        // A barcode handed over from the warehouse screen is sent once with out_id 0, as the bill
        // is not yet known.
        assertEquals("0", lastCall("sp_pack_out;16").args.get("out_id"));

        // The menu items come from call 18. Choosing one asks for confirmation in an alert dialog,
        // and only after the positive button does call 19 go out with out_id 43 and menu_id 2,
        // followed by a Refresh reload.
        answer("sp_pack_out;18", "{\"@record_set\":[{\"menu_id\":2,\"menu_caption\":\"清除扫描\"}]}");
        out.findViewById(R.id.btn_menu).performClick();
        waitForCall("sp_pack_out;18");
        pick("清除扫描");
        settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("sp_pack_out;19");
        assertEquals("43", lastCall("sp_pack_out;19").args.get("out_id"));
        assertEquals("2", lastCall("sp_pack_out;19").args.get("menu_id"));
        waitFor(() -> "Refresh".equals(lastCall("sp_pack_out;16").args.get("barcode")));
    }

    @Test
    public void aLocationTapBeforeTheLocationsArriveIsHarmlessAndWorksOnceTheyDo() throws Exception {
        answer("sp_wh_lc_buffer;2", "{\"@barcode_type\":\"refresh\",\"@title\":\"待上架 1 箱\",\"@message\":\"\"," + CARTONS + "}");
        answer("sp_wh_lc_buffer;5", "{\"@record_set\":[{\"location_id\":31,\"location\":\"B-01\"},{\"location_id\":32,\"location\":\"B-02\"}]}");
        // Holding call 5 keeps the location list from arriving, so the first tap happens with no
        // locations loaded. The test only needs that tap not to fail.
        backend.hold("sp_wh_lc_buffer;5");
        WhLCBuffer buffer = open(WhLCBuffer.class, new Intent().putExtra("wh_id", 3));
        waitFor(() -> texts(buffer).contains("PO-1"));
        withText(buffer.getWindow().getDecorView(), "待上架").performClick();
        settle(100);

        // Releasing lets the held reply through, and after it settles the same tap and pick work
        // as in the first buffer test.
        backend.release("sp_wh_lc_buffer;5");
        settle(300);
        withText(buffer.getWindow().getDecorView(), "待上架").performClick();
        pick("B-02");
        waitForCall("sp_wh_lc_buffer;6");
        assertEquals("32", lastCall("sp_wh_lc_buffer;6").args.get("location_id"));
        assertEquals("501", lastCall("sp_wh_lc_buffer;6").args.get("crtn_id"));
    }
}
