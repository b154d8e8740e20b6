/*
 * Lets the click advice resume the record screen's reload body: run casts state back to listener,
 * view and join point and calls onClickBody.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryRecordActivity$2$OnClickClosure extends AroundClosure {
    public LotteryRecordActivity$2$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        LotteryRecordActivity$2.onClickBody((LotteryRecordActivity$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
