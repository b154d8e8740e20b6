/*
 * Holds a right title-bar button click's saved arguments so that ClickEventHook can run the real
 * handler body later, by calling RightItemClickListener.onClick_aroundBody0 from run.
 */
package com.yy.mobile.ui.webview.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightItemClickClosure extends AroundClosure {

    public RightItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the same order as the {this, view, joinPoint} array built in
        // RightItemClickListener.onClick; a different order would make these casts fail.
        RightItemClickListener.onClick_aroundBody0((RightItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
