/*
 * Sends each camera preview frame to two background tasks: one feeds the video recorder, and the
 * other runs detection and hands a buffer back. Both tasks get the same byte array.
 */
package com.webank.facelight.ui.facelive;

import android.hardware.Camera;

import com.webank.normal.thread.ThreadOperate;

class PreviewFrameCallback implements com.webank.facelight.ui.camera.CameraController.PreviewCallback {
    final FaceLiveFragment parent;

    PreviewFrameCallback(FaceLiveFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        //送入视频录制
        ThreadOperate.runOnSubThread(new PreviewFrameTask(this, data));

        //检测数据，提交
        ThreadOperate.runOnSubThread(new PreviewProcessTask(this, data, camera));
    }
}
