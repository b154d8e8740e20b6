package com.yy.mobile.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The size of the app's window.
 */
public class ScreenUtil {

    private static Point windowSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
        }
        return size;
    }

    public static int getWindowWidth(Context context) {
        return windowSize(context).x;
    }

    public static int getWindowHeight(Context context) {
        return windowSize(context).y;
    }
}
