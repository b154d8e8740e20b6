/*
 * Defers the activity's creation. run ignores its argument, unpacks the stored activity, bundle
 * and join point, and calls the static onCreate body.
 */
package com.yy.mobile.ui.moment;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class PublishMomentActivity$AjcClosure1 extends AroundClosure {
    public PublishMomentActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishMomentActivity.onCreate_aroundBody0((PublishMomentActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
