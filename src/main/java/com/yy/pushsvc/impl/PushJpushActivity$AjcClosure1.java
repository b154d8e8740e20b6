/*
 * Lets the ActivityLifeHook around advice carry on with the real onCreate work by calling
 * performOnCreate with the captured values.
 */
package com.yy.pushsvc.impl;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PushJpushActivity$AjcClosure1 extends AroundClosure  {

    public PushJpushActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored, and slots must follow the recArray order in onCreate.
        Object[] state = (Object[]) this.state;
        PushJpushActivity.performOnCreate((PushJpushActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

}
