package tv.athena.util.common;

import tv.athena.util.AppContext;

/**
 * The size of the screen.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
