/*
 * Wraps a single immutable id; the no-argument constructor sets it to 0.
 */
package com.garvato.business.strategy.service.lottery;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LotteryId {
    public final long idMain;

    public LotteryId() {
        this(0);
    }

    public LotteryId(long id) {
        this.idMain = id;
    }

}
