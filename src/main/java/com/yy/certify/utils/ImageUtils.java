package com.yy.certify.utils;

import android.graphics.BitmapFactory;

/** Image helpers of the certification. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The power-of-two sample size that brings the decoded bounds within maxWidth x maxHeight. */
    public static int calculateImageSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
