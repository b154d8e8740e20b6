package com.yy.mobile.ui.gamevoice;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Click handler shared by both buttons; which action runs depends on which view was clicked.
 */
class GameVoiceJoinChannelConfigFragment$Anon1
		implements View.OnClickListener {
	private static JoinPoint.StaticPart showJoinPoint;
	private static JoinPoint.StaticPart onClickJoinPoint;

	GameVoiceJoinChannelConfigFragment$Anon1(GameVoiceJoinChannelConfigFragment fragment) {
		this.fragment = fragment;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("GameVoiceJoinChannelConfigFragment.java", GameVoiceJoinChannelConfigFragment$Anon1.class);
		showJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 41);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.GameVoiceJoinChannelConfigFragment$1", "android.view.View", "view", "", "void"), 34);
	}

	static final void onClickAroundBody2(GameVoiceJoinChannelConfigFragment$Anon1 listener, View view, JoinPoint joinPoint) {
		// When the user is logged in and user info is present, this branch does nothing further;
		// it only reports the two failure cases.
		if (view == listener.fragment.bt_change_info) {
			if (!listener.fragment.isLogined()) {
				// Not logged in shows the reload view with the login prompt instead of continuing.
				listener.fragment.showReload(R.drawable.icon_neirongkong, com.almefen.zhuiyin.R.string.click_login);
				return;
			}
			if (CoreManager.getUserCore().getCurrentUserInfo() == null) {
				Toast toast = Toast.makeText(listener.fragment.getContext(), "\u83b7\u53d6\u767b\u5f55\u7528\u6237\u4fe1\u606f\u5931\u8d25", Toast.LENGTH_SHORT);
				JoinPoint showPoint = Factory.makeJP(showJoinPoint, listener, toast);
				GameVoiceJoinChannelConfigFragment$Anon1.showAroundBody1$advice(listener, toast, showPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showPoint);
			}
			return;
		}
		// Views other than the two buttons are ignored.
		if (view != listener.fragment.bt_my_config) return;
		if (!listener.fragment.isLogined()) {
			listener.fragment.showReload(R.drawable.icon_neirongkong, com.almefen.zhuiyin.R.string.click_login);
			return;
		}
		Intent intent = new Intent(listener.fragment.getContext(), GameVoiceJoinChannelSettingActivity.class);
		NavigationUtils.slideStartActivity(listener.fragment.getContext(), intent);
	}

	private static final void showAroundBody0(GameVoiceJoinChannelConfigFragment$Anon1 listener, Toast toast, JoinPoint joinPoint) {
		toast.show();
	}

	private static final void showAroundBody1$advice(GameVoiceJoinChannelConfigFragment$Anon1 listener, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
		android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			toastExceptionHook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			GameVoiceJoinChannelConfigFragment$Anon1.showAroundBody0(listener, toast, proceedingJoinPoint);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
		// The click body runs only if ClickEventHook's filter lets it through the closure.
		ClickEventHook.aspectOf().clickFilterHook(view, new GameVoiceJoinChannelConfigFragment$Anon1$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	static {
		GameVoiceJoinChannelConfigFragment$Anon1.initJoinPoints();
	}

	final GameVoiceJoinChannelConfigFragment fragment;
}
