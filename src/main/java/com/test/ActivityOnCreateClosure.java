/*
 * Wraps the TestActivity onCreate body as an AspectJ around closure: run unpacks the activity,
 * bundle and join point from the stored state and calls onCreateBody.
 */
package com.test;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityOnCreateClosure extends AroundClosure {

    public ActivityOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        TestActivity.onCreateBody((TestActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
