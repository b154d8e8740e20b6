/*
 * Wraps Glide behind a lazily created singleton so callers can load images from URLs, files or
 * resource ids, either into views or into callbacks. Every load goes through one of three
 * request-builder factories. Each factory falls back to the application context when the given
 * context is unusable and returns an EmptyRequestBuilder if Glide throws. The main URL overload
 * chooses a drawable builder for names ending in .gif. Otherwise it uses a bitmap builder with
 * optional circle crop and cross-fade. It then sizes the request from explicit dimensions or from
 * the view's size clamped to the screen.
 */
package com.yy.mobile.image;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.middleware.EmptyRequestBuilder;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.SuggestUtil;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;

import java.io.File;

/**
 * Image loading helper built on Glide.
 */
public class ImageManager {
    /**
     * Screen height in pixels, read once by safeHeight; 0 means not yet read, and volatile makes a
     * value written on one thread visible to others.
     */
    public static volatile int SCREEN_HEIGHT = 0;
    /**
     * Screen width in pixels, read once by safeWith on the same terms as SCREEN_HEIGHT.
     */
    public static volatile int SCREEN_WITH = 0;
    private static String TAG = "ImageManager";
    private static ImageManager mInstance;
    /**
     * Cross-fade factory shared by all non-GIF URL loads; built on the first such load and reused
     * afterwards.
     */
    private DrawableCrossFadeFactory crossFactory = null;
    /**
     * Application context cached by getContext and used whenever a caller gives no usable context.
     */
    private Context mContext;
    private Handler handle = new SafeDispatchHandler(Looper.getMainLooper());
    private ImageManager() {

    }

    /**
     * Appends an extension chosen from the URL suffix to the current time in milliseconds: .gif
     * first, then .jpg, and .png for anything else, including null. For example, "a/b.webp" gives
     * "<millis>.png", and two calls in the same millisecond return the same name.
     */
    public static String getFileName(String url) {
        String prefix = isGif(url) ? ".gif" : (isJpg(url) ? ".jpg": ".png");
        return System.currentTimeMillis() + prefix;
    }

    /**
     * Synchronized so two threads making the first call cannot each create an instance.
     */
    public synchronized static ImageManager instance() {
        if (null == mInstance)
            mInstance = new ImageManager();
        return mInstance;
    }

    /**
     * Case-sensitive suffix test: "x.gif" is true, but "x.GIF" and "x.gif?w=100" are false.
     */
    public static boolean isGif(String imgUrl) {
        if (imgUrl == null)
            return false;
        return imgUrl.endsWith(".gif");
    }

    /**
     * Same suffix rule as isGif, for ".jpg" only; ".jpeg" is false.
     */
    public static boolean isJpg(String imgUrl) {
        if (imgUrl == null)
            return false;
        return imgUrl.endsWith(".jpg");
    }

