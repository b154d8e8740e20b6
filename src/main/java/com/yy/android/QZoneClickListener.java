/*
 * Handles a click on the QZone authorization test button. onClick wraps this listener, the view
 * and a fresh join point in a QZoneClickClosure and passes it to ClickEventHook.clickFilterHook.
 * The closure's run calls loginQZone, which asks the ShareSDKModel singleton to authorize the
 * QZone platform with a SharePlatformActionListener that only logs the outcome.
 */
package com.yy.android;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sharesdk 的demo、 QQ空间授权测试
 */
class QZoneClickListener implements View.OnClickListener{

	private static JoinPoint.StaticPart clickJoinPoint = null;

	final TestWeiboActivity activity;

	static {
		initJoinPoints();
	}

	QZoneClickListener(TestWeiboActivity activity) {
		super();
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("TestWeiboActivity.java", QZoneClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.android.TestWeiboActivity$3", "android.view.View", "v", "", "void"), 111);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		ClickEventHook hook = ClickEventHook.aspectOf();
		Object[] state = {this, v, joinPoint};
		hook.clickFilterHook(v, new QZoneClickClosure(state).linkClosureAndJoinPoint(69648));
	}

	static final void loginQZone(QZoneClickListener listener, View v, JoinPoint joinPoint) {
		// authorize initializes the SDK itself, so no setup is needed before this call.
		ShareSDKModel.getInstance().authorize(listener.activity, SharePlatform.QZone, new SharePlatformActionListener(listener));
	}
}
