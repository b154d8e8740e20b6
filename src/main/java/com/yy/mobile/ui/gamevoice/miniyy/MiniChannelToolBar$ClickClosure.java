/*
 * Carries one toolbar click through AspectJ around advice: the state array holds the toolbar, the
 * clicked view and the join point in that order, and run passes them to dispatchClick and returns
 * null.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniChannelToolBar$ClickClosure extends AroundClosure {
        public MiniChannelToolBar$ClickClosure(Object[] objects) {
            super(objects);
        }

        @Override
        public Object run(Object[] objects) {
            Object[] objArr = this.state;
            MiniChannelToolBar.dispatchClick((MiniChannelToolBar) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
            return null;
        }
    }
