/*
 * Shows full-screen gift effects inside a weakly held container. Each start call first checks the
 * message, the container and the activity; if any is missing it reports onFinished to the callback
 * and returns. Otherwise it replaces the previous FullGiftAnimatorView with a new one, fills in
 * the sender and receiver names, plays the effect and fades in the real-gift icon when the message
 * carries one. startFullSGVAAnimation plays an SVGA entity that is already parsed, while startSvga
 * loads usedMessage.fullscreen through Glide into the same view. hide only makes the view
 * invisible; the next start call or onDestroy takes it out of the container.
 */
package com.yy.mobile.ui.gift.full;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.UsedMessage;

import java.lang.ref.WeakReference;

public class FullGiftAnimatorCreator {

    private static final String TAG = "FullGiftAnimatorCreator";
    protected Activity mContext;
    /**
     * The view shown by the latest start call; it is kept after hide so that createView can remove
     * it the next time.
     */
    private FullGiftAnimatorView animatorView;
    private WeakReference<ViewGroup> mFullAnimatorContainer = new WeakReference<>(null);


    public FullGiftAnimatorCreator(final Activity context, ViewGroup parent) {

        mContext = context;
        mFullAnimatorContainer = new WeakReference<>(parent);
    }


    private FullGiftAnimatorView createView() {

        // isShowing counts any child of the container, not only animatorView, so removal is tried
        // whenever the container has children.
        if (isShowing()) {

            if (mFullAnimatorContainer.get() != null) {

                mFullAnimatorContainer.get().removeView(animatorView);
            }

        }

        if (mFullAnimatorContainer.get() != null) {
            // This local shadows the field; the caller stores the returned view in animatorView.
            FullGiftAnimatorView animatorView = new FullGiftAnimatorView(mContext);

            mFullAnimatorContainer.get().addView(animatorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return animatorView;
        }

        // Null only when the container is gone; both start methods check the container before they
        // call this.
        return null;
    }

    private void dismissDialog() {
        if (isShowing()) {

            // Removes every child of the container, not just the gift view.
            mFullAnimatorContainer.get().removeAllViews();

        }
    }

    public void hide() {
        if (animatorView != null) {
            // INVISIBLE keeps the view in the container and in layout; only createView or
            // onDestroy removes it.
            animatorView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isShowing() {

        return mFullAnimatorContainer.get() != null && mFullAnimatorContainer.get().getChildCount() > 0;

    }

    public void onDestroy() {
        dismissDialog();
    }




    public void startFullSGVAAnimation(UsedMessage usedMessage, final SVGAVideoEntity mVideoItem, final SVGACallback callback) {

        // Every early return still calls onFinished, so whoever waits on the callback, such as a
        // queued SvgaTask, is released.
        if (usedMessage == null || mVideoItem == null || mFullAnimatorContainer.get() == null) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        if (mContext == null || mContext.isFinishing()) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        animatorView = createView();
        animatorView.setVisibility(View.VISIBLE);


        SVGAImageView svgaImageView = animatorView.getSvgaView();
        TextView tvSendName = animatorView.getTvSendName();
        TextView tvRecName = animatorView.getTvRecvname();
        ImageView realIV = animatorView.getRealIV();

        tvRecName.setText(usedMessage.recvNickName);
        tvSendName.setText(usedMessage.userNickName);


        // The drawable wraps the parsed entity; startAnimation plays it on svgaImageView, and the
        // callback set right after reports finish or pause.
        final SVGADrawable drawable = new SVGADrawable(mVideoItem);
        svgaImageView.setImageDrawable(drawable);
        svgaImageView.startAnimation();
        svgaImageView.setCallback(callback);
        UsedMessage.GiftExpandInfo expand = usedMessage.mExpand;
        if (expand != null) {
            if (!FP.empty(expand.realPropsIcon)) {
                ImageManager.instance().loadImage(mContext, usedMessage.mExpand.realPropsIcon, realIV);
                // Fades the icon in over 500 ms after a 400 ms delay, so it appears between 400
                // and 900 ms; it starts at alpha 0 whether or not the image has loaded yet.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(realIV, "alpha", 0f, 1f);
                alphaAnimator.setDuration(500);
                alphaAnimator.setStartDelay(400);
                alphaAnimator.start();

            }
        }

    }

    public void startSvga(UsedMessage usedMessage, final SVGACallback callback) {
        if (usedMessage == null || mFullAnimatorContainer.get() == null) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        if (mContext == null || mContext.isFinishing()) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        animatorView = createView();
        animatorView.setVisibility(View.VISIBLE);

        SVGAImageView svgaImageView = animatorView.getSvgaView();
        TextView tvSendName = animatorView.getTvSendName();
        TextView tvRecName = animatorView.getTvRecvname();
        ImageView realIV = animatorView.getRealIV();

        tvRecName.setText(usedMessage.recvNickName);
        tvSendName.setText(usedMessage.userNickName);

        try {
            // Glide loads the fullscreen resource into the SVGA view; returning false from both
            // listener methods lets Glide go on with its default handling of the result.
            Glide.with(svgaImageView).load(usedMessage.fullscreen).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    MLog.debug(TAG, "onResourceReady:" + o);

                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    // A failed load ends the effect at once through the callback.
                    if (callback != null) {
                        callback.onFinished();
                    }
                    return false;
                }
            }).into(svgaImageView);
        }catch (Exception e){
            MLog.error(TAG,"err:"+callback,e);
            // Called when the request throws here; a failed load is reported from onLoadFailed.
            if (callback != null) {
                callback.onFinished();
            }
        }

        // Set after the Glide request so that SVGA playback events from this view reach the same
        // callback.
        svgaImageView.setCallback(callback);
        UsedMessage.GiftExpandInfo expand = usedMessage.mExpand;
        if (expand != null) {
            if (!FP.empty(expand.realPropsIcon)) {
                ImageManager.instance().loadImage(mContext, usedMessage.mExpand.realPropsIcon, realIV);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(realIV, "alpha", 0f, 1f);
                alphaAnimator.setDuration(500);
                alphaAnimator.setStartDelay(400);
                alphaAnimator.start();

            }
        }
    }

}
