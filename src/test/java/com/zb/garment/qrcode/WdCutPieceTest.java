/*
 * Robolectric tests for the cut-piece warehouse: the cell grid in WdMainActivity reached from home
 * menu 21, putting bundles into a cell in WdImpActivity, and taking them out in WdOutActivity
 * opened by the auto-run. Each test queues replies for the sp_ad_wd and sp_ad_wd_in procedures,
 * drives the screen by scans and taps, and checks the arguments the last call carried. Activities
 * started for a result are only recorded by the shadow, and started reads them one at a time. A
 * dialog such as DialogWdLevel is built separately from the recorded intent, and its result is
 * handed back through receiveResult.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Dialogs.DialogWdLevel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cut-piece warehouse (menu 21), putting bundles into a cell, and taking them out (auto_run). */
public class WdCutPieceTest extends AppTestBase {

    /**
     * Grid reply with two cells in one row: C1 is grid 15, at 30 percent with an empty colour, and
     * C2 is grid 16, at 0 percent with a colour given.
     */
    private static final String GRID = "{\"@row_number\":\"1\",\"@lay_number\":\"上\",\"@col_number\":\"1,2\",\"@message\":\"\","
            + "\"@record_set\":[{\"k\":\"1,1,1\",\"grid_id\":15,\"percent\":30,\"selected\":0,\"text\":\"C1\",\"color\":\"\"},"
            + "{\"k\":\"1,2,1\",\"grid_id\":16,\"percent\":0,\"selected\":0,\"text\":\"C2\",\"color\":\"255,0,128,0\"}]}";
    /**
     * Three list columns whose captions match their fields by position, with widths adding up to
     * 100%.
     */
    private static final String COLUMNS = "\"@col_caption\":\"床次,扎号,数量\",\"@col_width\":\"30%,40%,30%\","
            + "\"@col_field\":\"cut_number,ticket_no,ticket_qty\"";
    /**
     * Two levels at 50 and 100 percent; picking by the caption 已满 must send percent 100.
     */
    private static final String LEVELS = "{\"@record_set\":[{\"level_id\":1,\"level_caption\":\"半满\",\"percent\":50},"
            + "{\"level_id\":2,\"level_caption\":\"已满\",\"percent\":100}]}";

    private static String bundle(int seq, String ticket) {
        return "{\"seq_id\":" + seq + ",\"cut_number\":\"C1\",\"ticket_no\":\"" + ticket + "\",\"ticket_qty\":\"20\"}";
    }

