package com.yy.android;

import com.yy.mobile.ui.toast.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks model, toast and join point, in the packing order, and runs showAuthorizeToast.
 */
public class ToastClosure3 extends AroundClosure {

    public ToastClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareSDKModel.showAuthorizeToast((ShareSDKModel) state[0], (Toast) state[1], (JoinPoint) state[2]);
        return null;
    }
}
