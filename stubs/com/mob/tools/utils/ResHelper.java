// Stand-in for MobTools (com.mob.tools, the helper library of ShareSDK), which no registry serves: only what this project calls.
package com.mob.tools.utils;

import android.content.Context;

public final class ResHelper {
    private ResHelper() {
    }

    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
