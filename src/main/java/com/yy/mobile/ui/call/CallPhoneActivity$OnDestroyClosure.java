/*
 * Lets the lifecycle aspect run the deferred onDestroy work: run unpacks the activity and join
 * point from the captured array and calls onDestroyBody.
 */
package com.yy.mobile.ui.call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneActivity$OnDestroyClosure extends AroundClosure   {

	public CallPhoneActivity$OnDestroyClosure(Object[] obj) {
		super(obj);
	}


	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CallPhoneActivity.onDestroyBody((CallPhoneActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
	
}
