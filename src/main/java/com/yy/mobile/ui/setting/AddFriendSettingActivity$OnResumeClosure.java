/*
 * Closure that ActivityLifeHook runs for onResume: run casts the two state entries, activity then
 * join point, and calls onResumeBody.
 */
package com.yy.mobile.ui.setting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendSettingActivity$OnResumeClosure extends AroundClosure {
    public AddFriendSettingActivity$OnResumeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendSettingActivity.onResumeBody((AddFriendSettingActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
