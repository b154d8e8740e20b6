package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into the around advice; the state order is listener, view, join
 * point.
 */
public class BaseMusicFragment$Anon4$AjcClosure1 extends AroundClosure {
    public BaseMusicFragment$Anon4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the args array built in BaseMusicFragment$Anon4.onClick.
        BaseMusicFragment$Anon4.onClickBody((BaseMusicFragment$Anon4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
