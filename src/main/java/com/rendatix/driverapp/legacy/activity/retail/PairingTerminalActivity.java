/*
 * Shows the saved terminal when PaymentTerminalPref has one, else starts the pairing guide, and
 * passes Bluetooth discovery results to that guide. Found devices add up across callbacks until
 * startPairingDevice clears them for a new guide. onDestroy stops discovery and unregisters the
 * receiver.
 */
package com.rendatix.driverapp.legacy.activity.retail;

import android.app.Fragment;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.bluetooth.BluetoothManager;
import com.rendatix.driverapp.legacy.bluetooth.DeviceDiscoveryListener;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;
import com.rendatix.driverapp.legacy.fragment.retail.PairedTerminalFragment;
import com.rendatix.driverapp.legacy.fragment.retail.PairingTerminalFragment;

import java.util.HashSet;

/**
 * Pairs the Bluetooth payment terminal the driver charges with (the menu opens it): the terminal
 * already paired (PairedTerminalFragment), or the guide that finds one and saves it
 * (PairingTerminalFragment).
 */
public class PairingTerminalActivity extends BaseActivity implements DeviceDiscoveryListener {

    private BluetoothManager bluetoothManager;
    private PairingTerminalFragment pairingFragment;
    /**
     * A set, so a device reported in several callbacks is listed once; only startPairingDevice
     * empties it.
     */
    private final HashSet<BluetoothDevice> devicesFound = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the charge layout for its content_frame container.
        setContentView(R.layout.activity_charge);
        setActionBarTitle(getString(R.string.title_activity_pairing_terminal));
        backBar(true);

        bluetoothManager = new BluetoothManager(this);
        bluetoothManager.setDeviceDiscoveryListener(this);

        if (PaymentTerminalPref.getTerminal(this) != null) {
            show(new PairedTerminalFragment());
        } else {
            startPairingDevice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bluetoothManager.cancelDiscovery();
        bluetoothManager.unregisterReceiver(this);
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public void startPairingDevice() {
        devicesFound.clear();
        // A new guide each time, kept in pairingFragment so discoveryCallback updates the one now
        // shown.
        pairingFragment = new PairingTerminalFragment();
        show(pairingFragment);
    }

    /**
     * Terminals found so far go to the list; once the search ends (the adapter's, or the guide's
     * timer, which hands an empty set) the list keeps what was found and the guide offers to search
     * again, or says nothing was found.
     */
    @Override
    public void discoveryCallback(HashSet<BluetoothDevice> availableDevices, boolean finished) {
        // Results arriving while no guide was ever started, as when the paired terminal is shown,
        // are dropped.
        if (pairingFragment == null) {
            return;
        }
        if (!availableDevices.isEmpty()) {
            devicesFound.addAll(availableDevices);
            pairingFragment.updateTerminalList(devicesFound);
        }
        if (finished) {
            bluetoothManager.cancelDiscovery();
            pairingFragment.hideProgress();
            // The try-again or nothing-found prompt appears only at guide step 4; at other steps
            // only the list and progress change.
            if (pairingFragment.getStep() == 4) {
                // devicesFound holds every device since the guide started, so a last empty batch
                // after earlier finds still offers try again.
                if (devicesFound.isEmpty()) {
                    pairingFragment.showNoDevicesFoundMessage();
                } else {
                    pairingFragment.showTryAgainButton();
                }
            }
        }
    }
}
