/*
 * Around-closure whose run casts its three state slots to a ToastShowAdvice, a Toast and a join
 * point, passes them to ToastShowAdvice.showToast and returns null.
 */
package com.yy.android;

import com.yy.mobile.ui.toast.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToastShowClosure extends AroundClosure{
	public ToastShowClosure(final Object[] pState) {
		super(pState);
	}

	@Override
	public Object run(final Object[] pState) {
		ToastShowAdvice.showToast((ToastShowAdvice)this.state[0], (Toast)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}

}
