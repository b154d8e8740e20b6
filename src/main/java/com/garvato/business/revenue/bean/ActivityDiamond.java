/*
 * Immutable activity-diamond entry holding a user id, an amount, a total amount and a start and
 * end time, each set once in the constructor.
 */
package com.garvato.business.revenue.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ActivityDiamond {

    public final long uid;
    public final long totalAmount;
    public final long amount;
    public final long startTime;
    public final long endTime;

    public ActivityDiamond(long uid, long totalAmount, long amount, long startTime, long endTime) {
        this.uid = uid;
        this.totalAmount = totalAmount;
        this.amount = amount;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
