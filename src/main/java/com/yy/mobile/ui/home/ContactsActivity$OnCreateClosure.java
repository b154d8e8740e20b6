/*
 * Wraps ContactsActivity's onCreate body as an AspectJ around-closure; run ignores its args and
 * replays the body from the captured state: activity, bundle, join point.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactsActivity$OnCreateClosure extends AroundClosure{

    public ContactsActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContactsActivity.onCreateBody((ContactsActivity)state[0],(Bundle)state[1],(JoinPoint)state[2]);
        return null;
    }
}
