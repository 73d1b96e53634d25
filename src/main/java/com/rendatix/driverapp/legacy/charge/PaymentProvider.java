/*
 * Operations a payment back end offers: charge a BigDecimal amount, request an abort, and give
 * names for logs.
 */
package com.rendatix.driverapp.legacy.charge;

import java.math.BigDecimal;

public interface PaymentProvider {
    void charge(BigDecimal amount);
    void requestAbortCharge();
    String getProviderErrorLogPropertyName();
    String getProviderName();
}
