/*
 * An around-closure for search-button clicks. Its run reads the listener, view and join point from
 * state slots 0 to 2, as packed by SearchClickListener.onClick, and calls its onClickBody.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickClosure extends AroundClosure {
    public SearchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] this_args) {
        Object[] state = this.state;
        SearchClickListener.onClickBody((SearchClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
