package com.zb.garment.qrcode.Dialogs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zb.garment.qrcode.R;

/**
 * This Activity appears as a dialog. It lists the devices detected in the
 * area after discovery. When a device is chosen by the user, its name and
 * address are sent back to the parent Activity in the result Intent.
 */
public class BlueDeviceListActivity extends Activity  {
    // Debugging
    private static final String TAG = "DeviceListActivity";
    private static final boolean D = true;

    // Member fields
    private BluetoothAdapter mBtAdapter;
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    private ArrayAdapter<String> mNewDevicesArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // The progress feature requested above must come before this call, because Android rejects
        // window features requested after content is set.
        setContentView(R.layout.blue_device_list);

        // Set result CANCELED in case the user backs out
        setResult(Activity.RESULT_CANCELED);

        Button scanButton = (Button) findViewById(R.id.button_scan);
        scanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doDiscovery();
                // The scan button hides itself after its first tap, so this button can start
                // discovery only once.
                v.setVisibility(View.GONE);
            }
        });

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.blue_device_name);
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.blue_device_name);

        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(mNewDevicesArrayAdapter);
        newDevicesListView.setOnItemClickListener(mDeviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // One receiver is registered under three filters. The single unregisterReceiver call in
        // onDestroy removes all three registrations.
        this.registerReceiver(mReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mReceiver, filter);
        // Register  when bluetooth started to discovery
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        this.registerReceiver(mReceiver, filter);

        // Get the local Bluetooth adapter
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (mBtAdapter != null) {
            // getDefaultAdapter returns null on hardware without Bluetooth, so the adapter is
            // checked before cancelling.
            mBtAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(mReceiver);
    }

    /**
     * Finishing here keeps the RESULT_CANCELED that onCreate set.
     */
    public void OnCancel(View view) {
        this.finish();
    }

    /**
     * Start device discover with the BluetoothAdapter
     */
    private void doDiscovery() {
        if (D) {
            Log.d(TAG, "doDiscovery()");
        }

        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        setTitle("查找设备中...");

        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) {
            // Cancelling first makes a scan that is already running start over instead of
            // continuing.
            mBtAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        mBtAdapter.startDiscovery();
        Log.e(TAG, "startDiscovery()");
    }

    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener mDeviceClickListener
            = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // Cancel discovery because it's costly and we're about to connect
            mBtAdapter.cancelDiscovery();

            // Each entry is the device name and address on two lines
            String info = ((TextView) v).getText().toString();
            // The "no device found" entry has no address
            if (info.split("\n").length < 2) {
                return;
            }
            // This is the only place that sets RESULT_OK. The name and address come from splitting
            // the list text at its newline.
            Intent intent = new Intent();
            intent.putExtra("name", info.split("\n")[0]);
            intent.putExtra("address", info.split("\n")[1]);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, action);
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // ACTION_FOUND can arrive more than once for the same device, so the
                // "name\naddress" text is used as a key to skip repeats. A null name is
                // concatenated as "null".
                if (mNewDevicesArrayAdapter.getPosition(device.getName() + "\n"
                        + device.getAddress()) < 0) {
                    mNewDevicesArrayAdapter.add(device.getName() + "\n"
                            + device.getAddress());
                }
                Log.e(TAG, device.getName() + "---" + device.getAddress());
                // When discovery is finished, change the Activity title
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle("选择要连接的设备");
                // The placeholder is a single line, so the click listener ignores it when tapped.
                if (mNewDevicesArrayAdapter.getCount() == 0) {
                    mNewDevicesArrayAdapter.add("没有找到新设备");
                }
            }
        }
    };

}
