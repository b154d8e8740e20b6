/*
 * Hides the fragment's preview mask with GONE, so it no longer takes space in the layout.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

class HideFaceGuideRunnable implements Runnable {
    final FaceLiveFragment fragment;

    HideFaceGuideRunnable(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.previewMask.setVisibility(View.GONE);
    }
}
