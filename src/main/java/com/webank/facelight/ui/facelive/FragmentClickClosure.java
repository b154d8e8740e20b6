/*
 * Closure handed to the click hook for FaceResultFragment. When run, it unpacks the fragment, view
 * and join point from its state and calls FaceResultFragment.handleClick.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentClickClosure extends AroundClosure {
    public FragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FaceResultFragment.handleClick((FaceResultFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
