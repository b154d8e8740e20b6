/*
 * Runs GroupDetailInfoActivity.onCreateBody with the activity, bundle and join point captured in
 * onCreate, once ActivityLifeHook proceeds with this closure.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailInfoActivity$OnCreateClosure extends AroundClosure {
    public GroupDetailInfoActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order mirrors onCreate's state array. A null bundle passes through the cast
        // unchanged.
        GroupDetailInfoActivity.onCreateBody((GroupDetailInfoActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
