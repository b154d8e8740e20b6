/*
 * Wraps FindFriendActivity's onCreate body as an AspectJ around-closure; run ignores its args and
 * replays the body from the captured state: activity, bundle, join point.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFriendActivity$OnCreateClosure extends AroundClosure{

    public FindFriendActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindFriendActivity.onCreateBody((FindFriendActivity)state[0],(Bundle)state[1],(JoinPoint)state[2]);
        return null;
    }
}
