/*
 * Watches Bluetooth discovery through a broadcast receiver that the constructor registers, and
 * gathers found devices whose names start with a listed prefix into one shared set. The set goes
 * to a single listener after each found device (finished false) and once more when discovery ends
 * (finished true). startDiscovery clears the set before each scan, and the listener must be set
 * beforehand or callbacks are dropped with a warning. The receiver stays registered until
 * unregisterReceiver is called. Static helpers read or toggle the default adapter and pick an
 * alert string.
 */
package com.rendatix.driverapp.legacy.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.HashSet;

public class BluetoothManager {
    private static final String TAG = "BluetoothManager";
    /**
     * A name must start with one of these prefixes, case-sensitive, to be kept; for example
     * "PAX-1234" is kept and "pax-1234" is not.
     */
    private static final String[] DEVICE_PREFIXES = {"PAX-"};
    /**
     * The listener always gets this same instance, so it sees later additions and the clear done
     * by the next startDiscovery.
     */
    private HashSet<BluetoothDevice> availableDevices;
    private DeviceDiscoveryListener deviceDiscoveryListener;
    /**
     * Only ACTION_FOUND and ACTION_DISCOVERY_FINISHED are acted on; the other actions in the
     * filter reach onReceive and are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                discoveredDevice(intent);
            } else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if(deviceDiscoveryListener != null) {
                    deviceDiscoveryListener.discoveryCallback(availableDevices, true);
                } else {
                    Log.w(TAG, "Finished device discovery but no device discovery listener was set..");
                }
            }
        }
    };

    public BluetoothManager(Context context) {
        availableDevices = new HashSet<>();
        final IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // catching it lets repeated calls just log.
        try {
            context.unregisterReceiver(receiver);
        } catch(Exception e) {
            Log.d(TAG, "There was no receiver to unregister");
        }
    }

    public void startDiscovery() {
        if(isBluetoothEnabled()) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // Clearing only when Bluetooth is on means a call made while it is off leaves the
            // previous scan's devices in the set.
            availableDevices.clear();
            bluetoothAdapter.startDiscovery();
        } else {
            Log.w(TAG, "Can't start device discovery. Bluetooth is off.");
        }
    }

    public void cancelDiscovery() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if(bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    public boolean isDiscovering() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isDiscovering();
    }

    private void discoveredDevice(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        // Devices with a null or empty name are never added, but the listener below is still
        // notified with the unchanged set.
        if(device.getName() != null && !StringUtil.isEmpty(device.getName())) {
            for (final String prefix : DEVICE_PREFIXES) {
                if (device.getName().startsWith(prefix)) {
                    availableDevices.add(device);
                    break;
                }
            }
        }

        // The listener runs for every found device, matching or not, so it can get the same set
        // several times in a row.
        if(deviceDiscoveryListener != null) {
            deviceDiscoveryListener.discoveryCallback(availableDevices, false);
        } else {
            Log.w(TAG, "No device discovery listener was set. Ignoring new device found.");
        }
    }

    /**
     * Returns false both when Bluetooth is off and when the device has no adapter, since
     * getDefaultAdapter then returns null.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        return bluetooth != null && bluetooth.isEnabled();
    }

    public static void turnBluetoothOn() {
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    public static void turnBluetoothOff() {
        BluetoothAdapter.getDefaultAdapter().disable();
    }

    public static String getBluetoothLevel(Context context){
        if (isBluetoothEnabled()) {
            return context.getString(R.string.text_alert_bluetooth);
        } else {
            return context.getString(R.string.text_alert_bluetooth_off);
        }
    }

    public void setDeviceDiscoveryListener(DeviceDiscoveryListener listener) {
        this.deviceDiscoveryListener = listener;
    }
}
