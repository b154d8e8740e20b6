/*
 * Builds a user avatar from three stacked layers in user_header_layout: a circular avatar, a
 * static ornament image and an SVGA view used while the user speaks. setOrnamentSrc sets the
 * ornament and records the speaking source. startSpeak loads that source through Glide and, once
 * it is ready, shows it in place of the ornament; stopSpeak swaps back. A default avatar can come
 * from the UserHeadView XML attribute, which is read before the layout is inflated.
 */
package com.yy.mobile.ui.profile.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.view.facehelper.FaceHelper;

public class UserHeadView extends ConstraintLayout {

    private static final String TAG = "UserHeadView";

    /**
     * Set only by initAttrs, so a view built with just a context has no default avatar.
     */
    private Drawable mDefaultAvatar;

    private CircleImageView mAvatarView;

    private ImageView mOrnamentView;

    private String avatarSrc;
    /**
     * An empty or null value makes startSpeak do nothing.
     */
    private String currentSvga;

    private SVGAImageView mSVGAImageView;


    public UserHeadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.user_header_layout, this);
        mAvatarView = root.findViewById(R.id.avatar);
        mOrnamentView = root.findViewById(R.id.ornament);
        mSVGAImageView = root.findViewById(R.id.svga_bg);
        mSVGAImageView.setLoops(0);
        mSVGAImageView.setClearsAfterStop(true);
        // Works only because the attribute constructors call initAttrs before init.
        if (mDefaultAvatar != null) {
            mAvatarView.setImageDrawable(mDefaultAvatar);
        }
    }

    public UserHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);
    }

    public UserHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserHeadView);
        // A missing attribute returns null and leaves any earlier default untouched.
        Drawable avatar = ta.getDrawable(0);
        if (avatar != null) {
            mDefaultAvatar = avatar;
        }
        // The TypedArray is recycled before init runs.
        ta.recycle();
    }

    public String getAvatarSrc() {
        return avatarSrc;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation when the view leaves the window.
        if (mSVGAImageView.isAnimating()) {
            mSVGAImageView.stopAnimation(true);
        }
    }

    public void setAvatarSrc(int avatarSrc) {
        // Sets the background resource only and leaves avatarSrc unchanged, so getAvatarSrc still
        // returns the last URL set.
        mAvatarView.setBackgroundResource(avatarSrc);
    }

    public void setAvatarSrc(int defaultResId, String avatarSrc) {
        this.avatarSrc = avatarSrc;
        // The URL is kept for getAvatarSrc before FaceHelper loads it with the fallback resource.
        FaceHelper.loadFace(avatarSrc, defaultResId, FaceHelper.FaceType.FriendFace, mAvatarView);
    }

    public void setBorderColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        mAvatarView.setBorderColor(Color.parseColor(color));
    }

    public void setBorderWidth(int width) {
        mAvatarView.setBorderWidth(width);
    }


    public void setOrnamentSrc(String ornamentSrc, String svga) {
        if (StringUtils.isEmpty(ornamentSrc)) {
            // An empty source clears the image but leaves the visibility as it was.
            mOrnamentView.setImageResource(0);
        } else {
            ImageManager.instance().loadImage(getContext(), ornamentSrc, mOrnamentView);
            mOrnamentView.setVisibility(VISIBLE);
        }

        // A non-empty source is only stored and plays on the next startSpeak. An empty one stops
        // any animation and clears the source.
        if (!StringUtils.isEmpty(svga)) {
            currentSvga = svga;
        } else {
            mSVGAImageView.stopAnimation(true);
            currentSvga = "";
        }
    }

    public void startSpeak() {
        if (!TextUtils.isEmpty(currentSvga)) {
            MLog.info(TAG, "startSpeak[] currentSvga:%s", currentSvga);
            try {
                // The layers swap only in onResourceReady; on failure both stay as they were.
                // Returning false lets Glide go on to set the drawable into the SVGA view.
                Glide.with(this)
                        .load(currentSvga)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mSVGAImageView.setVisibility(VISIBLE);
                                mOrnamentView.setVisibility(INVISIBLE);
                                return false;
                            }
                        })
                        .into(mSVGAImageView);
            } catch (Exception e) {
                // Only exceptions thrown while the request is set up are caught here; load
                // failures go to onLoadFailed.
                MLog.error(TAG, "startSpeak[] err", e);
            }
        }
    }

    public void stopSpeak() {
        MLog.info(TAG, "stopSpeak:%s", currentSvga);
        // The views are swapped back every time, even if nothing was playing or no ornament is
        // set.
        if (mSVGAImageView.isAnimating()) {
            mSVGAImageView.stopAnimation(true);
        }
        mSVGAImageView.setVisibility(INVISIBLE);
        mOrnamentView.setVisibility(VISIBLE);
    }
}
