// Stand-in for the pagar.me mPOS SDK's payment result (me.pagar:mpos-android), which no registry
// serves: what a card read gives besides the card hash.
package me.pagar.mposandroid;

public class MposPaymentResult {
    /** 1 for credit, 2 for debit. */
    public int paymentMethod;
    public String cardBrand;
    public String localTransactionId;
}
