/*
 * Around closure whose run restores the stored listener, view and join point, calls
 * MinMicVolumeClick.onClickAroundBody, and returns null.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MinMicVolumeClickClosure extends AroundClosure {
    public MinMicVolumeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state){
        Object[] state2 = this.state;
    MinMicVolumeClick.onClickAroundBody((MinMicVolumeClick)state2[0],(View)state2[1],(JoinPoint)state2[2]);
        return null;
    }
}
