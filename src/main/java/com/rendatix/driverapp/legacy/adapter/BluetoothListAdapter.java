/*
 * Lists Bluetooth devices in a row layout, showing each device's name with its first four
 * characters dropped. Rows are drawn from the adapter's own devices list rather than the list
 * ArrayAdapter holds, and setDevices replaces that list while getCount sizes it. View holders
 * stored in view tags let recycled rows skip their view lookups.
 */
package com.rendatix.driverapp.legacy.adapter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BluetoothListAdapter extends ArrayAdapter<BluetoothDevice> {

    private static final String TAG = "BluetoothListAdapter";
    private Context context;
    private List<BluetoothDevice> devices;

    /**
     * The context must be an Activity, because getView casts it to get an inflater. The device
     * list starts empty until setDevices is called.
     */
    public BluetoothListAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);

        this.context = context;
        this.devices = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // Any failure, such as a position past the end of the devices list, is only logged. The
        // row is then returned as far as it was filled, or null if inflation itself failed.
        try {
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.item_pairing_device, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            String deviceNameDisplay = getTerminalNameDisplay(devices.get(position).getName());
            holder.title.setText(deviceNameDisplay);
        } catch (Exception e) {
            Timber.e(e);
        }

        return convertView;
    }

    /**
     * Drops the first four characters only when the name is longer than four. For example,
     * "ABCD1234" becomes "1234", while "ABCD", an empty name or null is returned unchanged.
     */
    private String getTerminalNameDisplay(String deviceName) {
        try {
            if (deviceName != null && !StringUtil.isEmpty(deviceName) && deviceName.length() > 4) {
                deviceName = deviceName.substring(4, deviceName.length());
            }
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            Timber.e(e);
        }

        return deviceName;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    /**
     * Hands out the live list rather than a copy, so changes made through it appear on the next
     * redraw.
     */
    public List<BluetoothDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<BluetoothDevice> devices) {
        this.devices = devices;
    }

    class Holder {
        TextView title;
        View select;

        Holder(View view) {
            title = (TextView) view.findViewById(R.id.title);
            select = view.findViewById(R.id.button_select);
        }
    }
}
