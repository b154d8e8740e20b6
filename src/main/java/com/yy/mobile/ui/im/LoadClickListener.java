/*
 * Reloads the message list when its click passes the click aspect. The static block builds the
 * method-execution static part once per class load. Each onClick then wraps that part into a
 * JoinPoint and packs listener, view and join point into a LoadClickClosure. It hands the closure
 * to ClickEventHook, whose clickFilterHook decides whether the closure runs, and so whether
 * onClickBody asks the fragment's presenter for messages.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LoadClickListener implements android.view.View.OnClickListener{
	final MyMessageFragment fragment;
	private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMessageFragment.java", LoadClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.MyMessageFragment$10", "android.view.View", "v", "", "void"), 547);
    }

	LoadClickListener(MyMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		// onClickBody is reached only through this closure, so the request is made only if the
		// click hook lets it through.
		ClickEventHook.aspectOf().clickFilterHook(v,  new LoadClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	static final void onClickBody(LoadClickListener loadClickListener,View v, JoinPoint joinPoint) {
		MLog.debug(loadClickListener, "ly--getLoadListener--");
		// Reaches the package-private mPresenter field of MyMessageFragment directly.
		loadClickListener.fragment.mPresenter.reqMessage();
	}
}
