package com.yy.mobile.image;

import android.widget.AbsListView;

/**
 * Pauses image loading while a list scrolls (when asked to, and while it flings when asked to),
 * and resumes it when the list comes to rest. Scroll events are passed on to the wrapped listener.
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final ImageManager imageManager;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener externalListener;

    public PauseOnScrollListener(ImageManager imageManager, boolean pauseOnScroll, boolean pauseOnFling,
                                 AbsListView.OnScrollListener externalListener) {
        this.imageManager = imageManager;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.externalListener = externalListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                imageManager.resume(view.getContext());
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    imageManager.pause(view.getContext());
                }
                break;
            case SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    imageManager.pause(view.getContext());
                }
                break;
            default:
                break;
        }
        if (externalListener != null) {
            externalListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (externalListener != null) {
            externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
