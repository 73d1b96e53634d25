// Stand-in for the pagar.me mPOS SDK's listener (me.pagar:mpos-android), which no registry
// serves: what a card reader reports back.
package me.pagar.mposandroid;

public interface MposListener {
    void bluetoothConnected();

    void bluetoothDisconnected();

    void bluetoothErrored(int errorCode);

    void receiveInitialization();

    void receiveClose();

    void receiveNotification(String message);

    void receiveOperationCancelled();

    void receiveOperationCompleted();

    void receiveCardHash(String cardHash, MposPaymentResult result);

    void receiveTableUpdated(boolean success);

    void receiveFinishTransaction();

    void receiveError(int errorCode);
}
