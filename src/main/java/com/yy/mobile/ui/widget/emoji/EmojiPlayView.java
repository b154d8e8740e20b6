/*
 * A FrameLayout that plays one broadcast emoji at a time in its SVGAImageView child, found when
 * inflation finishes. play() checks the info, records the sender uid, and asks
 * getSVGADynamicEntity for result images. When that returns null, the emoji URL is loaded through
 * Glide. Otherwise the URL is decoded as SVGA and drawn with the entity's "num1".."num3" image
 * slots filled from EmojiResultFactory bitmaps. onFinishInflate must have run before play or
 * tryStop, which use the child directly, and detaching from the window stops any running
 * animation.
 */
package com.yy.mobile.ui.widget.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.channel.chat.EmojiResultFactory;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 表情view
 */

public class EmojiPlayView extends FrameLayout {
    private static final String TAG = "EmojiPlayView";
    /**
     * Null until onFinishInflate finds it by R.id.svga_image_view; every later method uses it
     * without a null check except onDetachedFromWindow.
     */
    private SVGAImageView mSVGAImageView;
    /**
     * Sender uid of the last emoji passed to play; it is only set there or through setUid.
     */
    private long mUid;

    public EmojiPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning null sends play down the Glide path; this happens for type 0, any unknown type and
     * a malformed type 1 result.
     */
    private SVGADynamicEntity getSVGADynamicEntity(EmojiBcInfo emojiBcInfo) {
        SVGADynamicEntity dynamicEntity;
        int emojiType = emojiBcInfo.emojiType;
        switch (emojiType) {
            case 1:
                // Type 1 needs exactly three characters, one per slot, e.g. "472" puts the bitmaps
                // for "4", "7" and "2" into num1, num2 and num3.
                if (FP.empty(emojiBcInfo.emojiResult) || emojiBcInfo.emojiResult.length() != 3) {
                    return null;
                }
                dynamicEntity = new SVGADynamicEntity();
                setDynamicImage(dynamicEntity, EmojiResultFactory.getYyyBitmap(getResources(), emojiBcInfo.emojiResult.substring(0, 1)), "num1");
                setDynamicImage(dynamicEntity, EmojiResultFactory.getYyyBitmap(getResources(), emojiBcInfo.emojiResult.substring(1, 2)), "num2");
                setDynamicImage(dynamicEntity, EmojiResultFactory.getYyyBitmap(getResources(), emojiBcInfo.emojiResult.substring(2, 3)), "num3");
                return dynamicEntity;
            // Types 2 to 4 pass the whole result string for the single "num1" slot; the entity is
            // returned even if the bitmap is null, so the SVGA path is still used.
            case 2:
                dynamicEntity = new SVGADynamicEntity();
                setDynamicImage(dynamicEntity, EmojiResultFactory.getGuessBitmap(getResources(), emojiBcInfo.emojiResult), "num1");
                return dynamicEntity;
            case 3:
                dynamicEntity = new SVGADynamicEntity();
                setDynamicImage(dynamicEntity, EmojiResultFactory.getDiceBitmap(getResources(), emojiBcInfo.emojiResult), "num1");
                return dynamicEntity;
            case 4:
                dynamicEntity = new SVGADynamicEntity();
                setDynamicImage(dynamicEntity, EmojiResultFactory.getShakeMicBitmap(getResources(), emojiBcInfo.emojiResult), "num1");
                return dynamicEntity;
            default:
                return null;
        }
    }

    /**
     * A null bitmap leaves the slot unset, so the SVGA file's own image for that key is drawn
     * instead.
     */
    private void setDynamicImage(SVGADynamicEntity dynamicEntity, Bitmap bitmap, String key) {
        if (null == dynamicEntity || null == bitmap) {
            return;
        }
        dynamicEntity.setDynamicImage(bitmap, key);
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public SVGAImageView getmSVGAImageView() {
        return mSVGAImageView;
    }

    @Override
    protected void onDetachedFromWindow() {
                    // The null check covers a view detached before inflation finished; stopping
                    // here keeps the animation from running after the view leaves the window.
                    if (mSVGAImageView != null) {
                mSVGAImageView.stopAnimation();
            }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSVGAImageView = (SVGAImageView) findViewById(R.id.svga_image_view);
    }

    /**
     * Draws the emoji described by emojiBcInfo and registers callback on the image view once
     * drawing succeeds; inputs it cannot handle return without touching the view.
     */
    public void play(final EmojiBcInfo emojiBcInfo, final SVGACallback callback) {
        if (null == emojiBcInfo
                || FP.empty(emojiBcInfo.emoji)) {
            return;
        }
        // Types 0 to 4 pass this check, but only 1 to 4 get a dynamic entity, so type 0 is drawn
        // through Glide.
        if (emojiBcInfo.emojiType < 0 || emojiBcInfo.emojiType > 4) {
            MLog.info(TAG, "该版本不支持该动画表情=" + emojiBcInfo.emojiType);
            return;
        }
        setUid(emojiBcInfo.fromUid);

        final SVGADynamicEntity dynamicEntity = getSVGADynamicEntity(emojiBcInfo);
        if (null == dynamicEntity) {
            // Posting defers the load, and the attach check at run time skips it if the view has
            // been detached by then, so Glide is never started for a view off screen.
            mSVGAImageView.post(new Runnable() {
                @Override
                public void run() {
                    if (EmojiPlayView.this.isAttachedToWindow()) {
                        Glide.with(EmojiPlayView.this)
                                .load(emojiBcInfo.emoji)
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable model, Object data, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // The callback is set only after a successful load;
                                        // returning false lets Glide put the drawable into the
                                        // view itself.
                                        mSVGAImageView.setCallback(callback);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // On failure the callback is never registered, so the
                                        // caller gets nothing from the view.
                                        return false;
                                    }
                                })
                                .into(mSVGAImageView);
                    }
                }
            });
        } else {
            // A new parser per call; the download and decode finish asynchronously in onComplete
            // or onError.
            SVGAParser svgaParser = new SVGAParser(getContext());
            try {
                svgaParser.decodeFromURL(new URL(emojiBcInfo.emoji), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        // Joins the decoded frames with the result images so the keyed slots show
                        // this play's outcome.
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        mSVGAImageView.setImageDrawable(drawable);
                        mSVGAImageView.startAnimation();
                        // The callback is attached after startAnimation, so it only follows this
                        // play.
                        mSVGAImageView.setCallback(callback);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException e) {
                // A malformed emoji URL is only logged and nothing is drawn.
                MLog.error(TAG, "play MalformedURLException e: %s", e);
            }
        }
    }

    /**
     * 尝试停止播放
     *
     */
    public void tryStop() {
        // Checking isAnimating first makes calling this on an idle view a no-op.
        if (mSVGAImageView.isAnimating()) {
            mSVGAImageView.stopAnimation();
        }
    }
}
