/*
 * Tests QuickScanActivity2, which scans for a whole group: the group chosen is saved as GroupID
 * and GroupName, its members come from sp_gl_group;5 into the lst_yc_bag list, members join
 * through a list dialog or a work card and leave through a popup, and tickets go to
 * sp_ad_ticket_scan;1 under the group. openWithGroup presets the saved group so the screen loads
 * members on start, and each test waits for the member row count before acting. Replies are set
 * with answer just before the action that calls them, and checks read the arguments sent and the
 * texts shown.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import backend.StandInBackend;

/** Group scanning (launch code 12): the group, its members, work cards, the fixed procedure and tickets. */
@Config(qualifiers = "w800dp-h1280dp")
public class QuickScan2GroupTest extends AppTestBase {

    /**
     * A member row with every field empty; it is drawn as the add slot, shows img_add, and tapping
     * it opens the join list.
     */
    static final String ADD_SLOT = "{\"emp_no\":\"\",\"employee_name\":\"\",\"time_fr\":\"\",\"row_id\":\"\","
            + "\"emp_level\":\"\",\"emp_level_color\":\"\",\"sketch_id\":\"\"}";
    /**
     * One member plus the add slot, so the list settles at two rows with a count of one.
     */
    static final String MEMBERS = "{\"@emp_count\":1,\"@record_set\":[{\"emp_no\":2002,\"employee_name\":\"Wang Fang\","
            + "\"time_fr\":\"07:58\",\"row_id\":1,\"emp_level\":\"A\",\"emp_level_color\":\"#FF0000\",\"sketch_id\":0},"
            + ADD_SLOT + "]}";
    /**
     * A ticket reply with yc_bag 0; the rework test swaps that value for 1.
     */
    static final String TICKET = "{\"@result\":\"RFID\",\"@message\":\"OK\",\"@beep\":1,\"@ref_id\":31,\"@seq_id\":501,"
            + "\"@part_id\":2,\"@ref_sketch_id\":0,\"@ref_remarks\":\"\",\"@fty_no\":\"F-100\",\"@ref_no\":\"ST-7\","
            + "\"@color\":\"Navy\",\"@size\":\"M\",\"@ticket_no\":\"0012\",\"@ticket_qty\":20,\"@work_no\":\"12\","
            + "\"@ip\":\"\",\"@print\":\"\",\"@today_bundles\":3,\"@today_pcs\":60,\"@today_wage\":\"12.5\","
            + "\"@ystday_bundles\":0,\"@ystday_pcs\":0,\"@ystday_wage\":\"0\",\"@month_wage\":\"300\","
            + "\"@mult_work\":\"F\",\"@allow_input_defect\":\"true\",\"@qc_procedure_id\":0,\"@yc_bag\":0,"
            + "\"@record_set\":[{\"procedure_id\":7,\"procedure_no\":\"12\",\"procedure_name\":\"Sew collar\","
            + "\"input_time\":\"08:10\",\"employee_name\":\"Line B\",\"status\":\"A\"}]}";

    /** The screen as HomeActivity opens it, on a device whose group Line B (6) was chosen before. */
    private QuickScanActivity2 openWithGroup() throws Exception {
        return openWithGroup(MEMBERS, 2);
    }

    private QuickScanActivity2 openWithGroup(String members, int rows) throws Exception {
        // Saved before the screen is built, so it opens already on group 6 and loads that group's
        // members.
        settings().edit().putString("GroupID", "6").putString("GroupName", "Line B").commit();
        answer("sp_gl_group;5", members);
        QuickScanActivity2 screen = open();
        // rows includes the add slot, so an empty group waits for one row.
        waitFor(() -> members(screen).getChildCount() == rows);
        return screen;
    }

    private QuickScanActivity2 open() throws Exception {
        registeredDevice();
        return Robolectric.buildActivity(QuickScanActivity2.class, new Intent(app, QuickScanActivity2.class)).setup().get();
    }

    /**
     * Group members are shown in the list whose id is lst_yc_bag.
     */
    private static RecyclerView members(Activity screen) {
        return screen.findViewById(R.id.lst_yc_bag);
    }


