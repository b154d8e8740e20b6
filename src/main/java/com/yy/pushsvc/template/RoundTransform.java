/*
 * Glide transformation that redraws a bitmap into a same-sized ARGB_8888 bitmap with rounded
 * corners. The radius is given in dp and converted to pixels with the system display density. The
 * cache key is built from the class name and the rounded radius, so different radii are cached
 * separately.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片圆角变换，圆角半径按dp指定
 */

public class RoundTransform extends BitmapTransformation {

    private float radius = 0f;

    private int width;

    private int height;

    /**
     * 圆角半径为0
     */
    public RoundTransform(Context context) {
        this(context, 0);
    }


    /**
     * The stored width and height are filled from the source when zero, but drawing always uses
     * the source dimensions.
     */
    public RoundTransform(Context context, int width, int height) {
        this(context);
        this.width = width;
        this.height = height;
    }

    public RoundTransform(Context context, int dp) {
        super();
        // Example: with density 3 and dp 8, radius is 24 px. System resources are used here, not
        // the passed Context.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;
        if(width == 0) {
            width = source.getWidth();
        }
        if(height == 0) {
            height = source.getHeight();
        }
        // Reuses a pooled bitmap of the source size, or allocates one. outWidth and outHeight are
        // not used, so the output keeps the source size.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps source pixels one to one, and drawRoundRect paints only inside the
        // rounded rectangle, so nothing is drawn in the corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }


    public String getId() {
        // Math.round lets radii such as 24.0 and 24.4 share the id "…24" and therefore the same
        // cache key.
        return RoundTransform.class.getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }
}
