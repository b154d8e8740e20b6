/*
 * Decodes image files, byte arrays and app resources into bitmaps shrunk toward a requested size,
 * and can rotate file images by their EXIF orientation; it also joins bitmaps side by side and
 * scales a bitmap by its short side. Each decoder calls BitmapFactory twice: a bounds-only pass
 * fills outWidth and outHeight, calculateInSampleSize turns those into a subsampling factor, and a
 * second pass decodes the pixels with that factor. calculateInSampleSize relies on
 * isBitmapOverSize to keep each sampled side within 4096 pixels. The byte-array and resource
 * decoders accept a null ImageConfig and fall back to RGB_565 and the default precision.
 */
package com.yy.mobile.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import androidx.annotation.Nullable;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.util.log.MLog;

import java.io.File;

public class BitmapUtils {
    private static final String TAG = "BitmapUtil";

    /**
     * Starts from the smaller of the rounded height and width ratios, then steps up until the
     * sampled pixel count is at most twice the requested area and no sampled side exceeds 4096.
     * Returns 1 when the image already fits both requested sides. Example: a 4000x3000 image with
     * a 1000x1000 request gives ratios 3 and 4, so it picks 3. Then 12,000,000/9 ≈ 1,333,333 is
     * under the 2,000,000 cap, and the size check tests 4000/2=2000, so 3 is returned.
     */
    public static int calculateInSampleSize(Options options, int reqWidthAlign,int reqHeightAlign) {
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;
        if (outHeight > reqHeightAlign || outWidth > reqWidthAlign) {
            int heightRatio = Math.round((float) outHeight / (float) reqHeightAlign);
            int widthRatio = Math.round((float) outWidth / (float) reqWidthAlign);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // A side that is far below its target can round to 0. For example, a height of 100
            // against a request of 1000 gives 0.1 and rounds to 0, so the factor is clamped to 1.
            inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

            final float totalPixels = outWidth * outHeight;

            // Lets the sampled image hold up to twice the requested pixel area before sampling
            // further.
            final float totalReqPixelsCap = reqWidthAlign * reqHeightAlign * 2;

            while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap ||
                    isBitmapOverSize(inSampleSize, outWidth, outHeight)) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null when the path is empty or missing, or when the full decode runs out of memory.
     * Otherwise it returns the sampled bitmap, passed through rorateBitmap when isAdjustRotate is
     * set.
     */
    public static Bitmap decodeSampledBitmapFile(String path, ImageConfig config, boolean isAdjustRotate) {
        if (null == path || path.length() == 0) {
            MLog.debug(TAG, "DecodeSampledBitmapFile path is empty");
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            MLog.debug(TAG, "DecodeSampledBitmapFile file not exists");
            return null;
        }
        Options options = new Options();
        options.inPreferredConfig = config.getImageTransparency().getBitmapConfig();
        // This pass returns no pixels; it only fills options.outWidth and outHeight for the
        // sample-size calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);

        options.inSampleSize = calculateInSampleSize(
                options,
                config.getImagePrecision().getWidth(),
                config.getImagePrecision().getHeight());

        // Must be reset before the second decode, or that decode would again return only bounds.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        } catch (OutOfMemoryError e) {
            MLog.error(TAG, "Decode file oom.", e);
            System.gc();
        }
        if (isAdjustRotate)
            return rorateBitmap(path, bitmap);
        return bitmap;
    }

