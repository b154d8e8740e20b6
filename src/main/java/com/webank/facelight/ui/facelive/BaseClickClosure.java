/*
 * Packages the fragment, the clicked view and the join point so the click hook can later run
 * BaseFaceFragment.onClickAspect with them, always returning null.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseClickClosure extends AroundClosure {
    public BaseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseFaceFragment.onClickAspect((BaseFaceFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
