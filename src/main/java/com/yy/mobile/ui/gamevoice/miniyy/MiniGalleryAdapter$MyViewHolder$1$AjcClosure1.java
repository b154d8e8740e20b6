/*
 * Closure for a gallery thumbnail click. run takes the listener, clicked view and join point from
 * state slots 0 to 2, the order onClick packs them in, and calls onClick_aroundBody0, returning
 * null.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniGalleryAdapter$MyViewHolder$1$AjcClosure1 extends AroundClosure {
    public MiniGalleryAdapter$MyViewHolder$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] inObject) {
        Object[] state = this.state;
        MiniGalleryAdapter$MyViewHolder$1.onClick_aroundBody0((MiniGalleryAdapter$MyViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
