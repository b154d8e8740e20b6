/*
 * Quits the fragment's preview thread if one exists and clears previewHandler; if there is no
 * thread, both fields are left unchanged.
 */
package com.webank.facelight.ui.facelive;

class ReleaseThreadRunnable implements Runnable {
    final FaceLiveFragment fragment;

    ReleaseThreadRunnable(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.previewThread != null) {
            fragment.previewThread.quit();
            fragment.previewHandler = null;
        }
    }
}
