/*
 * Handles the back key on the result page so it ends verification the same way the buttons do.
 * Only the ACTION_UP event of KEYCODE_BACK is acted on, and only once, through the hasFinished
 * flag shared with FaceResultFragment.handleClick. After an upload success it reports success.
 * Otherwise it reports a compare network or server error. It then finishes the activity.
 */
package com.webank.facelight.ui.facelive;

import android.view.KeyEvent;
import android.view.View;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;

class ResultKeyListener implements View.OnKeyListener {
	final FaceResultFragment fragment;

	ResultKeyListener(FaceResultFragment fragment) {
		this.fragment = fragment;
	} 

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Other keys and the ACTION_DOWN half return false, so the system handles them as usual.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			if (!fragment.hasFinished) {
				fragment.hasFinished = true;
			}
			else {
				// Once finished, further back presses are not consumed.
				return false;
			}
			// Only isUploadSuccess is checked, so a local error is reported in the compare domains
			// like a server failure.
			if (fragment.isUploadSuccess) {
				fragment.verifySdk.setIsFinishedVerify(true);
				if (fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
					WbFaceVerifyResult result = new WbFaceVerifyResult();
					result.setIsSuccess(true);
					result.setSign(fragment.sign);
					result.setLiveRate(fragment.liveRate);
					result.setSimilarity(fragment.similarity);
					result.setError(null);
					fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
				}
				// When the activity is gone the key is still consumed, but the finish call is
				// skipped.
				if (fragment.getActivity() == null) {
					return true;
				}
			} else { 
				// The failure path checks the activity before marking the SDK finished; the
				// success path marks it first.
				if (fragment.getActivity() == null) {
					return true;
				}
				fragment.verifySdk.setIsFinishedVerify(true);
				if (fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
					WbFaceVerifyResult result = new WbFaceVerifyResult();
					result.setIsSuccess(false);
					result.setSign(fragment.sign);
					result.setLiveRate(fragment.liveRate);
					result.setSimilarity(fragment.similarity);
					WbFaceError error = new WbFaceError();
					// Same 51100/51200 split between network and server errors as the exit path in
					// handleClick.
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
			fragment.getActivity().finish();
			return true;
		}
		return false;
	}
}
