/*
 * Holds the listener, clicked view and join point as an AroundClosure whose run passes them to
 * TestWeiboShareClickListener.shareToWeibo and returns null.
 */
package com.yy.android;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestWeiboClickClosure extends AroundClosure{
	public TestWeiboClickClosure(final Object[] pState) {
		super(pState);
	}

	@Override
	public Object run(final Object[] pState) {
		TestWeiboShareClickListener.shareToWeibo((TestWeiboShareClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}

}
