/*
 * Builds a voice-card avatar header that inflates its layout on construction, loads a portrait
 * from a URL, and runs two animations together: an endless, steady spin of the portrait and a
 * looping SVGA wave. startAnimation and stopAnimation switch both on and off together. The
 * rotation animator is created on first use and reused afterwards. copyHeaderView hands out the
 * current wrapper view and builds a fresh frame and circular image in its place, so later image
 * loads go to the new views.
 */
package com.yy.mobile.ui.home.findfriend;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.ext.SvgaImageViewExtKt;

public class VoiceCardHeader extends RelativeLayout {
    private boolean isAnimation=true;
    private String mHeadUrl;
    private ObjectAnimator mAnimator;
    private ImageView header;
    private ViewGroup flHeader;
    private FrameLayout headrWrapper;
    private SVGAImageView mSVGAImageView;

    public VoiceCardHeader(Context context) {
        super(context);
        init();
    }

    public VoiceCardHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceCardHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VoiceCardHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Creates the animator once, bound to whatever view header refers to at the first call;
     * reassigning header later in copyHeaderView does not change this animator's target.
     */
    private ObjectAnimator getAnimator() {
        if (mAnimator == null) {
            mAnimator = ObjectAnimator.ofFloat(header, "rotation", 0f, 359f);
            // One turn from 0 to 359 degrees takes 3000 ms, and RESTART jumps back to 0 at the
            // start of each cycle.
            mAnimator.setDuration(3 * 1000);//动画持续时间
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
            mAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mAnimator.setInterpolator(new LinearInterpolator());//设置线性插值器(匀速)
        }
        return mAnimator;
    }

    private void init() {
        // Attaching to this view makes the layout's children part of this view, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(getContext()).inflate(R.layout.header_card_find_friend_voice, this, true);
        mSVGAImageView=findViewById(R.id.svga_view);
        header = findViewById(R.id.img_head);
        flHeader = findViewById(R.id.fl_head);
        headrWrapper = findViewById(R.id.header_wrapper);
    }

    /**
     * Returns the current wrapper, then inserts a new FrameLayout at index 0 of flHeader holding a
     * new CircleImageView, and repoints header and headrWrapper at these new views.
     */
    public View copyHeaderView() {
        View res = headrWrapper;
        FrameLayout flv = new FrameLayout(getContext());
        CircleImageView imageView = new CircleImageView(getContext());
        flHeader.addView(flv, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // mHeadUrl is whatever setHeaderImage last stored, or null if it has not been called yet.
        ImageManager.instance().loadImage(getContext(), mHeadUrl, imageView, R.drawable.default_portrait_140_140, R.drawable.default_portrait_140_140);
        flv.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        header = imageView;
        headrWrapper = flv;
        return res;
    }

    public void setHeaderImage(String url) {
        // Keeps the URL so copyHeaderView can load the same portrait into its replacement image.
        this.mHeadUrl = url;
        ImageManager.instance().loadImage(getContext(), url, header, R.drawable.default_portrait_140_140, R.drawable.default_portrait_140_140);
    }

    public void startAnimation() {
        isAnimation = true;
        // Skips start while already spinning, because calling start on a running animator would
        // restart it from 0 degrees.
        if (!getAnimator().isRunning()) {
            getAnimator().start();
        }
        mSVGAImageView.startAnimation();
        // Plays the wave file at this relative path through the Kotlin extension helper.
        SvgaImageViewExtKt.startPlaySVGA(mSVGAImageView,"svga/wave_find_friend_sound.svga");
    }

    public void stopAnimation() {
        isAnimation = false;
        // cancel stops the portrait at its current angle instead of resetting it to 0.
        getAnimator().cancel();
        mSVGAImageView.stopAnimation();
    }
}
