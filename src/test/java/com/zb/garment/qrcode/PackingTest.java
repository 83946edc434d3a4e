/*
 * Robolectric tests of the packing screen. It lists packs, opens a pack and its cartons by
 * scanning or tapping, and counts garment scans into a carton. Accepted scans are queued on the
 * device and sent in one log with "sp_kyw_pack_scan;8" when the carton is full or before another
 * pack loads. The fixtures give one pack in the list (LIST), a pack reply with two cartons (pack),
 * and a carton reply (carton). The carton reply holds one content row with quantity 2, barcode
 * prefixes mapped to pack content, and one barcode already in the server's history. openList,
 * openPack and openCarton each return the screen, so they chain into a carton that is open and
 * ready to scan.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Packing (launch code 9): packs, cartons, scans checked on the device and uploaded in batches. */
public class PackingTest extends AppTestBase {

    /**
     * One pack, so the list shows a single row to tap.
     */
    private static final String LIST = "{\"@record_set\":[{\"pack_no\":\"PK-1\",\"agent\":\"ACME\",\"style_no\":\"ST-100\","
            + "\"ship_date\":\"06-01\",\"arrival_date\":\"06-20\",\"ship_to\":\"NY\",\"crtns\":2,\"pcs\":24,\"sketch_id\":5}]}";

    /**
     * Answers a pack scan: pack_id 41 with carton 1 still empty and carton 2 already full and
     * closed.
     */
    private static String pack(String packNo) {
        return "{\"@scan_result\":\"pack_no\",\"@message\":\"\",\"@barcode\":\"" + packNo + "\",\"@pack_id\":41,"
                + "\"@pack_no\":\"" + packNo + "\",\"@ident_barcode\":\"true\",\"@real_time\":\"false\",\"@agent\":\"ACME\","
                + "\"@ship_date\":\"06-01\",\"@ship_to\":\"NY\",\"@crtns\":\"2\",\"@qty\":\"24\",\"@record_set\":["
                + "{\"crtn_id\":1,\"fty_no\":\"ST-100\",\"color\":\"Red\",\"size\":\"S\",\"qty\":12,\"scan_qty\":0,\"status\":0,\"bal_qty\":12},"
                + "{\"crtn_id\":2,\"fty_no\":\"ST-100\",\"color\":\"Red\",\"size\":\"M\",\"qty\":12,\"scan_qty\":12,\"status\":1,\"bal_qty\":0}]}";
    }

    /**
     * Answers a carton scan for carton 1 of pack 41. The content row needs 2 pieces, and bal_qty
     * is 2 minus scanQty, so carton(1, 0) gives 1. In record_set_1, "bc1" maps to content 5,1,11,1
     * and "BC2" to 5,9,9,1. record_set_2 is the server's history, holding OLD-1.
     */
    private static String carton(int scanQty, int status) {
        return "{\"@scan_result\":\"crtn_no\",\"@message\":\"\",\"@barcode\":\"PK-1#1\",\"@pack_id\":41,\"@pack_no\":\"PK-1\","
                + "\"@crtn_id\":1,\"@ident_barcode\":\"true\",\"@real_time\":\"false\",\"@pack_qty\":\"2\",\"@scan_qty\":\"" + scanQty + "\","
                + "\"@status\":\"" + status + "\",\"@agent\":\"ACME\",\"@ship_date\":\"06-01\",\"@ship_to\":\"NY\",\"@crtns\":\"2\",\"@qty\":\"24\","
                + "\"@record_set\":[{\"sort_id\":1,\"ref_id\":5,\"color_id\":1,\"size_id\":11,\"qty\":2,\"scan_qty\":" + scanQty + ","
                + "\"bal_qty\":" + (2 - scanQty) + ",\"sketch_id\":5,\"new_fty_no\":1,\"fty_no\":\"ST-100\",\"ref_no\":\"R-5\","
                + "\"color\":\"Red\",\"size\":\"S\"}],"
                + "\"@record_set_1\":[{\"barcode\":\"bc1\",\"pack_content\":\"5,1,11,1\"},{\"barcode\":\"BC2\",\"pack_content\":\"5,9,9,1\"}],"
                + "\"@record_set_2\":[{\"log_no\":\"20200101000000000\",\"pack_id\":41,\"crtn_id\":1,\"pack_content\":\"5,1,11,1\","
                + "\"barcode\":\"OLD-1\",\"pcs\":1}]}";
    }

