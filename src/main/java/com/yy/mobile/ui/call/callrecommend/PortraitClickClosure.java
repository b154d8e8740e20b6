/*
 * Holds the portrait click's listener, view and join point for the click hook; run passes them to
 * PortraitClickListener.handleClick and returns null.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PortraitClickClosure extends AroundClosure {
	public PortraitClickClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		PortraitClickListener.handleClick((PortraitClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
