/*
 * Robolectric tests of the login dialog. They cover registering an unknown device with a factory
 * by scanning its QR code, leaving a factory by long-pressing the company name, and account and
 * password login. They also cover scan-mode login by work card or camera, automatic logout after a
 * configured number of seconds, and a flow card that registers the factory and logs in at once.
 * Each step first sets the reply the test backend gives for a procedure key such as "sp_ad_fty;1",
 * then triggers the UI. It waits for the call or for the application state it changes, and checks
 * the arguments the backend recorded.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zb.garment.qrcode.Dialogs.DialogLogin;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration by the factory's QR code, leaving the factory, and the ways to log in. */
public class LoginTest extends AppTestBase {

    /**
     * Builds the dialog on its own, without going through HomeActivity, then settles so its
     * startup work has run before a test reads its views.
     */
    private DialogLogin openLogin() {
        DialogLogin login = Robolectric.buildActivity(DialogLogin.class).setup().get();
        settle(300);
        return login;
    }

    /**
     * Simulates a scan by putting the code in the input field and sending the Done editor action.
     */
    private static void scan(DialogLogin login, String code) {
        EditText input = login.findViewById(R.id.txt_input_text);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void anUnknownDeviceOpensLoginAndRegistersByTheFactoryQr() throws Exception {
        // A reply with zero records makes the MAC lookup find no device, so HomeActivity goes on
        // to open the login dialog with its registration header showing.
        answer("sp_ad_mac;1", "{\"@record_count\":0,\"@record_set\":[]}");
        HomeActivity home = start(HomeActivity.class);
        // Waiting for the lookup call before next() makes sure the home screen has had its answer
        // before the test looks for the dialog it starts.
        waitForCall("sp_ad_mac;1");
        DialogLogin login = next(home, DialogLogin.class);
        settle(300);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_header).getVisibility());

