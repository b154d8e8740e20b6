/*
 * Builds and launches invitations to the current game-voice channel. share() fills a ShareRequest:
 * the title comes from the user's nickname, the link from getShareUrl and the image from the
 * channel logo. It passes the request to ShareSDKModel along with the copy, in-app and fans click
 * listeners and a PlatformActionListener that reports successful shares per platform. The host
 * activity is bound by onCreate and cleared by onDestroy, and share, shareYY and shareImageToYY do
 * nothing while isUnavailable is true. shareYY and shareImageToYY open a member picker through
 * Builder, and its actions use the isSimpleRoom and isBlackTemplate flags to pick which statistic
 * to report.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.IShareFansClickListener;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.yy.android.SharePlatform;
import com.yy.android.ShareRequest;
import com.yy.android.ShareSDKModel;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.action.CancelAction;
import com.yy.mobile.ui.component.action.fetcher.RecentChatMixedMemberFetcher;
import com.yy.mobile.ui.component.builder.Builder;
import com.yy.mobile.ui.gamevoice.ShareImageAction;
import com.yy.mobile.ui.gamevoice.SubmitInviteChannelAction;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.Env;
import com.garvato.business.UrlConfig;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.ixnofen.R;
import com.garvato.common.core.CoreManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 频道邀请组件
 */
public class ChannelShareView {
	private static final String TAG = "ChannelShareView";
	private static final String BEAR_URL = "http://static.example/share_logo.png";
	private TextView share_title2;
	private TextView share_title3;
	/**
	 * Package-private so the companion listener classes can reach it; null before onCreate and
	 * after onDestroy.
	 */
	BaseActivity mActivity;

	/**
	 * Fixed at construction; when true, Wechat and QQ completions and picker confirmations go to
	 * the simple-room reports instead of the channel-share ones.
	 */
	private boolean isSimpleRoom;
	//频道皮肤风格（黑色）
	private boolean isBlackTemplate;

	/**
	 * Defaults to a normal room with a non-black template, so every statistic uses the
	 * channel-share reports.
	 */
	public ChannelShareView() {
		this(false,false);
	}

	public ChannelShareView(boolean isSimpleRoom,boolean isBlackTemplate){
		this.isSimpleRoom = isSimpleRoom;
		this.isBlackTemplate = isBlackTemplate;
	}

	private Activity getActivity() {
		return mActivity;
	}

	final Context getContext() {
		return mActivity;
	}

	private String getBearUrl() {
		return BEAR_URL;
	}

	/**
	 * For QQ only, it clears the text, title and title URL and sets a local image path, so QQ
	 * receives just the image; other platforms pass through unchanged.
	 */
	private class MyCustomsizeCallBack implements ShareContentCustomizeCallback {

		private String imgPath;

		public MyCustomsizeCallBack(String imgPath) {
			this.imgPath = imgPath;
		}

		@Override
		public boolean onShare(cn.sharesdk.framework.Platform platform, Platform.ShareParams paramsToShare) {

			if (platform.getName().equals(QQ.NAME)) {

				paramsToShare.setText(null);
				paramsToShare.setTitle(null);
				paramsToShare.setTitleUrl(null);
				paramsToShare.setImagePath(imgPath); // 本地图片路径

			}
			return false;
		}

	}

	/**
	 * Only logs the platform name and leaves the share parameters as they are.
	 */
	ShareContentCustomizeCallback shareContentCustomizeCallback = new ShareContentCustomizeCallback() {

		@Override
		public boolean onShare(Platform platform, Platform.ShareParams paramsToShare) {


			MLog.debug("share_TAG", "platformName = %s", platform.getName());

			return false;
		}

	};

	/**
	 * Runs when the dialog's copy entry is clicked; holds this view to reach makeCopyText and
	 * isUnavailable.
	 */
	View.OnClickListener shareCopyCallback = new CopyClickListener(this);

