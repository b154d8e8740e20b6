/*
 * Replays the activity's onCreate body when the lifecycle aspect proceeds. The state array must
 * hold the activity, the saved bundle and the join point at indices 0, 1 and 2, matching how
 * onCreate fills it.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleEnvSettingActivity$AjcClosure1 extends AroundClosure {
    public SimpleEnvSettingActivity$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        SimpleEnvSettingActivity.onCreateAroundBody0((SimpleEnvSettingActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
