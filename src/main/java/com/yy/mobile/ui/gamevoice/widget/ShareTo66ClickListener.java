/*
 * Handles the share dialog's in-app share entry. onClick wraps the click in a join point and a
 * ShareTo66ClickClosure for ClickEventHook.clickFilterHook, and the closure's run calls
 * onClickBody.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import com.yy.android.ShareSDKModel;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareTo66ClickListener implements View.OnClickListener{

	final ChannelShareView channelShareView;

	ShareTo66ClickListener(ChannelShareView channelShareView) {
		this.channelShareView = channelShareView;
	}

	private static final Factory $$JPFactory = new Factory(
			"ChannelShareView.java", ShareTo66ClickListener.class);
	private static JoinPoint.StaticPart onClickJoinPoint = $$JPFactory
			.makeSJP("method-execution",
					$$JPFactory
							.makeMethodSig("1", "onClick",
									"com.yy.mobile.ui.gamevoice.widget.ChannelShareView$4",
									"android.view.View", "v", "", "void"), 171);

	static final void onClickBody(ShareTo66ClickListener shareTo66ClickListener,
			View view, JoinPoint ajc$thisJoinPoint) {
		MLog.debug("share_TAG", "share to 66", "");

		// shareYY opens the member picker unless the activity is gone; the dialog is dismissed
		// either way.
		shareTo66ClickListener.channelShareView.shareYY();
		ShareSDKModel.getInstance().dismissShare();
	}

	@Override
	public void onClick(View view) {
		JoinPoint ajc$tjp_1 = $$JPFactory.makeJP(onClickJoinPoint, this, this, view);
		ClickEventHook aspectOf = ClickEventHook.aspectOf();
		Object[] argsOnClick = new Object[] { this, view, ajc$tjp_1 };
		aspectOf.clickFilterHook(view, new ShareTo66ClickClosure(argsOnClick).linkClosureAndJoinPoint(69648));
	}
}
