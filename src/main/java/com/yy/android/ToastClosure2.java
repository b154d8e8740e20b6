package com.yy.android;

import com.yy.mobile.ui.toast.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks model, toast and join point, in the packing order, and runs showShareToast.
 */
public class ToastClosure2 extends AroundClosure {

    public ToastClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareSDKModel.showShareToast((ShareSDKModel) state[0], (Toast) state[1], (JoinPoint) state[2]);
        return null;
    }
}
