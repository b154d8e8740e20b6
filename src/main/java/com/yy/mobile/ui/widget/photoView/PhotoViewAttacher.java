package com.yy.mobile.ui.widget.photoView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView tap and double-tap zoom: a tap is reported with its place as a fraction of
 * the view, a double tap steps the scale from 1 to the medium, then the maximum scale, then back.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /** x and y are the tap's place as fractions (0..1) of the view's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private float mMediumScale = 1.75f;
    private float mMaximumScale = 3.0f;
    private float mScale = 1.0f;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null && mImageView.getWidth() > 0 && mImageView.getHeight() > 0) {
                    mPhotoTapListener.onPhotoTap(mImageView, e.getX() / mImageView.getWidth(),
                            e.getY() / mImageView.getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale < mMediumScale) {
                    setScale(mMediumScale);
                } else if (mScale < mMaximumScale) {
                    setScale(mMaximumScale);
                } else {
                    setScale(1.0f);
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        mScale = scale;
        mImageView.setScaleX(scale);
        mImageView.setScaleY(scale);
    }

    public float getMediumScale() {
        return mMediumScale;
    }

    public void setMediumScale(float mediumScale) {
        mMediumScale = mediumScale;
    }

    public float getMaximumScale() {
        return mMaximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        mMaximumScale = maximumScale;
    }
}
