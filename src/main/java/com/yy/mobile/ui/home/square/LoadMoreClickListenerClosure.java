/*
 * Closure whose run unpacks the listener, the view and the join point stored as its state and
 * passes them to LoadMoreClickListener.onClickBody.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadMoreClickListenerClosure extends AroundClosure {
    public LoadMoreClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indices 0 to 2 follow the array built in onClick; the args passed to run are ignored and
        // null is returned.
        LoadMoreClickListener listener = (LoadMoreClickListener) getState()[0];
        View v = (View) getState()[1];
        JoinPoint joinPoint = (JoinPoint) getState()[2];
        LoadMoreClickListener.onClickBody(listener, v, joinPoint);
        return null;
    }
}