    /**
     * Uses the same two-pass decode as the file variant, but with no OutOfMemoryError handling and
     * no rotation. data must be non-null because its length is read.
     */
    public static Bitmap decodeSampledBitmapFromByteArray(byte[] data, ImageConfig config) {
        final Options options = new Options();
        options.inJustDecodeBounds = true;
        // A null config falls back to RGB_565 here, and to the default precision for the
        // sample-size call below.
        options.inPreferredConfig = config != null ?
                config.getImageTransparency().getBitmapConfig() : Bitmap.Config.RGB_565;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        ImageConfig precisionConfig = config != null ? config : ImageConfig.defaultImageConfig();
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(
                options,
                precisionConfig.getImagePrecision().getWidth(),
                precisionConfig.getImagePrecision().getHeight());
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Resolves a null config to the default, then decodes at that config's precision through the
     * five-argument overload.
     */
    public static Bitmap decodeSampledBitmapFromResourceId(Context context, int resId, ImageConfig config) {
        if (config == null) {
            config = ImageConfig.defaultImageConfig();
        }
        return decodeSampledBitmapFromResourceId(context, resId,
                config.getImagePrecision().getWidth(),
                config.getImagePrecision().getHeight(), config);
    }

    /**
     * Factors above 2 are rounded down to an even number before dividing. For example, factor 5 is
     * tested as 4, so a 20000-pixel side gives 5000, which is over 4096, even though 20000/5 would
     * be 4000.
     */
    public static boolean isBitmapOverSize(int inSampleSize, int originWidth, int originHight) {
        if (inSampleSize > 2)
            inSampleSize = (inSampleSize / 2) * 2;

        return (originWidth / inSampleSize) > 4096 || (originHight / inSampleSize) > 4096;
    }

    @Nullable
    public static Bitmap mergeLeft2Right(Bitmap[] bitmaps, int[] margins) {
        if (null == bitmaps)
            return null;

        for (Bitmap bitmap : bitmaps) {
            if (null == bitmap || bitmap.isRecycled())
                return null;
        }

        if (bitmaps.length > 1) {
            int bottom = 0;
            int width = 0;
            int margin;
            for (Bitmap bitmap : bitmaps) {
                width += bitmap.getWidth();
                bottom = Math.max(bottom, bitmap.getHeight());
            }
            // Gap i follows bitmap i. When margins has fewer entries than the number of gaps, its
            // last entry repeats: three bitmaps with margins {10} add 10 twice.
            if (null != margins && margins.length > 0) {
                for (int i = 0; i < bitmaps.length - 1; i++) {
                    width += margins[Math.min(i, margins.length - 1)];
                }
            }
            Bitmap mutableBitmap = Bitmap.createBitmap(width,
                    bottom, Config.ARGB_8888);
            int left = 0;
            margin = 0;
            Canvas canvas = new Canvas(mutableBitmap);
            for (int i = 0; i < bitmaps.length; i++) {
                Rect src = new Rect(0, 0, bitmaps[i].getWidth(),
                        bitmaps[i].getHeight());
                // dst starts at x=0 with its bottom on the shared bottom edge, so shorter bitmaps
                // sit at the bottom of the result.
                Rect dst = new Rect(0, bottom - bitmaps[i].getHeight(),
                        bitmaps[i].getWidth(), bottom);

                dst.offset(left, 0);
                // Once margins runs out, margin keeps its last value, so the advance matches the
                // gap widths counted above.
                if (null != margins && margins.length > i) {
                    margin = margins[Math.min(i, margins.length - 1)];
                }
                left += margin + src.width();

                canvas.drawBitmap(bitmaps[i], src, dst, null);
            }
            return mutableBitmap;
        } else {
            return bitmaps[0];
        }
    }

    ;

    /**
     * 旋转bitmap
     *
     * @param path   本地图片路径
     * @param bitmap 需要旋转的图片
     * @return 摆正的图片
     */
    public static Bitmap rorateBitmap(String path, Bitmap bitmap) {
        Bitmap bitmapRet = null;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            Matrix m = new Matrix();
            // The orientation tag defaults to normal when it is absent. Orientations not listed
            // below, such as the flip values, leave degree at 0 and the matrix at identity.
            int state = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;
            switch (state) {
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Mirrors horizontally, then rotates by 270 degrees.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    m.postScale(-1, 1);
                    degree = 270;

            }
            m.postRotate(degree);
            bitmapRet = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, false);
        } catch (Exception e) {
            // Any exception, including one from reading EXIF or from a null bitmap, falls back to
            // returning the input bitmap unchanged.
            MLog.error(TAG, "RotateBitmap error", e);
            bitmapRet = bitmap;
        }

        return bitmapRet;
    }

    /**
     * 把原始的bitmap按照比例缩放
     *
     * @param src           原始的bitmap
     * @param standardWidth 目标的尺寸
     * @return 缩放后的bitmap，短边已等于目标尺寸时返回原图
     */
    public static Bitmap scaleBitmap(Bitmap src, int standardWidth) {
        // Scales so the short side becomes standardWidth and the long side keeps the aspect ratio,
        // truncated to an int. Example: 800x600 with 300 gives a ratio of 1.333 and a result of
        // 400x300. A square bitmap takes the else branch.
        int srcHeight = src.getHeight(), dstHeight;
        int srcWidth = src.getWidth(), dstWidth;
        int shortSide;
        float ratio;
        if (srcWidth > srcHeight) {
            dstHeight = standardWidth;
            ratio = ((float) srcWidth) / srcHeight;
            dstWidth = (int) (ratio * standardWidth);
            shortSide = srcHeight;
        } else {
            dstWidth = standardWidth;
            ratio = ((float) srcHeight) / srcWidth;
            dstHeight = (int) (ratio * standardWidth);
            shortSide = srcWidth;
        }

        if (shortSide == standardWidth) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(((float) dstWidth) / srcWidth, ((float) dstHeight)
                / srcHeight);
        return Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight,
                matrix, true);
    }

    /**
     * Runs the same two-pass decode against an app resource, with request sizes from the caller. A
     * null config decodes as RGB_565, and an OutOfMemoryError yields null.
     */
    public static Bitmap decodeSampledBitmapFromResourceId(Context context, int resId, int reqWidthAlign,
                                                           int reqHeightAlign, ImageConfig config) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = config != null
                ? config.getImageTransparency().getBitmapConfig() : Bitmap.Config.RGB_565;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidthAlign, reqHeightAlign);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (OutOfMemoryError e) {
            MLog.error(TAG, "decodeSampledBitmapFromResourceId oom.", e);
            System.gc();
        }
        return bitmap;
    }
}
