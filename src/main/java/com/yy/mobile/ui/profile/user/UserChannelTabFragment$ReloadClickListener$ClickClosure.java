/*
 * Holds the listener, the clicked view and the join point as the around-closure state array, so
 * that when the click hook proceeds, run reads them back by index and calls the listener's click
 * body.
 */
package com.yy.mobile.ui.profile.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserChannelTabFragment$ReloadClickListener$ClickClosure extends AroundClosure {
    public UserChannelTabFragment$ReloadClickListener$ClickClosure(Object[] acvs) {
        super(acvs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserChannelTabFragment$ReloadClickListener.onClickBody((UserChannelTabFragment$ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
