package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The scanner screens that the server's auto_run starts: BarcodeScan, MainActivity, TestActivity, scancode.MainActivity. */
public class ScannerScreensTest extends PickersTestBase {

    private static void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.txtInput);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void barcodeScanTakesTheWorkerCardThenShowsHisTickets() throws Exception {
        BarcodeScan screen = fromAutoRun("BarcodeScan", BarcodeScan.class);
        answer("sp_android;1", "{\"@record_set\":[{\"barcode_type\":\"Employee\",\"emp_no\":\"2002\",\"employee_name\":\"Wang Fang\"}]}");
        scan(screen, "EMP-2002");
        waitFor(() -> "Wang Fang".equals(text(screen, R.id.txt_employee)));
        assertEquals("EMP-2002", lastCall("sp_android;1").args.get("barcode"));
        assertEquals(2002, app.getmEmpNo());

        answer("sp_android;1", "{\"@record_set\":[{\"barcode_type\":\"Ticket\",\"str1\":\"PO-2024-017 Navy M\",\"str2\":\"扎号45 20件\"}]}");
        scan(screen, "T2024-0045");
        waitFor(() -> "扎号45 20件".equals(text(screen, R.id.tv_scan_result2)));
        assertEquals("PO-2024-017 Navy M", text(screen, R.id.tv_scan_result1));
        assertEquals("2002", lastCall("sp_android;1").args.get("emp_no"));
        assertEquals("T2024-0045", lastCall("sp_android;1").args.get("barcode"));
        assertEquals(View.GONE, screen.findViewById(R.id.btnNotice).getVisibility());

        answer("sp_android;1", "{\"@record_set\":[{\"barcode_type\":\"Invalid\",\"barcode_err\":\"无效条码\"}]}");
        scan(screen, "XYZ");
        waitFor(() -> "无效条码".equals(text(screen, R.id.btnNotice)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnNotice).getVisibility());
        assertEquals("", text(screen, R.id.tv_scan_result1));

        // an Enter with nothing scanned asks nothing
        scan(screen, "");
        settle(300);
        assertEquals(3, backend.calls("sp_android;1").size());
    }

    @Test
    public void mainActivityListsTheScannersResults() throws Exception {
        MainActivity screen = fromAutoRun("MainActivity", MainActivity.class);
        app.sendBroadcast(new Intent("android.intenter.action.SCANRESULT").putExtra("values", "T2024-0045"));
        app.sendBroadcast(new Intent("android.intenter.action.SCANRESULT").putExtra("values", "T2024-0046"));
        settle(50);
        assertEquals("Barcode：T2024-0045\nBarcode：T2024-0046\n", text(screen, R.id.tv_scan_result));
        app.sendBroadcast(new Intent("android.intenter.action.SCANRESULT").putExtra("values", ""));
        settle(50);
        assertEquals("解码失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("Barcode：T2024-0045\nBarcode：T2024-0046\n", text(screen, R.id.tv_scan_result));
    }

    @Test
    public void theTestScreenTakesScansOfBothScannersQuietly() throws Exception {
        settings().edit().putBoolean("is_idata", true).commit();
        TestActivity screen = fromAutoRun("TestActivity", TestActivity.class);
        app.sendBroadcast(new Intent("android.intenter.action.SCANRESULT").putExtra("values", "T2024-0045"));
        app.sendBroadcast(new Intent("com.zkc.scancode").putExtra("code", "\u0002T2024-0046\r\n0000"));
        settle(50);
        assertFalse(screen.isFinishing());
        assertEquals("", text(screen, R.id.tv_scan_result));
    }

    @Test
    public void theScanCodeMenuShowsItsChoices() throws Exception {
        com.zb.garment.qrcode.scancode.MainActivity screen = fromAutoRun("scancode.MainActivity", com.zb.garment.qrcode.scancode.MainActivity.class);
        assertEquals("扫描二维码\n扫描条形码\n扫描二维码和条形码\n生成二维码\n", texts((View) screen.findViewById(R.id.scan_2code).getParent()));
    }
}
