package com.yy.mobile.ui.widget.photoView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Watches an ImageView's touches: single taps go to its OnPhotoTapListener as a point relative to
 * the view (0..1 on each axis); double taps step the zoom from 1 to the medium scale, to the
 * maximum scale and back to 1.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mOnPhotoTapListener;
    private float mMediumScale = 1.75f;
    private float mMaximumScale = 3.0f;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnPhotoTapListener == null || mImageView.getWidth() == 0 || mImageView.getHeight() == 0) {
                    return false;
                }
                mOnPhotoTapListener.onPhotoTap(mImageView, e.getX() / mImageView.getWidth(), e.getY() / mImageView.getHeight());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = mImageView.getScaleX();
                float next = scale < mMediumScale ? mMediumScale : scale < mMaximumScale ? mMaximumScale : 1f;
                mImageView.setPivotX(e.getX());
                mImageView.setPivotY(e.getY());
                mImageView.setScaleX(next);
                mImageView.setScaleY(next);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mImageView.performLongClick();
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
