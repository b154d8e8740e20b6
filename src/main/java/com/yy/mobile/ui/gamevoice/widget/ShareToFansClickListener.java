/*
 * Handles the fans entry of the share dialog using a qualification code, which is 0 at
 * construction and changed through setInviteFansQualification. Clicks pass through
 * ClickEventHook.clickFilterHook with a ShareToFansClickClosure and reach onClickBody. Code 1
 * notifies LiveCore for the current channel, fetches user info if it is missing, dismisses the
 * dialog and reports. Code 0 shows a toast and leaves the dialog open, and any other code
 * dismisses the dialog and shows a network-failure toast.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import cn.sharesdk.onekeyshare.IShareFansClickListener;

import com.yy.android.ShareSDKModel;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareToFansClickListener implements IShareFansClickListener {

	final ChannelShareView channelShareView;

	private int qualification;


	ShareToFansClickListener(ChannelShareView channelShareView) {
		this.channelShareView = channelShareView;
		this.qualification = 0;
	}

	private static JoinPoint.StaticPart onClickJoinPoint;

	static {
		// The static initializer builds the join point before any click can use it.
		preClinit();
	}

	private static void preClinit() {
		Factory $$JPFactory = new Factory(
				"ChannelShareView.java", ShareToFansClickListener.class);
		onClickJoinPoint = $$JPFactory
				.makeSJP("method-execution",
						$$JPFactory
								.makeMethodSig("1", "onClick",
										"com.yy.mobile.ui.gamevoice.widget.ChannelShareView$5",
										"android.view.View", "v", "", "void"),
						181);
	}

	static final void onClickBody(
			ShareToFansClickListener shareToFansClickListener, View view,
			JoinPoint ajc$thisJoinPoint) {

		if (shareToFansClickListener.qualification == 1) {
			MLog.debug("share_TAG", "shareToFansCallback", "");

			// The fans are invited to the current channel through the server's invite-fans call.
			ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
			CoreManager.getCore(LiveCore.class).notifyLiveStarted(channelInfo.topSid, channelInfo.subSid, "", CoreManager.getAuthCore().getUserName(), 0);

			// User details are requested only when none are cached for the current user.
			if (CoreManager.getUserCore().getCurrentUserInfo() == null) {
				CoreManager.getUserCore().requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), true);
			}

			ShareSDKModel.getInstance().dismissShare();

			CoreManager.getCore(StatisticReport.class).reportShareToFans();
		}else if (shareToFansClickListener.qualification == 0){
			// This is the only branch that keeps the share dialog open.
			shareToFansClickListener.channelShareView.mActivity.toast("还没有人关注你哦，快叫上小可爱们关注你吧！");
		}else {
			ShareSDKModel.getInstance().dismissShare();
			shareToFansClickListener.channelShareView.mActivity.toast("网络连接失败，请重新邀请");
		}
	}

	@Override
	public void onClick(View view) {
		JoinPoint ajc$tjp_1 = Factory.makeJP(onClickJoinPoint, this, this, view);
		ClickEventHook aspectOf = ClickEventHook.aspectOf();
		Object[] argsOnClick = new Object[] { this, view, ajc$tjp_1 };
		aspectOf.clickFilterHook(view, new ShareToFansClickClosure(argsOnClick).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Also updates the fans icon in the one-key share dialog, so the icon matches the code used on
	 * the next click.
	 */
	@Override
	public void setInviteFansQualification(int inviteFansQualification) {
		qualification = inviteFansQualification;

		ShareSDKModel.getInstance().getOneKeyShare().updateFansIcon(qualification);
	}
}
