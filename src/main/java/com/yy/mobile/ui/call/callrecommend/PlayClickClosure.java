/*
 * Holds the play click's listener, view and join point for the click hook; run passes them to
 * PlayClickListener.handleClick.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayClickClosure extends AroundClosure {
	public PlayClickClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		PlayClickListener.handleClick((PlayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
