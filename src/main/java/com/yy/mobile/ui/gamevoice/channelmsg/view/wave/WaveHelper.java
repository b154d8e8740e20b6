package com.yy.mobile.ui.gamevoice.channelmsg.view.wave;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Keeps the waves of a WaveProgressView moving sideways from start until cancel.
 */
public class WaveHelper {
    private final WaveProgressView mWaveView;
    private ObjectAnimator mShiftAnimator;

    public WaveHelper(WaveProgressView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        cancel();
        mShiftAnimator = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        mShiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mShiftAnimator.setDuration(1500);
        mShiftAnimator.setInterpolator(new LinearInterpolator());
        mShiftAnimator.start();
    }

    public void cancel() {
        if (mShiftAnimator != null) {
            mShiftAnimator.cancel();
            mShiftAnimator = null;
        }
    }
}
