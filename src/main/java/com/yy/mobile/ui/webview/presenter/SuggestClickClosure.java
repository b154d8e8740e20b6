/*
 * Holds a feedback button click's saved arguments so that ClickEventHook can run
 * SuggestClickListener.onClick_aroundBody0 when it calls run.
 */
package com.yy.mobile.ui.webview.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuggestClickClosure extends AroundClosure {

    public SuggestClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices follow the {this, v, joinPoint} order set in SuggestClickListener.onClick;
        // changing either side breaks the casts.
        SuggestClickListener.onClick_aroundBody0((SuggestClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
