/*
 * Around closure whose run restores the stored listener, view and join point, calls
 * MinGameVolumeClick.onClickAroundBody with them, and returns null.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MinGameVolumeClickClosure extends AroundClosure {
    public MinGameVolumeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state){
        Object[] state2 = this.state;
    MinGameVolumeClick.onClickAroundBody((MinGameVolumeClick)state2[0],(View)state2[1],(JoinPoint)state2[2]);
        return null;
    }
}
