/*
 * Closure that ActivityLifeHook runs for onDestroy: run casts the two state entries, activity then
 * join point, and calls onDestroyBody.
 */
package com.yy.mobile.ui.setting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendSettingActivity$OnDestroyClosure extends AroundClosure {
    public AddFriendSettingActivity$OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendSettingActivity.onDestroyBody((AddFriendSettingActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