    private ShadowActivity.IntentForResult started(Activity activity, Class<?> type) {
        // Each call takes the next recorded start, so repeated calls check the started screens in
        // the order they were opened.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** Picks a level in the level dialog built from the intent the screen started it with. */
    private Intent pickLevel(Intent levelIntent, String caption) throws Exception {
        // Queued before the dialog is built, because the dialog loads its levels during setup.
        answer("sp_ad_wd_in;3", LEVELS);
        DialogWdLevel dialog = Robolectric.buildActivity(DialogWdLevel.class, levelIntent).setup().get();
        waitFor(() -> withText(dialog.getWindow().getDecorView(), caption) != null);
        withText(dialog.getWindow().getDecorView(), caption).performClick();
        // The tap is expected to close the dialog with RESULT_OK. Its result intent is returned so
        // the test can pass it to the screen that opened the dialog.
        waitFor(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        return shadowOf(dialog).getResultIntent();
    }

    @Test
    public void menu21ShowsTheCellGridWhichFiltersAndARefScanReload() throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":21,\"menu_caption\":\"裁片仓\",\"menu_drawable\":\"cutting\"}]}");
        answer("sp_ad_wd;9", "{\"@record_set\":[{\"area_id\":4,\"area_name\":\"A区\"},{\"area_id\":6,\"area_name\":\"B区\"}]}");
        answer("sp_ad_wd;1", GRID);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        ((ImageView) grid.getChildAt(0).findViewById(R.id.btn_function)).performClick();
        WdMainActivity wd = next(home, WdMainActivity.class);
        waitFor(() -> withText(wd.getWindow().getDecorView(), "C2") != null);
        // The grid is first loaded for area 4, the first area in the reply.
        assertEquals("4", lastCall("sp_ad_wd;1").args.get("area_id"));
        assertTrue(texts(wd).contains("B区"));

        answer("sp_ad_wd;2", "{\"@record_set\":[{\"part_id\":3,\"part_name\":\"前片\"}]}");
        wd.findViewById(R.id.txt_part).performClick();
        waitForCall("sp_ad_wd;2");
        pick("前片");
        // Picking a part reloads the grid filtered by that part's part_id.
        waitFor(() -> "3".equals(lastCall("sp_ad_wd;1").args.get("part_id")));

        answer("sp_ad_wd;6", "{\"@ref_id\":5,\"@ref_no\":\"R-5\",\"@seq_id\":9}");
        typeScan(wd, "TICKET-9");
        // A ticket scan answered with @ref_id 5 and @seq_id 9 reloads the grid by that reference
        // and ticket, and resets the part filter to 0.
        waitFor(() -> "5".equals(lastCall("sp_ad_wd;1").args.get("ref_id")));
        assertEquals("9", lastCall("sp_ad_wd;1").args.get("seq_id"));
        assertEquals("0", lastCall("sp_ad_wd;1").args.get("part_id"));
        assertTrue(texts(wd).contains("R-5"));

        withText(wd.getWindow().getDecorView(), "C2").performClick();
        ShadowActivity.IntentForResult lots = started(wd, DialogSelectList.class);
        // The load count is recorded before the result, since a cancelled lot list must still
        // cause exactly one more grid load.
        int loads = backend.calls("sp_ad_wd;1").size();
        shadowOf(wd).receiveResult(lots.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> backend.calls("sp_ad_wd;1").size() == loads + 1);
    }

    @Test
    public void aCellCodeOpensPuttingInWhereBundlesAreScannedAndTheCellIsFilledOnLeaving() throws Exception {
        registeredDevice();
        WdMainActivity wd = start(WdMainActivity.class);
        // A code starting with -=cpc=- is taken as a cell code here; it opens putting in and
        // passes the code on as barcode.
        typeScan(wd, "-=cpc=-C1");
        ShadowActivity.IntentForResult opened = started(wd, WdImpActivity.class);
        assertEquals("-=cpc=-C1", opened.intent.getStringExtra("barcode"));

        answer("sp_ad_wd_in;2", "{" + COLUMNS + ",\"@record_set\":[{\"level_caption\":\"满\",\"percent\":100,\"back_color\":\"#FF0000\"}]}");
        answer("sp_ad_wd_in;1", "{\"@result\":\"CPC\",\"@lot_id\":12,\"@qty\":\"0\",\"@ref_no\":\"R-5\",\"@part_name\":\"前片\","
                + "\"@part_type\":\"裁片\",\"@message\":\"C1\",\"@beep\":1,\"@record_set\":[{\"grid_id\":15,\"grid_no\":\"C1\",\"stock_percent\":30}]}");
        // Built from the recorded intent; on setup it sends the barcode with lot_id 0, because no
        // lot is open yet.
        ActivityController<WdImpActivity> controller = Robolectric.buildActivity(WdImpActivity.class, opened.intent).setup();
        WdImpActivity imp = controller.get();
        waitFor(() -> texts(imp).contains("R-5") && withText(imp.getWindow().getDecorView(), "C1") != null);
        assertEquals("-=cpc=-C1", lastCall("sp_ad_wd_in;1").args.get("barcode"));
        assertEquals("0", lastCall("sp_ad_wd_in;1").args.get("lot_id"));

        answer("sp_ad_wd_in;1", "{\"@result\":\"IMP\",\"@lot_id\":12,\"@qty\":\"20\",\"@ref_no\":\"R-5\",\"@part_name\":\"前片\","
                + "\"@part_type\":\"衣坯\",\"@message\":\"\",\"@record_set\":[" + bundle(7, "T-7") + "]}");
        typeScan(imp, "T-7");
        waitFor(() -> texts(imp).contains("T-7"));
        // The bundle scan carries lot 12, taken from the previous reply's @lot_id.
        assertEquals("12", lastCall("sp_ad_wd_in;1").args.get("lot_id"));

        imp.findViewById(R.id.btn_back).performClick();
        ShadowActivity.IntentForResult level = started(imp, DialogWdLevel.class);
        // Leaving opens the level dialog for grid 15, the cell from the first reply's record set.
        assertEquals("15", level.intent.getStringExtra("grid_id"));
        answer("sp_ad_wd_in;11", "{\"@message\":\"C1 已满\"}");
        Intent picked = pickLevel(level.intent, "已满");
        assertEquals("15", lastCall("sp_ad_wd_in;11").args.get("grid_id"));
        // When putting in, the dialog itself saves the level: grid 15 at the 100 percent of 已满.
        assertEquals("100", lastCall("sp_ad_wd_in;11").args.get("percent"));

        shadowOf(imp).receiveResult(level.intent, Activity.RESULT_OK, picked);
        // The dialog's message is shown on the screen before the screen finishes.
        assertTrue(texts(imp).contains("C1 已满"));
        waitFor(imp::isFinishing);
        answer("sp_ad_wd_in;6", "{\"@result\":\"OK\"}");
        controller.pause().stop().destroy();
        // The lot is closed with sp_ad_wd_in;6 only once the activity is destroyed, so the call is
        // awaited after destroy.
        waitForCall("sp_ad_wd_in;6");
        assertEquals("12", lastCall("sp_ad_wd_in;6").args.get("lot_id"));
    }

