package com.webank.facelight.ui;

import android.content.Context;

/**
 * The phase of one face check. setStatus moves to a phase and tells the listener (the live
 * fragment) to run it; setCurrentStep only records the phase.
 */
public class FaceVerifyStatus {

    public enum Mode {
        REFLECTION
    }

    public enum FaceVerifyPhase {
        PREVIEW, FINDFACE, LIVEPREPARE, FACELIVE, UPLOAD, OUTOFTIME, ERROR, FINISHED
    }

    /** One step per phase; each returns whether it handled the phase. */
    public interface StatusListener {
        boolean showPreview();

        boolean onFaceFound();

        boolean onLiveReady();

        boolean startLiveDetection();

        boolean startUpload();

        boolean onPreviewTimeout();

        boolean onRiskLimit();

        boolean onFinished();
    }

    private final Context context;
    private final Mode mode;
    private final StatusListener listener;
    private volatile FaceVerifyPhase currentStep;

    public FaceVerifyStatus(Context context, Mode mode, StatusListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    public FaceVerifyPhase getCurrentStep() {
        return currentStep;
    }

    public FaceVerifyPhase getmCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(FaceVerifyPhase step) {
        currentStep = step;
    }

    /** Moves to the phase unless the check is already in it. */
    public void updateStatus(FaceVerifyPhase phase) {
        if (phase != currentStep) {
            setStatus(phase);
        }
    }

    public void setStatus(FaceVerifyPhase phase) {
        currentStep = phase;
        if (listener == null) {
            return;
        }
        switch (VerifyStatusSwitchMap.phaseOrdinals[phase.ordinal()]) {
            case 1:
                listener.showPreview();
                break;
            case 2:
                listener.onFaceFound();
                break;
            case 3:
                listener.onLiveReady();
                break;
            case 4:
                listener.startLiveDetection();
                break;
            case 5:
                listener.startUpload();
                break;
            case 6:
                listener.onPreviewTimeout();
                break;
            case 7:
                listener.onRiskLimit();
                break;
            case 8:
                listener.onFinished();
                break;
            default:
                break;
        }
    }
}
