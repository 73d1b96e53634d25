/*
 * Callback pair through which a rollback reports success with its charge, or failure.
 */
package com.rendatix.driverapp.legacy.charge.pagarme;

import com.rendatix.driverapp.legacy.model.Charge;

public interface TransactionRollbackListener {

    public void transactionRollbackSuccess(Charge charge);

    public void transactionRollbackFailure();
}
