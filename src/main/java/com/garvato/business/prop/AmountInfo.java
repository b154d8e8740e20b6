/*
 * Pairs an integer amount with a description in a public, mutable holder. toString prints both and
 * quotes the description.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class AmountInfo {
    public AmountInfo(int amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public int amount;
    public String description;

    @Override
    public String toString() {
        return "AmountInfo{" +
                "amount=" + amount +
                ", description='" + description + '\'' +
                '}';
    }
}