    /** A scan typed by a keyboard scanner into the hidden input, ended by Enter. */
    private static void scan(Activity screen, String code) {
        // Ending the input with the IME action delivers the code as a keyboard scanner would.
        EditText input = screen.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void launchCode12OpensGroupScanAndPickingAGroupLoadsItsMembers() throws Exception {
        registeredDevice();
        // The launch setting makes HomeActivity start the group screen by itself instead of
        // waiting on its menu.
        settings().edit().putString("launch", "12.班组扫描").commit();
        answer("sp_gl_group;7", "{\"@record_set\":[{\"sort_id\":0,\"group_id\":5,\"group_name\":\"Line A\"},"
                + "{\"sort_id\":0,\"group_id\":6,\"group_name\":\"Line B\"}]}");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        QuickScanActivity2 screen = next(home, QuickScanActivity2.class);
        // No group is saved yet, so the caption asks for one.
        assertEquals("请选择组别", text(screen, R.id.txt_caption));

        answer("sp_gl_group;16", "{\"@group_id\":6,\"@group_name\":\"Line B\",\"@message\":\"\",\"@beep\":0}");
        answer("sp_gl_group;5", MEMBERS);
        screen.findViewById(R.id.txt_caption).performClick();
        // Index 1 is Line B, id 6, from the sp_gl_group;7 list.
        pick(1);
        waitFor(() -> members(screen).getChildCount() == 2);
        // The group is bound to this device by MAC and its members loaded for id 6.
        assertEquals("6", lastCall("sp_gl_group;16").args.get("group_id"));
        assertEquals(app.getMacAddress(), lastCall("sp_gl_group;16").args.get("mac_no"));
        assertEquals("6", lastCall("sp_gl_group;5").args.get("group_id"));
        assertEquals("Line B", text(screen, R.id.txt_caption));
        // The count comes from @emp_count 1, not from the two rows.
        assertEquals("共 1 人", text(screen, R.id.txt_emp_count));
        assertTrue(texts(members(screen)).contains("Wang Fang"));
        // The second row is the add slot.
        assertEquals(View.VISIBLE, members(screen).getChildAt(1).findViewById(R.id.img_add).getVisibility());
        // The choice is saved so the next opening starts on this group.
        assertEquals("6", settings().getString("GroupID", ""));
    }

    @Test
    public void membersJoinThroughTheListAndLeaveByATap() throws Exception {
        QuickScanActivity2 screen = openWithGroup();
        answer("sp_gl_group;8", "{\"@col_caption\":\"工号,姓名\",\"@col_width\":\"30%,70%\",\"@col_field\":\"emp_no,employee_name\","
                + "\"@record_set\":[{\"emp_no\":3003,\"employee_name\":\"Zhao Lei\"}]}");
        members(screen).getChildAt(1).performClick();
        // Tapping the add slot starts DialogSelectList, built here from that intent so its result
        // can be delivered by hand.
        Intent pickIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        DialogSelectList list = Robolectric.buildActivity(DialogSelectList.class, pickIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 1);
        // The list fetches candidates with one sp_gl_group;8 call.
        assertEquals(1, backend.calls("sp_gl_group;8").size());
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());

        answer("sp_gl_group;6", "{\"@message\":\"Zhao Lei 上岗\",\"@beep\":1}");
        // The result carries the picked row; the screen joins it to the group with sp_gl_group;6.
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitFor(() -> "Zhao Lei 上岗".equals(text(screen, R.id.txt_notice)));
        assertEquals("6", lastCall("sp_gl_group;6").args.get("group_id"));
        assertEquals("3003", lastCall("sp_gl_group;6").args.get("emp_no"));
        // Two member loads: one on opening and one after the join.
        waitFor(() -> backend.calls("sp_gl_group;5").size() == 2);

        answer("sp_gl_group;9", "{\"@message\":\"Wang Fang 离岗\",\"@beep\":1}");
        // Tapping a member only opens a popup whose single item asks to take that member off.
        members(screen).getChildAt(0).performClick();
        waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        assertEquals("Wang Fang 离岗?", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        pick(0);
        waitFor(() -> "Wang Fang 离岗".equals(text(screen, R.id.txt_notice)));
        assertEquals("6", lastCall("sp_gl_group;9").args.get("group_id"));
        assertEquals("2002", lastCall("sp_gl_group;9").args.get("emp_no"));
        // A third member load follows the leave call sp_gl_group;9.
        waitFor(() -> backend.calls("sp_gl_group;5").size() == 3);
    }

    @Test
    public void aWorkCardJoinsAndTicketsAreScannedForTheGroupAtItsFixedProcedure() throws Exception {
        QuickScanActivity2 screen = openWithGroup();
        answer("sp_gl_group;10", "{\"@record_set\":[{\"procedure_name\":\"12-Sew collar\"},{\"procedure_name\":\"不固定\"}]}");
        screen.findViewById(R.id.btn_fix_proc).performClick();
        // Index 0 fixes the first procedure returned by sp_gl_group;10, and the button shows its
        // name.
        pick(0);
        assertEquals("12-Sew collar", text(screen, R.id.btn_fix_proc));
        assertEquals("6", lastCall("sp_gl_group;10").args.get("group_id"));

        answer("sp_gl_group;11", "{\"@message\":\"Zhao Lei 上岗\",\"@beep\":1}");
        // A work card scan joins its worker through sp_gl_group;11 with the group id and the
        // device's MAC.
        scan(screen, "E-00000003003");
        waitFor(() -> "Zhao Lei 上岗".equals(text(screen, R.id.txt_notice)));
        assertEquals("E-00000003003", lastCall("sp_gl_group;11").args.get("barcode"));
        assertEquals("6", lastCall("sp_gl_group;11").args.get("group_id"));
        assertEquals(app.getMacAddress(), lastCall("sp_gl_group;11").args.get("mac_no"));

        // Counted first because opening the screen may already have made calls to this procedure.
        int before = backend.calls("sp_ad_ticket_scan;1").size();
        answer("sp_ad_ticket_scan;1", TICKET);
        scan(screen, "T0001");
        waitFor(() -> "F-100".equals(text(screen, R.id.txt_fty_no)));
        assertEquals(before + 1, backend.calls("sp_ad_ticket_scan;1").size());
        Map<String, String> args = lastCall("sp_ad_ticket_scan;1").args;
        assertEquals("T0001", args.get("barcode"));
        // Group tickets are sent with the group id 6 as emp_no and the group flag 1.
        assertEquals("6", args.get("emp_no"));
        assertEquals("1", args.get("group"));
        assertEquals("12", args.get("work_no"));
        assertEquals("Navy", text(screen, R.id.txt_color));
        assertEquals("20", text(screen, R.id.txt_ticket_qty));
        RecyclerView procedures = screen.findViewById(R.id.lst_item);
        waitFor(() -> procedures.getChildCount() == 1);
        assertTrue(texts(procedures).contains("Sew collar"));
        // After a ticket the screen offers setting its procedure.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_set_procedure).getVisibility());
    }

    @Test
    public void theCameraAndTheDevicesScannerDeliverTickets() throws Exception {
        // use_camera shows the camera button; is_idata lets SCANRESULT broadcasts deliver scans.
        settings().edit().putBoolean("use_camera", true).putBoolean("is_idata", true).commit();
        QuickScanActivity2 screen = openWithGroup();
        answer("sp_ad_ticket_scan;1", TICKET);
        View camera = screen.findViewById(R.id.btn_scan);
        assertEquals(View.VISIBLE, camera.getVisibility());
        camera.performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The camera screen's result is delivered by hand with the code in its barcode extra, sent
        // like a typed scan.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("barcode", "T0001"));
        waitFor(() -> "T0001".equals(lastCall("sp_ad_ticket_scan;1").args.get("barcode")));
        assertEquals("1", lastCall("sp_ad_ticket_scan;1").args.get("group"));

        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "T0002"));
        waitFor(() -> "T0002".equals(lastCall("sp_ad_ticket_scan;1").args.get("barcode")));

