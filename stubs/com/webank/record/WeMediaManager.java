package com.webank.record;

import android.content.Context;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its video recorder. Nothing is recorded here: there is no encoder, so no file is made. */
public class WeMediaManager {
    private static final WeMediaManager INSTANCE = new WeMediaManager();

    public static WeMediaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public boolean createMediaCodec(Context context, int rotate, int width, int height) {
        return false;
    }

    public void start() {
    }

    public void stop(boolean keep) {
    }

    public void destroy() {
    }

    public void onPreviewFrame(byte[] frame, Object param) {
    }

    public String getH264Path() {
        return null;
    }
}
