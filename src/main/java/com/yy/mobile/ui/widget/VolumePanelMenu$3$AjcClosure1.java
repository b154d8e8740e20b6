/*
 * Closure that lets the click hook run the zero-volume click body later.
 */
package com.yy.mobile.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VolumePanelMenu$3$AjcClosure1 extends AroundClosure {
    public VolumePanelMenu$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State order is listener, view, join point, as filled in VolumePanelMenu$3.onClick.
        VolumePanelMenu$3.onClick_aroundBody0((VolumePanelMenu$3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
