/*
 * Closure that ShareToFansClickListener passes to ClickEventHook; run unpacks listener, view and
 * join point and calls onClickBody.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToFansClickClosure extends AroundClosure {

	public ShareToFansClickClosure(final Object[] pState) {
		super(pState);
	}

	@Override
	public Object run(final Object[] pParams) {
		Object[] state = this.state;
		ShareToFansClickListener.onClickBody(
				(ShareToFansClickListener) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
