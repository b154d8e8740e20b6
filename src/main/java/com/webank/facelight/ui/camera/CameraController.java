package com.webank.facelight.ui.camera;

import android.hardware.Camera;

/** The callbacks of the face check's camera: its state, its preview frames and its captures. */
public final class CameraController {

    private CameraController() {
    }

    public interface CameraCallback {
        void onOpened();

        void onError(CameraError error);
    }

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, Camera camera);
    }

    public interface CaptureListener {
    }

    /** A camera or recorder failure: a negative code and its message. */
    public static class CameraError {
        private final int code;
        private final String message;

        public CameraError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
