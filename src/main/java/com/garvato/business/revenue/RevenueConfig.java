/*
 * Plain holder for one configuration entry: an id, display text, a level and a
 * source-to-destination amount pair; the no-argument constructor leaves every field at its
 * default.
 */
package com.garvato.business.revenue;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class RevenueConfig {
    public long cid;
    public String offersTips;
    public String name;
    public int level;
    public int srcAmount;
    public int destAmount;

    public RevenueConfig() {

    }

    /**
     * Sets only cid and the two amounts; the text fields stay null and toString prints them as
     * "null".
     */
    public RevenueConfig(long cid, int srcAmount, int destAmount) {
        this.cid = cid;
        this.srcAmount = srcAmount;
        this.destAmount = destAmount;

    }

    @NonNull
    @Override
    public String toString() {
        // The label runs straight into a comma, giving output like "RevenueConfig =
        // ,cid:1,offersTips:null,...".
        return "RevenueConfig = " +
                ",cid:" + cid +
                ",offersTips:" + offersTips +
                ",name:" + name +
                ",level:" + level +
                ",srcAmount:" + srcAmount +
                ",destAmount:" + destAmount
                ;

    }
}
