/*
 * Around-advice closure that carries a click's listener, view and join point, and replays the
 * click by passing them to CopyClickListener.onClickBody when run.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        CopyClickListener.onClickBody((CopyClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
