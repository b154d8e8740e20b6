/*
 * Replaces the pull-to-refresh header's default image and labels with a single SVGA animation view
 * inflated from a layout resource. Construction loads only the animation's first frame from the
 * app assets. After that, every pull-state callback from the LoadingLayout base rewinds the view
 * to frame 0, and only refreshing starts playback. The label, drawable and *Impl hooks of the base
 * are overridden as empty methods, and getContentSize reports the inner frame's height.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.ext.SvgaImageViewUtils;

// 替换默认下拉刷新loading样式
public class CustomerHeaderLoadingLayout extends LoadingLayout {
    /**
     * Assigned once in init. Every state callback below drives it through stepToFrame.
     */
    private SVGAImageView mSVGAImageView;
    private FrameLayout mInnerLayout;

    public CustomerHeaderLoadingLayout(Context context) {
        this(context, null);

    }

    public CustomerHeaderLoadingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerHeaderLoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains down to this one, which alone calls init, so the header layout is
     * inflated and the first SVGA frame loaded once; the attrs and style arguments are passed
     * along the chain, and null is passed to the superclass.
     */
    public CustomerHeaderLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, null, null, null);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout to the header itself, so view is
        // this same object and the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this);
        mInnerLayout = (FrameLayout) view.findViewById(R.id.fl_inner);
        mSVGAImageView = (SVGAImageView) view.findViewById(R.id.refresh_loading_svga);
        // The casts assume both views sit directly in FrameLayouts in the layout resource. A
        // different parent type would throw ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSVGAImageView.getLayoutParams();
        // The params objects are edited in place without setLayoutParams. This still takes effect
        // because no layout pass has run yet during construction.
        params.gravity = Gravity.CENTER_HORIZONTAL;

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();
        params2.gravity = Gravity.BOTTOM;
        SvgaImageViewUtils.INSTANCE.loadSVGAFirstFrame(context, mSVGAImageView,
                "file:///android_asset/svga/refresh_loading.svga", null);
    }

    @Override
    public int getContentSize() {
        // Reads the measured height of the inner frame, which is 0 until the first layout pass has
        // run.
        return mInnerLayout.getHeight();
    }

    @Override
    public void hideAllViews() {
        // INVISIBLE rather than GONE keeps the view's space, and showInvisibleViews restores only
        // views in the INVISIBLE state.
        if (mSVGAImageView.getVisibility() == View.VISIBLE) {
            mSVGAImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // stepToFrame(0, false) rewinds to the first frame and holds it, so the header shows a
        // still image however far it is pulled. scaleOfLayout is not used.
        mSVGAImageView.stepToFrame(0, false);
    }

    @Override
    public void pullToRefresh() {
        mSVGAImageView.stepToFrame(0, false);
    }

    @Override
    public void refreshing() {
        // Passing true plays on from frame 0. This is the only callback that starts playback, and
        // any later state call stops it again by rewinding.
        mSVGAImageView.stepToFrame(0, true);
    }

    @Override
    public void releaseToRefresh() {
        mSVGAImageView.stepToFrame(0, false);
    }

    @Override
    public void reset() {
        mSVGAImageView.stepToFrame(0, false);
    }

    @Override
    public void showInvisibleViews() {
        if (View.INVISIBLE == mSVGAImageView.getVisibility()) {
            mSVGAImageView.setVisibility(View.VISIBLE);
        }
        // Rewinds even when the view was already visible, so the header always reappears on the
        // still first frame.
        mSVGAImageView.stepToFrame(0, false);
    }

    @Override
    protected int getDefaultDrawableResId() {
        // Returns 0, so no default drawable resource is supplied to the base class.
        return 0;
    }

    /**
     * The hooks from here on are empty because this header shows only the SVGA view and has no
     * label or image for them to update.
     */
    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void refreshingImpl() {
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void resetImpl() {
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public void setLoadingDrawable(Drawable imageDrawable) {
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }

    public void setTextTypeface(Typeface tf) {
    }
}