        // the scanner's side keys switch continuous scanning on and off
        screen.onKeyUp(0x8c, new KeyEvent(KeyEvent.ACTION_UP, 0x8c));
        // Only that the screen takes both key releases without failing is checked.
        screen.onKeyUp(0x8d, new KeyEvent(KeyEvent.ACTION_UP, 0x8d));
    }

    @Test
    public void ticketsWaitForAGroupAndAMemberWhileACardStillJoinsAnEmptyGroup() throws Exception {
        QuickScanActivity2 noGroup = open();
        // Without a group a ticket scan is refused with a notice before any call is made.
        scan(noGroup, "T0001");
        assertEquals("请先选择组别", text(noGroup, R.id.txt_notice));

        // A group with no members has only the add slot, so one row.
        QuickScanActivity2 screen = openWithGroup("{\"@emp_count\":0,\"@record_set\":[" + ADD_SLOT + "]}", 1);
        assertEquals("共 0 人", text(screen, R.id.txt_emp_count));
        scan(screen, "T0001");
        // With no member logged in, a ticket is refused even though a group is chosen.
        assertEquals("员工还没登录", text(screen, R.id.txt_notice));
        // A work card is still accepted, since that is how the first member joins.
        scan(screen, "E-00000003003");
        waitForCall("sp_gl_group;11");
        assertEquals("E-00000003003", lastCall("sp_gl_group;11").args.get("barcode"));
        // Every ticket-scan call made was a refresh, so neither ticket scan reached the backend.
        for (StandInBackend.Call call : backend.calls("sp_ad_ticket_scan;1"))
            assertEquals("RefreshEmpInfo", call.args.get("barcode"));
    }

    @Test
    public void aReworkBagTicketKeepsTheGroupsMembersOnScreen() throws Exception {
        QuickScanActivity2 screen = openWithGroup();
        // Only yc_bag is changed, to 1.
        answer("sp_ad_ticket_scan;1", TICKET.replace("\"@yc_bag\":0", "\"@yc_bag\":1"));
        answer("sp_yc_bag;5", "{\"@record_set\":[{\"bag_id\":1,\"bag_no\":\"B1\",\"qty\":5,\"print_time\":\"09:00\","
                + "\"completed\":\"false\"}]}");
        scan(screen, "T0001");
        // sp_ad_ticket_qty_adj;5 is awaited as the sign the ticket has been handled, then the
        // screen is given time to redraw.
        waitForCall("sp_ad_ticket_qty_adj;5");
        settle(300);
        // The shared list still holds the member and the add slot, not rework bags.
        assertEquals(2, members(screen).getChildCount());
        assertTrue(texts(members(screen)).contains("Wang Fang"));
        // The group screen never requests the bag list, even when the ticket's reply asks for it.
        assertTrue(backend.calls("sp_yc_bag;5").isEmpty());
    }
}
