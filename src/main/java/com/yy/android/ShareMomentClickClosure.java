/*
 * Around-closure for ShareSDKModel.ShareMomentClickListener: run casts the three state slots back
 * to the listener, view and join point, calls finishShare and returns null.
 */
package com.yy.android;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareMomentClickClosure extends AroundClosure {
    public ShareMomentClickClosure(final Object[] pState) {
        super(pState);
    }

    @Override
    public Object run(final Object[] pState) {
        ShareSDKModel.ShareMomentClickListener.finishShare((ShareSDKModel.ShareMomentClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
