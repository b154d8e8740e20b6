/*
 * Lets the onCreate advice resume the history screen's startup: run casts the captured state back
 * to the activity, saved bundle and join point and calls LotteryHistoryActivity.onCreateBody.
 */
package com.yy.mobile.ui.lottery;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryHistoryActivity$OnCreateClosure extends AroundClosure {
    public LotteryHistoryActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        LotteryHistoryActivity.onCreateBody((LotteryHistoryActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
