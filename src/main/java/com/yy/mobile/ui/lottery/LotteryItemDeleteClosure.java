/*
 * Closure the row delete listener passes to ClickEventHook; run unpacks adapter, boxed position,
 * view and join point in the order getView packs them, calls onDeleteClickBody and returns null.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LotteryItemDeleteClosure extends AroundClosure{

    public LotteryItemDeleteClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonLotteryFragment.onDeleteClickBody((CommonLotteryFragment.LotteryAdapter) state[0], (Integer) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
