/*
 * Handles the title bar's back button. Each click is sent to ClickEventHook with a closure; when
 * that closure runs, it calls onClick_aroundBody0, which closes the owning activity.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class EditServerAreaActivity$3
	implements android.view.View.OnClickListener
{

	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final EditServerAreaActivity activity;

	static 
	{
		ajc$preClinit();
	}

	EditServerAreaActivity$3(EditServerAreaActivity activity)
	{
		super();
		this.activity = activity;
	}

	// Static join point descriptor used by the click aspect.
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("EditServerAreaActivity.java", EditServerAreaActivity$3.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.EditServerAreaActivity$3",
				"android.view.View", "v", "", "void"), 132);
	}

	@Override
	public void onClick(View view)
	{
		ClickEventHook.aspectOf().clickFilterHook(view, (new EditServerAreaActivity$3$AjcClosure1(new Object[] {
			this, view, Factory.makeJP(ajc$tjp_0, this, this, view)
		})).linkClosureAndJoinPoint(69648));
	}

	static final void onClick_aroundBody0(EditServerAreaActivity$3 listener, View view, JoinPoint joinPoint)
	{
		// Closing here saves nothing and sets no result, so any area edits made in the adapter are
		// dropped.
		listener.activity.finish();
	}
}
