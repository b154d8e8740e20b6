/*
 * Reads drawable ids from the shared BoxingManager config. The checked and unchecked getters fall
 * back to bundled drawables when the configured id is not positive.
 */
package com.yy.mobile.ui.widget.photopicker2.util;

import androidx.annotation.DrawableRes;

import com.bilibili.boxing.model.BoxingManager;
import com.almefen.zhuiyin.R;

public class ResHelper {
    @DrawableRes
    public static int getCameraRes() {
        // No fallback here, so a zero from the config reaches the caller as is.
        return BoxingManager.getInstance().getBoxingConfig().getCameraRes();
    }

    // Falls back to the app's own drawable when the config sets none.
    @DrawableRes
    public static int getMediaCheckedRes() {
        int res = BoxingManager.getInstance().getBoxingConfig().getMediaCheckedRes();
        return res > 0 ? res : R.drawable.photo_pick_checked;
    }

    @DrawableRes
    public static int getMediaUncheckedRes() {
        int res = BoxingManager.getInstance().getBoxingConfig().getMediaUnCheckedRes();
        return res > 0 ? res : R.drawable.photo_pick_normal;
    }
}