    @Test
    public void withoutACellALevelTapDoesNothingAndBackLeavesSavingTheLot() throws Exception {
        registeredDevice();
        answer("sp_ad_wd_in;2", "{" + COLUMNS + ",\"@record_set\":[{\"level_caption\":\"满\",\"percent\":100,\"back_color\":\"#FF0000\"}]}");
        answer("sp_ad_wd_in;1", "{\"@result\":\"ERR\",\"@message\":\"没有此库位\",\"@beep\":3}");
        ActivityController<WdImpActivity> controller = Robolectric.buildActivity(WdImpActivity.class,
                new Intent(app, WdImpActivity.class).putExtra("barcode", "-=cpc=-X9")).setup();
        WdImpActivity imp = controller.get();
        waitFor(() -> texts(imp).contains("没有此库位"));

        // Tapping a level while no cell is known must not save anything, as the check for no
        // sp_ad_wd_in;11 call below shows.
        withText(imp.getWindow().getDecorView(), "满").performClick();
        imp.findViewById(R.id.btn_finish).performClick();
        assertTrue(imp.isFinishing());
        assertFalse(backend.calls().toString().contains("sp_ad_wd_in;11"));
        controller.pause().stop().destroy();
        waitForCall("sp_ad_wd_in;6");
        // The error reply opened no lot, so lot_id 0 is sent on close.
        assertEquals("0", lastCall("sp_ad_wd_in;6").args.get("lot_id"));
    }

    /** WdOutActivity as the auto-run opens it: lot 12 with bundle T-7, its two parts and cell C1. */
    private WdOutActivity openOut() throws Exception {
        answer("sp_ad_wd_in;2", "{" + COLUMNS + "}");
        answer("sp_ad_wd_in;7", "{\"@lot_id\":12,\"@record_set\":[" + bundle(7, "T-7") + "]}");
        answer("sp_ad_wd_in;9", "{\"@ref_no\":\"R-5\",\"@qty\":\"20\",\"@record_set\":[{\"part_name\":\"前片\"},{\"part_name\":\"后片\"}]}");
        answer("sp_ad_wd_in;8", "{\"@record_set\":[{\"grid_no\":\"C1\",\"back_color\":\"#00FF00\"}]}");
        // Started through the auto-run, the screen loads the bundles (;7), the lot's parts (;9)
        // and the cell (;8); the waits cover all three.
        WdOutActivity out = fromAutoRun("WdOutActivity", WdOutActivity.class);
        waitForCall("sp_ad_wd_in;8");
        waitFor(() -> texts(out).contains("后片") && texts(out).contains("T-7") && texts(out).contains("C1"));
        return out;
    }

