/*
 * Starts HomeActivity on a device prepared by registeredDevice and checks the start-up calls and
 * the menu grid. The first test waits until the mac_id from sp_ad_get_mac_id;1 is in settings and
 * sp_ad_mac;3 has been called. It then checks that each start-up call carries the device's MAC
 * address and that the version check names the app. The second test turns two sp_ad_menu;1 records
 * into two grid cells, checks the second cell's icon, and checks that tapping it starts
 * BundleQueryActivity.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.SS.BundleQueryActivity;

import org.junit.Test;

/** The start: the device checks and the home menu. */
public class HomeStartTest extends AppTestBase {

    @Test
    public void aRegisteredDeviceIsCheckedAndGetsItsId() throws Exception {
        registeredDevice();
        answer("sp_ad_get_mac_id;1", "{\"@mac_id\":7}");
        HomeActivity home = start(HomeActivity.class);
        // getInt defaults to 0 here, so 7 means the id from the reply has been saved; waiting for
        // sp_ad_mac;3 as well lets the lastCall lookups below find each call.
        waitFor(() -> settings().getInt("mac_id", 0) == 7 && !backend.calls("sp_ad_mac;3").isEmpty());
        String mac = app.getMacAddress();
        assertEquals(mac, lastCall("sp_ad_mac;1").args.get("mac_no"));
        assertEquals(mac, lastCall("sp_ad_mac;3").args.get("mac_no"));
        // This procedure takes the address as mac_address, not mac_no.
        assertEquals(mac, lastCall("sp_ad_get_mac_id;1").args.get("mac_address"));
        assertEquals("QR_Ticket", lastCall("sp_ad_get_app_version;1").args.get("app_name"));
        waitFor(() -> "F1".equals(((TextView) home.findViewById(R.id.txt_title)).getText().toString()));
    }

    @Test
    public void theMenuRowsBecomeTheGridAndATapOpensTheirScreen() throws Exception {
        registeredDevice();
        answer("sp_ad_menu;1", "{\"@record_set\":[{\"menu_id\":1,\"menu_caption\":\"Scan\",\"menu_drawable\":\"scanner\"},"
                + "{\"menu_id\":11,\"menu_caption\":\"Bundle query\",\"menu_drawable\":\"search\"}]}");
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rcy_home);
        waitFor(() -> grid.getChildCount() == 2);
        assertTrue(texts(grid).contains("Bundle query"));
        // The second cell belongs to the record with menu_drawable search.
        ImageView icon = grid.getChildAt(1).findViewById(R.id.btn_function);
        // The menu_drawable string search maps to the drawable resource of that name.
        assertEquals(R.drawable.search, shadowOf(icon.getDrawable()).getCreatedFromResId());

        icon.performClick();
        // next returns the activity started by the tap; a non-null result means the record with
        // menu_id 11 opened BundleQueryActivity.
        assertNotNull(next(home, BundleQueryActivity.class));
    }
}
