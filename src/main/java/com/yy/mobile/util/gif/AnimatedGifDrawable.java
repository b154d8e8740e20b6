/*
 * Decodes a GIF file with GifDecoder and adds each frame to the AnimationDrawable with its decoder
 * delay. It keeps its own current index, which nextFrame advances cyclically and reports to an
 * UpdateListener. The exposed handler is the one AnimatedImageSpan posts its frame task to, and
 * stop clears every pending callback on it. A missing file leaves the drawable with no frames.
 */
package com.yy.mobile.util.gif;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class AnimatedGifDrawable extends AnimationDrawable {
    private int mCurrentIndex = 0;
    private ArrayList<Drawable> mDrawableList = new ArrayList<>();
    private SafeDispatchHandler mHandler = new SafeDispatchHandler();
    private UpdateListener mListener;

    public AnimatedGifDrawable(String path, UpdateListener listener) {
        mListener = listener;
        GifDecoder decoder = new GifDecoder();
        try {
            decoder.read(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            MLog.error(this, e);
            return;
        }
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            Bitmap frame = decoder.getFrame(i);
            BitmapDrawable drawable = new BitmapDrawable(frame);
            drawable.setBounds(0, 0, frame.getWidth(), frame.getHeight());
            addFrame(drawable, decoder.getDelay(i));
            mDrawableList.add(drawable);
        }
    }

    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    public int getFrameDuration() {
        return getDuration(mCurrentIndex);
    }

    public SafeDispatchHandler getHandler() {
        return mHandler;
    }

    /**
     * 切换到下一帧，并通知监听者刷新
     */
    public void nextFrame() {
        if (getNumberOfFrames() <= 0) {
            return;
        }
        // Wraps to 0 after the last frame; with 3 frames the index runs 0, 1, 2, 0.
        mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
        if (mListener != null) {
            mListener.update();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The list mirrors the added frames, so every frame follows the new bounds, which the span
        // reads when measuring and drawing.
        for (Drawable drawable : mDrawableList) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface UpdateListener {
        void update();
    }
}
