/*
 * Takes the best frame and its blurred copy from the SDK picture callback and posts their display
 * to the UI thread, where view changes must run.
 */
package com.webank.facelight.ui.facelive;

import android.graphics.Bitmap;

import com.webank.facelight.listerners.WbCloudFacePicListner;
import com.webank.normal.thread.ThreadOperate;

class LivePicListener implements WbCloudFacePicListner {
    final FaceLiveFragment  fragment;

    LivePicListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }


	@Override
	public void onFinish(Bitmap bestFrameBitmap, final Bitmap blurBestFrameBitmap) {
		// The blurred bitmap goes first to match the argument order of LivePicDisplayRunnable's
		// constructor.
		ThreadOperate.runOnUiThread(new LivePicDisplayRunnable(this, blurBestFrameBitmap, bestFrameBitmap));
	}
}
