/*
 * Drives two picker activities under Robolectric with native graphics and checks what a user would
 * see and what each activity hands back. The QR test builds Dialog2Code with and without a
 * "Barcode" extra and decodes the pixels it draws with ZXing. The Bluetooth tests enable the
 * shadow adapter, start discovery from the scan button and feed ACTION_FOUND and
 * ACTION_DISCOVERY_FINISHED broadcasts. They then tap a row or cancel and inspect the result code
 * and intent the activity set.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zb.garment.qrcode.Dialogs.BlueDeviceListActivity;
import com.zb.garment.qrcode.Dialogs.Dialog2Code;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Dialog2Code's QR picture, and BlueDeviceListActivity, the Bluetooth device picker. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersDevicesTest extends PickersTestBase {

    /**
     * Copies the ImageView's bitmap into an ARGB pixel array, binarizes it and lets ZXing's
     * multi-format reader find a code, so the test checks that the picture scans to the text
     * rather than comparing bytes. If no code is found, decode throws and the test fails.
     */
    private static String read(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theQrOfTheBarcodeExtraIsShownToBeScanned() throws Exception {
        Dialog2Code code = Robolectric.buildActivity(Dialog2Code.class,
                new Intent(app, Dialog2Code.class).putExtra("Barcode", "T2024-0045")).setup().get();
        assertEquals("T2024-0045", read(code.findViewById(R.id.iv_2_code)));
        // Only the QR view gets a picture; the bar-code view is left with no drawable at all.
        assertNull(((ImageView) code.findViewById(R.id.iv_bar_code)).getDrawable());

        Dialog2Code empty = start(Dialog2Code.class);
        // With no "Barcode" extra the view still holds a BitmapDrawable, but one wrapping no
        // bitmap, so the outer cast succeeds and the inner bitmap is null.
        assertNull(((BitmapDrawable) ((ImageView) empty.findViewById(R.id.iv_2_code)).getDrawable()).getBitmap());
    }

    @Test
    public void aDeviceFoundByTheScanIsReturnedByNameAndAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled first so that the scan click can start discovery, which is
        // asserted right after the click.
        shadowOf(adapter).setEnabled(true);
        // the meal scale, in range of the device
        BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(scale).setName("Scale-01");

        BlueDeviceListActivity devices = start(BlueDeviceListActivity.class);
        View scan = devices.findViewById(R.id.button_scan);
        scan.performClick();
        assertTrue(adapter.isDiscovering());
        assertEquals(View.GONE, scan.getVisibility());
        assertEquals("查找设备中...", devices.getTitle().toString());

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scale));
        // The same device is broadcast twice; the single row asserted below shows that repeats are
        // collapsed into one entry.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scale));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        settle(50);
        assertEquals("选择要连接的设备", devices.getTitle().toString());
        ListView list = devices.findViewById(R.id.new_devices);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Each row reads the name, a line break, then the address, for example
        // "Scale-01\n00:11:22:33:44:55".
        assertEquals("Scale-01\n00:11:22:33:44:55", texts(row).trim());

        // Picking a row cancels discovery and closes the activity with RESULT_OK. The device's
        // name and address come back as the "name" and "address" extras.
        list.performItemClick(row, 0, 0);
        assertFalse(adapter.isDiscovering());
        assertTrue(devices.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());
        assertEquals("Scale-01", shadowOf(devices).getResultIntent().getStringExtra("name"));
        assertEquals("00:11:22:33:44:55", shadowOf(devices).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void withNothingFoundThePlaceholderCantBePickedAndCancelKeepsNoResult() {
        BlueDeviceListActivity devices = start(BlueDeviceListActivity.class);
        devices.findViewById(R.id.button_scan).performClick();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        settle(50);
        ListView list = devices.findViewById(R.id.new_devices);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("没有找到新设备", texts(row).trim());
        // When no device is found, position 0 holds a placeholder row; tapping it must not close
        // the picker.
        list.performItemClick(row, 0, 0);
        assertFalse(devices.isFinishing());

        // Only cancel closes it then, and with RESULT_CANCELED rather than a device.
        devices.findViewById(R.id.button_cancel).performClick();
        assertTrue(devices.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(devices).getResultCode());
    }
}
