package com.yy.mobile.ui.widget.photoView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that zooms on double tap and reports taps (see PhotoViewAttacher). */
public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public float getScale() {
        return mAttacher.getScale();
    }

    public float getMediumScale() {
        return mAttacher.getMediumScale();
    }

    public void setMediumScale(float scale) {
        mAttacher.setMediumScale(scale);
    }

    public float getMaximumScale() {
        return mAttacher.getMaximumScale();
    }

    public void setMaximumScale(float scale) {
        mAttacher.setMaximumScale(scale);
    }
}
