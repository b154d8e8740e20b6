/*
 * AroundClosure that ActivityLifeHook runs to perform AddSkillActivity's real onCreate; its state
 * array holds the activity, the Bundle and the join point, in that order.
 */
package com.yy.mobile.ui.accounts;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class AddSkillActivityOnCreateClosure extends AroundClosure {
    public AddSkillActivityOnCreateClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddSkillActivity.onCreateBody((AddSkillActivity) state[0], (Bundle) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
