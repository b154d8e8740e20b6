/*
 * Click listener for the title bar's back button that closes the owning activity. Each onClick
 * builds a join point and hands ClickEventHook a closure holding this listener, the view and that
 * join point. The hook decides whether to proceed, and only if it does does the closure call
 * onClickAroundBody0, which calls finish. The static join point description is built once in the
 * static initializer, before any click can use it.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class GameVoiceJoinChannelSettingActivity$2
		implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickJoinPoint;

	GameVoiceJoinChannelSettingActivity$2(GameVoiceJoinChannelSettingActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("GameVoiceJoinChannelSettingActivity.java", GameVoiceJoinChannelSettingActivity$2.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.GameVoiceJoinChannelSettingActivity$2", "android.view.View", "v", "", "void"), 80);
	}

	static final void onClickAroundBody0(GameVoiceJoinChannelSettingActivity$2 listener, View view, JoinPoint joinPoint) {
		listener.activity.finish();
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
		ClickEventHook.aspectOf().clickFilterHook(view, new GameVoiceJoinChannelSettingActivity$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	static {
		GameVoiceJoinChannelSettingActivity$2.initJoinPoints();
	}

	final GameVoiceJoinChannelSettingActivity activity;
}
