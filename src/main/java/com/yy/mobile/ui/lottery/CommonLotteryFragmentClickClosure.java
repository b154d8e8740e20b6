/*
 * Closure that CommonLotteryFragment.onClick passes to ClickEventHook; run unpacks the saved state
 * as fragment, view and join point, in the order onClick packs them, and calls onClickBody.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CommonLotteryFragmentClickClosure extends AroundClosure{

    public CommonLotteryFragmentClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonLotteryFragment.onClickBody((CommonLotteryFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
