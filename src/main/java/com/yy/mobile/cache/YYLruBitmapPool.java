/*
 * Wraps Glide's LruBitmapPool so that lookups with a non-positive size return null, bitmaps above
 * a byte limit are logged when they go back into the pool, and memory trims always run at level 40
 * or higher.
 */
package com.yy.mobile.cache;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.yy.mobile.util.log.MLog;

public class YYLruBitmapPool extends LruBitmapPool {
    private static final String TAG = "YYLruBitmapPool";

    public YYLruBitmapPool(long maxSize) {
        super(maxSize);
    }

    @Override
    @TargetApi(12)
    public synchronized Bitmap getDirty(int width, int height, Bitmap.Config config) {
        Bitmap bitmap;
        // A zero or negative width or height returns null without touching the pool, so callers
        // must handle a null bitmap.
        if (width <= 0 || height <= 0) {
            bitmap = null;
        } else {
            bitmap = super.getDirty(width, height, config);
        }
        return bitmap;
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        int byteCount;
        if (bitmap == null) {
            byteCount = 0;
        } else {
            // A null bitmap gets a byteCount of 0, skips the log and is still passed to super.put.
            byteCount = bitmap.getByteCount();
        }
        // log bitmaps larger than 1.5 MB
        if (bitmap != null && byteCount > 1.572864E06) {
            MLog.info(TAG, "large_bitmap:" + byteCount + "，w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
        }
        super.put(bitmap);
    }

    @Override
    public void trimMemory(int level) {
        MLog.info(TAG, "trimMemory, level=" + level);
        // Levels below 40 are raised to 40. For example, level 20 trims as if it were 40, and
        // level 60 is passed on unchanged.
        if (level >= 40) {
            super.trimMemory(level);
        } else {
            super.trimMemory(40);
        }
    }
}
