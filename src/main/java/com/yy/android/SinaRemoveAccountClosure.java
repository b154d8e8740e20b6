/*
 * Holds the listener, clicked view and join point as an AroundClosure whose run passes them to
 * SinaRemoveAccountClickListener.removeSinaAccount and returns null.
 */
package com.yy.android;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SinaRemoveAccountClosure extends AroundClosure {
	public SinaRemoveAccountClosure(final Object[] pState) {
		super(pState);
	}

	@Override
	public Object run(final Object[] pState) {
		SinaRemoveAccountClickListener.removeSinaAccount((SinaRemoveAccountClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}
}
