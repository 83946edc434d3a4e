/*
 * Robolectric tests cover the settings dialog, the home screen's launch code and server auto-run,
 * the password dialog, logout and the update download. Each test sets the JSON reply for a named
 * procedure with answer and then clicks through the screens. Because replies arrive
 * asynchronously, it polls with waitFor or waitForCall before it asserts on app getters, stored
 * preferences or the intents and services the app started.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.zb.garment.qrcode.Dialogs.DialogLogin;
import com.zb.garment.qrcode.Dialogs.DialogPassword;
import com.zb.garment.qrcode.Dialogs.DialogSetting;
import com.zb.garment.qrcode.utils.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;

/** Settings, launch code, auto_run, password change, logout and the app update. */
public class SettingsLaunchTest extends AppTestBase {

    @Test
    public void settingsAreSavedAndReadBackByTheApp() {
        // Every field of the dialog is filled before saving. The server is then read back from
        // both app.getHttpServer() and the static MyApplication.httpServer, so the save has to
        // update both.
        DialogSetting setting = start(DialogSetting.class);
        ((TextView) setting.findViewById(R.id.txt_http_server)).setText(backend.base());
        ((TextView) setting.findViewById(R.id.txt_launch)).setText("11.生产扫描");
        ((Switch) setting.findViewById(R.id.txt_landscape)).setChecked(true);
        ((TextView) setting.findViewById(R.id.txt_logout_seconds)).setText("30");
        ((TextView) setting.findViewById(R.id.txt_printer)).setText("P1");
        setting.findViewById(R.id.btn_save).performClick();
        // A successful save closes the dialog, which shows as isFinishing.
        assertTrue(setting.isFinishing());
        assertEquals(backend.base(), app.getHttpServer());
        assertEquals(backend.base(), MyApplication.httpServer);
        assertEquals("11.生产扫描", app.getLanch());
        assertEquals(30, (int) app.getLogoutSeconds());
        assertEquals("P1", app.getPrinter());
        // Orientation is read from a HomeActivity started after the save, so the check shows that
        // a later screen applies the stored landscape flag.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                start(HomeActivity.class).getRequestedOrientation());
    }

    @Test
    public void anEmptyLogoutTimeKeepsTheDialogOpenAndChangesNoSetting() {
        // The current server is read before the dialog opens, so the test can show that the server
        // typed into the field is not stored.
        String server = app.getHttpServer();
        DialogSetting setting = start(DialogSetting.class);
        ((TextView) setting.findViewById(R.id.txt_http_server)).setText("http://127.0.0.1:1/");
        ((TextView) setting.findViewById(R.id.txt_logout_seconds)).setText("");
        // An empty logout time blocks the save: the dialog stays open and the edited server field
        // is not stored.
        setting.findViewById(R.id.btn_save).performClick();
        assertFalse(setting.isFinishing());
        assertEquals(server, app.getHttpServer());
    }

    @Test
    public void aOneCharacterLaunchCodeOpensItsScreenAfterTheChecks() throws Exception {
        registeredDevice();
        // The stored launch code "5.饭堂管理" starts with the number 5, which leads HomeActivity to
        // MealActivity once its device checks pass.
        settings().edit().putString("launch", "5.饭堂管理").commit();
        HomeActivity home = start(HomeActivity.class);
        // The forward happens only after HomeActivity's asynchronous checks, so the test polls for
        // a started intent instead of asserting at once.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(MealActivity.class);
        // Once the launch code forwards, the home list is hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rcy_home).getVisibility());
    }

    @Test
    public void theServersAutoRunStartsThatClass() throws Exception {
        registeredDevice();
        // The device-check reply holds one record whose auto_run names a class. HomeActivity
        // starts EmpOutputList, finishes itself, and leaves the app's landscape flag set.
        answer("sp_ad_mac;3", "{\"@record_count\":1,\"@record_set\":[{\"is_wf\":\"\",\"emp_no\":\"\",\"employee_name\":\"\",\"auto_run\":\"EmpOutputList\"}]}");
        HomeActivity home = start(HomeActivity.class);
        waitFor(home::isFinishing);
        started(EmpOutputList.class);
        assertTrue(app.isLandscape());
    }

