package com.webank.facelight.tools;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its count-down timer, on Android's own. */
public abstract class CountDownTimer extends android.os.CountDownTimer {
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
