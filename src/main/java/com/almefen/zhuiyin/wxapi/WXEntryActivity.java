/*
 * WeChat handler activity that reacts to two kinds of requests from WeChat: an app-extend message
 * shows its extra info in a short toast, and a get-message request starts this app's own launch
 * activity.
 */
package com.almefen.zhuiyin.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.toast.Toast;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage message) {
        // A null message, a missing media object or any other media type is ignored.
        if (message != null && message.mediaObject != null
                && (message.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) message.mediaObject;
            Toast.makeText(BasicConfig.getInstance().getAppContext(), obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage message) {
        // Builds the launcher intent for this app's own package, so the app's entry screen is
        // brought up.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(
                getPackageName());
        startActivity(iLaunchMyself);
    }

}
