/*
 * Logs each preview mask tick's index, duration and unit, then passes them to the fragment's
 * preview thread; previewThread must exist before ticks arrive.
 */
package com.webank.facelight.ui.facelive;

import android.util.Log;

import com.tencent.youtufacelive.YTPreviewMask;

class PreviewTickListener implements YTPreviewMask.TickCallback {
    final FaceLiveFragment  fragment;

    PreviewTickListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }


	@Override
	public void onTick(int index, int dur, int unit) {
		Log.e("FaceLiveFragment", "onTick index=" + index);
		Log.e("FaceLiveFragment", "onTick dur=" + dur);
		Log.e("FaceLiveFragment", "onTick unit=" + unit);
		fragment.previewThread.setIndex(index, dur, unit);
	}
}
