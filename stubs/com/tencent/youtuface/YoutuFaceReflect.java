package com.tencent.youtuface;

import android.graphics.Bitmap;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): its light-reflect engine. No engine runs here: there is no best image. */
public class YoutuFaceReflect {
    public static final int TIME_REGULATION_LOOSE = 0;
    private static final YoutuFaceReflect INSTANCE = new YoutuFaceReflect();
    private float isoBackup;

    public static YoutuFaceReflect getInstance() {
        return INSTANCE;
    }

    public void FRInit(boolean isLive) {
    }

    public void FRSetTimeRegulationStrength(int strength) {
    }

    public void FRSetDoingDelayCalc(boolean doing) {
    }

    public void FRSetISObackup(float iso) {
        isoBackup = iso;
    }

    public float FRGetISObackup() {
        return isoBackup;
    }

    public void FRSetISOchangeTime(Timeval time) {
    }

    public Bitmap FRGetBestImg() {
        return null;
    }
}
