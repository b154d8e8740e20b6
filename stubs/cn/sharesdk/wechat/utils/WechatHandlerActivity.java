package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's activity that receives WeChat's calls back into the app (the SDK is not
 * served by a registry). No WeChat client is here, so nothing calls the two hooks; the app's
 * subclass overrides them.
 */
public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
