// Stand-in for the pagar.me mPOS SDK (me.pagar:mpos-android), which no registry serves. A card
// reader reached over Bluetooth: no reader speaks to this stand-in, so opening the connection
// reports a connect error (-1) to the listeners, closing reports the session closed and the link
// down, and the reader commands do nothing. Listeners are called on the main thread, as a reader's
// replies arrive after the call returns.
package me.pagar.mposandroid;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Mpos {

    /** Bluetooth error code for a connection that could not be made. */
    public static final int ERROR_CONNECT = -1;

    private final List<MposListener> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public Mpos(BluetoothDevice device, String encryptionKey, Context context) throws IOException {
        if (device == null) {
            throw new IOException("No card reader");
        }
    }

    public void addListener(MposListener listener) {
        listeners.add(listener);
    }

    public void openConnection(boolean secure) {
        post(listener -> listener.bluetoothErrored(ERROR_CONNECT));
    }

    public void closeConnection() {
        post(MposListener::bluetoothDisconnected);
    }

    public void close(String message) {
        post(MposListener::receiveClose);
    }

    public void initialize() {
    }

    public void displayText(String text) {
    }

    public void downloadEMVTablesToDevice(boolean forceUpdate) {
    }

    public void payAmount(int amount, ArrayList<EmvApplication> applications, int paymentMethod) {
    }

    public void finishTransaction(boolean connected, int responseCode, String emvData) {
    }

    private interface Call {
        void on(MposListener listener);
    }

    private void post(Call call) {
        List<MposListener> targets = new ArrayList<>(listeners);
        mainThread.post(() -> {
            for (MposListener listener : targets) call.on(listener);
        });
    }
}
