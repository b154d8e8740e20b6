/*
 * Shows the final page of a face verification and reports the outcome to the SDK's result
 * listener. onCreate copies the result fields from the fragment arguments. initContent inflates
 * the layout, and bindViews then picks one of three looks: local error, upload success or server
 * failure. Clicks on the complete, retry and exit buttons are handed to ClickEventHook and handled
 * in handleClick. ResultKeyListener handles the back key. Both use hasFinished, so only the first
 * of them acts.
 */
package com.webank.facelight.ui.facelive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FaceResultFragment extends BaseFaceFragment {
	/**
	 * SDK singleton set in onCreate; it holds the retry count, face mode, finished flag and result
	 * listener used by both the click and back-key paths.
	 */
	WbCloudFaceVerifySdk verifySdk;
	private ImageView successImage; // 上传成功页面刷脸动画
	private ImageView failImage; // 刷脸失败图标
	private TextView tipText; // 刷脸结果提示文字
	private LinearLayout reasonLayout; // 刷脸失败原因栏位
	private TextView reasonText; // 刷脸失败原因文字1
    private TextView reasonText2; // 刷脸失败原因文字2
    private TextView reasonText3; // 刷脸失败原因文字3
	private TextView completeButton; // 完成动画按钮
	private TextView retryButton; // 重试按钮
	private TextView exitButton; // 退出按钮

	/**
	 * 上传成功传回
	 */
	String faceCode; // 鉴权结果代码
	String faceMsg; // 鉴权信息
	String sign; // 用于上传服务器请求一致性核验
	String liveRate; // 活体得分
	String similarity; // 比对得分
	private int errorCode; // 服务端错误码
	/**
	 * Shared with ResultKeyListener: the first button click or back press sets it, and every later
	 * one returns early.
	 */
	boolean hasFinished; // 只能finish一次
	boolean isUploadSuccess; // 上传是否成功
	private boolean isLocalError; // 本地刷脸失败
    private String showMsg; // 显示在刷脸结果页的错误信息
	private String retryFlag; // retryFlag=0 不能重试 retryFlag=1 可以重试
	private String userImageString;

	/**
	 * Built once in the static initializer; each click combines it with this fragment and the view
	 * to make a fresh JoinPoint.
	 */
	private static JoinPoint.StaticPart clickJoinPoint2;

	static {
		initJoinPoints();
	}

	final String getResString(int id) {
		// getResources on a detached fragment throws, so an empty string is returned instead;
		// callers then show or report empty text.
		if (isAdded()) {
			return getResources().getString(id);
		} else {
			WLogger.e("FaceResultFragment", "the faceRecordFragment is not attached to Activity");
			return "";
		}
	}

	// 创建 onClick 织入用的静态连接点
	private static void initJoinPoints() {
		Factory factory = new Factory("<Unknown>", FaceResultFragment.class);
		clickJoinPoint2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.webank.facelight.ui.b.ao", "android.view.View", "arg0", "", "void"), 0);
	}

	@Override
	public void initContent() {
		inflateIntoContent(R.layout.wbcf_verify_result_layout);
		hideTitleBar();

		// bindViews looks up views in the inflated layout, so it must run after
		// inflateIntoContent.
		bindViews();
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint2, this, this, v);
		ClickEventHook hook = ClickEventHook.aspectOf();
		// State order is fragment, view, join point.
		Object[] state = {this, v, joinPoint};
		hook.clickFilterHook(v, new FragmentClickClosure(state).linkClosureAndJoinPoint(69648));
	}

	// 点击事件经切面过滤后的实际处理
	static final void handleClick(FaceResultFragment fragment, View v, JoinPoint joinPoint) {
		// The bundle is filled and used only on the retry path.
		Bundle bundle = new Bundle();
		int id = v.getId();
		if (id == R.id.complete_button) {
			// 刷脸完成按钮
			if (!fragment.hasFinished) {
				fragment.hasFinished = true;
			} else {
				return;
			}
			// Success path: marks verification finished and, when a listener is set, reports
			// success with the sign, scores and user image. The activity is then finished at the
			// end of the method.
			fragment.verifySdk.setIsFinishedVerify(true);
			if (fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
				WbFaceVerifyResult result = new WbFaceVerifyResult();
				result.setIsSuccess(true);
				result.setSign(fragment.sign);
				result.setLiveRate(fragment.liveRate);
				result.setSimilarity(fragment.similarity);
				result.setUserImageString(fragment.userImageString);
				result.setError(null);
				fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
			}
			// Returning here skips the finish call at the end, which would otherwise run on a null
			// activity.
			if (fragment.getActivity() == null) {
				return;
			}
		} else if (id == R.id.retry_button) {
			// 点击重试按钮
			if (!fragment.hasFinished) {
				fragment.hasFinished = true;
			} else {
				return;
			}
			// Each retry click adds one, e.g. 2 becomes 3. showFailView and showLocalError hide
			// the retry button once the count reaches 3.
			int retryCount = fragment.verifySdk.getRetryCount();
			WLogger.d("FaceResultFragment", "origin retryCount=" + retryCount);
			++retryCount;
			WLogger.d("FaceResultFragment", "after click retryCount=" + retryCount);
			fragment.verifySdk.setRetryCount(retryCount);
			bundle.putBoolean("isTryAgain", true);

			// Only REFLECTION mode switches back to the live page; this branch returns without
			// finishing the activity in either mode.
			if (fragment.verifySdk.getFaceMode().equals(FaceVerifyStatus.Mode.REFLECTION)) {
				((FaceVerifyActivity) fragment.getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceLiveFragment, bundle); // 重试回到刷脸页面
			}
			return;
		} else {
			// Any id other than the three buttons returns here without setting hasFinished.
			if (id != R.id.exit_button) {
				return;
			}
			// 退出刷脸
			if (!fragment.hasFinished) {
				fragment.hasFinished = true;
			} else {
				return;
			}
			// The activity is checked before the SDK is marked finished, so a detached fragment
			// leaves the flag untouched.
			if (fragment.getActivity() == null) {
				return;
			}
			fragment.verifySdk.setIsFinishedVerify(true);
			// Local errors are reported in the native-process domain, with showMsg as the
			// description; other failures use the compare domains below.
			if (fragment.isLocalError) {
				// With no listener, the activity is finished and the failure is not reported to
				// anyone.
				if (fragment.verifySdk.getWbFaceVerifyResultListener() == null) {
					fragment.getActivity().finish();
					return;
				}
				WbFaceVerifyResult result = new WbFaceVerifyResult();
				result.setIsSuccess(false);
				result.setSign(fragment.sign);
				result.setLiveRate(fragment.liveRate);
				result.setSimilarity(fragment.similarity);
				WbFaceError error = new WbFaceError();
				error.setDomain("WBFaceErrorDomainNativeProcess");
				error.setCode(fragment.faceCode);
				error.setDesc(fragment.showMsg);
				error.setReason(fragment.faceMsg);
				result.setError(error);
				fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
			} else {
				if (fragment.verifySdk.getWbFaceVerifyResultListener() == null) {
					fragment.getActivity().finish();
					return;
				}
				WbFaceVerifyResult result = new WbFaceVerifyResult();
				result.setIsSuccess(false);
				result.setSign(fragment.sign);
				result.setLiveRate(fragment.liveRate);
				result.setSimilarity(fragment.similarity);
				WbFaceError error = new WbFaceError();
				// Codes 51100 and 51200 are reported as a network error with the localized
				// request-failure text; any other code is reported as a server error carrying
				// faceMsg.
				if (fragment.faceCode.equals("51100") || fragment.faceCode.equals("51200")) {
					error.setDomain("WBFaceErrorDomainCompareNetwork");
					error.setCode(fragment.faceCode);
					error.setDesc(fragment.getResString(R.string.wbcf_request_fail));
				} else {
					error.setDomain("WBFaceErrorDomainCompareServer");
					error.setCode(fragment.faceCode);
					error.setDesc(fragment.faceMsg);
				}
				error.setReason(fragment.faceMsg);
				result.setError(error);

				fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
			}
		}
		// Only the complete and exit paths reach this line; retry and unknown ids return earlier.
		fragment.getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		verifySdk = WbCloudFaceVerifySdk.getInstance();
		// Without arguments every result field keeps its default, so isLocalError and
		// isUploadSuccess are false and bindViews shows the fail view.
		if (this.getArguments() != null) {
			Bundle bundle = this.getArguments();
			isUploadSuccess = bundle.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
			isLocalError = bundle.getBoolean("faceLocalError");
			showMsg = bundle.getString("faceShowMsg");
			errorCode = bundle.getInt("errorCode");
			faceCode = bundle.getString("faceCode");
			faceMsg = bundle.getString("faceMsg");
			sign = bundle.getString("sign");
			liveRate = bundle.getString("liveRate");
			similarity = bundle.getString("similiraty");
			retryFlag = bundle.getString("isRetry");
			userImageString = bundle.getString("userImageString");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinding on each resume requests focus again, which the back-key listener needs in
		// order to receive key events.
		bindKeyListener();
	}

	private void bindViews() {
		successImage = (ImageView) findView(R.id.verify_result_sucess);
		failImage = (ImageView) findView(R.id.verify_result_fail);
		tipText = (TextView) findView(R.id.tip_type);
		reasonLayout = (LinearLayout) findView(R.id.reasonLl);
		reasonText = (TextView) findView(R.id.reason);
		reasonText2 = (TextView) findView(R.id.reason2);
        reasonText3 = (TextView) findView(R.id.reason3);
		completeButton = (TextView) findClickableView(R.id.complete_button);
		retryButton = (TextView) findClickableView(R.id.retry_button);
		exitButton = (TextView) findClickableView(R.id.exit_button);

		// The local error check comes first, so it wins even when isUploadSuccess is also true.
		if (isLocalError) {
			showLocalError();
		} else if (isUploadSuccess) {
            showVerifySuccess();
		} else {
            showFailView();
		}
	}

	/**
	 * 显示刷脸本地失败页面
	 */
	private void showLocalError() {
		tipText.setText(R.string.wbcf_verify_failed);
		failImage.setVisibility(View.VISIBLE);
		// A retryFlag of "0" hides retry and restyles exit as the main button. Otherwise retry
		// shows only while the SDK retry count is below 3, e.g. a count of 2 shows it and 3 hides
		// it.
		if (retryFlag.equals("0")) {
			// 重试次数为0不显示重试按钮
			retryButton.setVisibility(View.GONE);
			exitButton.setText(R.string.wbcf_quit_verify);
			exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
			exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
		} else if (verifySdk.getRetryCount() < 3) {
			retryButton.setVisibility(View.VISIBLE);
		} else {
			retryButton.setVisibility(View.GONE);
		}
		exitButton.setVisibility(View.VISIBLE);
		WLogger.d("FaceResultFragment",
				"本地错误！errorCode=" + faceCode + "; errorMsg=" + faceMsg + "; showMsg=" + showMsg);
		// Local errors always show showMsg on the first reason line and hide the other two.
		reasonText.setText(showMsg);
        reasonText2.setVisibility(View.GONE);
        reasonText3.setVisibility(View.GONE);
	}

	/**
	 * 显示上传成功页面
	 */
	private void showVerifySuccess() {
		tipText.setText(R.string.wbcf_verify_success);
        successImage.setVisibility(View.VISIBLE);
        // Success hides the whole reason row and shows the complete button; retry and exit are not
        // touched here.
        reasonLayout.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);
	}

	private void bindKeyListener() {
		// 拦截返回键
		ResultKeyListener listener = new ResultKeyListener(this);
		// The root view must be focusable in touch mode and hold focus, or the back key never
		// reaches the listener.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(listener);
	}

	/**
	 * 显示刷脸失败页面
	 */
	private void showFailView() {
		tipText.setText(R.string.wbcf_verify_failed);
        failImage.setVisibility(View.VISIBLE);

		// Same retry-button rule as showLocalError.
		if (retryFlag.equals("0")) {
			// 重试次数为0不显示重试按钮
			retryButton.setVisibility(View.GONE);
			exitButton.setText(R.string.wbcf_quit_verify);
			exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
			exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
		} else if (verifySdk.getRetryCount() < 3) {
			retryButton.setVisibility(View.VISIBLE);
		} else {
			retryButton.setVisibility(View.GONE);
		}
        exitButton.setVisibility(View.VISIBLE);

		if (faceCode != null) {
			// Network codes 51100 and 51200 show the localized request-failure text instead of
			// faceMsg.
			if (faceCode.equals("51100") || faceCode.equals("51200")) {  
				WLogger.d("FaceResultFragment", "faceCode=" + faceCode + ";faceMsg=" + faceMsg);
				reasonText.setText(getResString(R.string.wbcf_request_fail));
                reasonText2.setVisibility(View.GONE);
                reasonText3.setVisibility(View.GONE);
			} else {
				if (faceMsg != null) {
                    // Expects "a;b;c". With only one ';', for example "a;b", the third reason is
                    // left empty.
                    if (faceMsg.contains(";")) {
                        // 按分号拆分出三条原因
                        int i = faceMsg.indexOf(";");
                        // Example "a;b;c;d": i is 1, so reason1 is "a" and temp is "b;c;d".
                        String reason1 = faceMsg.substring(0, i);  // 原因1
                        String temp = faceMsg.substring(i + 1);

                        WLogger.d("FaceResultFragment", "i=" + i + " ;reason1=" + reason1+ " ;temp=" + temp);
                        i = temp.indexOf(";");
                        // With only one ';' there is none left in temp, so reason2 takes the whole
                        // remainder.
                        String reason2 = i < 0 ? temp : temp.substring(0, i);  // 原因2
                        temp = i < 0 ? "" : temp.substring(i + 1);
                        WLogger.d("FaceResultFragment", "i=" + i + " ;reason2=" + reason2+ " ;temp=" + temp);
                        // Any further semicolons are removed, so "c;d" from the example becomes
                        // reason3 "cd".
                        String reason3 = temp.replaceAll(";", ""); // 原因3
                        WLogger.d("FaceResultFragment", "i=" + i + " ;reason3=" + reason3);
                        reasonText.setText(reason1);
                        reasonText2.setText(reason2);
                        reasonText3.setText(reason3);
                        // Returning here keeps all three reason lines visible; every other path
                        // falls through and hides lines two and three.
                        return;
                    }
					// A message without ';' is shown whole on the first line.
					reasonText.setText(faceMsg);
				} else {
					WLogger.e("FaceResultFragment", "faseMsg is null！");
					reasonText.setText(getResString(R.string.wbcf_error_msg));
				}  
			}
		} else { 
			WLogger.e("FaceResultFragment", "FaceResultView showFailView,faceCode is null！");
			reasonText.setText(getResString(R.string.wbcf_error_msg));
		} 

        reasonText2.setVisibility(View.GONE);
        reasonText3.setVisibility(View.GONE);
	} 
}
