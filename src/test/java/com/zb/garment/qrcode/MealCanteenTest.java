/*
 * Robolectric tests of the canteen screen. It shows a month grid of bookings and dinings per
 * column, checks staff in by badge, and charges an extra amount typed on its keypad or picked as a
 * quick amount. It also reads a Bluetooth scale and opens the meal settings. The fixtures build
 * the backend replies: COLS describes the grid's columns, day() builds one day's row, and MONTH is
 * a two-day month. checkedIn() builds the check-in reply, whose can_extra and extra_need_confirm
 * flags decide whether the keypad shows and whether a quick amount needs a second badge scan.
 * openMeal() keeps the ActivityController so the scale test can drive the lifecycle.
 */
package com.zb.garment.qrcode;

import static com.zb.garment.qrcode.WhWarehouseTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zb.garment.qrcode.Dialogs.BlueDeviceListActivity;
import com.zb.garment.qrcode.Dialogs.DialogMealSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

/** The canteen screen (launch 5): month grid, badge check-in, extra charge, the scale and the meal settings. */
public class MealCanteenTest extends AppTestBase {

    /**
     * Two column groups separated by ";", each of six comma-separated fields; the last field of
     * each, "合计 30" and "合计 12", is the text the tests wait for to know the grid is drawn.
     */
    private static final String COLS = "1,0,午餐,A餐,1,合计 30;1,0,午餐,B餐,2,合计 12";

    /**
     * Fills the booking, dining and extra values of column 1 from the arguments and sets those of
     * column 2 to zero; day("01", 3, 2, "0") gives booking_count1 3 and dining_count1 2.
     */
    private static String day(String dd, int booked, int dined, String extra) {
        return "{\"dd\":\"" + dd + "\",\"wk\":\"一\",\"booking_count1\":" + booked + ",\"dining_count1\":" + dined
                + ",\"extra1\":\"" + extra + "\",\"booking_count2\":0,\"dining_count2\":0,\"extra2\":\"0\"}";
    }

    /**
     * Day 01 with 3 booked and 2 dined, day 02 with 4 booked and none dined.
     */
    private static final String MONTH = "{\"@cols\":\"" + COLS + "\",\"@position\":1,\"@record_set\":["
            + day("01", 3, 2, "0") + "," + day("02", 4, 0, "0") + "]}";

    /** The badge check-in answer for the row of day 02 (position 1). */
    private static String checkedIn(int canExtra, int needConfirm) {
        // The quick amounts are 5, 10, 15 and 20; the confirm test presses "10". The single row
        // returned replaces day 02 with one dining.
        return "{\"@emp_no\":2002,\"@employee_name\":\"Wang Fang\",\"@meal_date_out\":\"2024-05-02\",\"@sort_id\":1,"
                + "\"@quick1\":\"5\",\"@quick2\":\"10\",\"@quick3\":\"15\",\"@quick4\":\"20\",\"@can_extra\":" + canExtra + ","
                + "\"@extra_need_confirm\":" + needConfirm + ",\"@message\":\"Wang Fang 午餐\",\"@beep\":1,\"@sketch_id\":0,"
                + "\"@sketch_db_name\":\"\",\"@cols\":\"" + COLS + "\",\"@position\":1,\"@record_set\":[" + day("02", 4, 1, "0") + "]}";
    }

    /**
     * Kept so a test can pause, resume and destroy the same activity it opened.
     */
    private ActivityController<MealActivity> controller;

    private MealActivity openMeal() throws Exception {
        registeredDevice();
        // mac_id 9 is the device id every canteen call must send as "mac_id".
        settings().edit().putInt("mac_id", 9).commit();
        answer("sp_ad_meal;6", MONTH);
        controller = Robolectric.buildActivity(MealActivity.class).setup();
        MealActivity meal = controller.get();
        waitFor(() -> texts(meal).contains("合计 12"));
        return meal;
    }

