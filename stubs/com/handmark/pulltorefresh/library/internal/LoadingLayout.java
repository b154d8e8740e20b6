// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no registry serves:
// the base of a pull header/footer view; the state calls hand on to the subclass's *Impl hooks.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        if (getDefaultDrawableResId() != 0) {
            setLoadingDrawable(context.getResources().getDrawable(getDefaultDrawableResId()));
        }
    }

    public int getContentSize() {
        return getHeight();
    }

    public void hideAllViews() {
    }

    public void showInvisibleViews() {
    }

    public void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public void pullToRefresh() {
        pullToRefreshImpl();
    }

    public void refreshing() {
        refreshingImpl();
    }

    public void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    public void reset() {
        resetImpl();
    }

    public void setLastUpdatedLabel(CharSequence label) {
    }

    public void setLoadingDrawable(Drawable imageDrawable) {
        onLoadingDrawableSet(imageDrawable);
    }

    public void setPullLabel(CharSequence pullLabel) {
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
