/*
 * Closure that ActivityLifeHook runs for onCreate: run unpacks activity, bundle and join point in
 * the order onCreate packed them and calls onCreateBody.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendSettingActivity$OnCreateClosure extends AroundClosure {
    public AddFriendSettingActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendSettingActivity.onCreateBody((AddFriendSettingActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