	/**
	 * On completion it maps each platform to a report: Moments 4, Wechat 1, QQ 2, QZone 3. In
	 * simple rooms, Wechat and QQ call their simple-room reports instead, while Moments and QZone
	 * keep their codes. Any other platform reports nothing, and errors and cancels are only
	 * logged.
	 */
	PlatformActionListener mActionListener = new PlatformActionListener() {
		@Override
		public void onError(Platform platform, int i, Throwable throwable) {
			MLog.info(TAG, "share error %s  i: %s  throwable: %s", platform.getName(), i, throwable);
		}

		@Override
		public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

			String name = platform.getName();
			MLog.info(TAG, "share onComplete %s", platform.getName());
			if (WechatMoments.NAME.equals(name)) {//微信朋友圈
				CoreManager.getCore(StatisticReport.class).reportChannelShareSuccess(4);
			} else if (Wechat.NAME.equals(name)) {//微信
				if (isSimpleRoom){
					CoreManager.getCore(StatisticReport.class).reportSimpleRoomWechatShare(isSimpleRoom);
				}else {
					CoreManager.getCore(StatisticReport.class).reportChannelShareSuccess(1);
				}
			} else if (QQ.NAME.equals(name)) {//QQ
				if (isSimpleRoom){
					CoreManager.getCore(StatisticReport.class).reportSimpleRoomQQShare(isSimpleRoom);
				}else {
					CoreManager.getCore(StatisticReport.class).reportChannelShareSuccess(2);
				}
			} else if (QZone.NAME.equals(name)) {//QQ空间
				CoreManager.getCore(StatisticReport.class).reportChannelShareSuccess(3);
			}
		}

