/*
 * Carries the captured CategoryItem click state into the hook and replays the real click handling
 * when run.
 */
package com.yy.mobile.ui.component.items;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryItemClickClosure extends AroundClosure
{

	public CategoryItemClickClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		// Uses the array given to the constructor; the run argument is ignored.
		CategoryItem.onClickBody(( CategoryItem ) state[0], ( View ) state[1], ( JoinPoint ) state[2]);
		return null;
	}

}