    private static void badge(MealActivity meal, String code) {
        EditText input = meal.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void key(MealActivity meal, String caption) {
        // Finds, inside the keypad layout, the view whose text is the caption and clicks it.
        withText(meal.findViewById(R.id.lay_keyboard), caption).performClick();
    }

    @Test
    public void launchCode5ShowsTheMonthGridOfTheDevice() throws Exception {
        registeredDevice();
        // The launch setting starting with "5." makes HomeActivity go straight to MealActivity.
        settings().edit().putInt("mac_id", 9).putString("launch", "5.饭堂管理").commit();
        answer("sp_ad_meal;6", MONTH);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MealActivity meal = next(home, MealActivity.class);
        waitFor(() -> texts(meal).contains("合计 30"));
        assertEquals("9", lastCall("sp_ad_meal;6").args.get("mac_id"));
        // The first load asks for the month starting on the first of the current month.
        String first = new java.text.SimpleDateFormat("yyyy-MM-01").format(new java.util.Date());
        assertEquals(first, lastCall("sp_ad_meal;6").args.get("date_fr"));
        String shown = texts(meal);
        // "3\n2\n1" matches day 01's 3 booked, 2 dined and their difference 1.
        assertTrue(shown, shown.contains("午餐") && shown.contains("B餐") && shown.contains("3\n2\n1"));

        meal.findViewById(R.id.btn_next).performClick();
        // Next month is loaded with a different date_fr that still falls on the first.
        waitFor(() -> !first.equals(lastCall("sp_ad_meal;6").args.get("date_fr")));
        assertTrue(lastCall("sp_ad_meal;6").args.get("date_fr").endsWith("-01"));
    }

    @Test
    public void aBadgeChecksInAndAnAmountTypedOnTheKeypadIsCharged() throws Exception {
        MealActivity meal = openMeal();
        answer("sp_ad_meal;7", checkedIn(1, 0));
        // A badge scan is checked in with "sp_ad_meal;7", sending the code and mac_id. Because
        // can_extra is 1 the keypad shows, and the row for day 02 now reads 4, 1 and 3.
        badge(meal, "E-2002");
        waitFor(() -> texts(meal).contains("Wang Fang 午餐"));
        assertEquals("E-2002", lastCall("sp_ad_meal;7").args.get("barcode"));
        assertEquals("9", lastCall("sp_ad_meal;7").args.get("mac_id"));
        assertEquals(View.VISIBLE, meal.findViewById(R.id.lay_keyboard).getVisibility());
        assertTrue(texts(meal).contains("4\n1\n3"));

        // An empty entry is not sent as a check-in. The keys 1 then 2 build "12". Saving charges
        // it with the employee, meal date and sort from the check-in reply and an empty barcode,
        // then hides the notice and reloads the month.
        badge(meal, "");
        key(meal, "1");
        key(meal, "2");
        assertEquals("12", ((TextView) meal.findViewById(R.id.txt_extra)).getText().toString());
        answer("sp_ad_meal;8", "{\"@message\":\"加收12元\",\"@success\":1}");
        meal.findViewById(R.id.btn_save).performClick();
        waitForCall("sp_ad_meal;8");
        assertEquals("12", lastCall("sp_ad_meal;8").args.get("extra"));
        assertEquals("2002", lastCall("sp_ad_meal;8").args.get("emp_no"));
        assertEquals("2024-05-02", lastCall("sp_ad_meal;8").args.get("meal_date"));
        assertEquals("1", lastCall("sp_ad_meal;8").args.get("sort_id"));
        assertEquals("", lastCall("sp_ad_meal;8").args.get("barcode"));
        assertEquals("an empty entry is not a badge", 1, backend.calls("sp_ad_meal;7").size());
        waitFor(() -> meal.findViewById(R.id.lay_notice).getVisibility() == View.GONE);
        waitFor(() -> backend.calls("sp_ad_meal;6").size() == 2);
    }

    @Test
    public void aQuickAmountThatNeedsConfirmingIsChargedByTheNextBadgeScan() throws Exception {
        MealActivity meal = openMeal();
        answer("sp_ad_meal;7", checkedIn(1, 1));
        badge(meal, "E-2002");
        waitFor(() -> texts(meal).contains("Wang Fang 午餐"));

        // With extra_need_confirm set, a quick amount is not charged at once: the notice asks for
        // a scan. The next badge scan then sends "sp_ad_meal;8" with that barcode and amount
        // instead of another check-in.
        key(meal, "10");
        assertEquals("10元,请扫描确认!", ((TextView) meal.findViewById(R.id.txt_notice)).getText().toString());
        assertTrue(backend.calls("sp_ad_meal;8").isEmpty());
        answer("sp_ad_meal;8", "{\"@message\":\"加收10元\",\"@success\":1}");
        badge(meal, "E-2002");
        waitForCall("sp_ad_meal;8");
        assertEquals("10", lastCall("sp_ad_meal;8").args.get("extra"));
        assertEquals("E-2002", lastCall("sp_ad_meal;8").args.get("barcode"));
        assertEquals(1, backend.calls("sp_ad_meal;7").size());
    }

    @Test
    public void theScalePickedFromTheDeviceListIsConnectedAndItsWeightShown() throws Exception {
        MealActivity meal = openMeal();
        // A long press on the weight opens BlueDeviceListActivity for a result with request code
        // 12.
        meal.findViewById(R.id.txt_wt).performLongClick();
        ShadowActivity.IntentForResult list = shadowOf(meal).getNextStartedActivityForResult();
        assertEquals(BlueDeviceListActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(12, list.requestCode);

        // The activity is paused while the result is delivered and resumed after it, as happens
        // when a result comes back; the chosen address is stored under "meal_scale_address".
        controller.pause();
        shadowOf(meal).receiveResult(list.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "Scale").putExtra("address", "00:11:22:AA:BB:CC"));
        controller.resume();
        assertEquals("00:11:22:AA:BB:CC", settings().getString("meal_scale_address", ""));

        // Connecting sets _socket and starts the reader with bThread true; the bytes written to
        // the shadow socket's input feeder must end up shown as "125".
        waitFor(() -> meal._socket != null && meal.bThread);
        shadowOf(meal._socket).getInputStreamFeeder().write("wt=5210000".getBytes(StandardCharsets.US_ASCII));
        TextView weight = meal.findViewById(R.id.txt_wt);
        waitFor(() -> "125".equals(weight.getText().toString()));

        // the reader thread ends when it is told to and gets one more byte
        meal.bThread = false;
        shadowOf(meal._socket).getInputStreamFeeder().write('=');
        waitFor(() -> !meal.readThread.isAlive());
        // The lifecycle is finished only after the reader thread has stopped.
        controller.pause().stop().destroy();
    }

    @Test
    public void theMealSettingsChangeTheMenuOfASort() throws Exception {
        MealActivity meal = openMeal();
        // The settings dialog loads each sort's menu for mac_id 9 with "sp_ad_meal;3".
        answer("sp_ad_meal;3", "{\"@record_set\":[{\"sort_id\":1,\"sort_name\":\"午餐\",\"menu_name\":\"A餐\"}]}");
        meal.findViewById(R.id.btn_setting).performClick();
        DialogMealSetting setting = next(meal, DialogMealSetting.class);
        waitFor(() -> texts(setting).contains("A餐"));
        assertEquals("9", lastCall("sp_ad_meal;3").args.get("mac_id"));

        answer("sp_ad_meal;4", "{\"@record_set\":[{\"menu_id\":5,\"menu_name\":\"B餐\"}]}");
        // Tapping a menu name loads the choices with "sp_ad_meal;4". Picking one saves it with
        // "sp_ad_meal;5" for sort 1 and menu 5, and the sort list is loaded again.
        withText(setting.getWindow().getDecorView(), "A餐").performClick();
        waitForCall("sp_ad_meal;4");
        pick("B餐");
        waitForCall("sp_ad_meal;5");
        assertEquals("1", lastCall("sp_ad_meal;5").args.get("sort_id"));
        assertEquals("5", lastCall("sp_ad_meal;5").args.get("menu_id"));
        waitFor(() -> backend.calls("sp_ad_meal;3").size() == 2);
    }
}
