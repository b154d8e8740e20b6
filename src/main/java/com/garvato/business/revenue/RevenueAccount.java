/*
 * One balance entry, holding a currency type code with its amount and frozen amount; the constants
 * are the currency type codes that currencyType is compared against.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class RevenueAccount {
    /**
     * diamond currencyType
     */
    public static final int DIAMOND = 35;
    public static final int BLACK_DIAMOND = 36;
    public static final int PINK_DIAMOND = 43;

    public int currencyType;

    public long amount;
    /**
     * Kept apart from amount and reported by toString next to it.
     */
    public long freezed;

    @Override
    public String toString() {
        return "RevenueAccount{" +
                "currencyType=" + currencyType +
                ", amount=" + amount +
                ", freezed=" + freezed +
                '}';
    }
}
