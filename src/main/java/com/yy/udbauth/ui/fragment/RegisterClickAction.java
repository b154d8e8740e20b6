/*
 * Closure that the click filter aspect runs to complete a click. It unpacks the listener, view and
 * join point from its stored state and calls ClearInputClickListener.clearInputs.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterClickAction extends AroundClosure {
	public RegisterClickAction(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] state) {
		Object[] state_ = this.state;
		ClearInputClickListener.clearInputs((ClearInputClickListener)state_[0], (View)state_[1], (JoinPoint)state_[2]);
		return null;
	}
}
