/*
 * Lets the lifecycle aspect run the deferred onCreate work: run unpacks the activity, saved bundle
 * and join point from the captured array, calls onCreateBody, and returns null.
 */
package com.yy.mobile.ui.call;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneActivity$OnCreateClosure extends AroundClosure   {

	public CallPhoneActivity$OnCreateClosure(Object[] obj) {
		super(obj);
	}


	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CallPhoneActivity.onCreateBody((CallPhoneActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
	
}
