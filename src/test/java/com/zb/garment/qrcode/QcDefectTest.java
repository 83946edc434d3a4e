/*
 * Walks DefectActivity, reached from a QC ticket, through several flows: picking a defect by
 * category, grading it, photographing it and saving it. It also covers searching the lists and
 * adding a defect name the list lacks, and checks ImageViewer's full-screen picture. openDefect
 * sets the answers that a ticket and the category list need, and returns the defect screen showing
 * its three category rows. The fields ticket and defectIntent keep the ticket and its request so
 * that a saved defect can be handed back to it. Native graphics mode makes Bitmap encoding and
 * decoding produce real JPEG bytes, which the save check and the viewer check rely on.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.zb.garment.qrcode.Dialogs.DialogInput;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import backend.StandInBackend;

/** Recording a defect of a QC ticket: category, defect, level, photo, and a new defect name. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QcDefectTest extends AppTestBase {

    /**
     * Set by openDefect; the first test hands the defect result back to this ticket using this
     * same intent.
     */
    private QCActivity ticket;
    private Intent defectIntent;

    private DefectActivity openDefect() throws Exception {
        answer("sp_android;5", QcTest.NO_QC_YET);
        answer("sp_ad_defect;1", QcTest.TICKET);
        answer("sp_ad_defect;2", QcTest.NO_DEFECTS);
        // The category list mixes two defect categories (category_id 11 and 12) with one procedure
        // entry (category_id 0, procedure_id 305), three rows in all.
        answer("sp_ad_defect;7", "{\"@record_set\":["
                + "{\"category_id\":\"11\",\"procedure_id\":\"0\",\"category_code\":\"C1\",\"category_name\":\"Seams\",\"emp_name\":\"\",\"finish_time\":\"\"},"
                + "{\"category_id\":\"12\",\"procedure_id\":\"0\",\"category_code\":\"C2\",\"category_name\":\"Stains\",\"emp_name\":\"\",\"finish_time\":\"\"},"
                + "{\"category_id\":\"0\",\"procedure_id\":\"305\",\"category_code\":\"P305\",\"category_name\":\"Collar\",\"emp_name\":\"Wu Lan\",\"finish_time\":\"09:10\"}]}");
        ticket = QcTest.openTicket(this, QcTest.qcMain(this));
        // Waits for the ticket's own defect list to load before btn_defect is tapped.
        waitForCall("sp_ad_defect;2");
        ticket.findViewById(R.id.btn_defect).performClick();
        defectIntent = shadowOf(ticket).getNextStartedActivityForResult().intent;
        // DefectActivity is built from the ticket's own intent, so the seq_id 77 that openTicket
        // hands the ticket reaches sp_ad_defect;7.
        DefectActivity defect = Robolectric.buildActivity(DefectActivity.class, defectIntent).setup().get();
        waitFor(() -> rows(defect) == 3);
        assertEquals("77", lastCall("sp_ad_defect;7").args.get("seq_id"));
        return defect;
    }

    /**
     * Counts the row views the list has laid out, which is the number the filter checks compare.
     */
    private static int rows(DefectActivity defect) {
        return ((RecyclerView) defect.findViewById(R.id.lst_item)).getChildCount();
    }

    /** Taps the shown row that has the text. */
    private void tap(DefectActivity defect, String text) {
        RecyclerView list = defect.findViewById(R.id.lst_item);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        // Fails the test, listing the texts that are shown, when no row matches.
        throw new AssertionError(text + " not shown: " + texts(list));
    }


    /** Back one step: the list shows the step's newly loaded rows. */
    private void back(DefectActivity defect, int rows) {
        RecyclerView list = defect.findViewById(R.id.lst_item);
        // This is the adapter in place before the tap; waiting for a different one stops an old
        // list of the same size from passing the wait before the step's reload arrives.
        Object shown = list.getAdapter();
        defect.findViewById(R.id.btn_back).performClick();
        waitFor(() -> list.getAdapter() != shown && list.getChildCount() == rows);
    }

    /**
     * Sets the answer for the next defect load (sp_android;3), so it has to be called before the
     * tap that triggers that load.
     */
    private void defects(String json) throws Exception {
        answer("sp_android;3", "{\"@record_set\":[" + json + "]}");
    }

    @Test
    public void aDefectIsPickedByCategoryGradedPhotographedAndSaved() throws Exception {
        DefectActivity defect = openDefect();
        // Two defects for whichever category is tapped next.
        defects("{\"defect_id\":\"1\",\"defect_code\":\"D1\",\"defect_name\":\"Open seam\"},"
                + "{\"defect_id\":\"2\",\"defect_code\":\"D2\",\"defect_name\":\"Oil stain\"}");
        tap(defect, "Stains");
        waitFor(() -> rows(defect) == 2 && texts(defect.findViewById(R.id.lst_item)).contains("Oil stain"));
        // Tapping Stains loads its defects with its category_id 12 and heads the screen with its
        // code and name, two spaces apart.
        assertEquals("12", lastCall("sp_android;3").args.get("category_id"));
        assertEquals("C2  Stains", text(defect, R.id.txt_procedure_name));
        tap(defect, "Oil stain");
        assertEquals("D2  Oil stain", text(defect, R.id.txt_defect_decription));
        // Choosing a defect shows the level panel; btn_C is saved below as level_id 3.
        assertEquals(View.VISIBLE, defect.findViewById(R.id.vw_devect_level).getVisibility());
        defect.findViewById(R.id.btn_C).performClick();

        // the device's storage and camera app; the camera writes its picture to the file it is handed
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A camera activity is registered for ACTION_IMAGE_CAPTURE with the default category so
        // that the capture intent resolves to a handler.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        defect.findViewById(R.id.btn_take_picture).performClick();
        Intent shot = shadowOf(defect).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        assertNotNull(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Before starting the camera, the screen has created exactly one file in its pictures
        // directory, and a non-null EXTRA_OUTPUT goes with the intent.
        File[] pictures = defect.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        // Writes a 640 by 480 red JPEG into that file as a camera would; the result carries no
        // data intent, so the screen has to read the picture from the file.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(pictures[0])) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(defect).receiveResult(shot, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) defect.findViewById(R.id.img_defect)).getDrawable());

        // The save answers with the new defect_counter 9001, which the screen then returns in its
        // result.
        answer("sp_ad_defect;3", "{\"@defect_counter\":\"9001\"}");
        defect.findViewById(R.id.btn_add).performClick();
        waitFor(defect::isFinishing);
        StandInBackend.Call save = lastCall("sp_ad_defect;3");
        assertEquals("77", save.args.get("seq_id"));
        assertEquals("2", save.args.get("defect_id"));
        // level_id 3 comes from btn_C, and defect_qty is 1 because no quantity was entered.
        assertEquals("3", save.args.get("level_id"));
        assertEquals("1", save.args.get("defect_qty"));
        for (String picture : new String[]{"image", "icon"}) {
            byte[] jpeg = Base64.decode(save.args.get(picture), Base64.DEFAULT);
            // Both image and icon are Base64 JPEGs: each one decodes to bytes that start with 0xFF
            // 0xD8, the JPEG start marker.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(defect).getResultCode());
        assertEquals(9001, shadowOf(defect).getResultIntent().getIntExtra("defect_counter", 0));

        // Handing the result back to the ticket makes it load its defects a second time.
        shadowOf(ticket).receiveResult(defectIntent, Activity.RESULT_OK, shadowOf(defect).getResultIntent());
        waitFor(() -> backend.calls("sp_ad_defect;2").size() == 2);
    }

    @Test
    public void filteredListsPickTheTappedRowAndANewDefectNameIsAdded() throws Exception {
        DefectActivity defect = openDefect();
        TextView filter = defect.findViewById(R.id.txt_search);
        // Filtering ignores case: "sta" keeps only Stains out of the three categories.
        filter.setText("sta");
        waitFor(() -> rows(defect) == 1);
        defects("{\"defect_id\":\"1\",\"defect_code\":\"D1\",\"defect_name\":\"Open seam\"},"
                + "{\"defect_id\":\"2\",\"defect_code\":\"D2\",\"defect_name\":\"Oil stain\"}");
        tap(defect, "Stains");
        // Both defects show after the tap, so the category filter text does not narrow the new
        // list.
        waitFor(() -> rows(defect) == 2);
        assertEquals("12", lastCall("sp_android;3").args.get("category_id"));
        assertEquals("C2  Stains", text(defect, R.id.txt_procedure_name));
        filter.setText("oil");
        waitFor(() -> rows(defect) == 1);
        tap(defect, "Oil stain");
        assertEquals("D2  Oil stain", text(defect, R.id.txt_defect_decription));

        // back to the categories and into another: its own defects are the ones searched
        back(defect, 2);
        back(defect, 3);
        defects("{\"defect_id\":\"5\",\"defect_code\":\"D5\",\"defect_name\":\"Skipped stitch\"},"
                + "{\"defect_id\":\"6\",\"defect_code\":\"D6\",\"defect_name\":\"Broken stitch\"}");
        // Seams now loads its own two defects with category_id 11.
        tap(defect, "Seams");
        waitFor(() -> texts(defect.findViewById(R.id.lst_item)).contains("Broken stitch"));
        assertEquals("11", lastCall("sp_android;3").args.get("category_id"));
        filter.setText("broken");
        waitFor(() -> rows(defect) == 1);
        tap(defect, "Broken stitch");
        assertEquals("D6  Broken stitch", text(defect, R.id.txt_defect_decription));

        // a defect the list lacks: its name is added and the category's list reloads
        back(defect, 2);
        // Four defect loads so far: Stains, the back step to Stains' list, Seams, and this back
        // step to Seams' list; so stepping back to a defect list reloads it.
        assertEquals(4, backend.calls("sp_android;3").size());
        filter.setText("Loose thread");
        // A name that matches no defect empties the list and shows btn_add.
        waitFor(() -> rows(defect) == 0);
        assertEquals(View.VISIBLE, defect.findViewById(R.id.btn_add).getVisibility());
        defect.findViewById(R.id.btn_add).performClick();
        Intent input = shadowOf(defect).getNextStartedActivityForResult().intent;
        assertEquals(DialogInput.class.getName(), input.getComponent().getClassName());
        // The input dialog opens prefilled with the filter text.
        assertEquals("Loose thread", input.getStringExtra("default_text"));
        shadowOf(defect).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("input", "Loose thread"));
        waitForCall("sp_ad_defect;6");
        assertEquals("Loose thread", lastCall("sp_ad_defect;6").args.get("defect_name"));
        // After sp_ad_defect;6 adds the name, the category's list reloads once more, still for
        // category 11.
        waitFor(() -> backend.calls("sp_android;3").size() == 5);
        assertEquals("11", lastCall("sp_android;3").args.get("category_id"));
    }

    @Test
    public void aDefectPictureShowsFullScreenUntilTapped() throws Exception {
        // the answer of sp_ad_defect;5 as QCActivity hands it on: the picture's JPEG in Base64 text
        Bitmap picture = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // JsonHelper wraps the answer, and getSerialObject gives the object that ImageViewer reads
        // from the "object" extra.
        JsonHelper answer = new JsonHelper(new JSONObject("{\"@call_back\":\"ok\",\"@record_set\":[{\"image\":\""
                + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP) + "\"}]}"));
        Intent show = new Intent(app, ImageViewer.class).putExtra("object", answer.getSerialObject())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, show).setup().get();
        ImageView image = viewer.findViewById(R.id.imageView);
        // A width of 480 shows that the Base64 picture was decoded at its own size.
        assertEquals(480, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        // A tap on the picture finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
