/*
 * Receives mask state changes from the face-live detector and copies each one into the owning
 * FaceLiveFragment's detect controller, frameState field and preview thread. State 2 switches the
 * page to its verifying look. It stops the media recorder when MediaCodec is enabled, starts the
 * loading progress and moves verification to the UPLOAD phase when the fragment allows it. State 0
 * only records an idle time. Every change is made directly on fragment fields, so the fragment
 * must have built its views and helpers before the first state arrives.
 */
package com.webank.facelight.ui.facelive;

import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.tencent.youtufacelive.IYTMaskStateListener;
import com.webank.facelight.R;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.tools.LightDiffTracker;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

class FaceLiveStateListener implements IYTMaskStateListener {
    final FaceLiveFragment  fragment;

    FaceLiveStateListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onStateChanged(int frameState) {
		WLogger.e("FaceLiveFragment", "onStateChanged state=" + frameState);
        // These three updates run before the branch, so the controller, fragment and preview
        // thread see every state, not only 2 and 0.
        fragment.detectController.updateState(frameState);
        fragment.frameState = frameState;
        fragment.previewThread.setState(frameState);
        if (frameState == 2) {
            if (FaceVerifyConfig.getInstance().useMediaCodec()) {
                WeMediaManager.getInstance().stop(true);
            }

            fragment.previewHandler.sendEmptyMessage(2);
            fragment.isLiveReady = true;
            LightDiffTracker.getInstance().recordReadyTime(System.currentTimeMillis());
            fragment.tipTextView.setText(R.string.wbcf_verify);
            // The shared drawable is tinted white first and then set on the frame view, so the
            // frame shows the tinted version.
            DrawableCompat.setTint(fragment.tintedDrawable, Color.parseColor("#ffffff"));
            fragment.frameImageView.setImageDrawable(fragment.tintedDrawable);
            fragment.loadingView.setVisibility(View.VISIBLE);
            fragment.loadingView.setProgress(0.0f);
            fragment.loadingView.startProgress(30000, 0.75f);
            LightDiffTracker.getInstance().recordCountdownStartTime(System.currentTimeMillis());
            // The phase becomes UPLOAD only when canStartLive agrees; otherwise the status is left
            // as it was.
            if (fragment.canStartLive()) {
                WLogger.d("FaceLiveFragment", "face live end go to upload");
                fragment.faceVerifyStatus.updateStatus(FaceVerifyStatus.FaceVerifyPhase.UPLOAD);
            }
        } else {
            if (frameState == 0) {
                LightDiffTracker.getInstance().recordIdleTime(System.currentTimeMillis());
            }
        }
	}
}
