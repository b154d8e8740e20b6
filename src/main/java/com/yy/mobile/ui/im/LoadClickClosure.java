/*
 * Packs a LoadClickListener, its clicked View and the JoinPoint into an AspectJ around closure;
 * run ignores its argument and calls onClickBody with those three state slots.
 */
package com.yy.mobile.ui.im;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LoadClickClosure extends AroundClosure {

	public LoadClickClosure(Object[] values) {
		super(values);
	}

	@Override
	public Object run(Object[] ajc$args) {
		Object state = ((Object[])this.state)[0];
		LoadClickListener.onClickBody((LoadClickListener)state,(android.view.View)((Object[])this.state)[1], (JoinPoint)((Object[])this.state)[2]);
		return null;
	}

}
