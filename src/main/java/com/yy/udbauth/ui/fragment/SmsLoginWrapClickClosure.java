/*
 * Around-closure run on behalf of CountrySelectClickListener; its run method performs the click by
 * calling openCountrySelect with the stored listener, view and join point.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面方法执行处理
 */
public class SmsLoginWrapClickClosure extends AroundClosure {
    public SmsLoginWrapClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order here must match the array filled in CountrySelectClickListener.onClick.
        CountrySelectClickListener countrySelectClickListener = (CountrySelectClickListener) state[0];
        final View view = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];

        CountrySelectClickListener.openCountrySelect(countrySelectClickListener, view, jp);
        return null;
    }


}
