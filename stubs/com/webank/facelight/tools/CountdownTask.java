package com.webank.facelight.tools;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its count-down timer, on Android's own. */
public abstract class CountdownTask extends android.os.CountDownTimer {
    public CountdownTask(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
