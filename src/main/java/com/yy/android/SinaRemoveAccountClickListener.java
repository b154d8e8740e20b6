/*
 * Handles a click on the Sina Weibo account-removal test button. onClick wraps this listener, the
 * view and a new join point in a SinaRemoveAccountClosure for ClickEventHook.clickFilterHook, and
 * the closure's run calls removeSinaAccount. That method looks up the Sina Weibo platform through
 * the activity and removes its stored account.
 */
package com.yy.android;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 新浪去除账号测试
 */
class SinaRemoveAccountClickListener implements View.OnClickListener{

	private static JoinPoint.StaticPart clickJoinPoint = null;
	
	final TestWeiboActivity activity;

	static {
		initJoinPoints();
	}

	SinaRemoveAccountClickListener(TestWeiboActivity activity) {
		super();
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("TestWeiboActivity.java", SinaRemoveAccountClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.android.TestWeiboActivity$4", "android.view.View", "v", "", "void"), 138);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		ClickEventHook hook = ClickEventHook.aspectOf();
		Object[] state = {this, v, joinPoint};
		hook.clickFilterHook(v, new SinaRemoveAccountClosure(state).linkClosureAndJoinPoint(69648));
	}

	static final void removeSinaAccount(SinaRemoveAccountClickListener listener, View v, JoinPoint joinPoint) {
		// 去除已有的账号
		Platform platfrom = ShareSDK.getPlatform(listener.activity, SinaWeibo.NAME);
		// The account is removed only when isValid reports one; otherwise nothing changes.
		if(platfrom.isValid()){
			platfrom.removeAccount();
		}
	}

}
