/*
 * Runs on the UI thread once the camera opens, matching the preview layout's aspect ratio to the
 * camera preview size.
 */
package com.webank.facelight.ui.facelive;

class AspectRatioTask implements Runnable {
    final CameraStateCallback parent;

    AspectRatioTask(CameraStateCallback cb) {
        parent = cb;
    }

    @Override
    public void run() {
        double ratio1 = parent.parent.previewLayout.getAspectRatio();
        // The cast comes first, so 640 and 480 give 1.333 rather than the integer 1.
        double ratio2 = (double) parent.parent.detectController.getPreviewWidth()
                / parent.parent.detectController.getPreviewHeight();
        if (ratio2 != ratio1) {
            parent.parent.previewLayout.setAspectRatio(ratio2);
        }
    }
}
