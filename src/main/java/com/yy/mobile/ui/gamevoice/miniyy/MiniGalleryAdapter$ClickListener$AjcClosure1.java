/*
 * Holds the saved state of a MiniGalleryAdapter.ClickListener click so the AspectJ click hook can
 * run the click body later. run unpacks the listener, view and join point from slots 0 to 2 and
 * calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniGalleryAdapter$ClickListener$AjcClosure1 extends AroundClosure {
    public MiniGalleryAdapter$ClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] inObject) {
        Object[] state = this.state;
        MiniGalleryAdapter.ClickListener.onClick_aroundBody0((MiniGalleryAdapter.ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
