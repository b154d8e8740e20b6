/*
 * Loads an image from a URL through ImageManager and shows it as this FrameLayout's foreground, so
 * it is drawn over the layout's children. setData stores the URL, then does one of two things. If
 * the view already has a measured width, it loads at once at the measured size. Otherwise it
 * requests a layout and posts the load, so the measurement can be read when the load runs. A
 * failed load sets a transparent drawable as the foreground.
 */
package com.yy.mobile.ui.widget.ornament;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;

public class AvatarOrnamentLayout extends FrameLayout {

    /**
     * URL from the most recent setData call, read when loadOrnament runs, so a posted load uses
     * whatever URL is set at that moment.
     */
    private String url;

    public AvatarOrnamentLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Called by every constructor; its body is empty, so attrs are not read.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {

    }

    public AvatarOrnamentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarOrnamentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AvatarOrnamentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The request is sized to the measured width and height, and a CustomTarget receives the
     * drawable instead of an ImageView, so the result goes to setForeground.
     */
    private void loadOrnament() {
        ((RequestBuilder) ImageManager.instance().drawableReqBuilder(getContext())
                .load(url).override(getMeasuredWidth(), getMeasuredHeight()))
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The getDrawable overload that takes a theme exists from API 21
                        // (LOLLIPOP); older devices use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            setForeground(getResources().getDrawable(R.drawable.transparent,
                                    getContext().getTheme()));
                        } else {
                            setForeground(getResources().getDrawable(R.drawable.transparent));
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setForeground(resource);
                    }

                    // Does nothing, so the current foreground stays as it is when the request is
                    // cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public void setData(String url) {
        this.url = url;
        // A width of zero means no layout pass has measured the view yet; posting queues the load
        // behind the requested layout.
        if (getMeasuredWidth() <= 0) {
            requestLayout();
            post(new Runnable() {
                @Override
                public void run() {
                    loadOrnament();
                }
            });
        } else {
            loadOrnament();
        }
    }
}
