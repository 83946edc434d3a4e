/*
 * Reads an ID card on the home screen, opens the employee record that the server returns for it,
 * and checks the pickers and the save against the backend's answers. Every test goes through
 * openFromHome, which waits for the record call, so each field read afterwards holds server data.
 * A picker opens on a field's click, is answered by a row or cell tap, and hands its result back
 * to the record screen.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogDeptSel;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.SS.TicketKywActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** EmpActivity: the employee record of an ID card, its list and department pickers, and the save. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmpActivityTest extends PickersTestBase {

    /**
     * The answer to sp_id_card;1: the record's fields, the button caption, and emp_no and dpt_id,
     * which the save sends back, dpt_id only until another department is picked.
     */
    private static final String RECORD = "{\"@employee_no\":\"E1001\",\"@dpt_id\":5,\"@start_date\":\"2020-3-1\","
            + "\"@dpt_name\":\"[Sewing] [Line 1]\",\"@position\":\"Sewer\",\"@emp_level\":\"A\",\"@marry\":\"Married\","
            + "\"@telephone\":\"13800000000\",\"@education\":\"High school\",\"@contacter_name\":\"Wang Li\","
            + "\"@contacter_relation\":\"Wife\",\"@contacter_tel\":\"13900000000\",\"@history\":\"2020-3-1 joined Line 1\","
            + "\"@action\":\"更新\",\"@emp_no\":3001}";

    /** What the ID-card reader hands back: the card's fields and the picture of its front. */
    private Intent card() throws Exception {
        // The front picture goes into the rule's temporary folder, so the file is gone after the
        // test.
        File front = folder.newFile("front.png");
        try (FileOutputStream out = new FileOutputStream(front)) {
            // A blank picture larger than the one shown: the screen displays it 530 pixels wide,
            // so it resizes what it reads.
            Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra("IDNo", "440101199002150011").putExtra("Name", "Chen Jing")
                .putExtra("Sex", "女").putExtra("Ethnic", "汉").putExtra("Address", "1 Garden Road")
                .putExtra("DateFr", "2015.01.01").putExtra("DateTo", "2035.01.01")
                .putExtra("BirthDate", "19900215").putExtra("FrontImage", front.getPath());
    }

    /** EmpActivity as HomeActivity opens it from request 18, the card read on a home menu screen. */
    private EmpActivity openFromHome() throws Exception {
        return openFromHome(card());
    }

    /**
     * Menu item 14 makes the home screen start the card reader with request code 18, and the card
     * handed back as RESULT_OK makes it start EmpActivity. Waiting for sp_id_card;1 keeps the
     * tests from reading fields before the record is there.
     */
    private EmpActivity openFromHome(Intent card) throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":14,\"menu_caption\":\"Tickets\",\"menu_drawable\":\"scanner\"}]}");
        // Each answer must be in place before the call it serves, and the menu is asked for as
        // soon as the home screen starts.
        answer("sp_id_card;1", RECORD);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.btn_function).performClick();
        ShadowActivity.IntentForResult reader = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TicketKywActivity.class.getName(), reader.intent.getComponent().getClassName());
        assertEquals(18, reader.requestCode);
        shadowOf(home).receiveResult(reader.intent, Activity.RESULT_OK, card);
        EmpActivity emp = next(home, EmpActivity.class);
        waitForCall("sp_id_card;1");
        return emp;
    }

    @Test
    public void theCardOpensTheRecordWhichIsSaved() throws Exception {
        EmpActivity emp = openFromHome();
        // The record lookup is keyed by the card's IDNo, sent as id_no.
        assertEquals("440101199002150011", lastCall("sp_id_card;1").args.get("id_no"));
        assertEquals("Chen Jing", text(emp, R.id.txt_name));
        // The card's eight-digit BirthDate is split into year, month and day fields, and the save
        // below joins them with slashes.
        assertEquals("1990", text(emp, R.id.txt_year));
        assertEquals("02", text(emp, R.id.txt_month));
        assertEquals("15", text(emp, R.id.txt_day));
        assertEquals("E1001", text(emp, R.id.txt_employee_no));
        assertEquals("[Sewing] [Line 1]", text(emp, R.id.txt_dpt));
        assertEquals("Sewer", text(emp, R.id.txt_position));
        assertEquals("2020-3-1 joined Line 1", text(emp, R.id.txt_history));
        // The add button's caption comes from the record's @action.
        assertEquals("更新", text(emp, R.id.btn_add));
        assertEquals(530, ((BitmapDrawable) ((ImageView) emp.findViewById(R.id.img_photo)).getDrawable()).getBitmap().getWidth());

        // Any message other than OK shows as a toast and the screen stays open; the next answer,
        // OK, finishes the screen.
        answer("sp_id_card;2", "{\"@message\":\"工号已被使用\"}");
        emp.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "工号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(emp.isFinishing());

        answer("sp_id_card;2", "{\"@message\":\"OK\"}");
        emp.findViewById(R.id.btn_add).performClick();
        waitFor(emp::isFinishing);
        Map<String, String> save = lastCall("sp_id_card;2").args;
        // emp_no and dpt_id come from the record, not from the card.
        assertEquals("3001", save.get("emp_no"));
        assertEquals("5", save.get("dpt_id"));
        assertEquals("Sewer", save.get("position"));
        assertEquals("1990/02/15", save.get("birth_date"));
        assertEquals("Chen Jing", save.get("employee_name"));
        // Both picture fields are filled from the front picture that the card named.
        assertFalse(save.get("photo").isEmpty());
        assertFalse(save.get("icon").isEmpty());
    }

    @Test
    public void theListFieldsAreChosenFromTheirLists() throws Exception {
        EmpActivity emp = openFromHome();
        // Each list field asks sp_wx_select;1 with its own what value, and the answer names the
        // column to show and its rows.
        answer("sp_wx_select;1", "{\"@col_caption\":\"职位\",\"@col_width\":\"100%\",\"@col_field\":\"item\","
                + "\"@record_set\":[{\"item\":\"Sewer\"},{\"item\":\"Ironer\"}]}");
        emp.findViewById(R.id.txt_position).performClick();
        DialogSelectList list = picker(emp, DialogSelectList.class, 2);
        tapRow(list.findViewById(R.id.lst_item), "Ironer");
        assertEquals("emp_position", lastCall("sp_wx_select;1").args.get("what"));
        giveBack(emp, list);
        assertEquals("Ironer", text(emp, R.id.txt_position));
        // Picking a position changes only that field; the level keeps the record's value.
        assertEquals("A", text(emp, R.id.txt_emp_level));

        answer("sp_wx_select;1", "{\"@col_caption\":\"学历\",\"@col_width\":\"100%\",\"@col_field\":\"item\","
                + "\"@record_set\":[{\"item\":\"College\"}]}");
        emp.findViewById(R.id.txt_edication).performClick();
        list = picker(emp, DialogSelectList.class, 2);
        tapRow(list.findViewById(R.id.lst_item), "College");
        assertEquals("emp_education", lastCall("sp_wx_select;1").args.get("what"));
        giveBack(emp, list);
        assertEquals("College", text(emp, R.id.txt_edication));
        // A later pick leaves the earlier one in place.
        assertEquals("Ironer", text(emp, R.id.txt_position));
    }

    @Test
    public void theDepartmentIsTheLevelChosenAlsoAfterGoingBackUp() throws Exception {
        EmpActivity emp = openFromHome();
        // Each answer is set before the tap that needs it: the picker asks sp_ad_dpt;1 for the
        // children of the tapped department and shows whatever comes back.
        answer("sp_ad_dpt;1", "{\"@record_set\":[{\"dpt_id\":1,\"dpt_name\":\"Sewing\"},{\"dpt_id\":2,\"dpt_name\":\"Cutting\"}]}");
        emp.findViewById(R.id.txt_dpt).performClick();
        DialogDeptSel dept = picker(emp, DialogDeptSel.class, 1);
        RecyclerView cells = dept.findViewById(R.id.lst_item);
        answer("sp_ad_dpt;1", "{\"@record_set\":[{\"dpt_id\":11,\"dpt_name\":\"Line 1\"},{\"dpt_id\":12,\"dpt_name\":\"Line 2\"}]}");
        tapCell(cells, "Sewing");
        answer("sp_ad_dpt;1", "{\"@record_set\":[{\"dpt_id\":111,\"dpt_name\":\"Group A\"}]}");
        tapCell(cells, "Line 1");
        waitFor(() -> texts(cells).contains("Group A"));
        // The path grows by one bracketed name and a space for each level entered.
        assertEquals("[Sewing] [Line 1] ", text(dept, R.id.txt_path));

        answer("sp_ad_dpt;1", "{\"@record_set\":[{\"dpt_id\":11,\"dpt_name\":\"Line 1\"},{\"dpt_id\":12,\"dpt_name\":\"Line 2\"}]}");
        // Going up asks again for the children of the parent, dpt_id 1, so the answer must be the
        // Sewing level's list.
        dept.findViewById(R.id.btn_parent).performClick();
        waitFor(() -> texts(cells).contains("Line 2"));
        assertEquals("1", lastCall("sp_ad_dpt;1").args.get("dpt_id"));
        // Select returns the department whose children are shown, Sewing with id 1, not the last
        // cell tapped.
        dept.findViewById(R.id.btn_select).performClick();
        assertEquals(1, shadowOf(dept).getResultIntent().getIntExtra("DptID", 0));
        assertEquals("Sewing", shadowOf(dept).getResultIntent().getStringExtra("DptName"));
        giveBack(emp, dept);
        // The field shows the returned path, and the save then sends the picked id 1 in place of
        // the record's 5.
        assertEquals("[Sewing] ", text(emp, R.id.txt_dpt));

        answer("sp_id_card;2", "{\"@message\":\"OK\"}");
        emp.findViewById(R.id.btn_add).performClick();
        waitFor(emp::isFinishing);
        assertEquals("1", lastCall("sp_id_card;2").args.get("dpt_id"));
    }

    /**
     * Taps the cell with this name once it shows, then waits for a new sp_ad_dpt;1 call, so the
     * answer the test sets next serves the following request and not this one.
     */
    private void tapCell(RecyclerView cells, String name) {
        int before = backend.calls("sp_ad_dpt;1").size();
        waitFor(() -> texts(cells).contains(name));
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView cell = cells.getChildAt(i).findViewById(R.id.txt_item);
            if (name.equals(cell.getText().toString()))
                cell.performClick();
        }
        waitFor(() -> backend.calls("sp_ad_dpt;1").size() > before);
    }

    /**
     * Without a FrontImage extra the record still loads from the card's text fields.
     */
    @Test
    public void aCardReadWithoutItsFrontPictureStillOpensTheRecord() throws Exception {
        Intent card = card();
        card.removeExtra("FrontImage");
        EmpActivity emp = openFromHome(card);
        assertEquals("Chen Jing", text(emp, R.id.txt_name));
        assertEquals("E1001", text(emp, R.id.txt_employee_no));
    }
}
