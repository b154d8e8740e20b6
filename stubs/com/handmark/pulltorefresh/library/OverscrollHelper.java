// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no registry serves:
// lets a refreshable view's own over-scroll past the top (a fling, not a touch drag) show the header briefly.
package com.handmark.pulltorefresh.library;

public final class OverscrollHelper {

    private OverscrollHelper() {
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    int scrollRange, int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
        if (isTouchEvent || view.getPullToRefreshScrollDirection() != PullToRefreshBase.Orientation.VERTICAL) return;
        int newScrollY = scrollY + deltaY;
        if (newScrollY < -fuzzyThreshold) {
            view.bounce((int) (scaleFactor * newScrollY));
        }
    }
}