    private PackingActivity openList() throws Exception {
        answer("sp_kyw_pack_scan;7", LIST);
        // The user, database and mac_id are set directly, without the registration the launch test
        // goes through.
        app.setUserID(1001);
        app.setmDBName("db1");
        settings().edit().putInt("mac_id", 7).commit();
        PackingActivity screen = start(PackingActivity.class);
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.lst_stock)).getChildCount() == 1);
        return screen;
    }

    private PackingActivity openPack(PackingActivity screen) throws Exception {
        // Tapping the list row scans its pack number.
        answer("sp_kyw_pack_scan;1", pack("PK-1"));
        ((RecyclerView) screen.findViewById(R.id.lst_stock)).getChildAt(0).performClick();
        RecyclerView cartons = screen.findViewById(R.id.lst_item);
        waitFor(() -> cartons.getChildCount() == 2);
        return screen;
    }

    private PackingActivity openCarton(PackingActivity screen, int scanQty, int status) throws Exception {
        answer("sp_kyw_pack_scan;1", carton(scanQty, status));
        ((RecyclerView) screen.findViewById(R.id.lst_item)).getChildAt(0).performClick();
        RecyclerView rows = screen.findViewById(R.id.lst_pack);
        // The carton is ready once its content row is listed and the quantity layout is visible.
        waitFor(() -> rows.getChildCount() == 1 && screen.findViewById(R.id.lay_qty).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void launchCode9ListsThePacksAndOpensAPackAndACarton() throws Exception {
        registeredDevice();
        // The launch setting starting with "9." makes HomeActivity open the packing screen.
        settings().edit().putInt("mac_id", 7).putString("launch", "9.装箱").commit();
        answer("sp_kyw_pack_scan;7", LIST);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        PackingActivity screen = next(home, PackingActivity.class);
        RecyclerView list = screen.findViewById(R.id.lst_stock);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("ST-100"));
        assertEquals("7", lastCall("sp_kyw_pack_scan;7").args.get("mac_id"));

        openPack(screen);
        Map<String, String> args = lastCall("sp_kyw_pack_scan;1").args;
        assertEquals("PK-1", args.get("barcode"));
        // Opening a pack from the list sends pcs "1" and crtn_id "0" with the pack number as
        // barcode.
        assertEquals("1", args.get("pcs"));
        assertEquals("0", args.get("crtn_id"));
        assertEquals("PK-1", text(screen, R.id.txt_pack_no));
        // With a pack open the list is hidden and the pack can be closed; once a carton is open
        // the pack close button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_list).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pack_close).getVisibility());

        openCarton(screen, 0, 0);
        assertEquals("PK-1#1", lastCall("sp_kyw_pack_scan;1").args.get("barcode"));
        assertEquals("41", lastCall("sp_kyw_pack_scan;1").args.get("pack_id"));
        // Shown as scanned count over carton quantity, 0 of 2 for carton(0, 0).
        assertEquals("0/2", text(screen, R.id.txt_crtn_qty));
        assertTrue(texts(screen.findViewById(R.id.lst_pack)).contains("R-5"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_pack_close).getVisibility());
    }

    @Test
    public void cartonScansAreCheckedOnTheDeviceAndTheFullCartonIsUploadedAndSealed() throws Exception {
        PackingActivity screen = openCarton(openPack(openList()), 0, 0);
        // Remembering the call count proves the three scans below are judged on the device without
        // a server call.
        int serverScans = backend.calls("sp_kyw_pack_scan;1").size();
        // BC1-0001 is counted, so the lower-case "bc1" entry matches it. OLD-1 is refused with the
        // duplicate notice because it is in the history, and BC2-0001 is refused with "不允许装此箱"
        // because its content 5,9,9 is not in this carton.
        typeScan(screen, "BC1-0001");
        assertEquals("1/2", text(screen, R.id.txt_crtn_qty));
        assertEquals("1", text(screen, R.id.txt_notice));
        typeScan(screen, "OLD-1");
        assertEquals("重复扫描！", text(screen, R.id.txt_notice));
        typeScan(screen, "BC2-0001");
        assertEquals("不允许装此箱", text(screen, R.id.txt_notice));
        assertEquals(serverScans, backend.calls("sp_kyw_pack_scan;1").size());

        // The replies for the upload, the seal and the pack reload are set before the scan that
        // fills the carton, because that scan starts all three.
        answer("sp_kyw_pack_scan;8", "{\"@time_stamp\":\"99999999999999999\"}");
        answer("sp_kyw_pack_scan;5", "{\"@message\":\"已封箱\",\"@beep\":1}");
        answer("sp_kyw_pack_scan;1", pack("PK-1"));
        typeScan(screen, "BC1-0002");
        assertEquals("2/2", text(screen, R.id.txt_crtn_qty));
        waitForCall("sp_kyw_pack_scan;8");
        // The uploaded log is split on "\r". Its two lines are the two accepted scans, each with
        // 17 digits then pack 41, carton 1, content 5,1,11,1, one piece and the barcode; the
        // refused scans are not in it.
        String[] lines = lastCall("sp_kyw_pack_scan;8").args.get("log").split("\r");
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].matches("\\d{17} 41 1 5,1,11,1 1 BC1-0001"));
        assertTrue(lines[1], lines[1].endsWith(" 41 1 5,1,11,1 1 BC1-0002"));
        // After the upload the full carton is sealed with status 1, the pack is reloaded by its
        // number, and the carton list shows again.
        waitForCall("sp_kyw_pack_scan;5");
        assertEquals("1", lastCall("sp_kyw_pack_scan;5").args.get("status"));
        assertEquals("1", lastCall("sp_kyw_pack_scan;5").args.get("crtn_id"));
        waitFor(() -> backend.calls("sp_kyw_pack_scan;1").size() == serverScans + 1);
        assertEquals("PK-1", lastCall("sp_kyw_pack_scan;1").args.get("barcode"));
        waitFor(() -> screen.findViewById(R.id.lay_crtn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void packsAndCartonsAreSealedOpenedDeletedAndCleared() throws Exception {
        PackingActivity screen = openPack(openList());
        // Closing the pack sends "sp_kyw_pack_scan;5" with crtn_id 0 and status 1, then reloads
        // the pack with a time_stamp argument; reopening it sends status 0 and reloads again.
        answer("sp_kyw_pack_scan;5", "{\"@message\":\"\"}");
        screen.findViewById(R.id.btn_pack_close).performClick();
        waitForCall("sp_kyw_pack_scan;5");
        Map<String, String> args = lastCall("sp_kyw_pack_scan;5").args;
        assertEquals("41", args.get("pack_id"));
        assertEquals("0", args.get("crtn_id"));
        assertEquals("1", args.get("status"));
        waitFor(() -> backend.calls("sp_kyw_pack_scan;1").size() == 2);
        assertEquals("PK-1", lastCall("sp_kyw_pack_scan;1").args.get("barcode"));
        assertTrue(lastCall("sp_kyw_pack_scan;1").args.containsKey("time_stamp"));
        screen.findViewById(R.id.btn_pack_open).performClick();
        waitFor(() -> backend.calls("sp_kyw_pack_scan;5").size() == 2);
        assertEquals("0", lastCall("sp_kyw_pack_scan;5").args.get("status"));
        waitFor(() -> backend.calls("sp_kyw_pack_scan;1").size() == 3);

        // carton(1, 0) gives an open carton with one scan. Delete sends "sp_kyw_pack_scan;6" with
        // all "false" for carton 1, and clear, once confirmed, sends all "true".
        openCarton(screen, 1, 0);
        answer("sp_kyw_pack_scan;6", "{\"@message\":\"\"}");
        screen.findViewById(R.id.btn_del).performClick();
        waitForCall("sp_kyw_pack_scan;6");
        assertEquals("false", lastCall("sp_kyw_pack_scan;6").args.get("all"));
        assertEquals("1", lastCall("sp_kyw_pack_scan;6").args.get("crtn_id"));
        screen.findViewById(R.id.btn_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.calls("sp_kyw_pack_scan;6").size() == 2);
        assertEquals("true", lastCall("sp_kyw_pack_scan;6").args.get("all"));
        // The reload after finishing answers with a full, closed carton. Finish seals with status
        // 1, after which only the open button is shown, and opening sends status 0.
        answer("sp_kyw_pack_scan;1", carton(2, 1));
        screen.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> backend.calls("sp_kyw_pack_scan;5").size() == 3);
        assertEquals("1", lastCall("sp_kyw_pack_scan;5").args.get("status"));
        assertEquals("1", lastCall("sp_kyw_pack_scan;5").args.get("crtn_id"));
        waitFor(() -> screen.findViewById(R.id.btn_open).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_finish).getVisibility());
        screen.findViewById(R.id.btn_open).performClick();
        waitFor(() -> backend.calls("sp_kyw_pack_scan;5").size() == 4);
        assertEquals("0", lastCall("sp_kyw_pack_scan;5").args.get("status"));
    }

    @Test
    public void scansStillQueuedAreUploadedBeforeAnotherPackLoads() throws Exception {
        PackingActivity screen = openCarton(openPack(openList()), 0, 0);
        // One scan is left queued. Scanning another pack's number uploads it first, in a log of a
        // single line ending in "\r", and then loads the new pack. The test expects two more pack
        // scan calls, the last one with barcode PK-2.
        typeScan(screen, "BC1-0001");
        answer("sp_kyw_pack_scan;8", "{\"@time_stamp\":\"99999999999999999\"}");
        answer("sp_kyw_pack_scan;1", pack("PK-2"));
        int serverScans = backend.calls("sp_kyw_pack_scan;1").size();
        typeScan(screen, "PK-2");
        waitFor(() -> "PK-2".equals(text(screen, R.id.txt_pack_no)));
        assertEquals(1, backend.calls("sp_kyw_pack_scan;8").size());
        assertTrue(lastCall("sp_kyw_pack_scan;8").args.get("log").endsWith(" BC1-0001\r"));
        assertEquals(serverScans + 2, backend.calls("sp_kyw_pack_scan;1").size());
        assertEquals("PK-2", lastCall("sp_kyw_pack_scan;1").args.get("barcode"));
    }

    @Test
    public void aLowerCaseScanOfACodeInTheServersHistoryIsRefusedAsADuplicate() throws Exception {
        PackingActivity screen = openPack(openList());
        // The history code is replaced with the lower-case "bc1-0009", which also starts with the
        // accepted prefix. Scanning exactly that text must be refused as a duplicate and leave the
        // count at 0 of 2.
        answer("sp_kyw_pack_scan;1", carton(0, 0).replace("\"OLD-1\"", "\"bc1-0009\""));
        ((RecyclerView) screen.findViewById(R.id.lst_item)).getChildAt(0).performClick();
        RecyclerView rows = screen.findViewById(R.id.lst_pack);
        waitFor(() -> rows.getChildCount() == 1 && screen.findViewById(R.id.lay_qty).getVisibility() == View.VISIBLE);
        typeScan(screen, "bc1-0009");
        assertEquals("重复扫描！", text(screen, R.id.txt_notice));
        assertEquals("0/2", text(screen, R.id.txt_crtn_qty));
    }
}
