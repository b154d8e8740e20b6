/*
 * Loads a URL image into this ImageView through ImageManager at a fixed 55dp by 55dp size, passing
 * a default portrait drawable resource. setData loads at once when both measured dimensions are
 * positive. Otherwise it requests a layout and posts the load.
 */
package com.yy.mobile.ui.widget.ornament;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;

import tv.athena.util.ui.DimenUtil;

public class AvatarOrnamentView extends AppCompatImageView {

    private String url;

    public AvatarOrnamentView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

    }

    public AvatarOrnamentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarOrnamentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void loadOrnament() {
        // The size passed is always 55dp square, so the measured size only decides when the load
        // happens, not how big it is.
        ImageManager.instance().loadImage(getContext(), url, this, DimenUtil.dpToPx(55f), DimenUtil.dpToPx(55f), R.drawable.default_portrait_140_140);
    }

    public void setData(String url) {
        this.url = url;
        // Both width and height must be positive here, unlike the width-only check in
        // AvatarOrnamentLayout.
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            loadOrnament();
        } else {
            requestLayout();
            post(new Runnable() {
                @Override
                public void run() {
                    loadOrnament();
                }
            });
        }
    }
}
