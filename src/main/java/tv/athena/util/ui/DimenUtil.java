/*
 * Converts dp to pixels using the system display density, rounding half up.
 */
package tv.athena.util.ui;

import android.content.res.Resources;

public final class DimenUtil {
    /**
     * 将dp转化为px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // For example, at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
