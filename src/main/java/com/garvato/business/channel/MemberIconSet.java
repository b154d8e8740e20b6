/*
 * Cuts one drawable sprite sheet into square member-role icons. It caches them in a static
 * SparseArray keyed by role value, plus 0x10000 for the female variant, and serves them by role
 * and gender. The cache is filled by preloadIcons, or lazily by the first lookup that finds it
 * empty. Writes while splitting and single reads go through bitmapLock.
 */
package com.garvato.business.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.HttpLog;
import com.yy.mobile.util.log.MLog;
import com.ixnofen.R;

/**
 * 会员图标
 */
public class MemberIconSet {

    /**
     * Guards bitmapCache during splitting and single lookups; the emptiness check in getIconBitmap
     * runs without it.
     */
    private static Object bitmapLock = new Object();

    private static SparseArray<Bitmap> bitmapCache = new SparseArray<Bitmap>();

    // 角色值，女性图标的键在角色值上加 0x10000
    private static final int[] iconKeys = new int[]{
            25, 65561,
            200, 65736,
            100, 65636,
            255, 65791,
            88, 65624,
            66, 65602,
            175, 65711,
            150, 65686,
            230, 65766,
            50, 65586
    };

    /**
     * 把 {@link R.drawable#img_members_list} 切分为各角色的图标
     */
    public static void preloadIcons(Context ctx) {
        // The sheet is decoded at its pixel size with no density scaling, in RGB_565, which takes
        // two bytes per pixel and has no alpha. Icons are 28 pixels square, or the sheet width if
        // that is narrower.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        splitIconSheet(ctx, R.drawable.img_members_list, 28, opt, bitmapCache);
    }

    public static Bitmap getMemberIcon(int vip, boolean male) {
        // Role 150 is drawn with the icon for role 175.
        int key = vip == 150 ? 175 : vip;
        return getIconBitmap(key, male);
    }

    private static void splitIconSheet(final Context ctx, final int resId, final int size, BitmapFactory.Options opt, SparseArray<Bitmap> target) {
        Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), resId, opt);
        if (null == bmp) {
            return;
        }
        final int bmpWidth = bmp.getWidth();
        final int width = Math.min(size, bmpWidth);
        final int length = iconKeys.length;
        synchronized (bitmapLock) {
            // Icon idx is the square at x = idx * width on the top row, so the order of iconKeys
            // must match the sheet's column order. With width 28, idx 3 starts at x 84, and the 20
            // keys need a sheet at least 560 pixels wide.
            for (int idx = 0; idx < length; idx++) {
                int x = idx * width;
                int w = width;
                Bitmap tmp = null;
                try {
                    // An icon that would run past the sheet's right edge has its numbers logged
                    // before the crop is attempted.
                    if (x + w > bmpWidth) {
                        MLog.error(MemberIconSet.class, String.format("idx: %d, x: %d, width: %d, bmpWidth: %d", idx, x, w, bmpWidth));
                    }
                    tmp = Bitmap.createBitmap(bmp, x, 0, w, width);
                    tmp.setDensity(DisplayMetrics.DENSITY_XHIGH);
                } catch (OutOfMemoryError err) {
                    HttpLog.e(err, "MemberIconSet OutOfMemoryError bitmap error.");
                    // Stops at the first OutOfMemoryError. Icons already cut stay cached; later
                    // keys stay missing and fall back in getIconBitmap.
                    break;
                }
                target.put(iconKeys[idx], tmp);
            }
        }
        // Only the crops are kept; the full sheet is recycled once splitting ends.
        bmp.recycle();
    }

    public static Bitmap getIconBitmap(int vip, boolean male) {
        // An empty cache triggers a load from the application context. If the decode fails, the
        // cache stays empty and the next call tries again.
        if (bitmapCache.size() == 0)
            preloadIcons(BasicConfig.getInstance().getAppContext());
        // Example: female role 100 looks up 100 | 0x10000 = 65636, the entry that follows 100 in
        // iconKeys.
        int key = male ? vip : vip | 0x10000;
        Bitmap bmp = null;
        synchronized (bitmapLock) {
            bmp = bitmapCache.get(key);
        }
        if (bmp == null && vip != 25) {
            // Unknown keys fall back to role 25. If 25 is missing too, null is returned.
            bmp = getIconBitmap(25, male);
        }
        return bmp;
    }

    public static Bitmap getUserIcon(@NonNull ChannelUserInfo user) {
        return getIconBitmap(user.getRole(), user.isMale());
    }
}
