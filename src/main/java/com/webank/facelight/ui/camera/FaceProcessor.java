package com.webank.facelight.ui.camera;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.ui.FaceVerifyStatus;

/**
 * Looks for the face in the preview frames. Face detection is the Youtu engine's work, and that
 * engine is only a stand-in here: a frame never holds a face, so during the live check each
 * processed frame tells the no-face listener.
 */
class FaceProcessor {
    private final Context context;
    private final WbCloudFaceNoFaceListener noFaceListener;
    private FaceVerifyStatus verifyStatus;
    private ImageView faceImage;
    private ImageView maskImage;
    private Drawable maskDrawable;
    private TextView hintText;
    private int previewWidth;
    private int previewHeight;
    private boolean started;

    FaceProcessor(Context context, WbCloudFaceNoFaceListener noFaceListener) {
        this.context = context;
        this.noFaceListener = noFaceListener;
    }

    void setFaceVerifyStatus(FaceVerifyStatus status) {
        this.verifyStatus = status;
    }

    void setReflectViews(ImageView faceImage, ImageView maskImage, Drawable maskDrawable, TextView hintText) {
        this.faceImage = faceImage;
        this.maskImage = maskImage;
        this.maskDrawable = maskDrawable;
        this.hintText = hintText;
    }

    void setPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
    }

    void start() {
        started = true;
    }

    void processFrame(byte[] frame, int width, int height) {
        if (!started || verifyStatus == null || noFaceListener == null) {
            return;
        }
        if (FaceVerifyStatus.FaceVerifyPhase.FACELIVE.equals(verifyStatus.getCurrentStep())) {
            noFaceListener.onDetectNoFaceInFaceLive();
        }
    }
}
