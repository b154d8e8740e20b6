/*
 * Closure that replays a LoginClickListener click: run unpacks listener, view and join point from
 * its state array, in that fixed order, and calls onClickBody.
 */
package com.yy.mobile.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClickClosure extends AroundClosure {
	public LoginClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = getState();
		LoginClickListener loginClickListener = (LoginClickListener) state[0];
		View view = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		LoginClickListener.onClickBody(loginClickListener, view, joinPoint);
		return null;
	}
}
