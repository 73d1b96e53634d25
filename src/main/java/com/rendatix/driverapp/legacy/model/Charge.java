/*
 * Holds one charge of an order as a plain data object that Gson fills from JSON through the
 * @SerializedName keys and that Java serialization can also carry. Fields without an annotation
 * are read and written by Gson under their own field names. Apart from getters and setters, the
 * only logic is getChargeCategory, which looks up the stored integer method code in the order's
 * payment methods and maps that method's category text to a ChargeCategory value.
 */
package com.rendatix.driverapp.legacy.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driverapp.legacy.charge.enums.ChargeCategory;

import java.io.Serializable;
import java.math.BigDecimal;

import timber.log.Timber;

public class Charge implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 12897308L;
    private final static String TAG = "Charge";
    public static final int PAYMENT_METHOD_TICKET = 1024;

    @SerializedName("charge_value")
    private BigDecimal total;

    @SerializedName("seller_id")
    private String sellerId;

    /**
     * No annotation, so Gson maps this to a JSON key named realValue; it is kept apart from total,
     * which is read from charge_value.
     */
    private BigDecimal realValue;

    /**
     * Integer code of the payment method; getChargeCategory passes it to
     * Order.getPaymentMethodObject, so it has to match a code that order knows.
     */
    @SerializedName("charge_method")
    private int method;

    @SerializedName("charge_error")
    private int internalError;

    /**
     * This field reads charge_manual_error while internalError reads charge_error, so the getter
     * names and the JSON keys do not line up one to one.
     */
    @SerializedName("charge_manual_error")
    private int error;

    @SerializedName("charge_is_card")
    private boolean hasCardCharge;

    @SerializedName("charge_is_money")
    private boolean hasMoneyCharge;

    @SerializedName("charge_use_pin_pad")
    private boolean useTerminal;

    @SerializedName("charge_is_chargeable")
    private boolean chargeable;

    @SerializedName("transaction_timeout")
    private long transactionTimeout;

    /**
     * Starts non-null; Gson keeps this initial value when the JSON has no such key, because the
     * class is built through its implicit no-argument constructor.
     */
    private String localTransactionId = "";

    private String UUID;

    private String checkout;

    private boolean checkoutSuccess;

    private String cardBrand;

    private String timestamp;



    /**
     * Never throws and never returns null: lookup failures and unrecognised categories all end in
     * UNKNOWN_CHARGE_TYPE. For example, a method whose category is "Debit" gives DEBIT because the
     * match ignores case, while "cash" logs an error and falls through to the final return.
     */
    public ChargeCategory getChargeCategory(Order order) {
        Log.d(TAG, "getChargeType");

        try {
            // If the lookup throws, or yields null so that getCategory raises a
            // NullPointerException, the catch below turns it into UNKNOWN_CHARGE_TYPE; a null
            // category matches none of the three strings and lands in the else branch.
            PaymentMethod method = order.getPaymentMethodObject(this.method);

            if ("credit".equalsIgnoreCase(method.getCategory())) {
                return ChargeCategory.CREDIT;
            } else if ("debit".equalsIgnoreCase(method.getCategory())) {
                return ChargeCategory.DEBIT;
            } else if ("voucher".equalsIgnoreCase(method.getCategory())) {
                return ChargeCategory.VOUCHER;
            } else {
                // This branch does not return; it logs, hands a new exception to Timber so a stack
                // trace is recorded, and drops to the shared return below.
                String e = "Unknown payment method.";
                Log.e(TAG, e);
                Timber.e(new Exception(e));
            }
        } catch (Exception e) {
            Log.e(TAG, "Error reading payment method. " + e.getMessage());
            Timber.e(e);
        }

        return ChargeCategory.UNKNOWN_CHARGE_TYPE;
    }



    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public BigDecimal getTotal() {
        return total;
    }


    public BigDecimal getRealValue() {
        return realValue;
    }

    public void setRealValue(BigDecimal realValue) {
        this.realValue = realValue;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getInternalError() {
        return internalError;
    }

    public void setInternalError(int internalError) {
        this.internalError = internalError;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public boolean hasCardCharge() {
        return hasCardCharge;
    }

    public void setHasCardCharge(boolean hasCardCharge) {
        this.hasCardCharge = hasCardCharge;
    }

    public boolean hasMoneyCharge() {
        return hasMoneyCharge;
    }

    public void setHasMoneyCharge(boolean hasMoneyCharge) {
        this.hasMoneyCharge = hasMoneyCharge;
    }

    /**
     * isCardCharge and hasCardCharge read the same field, as do isMoneyCharge and hasMoneyCharge,
     * so setHasCardCharge and setHasMoneyCharge control both forms.
     */
    public boolean isCardCharge() {
        return hasCardCharge;
    }

    public boolean isMoneyCharge() {
        return hasMoneyCharge;
    }

    public boolean isUseTerminal() {
        return useTerminal;
    }

    public void setUseTerminal(boolean useTerminal) {
        this.useTerminal = useTerminal;
    }

    public boolean isChargeable() {
        return chargeable;
    }

    public void setChargeable(boolean chargeable) {
        this.chargeable = chargeable;
    }

    public boolean isCheckoutSuccess() {
        return checkoutSuccess;
    }

    public void setCheckoutSuccess(boolean checkoutSuccess) {
        this.checkoutSuccess = checkoutSuccess;
    }

    /**
     * Returns the same field as isCheckoutSuccess.
     */
    public boolean getCheckoutSuccess() {
        return checkoutSuccess;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    /**
     * Replaces the value Gson read from charge_value.
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public long getTransactionTimeout() {
        return transactionTimeout;
    }

    public void setTransactionTimeout(long transactionTimeout) {
        this.transactionTimeout = transactionTimeout;
    }

    public String getLocalTransactionId() {
        return localTransactionId;
    }

    public void setLocalTransactionId(String localTransactionId) {
        this.localTransactionId = localTransactionId;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
