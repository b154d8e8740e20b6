package com.yy.android;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks listener, view and join point, in the packing order, and runs
 * CopyClickListener.copyShareText.
 */
public class ViewClosure1 extends AroundClosure {

    public ViewClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareSDKModel.CopyClickListener.copyShareText((ShareSDKModel.CopyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
