/*
 * Defers UserMedalAdapter.onClickImpl until the click hook runs it; state must hold the adapter,
 * the clicked view and the join point, in that order.
 */
package com.garvato.business.medals;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 处理用户的点击事件
 */

public class MedalClickClosure extends AroundClosure {

    public MedalClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramsState) {
        Object[] state = (Object[]) this.state;
        UserMedalAdapter.onClickImpl((UserMedalAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
