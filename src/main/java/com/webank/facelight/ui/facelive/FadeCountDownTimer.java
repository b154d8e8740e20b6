/*
 * Fades the sharp best-frame photo out: each tick sets the origin photo view's alpha to the
 * remaining milliseconds divided by 1000. With the 1000 ms timer started by
 * LivePicDisplayRunnable, 500 ms left gives an alpha of 0.5.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.tools.CountDownTimer;
import com.webank.normal.tools.WLogger;

class FadeCountDownTimer extends CountDownTimer {
    final LivePicDisplayRunnable outer;

    FadeCountDownTimer(LivePicDisplayRunnable outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
    }


	@Override
	public void onTick(long millisUntilFinished) {
		float alpha = millisUntilFinished / 1000.0f;
		WLogger.d("FaceLiveFragment", "millisUntilFinished=" + millisUntilFinished);
		WLogger.d("FaceLiveFragment", "millisUntilFinished / 30000=" + alpha);
		outer.listener.fragment.originPhotoView.setAlpha(alpha);
	}

	@Override
	public void onFinish() {
	}
}
