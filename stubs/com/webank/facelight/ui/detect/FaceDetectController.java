package com.webank.facelight.ui.detect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.TextView;

import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.listerners.WbCloudFacePicListner;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.camera.CameraController;

import java.util.List;

/**
 * Stand-in for the WeBank cloud face verification SDK (not served by any registry): its camera and face detection driver. There is no camera engine here: starting
 * the preview reports an open failure (code -1) through the camera callback, which ends the check
 * with the SDK's own error.
 */
public class FaceDetectController {
    public ImageView liveFrameView;
    public ImageView actionView;
    public Drawable frameDrawable;
    public TextView tipView;

    private final CameraController.CameraCallback cameraCallback;
    private FaceVerifyStatus.Mode faceMode;

    public FaceDetectController(Context context, CameraController.CameraCallback cameraCallback, boolean useHandler,
            boolean useFaceCheck, FaceVerifyStatus status, CameraController.PreviewCallback previewCallback,
            CameraController.CaptureListener captureListener, WbCloudFacePicListner picListener,
            WbCloudFaceNoFaceListener noFaceListener) {
        this.cameraCallback = cameraCallback;
    }

    public void setFaceMode(FaceVerifyStatus.Mode mode) {
        this.faceMode = mode;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    /** Reported from the main thread's queue, after the caller has finished setting up. */
    public void startPreview() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cameraCallback.onError(new CameraController.CameraError(-1, "no camera engine"));
            }
        });
    }

    public void handleError(int code, String message) {
        cameraCallback.onError(new CameraController.CameraError(code, message));
    }

    public void updateState(int state) {
    }

    public void setDetectState(int state) {
    }

    public void setMeteringAreas(List<Camera.Area> areas) {
    }

    public int getPreviewWidth() {
        return 640;
    }

    public int getPreviewHeight() {
        return 480;
    }

    public int getCameraRotate() {
        return 0;
    }

    public String getMediaFilePath() {
        return null;
    }

    public Object getPreviewFrameParam() {
        return null;
    }

    public byte[] getCallbackBuffer() {
        return new byte[getPreviewWidth() * getPreviewHeight() * 3 / 2];
    }
}
