/*
 * Lets the click aspect run a captured click later: run ignores its arguments, unpacks the
 * activity, view and join point from the captured array, and calls onClickBody.
 */
package com.yy.mobile.ui.call;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneActivity$OnClickClosure extends AroundClosure   {

	public CallPhoneActivity$OnClickClosure(Object[] obj) {
		super(obj);
	}


	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CallPhoneActivity.onClickBody((CallPhoneActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
	
}
