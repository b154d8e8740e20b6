package com.tencent.youtufacelive.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): its helpers. */
public final class YTUtils {
    private YTUtils() {
    }

    public static void setAppBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /** Loads the live-check model; there is none here. */
    public static int initModel(Context context) {
        return -1;
    }

    /** Maps a preview rectangle to screen coordinates, in place. */
    public static void trans2ScreenRect(Context context, int previewWidth, int previewHeight, Rect rect) {
        int sw = context.getResources().getDisplayMetrics().widthPixels;
        int sh = context.getResources().getDisplayMetrics().heightPixels;
        rect.set(rect.left * sw / previewWidth, rect.top * sh / previewHeight,
                rect.right * sw / previewWidth, rect.bottom * sh / previewHeight);
    }

    /** Maps a view rectangle to the camera's metering space (-1000..1000). */
    public static Rect translateToMeteringAreaCoordinate(int width, int height, Rect rect) {
        return new Rect(rect.left * 2000 / width - 1000, rect.top * 2000 / height - 1000,
                rect.right * 2000 / width - 1000, rect.bottom * 2000 / height - 1000);
    }
}