    @Test
    public void autoRunTakesBundlesOutOfTheCellWhoseLevelIsPicked() throws Exception {
        WdOutActivity out = openOut();
        assertEquals("12", lastCall("sp_ad_wd_in;9").args.get("lot_id"));

        typeScan(out, "-=cpc=-C2");
        ShadowActivity.IntentForResult level = started(out, DialogWdLevel.class);
        Intent picked = pickLevel(level.intent, "半满");
        // Unlike putting in, the take-out level dialog only returns the choice and saves nothing.
        assertTrue("the level is only picked", backend.calls("sp_ad_wd_in;11").isEmpty());

        answer("sp_ad_wd_in;1", "{\"@result\":\"CPC\",\"@message\":\"C2\",\"@record_set\":[{\"grid_no\":\"C2\",\"back_color\":\"#FFFF00\"}]}");
        shadowOf(out).receiveResult(level.intent, Activity.RESULT_OK, picked);
        waitFor(() -> texts(out).contains("C2"));
        // After the choice comes back, the screen sends the cell code with grid_status 1.
        assertEquals("1", lastCall("sp_ad_wd_in;1").args.get("grid_status"));
        assertEquals("-=cpc=-C2", lastCall("sp_ad_wd_in;1").args.get("barcode"));

        answer("sp_ad_wd_in;1", "{\"@result\":\"IMP\",\"@lot_id\":12,\"@qty\":\"40\",\"@message\":\"\",\"@record_set\":[" + bundle(8, "T-8") + "]}");
        typeScan(out, "T-8");
        waitFor(() -> texts(out).contains("T-8") && texts(out).contains("T-7"));
        ((RecyclerView) out.findViewById(R.id.lst_item)).getChildAt(0).performClick();
        // Row 0 is T-7, so the newly scanned T-8 sits after it; deleting only that row sends seq 7
        // with all_after false.
        pick("删除此行");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("sp_ad_wd_in;4");
        assertEquals("7", lastCall("sp_ad_wd_in;4").args.get("seq_id"));
        assertEquals("only this row", "false", lastCall("sp_ad_wd_in;4").args.get("all_after"));

        answer("sp_ad_wd_in;6", "{\"@result\":\"OK\"}");
        out.findViewById(R.id.btn_finish).performClick();
        waitFor(out::isFinishing);
        assertEquals("12", lastCall("sp_ad_wd_in;6").args.get("lot_id"));
    }

    @Test
    public void aScanOpeningALotWithoutPartsClearsTheParts() throws Exception {
        WdOutActivity out = openOut();

        answer("sp_ad_wd_in;9", "{\"@ref_no\":\"R-6\",\"@record_set\":[]}");
        answer("sp_ad_wd_in;1", "{\"@result\":\"IMP\",\"@lot_id\":13,\"@is_new\":\"true\",\"@qty\":\"20\",\"@message\":\"\","
                + "\"@record_set\":[" + bundle(8, "T-8") + "]}");
        typeScan(out, "T-8");
        waitFor(() -> texts(out).contains("R-6"));
        // Lets any late reply land before the check that the old lot's parts are gone.
        settle(100);
        // The new lot 13 from the scan reply makes the screen reload its parts, and an empty part
        // list must clear the old ones.
        assertEquals("13", lastCall("sp_ad_wd_in;9").args.get("lot_id"));
        assertFalse("the old lot's parts are gone", texts(out).contains("后片"));
    }
}
