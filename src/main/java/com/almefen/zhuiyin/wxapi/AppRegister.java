package com.almefen.zhuiyin.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.h.b.a.f.d_2;
import c.h.b.a.f.g_2;

/**
 * Runs on every broadcast it receives; the intent's contents are never read.
 */
public class AppRegister extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent){

		// 将该app注册到微信
        d_2 api = g_2.a(context, null);
		api.a("YOUR_WECHAT_APP_ID");
	}
}
