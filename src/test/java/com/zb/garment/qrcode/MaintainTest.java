/*
 * Robolectric tests of the maintenance screens: the day's maintenance records opened from menu 7
 * of the home screen, pushed maintenance notices, and the machine trouble list a notice leads to.
 * A notice's type_id decides where its action button goes. With "2" the notice finishes and starts
 * DialogMachineTrouble; with "3" it opens DialogWIPTicket for a result and stays open until that
 * returns. Replies to a notice are checked through the arguments of "sp_ad_maintain;2", which
 * carry the notice's record_id and type_id.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogMachineTrouble;
import com.zb.garment.qrcode.Dialogs.DialogMaintainNotice;
import com.zb.garment.qrcode.Dialogs.DialogWIPTicket;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maintenance: the day's records (home menu 7), a maintenance notice and the machine trouble list. */
public class MaintainTest extends AppTestBase {

    /** The device's notification and alarm sounds: Robolectric's media has none while the app starts. */
    @Before
    public void deviceSounds() throws Exception {
        // The two fields receive the default notification and alarm ringtones, so code in the
        // application that plays them has an object to use.
        sound("ringtone1", RingtoneManager.TYPE_NOTIFICATION);
        sound("ringtone2", RingtoneManager.TYPE_ALARM);
    }

