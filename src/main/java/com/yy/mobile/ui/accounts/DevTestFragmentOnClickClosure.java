/*
 * AroundClosure that ClickEventHook runs to perform DevTestFragment's click dispatch; its state
 * array holds the fragment, the clicked view and the join point, in that order.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DevTestFragmentOnClickClosure extends AroundClosure {
    public DevTestFragmentOnClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DevTestFragment.onClickBody((DevTestFragment) state[0], (View) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
