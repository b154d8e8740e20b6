/*
 * Holds the listener, clicked view and join point as an AroundClosure whose run passes them to
 * QZoneClickListener.loginQZone and returns null.
 */
package com.yy.android;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QZoneClickClosure extends AroundClosure{
	public QZoneClickClosure(final Object[] pState) {
		super(pState);
	}

	@Override
	public Object run(final Object[] pState) {
		QZoneClickListener.loginQZone((QZoneClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}
}
