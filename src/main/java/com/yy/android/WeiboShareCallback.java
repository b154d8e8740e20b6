/*
 * Per-platform content hook for the Weibo test share dialog. onShare logs the platform name and
 * compares it with Sina Weibo, WeChat Moments and WeChat, but each branch is empty.
 */
package com.yy.android;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.yy.mobile.util.log.MLog;

/**
 * 分享时按平台回调。
 */
class WeiboShareCallback implements ShareContentCustomizeCallback {

	final TestWeiboShareClickListener clickListener;

	WeiboShareCallback(TestWeiboShareClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public boolean onShare(Platform platform, Platform.ShareParams paramsToShare) {
		String platformName = platform.getName();
		MLog.info(this, "platformName=" + platformName);
		if (SinaWeibo.NAME.equals(platformName)) { // 新浪微博
		} else if (WechatMoments.NAME.equals(platformName)) { // 朋友圈
		} else if (Wechat.NAME.equals(platformName)) { // 微信好友
		}
		// Returns false for every platform, and this method never touches paramsToShare.
		return false;
	}

}
