/*
 * Runs on the UI thread and shows both best-frame bitmaps: the blurred one in blurPhotoView and
 * the sharp one in originPhotoView. It then starts a one-second fade of the sharp view, ticking
 * every 20 ms. The constructor takes the blurred bitmap first.
 */
package com.webank.facelight.ui.facelive;

import android.graphics.Bitmap;
import android.view.View;

import com.webank.facelight.tools.CountDownTimer;

class LivePicDisplayRunnable implements Runnable {
    final LivePicListener listener;
    final Bitmap firstBitmap;
    final Bitmap secondBitmap;

    LivePicDisplayRunnable(LivePicListener listener, Bitmap firstBitmap, Bitmap secondBitmap) {
        this.listener = listener;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
    }


	@Override
	public void run() {
		listener.fragment.blurPhotoView.setImageBitmap(firstBitmap);
		listener.fragment.blurPhotoView.setVisibility(View.VISIBLE);
		listener.fragment.originPhotoView.setImageBitmap(secondBitmap);
		listener.fragment.originPhotoView.setVisibility(View.VISIBLE);
		CountDownTimer timer = new FadeCountDownTimer(this, 1000, 20);
		timer.start();
	}
}
