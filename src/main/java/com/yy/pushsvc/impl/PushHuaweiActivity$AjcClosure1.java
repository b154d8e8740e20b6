/*
 * Lets the ActivityLifeHook around advice carry on with the real onCreate work by calling
 * performOnCreate with the values captured at construction.
 */
package com.yy.pushsvc.impl;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PushHuaweiActivity$AjcClosure1 extends AroundClosure {

    public PushHuaweiActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored, and slots 0 to 2 must match the order of recArray in
        // onCreate.
        Object[] state = (Object[]) this.state;
        PushHuaweiActivity.performOnCreate((PushHuaweiActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

}
