/*
 * Categories a charge can be classed as: credit, debit, voucher or unknown.
 */
package com.rendatix.driverapp.legacy.charge.enums;

public enum ChargeCategory {
    CREDIT,
    DEBIT,
    VOUCHER,
    UNKNOWN_CHARGE_TYPE;
}