		@Override
		public void onCancel(Platform platform, int i) {
			MLog.info(TAG, "share cancel %s  i: %s", platform.getName(), i);
		}
	};

	View.OnClickListener shareTo66Callback = new ShareTo66ClickListener(this);


	/**
	 * Starts with qualification 0; setInviteFansQualification updates it before or while the
	 * dialog shows.
	 */
	private IShareFansClickListener shareToFansCallback = new ShareToFansClickListener(this);

	/**
	 * Appends the query to the configured share URL, or to UrlConfig.channelShareUrl when the
	 * config value is empty. topSid and subSid go in as given and the channel id passes through
	 * filterM. If encoding throws, the error is only logged and the URL is still built.
	 */
	private String getShareUrl(int type, String topSid, String subSid, String logo, String nick, String channelId, long onlines) {

		try {
			// 参数需经过两次 URL 编码
			if (!FP.empty(logo)) {
				// Two passes mean "a b" becomes "a+b" and then "a%2Bb", and "&" becomes "%26" and
				// then "%2526". An empty or null value skips encoding and is appended as it is.
				logo = URLEncoder.encode(logo, "utf-8");
				logo = URLEncoder.encode(logo, "utf-8");
			}
			if (!FP.empty(nick)) {
				nick = URLEncoder.encode(nick, "utf-8");
				nick = URLEncoder.encode(nick, "utf-8");
			}

		} catch (Exception ex) {
			MLog.error(TAG, "getShareUrl ex: %s", ex);
		}

		String shareUrl = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().shareUrl;

		StringBuilder sb = new StringBuilder();
		sb.append(TextUtils.isEmpty(shareUrl) ? UrlConfig.channelShareUrl : shareUrl);
		sb.append("?type=");
		sb.append(type);
		sb.append("&topSid=");
		sb.append(topSid);
		sb.append("&subSid=");
		sb.append(subSid);
		sb.append("&logo=");
		sb.append(logo);
		sb.append("&channelId=");
		sb.append(ZYChannelUtils.INSTANCE.filterM(channelId));
		sb.append("&onlines=");
		sb.append(onlines);
		sb.append("&nick=");
		sb.append(nick);
		sb.append("&app=");
		sb.append("zy");
		// Only the test URI setting adds the env flag; other settings leave it off.
		if (Env.getInstance().getUriSetting() == Env.UriSetting.Test) {
			sb.append("&env=test");
		}
		MLog.info("share_TAG", "频道内分享 share url :%s", sb.toString());
		return sb.toString();
	}

	public void onCreate(BaseActivity activity) {
		mActivity = activity;
	}

	public void onDestroy() {
		mActivity = null;
	}

	/**
	 * Checked before any use of mActivity, so calls after onDestroy or during finishing return
	 * early.
	 */
	final boolean isUnavailable() { 
		return mActivity == null || mActivity.isFinishing();
	}

	/**
	 * Returns null when unavailable. With no current channel it shows a toast and returns "".
	 * Otherwise it returns the share_content string filled with the filtered channel id.
	 */
	final String makeCopyText() {
		if (isUnavailable()) {
			return null;
		}
		MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
		if (mobileChannelInfo == null) {
			MLog.warn(TAG, "buildInviteMsg mobileChannelInfo is null. Don't send invite msg.");
			mActivity.toast("请检查您是否在该频道内！");
			return "";
		}

		

		return getContext().getResources().getString(R.string.share_content, ZYChannelUtils.INSTANCE.filterM(mobileChannelInfo.channelId));
	}


	/**
	 * Forwards to the fans listener, which also refreshes the dialog's fans icon.
	 */
	public void setInviteFansQualification(int qualification) {
		shareToFansCallback.setInviteFansQualification(qualification);
	}

	/**
	 * Only the first ignorePlatform entry is used and later ones are dropped. It stops with a
	 * toast when there is no current channel.
	 */
	public void share(final int type, SharePlatform... ignorePlatform) {
		if (isUnavailable()) {
			return;
		}

		MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
		if (mobileChannelInfo == null) {
			MLog.warn(TAG, "buildInviteMsg mobileChannelInfo is null. Don't send invite msg.");
			mActivity.toast("请检查您是否在该频道内！");
			return;
		}

		ShareRequest shareRequest = new ShareRequest();
		shareRequest.silent = false;

		String logo = getBearUrl();
		String nickName = "";
		UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
		if (userInfo != null) {
			// Logo fallback goes from the largest avatar to the smallest, then the plain iconUrl,
			// then BEAR_URL. With no user info the logo stays BEAR_URL and the nickname stays "".
			if (!StringUtils.isEmpty(userInfo.iconUrl_640_640)){
				logo = userInfo.iconUrl_640_640;
			}else if (!StringUtils.isEmpty(userInfo.iconUrl_144_144)){
				logo = userInfo.iconUrl_144_144;
			}else if (!StringUtils.isEmpty(userInfo.iconUrl_100_100)){
				logo = userInfo.iconUrl_100_100;
			}else if (!StringUtils.isEmpty(userInfo.iconUrl)){
				logo = userInfo.iconUrl;
			}else{
				logo = getBearUrl();
			}
			nickName = userInfo.nickName;
			// Nicknames longer than five characters are cut for the title, so "abcdefgh" gives
			// "abcde". The URL still carries the full nickname.
			if (!StringUtils.isEmpty(nickName) && nickName.length() > 5) {
				shareRequest.title = getContext().getResources().getString(com.almefen.zhuiyin.R.string.share_titile, nickName.substring(0, 5));
			} else {
				shareRequest.title = getContext().getResources().getString(com.almefen.zhuiyin.R.string.share_titile, nickName);
			}
		} else {
			shareRequest.title = "集合，准备团战!";
		}

		// The online count is read once here, so the link shows the count at share time.
		shareRequest.url = getShareUrl(type, mobileChannelInfo.topSid, mobileChannelInfo.subSid, logo, nickName, mobileChannelInfo.channelId, CoreManager.getCore(IChannelUserManager.class).getOnlineUserCount());
		// The title link and the share link are the same URL.
		shareRequest.titleUrl = shareRequest.url;

		shareRequest.text = getContext().getResources().getString(com.almefen.zhuiyin.R.string.share_text, ZYChannelUtils.INSTANCE.filterM(mobileChannelInfo.channelId));

		// An empty channel logo falls back to the default channel logo.
		if (!StringUtils.isEmpty(mobileChannelInfo.channelLogo)) {
			shareRequest.imageUrl = mobileChannelInfo.channelLogo;
		} else {
			shareRequest.imageUrl = ChannelLogoBase.DEFAULT_CHANNEL_LOGO;
		}

		shareRequest.context = getContext();
		shareRequest.showTitleBar = false;

		// The launcher icon bitmap is decoded only when imageUrl is still empty after that
		// fallback.
		if (TextUtils.isEmpty(shareRequest.imageUrl)) {
			shareRequest.imageData = BitmapFactory.decodeResource(getContext().getResources(), com.almefen.zhuiyin.R.drawable.ic_launcher_gv);
		}

		if (ignorePlatform != null && ignorePlatform.length > 0) {
			shareRequest.ignorePlatform = ignorePlatform[0];
		}
		// Turns on the invite-fans logo of the dialog.
		shareRequest.autoDismiss = true;

		MLog.info(TAG, "share request: %s", shareRequest);

		// Each listener built above goes to the dialog here, so clicks in the dialog reach this
		// object until onDestroy.
		ShareSDKModel.getInstance().shareWithLogos(shareRequest,shareContentCustomizeCallback,  shareTo66Callback, shareCopyCallback, shareToFansCallback, mActionListener);

	}

	/**
	 * Opens the member picker for sending the QR image at imagePath to up to 20 recent-chat
	 * members. Confirming runs ShareImageAction, and cancelling runs InnerCancelAction.
	 */
	public void shareImageToYY(final String imagePath) {
		if (isUnavailable()) {
			return;
		}

		Builder.getBuilder()
				.setContext(getActivity())
				.setCenterTitle("分享频道二维码")
				.setLeftTitle(getContext().getString(com.lib_zxing.R.string.cancel))
				.setRightTitle(getContext().getString(com.almefen.zhuiyin.R.string.btn_ok))
				.setResultFetcher(new RecentChatMixedMemberFetcher())
				.setBackAction(new InnerCancelAction(isSimpleRoom,isBlackTemplate))
				.setConfirmAction(new ShareImageAction(imagePath))
				.setMemberMaxLimit(20)
				.build();

	}

	/**
	 * Same picker as shareImageToYY, but confirming sends the channel invite through
	 * InnerSubmitInviteChannelAction.
	 */
	public void shareYY() {
		if (isUnavailable()) {
			return;
		}
		Builder.getBuilder()
				.setContext(getActivity())
				.setCenterTitle("分享频道链接")
				.setLeftTitle("取消")
				.setRightTitle("确定")
				.setResultFetcher(new RecentChatMixedMemberFetcher())  	//多成员多返回
				.setBackAction(new InnerCancelAction(isSimpleRoom,isBlackTemplate))
				.setConfirmAction(new InnerSubmitInviteChannelAction(isSimpleRoom,isBlackTemplate))
				.setMemberMaxLimit(20)		//最多20个
				.build();

	}

	/**
	 * After the normal cancel handling it reports code 0, but only for a normal room with a
	 * non-black template; otherwise it reports nothing.
	 */
	private final static class InnerCancelAction extends CancelAction {

		public InnerCancelAction(boolean isSimpleRoom,boolean isBlackTemplate) {
			this.isSimpleRoom = isSimpleRoom;
			this.isBlackTemplate = isBlackTemplate;
		}

		private final boolean isSimpleRoom;
		private final boolean isBlackTemplate;

		@Override
		public void onDoAction(Activity activity, Intent results) {
			super.onDoAction(activity, results);
			if (!isSimpleRoom && !isBlackTemplate){
				CoreManager.getCore(StatisticReport.class).reportShareToYYAction(0);
			}

		}
	}

	/**
	 * After submitting it reports code 1 for a normal, non-black room. Otherwise it calls
	 * reportSimpleRoomShareToYY, so a black template in a normal room passes false.
	 */
	private final static class InnerSubmitInviteChannelAction extends SubmitInviteChannelAction{
		public InnerSubmitInviteChannelAction(boolean isSimpleRoom,boolean isBlackTemplate) {
			this.isSimpleRoom = isSimpleRoom;
			this.isBlackTemplate = isBlackTemplate;
		}

		private final boolean isSimpleRoom;
		private final boolean isBlackTemplate;

		@Override
		public void submit(Context context, List<IEntryItem> entryItems) {
			super.submit(context, entryItems);
			if (!isSimpleRoom && !isBlackTemplate){
				CoreManager.getCore(StatisticReport.class).reportShareToYYAction(1);
			}else {
				CoreManager.getCore(StatisticReport.class).reportSimpleRoomShareToYY(isSimpleRoom);
			}
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The two flags are written after the superclass data and must be read back in the
			// same order by the Parcel constructor.
			super.writeToParcel(dest, flags);
			dest.writeByte(this.isSimpleRoom ? (byte) 1 : (byte) 0);
			dest.writeByte(this.isBlackTemplate ? (byte) 1 : (byte) 0);
		}

		/**
		 * Reads the superclass fields first, then the two flag bytes, where any nonzero byte means
		 * true.
		 */
		protected InnerSubmitInviteChannelAction(Parcel in) {
			super(in);
			this.isSimpleRoom = in.readByte() != 0;
			this.isBlackTemplate = in.readByte() != 0;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Rebuilds the action from a Parcel so its flags survive being passed through an Intent.
		 */
		public static final Parcelable.Creator<InnerSubmitInviteChannelAction> CREATOR = new Parcelable.Creator<InnerSubmitInviteChannelAction>() {
			@Override
			public InnerSubmitInviteChannelAction createFromParcel(Parcel source) {
				return new InnerSubmitInviteChannelAction(source);
			}

			@Override
			public InnerSubmitInviteChannelAction[] newArray(int size) {
				return new InnerSubmitInviteChannelAction[size];
			}
		};
	}

}
