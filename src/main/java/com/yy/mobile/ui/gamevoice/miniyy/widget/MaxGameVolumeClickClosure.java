/*
 * Around closure that turns the state it stored at construction back into a listener, a view and a
 * join point, calls MaxGameVolumeClick.onClickAroundBody, and returns null.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MaxGameVolumeClickClosure extends AroundClosure {
    public MaxGameVolumeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state){
        Object[] state2 = this.state;
    MaxGameVolumeClick.onClickAroundBody((MaxGameVolumeClick)state2[0],(View)state2[1],(JoinPoint)state2[2]);
        return null;
    }
}
