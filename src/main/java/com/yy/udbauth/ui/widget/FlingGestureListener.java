/*
 * Gesture callback for IndexableListView: on a fling it calls show() on the list's section
 * overlay, when one exists, then returns the base class result.
 */
package com.yy.udbauth.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final IndexableListView listView;

    FlingGestureListener(IndexableListView listView_) {
        listView = listView_;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        if (listView.indexer != null) {
            listView.indexer.show();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
