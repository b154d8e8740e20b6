/*
 * Handles the confirm button of the photo editor. It writes the cropped image to a new JPEG temp
 * file named with the current seconds, removes the controller's copied source image, and returns
 * the file path in the "portrait_clip_key" extra with RESULT_OK. A null crop or any exception
 * gives result code 2 instead, and the activity is finished in every case.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;

// Clicks pass through ClickEventHook, which is woven in at build time.
class OkClickListener implements View.OnClickListener {
	final PhotoEditController controller;

	OkClickListener(PhotoEditController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		try {
			Bitmap bm = controller.mEditView.getCroppedImage();
			if (bm != null) {
				File clip = YYFileUtils.getTempFile("photo_clip_temp" + TimeUtils.curSec() + ".jpg");
				YYFileUtils.saveBitmapToJPG(bm, clip.getPath());
				controller.deleteTempImage();
				Intent i = new Intent();
				i.putExtra("portrait_clip_key", clip.getPath());
				controller.mAct.setResult(Activity.RESULT_OK, i);
			} else {
				controller.mAct.setResult(2);
			}
		} catch (Exception e) {
			MLog.error(this, e);
			controller.mAct.setResult(2);
		}
		controller.mAct.finish();
	}
}
