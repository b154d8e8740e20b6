package com.webank.facelight.tools;

import android.content.Context;
import android.graphics.Rect;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): the rectangle of the face outline on screen (the middle of the screen). */
public class FaceRectProvider {
    private final Context context;

    public FaceRectProvider(Context context) {
        this.context = context;
    }

    public Rect getFaceBgRect() {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        return new Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4);
    }
}
