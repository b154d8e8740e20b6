/*
 * Holds the listener, clicked view and join point as an AroundClosure whose run passes them to
 * MicCardClickListener.shareMicCard and returns null.
 */
package com.yy.android;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MicCardClickClosure extends AroundClosure {
	public MicCardClickClosure(final Object[] pState) {
		super(pState);
	}

	@Override
	public Object run(final Object[] pState) {
		MicCardClickListener.shareMicCard((MicCardClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}
}
