/*
 * Handles a click on the Weibo share test button. onClick packs this listener, the view and a new
 * join point into a TestWeiboClickClosure for ClickEventHook.clickFilterHook, and the closure's
 * run calls shareToWeibo. shareToWeibo fills a ShareRequest with a fixed news title, link, text
 * and remote image, and hides the edit box. It then opens the share dialog through the
 * ShareSDKModel singleton with a WeiboShareCallback.
 */
package com.yy.android;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.yy.android.sharesdk.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 微博分享测试
 */
class TestWeiboShareClickListener implements View.OnClickListener{

	private static JoinPoint.StaticPart clickJoinPoint = null;

	final TestWeiboActivity activity;

	static {
		initJoinPoints();
	}

	TestWeiboShareClickListener(TestWeiboActivity activity) {
		super();
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("TestWeiboActivity.java", TestWeiboShareClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.android.TestWeiboActivity$1", "android.view.View", "v", "", "void"), 36);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		ClickEventHook hook = ClickEventHook.aspectOf();
		Object[] state = {this, v, joinPoint};
		hook.clickFilterHook(v, new TestWeiboClickClosure(state).linkClosureAndJoinPoint(69648));
	}

	static final void shareToWeibo(TestWeiboShareClickListener listener, View v, JoinPoint joinPoint) {
		ShareRequest sr = new ShareRequest();
		sr.title = "Facebook财报解读：移动广告彻底成为营收主力";
		sr.url = "http://news.example/1404/262271831542.html";
		// titleUrl and the text both reuse url, so the same link appears in all three places.
		sr.titleUrl = sr.url;
		sr.text = "// #我在看资讯# " + sr.title + " " + sr.url + " 来自@手机客户端";
		sr.imageUrl = "http://img.example/news/1404/262271831542/1398316750298.jpg";
		sr.context = listener.activity;
		sr.showText = false;// 隐藏编辑框
		// sr.imageUrl is set just above, so this bitmap fallback is skipped.
		if(TextUtils.isEmpty(sr.imageUrl)){
			sr.imageData = BitmapFactory.decodeResource(listener.activity.getResources(), R.drawable.logo_sinaweibo);
		}

		WeiboShareCallback callback = new WeiboShareCallback(listener);
		// share passes no logo listeners, and showShare hides Sina Weibo from the dialog's
		// platform list.
		ShareSDKModel.getInstance().share(sr, callback);
	}
	
}
