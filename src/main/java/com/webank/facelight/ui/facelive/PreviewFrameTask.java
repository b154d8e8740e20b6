/*
 * Passes one preview frame, along with the detector's current frame parameters, to the shared
 * media recorder on a background thread.
 */
package com.webank.facelight.ui.facelive;

import com.webank.record.WeMediaManager;

class PreviewFrameTask implements Runnable {
    final PreviewFrameCallback parent;
    final byte[] frame;

    PreviewFrameTask(PreviewFrameCallback cb, byte[] data) {
        parent = cb;
        frame = data;
    }

    @Override
    public void run() {
        WeMediaManager.getInstance().onPreviewFrame(frame, parent.parent.detectController.getPreviewFrameParam());
    }
}
