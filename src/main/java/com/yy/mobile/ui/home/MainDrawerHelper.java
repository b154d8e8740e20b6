/*
 * Keeps one process-wide helper that forwards drawer open, close and toggle calls to whichever
 * MainDrawerInterface was last registered through setDrawer. The target is held in a
 * WeakReference, so registering does not keep it alive, and every forwarding call does nothing
 * once no target is set or it has been collected.
 */
package com.yy.mobile.ui.home;

import java.lang.ref.WeakReference;

public class MainDrawerHelper {

    private static MainDrawerHelper instance;
    private WeakReference<MainDrawerInterface> mDrawer;

    public interface MainDrawerInterface {
        void openDrag();

        void closeDrag();

        void openEnd();

        void closeEnd();

        void toggleEnd();
    }

    private MainDrawerHelper() {
        // Starts with an empty reference rather than null, so the get() calls in closeDrag and
        // openDrag never dereference a null field.
        mDrawer = new WeakReference<>(null);
    }

    public static MainDrawerHelper getInstance() {
        if (instance == null) {
            instance = new MainDrawerHelper();
        }
        return instance;
    }

    private boolean hadDrawer() {
        return mDrawer != null && mDrawer.get() != null;
    }

    public void closeDrag() {
        if (mDrawer.get() != null){
            mDrawer.get().closeDrag();
        }
    }

    public void closeEnd() {
        if (hadDrawer())
            mDrawer.get().closeEnd();
    }

    public void openDrag() {
        if (mDrawer.get() != null){
            mDrawer.get().openDrag();
        }
    }

    public void openEnd() {
        if (hadDrawer())
            mDrawer.get().openEnd();
    }

    public void setDrawer(MainDrawerInterface mDrawer) {
        // Replaces any earlier registration; passing null makes later calls do nothing.
        this.mDrawer = new WeakReference<>(mDrawer);
    }

    public void toggleEnd() {
        if (hadDrawer())
            mDrawer.get().toggleEnd();
    }
}
