/*
 * Holds a category adapter, the clicked view and its join point in its state array. When the click
 * hook runs it, it passes them to CategoryAdapter.handleClick and returns null.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryAdapterClickClosure extends AroundClosure {
    public CategoryAdapterClickClosure(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        PiazzaCategoryView.CategoryAdapter.handleClick((PiazzaCategoryView.CategoryAdapter) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
