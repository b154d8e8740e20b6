/*
 * Closure handed to ToastExceptionHook.onToastShow. Its state array holds the handler, the toast
 * and the join point; run unpacks them in that order, calls ActivityLifecycleHandler.showToast and
 * returns null.
 */
package com.yy.hiidostatis.api;

import android.widget.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToastShowTask extends AroundClosure {

    public ToastShowTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityLifecycleHandler.showToast((ActivityLifecycleHandler) state[0], (Toast) state[1], (JoinPoint) state[2]);
        return null;
    }
}