        // The factory reply carries the name and database; the database name becoming db1 is the
        // sign that the reply was applied, so the checks on the call's arguments and the labels
        // come after it.
        answer("sp_ad_fty;1", "{\"@fty_name\":\"F1\",\"@db_name\":\"db1\"}");
        scan(login, "FACTORY-QR-1");
        waitFor(() -> "db1".equals(app.getmDBName()));
        assertEquals("FACTORY-QR-1", lastCall("sp_ad_fty;1").args.get("qr_code"));
        assertEquals(app.getMacAddress(), lastCall("sp_ad_fty;1").args.get("mac_no"));
        TextView company = login.findViewById(R.id.txt_company_name);
        assertEquals("F1", company.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_page1).getVisibility());
    }

    @Test
    public void aRegisteredDeviceLeavesItsFactoryAndJoinsAnother() throws Exception {
        registeredDevice();
        DialogLogin login = openLogin();
        // A long press on the company name asks whether to leave the factory; confirming calls
        // "sp_ad_mac;2" with this device's MAC and clears the database name to empty, and the
        // header for scanning a factory code shows again.
        login.findViewById(R.id.txt_company_name).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "".equals(app.getmDBName()));
        assertEquals(app.getMacAddress(), lastCall("sp_ad_mac;2").args.get("mac_no"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_header).getVisibility());

        answer("sp_ad_fty;1", "{\"@fty_name\":\"F2\",\"@db_name\":\"db2\"}");
        scan(login, "FACTORY-QR-2");
        waitFor(() -> "db2".equals(app.getmDBName()));
        // The company label is read only after a short settle that follows the database name
        // change.
        settle(100);
        assertEquals("F2", text(login, R.id.txt_company_name));
    }

    @Test
    public void accountLoginRecordsTheNewUserAndAWrongPasswordStays() throws Exception {
        registeredDevice();
        // Starting with user id 0 means the 2002 checked at the end can only come from this login.
        app.setUserID(0);
        DialogLogin login = openLogin();
        ((TextView) login.findViewById(R.id.txt_account)).setText("liming");
        ((TextView) login.findViewById(R.id.txt_password)).setText("bad");
        // An empty result with an error text is a refused login: the error is shown as a toast and
        // the dialog does not finish.
        answer("sp_ad_login;1", "{\"@result\":\"\",\"@error\":\"密码错误\",\"@record_set\":[]}");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        ((TextView) login.findViewById(R.id.txt_password)).setText("good");
        // The user id stored in settings and in the application is the reply record's emp_no
        // (2002), not anything typed. A successful login also makes exactly one "sp_ad_login;2"
        // call and starts HomeActivity.
        answer("sp_ad_login;1", "{\"@result\":\"OK\",\"@error\":\"\",\"@record_set\":[{\"emp_no\":2002,"
                + "\"employee_name\":\"Wang Fang\",\"emp_type\":\"0\",\"is_worker\":\"1\"}]}");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("liming", lastCall("sp_ad_login;1").args.get("account"));
        assertEquals("good", lastCall("sp_ad_login;1").args.get("password"));
        assertEquals(2002, settings().getInt("user_id", 0));
        assertEquals(2002, app.getUserID());
        assertEquals(1, backend.calls("sp_ad_login;2").size());
        started(HomeActivity.class);
    }

    @Test
    public void aWorkCardOrTheCameraLogsInInScanMode() throws Exception {
        registeredDevice();
        // With "scan_login" set the dialog opens on page 2, the scan page, instead of the account
        // page.
        settings().edit().putBoolean("scan_login", true).commit();
        answer("sp_ad_login;1", "{\"@result\":\"OK\",\"@error\":\"\",\"@record_set\":[{\"emp_no\":3003,"
                + "\"employee_name\":\"Zhao Lei\",\"emp_type\":\"0\",\"is_worker\":\"1\"}]}");
        DialogLogin login = openLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_page2).getVisibility());
        scan(login, "CARD-3003");
        waitFor(login::isFinishing);
        assertEquals("CARD-3003", lastCall("sp_ad_login;1").args.get("barcode"));
        assertEquals(3003, app.getUserID());
        assertEquals("Zhao Lei", app.getUserName());

        // The camera path: btn_scan starts CaptureActivity for a result, and the "barcode" extra
        // of that result is sent as the login barcode. Both logins use the same key, so the test
        // waits for the second call by count.
        DialogLogin again = openLogin();
        again.findViewById(R.id.btn_scan).performClick();
        Intent camera = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("barcode", "CARD-3004"));
        waitFor(() -> backend.calls("sp_ad_login;1").size() == 2);
        assertEquals("CARD-3004", lastCall("sp_ad_login;1").args.get("barcode"));
    }

    @Test
    public void eachCardLoginIsLoggedOutAfterTheLogoutSeconds() throws Exception {
        registeredDevice();
        // "logout_seconds" of 1 makes each card login end after about a second: the user id drops
        // back to 0 and the home screen reopens the dialog with the "ReLogin" extra set.
        settings().edit().putBoolean("scan_login", true).putInt("logout_seconds", 1).commit();
        app.setUserID(0);
        DialogLogin login = next(start(HomeActivity.class), DialogLogin.class);
        settle(300);
        // Two passes show the cycle repeats; each pass continues with the dialog that the previous
        // logout opened.
        for (int emp = 3003; emp <= 3004; emp++) {
            answer("sp_ad_login;1", "{\"@result\":\"OK\",\"@error\":\"\",\"@record_set\":[{\"emp_no\":" + emp
                    + ",\"employee_name\":\"Zhao Lei\",\"emp_type\":\"0\",\"is_worker\":\"1\"}]}");
            scan(login, "CARD-" + emp);
            waitFor(login::isFinishing);
            assertEquals(emp, app.getUserID());
            HomeActivity home = next(login, HomeActivity.class);
            waitFor(() -> app.getUserID() == 0);
            login = next(home, DialogLogin.class);
            assertTrue(login.getIntent().getBooleanExtra("ReLogin", false));
        }
    }

    @Test
    public void aFlowCardRegistersTheFactoryAndLogsIn() throws Exception {
        registeredDevice();
        // A code starting with ">>>" is the flow card in this test. "sp_ad_fty;2" resolves it to a
        // factory database and employee, and "sp_ad_fty;3" is then called with that emp_no and
        // database. The device ends registered to db2, logged in as 4004, in scan-login mode, with
        // the dialog returning RESULT_OK.
        answer("sp_ad_fty;2", "{\"@fty_db_name\":\"db2\",\"@fty_name\":\"F2\",\"@emp_no\":4004}");
        answer("sp_ad_fty;3", "{\"@msg\":\"OK\",\"@emp_no\":4004,\"@fty_name\":\"F2\",\"@fty_db_name\":\"db2\","
                + "\"@employee_name\":\"Sun Li\"}");
        DialogLogin login = openLogin();
        scan(login, ">>>CARD-4004");
        waitFor(login::isFinishing);
        assertEquals(">>>CARD-4004", lastCall("sp_ad_fty;2").args.get("qr_code"));
        assertEquals("4004", lastCall("sp_ad_fty;3").args.get("emp_no"));
        assertEquals("db2", lastCall("sp_ad_fty;3").args.get("fty_db_name"));
        assertEquals("db2", app.getmDBName());
        assertEquals(4004, app.getUserID());
        assertTrue(app.isScanLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
