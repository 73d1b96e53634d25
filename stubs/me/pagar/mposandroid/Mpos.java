// Stand-in for the pagar.me mPOS SDK (me.pagar:mpos-android), which no registry serves. A card
// reader reached over Bluetooth, a device: only a reader placed at the device's address
// (placeReader, as a test does) answers. Without one, opening the connection reports a connect
// error (-1). With one: the link comes up, initialize reports the reader ready, a table download
// reports the tables updated, payAmount reads the card in the reader and gives its card hash (made
// from the card number and the encryption key, so only the gateway with that key could read it)
// with the brand and a new local transaction id, finishTransaction reports the transaction
// finished, and close reports the session closed. Listeners are called on the main thread, as a
// reader's replies arrive after the call returns.
package me.pagar.mposandroid;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Mpos {

    /** Bluetooth error code for a connection that could not be made. */
    public static final int ERROR_CONNECT = -1;
    /** Error code of a card the reader can't pay with for the applications asked. */
    public static final int ERROR_UNSUPPORTED_CARD = 70;

    /** The card number in the reader at each Bluetooth address. */
    private static final Map<String, String> READERS = new ConcurrentHashMap<>();

    private final List<MposListener> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String address;
    private final String encryptionKey;

    public Mpos(BluetoothDevice device, String encryptionKey, Context context) throws IOException {
        if (device == null) {
            throw new IOException("No card reader");
        }
        this.address = device.getAddress();
        this.encryptionKey = encryptionKey;
    }

    /** Puts a reader in reach at this address, with this card inserted. */
    public static void placeReader(String address, String cardNumber) {
        READERS.put(address, cardNumber);
    }

    public static void removeReader(String address) {
        READERS.remove(address);
    }

    public void addListener(MposListener listener) {
        listeners.add(listener);
    }

    public void openConnection(boolean secure) {
        if (READERS.containsKey(address)) {
            post(MposListener::bluetoothConnected);
        } else {
            post(listener -> listener.bluetoothErrored(ERROR_CONNECT));
        }
    }

    public void closeConnection() {
        post(MposListener::bluetoothDisconnected);
    }

    /**
     * The message is ignored here; the real SDK shows it on the reader's display as the session
     * closes.
     */
    public void close(String message) {
        post(MposListener::receiveClose);
    }

    public void initialize() {
        if (READERS.containsKey(address)) {
            post(MposListener::receiveInitialization);
        }
    }

    /**
     * The text is dropped here, where the real SDK shows it on the reader's display.
     */
    public void displayText(String text) {
    }

    public void downloadEMVTablesToDevice(boolean forceUpdate) {
        if (READERS.containsKey(address)) {
            post(listener -> listener.receiveTableUpdated(true));
        }
    }

    public void payAmount(int amount, ArrayList<EmvApplication> applications, int paymentMethod) {
        String card = READERS.get(address);
        if (card == null) {
            post(listener -> listener.bluetoothErrored(ERROR_CONNECT));
            return;
        }
        String brand = card.startsWith("4") ? "visa" : card.startsWith("5") ? "mastercard" : "elo";
        boolean accepted = false;
        for (EmvApplication application : applications) {
            accepted |= application.brand.equalsIgnoreCase(brand);
        }
        if (!accepted) {
            post(listener -> listener.receiveError(ERROR_UNSUPPORTED_CARD));
            return;
        }
        MposPaymentResult result = new MposPaymentResult();
        result.paymentMethod = paymentMethod;
        result.cardBrand = brand;
        result.localTransactionId = UUID.randomUUID().toString();
        // A SHA-256 digest of card, amount and key, which can't be turned back into card data; the
        // real SDK's card hash is the card data encrypted for the gateway.
        String cardHash = hash(card + ":" + amount + ":" + encryptionKey);
        post(listener -> listener.receiveCardHash(cardHash, result));
    }

    public void finishTransaction(boolean connected, int responseCode, String emvData) {
        if (READERS.containsKey(address)) {
            post(MposListener::receiveFinishTransaction);
        }
    }

    private static String hash(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
