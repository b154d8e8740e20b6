/*
 * Turns image markers inside a Spannable into drawable spans, and builds, detects and replaces
 * such markers in plain strings. parseSpannable finds each marker. Content that isUrl accepts goes
 * to requestImage and all other content goes to showLocalImage. Both load a bitmap through
 * ImageManager, scale or crop it with getImImageDrawable in the callbacks, and set image, status
 * and click spans over the marker's start..end range. The Spannable is reached only through a
 * WeakReference, so every callback checks that it is still there before setting spans.
 */
package com.yy.mobile.richtext.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.framework.R;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.bitmap.BitmapUtils;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageFilter extends MediaFilter {
    /**
     * The 4:3 factor used by getImImageDrawable for the default maximum height (maxWidth 360 gives
     * 480) and for the size of its crop windows.
     */
    private static final float PORTRAIT_RATIO = 4 / 3f;
    private static final float LANDSCAPE_RATIO = 3 / 4f;
    /**
     * IMAGE_PATTERN matches these tags around one or more characters that are not square brackets,
     * so a marker with nothing inside is not an image.
     */
    public static final String IMAGE_BEGIN = "[dyimg]";
    public static final String IMAGE_END = "[/dyimg]";
    public static final String DXIMSCREENSHOT = "dximscreenshot";
    public static final String WTIMSCREENSHOT = "wtimscreenshot";
    private final static String TAG = "ImageFilter";
    protected static final Pattern IMAGE_PATTERN = createPattern(IMAGE_BEGIN, IMAGE_END);

    /**
     * Removes the CharacterStyle spans between start and end, the range of one marker.
     */
    private static void clearSpan(Spannable spannable, int start, int end) {
        // ClickableSpan and DynamicDrawableSpan, and so ImageSpan and the status spans here, are
        // CharacterStyle subclasses. An earlier placeholder or click span on this range is
        // therefore dropped, and a span that only partly overlaps the range is removed whole.
        Object[] spans = spannable.getSpans(start, end, Object.class);
        for (Object span : spans) {
            if (span instanceof CharacterStyle) {
                spannable.removeSpan(span);
            }
        }
    }

    /**
     * Picks one of five size rules by comparing the bitmap with the screen, then scales or
     * centre-crops it and returns a drawable whose bounds equal its intrinsic size.
     * DynamicDrawableSpan sizes the span from these bounds. Returns null for a null or recycled
     * bitmap. A limit of zero or less, or Integer.MAX_VALUE, counts as unset and becomes a third
     * of the screen width, or that width times 4/3.
     */
    private static BitmapDrawable getImImageDrawable(Context context, Bitmap bmp, float maxWidth, float maxHeight) {
        if (bmp == null || bmp.isRecycled()) {
            MLog.error(YYImageUtils.class, "bitmap is null");
            return null;
        }
        int with = bmp.getWidth();
        int height = bmp.getHeight();

        float screenWidth = ResolutionUtils.getScreenWidth(context);
        float screenHeight = ResolutionUtils.getScreenHeight(context);

        // 屏幕宽度与图片宽度之比
        float widthFactor = screenWidth / with;

        if (maxWidth <= 0 || maxWidth == Integer.MAX_VALUE) {
            maxWidth = screenWidth / 3;
        }
        if (maxHeight <= 0 || maxHeight == Integer.MAX_VALUE) {
            maxHeight = maxWidth * PORTRAIT_RATIO;
        }

        Bitmap temp = bmp;
        Rect cropImgRect = new Rect();
        // Very narrow images, where the width fits more than 15 times into the screen width (60 px
        // on a 1080 px screen gives 18). Their size goes through ResolutionUtils.convertDpToPixel,
        // and each side is capped at its limit.
        if (screenWidth / with > 15) {
            int w = (int) Math.min(ResolutionUtils.convertDpToPixel(with, context), maxWidth);
            int h = (int) Math.min(ResolutionUtils.convertDpToPixel(height, context), maxHeight);
            temp = YYImageUtils.resize(bmp, w, h);
        } else if (screenHeight / height < 2) {
            cropImgRect.left = 0;
            cropImgRect.right = with;
            cropImgRect.bottom = (int) (with * PORTRAIT_RATIO);
            int intervalHeight = cropImgRect.bottom;
            cropImgRect.top = (height - intervalHeight) / 2;
            cropImgRect.bottom = cropImgRect.top + intervalHeight;
            temp = YYImageUtils.createClipBitmap(bmp, cropImgRect);
            temp = YYImageUtils.resize(temp, (int) maxWidth, (int) maxHeight);
        } else if (height > with * 2) {// 长>宽
            cropImgRect.left = 0;
            cropImgRect.right = with;
            cropImgRect.bottom = (int) (with * PORTRAIT_RATIO);
            int intervalHeight = cropImgRect.bottom;
            cropImgRect.top = (height - intervalHeight) / 2;
            cropImgRect.bottom = cropImgRect.top + intervalHeight;
            temp = YYImageUtils.createClipBitmap(bmp, cropImgRect);
            temp = YYImageUtils.resize(temp, (int) maxWidth, (int) maxHeight);
        } else if (with > height * 2) {
            // A wide image that also exceeds half the screen width keeps the full height and a
            // centred column height*4/3 wide. Example: 1200x400 on a 1080 px screen gives a column
            // 533 wide, left (1200-533)/2 = 333, right 866.
            if (widthFactor < 2) {
                cropImgRect.bottom = height;
                cropImgRect.right = (int) (height * PORTRAIT_RATIO);
                int intervalWidth = cropImgRect.right;
                cropImgRect.left = ((with - intervalWidth) / 2);
                cropImgRect.right = cropImgRect.left + intervalWidth;
                temp = YYImageUtils.createClipBitmap(bmp, cropImgRect);
                temp = YYImageUtils.resize(temp, (int) maxWidth, (int) maxHeight);
            } else {
                /**
                 * 宽>2长 不裁剪
                 */
                temp = YYImageUtils.resize(bmp, (int) maxWidth, (int) maxHeight);
            }
        } else {
            // All other shapes: an image wider than half the screen is halved on each side
            // (800x600 on a 1080x1920 screen becomes 400x300). Smaller ones are resized to the
            // limits.
            if (widthFactor < 2) {
                temp = YYImageUtils.resize(bmp, with / 2, height / 2);
            }else{
                temp = YYImageUtils.resize(bmp, (int) maxWidth, (int) maxHeight);
            }
        }

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), temp);
        int width = drawable.getIntrinsicWidth();
        int height1 = drawable.getIntrinsicHeight();
        MLog.debug(TAG, "width = " + width + "; height = " + height1); //图片尺寸信息
        // Negative intrinsic sizes are clamped to 0 so setBounds gets a non-negative rectangle.
        width = (width > 0) ? width : 0;
        height1 = (height1 > 0) ? height1 : 0;
        drawable.setBounds(0, 0, width, height1);
        return drawable;
    }

    /**
     * Lists the markers in content in order. Their offsets index into content, and each marker's
     * state suffix is already split off into progress.
     */
    public static List<MediaInfo> getImageInfo(String content) {
        return parseMediaInfo(content, IMAGE_PATTERN.matcher(content), IMAGE_BEGIN, IMAGE_END);
    }

    /**
     * Each call gives a new Matcher, which keeps its own search position.
     */
    public static Matcher getImageMatcher(String content) {
        return IMAGE_PATTERN.matcher(content);
    }

    /**
     * True when a marker occurs anywhere in msg, not only when msg is a marker alone.
     */
    public static boolean isImageMessage(String msg) {
        if (msg == null) {
            return false;
        }
        return IMAGE_PATTERN.matcher(msg).find();
    }

    public static String replaceImageWithGivenStr(String message, String str) {
        // Same expression as IMAGE_PATTERN. replaceAll reads str as a replacement pattern, so a
        // '$' or backslash in it is taken as a group reference or escape.
        String regStr = convertReg(IMAGE_BEGIN) + REG_CONTENT + convertReg(IMAGE_END);
        return message.replaceAll(regStr, str);
    }

    /**
     * Its getDrawable skips the alpha change of its parent classes, so the image keeps the
     * drawable's current alpha while the status text is still drawn over it.
     */
    class ImImageDownloadSpan extends ImImageLoadingSpan {

        public ImImageDownloadSpan(Drawable imageDrawable, String str) {
            super(imageDrawable, str);
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }

    class ImImageLoadingSpan extends ImImageSpan {
        /**
         * Text drawn centred over the image, such as a status label.
         */
        final String percent;

        public ImImageLoadingSpan(
                Context context,
                Bitmap bmp,
                String str) {
            super(context, bmp);
            percent = str;
        }

        public ImImageLoadingSpan(Drawable imageDrawable, String str) {
            super(imageDrawable);
            percent = str;
        }

        /**
         * Shrinks the text size once, to 75%, when the text is wider than half the bounds width or
         * taller than half their height, with the halves taken by integer division. Example:
         * bounds 200x100 and text 120 wide give 120 > 100, so size 32 becomes 24. The return value
         * tells draw to measure again.
         */
        private boolean adjustTextPaintSize(Paint paint, Rect rect, float w, float h) {
            boolean adjusted = false;
            if (w > rect.width() / 2 || h > rect.height() / 2) {
                float textSize = paint.getTextSize();
                paint.setTextSize(0.75f * textSize);
                MLog.debug(TAG, "adjustTextPaintSize old:%d new:%d", (int) textSize, (int) paint.getTextSize());
                adjusted = true;
            }
            return adjusted;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The image is drawn first so the label lands on top. The new text size and the white
            // colour are set on the paint passed in; canvas.restore resets only the canvas, not
            // the paint.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            canvas.save();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            float textHeight = (float) Math.ceil(fontMetricsInt.descent - fontMetricsInt.ascent);
            float textWidth = paint.measureText(percent);
            Rect rect = getDrawable().getBounds();
            MLog.verbose(TAG, "draw rect = " + rect);
            // If the text was shrunk it is measured again before centring. In both branches the
            // translation centres the text horizontally on the bounds and puts the baseline used
            // by drawText at y 0 half a text height above the bounds' vertical centre.
            if (adjustTextPaintSize(paint, rect, textWidth, textHeight)) {
                fontMetricsInt = paint.getFontMetricsInt();
                textHeight = (float) Math.ceil(fontMetricsInt.descent - fontMetricsInt.ascent);
                textWidth = paint.measureText(percent);
                float transY = top + (rect.top + rect.bottom) / 2 - textHeight / 2;
                canvas.translate(x + (rect.left + rect.right) / 2 - textWidth / 2, transY);
            } else {
                float transY = top + (rect.top + rect.bottom) / 2 - textHeight / 2;
                canvas.translate(x + (rect.left + rect.right) / 2 - textWidth / 2, transY);
            }
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(percent, 0, 0, paint);
            canvas.restore();
        }

        @Override
        public Drawable getDrawable() {
            // Sets alpha to LIGHT_TRANSPARENT on every call, including the one made from draw, so
            // the image shows faded under the status text.
            drawable.setAlpha(LIGHT_TRANSPARENT);
            return drawable;
        }
    }

    /**
     * Draws its drawable with the bottom edge on the line's bottom, clipped to the drawable's
     * bounds. Under ALIGN_BASELINE the drawable is raised by the font descent.
     */
    class ImImageSpan extends DynamicDrawableSpan {
        protected Drawable drawable;

        public ImImageSpan(Context context, Bitmap bmp) {
            super(ALIGN_BASELINE);
        }

        public ImImageSpan(Drawable imageDrawable) {
            super(ALIGN_BOTTOM);
            this.drawable = imageDrawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {

            MLog.verbose(TAG, "ImImageSpan draw start end %d,%d ", start, end);

            canvas.save();

            // Read before getDrawable, which for these spans returns the same object and only
            // changes alpha, so the clip below covers exactly the drawn area.
            int rLeft = drawable.getBounds().left;
            int rTop = drawable.getBounds().top;
            int rRight = drawable.getBounds().right;
            int rBottom = drawable.getBounds().bottom;

            Drawable b = getDrawable();
            int transY = bottom - b.getBounds().bottom;

            if (mVerticalAlignment == ALIGN_BASELINE) {
                int sLen = text.length();
                // The scan covers the whole text, not just start..end. One letter or digit
                // anywhere lifts the image by the descent once.
                for (int i = 0; i < sLen; i++) {
                    if (Character.isLetterOrDigit(text.charAt(i))) {
                        transY -= paint.getFontMetricsInt().descent;
                        break;
                    }
                }
            }
            MLog.debug("sqr", "start=%d, end=%d, top =%d, y=%d, bottom=%d", start, end, top, y, bottom);
            canvas.translate(x, transY);
            // Clipping uses the drawable's bounds after the translation above, so it is in
            // drawable coordinates.
            canvas.clipRect(rLeft, rTop, rRight, rBottom);
            b.draw(canvas);
            canvas.restore();

            MLog.debug("sqr", "getWidth %d, getHeight %d", canvas.getWidth(), canvas.getHeight());
        }

        @Override
        public Drawable getDrawable() {
            drawable.setAlpha(COMPLETE_OPAQUE);
            return drawable;
        }
    }

    /**
     * 图片点击设置.
     */
    class ImageClickSpan extends ClickableSpan {
        private MediaFilter.MediaInfo mediaInfo;

        public ImageClickSpan(MediaFilter.MediaInfo info) {
            this.mediaInfo = info;
        }

        /**
         * Does nothing when no listener is set. Otherwise it passes this marker's MediaInfo, which
         * tells the listener which image was tapped.
         */
        public void onClick(View v) {
            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(v, mediaInfo);
            }
        }
    }

    @Override
    public void parseSpannable(Context context, Spannable body, int maxWidth, int maxHeight) {
        // Same as the five-argument form with a null tag.
        parseSpannable(context, body, maxWidth, maxHeight, null);
    }

    /**
     * Starts the remote load, then puts a placeholder span built from R.drawable.icon_loading over
     * the marker. On success the range is cleared, which removes that placeholder, and an
     * ImageSpan plus an ImageClickSpan are set. On failure a span with the load-failed label,
     * built from errorResId, is added without clearing.
     */
    public void requestImage(final MediaInfo info, final WeakReference<Spannable> spannableRef, int holderResId, int errorResId, final int maxWidth, final int maxHeight) {
        final String url = info.content;
        ImageManager.instance().loadImage(null, url, holderResId, errorResId, new ImageManager.IImageCallBack<Bitmap>() {
            @Override
            public void onLoadSucceeded(Bitmap bitmap) {
                Spannable spannable = spannableRef.get();
                // The range is left as it is when the Spannable has been collected or the bitmap
                // is missing or recycled.
                if (spannable == null || bitmap == null || bitmap.isRecycled()) {
                    MLog.warn("sqr", "spannable null error");
                    return;
                }
                // This strips only the spans in this image's own range before its image and
                // click spans are set.
                clearSpan(spannable, info.start, info.end);
                BitmapDrawable drawable = getImImageDrawable(
                        BasicConfig.getInstance().getAppContext(),
                        bitmap, maxWidth, maxHeight);

                // The loaded image uses the platform ImageSpan with its default bottom alignment
                // and no status text.
                ImageSpan span = new ImageSpan(drawable);
                spannable.setSpan(span, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickSpan = new ImageClickSpan(info);
                spannable.setSpan(clickSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            @Override
            public void onLoadFailed() {
                MLog.error(TAG, "onLoadFailed error");
                Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResourceId(
                        BasicConfig.getInstance().getAppContext(),
                        errorResId, ImageConfig.defaultImageConfig());
                BitmapDrawable drawable = getImImageDrawable(
                        BasicConfig.getInstance().getAppContext(),
                        bitmap, maxWidth, maxHeight);
                ImImageLoadingSpan	proPicFailSpan = new ImImageDownloadSpan(drawable, "加载失败");
                Spannable spannable = spannableRef.get();
                if (spannable != null) {
                    spannable.setSpan(proPicFailSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });

        // The placeholder is set only after loadImage has been called. It is decoded and scaled
        // with the same limits as the final image.
        final Spannable spannable = spannableRef.get();
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResourceId(
                BasicConfig.getInstance().getAppContext(),
                R.drawable.icon_loading, ImageConfig.defaultImageConfig());
        BitmapDrawable drawable = getImImageDrawable(
                BasicConfig.getInstance().getAppContext(),
                bitmap, maxWidth, maxHeight);
        if (spannable != null) {
            ImImageLoadingSpan proPicLoadSpan = new ImImageDownloadSpan(drawable, "加载中");
            spannable.setSpan(proPicLoadSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 直接显示本地图片
     *
     * @param info
     * @param spannableRef
     * @param maxWidth
     * @param maxHeight
     */
    public void showLocalImage(final MediaInfo info, final WeakReference<Spannable> spannableRef, final int maxWidth, final int maxHeight){
        // Local content is loaded with no placeholder or error resource.
        final String url = info.content;
        ImageManager.instance().loadImage(null, url, 0, 0, new ImageManager.IImageCallBack<Bitmap>() {
            @Override
            public void onLoadSucceeded(Bitmap bitmap) {
                Spannable spannable = spannableRef.get();
                if (spannable == null || bitmap == null || bitmap.isRecycled()) {
                    MLog.error(TAG, "can not operate a recycled bitmap!");
                } else {
                    BitmapDrawable image = getImImageDrawable(
                            BasicConfig.getInstance().getAppContext(),
                            bitmap, maxWidth, maxHeight);
                    // Span choice by progress: -1 and any value other than 0, such as 101, give a
                    // full-opacity ImImageSpan with a click span. A value of 0 gives a faded
                    // ImImageLoadingSpan with the uploading label and no click span.
                    if (info.progress == -1) { // 上传失败
                        ImImageSpan span = new ImImageSpan(image);
                        final ClickableSpan clickSpan = new ImageClickSpan(info);
                        spannable.setSpan(span, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(clickSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (info.progress == 0) { // 上传中
                        final ImImageLoadingSpan proPicLoadSpan = new ImImageLoadingSpan(image, "上传中");
                        spannable.setSpan(proPicLoadSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        final ImImageSpan proPicFailSpan = new ImImageSpan(image);
                        ClickableSpan clickSpan = new ImageClickSpan(info);
                        spannable.setSpan(clickSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(proPicFailSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            @Override
            public void onLoadFailed() {
                // On failure the loading icon, not an error image, is shown under the
                // upload-failed label.
                MLog.error(TAG, "onLoadFailed" + " error");
                Spannable spannable = spannableRef.get();
                Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResourceId(BasicConfig.getInstance().getAppContext(), R.drawable.icon_loading, null);
                BitmapDrawable image = getImImageDrawable(BasicConfig.getInstance().getAppContext(),
                        bitmap, maxWidth, maxHeight);
                final ImImageDownloadSpan proPicFailSpan = new ImImageDownloadSpan(image, "上传失败");
                if (spannable != null) {
                    spannable.setSpan(proPicFailSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spannable != null) {
                    spannable.setSpan(proPicFailSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    /**
     * Wraps content in the tags. With a progress value a state suffix is added, so "a.jpg" with 0
     * gives "[dyimg]a.jpg;state=0[/dyimg]", which getImageInfo reads back as content "a.jpg" and
     * progress 0.
     */
    public static String createImageMessage(String content) {
        return createMessage(IMAGE_BEGIN, IMAGE_END, content);
    }

    public static String createImageMessage(String content, int progress) {
        return createMessage(IMAGE_BEGIN, IMAGE_END, content, progress);
    }

    @Override
    public void parseSpannable(Context context, Spannable body, int maxWidth, int maxHeight, Object tag) {
        // Offsets are taken from body.toString(), which has the same characters as body, so they
        // serve directly as span ranges.
        final List<MediaInfo> infos = getImageInfo(body.toString());
        for (final MediaInfo info : infos) {
            // The current info's tag is still null here, so MediaInfo.equals matches only the same
            // object. indexOf therefore returns the element's own list position, the value
            // parseMediaInfo already gave it. The tag is assigned afterwards.
            info.index = infos.indexOf(info);
            info.tag = tag;
            // Each marker gets its own weak reference, so pending callbacks never keep body alive.
            final WeakReference<Spannable> spannableRef = new WeakReference<Spannable>(body);
            MLog.verbose(TAG, "parseSpannable info.content = %s maxWidth:%d, maxHeight:%d", info.content, maxWidth, maxHeight);
            if (isUrl(info.content)) {
                int holderResId = R.drawable.icon_loading;
                int errorResId = R.drawable.icon_loading;
                requestImage(info, spannableRef, holderResId, errorResId, maxWidth, maxHeight);
            } else {
                showLocalImage(info, spannableRef, maxWidth, maxHeight);
            }
        }
    }
}
