package com.yy.mobile.ui.profile.takephoto;

import android.view.View;

// Clicks pass through ClickEventHook, which is woven in at build time.
class RotateClickListener implements View.OnClickListener {
	final PhotoEditController controller;

	RotateClickListener(PhotoEditController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		// Rotates clockwise by 90 degrees on each tap; four taps return it to the start.
		controller.mEditView.rotateImage(90);
	}
}
