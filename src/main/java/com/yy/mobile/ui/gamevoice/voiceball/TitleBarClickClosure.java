/*
 * Hands the title bar listener's click work to an AspectJ around advice: run ignores its own
 * argument and unpacks the listener, view and join point from the constructor array, then calls
 * onClickBody.
 */
package com.yy.mobile.ui.gamevoice.voiceball;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleBarClickClosure extends AroundClosure{
    public TitleBarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TitleBarClickListener.onClickBody((TitleBarClickListener)((Object[])state)[0],(View)((Object[])state)[1],(JoinPoint)((Object[])state)[2]);
        return null;
    }
}
