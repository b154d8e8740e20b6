/*
 * Runs after the loading animation ends. It hides and zeroes the loading view, shows the in-verify
 * tip, stops the action animation and sets the static figure back, then moves the status to
 * FACELIVE.
 */
package com.webank.facelight.ui.facelive;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.webank.facelight.R;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.component.ArcLoadingView;

class ShowVerifyingTask implements ArcLoadingView.ArcLoadingListener {
    final FaceLiveFragment parent;

    ShowVerifyingTask(FaceLiveFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onLoadingFinished() {
        parent.loadingView.setVisibility(View.INVISIBLE);
        parent.loadingView.setProgress(0.0F);
        parent.tipTextView.setText(R.string.wbcf_in_verify);
        //复位
        ((Animatable) parent.actionImageView.getDrawable()).stop();
        parent.actionImageView.setImageResource(R.mipmap.wbcf_human);
        parent.faceVerifyStatus.setStatus(FaceVerifyStatus.FaceVerifyPhase.FACELIVE);
    }
}
