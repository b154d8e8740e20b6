package com.webank.facelight.tools;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its blur: a coarse blur by scaling down and up again. */
public final class BitmapBlurer {
    private BitmapBlurer() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
