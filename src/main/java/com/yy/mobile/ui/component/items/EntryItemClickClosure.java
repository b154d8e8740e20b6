/*
 * Holds the captured EntryItem click state and runs the real click handling once the hook invokes
 * it.
 */
package com.yy.mobile.ui.component.items;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EntryItemClickClosure extends AroundClosure
{

	public EntryItemClickClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		// Reads the constructor's array, not the run argument.
		EntryItem.onClickBody(( EntryItem ) state[0], ( View ) state[1], ( JoinPoint ) state[2]);
		return null;
	}

}