    /**
     * Same suffix rule as isGif, for ".png".
     */
    public static boolean isPng(String imgUrl) {
        if (imgUrl == null)
            return false;
        return imgUrl.endsWith(".png");
    }
    /**
     * In debuggable builds, a null or recycled bitmap is not set; instead the view's class,
     * context and parent are logged. An exception from setImageBitmap is logged and sent as a
     * sampled feedback report. In release builds the bitmap is set with no checks.
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        if(BasicConfig.getInstance().isDebuggable()){
            if (bitmap == null || bitmap.isRecycled()) {
                MLog.error(TAG, "can not operate a recycled bitmap!");
                MLog.info(TAG, "image class=>" + imageView.getClass().getName());
                MLog.info(TAG, "image context=>" + imageView.getContext());
                MLog.info(TAG, "image parent =>" + imageView.getParent());
            }else{
                try {
                    imageView.setImageBitmap(bitmap);
                }catch (Exception e){ // in case draw a recycle bitmap
                    MLog.error(TAG, "setImage Execption", e);
                    SuggestUtil.instance().randomSampleFeedBack("\u65e5\u5fd7\u81ea\u52a8\u4e0a\u4f20:"
                            + e.getClass().getSimpleName(),"imgdev");
                }
            }
        }else{
            imageView.setImageBitmap(bitmap);
        }
    }
    /**
     * Clamps a positive view height to the screen height, reading the screen size only on first
     * use. A non-positive height becomes Integer.MIN_VALUE, which Glide reads as original size.
     * For example, 2400 on a 1920px screen gives 1920, and 0 gives Integer.MIN_VALUE.
     */
    private int safeHeight(int height) {
        if (height > 0) {
            if (SCREEN_HEIGHT == 0) {
                SCREEN_HEIGHT = ResolutionUtils.getScreenHeight(BasicConfig.getInstance().getAppContext());
            }
            if (height > SCREEN_HEIGHT) {
                return SCREEN_HEIGHT;
            }
            return height;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Width counterpart of safeHeight, clamped to SCREEN_WITH.
     */
    private int safeWith(int width) {
        if (width > 0) {
            if (SCREEN_WITH == 0) {
                SCREEN_WITH = ResolutionUtils.getScreenWidth(BasicConfig.getInstance().getAppContext());
            }
            if (width > SCREEN_WITH) {
                return SCREEN_WITH;
            }
            return width;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * clear memory cache
     */
    public void clearMemoryCache() {
        // Returns without clearing while no application context is available.
        if (getContext() == null) {
            return;
        }
        Glide.get(getContext()).clearMemory();
    }

    /**
     * clear disk cache
     */
    public void clearDiskCache() {
        // Glide's clearDiskCache must run off the main thread, so the call is handed to the
        // scheduled task runner.
        ScheduledTask.getInstance().scheduled(new Runnable() {
            @Override
            public void run() {
                Glide.get(getContext()).clearDiskCache();
            }
        });
    }

    /**
     * Starts at original size (Integer.MIN_VALUE on both sides) so a later override decides the
     * final size. A null context, or one whose activity is destroyed, is replaced by the
     * application context, because Glide.with rejects destroyed activities. Any exception returns
     * an EmptyRequestBuilder so callers can keep chaining.
     */
    public RequestBuilder<Bitmap> bitmapReqBuilder(Context context) {
        try {
            return (RequestBuilder) Glide.with(context == null||AppHelperUtils.isActivityDestroyed(context) ?getContext(): context)
                    .asBitmap().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } catch (Exception e) {
            MLog.error(TAG, "bitmapReqBuilder err ", e);
            return new EmptyRequestBuilder<Bitmap>();
        }
    }

    /**
     * Only a null context is replaced here; a destroyed activity context is passed to Glide, and
     * any exception it raises yields an EmptyRequestBuilder.
     */
    public RequestBuilder<Drawable> drawableReqBuilder(Context context) {
        try {
            return (RequestBuilder) Glide.with(context == null ?getContext():context)
                    .asDrawable().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } catch (Exception e) {
            MLog.error(TAG, "drawableReqBuilder err ", e);
            return new EmptyRequestBuilder<Drawable>();
        }
    }

    /**
     * GIF request at original size, decoded as ARGB_8888, with the same context fallback and error
     * handling as bitmapReqBuilder.
     */
    public RequestBuilder<GifDrawable> gifReqBuilder(Context context) {
        try {
            return (RequestBuilder) ((RequestBuilder) Glide.with(context == null || AppHelperUtils.isActivityDestroyed(context) ?getContext():context)
                .asGif().override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .format(DecodeFormat.PREFER_ARGB_8888);
        } catch (Exception e) {
            MLog.error(TAG, "gifReqBuilder err ", e);
            return new EmptyRequestBuilder<GifDrawable>();
        }
    }
    //暂停所有请求
    public void pause(Context context) {
        try {
            // Acts on the request manager Glide keeps for this context; exceptions are logged and
            // not rethrown.
            Glide.with(context).pauseAllRequests();
        } catch (Exception e) {
            MLog.error(TAG, "pause", e);
        }
    }
    //恢复所有暂停的请求
    public void resume(Context context) {
        try {
            // Resumes through the same per-context request manager that pause used.
            Glide.with(context).resumeRequests();
        } catch (Exception e) {
            MLog.error(TAG, "resume", e);
        }
    }

    public void onTrimMemory(int level) {
        try {
            // Passes the system trim level to Glide so it can shrink its caches; any exception is
            // logged.
            Glide.get(getContext()).onTrimMemory(level);
        } catch (Exception e) {
            MLog.error(TAG, "onTrimMemory", e);
        }
    }

    //callback when low memory...
    public void onLowMemory() {
        // Clears Glide's whole memory cache instead of trimming by level.
        clearMemoryCache();
    }

    /**
     * loadImage
     * @param context
     * @param url
     * @param imageView
     */
    public void loadImage(Context context, String url, final ImageView imageView) {
        // Resource id 0 means no placeholder and no error image. Width and height of 0 make the
        // view's current size decide the request size.
        loadImage(context, url, imageView, 0, 0, false, 0, 0);
    }

    /**
     * loadImageWithOriginalSize
     * @param context
     * @param url
     * @param imageView
     */
    public void loadImageWithOriginalSize(Context context, String url, final ImageView imageView) {
        // Integer.MIN_VALUE on both sides skips measuring the view and loads the image at its
        // original size.
        loadImage(context, url, imageView, 0, 0,false, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * loadImage
     * @param url
     * @param imageView
     * @param placeHolderResId
     * @param errorImageResId
     */
    public void loadImage(Context context, String url, final ImageView imageView,
                          int placeHolderResId, int errorImageResId) {
        loadImage(context, url, imageView, placeHolderResId, errorImageResId, false, 0, 0);
    }

    /**
     * loadImage
     * @param url
     * @param imageView
     * @param defaultImageResId
     */
    public void loadImage(Context context, String url, final ImageView imageView, int defaultImageResId) {
        // One resource id serves as both the placeholder and the error image.
        loadImage(context, url, imageView, defaultImageResId, defaultImageResId,false, 0, 0);
    }

    /**
     * loadImage
     * @param url
     * @param imageView
     * @param defaultImageResId
     * @param isRoundCorner
     */
    public void loadImage(Context context, String url, final ImageView imageView, int defaultImageResId, boolean isRoundCorner) {
        loadImage(context, url, imageView, defaultImageResId, defaultImageResId,isRoundCorner, 0, 0);
    }
    /**
     * loadImage
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeHolderResId placeholder(default image resId)
     * @param errorImageResId error image resId
     * @param skipMemoryCache
     */
    public void loadImage(Context context, String url, final ImageView imageView,
                          int placeHolderResId, int errorImageResId,
                          boolean isRoundCorner, int width, int height, boolean skipMemoryCache) {
        if (imageView == null) {
            return;
        }

        // An Application context is never checked. For any other context, a destroyed activity
        // stops the load before Glide is touched, and the URL is logged.
        if (!(context instanceof Application) && AppHelperUtils.isActivityDestroyed(context)) {
            MLog.info(TAG, "4 activity isDestroyed image load=>" + url);
            return;
        }

        // A null or empty URL shows the error image directly; with errorImageResId 0 this is
        // setImageResource(0), which leaves the view without a drawable.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorImageResId);
            return;
        }

        RequestBuilder requestBuilder;
        // GIF URLs use the drawable builder so the result can animate; circle crop and cross-fade
        // apply only to the bitmap path.
        if (isGif(url)) {
            requestBuilder = (RequestBuilder) drawableReqBuilder(context).load(url).skipMemoryCache(skipMemoryCache);
            // 以 ARGB_8888 解码 GIF
            requestBuilder.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
            if (placeHolderResId != 0) {
                requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeHolderResId);
            }
            if (errorImageResId != 0) {
                requestBuilder = (RequestBuilder) requestBuilder.error(errorImageResId);
            }
        } else {
            requestBuilder = (RequestBuilder) bitmapReqBuilder(context).load(url).skipMemoryCache(skipMemoryCache);
            if (placeHolderResId != 0) {
                requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeHolderResId);
            }
            if (errorImageResId != 0) {
                requestBuilder = (RequestBuilder) requestBuilder.error(errorImageResId);
            }
            if (isRoundCorner) {
                requestBuilder = (RequestBuilder) requestBuilder.circleCrop();
            }
            // Built lazily and stored in a field so later loads reuse one factory.
            if (crossFactory == null) {
                DrawableCrossFadeFactory.Builder factory = new DrawableCrossFadeFactory.Builder();
                factory.setCrossFadeEnabled(true);
                crossFactory = factory.build();
            }
            if (crossFactory != null) {
                requestBuilder.transition(BitmapTransitionOptions.withCrossFade(crossFactory));
            }
        }

        // Width of 0 or less, with neither side equal to Integer.MIN_VALUE, means the view's size
        // is measured and clamped to the screen; otherwise the given values are used as they are.
        // For example, width 0 on a 1200px-wide view with a 1080px screen overrides to 1080. A
        // view not yet laid out reports 0, which gives original size. Width 300 and height 200
        // request 300x200.
        if (width <= 0 && Integer.MIN_VALUE != width && Integer.MIN_VALUE != height ) {
            int safeWith, safeHeight;
            safeWith = safeWith(imageView.getWidth());
            safeHeight = safeHeight(imageView.getHeight());
            MLog.debug(TAG, "layout:with" + imageView.getWidth() + ",height" + imageView.getHeight() +
                    ",safeWith:,"+ safeWith + "safeHeight:" + safeHeight+"，image load=>" + url);
            requestBuilder.override(safeWith, safeHeight);
        } else {
            MLog.debug(TAG, "zero or original with:" + width + ",height" + height + "，image load=>" + url);
            requestBuilder.override(width, height);
        }
        // Loading into an ImageView makes Glide cancel any earlier request on that view before
        // starting this one.
        requestBuilder.into(imageView);
    }

    public void loadImage(Context context, String url, final ImageView imageView,
                          int placeHolderResId, int errorImageResId,
                          boolean isRoundCorner, int width, int height) {
        // Keeps the memory cache enabled.
        loadImage(context, url, imageView, placeHolderResId, errorImageResId, isRoundCorner, width, height, false);
    }

    /**
     * loadImage
     * @param url
     * @param imageView set its width and height
     * @param placeHolderResId
     * @param errorImageResId
     * @param sizeResId
     */
    public void loadImage(Context context, String url, final ImageView imageView,
                          int placeHolderResId, int errorImageResId, int sizeResId) {
        loadImage(context, url, imageView, sizeResId, sizeResId,false, placeHolderResId, errorImageResId);
    }

    /**
     * loadImage
     * @param context
     * @param file
     * @param imageView
     */
    public void loadImage(Context context, File file, final ImageView imageView) {
        // A null view or file returns without loading anything and leaves the view unchanged.
        if (imageView == null) {
            return;
        }

        if (file == null) {
            return;
        }
        ((RequestBuilder) bitmapReqBuilder(context).load(file).override(imageLength(imageView.getWidth()), imageLength(imageView.getHeight()))).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                loadBitmap(imageView, resource);
            }
        });
    }

    /**
     * loadImage resource id
     * @param context
     * @param resId
     * @param imageView
     */
    public void loadImage(Context context, int resId, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Ids of 0 or less are ignored, and the view keeps what it already shows.
        if (resId <= 0) {
            return;
        }

        ((RequestBuilder) bitmapReqBuilder(context).load(resId)
                .override(imageLength(imageView.getWidth()), imageLength(imageView.getHeight())))
                .into(imageView);
    }


    /**
     * callback listener for image loading.
     * @param <T>
     */
    public interface IImageCallBack<T> {
        /**
         * Receives the decoded bitmap on success; onLoadFailed is called when Glide reports a
         * failure.
         */
        void onLoadSucceeded(T result);
        void onLoadFailed();
    }

    /**
     * loadImage
     *
     * @param context
     * @param url
     * @param callBack
     */

    public void loadImage(Context context, String url, final IImageCallBack callBack) {
        // Zero resource ids mean neither a placeholder nor an error image is set.
        loadImage(context,url,0,0, callBack);
    }
    /**
     * loadImage
     * @param context
     * @param url
     * @param defaultImageResId
     */
    @SuppressLint("CheckResult")
    public void loadImage(Context context, String url, final int defaultImageResId, int errResId, final IImageCallBack callBack) {
        ((RequestBuilder) ((RequestBuilder) bitmapReqBuilder(context).load(url)
                .placeholder(defaultImageResId))
                .error(errResId))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The base call runs first, then the callback, if any, is told of the
                        // failure.
                        super.onLoadFailed(errorDrawable);
                        if (callBack != null) {
                            callBack.onLoadFailed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap arrives at original size, because the builder's
                        // Integer.MIN_VALUE override is never replaced here.
                        if (callBack != null) {
                            callBack.onLoadSucceeded(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    Context getContext() {
        // Reads the application context from BasicConfig once it is available; while that returns
        // null, the field stays null and the next call tries again.
        if (mContext == null) {
            mContext = BasicConfig.getInstance().getAppContext();
        }
        return mContext;
    }

    /**
     * Positive lengths pass through unchanged. A length of 0 or less, as for a view not yet laid
     * out, becomes Integer.MIN_VALUE so Glide loads the original size.
     */
    private int imageLength(int length) {
        if (length > 0)
            return length;
        else
            return Integer.MIN_VALUE;
    }
}
