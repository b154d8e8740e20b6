/*
 * Holds one click's listener, view and join point so ClickEventHook's filter can later run the
 * edit-card handler.
 */
package com.yy.mobile.ui.call.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCallCardItem$2$AjcClosure1 extends AroundClosure {
    public MyCallCardItem$2$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objArray) {
        Object[] state = this.state;
        // The state indices must match the array order built in onClick.
        MyCallCardItem$2.handleClick((MyCallCardItem$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
