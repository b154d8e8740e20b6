/*
 * Static helpers for Android views: rendering a view into a bitmap kept in the view's own tags,
 * switching an activity to full screen, measuring a view's natural size and setting a right
 * margin. The bitmap helpers share two tags, cacheBitmapKey for the bitmap and cacheBitmapDirtyKey
 * for a clean flag, and clearDrawingCache recycles and drops the bitmap they store.
 */
package com.yy.mobile.util.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yy.mobile.framework.R;

public class ViewUtil {

    /**
     * Pixel format for new cache bitmaps; ARGB_8888 keeps an alpha channel, so the transparent
     * erase stays transparent.
     */
    private static Bitmap.Config bitmap_quality = Bitmap.Config.ARGB_8888;
    /**
     * While false, every cache request redraws the view even when the stored bitmap is clean.
     */
    private static boolean quick_cache = false;

    public static void clearDrawingCache(View view) {
        Bitmap cache = (Bitmap) view.getTag(R.id.cacheBitmapKey);
        if (cache != null) {
            // The bitmap is recycled before the tag is cleared, so a caller still holding it from
            // getMagicDrawingCache must stop drawing it.
            cache.recycle();
        }
        view.setTag(R.id.cacheBitmapKey, null);
    }

    /**
     * Reuses the tagged bitmap when its size still matches the view and creates a new one
     * otherwise, then draws the view into it.
     */
    public static Bitmap getMagicDrawingCache(View view) {
        Bitmap cache = (Bitmap) view.getTag(R.id.cacheBitmapKey);
        Boolean dirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);
        // A view that was never laid out reports zero size, so it is measured unbounded and laid
        // out at that size to give something to draw.
        if (view.getWidth() + view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int w = view.getWidth();
        int h = view.getHeight();

        // A size change forces a new bitmap: a 100x40 cache for a view now 120x40 is recycled,
        // replaced and marked dirty.
        if (cache == null || cache.getWidth() != w || cache.getHeight() != h) {
            if (cache != null && !cache.isRecycled()) {
                cache.recycle();
            }
            cache = Bitmap.createBitmap(w, h, bitmap_quality);
            view.setTag(R.id.cacheBitmapKey, cache);
            dirty = true;
        }

        if (dirty || !quick_cache) {
            // Erasing first keeps pixels from the previous draw from showing under the new one.
            cache.eraseColor(view.getResources().getColor(android.R.color.transparent));
            view.draw(new Canvas(cache));
            // Marking it clean lets a later call skip the redraw when quick_cache is on.
            view.setTag(R.id.cacheBitmapDirtyKey, false);
        }
        return cache;
    }

    /**
     * set full screen
     */
    public static final void setFullScreen(Activity mContext) {
        // From Jelly Bean on, system UI flags hide both bars in sticky immersive mode; older
        // versions only get the window fullscreen flag, which hides the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE // The status area should not change the layout top area.
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION// The navigation bar is not displayed, but the layout changes (full screen display).
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // Full screen,The status bar will be hidden (dynamic)
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // Full screen,The status bar will be hidden (static)
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Navigation bar will be hidden (static)
                    | View.SYSTEM_UI_FLAG_IMMERSIVE // Immersive mode
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // Bars come back only temporarily on swipe
        } else {
            mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Unbounded specs in both directions give the view's wanted size, not one limited by a parent;
     * the result is {width, height}.
     */
    public static int[] getMeasureWH(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] wh = new int[2];
        wh[0] = view.getMeasuredWidth();
        wh[1] = view.getMeasuredHeight();
        return wh;
    }

    public static void setViewRightMargin(@NonNull View view, int rightValue) {
        // Null params are skipped; params that are not margin params make the cast throw. The new
        // margin shows on the next layout pass.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp != null) {
            lp.rightMargin = rightValue;
        }
    }

    /**
     * Runs the same steps on the same tags as getMagicDrawingCache, but needs a ViewUtil instance
     * to call.
     */
    public Bitmap getMagicDrawingCache2(View view) {
        Bitmap cache = (Bitmap) view.getTag(R.id.cacheBitmapKey);
        Boolean dirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);

        if (view.getWidth() + view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        int w = view.getWidth();
        int h = view.getHeight();


        if (cache == null || cache.getWidth() != w || cache.getHeight() != h) {
            if (cache != null && !cache.isRecycled()) {
                cache.recycle();
            }
            cache = Bitmap.createBitmap(w, h, bitmap_quality);
            view.setTag(R.id.cacheBitmapKey, cache);
            dirty = true;
        }

        if (dirty || !quick_cache) {
            cache.eraseColor(view.getResources().getColor(android.R.color.transparent));
            view.draw(new Canvas(cache));
            view.setTag(R.id.cacheBitmapDirtyKey, false);
        }
        return cache;
    }
}
