/*
 * Starts frame monitoring by posting a new CatonFrameCallback to the calling thread's
 * Choreographer, only on API 16 and above.
 */
package com.garvato.common.utils.caton.frame;

import android.os.Build;
import android.view.Choreographer;

/**
 * 安装帧回调监控
 */

public class CatonFrameMonitor {
    public static void install() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            Choreographer.getInstance().postFrameCallback(new CatonFrameCallback());
        }
    }

}
