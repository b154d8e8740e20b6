package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into the around advice; the state order is listener, view, join
 * point.
 */
public class BaseMusicFragment$4$AjcClosure1 extends AroundClosure {
    public BaseMusicFragment$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the args array built in BaseMusicFragment$4.onClick.
        BaseMusicFragment$4.onClickBody((BaseMusicFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
