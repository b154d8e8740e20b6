/*
 * Around-closure for the title-bar back click: run unpacks the state array built in onClick, in
 * the order listener, view, join point, and calls onClickBody, returning null.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendSettingActivity$2$OnClickClosure extends AroundClosure {
    public AddFriendSettingActivity$2$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendSettingActivity$2.onClickBody((AddFriendSettingActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
