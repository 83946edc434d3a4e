/*
 * Checks the employee pickers end to end, with a JSON answer given for each procedure they call.
 * Home menu 15 opens DialogEmpSel, and the chosen employee leads to a camera request; the returned
 * thumbnail is then sent to sp_ad_emp_photo;1 as a rescaled photo and icon. A second test narrows
 * the same list by department and by typed text, and a third opens DialogFtySel through the
 * auto-run path. Each picker returns its choice as the EmpNo, EmployeeNo and EmployeeName extras.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogFtySel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The employee pickers: DialogEmpSel (and the photo of home menu 15) and DialogFtySel. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersEmpTest extends PickersTestBase {

    /**
     * Two employees in different departments, so the department filter and the search can each
     * leave exactly one row.
     */
    private static final String EMPLOYEES = "{\"@record_set\":["
            + "{\"emp_no\":2002,\"employee_no\":\"A02\",\"employee_name\":\"Wang Fang\",\"dpt_name\":\"Sewing\",\"position_name\":\"Sewer\"},"
            + "{\"emp_no\":2003,\"employee_no\":\"C07\",\"employee_name\":\"Liu Yang\",\"dpt_name\":\"Cutting\",\"position_name\":\"Cutter\"}]}";

    /**
     * Decodes a Base64 JPEG argument back into a bitmap and returns {width, height}, so the test
     * can check the size of the sent picture without comparing image bytes.
     */
    private static int[] size(String base64) {
        byte[] jpeg = Base64.decode(base64, Base64.DEFAULT);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        return new int[]{picture.getWidth(), picture.getHeight()};
    }

    @Test
    public void menu15PicksAnEmployeeAndSendsTheCamerasPhoto() throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":15,\"menu_caption\":\"员工照片\",\"menu_drawable\":\"photo\"}]}");
        answer("sp_ad_get_emp_list;1", EMPLOYEES);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.btn_function).performClick();
        DialogEmpSel employees = picker(home, DialogEmpSel.class, 15);
        RecyclerView rows = employees.findViewById(R.id.lst_item);
        waitFor(() -> texts(rows).contains("Liu Yang"));
        // The photo menu asks for the list with "special" set to "0". Each row shows number, name,
        // department and position on separate lines.
        assertEquals("0", lastCall("sp_ad_get_emp_list;1").args.get("special"));
        assertEquals("A02\nWang Fang\nSewing\nSewer\n", texts(rows.getChildAt(0)));

        tapRow(rows, "Liu Yang");
        Intent chosen = shadowOf(employees).getResultIntent();
        assertEquals(2003, chosen.getIntExtra("EmpNo", 0));
        assertEquals("C07", chosen.getStringExtra("EmployeeNo"));
        assertEquals("Liu Yang", chosen.getStringExtra("EmployeeName"));
        // Once the employee comes back, home goes straight to the camera with request code 1501.
        // The later emp_no 2003 shows that the photo is filed under the employee just chosen.
        giveBack(home, employees);

        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1501, camera.requestCode);
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(0xFF3366CC);
        // The camera's answer is a 160 x 120 thumbnail in the "data" extra.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        waitForCall("sp_ad_emp_photo;1");
        assertEquals("2003", lastCall("sp_ad_emp_photo;1").args.get("emp_no"));
        // The photo arrives 240 wide and the icon 72 high, so both are rescaled from the 160 x 120
        // thumbnail rather than sent as taken.
        assertEquals(240, size(lastCall("sp_ad_emp_photo;1").args.get("photo"))[0]);
        assertEquals(72, size(lastCall("sp_ad_emp_photo;1").args.get("icon"))[1]);
    }

    @Test
    public void theDepartmentHeaderAndTheSearchNarrowTheEmployees() throws Exception {
        registeredDevice();
        answer("sp_ad_get_emp_list;1", EMPLOYEES);
        // as EmpBundleActivity and the others open it
        DialogEmpSel employees = Robolectric.buildActivity(DialogEmpSel.class,
                new Intent(app, DialogEmpSel.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        RecyclerView rows = employees.findViewById(R.id.lst_item);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        employees.findViewById(R.id.txt_dpt).performClick();
        // Item 2 of the department menu narrows the list to Cutting and writes that name into the
        // header. Item 0, picked later, restores both rows.
        pick(2);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Cutting", text(employees, R.id.txt_dpt));
        assertEquals("C07\nLiu Yang\nCutting\nCutter\n", texts(rows.getChildAt(0)));
        employees.findViewById(R.id.txt_dpt).performClick();
        pick(0);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        ((EditText) employees.findViewById(R.id.txt_search)).setText("wang");
        // The lower-case "wang" still finds "Wang Fang", so the search ignores case.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, "Wang Fang");
        assertEquals(2002, shadowOf(employees).getResultIntent().getIntExtra("EmpNo", 0));
    }

    @Test
    public void theFactoryPickerStartedByAutoRunReturnsTheChosenOne() throws Exception {
        answer("sp_ad_get_emp_list;1", "{\"@record_set\":[{\"emp_no\":9001,\"employee_no\":\"W01\",\"employee_name\":\"East Workshop\"},"
                + "{\"emp_no\":9002,\"employee_no\":\"W02\",\"employee_name\":\"River Garments\"}]}");
        // The factory picker reads the same employee procedure and lists each entry's
        // employee_name. It returns RESULT_OK with the same three extras as the employee picker.
        DialogFtySel factories = fromAutoRun("Dialogs.DialogFtySel", DialogFtySel.class);
        RecyclerView rows = factories.findViewById(R.id.lst_item);
        tapRow(rows, "River Garments");
        Intent chosen = shadowOf(factories).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(factories).getResultCode());
        assertEquals(9002, chosen.getIntExtra("EmpNo", 0));
        assertEquals("W02", chosen.getStringExtra("EmployeeNo"));
        assertEquals("River Garments", chosen.getStringExtra("EmployeeName"));
    }
}
