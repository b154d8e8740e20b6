/*
 * Handles a click on the mic-card test button. onClick builds an AspectJ join point for the click,
 * packs this listener, the view and that join point into a MicCardClickClosure, and hands the
 * closure to ClickEventHook.clickFilterHook. When the closure runs, it calls shareMicCard.
 * shareMicCard fills a ShareRequest with a fixed title, link and text, uses a bundled bitmap for
 * the image, and opens the share dialog through the ShareSDKModel singleton with a
 * MicCardShareCallback.
 */
package com.yy.android;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.yy.android.sharesdk.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 麦卡片友友分享测试
 */
class MicCardClickListener implements View.OnClickListener{

	/**
	 * The static initializer sets this once, before any instance exists, and every onClick reads
	 * it to build its join point.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	final TestWeiboActivity activity;

	static {
		initJoinPoints();
	}
	
	MicCardClickListener(TestWeiboActivity activity) {
		super();
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("TestWeiboActivity.java", MicCardClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.android.TestWeiboActivity$2", "android.view.View", "v", "", "void"), 74);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		ClickEventHook hook = ClickEventHook.aspectOf();
		Object[] state = {this, v, joinPoint};
		// This method never calls shareMicCard itself; it runs only if clickFilterHook runs the
		// closure.
		hook.clickFilterHook(v, new MicCardClickClosure(state).linkClosureAndJoinPoint(69648));
	}

	static final void shareMicCard(MicCardClickListener listener, View v, JoinPoint joinPoint) {
		ShareRequest sr = new ShareRequest();
		sr.title = "[Ｋ歌]语音美女主播-招聘美女主播请加Ｑ群：１２３４５６（限女）";
		sr.url = "http://live.example/go.html#137/102337";
		sr.text = "我正在使用#手机语音#，137频道很有意思哦，进来看看吧 直播链接：http://live.example/go.html#137/102337";
		sr.context = listener.activity;
		// sr.imageUrl is never assigned here, so this check is always true.
		if(TextUtils.isEmpty(sr.imageUrl)){
			MLog.info(listener, "no mic card url, use default.");
			sr.imageData = BitmapFactory.decodeResource(listener.activity.getResources(), R.drawable.logo_sinaweibo);
		}
		MicCardShareCallback callback = new MicCardShareCallback(listener);
		ShareSDKModel.getInstance().share(sr, callback);
	}
	
}
