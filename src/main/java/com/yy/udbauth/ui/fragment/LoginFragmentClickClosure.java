/*
 * AspectJ around-closure that, when run, forwards a stored click to LoginFragment.dispatchClick.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面方法执行处理
 */
public class LoginFragmentClickClosure extends AroundClosure {
    public LoginFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the fragment, the clicked view and the join point in slots 0
        // to 2; the args parameter is ignored.
        LoginFragment fragment = (LoginFragment) state[0];
        final View view = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];

        LoginFragment.dispatchClick(fragment, view, jp);
        return null;
    }


}
