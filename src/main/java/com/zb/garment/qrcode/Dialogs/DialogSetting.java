/*
 * Settings screen that fills its fields and switches from the values MyApplication holds, lets the
 * login mode and launch entry be chosen from popup menus, and on save writes every value back to
 * MyApplication. The login mode is kept in isScanLogin, set from the application at the end of
 * onCreate and changed only by the login-mode menu, so nothing reaches the application until save.
 * Save also removes host_address and host_port from the "setting" preferences file; Back closes
 * without writing anything.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.RefreshSetting;

public class DialogSetting extends BaseActivity {
    private TextView btnSettingSave, btnBack, txtHttpServer, txtLaunch;
    private TextView txtPrintServer,txtPrintServerPort,txtPrinter;
    private TextView txtLoginMode, txtFixProc,txtLogoutSeconds;
    private Switch txtUseCamera,txtLandscape,txtIsIData;
    /**
     * Name of the shared preferences file whose host keys are removed on save.
     */
    private static final String SETTINGFILE = "setting";
    /**
     * Login mode chosen in this dialog, applied to the application only when saved.
     */
    private boolean isScanLogin;
    private int x = 1000, y = 1000;
    private RefreshSetting refreshSetting;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshSetting=refreshSetting;
        myApplication = (MyApplication) super.getApplication();
        setContentView(R.layout.dialog_setting);
        txtHttpServer = (TextView) findViewById(R.id.txt_http_server);
        txtLoginMode = (TextView) findViewById(R.id.txt_login_mode);
        txtLaunch = (TextView) findViewById(R.id.txt_launch);
        txtFixProc = (TextView) findViewById(R.id.txt_fix_proc);
        txtUseCamera= (Switch) findViewById(R.id.txt_use_camera);
        txtIsIData= (Switch) findViewById(R.id.txt_is_idata);
        txtLandscape= (Switch) findViewById(R.id.txt_landscape);
        txtLogoutSeconds=findViewById(R.id.txt_logout_seconds);
        txtPrintServer= (TextView) findViewById(R.id.txt_print_server);
        txtPrintServerPort= (TextView) findViewById(R.id.txt_print_server_port);
        txtPrinter= (TextView) findViewById(R.id.txt_printer);
        btnSettingSave = findViewById(R.id.btn_save);
        btnBack = findViewById(R.id.btn_back);
        getSharedPreferences(SETTINGFILE, MODE_PRIVATE);
        txtHttpServer.setText(myApplication.getHttpServer());
        txtLaunch.setText(myApplication.getLanch());
        txtFixProc.setText(myApplication.getFixProc());
        // Shown as text so it can be edited; save parses it back to an int.
        txtLogoutSeconds.setText(String.valueOf(myApplication.getLogoutSeconds()));
        txtUseCamera.setChecked(myApplication.getUseCamera());
        txtIsIData.setChecked(myApplication.isIData());
        txtLandscape.setChecked(myApplication.isLandscape());
        txtPrintServer.setText(String.valueOf(myApplication.getPrintServer()));
        txtPrintServerPort.setText(String.valueOf(myApplication.getPrintServerPort()));
        txtPrinter.setText(myApplication.getPrinter());

        // Touches outside the window do not close it, so it closes only through Save or Back.
        setFinishOnTouchOutside(false);
        btnSettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout seconds are read first: empty or non-numeric text leaves every
                // setting unchanged and the dialog open.
                int logoutSeconds;
                try {
                    logoutSeconds = Integer.valueOf(txtLogoutSeconds.getText().toString());
                } catch (NumberFormatException e) {
                    myApplication.showToast("请输入数字");
                    return;
                }
                // Reached only after the logout seconds parsed, so a bad number never removes the
                // host keys.
                SharedPreferences host = getSharedPreferences(SETTINGFILE, MODE_PRIVATE);
                SharedPreferences.Editor edtHost = host.edit();
                edtHost.remove("host_address");
                edtHost.remove("host_port");
                // commit writes the removal synchronously, before the application setters below
                // run.
                edtHost.commit();
                // Uses the mode picked from the menu, or the stored mode if the menu was never
                // used.
                myApplication.setScanLogin(isScanLogin);
                myApplication.setHttpServer(txtHttpServer.getText().toString());
                myApplication.setLanch(txtLaunch.getText().toString());
                myApplication.setFixProc(txtFixProc.getText().toString());
                myApplication.setUseCamera(txtUseCamera.isChecked());
                myApplication.setIData(txtIsIData.isChecked());
                myApplication.setLandscape(txtLandscape.isChecked());
                // The value parsed at the start of the handler, e.g. text "300" becomes 300.
                myApplication.setLogoutSeconds(logoutSeconds);
                myApplication.setPrintServer(txtPrintServer.getText().toString());
                // The port is passed on as typed text, not parsed.
                myApplication.setPrintServerPort(txtPrintServerPort.getText().toString());
                myApplication.setPrinter(txtPrinter.getText().toString());
                finish();
            }
        });

        txtLoginMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the first item selects password login (false); any other item selects
                // card-scan login (true).
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenu().add("1.账号密码");
                popupMenu.getMenu().add("2.扫描工卡");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Compared by identity with the menu's own first item, not by title.
                        if (menuItem == popupMenu.getMenu().getItem(0)) {
                            changeLoginMode(false);
                        } else {
                            changeLoginMode(true);
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        txtLaunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                // The blank first entry lets the launch setting be cleared to empty text.
                popupMenu.getMenu().add("");
                popupMenu.getMenu().add("11.生产扫描");
                popupMenu.getMenu().add("12.生产扫描2");
                popupMenu.getMenu().add("13.生产扫描3");
                popupMenu.getMenu().add("14.生产扫描4");
                popupMenu.getMenu().add("15.智慧查检");
                popupMenu.getMenu().add("16.智慧配扎");
                popupMenu.getMenu().add("17.外发扫描");
                popupMenu.getMenu().add("18.成品入库");
                popupMenu.getMenu().add("19.智慧仓库");
                popupMenu.getMenu().add("20.返工绑菲");
                popupMenu.getMenu().add("21.销售出库");
                popupMenu.getMenu().add("22.订单出库");

                popupMenu.getMenu().add("2.裁片上车间");
                popupMenu.getMenu().add("3.裁片超市");
                popupMenu.getMenu().add("4.收发扫描");
                popupMenu.getMenu().add("5.饭堂管理");
                popupMenu.getMenu().add("6.车间成品扫描");
                popupMenu.getMenu().add("7.单扎查询");
                popupMenu.getMenu().add("8.成品扫描");
                popupMenu.getMenu().add("9.装箱扫描");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The chosen title is stored as shown, number prefix included, and saved
                        // as the launch value.
                        txtLaunch.setText(menuItem.getTitle());
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving; values edited on this screen are discarded.
                finish();
            }
        });

        // Sets both the label and isScanLogin from the stored mode, so saving without touching the
        // menu keeps the mode unchanged.
        changeLoginMode(myApplication.isScanLogin());
    }

    /**
     * Keeps the login-mode label and the isScanLogin flag in step so that save writes the mode the
     * label shows.
     */
    private void changeLoginMode(boolean scanLogin) {
        isScanLogin = scanLogin;
        if (isScanLogin) {
            txtLoginMode.setText("2.扫描工卡");
        } else {
            txtLoginMode.setText("1.账号密码");
        }
    }
}
