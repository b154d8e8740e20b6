/*
 * Defers a publish-button click. run ignores its argument, unpacks the listener, view and join
 * point stored at construction, in that order, and calls the listener's click body.
 */
package com.yy.mobile.ui.moment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class PublishMomentActivity$2$AjcClosure1 extends AroundClosure {
    public PublishMomentActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishMomentActivity$2.onClick_aroundBody0((PublishMomentActivity$2) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
