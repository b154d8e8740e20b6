/*
 * Handles the back key: it marks verification finished, reports a cancelled result with code 41000
 * to any registered listener, cancels the preview mask when frame state is 0, then closes the
 * activity.
 */
package com.webank.facelight.ui.facelive;

import android.view.KeyEvent;
import android.view.View;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;

class BackKeyListener implements View.OnKeyListener {
    final FaceLiveFragment parent;

    BackKeyListener(FaceLiveFragment fragment) {
        parent = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only key release is handled, so one press reports once; the down event returns false and
        // passes on.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            //手机返回键退出SDK，设置标记
            parent.verifySdk.setIsFinishedVerify(true);

            // The result is sent only when a listener is set, but the activity still closes either
            // way.
            if (parent.verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("手机返回键：用户验证中取消");
                result.setError(error);
                parent.verifySdk.getWbFaceVerifyResultListener().onFinish(result);
            }

            //退出验证
            if (parent.frameState == 0) {
                parent.previewMask.cancel();
            }
            if (parent.getActivity() != null) {
                parent.getActivity().finish();
            }
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return false;
    }
}
