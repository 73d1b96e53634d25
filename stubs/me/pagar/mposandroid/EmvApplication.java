// Stand-in for the pagar.me mPOS SDK's EMV application (me.pagar:mpos-android), which no registry
// serves: a card brand the reader may accept for one payment method.
package me.pagar.mposandroid;

public class EmvApplication {
    public final int paymentMethod;
    public final String brand;

    public EmvApplication(int paymentMethod, String brand) {
        this.paymentMethod = paymentMethod;
        this.brand = brand;
    }
}
