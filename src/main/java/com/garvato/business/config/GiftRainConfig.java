/*
 * Plain data holder for a gift-rain prop id and amount, with a toString for logging.
 */
package com.garvato.business.config;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GiftRainConfig {

    private long amount;
    private int propsId;

    public long getAmount() {
        return amount;
    }

    public int getPropsId() {
        return propsId;
    }

    /**
     * The parameter is an int while the field is a long, so amounts set through this setter are
     * widened and stay within int range.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPropsId(int propsId) {
        this.propsId = propsId;
    }

    @NonNull
    @Override
    public String toString() {
        return "GiftRainConfig{"
                +"propsId="+propsId
                +", amount="+amount
                +"}";
    }
}
