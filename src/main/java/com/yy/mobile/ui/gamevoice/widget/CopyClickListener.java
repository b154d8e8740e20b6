/*
 * Copies the channel invite text to the clipboard when the share dialog's copy entry is clicked.
 * onClick wraps the click in an AspectJ join point and a CopyClickClosure and hands both to
 * ClickEventHook.clickFilterHook, and the closure's run calls onClickBody. onClickBody closes the
 * share dialog, copies the result of makeCopyText and, if the copy succeeds, shows a toast through
 * showAdvice. showAdvice applies ToastExceptionHook on Android 7.1 before showing.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.os.Build;
import android.view.View;

import com.yy.android.ShareSDKModel;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.log.MLog;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CopyClickListener implements View.OnClickListener {

	final ChannelShareView channelShareView;

	CopyClickListener(ChannelShareView channelShareView) {
		this.channelShareView = channelShareView;
	}

	private static final Factory $$JPFactory = new Factory(
			"ChannelShareView.java", CopyClickListener.class);
	private static final JoinPoint.StaticPart toastShowJoinPoint = $$JPFactory
			.makeSJP("method-call",
					$$JPFactory
							.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "",
									"", "", "void"), 116);
	private static final JoinPoint.StaticPart onClickJoinPoint = $$JPFactory
			.makeSJP("method-execution",
					$$JPFactory
							.makeMethodSig("1", "onClick",
									"com.yy.mobile.ui.gamevoice.widget.ChannelShareView$2",
									"android.view.View", "v", "", "void"), 104);

	static final void onClickBody(CopyClickListener copyClickListener,
			View view, JoinPoint ajc$thisJoinPoint) {
		// Returns before touching the dialog or clipboard once the host activity is gone.
		if (copyClickListener.channelShareView.isUnavailable()) {
			return;
		}
		MLog.debug("share_TAG", "copy share content", "");

		// The dialog is dismissed before copying, so it closes even if the copy fails or throws.
		ShareSDKModel.getInstance().dismissShare();

		try {
			MLog.verbose("ChannelShareView",
					"Click the custom \"copy to clipboard\" text="
							+ copyClickListener.channelShareView
									.makeCopyText()
							+ " mContext = "
							+ copyClickListener.channelShareView.getContext());

			// The success toast appears only when setText returns true.
			if (ClipboardUtil
					.setText(
							"content",
							copyClickListener.channelShareView
									.makeCopyText())) {
				Toast toast = Toast.makeText(BasicConfig.getInstance()
								.getAppContext(), R.string.copy_id_to_share,
						0);
				JoinPoint showJoinPoint = Factory.makeJP(toastShowJoinPoint,
						copyClickListener, toast);
				showAdvice(copyClickListener, toast, showJoinPoint, ToastExceptionHook.aspectOf(),
						(ProceedingJoinPoint) showJoinPoint);
			}
		} catch (Exception e) {
			MLog.error(copyClickListener,
					"Click the custom \"copy to clipboard\" error!", e);
		}
	}

	private static final void showBody(CopyClickListener ajc$this, Toast ajc$arg0, JoinPoint ajc$thisJoinPoint) {
		ajc$arg0.show();
	}

	private static final void showAdvice(CopyClickListener ajc$this, Toast ajc$arg0, JoinPoint arg1,
										 ToastExceptionHook aspect, ProceedingJoinPoint ajc$aroundClosure) {
		// The join point's target is the toast passed to makeJP above.
		android.widget.Toast toast = (android.widget.Toast) ajc$aroundClosure.getTarget();


		// The hook is applied only on API level 25; other versions show the toast directly.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {

			MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
			aspect.hookToast(toast);
		}


		MLog.info("ToastExceptionHook", "onToastShow");
		// Any Throwable from show is printed and dropped.
		try {
			showBody(ajc$this, ajc$arg0, ajc$aroundClosure);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// onClickBody runs only through the closure that clickFilterHook receives.
		JoinPoint ajc$tjp_1 = $$JPFactory.makeJP(onClickJoinPoint, this, this, view);
		ClickEventHook aspectOf = ClickEventHook.aspectOf();
		Object[] argsOnClick = new Object[] { this, view, ajc$tjp_1 };
		aspectOf.clickFilterHook(view, new CopyClickClosure(argsOnClick).linkClosureAndJoinPoint(69648));
	}
}