    @Test
    public void aMismatchOrARefusedPasswordChangeShowsWhy() throws Exception {
        app.setUserID(1001);
        DialogPassword dialog = start(DialogPassword.class);
        ((TextView) dialog.findViewById(R.id.txt_old_password)).setText("old");
        ((TextView) dialog.findViewById(R.id.txt_new_password1)).setText("new");
        ((TextView) dialog.findViewById(R.id.txt_new_password2)).setText("neu");
        // Two different new passwords are refused on the device: the message is shown and the
        // second new-password field is emptied.
        dialog.findViewById(R.id.btn_save).performClick();
        TextView message = dialog.findViewById(R.id.txt_message);
        assertEquals("两次输入新密码不一致", message.getText().toString());
        assertEquals("", text(dialog, R.id.txt_new_password2));

        ((TextView) dialog.findViewById(R.id.txt_new_password1)).setText("new");
        ((TextView) dialog.findViewById(R.id.txt_new_password2)).setText("new");
        // A non-empty @message from sp_ad_login;4 is shown verbatim and the dialog stays open. The
        // old password typed earlier is sent as old_password.
        answer("sp_ad_login;4", "{\"@message\":\"原密码不正确\"}");
        dialog.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "原密码不正确".equals(message.getText().toString()));
        assertEquals("old", lastCall("sp_ad_login;4").args.get("old_password"));
        assertFalse(dialog.isFinishing());

        // An empty @message counts as success, so the same click now closes the dialog.
        answer("sp_ad_login;4", "{\"@message\":\"\"}");
        dialog.findViewById(R.id.btn_save).performClick();
        waitFor(dialog::isFinishing);
    }

    @Test
    public void logOutClearsTheUserAndTellsTheServer() throws Exception {
        registeredDevice();
        HomeActivity home = start(HomeActivity.class);
        settle(300);
        home.findViewById(R.id.btn_logout).performClick();
        // Logout asks for confirmation first, and the positive button of the latest AlertDialog
        // confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("sp_ad_fty;4");
        // sp_ad_fty;4 receives the device's MAC address. The user ID becomes 0 both in the
        // preferences and in the app.
        assertEquals(app.getMacAddress(), lastCall("sp_ad_fty;4").args.get("mac_no"));
        assertEquals(0, settings().getInt("user_id", -1));
        assertEquals(0, app.getUserID());
        // peekNextStartedActivity does not remove the intent, so the poll passes only when the
        // next started activity is DialogLogin.
        waitFor(() -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && DialogLogin.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void anotherVersionIsOfferedAndDownloadedFromTheBackend() throws Exception {
        registeredDevice();
        // The server reports version "2.0", which HomeActivity offers as an update in an
        // AlertDialog.
        answer("sp_ad_get_app_version;1", "{\"@record_set\":[{\"version\":\"2.0\"}]}");
        // The APK is placed under the backend's folder at Download/app/app-release.apk, where the
        // download fetches it. It has four bytes, so the copy's size can be checked exactly.
        Path apk = backend.folder().resolve("Download/app/app-release.apk");
        Files.createDirectories(apk.getParent());
        Files.write(apk, new byte[]{'P', 'K', 3, 4});
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Exactly one version check is made while the home screen opens.
        assertEquals(1, backend.calls("sp_ad_get_app_version;1").size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        // Robolectric only records started services, so the test takes the DownloadService intent
        // and runs the service itself with buildService and startCommand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        // After the download, the service starts an ACTION_VIEW intent typed as an Android package
        // archive. The 4-byte file has been copied into the app's cache directory.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(4, Files.size(app.getCacheDir().toPath().resolve("app-release.apk")));
    }
}
