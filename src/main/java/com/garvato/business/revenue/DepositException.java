/*
 * Unchecked exception carrying a reason code; the two constants name the real-name and
 * sufficient-balance reasons.
 */
package com.garvato.business.revenue;

public class DepositException extends RuntimeException {
    public static final int REASON_REAL_NAME = 100;
    public static final int REASON_SUFFICIENT_BALANCE = 200;

    public final int reasonCode;

    public DepositException(int reasonCode) {
        this.reasonCode = reasonCode;
    }
}
