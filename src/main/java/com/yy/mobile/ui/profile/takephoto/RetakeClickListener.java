package com.yy.mobile.ui.profile.takephoto;

import android.view.View;

// Clicks pass through ClickEventHook, which is woven in at build time.
class RetakeClickListener implements View.OnClickListener {
	final PhotoEditController controller;

	RetakeClickListener(PhotoEditController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		// Temp copy is deleted after a retake starts; the next onResult makes a new one.
		controller.mAct.takePhoto();
		controller.deleteTempImage();
	}
}
