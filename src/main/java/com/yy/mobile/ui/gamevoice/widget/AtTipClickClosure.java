/*
 * Lets an AspectJ around-advice run a deferred tap on the at-mention tip by unpacking the state
 * array packed in AtTipClickListener.onClick and forwarding it to onClickBody.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AtTipClickClosure extends AroundClosure {
    public AtTipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramsArray) {
        Object[] obj = state;
        AtTipClickListener.onClickBody((AtTipClickListener) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
