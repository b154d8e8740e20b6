/*
 * Holds the fragment for the camera capture listener and overrides no callbacks of its own.
 */
package com.webank.facelight.ui.facelive;

class CaptureListenerStub implements com.webank.facelight.ui.camera.CameraController.CaptureListener {
    final FaceLiveFragment parent;

    CaptureListenerStub(FaceLiveFragment fragment) {
        parent = fragment;
    }
}
