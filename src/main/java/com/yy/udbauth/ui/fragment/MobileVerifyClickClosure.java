/*
 * Around-closure that, when run, carries out the security-link click by calling
 * MobileVerifySecurityClickListener.openSecurityPage with what the listener stored.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面方法执行处理
 */
public class MobileVerifyClickClosure extends AroundClosure {
    public MobileVerifyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 2 are filled in this order by the listener's onClick, so these casts hold;
        // the args argument of run is not read.
        MobileVerifySecurityClickListener mobileVerifySecurityClickListener = (MobileVerifySecurityClickListener) state[0];
        final View view = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];

        MobileVerifySecurityClickListener.openSecurityPage(mobileVerifySecurityClickListener, view, jp);
        return null;
    }


}
