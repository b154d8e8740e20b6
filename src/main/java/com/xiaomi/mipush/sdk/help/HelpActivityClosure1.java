/*
 * Runs HelpActivity's creation for the lifecycle aspect: it unpacks the activity, bundle and join
 * point in the order HelpActivity packed them and calls onCreateBody.
 */
package com.xiaomi.mipush.sdk.help;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpActivityClosure1 extends AroundClosure {

    public HelpActivityClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpActivity.onCreateBody((HelpActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
