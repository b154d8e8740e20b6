package com.yy.mobile.ui.widget.userinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;
import androidx.core.content.ContextCompat;

/**
 * Draws the mask colour behind the image (DST_OVER), so transparent parts of the picture show the
 * mask and opaque parts are left as they are.
 */
public class PhotoMaskTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.PhotoMaskTransformation.1";
    private static final int VERSION = 1;
    /**
     * Per instance, so setPorterDuffXfermode changes the mode only for this instance; the cache
     * keys include any non-default mode.
     */
    private Paint paint = new Paint();
    private PorterDuff.Mode mode = PorterDuff.Mode.DST_OVER;

    {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    }

    private int maskId;

    public PhotoMaskTransformation(int maskId) {
        this.maskId = maskId;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size rather than outWidth and outHeight, and it needs alpha
        // so the DST_OVER compose works.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Drawable mask = ContextCompat.getDrawable(context.getApplicationContext(), maskId);
        result.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(result);
        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String toString() {
        return "MaskTransformation(maskId=" + maskId + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoMaskTransformation &&
                ((PhotoMaskTransformation) o).maskId == maskId &&
                ((PhotoMaskTransformation) o).mode == mode;
    }

    @Override
    public int hashCode() {
        // Must match equals, which compares maskId and mode, so that Glide's memory cache treats
        // equal masks as one key.
        return ID.hashCode() + maskId * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key must change whenever the output would change; it holds ID, maskId and
        // any non-default mode.
        messageDigest.update((ID + maskId + (mode == PorterDuff.Mode.DST_OVER ? "" : mode.name()))
                .getBytes(Key.CHARSET));
    }

    public void setPorterDuffXfermode(PorterDuff.Mode mode) {
        this.mode = mode;
        paint.setXfermode(new PorterDuffXfermode(mode));
    }
}
