/*
 * Closure that the click filter aspect runs to complete a click. It unpacks the listener, view and
 * join point from its own stored state and calls LoginNavClickListener.navigateToLogin.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HardwareTokenClickAction extends AroundClosure {
	public HardwareTokenClickAction(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] state) {
		Object[] state_ = this.state;
		LoginNavClickListener.navigateToLogin((LoginNavClickListener)state_[0], (View)state_[1], (JoinPoint)state_[2]);
		return null;
	}
}
