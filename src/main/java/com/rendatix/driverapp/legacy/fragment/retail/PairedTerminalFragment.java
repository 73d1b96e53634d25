/*
 * Shows the name of the payment terminal saved in preferences and offers a confirmed way to pair a
 * different one through the host PairingTerminalActivity. onCreateView reads the stored terminal
 * JSON and wires the button to confirmChange. The dialog's confirm button then calls the
 * activity's startPairingDevice.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.retail.PairingTerminalActivity;
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref;

import org.json.JSONObject;

import timber.log.Timber;

public class PairedTerminalFragment extends Fragment {
    private static final String TAG = "PairedTerminalFragment";

    private PairingTerminalActivity activity;

    private ScreenHolder holder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails if the fragment is hosted by any other activity.
        this.activity = (PairingTerminalActivity) activity;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pairing_current_device, container, false);

        holder = new ScreenHolder(v);

        try {
            // A null device leaves the terminal text as the layout defines it.
            JSONObject device = PaymentTerminalPref.getTerminal(activity);

            if(device != null) {
                // The empty default means that an unreadable "name" key clears the text instead of
                // leaving the layout's text in place.
                String terminalName = "";
                try {
                    terminalName = device.getString("name");
                } catch (Exception e) {
                    Timber.e(e);
                }
                holder.terminal.setText(terminalName);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // This sits outside the try, so the button is wired even when reading the stored terminal
        // failed.
        holder.buttonPairingDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmChange();
            }
        });

        return v;
    }

    public void confirmChange() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        // The dialog can't be cancelled, so only confirm or cancel closes it.
        alert.setTitle(R.string.dialog_title_confirm_change_terminal)
            .setMessage(R.string.dialog_message_confirm_change_terminal)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_button_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // A failure while starting pairing is logged, and the dialog still
                            // closes.
                            activity.startPairingDevice();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                }
            })
            .setNegativeButton(R.string.dialog_button_cancel,
            new DialogInterface.OnClickListener() {
                // Cancel only closes the dialog.
                public void onClick(DialogInterface dialog, int id) {
                }
            });

        AlertDialog altD = alert.create();
        altD.show();
    }

    private class ScreenHolder {
        private TextView terminal;
        private View buttonPairingDevice;

        public ScreenHolder(View view) {
            terminal = (TextView) view.findViewById(R.id.terminal);
            buttonPairingDevice = view.findViewById(R.id.button_pairing_device);
        }
    }
}
