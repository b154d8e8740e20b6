/*
 * Around-closure for the second strategy row's click: run casts the state entries, listener then
 * view then join point, exactly as onClick packed them, and calls onClickBody.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendSettingActivity$6$OnClickClosure extends AroundClosure {
    public AddFriendSettingActivity$6$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendSettingActivity$6.onClickBody((AddFriendSettingActivity$6)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
