/*
 * Times the video recording: each tick only logs, and when the countdown ends the shared media
 * recorder is stopped with true.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.tools.WbCountDownTimer;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

class RecordCountdown extends WbCountDownTimer {
    final FaceLiveFragment parent;

    RecordCountdown(FaceLiveFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        parent = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        WLogger.i("FaceLiveFragment", "record");
    }

    /**
     * Ticks never end recording early; the stop happens only here.
     */
    @Override
    public void onFinish() {
        WLogger.i("FaceLiveFragment", "record finish");
        WeMediaManager.getInstance().stop(true);
    }
}