    private void sound(String field, int type) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is missing, which fails every
        // test through this @Before; setAccessible lets the test write the field whatever its
        // access modifier.
        Field ringtone = MyApplication.class.getDeclaredField(field);
        ringtone.setAccessible(true);
        ringtone.set(app, RingtoneManager.getRingtone(app, RingtoneManager.getDefaultUri(type)));
    }

    private static String day(int days) {
        // Formats today shifted by whole days the same way as the date argument and the date
        // label; the long constant keeps the product from overflowing int, so day(1) is 86,400,000
        // ms ahead.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** A pushed notice as the application opens it: the notice row in "in_object". */
    private DialogMaintainNotice notice(String typeId) {
        // record_id "31" and type_id are the values the reply to the notice must send back as
        // arguments of "sp_ad_maintain;2".
        Map<String, Object> row = new HashMap<>();
        row.put("title", "Machine down");
        row.put("header1", "Line");
        row.put("line1", "Line 3");
        row.put("action", "Go");
        row.put("record_id", "31");
        row.put("type_id", typeId);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        // The rows go into a SerialObject under "@result_set", and the object travels as the
        // "in_object" extra.
        SerialObject in = new SerialObject("rs");
        in.addArg("@result_set", rows);
        Intent intent = new Intent(app, DialogMaintainNotice.class).putExtra("in_object", in)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(DialogMaintainNotice.class, intent).setup().get();
    }

    /** The maintenance records as menu 7 of the home screen opens them, with the day's one record shown. */
    private MaintainRecordActivity openRecords() throws Exception {
        registeredDevice();
        // A single menu entry with id 7, so the home grid has exactly one child to click.
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":7,\"menu_caption\":\"Maintenance\",\"menu_drawable\":\"repair\"}]}");
        // One record with an empty handle; its time, line, waiting and maintaining minutes,
        // supervisor and trouble are what the row text is checked against.
        answer("sp_ad_get_maintain_record;1", "{\"@record_set\":[{\"record_id\":\"31\",\"down_time_fr\":\"08:15\","
                + "\"dpt_name\":\"Line 3\",\"minutes1\":\"5\",\"minutes2\":\"20\",\"trouble\":\"Needle broken\",\"handle\":\"\","
                + "\"work_id\":\"7\",\"spv_name\":\"Sun Li\",\"work_name\":\"Zhou Qiang\"}]}");
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.btn_function).performClick();
        MaintainRecordActivity records = next(home, MaintainRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.lst_view);
        waitFor(() -> list.getChildCount() == 1);
        return records;
    }

    @Test
    public void menuSevenListsTheDaysRecordsAndAHandleIsWritten() throws Exception {
        MaintainRecordActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.lst_view);
        // The first query is for today's date and sends "0" as bm_emp_no.
        assertEquals(day(0), lastCall("sp_ad_get_maintain_record;1").args.get("date"));
        assertEquals("0", lastCall("sp_ad_get_maintain_record;1").args.get("bm_emp_no"));
        String row = texts(list);
        assertTrue(row, row.contains("Time\n08:15\nProd Line\nLine 3\nWaiting\n5mins\nMaintaining\n20mins\nSun Li:\nNeedle broken\n"));

        View record = list.getChildAt(0);
        // The input button stays hidden until the row is tapped, and the row is fetched from the
        // list again after the tap before clicking it.
        assertEquals(View.GONE, record.findViewById(R.id.btn_input).getVisibility());
        record.findViewById(R.id.root_view).performClick();
        settle(100);
        list.getChildAt(0).findViewById(R.id.btn_input).performClick();
        Intent input = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(DialogInput.class.getName(), input.getComponent().getClassName());
        // The text returned by DialogInput under "input" is saved with
        // "sp_ad_get_maintain_record;2" for record 31, and the row then shows the worker's name
        // with the saved handle.
        answer("sp_ad_get_maintain_record;2", "{\"@record_set\":[{\"handle\":\"Needle replaced\"}]}");
        shadowOf(records).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("input", "Needle replaced"));
        waitFor(() -> texts(list).contains("Zhou Qiang:\nNeedle replaced"));
        assertEquals("31", lastCall("sp_ad_get_maintain_record;2").args.get("record_id"));
        assertEquals("Needle replaced", lastCall("sp_ad_get_maintain_record;2").args.get("handle"));

        // Stepping to the next day queries again with tomorrow's date and shows the same date in
        // the label.
        records.findViewById(R.id.btn_next).performClick();
        waitFor(() -> backend.calls("sp_ad_get_maintain_record;1").size() == 2);
        assertEquals(day(1), lastCall("sp_ad_get_maintain_record;1").args.get("date"));
        assertEquals(day(1), ((TextView) records.findViewById(R.id.txt_date)).getText().toString());
    }

    @Test
    public void aMachineNoticeLeadsToTheTroubleListWhichOnlyAReplyCloses() throws Exception {
        registeredDevice();
        DialogMaintainNotice notice = notice("2");
        assertTrue(texts(notice).contains("Machine down\n"));
        assertEquals("Go", ((TextView) notice.findViewById(R.id.btn_ok)).getText().toString());
        notice.findViewById(R.id.btn_ok).performClick();
        // For type "2" the notice finishes itself on the button and starts DialogMachineTrouble
        // normally, not for a result.
        assertTrue(notice.isFinishing());
        Intent opened = started(DialogMachineTrouble.class);

        answer("sp_ad_get_machine_trouble;1", "{\"@record_set\":[{\"description\":\"Needle broken\"},{\"description\":\"Thread jam\"}]}");
        // The trouble dialog is built from the intent the notice started, so it gets the notice's
        // extras.
        DialogMachineTrouble trouble = Robolectric.buildActivity(DialogMachineTrouble.class, opened).setup().get();
        RecyclerView list = trouble.findViewById(R.id.lst_view);
        waitFor(() -> list.getChildCount() == 2);
        // Back does not close the trouble list; only choosing a reply does.
        trouble.onBackPressed();
        assertFalse(trouble.isFinishing());

        // Adding a trouble goes through DialogInput. Its text is sent with
        // "sp_ad_get_machine_trouble;3", and the list is loaded again, now with three rows.
        trouble.findViewById(R.id.btn_add).performClick();
        Intent input = shadowOf(trouble).getNextStartedActivityForResult().intent;
        assertEquals(DialogInput.class.getName(), input.getComponent().getClassName());
        answer("sp_ad_get_machine_trouble;1", "{\"@record_set\":[{\"description\":\"Needle broken\"},"
                + "{\"description\":\"Thread jam\"},{\"description\":\"Belt loose\"}]}");
        shadowOf(trouble).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("input", "Belt loose"));
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Belt loose", lastCall("sp_ad_get_machine_trouble;3").args.get("trouble"));

        ((View) list.getChildAt(1).findViewById(R.id.txt_description)).performClick();
        waitFor(trouble::isFinishing);
        assertEquals("31", lastCall("sp_ad_maintain;2").args.get("record_id"));
        assertEquals("2", lastCall("sp_ad_maintain;2").args.get("type_id"));
        assertEquals("1001", lastCall("sp_ad_maintain;2").args.get("emp_no"));
        assertEquals("Thread jam", lastCall("sp_ad_maintain;2").args.get("param1"));
    }

    @Test
    public void anotherNoticeSendsItsReplyWhenItsTicketDialogReturnsAndThenCloses() throws Exception {
        registeredDevice();
        // For type "3" the notice opens DialogWIPTicket for a result, passing type_id as an int
        // extra, and does not finish yet.
        DialogMaintainNotice notice = notice("3");
        notice.findViewById(R.id.btn_ok).performClick();
        Intent tickets = shadowOf(notice).getNextStartedActivityForResult().intent;
        assertEquals(DialogWIPTicket.class.getName(), tickets.getComponent().getClassName());
        assertEquals(3, tickets.getIntExtra("type_id", 0));
        assertFalse(notice.isFinishing());

        // Even a cancelled result with no data makes the notice send its reply, with an empty
        // work_no, and then close.
        shadowOf(notice).receiveResult(tickets, Activity.RESULT_CANCELED, null);
        waitFor(notice::isFinishing);
        assertEquals("31", lastCall("sp_ad_maintain;2").args.get("record_id"));
        assertEquals("3", lastCall("sp_ad_maintain;2").args.get("type_id"));
        assertEquals("", lastCall("sp_ad_maintain;2").args.get("work_no"));
    }

    @Test
    public void aHandleSavedJustBeforeTheDayIsSteppedDoesNotBreakTheNextDay() throws Exception {
        MaintainRecordActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.lst_view);
        list.getChildAt(0).findViewById(R.id.root_view).performClick();
        settle(100);
        list.getChildAt(0).findViewById(R.id.btn_input).performClick();
        Intent input = shadowOf(records).getNextStartedActivityForResult().intent;
        answer("sp_ad_get_maintain_record;2", "{\"@record_set\":[{\"handle\":\"Needle replaced\"}]}");
        // Holding the save's reply leaves the request outstanding; waitForCall confirms it was
        // sent for record 31 before the day is stepped.
        backend.hold("sp_ad_get_maintain_record;2");
        shadowOf(records).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("input", "Needle replaced"));
        waitForCall("sp_ad_get_maintain_record;2");
        assertEquals("31", lastCall("sp_ad_get_maintain_record;2").args.get("record_id"));

        // the next day has no records; the save's reply arrives after it is shown
        answer("sp_ad_get_maintain_record;1", "{\"@record_set\":[]}");
        // The next day returns no records. The held save reply is released only after the list has
        // emptied, and the list must stay empty with tomorrow's date, so a late reply does not
        // bring back the previous day's row.
        records.findViewById(R.id.btn_next).performClick();
        waitFor(() -> backend.calls("sp_ad_get_maintain_record;1").size() == 2);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        backend.release("sp_ad_get_maintain_record;2");
        settle(500);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(day(1), ((TextView) records.findViewById(R.id.txt_date)).getText().toString());
    }
}
