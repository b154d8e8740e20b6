/*
 * Process-wide share front end over ShareSDK and its OnekeyShare dialog, reached through the
 * instance built in the static block. Each entry point shown here, showShare, authorize and
 * bindUser, first calls initShareSDK, which sets the SDK up once. If that call throws, the entry
 * point logs the error, passes a toast to ToastExceptionHook inside a closure, and returns.
 * showShare builds a new OnekeyShare from a ShareRequest, keeps it for dismissShare, and adds
 * custom logos from listeners stored by shareWithLogos. The nested listeners send clicks through
 * ClickEventHook before finishing the dialog or copying text.
 */
package com.yy.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.yy.android.sharesdk.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareSDKModel {

	/**
	 * Built once by initJoinPoints. shareToastJoinPoint, authorizeToastJoinPoint and
	 * bindUserToastJoinPoint feed the failure toasts of showShare, authorize and bindUser.
	 */
	private static JoinPoint.StaticPart shareToastJoinPoint = null;
	private static JoinPoint.StaticPart authorizeToastJoinPoint = null;
	private static JoinPoint.StaticPart otherToastJoinPoint = null;
	private static JoinPoint.StaticPart bindUserToastJoinPoint = null;

	private static final ShareSDKModel instance;

	static {
		// initJoinPoints runs before the instance is built, so the static parts are already set
		// when any instance method runs.
		initJoinPoints();
		instance = new ShareSDKModel();
	}

	public static ShareSDKModel getInstance() {
		return instance;
	}

	/**
	 * Holds the dialog last built by showShare. getOneKeyShare creates a bare one when none is
	 * held, and dismissShare finishes it and clears the field.
	 */
	OnekeyShare oneKeyShare;
	/**
	 * Turns true on the first initShareSDK call, before ShareSDK.initSDK runs, so it stays true
	 * even if that call throws and a later call does not retry.
	 */
	private AtomicBoolean sdkInitialized = new AtomicBoolean(false);
	/**
	 * The three logo listeners come from the last shareWithLogos call. share passes null for all
	 * three, so custom logos appear only in dialogs opened through shareWithLogos.
	 */
	View.OnClickListener share66ClickListener;
	View.OnClickListener clipboardClickListener;
	View.OnClickListener inviteFansClickListener;

	ShareSDKModel() {
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ShareSDKModel.java", ShareSDKModel.class);
		shareToastJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 144);
		authorizeToastJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 217);
		otherToastJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 266);
		bindUserToastJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 294);
	}

	public void initShareSDK(Context context) {
		// getAndSet checks and sets in one atomic step, so even concurrent first calls run initSDK
		// only once; both timeouts are set to 5000.
		if (!sdkInitialized.getAndSet(true)) {
			MLog.info("shareSDK", "init " + context);
			ShareSDK.initSDK(context);
			ShareSDK.setReadTimeout(5000);
			ShareSDK.setConnTimeout(5000);
		}
	}

	public OnekeyShare getOneKeyShare() {
		// Creates a dialog with the no-argument constructor only when none is held; the next
		// showShare replaces it.
		if (oneKeyShare == null) {
			oneKeyShare = new OnekeyShare();
		}
		return oneKeyShare;
	}

	// 实际的Toast显示，由ToastExceptionHook通过闭包调用
	static final void showBindUserToast(ShareSDKModel model, Toast toast, JoinPoint joinPoint) {
		toast.show();
	}

	/**
	 *  绑定用户资料，获取第三方APP用户信息
	 */
	public void bindUser(Context context, SharePlatform platForm, PlatformActionListener platformActionListener) {
		try {
			// 启动初始化
			ShareSDKModel.getInstance().initShareSDK(BasicConfig.getInstance().getAppContext());
		} catch (final Throwable ex) {
			MLog.error("shareSDK", "ShareSDKModel init exception occurs, ex =" + ex);
			// The toast is tried only when an application context exists; in either case the
			// method returns without asking for the platform.
			if (BasicConfig.getInstance().getAppContext() != null) {
				Toast shareSDKInitToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "绑定用户资料初始化失败", Toast.LENGTH_SHORT);
				JoinPoint joinPoint = Factory.makeJP(bindUserToastJoinPoint, this, shareSDKInitToast);
				ToastExceptionHook hook = ToastExceptionHook.aspectOf();
				Object[] state = {this, shareSDKInitToast, joinPoint};
				// The closure goes to onToastShow; this method never calls toast.show itself.
				hook.onToastShow(new ToastClosure1(state).linkClosureAndJoinPoint(4112));
			}

			return;
		}

		Platform platfrom = ShareSDK.getPlatform(context, platForm.getPlatformName());
		// The listener is attached before showUser so it receives that call's outcome.
		platfrom.setPlatformActionListener(platformActionListener);
		platfrom.showUser(null);
	}

	// 实际的Toast显示，由ToastExceptionHook通过闭包调用
	static final void showShareToast(ShareSDKModel model, Toast toast, JoinPoint joinPoint) {
		toast.show();
	}

	/**
	 * 通用分享框
	 */
	public void share(ShareRequest sr, ShareContentCustomizeCallback callback) {
		// Passing null for all three logo listeners overwrites any listeners an earlier
		// shareWithLogos call left in the fields.
		shareWithLogos(sr, callback, null, null, null, null);
	}

	/**
	 * 通用分享框，支持Logo
	 */
	public void shareWithLogos(ShareRequest sr, ShareContentCustomizeCallback callback, View.OnClickListener share66ClickListener,
			View.OnClickListener clipboardClickListener, View.OnClickListener inviteFansClickListener, PlatformActionListener pl) {
		// Kept in fields rather than passed on, because showShare reads them from this instance.
		this.share66ClickListener = share66ClickListener;
		this.clipboardClickListener = clipboardClickListener;
		this.inviteFansClickListener = inviteFansClickListener;
		showShare(sr, callback, pl);
	}
	
	/**
	 * 通用分享框。
	 * <pre>sr.showTitleBar=true时，分享APP给朋友，否则，分享一起语音给朋友。</pre>
	 */
	public void showShare(ShareRequest sr, ShareContentCustomizeCallback callback, PlatformActionListener pl) {

		MLog.info("shareSDK", "showShare = " + sr);

		try {
			// 启动初始化shareSDK
			ShareSDKModel.getInstance().initShareSDK(BasicConfig.getInstance().getAppContext());
		} catch (final Throwable ex) {
			MLog.error("shareSDK", "ShareSDKModel init exception occurs, ex =" + ex);
			if (BasicConfig.getInstance().getAppContext() != null) {
				Toast shareSDKInitToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "分享初始化失败", Toast.LENGTH_SHORT);
				JoinPoint joinPoint = Factory.makeJP(shareToastJoinPoint, this, shareSDKInitToast);
				ToastExceptionHook hook = ToastExceptionHook.aspectOf();
				Object[] state = {this, shareSDKInitToast, joinPoint};
				hook.onToastShow(new ToastClosure2(state).linkClosureAndJoinPoint(4112));
			}

			// Returns before any dialog is built, so oneKeyShare keeps its previous value.
			return;
		}

		// 使用分享平台预设通用的分享框
		if (sr.showTitleBar) {
			// sr.showTitleBar selects the dialog label and also suppresses the copy and share66 logos below.
			oneKeyShare = new OnekeyShare("分享APP给朋友");
		} else {
			oneKeyShare = new OnekeyShare("邀请好友一起语音");
		}
		oneKeyShare.setShareTab(sr.shareTab);
		oneKeyShare.setNotification(sr.notificationIcon, sr.notificationTitle);
		oneKeyShare.setTitle(sr.title);// 标题
		oneKeyShare.setTitleUrl(sr.titleUrl);// 标题的链接
		oneKeyShare.setImagePath(sr.imagePath);// 本地图片路径
		oneKeyShare.setImageUrl(sr.imageUrl);// 远程图片地址
		oneKeyShare.setUrl(sr.url);
		oneKeyShare.setFilePath(sr.filePath);// path is a file path
		oneKeyShare.setSilent(sr.silent);// 是否直接分享
		oneKeyShare.setText(sr.text);// 分享的文字
		oneKeyShare.setImageData(sr.imageData);// Bitmap
		oneKeyShare.setDialogMode();
		oneKeyShare.setShowText(sr.showText);

		oneKeyShare.setShareContentCustomizeCallback(callback);

		// The site name reuses sr.notificationTitle, the same value passed as the notification's second argument.
		oneKeyShare.setSite(sr.notificationTitle);// 分享此内容的网站名称
		// pl is null when this is reached through share.
		oneKeyShare.setCustomActionCallback(pl);

		SharePlatform platform = sr.platform;
		// With no sr.platform, setPlatform is not called on the dialog.
		if (platform != null) {
			oneKeyShare.setPlatform(platform.getPlatformName());
		}

		// Sina Weibo is hidden on every call; sr.ignorePlatform can hide one more platform.
		oneKeyShare.addHiddenPlatform(SinaWeibo.NAME);
		if (sr.ignorePlatform != null) {
			oneKeyShare.addHiddenPlatform(sr.ignorePlatform.getPlatformName());
		}

		// The application context, not sr.context, supplies the logo drawables and labels;
		// sr.context is used only to show the dialog.
		Context context = BasicConfig.getInstance().getAppContext();
		// 使用自定义平台logo的方式，它以点击事件监听的方式实现
		if (clipboardClickListener != null && !sr.showTitleBar) {
			// Example: with clipboardClickListener set and sr.showTitleBar false, the copy logo is
			// added; with showTitleBar true it is skipped even though a listener exists.
			Drawable logo = context.getResources().getDrawable(R.drawable.logo_copy_btn);
			String copyToClipboard = context.getResources().getString(R.string.to_clipboard);
			oneKeyShare.setCustomerLogo(logo, copyToClipboard, clipboardClickListener);
		}
		if (share66ClickListener != null && !sr.showTitleBar) {
			Drawable logo = context.getResources().getDrawable(R.drawable.logo_share66_btn);
			String share66Menu = context.getResources().getString(R.string.to_share66);
			oneKeyShare.setCustomerLogo(logo, share66Menu, share66ClickListener);
		}

		// The invite-fans entry depends on sr.autoDismiss rather than sr.showTitleBar, and when it is shown it also
		// hides QZone.
		if (null != inviteFansClickListener && sr.autoDismiss) {
			// The local copyToClipboard here holds the invite-fans string resource, not the
			// clipboard label.
			Drawable logo = context.getResources().getDrawable(R.drawable.ico_invitefans_dis);
			String copyToClipboard = context.getResources().getString(R.string.to_share_fans);
			oneKeyShare.setCustomerLogo(logo, copyToClipboard, inviteFansClickListener);
			oneKeyShare.addHiddenPlatform(QZone.NAME);

		}

		// 显示分享菜单
		oneKeyShare.show(sr.context);
	}

	// 实际的Toast显示，由ToastExceptionHook通过闭包调用
	static final void showAuthorizeToast(ShareSDKModel model, Toast toast, JoinPoint joinPoint) {
		toast.show();
	}

	public void authorize(Context context, SharePlatform sharePlatForm, PlatformActionListener platformActionListener) {
		try {
			// 启动初始化
			ShareSDKModel.getInstance().initShareSDK(BasicConfig.getInstance().getAppContext());
		} catch (final Throwable ex) {
			MLog.error("shareSDK", "ShareSDKModel init exception occurs, ex =" + ex);
			if (BasicConfig.getInstance().getAppContext() != null) {
				Toast shareSDKInitToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "绑定授权初始化失败", Toast.LENGTH_SHORT);
				JoinPoint joinPoint = Factory.makeJP(authorizeToastJoinPoint, this, shareSDKInitToast);
				ToastExceptionHook hook = ToastExceptionHook.aspectOf();
				Object[] state = {this, shareSDKInitToast, joinPoint};
				hook.onToastShow(new ToastClosure3(state).linkClosureAndJoinPoint(4112));
			}

			return;
		}

		// Uses the one-argument getPlatform, unlike bindUser, and logs and returns when the lookup
		// gives null.
		Platform platfrom = ShareSDK.getPlatform(sharePlatForm.getPlatformName());
		if (platfrom == null) {
			MLog.error("shareSDK", "Authorize get platform null. ~ " + sharePlatForm);
			return;
		}
		// 去除已有的cookie
		if ((platfrom instanceof SinaWeibo)) {
			// For Sina Weibo, a stored valid account is removed and cookie removal on authorize is
			// turned on; other platforms keep their stored account.
			if (platfrom.isValid()) {
				platfrom.removeAccount();
			}
			ShareSDK.removeCookieOnAuthorize(true);
		}
		// The listener is attached before authorize so it receives the result.
		platfrom.setPlatformActionListener(platformActionListener);
		platfrom.authorize();
	}

	/**
	 * getOneKeyShare never returns null, so this always finishes a dialog, creating a bare one
	 * when none is held, and then clears the field.
	 */
	public void dismissShare() {
		if (getOneKeyShare() != null) {
			getOneKeyShare().finish();
			this.oneKeyShare = null;
		}
	}

	/**
	 * Click listener that finishes the dialog in its oneKeyShare field. onClick packs this
	 * listener, the view and a join point into a ShareMomentClickClosure for
	 * ClickEventHook.clickFilterHook, and the closure's run calls finishShare.
	 */
	public static class ShareMomentClickListener implements View.OnClickListener {
		private static JoinPoint.StaticPart clickJoinPoint = null;
		protected Context context;
		protected OnekeyShare oneKeyShare;
		protected ShareRequest shareRequest;

		static {
			initJoinPoints();
		}

		public ShareMomentClickListener(ShareRequest shareRequest) {
			context = this.context;
			oneKeyShare = this.oneKeyShare;
			this.shareRequest = shareRequest;
		}

		private static void initJoinPoints() {
			Factory factory = new Factory("ShareSDKModel.java", ShareMomentClickListener.class);
			clickJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "onClick", "com.yy.android.ShareSDKModel$ShareMomentClickListener", "android.view.View",
					"view", "", "void"), 374);
		}

		@Override
		public void onClick(View aView) {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, aView);
			ClickEventHook hook = ClickEventHook.aspectOf();
			Object[] state = {this, aView, joinPoint};
			hook.clickFilterHook(aView, new ShareMomentClickClosure(state).linkClosureAndJoinPoint(69648));
		}

		static final void finishShare(ShareMomentClickListener listener, View aView, JoinPoint joinPoint) {
			listener.oneKeyShare.finish();
		}
	}

	/**
	 * Copies the share text, sr.text, to the clipboard when the hook lets the click through.
	 */
	public static class CopyClickListener implements View.OnClickListener {
		private static JoinPoint.StaticPart toastShowJoinPoint = null;
		private static JoinPoint.StaticPart clickJoinPoint = null;
		protected Context context;
		protected OnekeyShare oneKeyShare;
		protected ShareRequest shareRequest;

		static {
			initJoinPoints();
		}

		public CopyClickListener(ShareRequest shareRequest) {
			context = this.context;
			oneKeyShare = this.oneKeyShare;
			this.shareRequest = shareRequest;
		}

		/**
		 * Copies getShareText() under the label "content". The done toast goes to
		 * ToastExceptionHook only when ClipboardUtil.setText reports success. The dialog is
		 * finished either way if one is held. Any Exception, such as one from a null shareRequest,
		 * is logged rather than thrown.
		 */
		static final void copyShareText(CopyClickListener listener, View aView, JoinPoint joinPoint) {
			try {
				MLog.verbose("shareSDK", "Click the custom \"copy to clipboard\" text=" + listener.getShareText() + " mContext = "
						+ listener.context);
				if (ClipboardUtil.setText("content", listener.getShareText())) {
					Toast shareSDKInitToast = Toast.makeText(BasicConfig.getInstance().getAppContext(),
							R.string.copy_to_clipboard_done, 0);
					JoinPoint toastJoinPoint = Factory.makeJP(toastShowJoinPoint, listener, shareSDKInitToast);
					ToastExceptionHook hook = ToastExceptionHook.aspectOf();
					Object[] state = {listener, shareSDKInitToast, toastJoinPoint};
					hook.onToastShow(new ToastClosure4(state).linkClosureAndJoinPoint(4112));
				}
				if (null != listener.oneKeyShare) {
					listener.oneKeyShare.finish();
				}
			} catch (Exception e) {
				MLog.error(listener, "Click the custom \"copy to clipboard\" error!", e);
			}
		}

		/**
		 * Builds both static parts: toastShowJoinPoint serves the copy-done toast and
		 * clickJoinPoint serves every onClick.
		 */
		private static void initJoinPoints() {
			Factory factory = new Factory("ShareSDKModel.java", CopyClickListener.class);
			toastShowJoinPoint = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 342);
			clickJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "onClick", "com.yy.android.ShareSDKModel$CopyClickListener", "android.view.View", "view",
					"", "void"), 338);
		}

		@Override
		public void onClick(View aView) {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, aView);
			ClickEventHook hook = ClickEventHook.aspectOf();
			Object[] state = {this, aView, joinPoint};
			hook.clickFilterHook(aView, new ViewClosure1(state).linkClosureAndJoinPoint(69648));
		}

		// 实际的Toast显示，由ToastExceptionHook通过闭包调用
		static final void showCopyDoneToast(CopyClickListener listener, Toast toast, JoinPoint joinPoint) {
			toast.show();
		}

		/**
		 * Reads shareRequest.text on each call, so changes made to the request after construction
		 * are seen.
		 */
		public String getShareText() {
			return shareRequest.text;
		}
	}
}
