package com.yy.android;

import com.yy.mobile.ui.toast.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks listener, toast and join point, in the packing order, and runs
 * CopyClickListener.showCopyDoneToast.
 */
public class ToastClosure4 extends AroundClosure {

    public ToastClosure4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareSDKModel.CopyClickListener.showCopyDoneToast((ShareSDKModel.CopyClickListener) state[0], (Toast) state[1], (JoinPoint) state[2]);
        return null;
    }
}
