/*
 * Broadcast receiver that, on each broadcast it receives, creates a WeChat API handle and
 * registers this app's ID with WeChat.
 */
package com.almefen.zhuiyin.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent){

		// 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
}
