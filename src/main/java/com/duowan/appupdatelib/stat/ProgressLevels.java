package com.duowan.appupdatelib.stat;

/** How far an update got when a statistic is reported: request, download, merge, install. */
public class ProgressLevels {
    public static final ProgressLevels instance = new ProgressLevels();

    public int getLevelNone() {
        return 0;
    }

    public int getLevelLow() {
        return 1;
    }

    public int getLevelMid() {
        return 2;
    }

    public int getLevelHigh() {
        return 3;
    }

    public int getLevelFull() {
        return 4;
    }
}
