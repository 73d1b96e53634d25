/*
 * Scans the phone's bonded Bluetooth devices for names that match terminal models. It stores the
 * chosen device's address and name in TerminalListManager, then tells the display listener that it
 * is connecting. Model patterns come from parameters whose names contain "ZTM:". Errors throw
 * ZoopTerminalException with a message read from ParameterStore.
 */
package com.welvetix.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.welvetix.api.terminal.ApplicationDisplayListener;
import com.welvetix.api.terminal.DeviceSelectionListener;
import com.welvetix.api.terminal.TerminalListManager;
import com.welvetix.api.terminal.TerminalMessageType;
import com.welvetix.api.terminal.ZoopTerminalException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Picks the terminal to use among the devices paired with the phone, when none is selected.
 */
public final class DeviceSelector {
	private static DeviceSelector instance = null;

	public static synchronized DeviceSelector getInstance() {
		if (instance == null) {
			instance = new DeviceSelector();
		}
		return instance;
	}

	/**
	 * Selects the one paired device whose name matches a known terminal model (parameters
	 * "ZTM:..."). With several of them, only an automatic selection takes the first.
	 */
	public void selectTerminal(boolean autoSelect, DeviceSelectionListener deviceSelectionListener,
			ApplicationDisplayListener displayListener) throws Exception {
		ParameterStore ps = ParameterStore.getInstance();
		// findParameterNames matches "ZTM:" anywhere in a name. It returns null on a database
		// error, which the loop below treats as having no models.
		String[] models = ps.findParameterNames("ZTM:");
		List<BluetoothDevice> terminals = new ArrayList<BluetoothDevice>();
		Set<BluetoothDevice> paired = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

		for (BluetoothDevice device : paired) {
			String name = device.getName();
			for (int i = 0; (models != null) && (i < models.length) && (name != null); i++) {
				// Each model's value is a regular expression that must match the whole device
				// name, so "T-.*" matches "T-123" but not "MyT-1".
				if (Pattern.matches(ps.getString(models[i]), name)) {
					terminals.add(device);
					// break stops at the first matching model, so a device is added only once
					// however many models match.
					break;
				}
			}
		}

		if (terminals.isEmpty()) {
			throw new ZoopTerminalException(677501, 8781002, 0, ps.getString("ZAPIErrMsg/8781002"));
		}
		// With autoSelect, the first device in the bonded set's iteration order is taken.
		if ((terminals.size() > 1) && !autoSelect) {
			throw new ZoopTerminalException(677501, 8781010, 0, ps.getString("ZAPIErrMsg/8781010"));
		}

		BluetoothDevice device = terminals.get(0);
		JSONObject terminal = new JSONObject();
		terminal.put("address", device.getAddress());
		terminal.put("name", device.getName());
		TerminalListManager.setSelectedTerminal(terminal);

		if (displayListener != null) {
			displayListener.showMessage(ps.getStringKey(878175), TerminalMessageType.WAIT_BLUETOOTH_CONNECTING);
		}
	}
}
