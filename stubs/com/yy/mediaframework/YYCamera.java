/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

/** The device camera; this stand-in opens none and only keeps the facing asked for. */
public class YYCamera {
    private static final YYCamera INSTANCE = new YYCamera();

    private CameraUtils.CameraFacing facing = CameraUtils.CameraFacing.FacingFront;
    private boolean previewing;

    public static YYCamera getInstance() {
        return INSTANCE;
    }

    public CameraUtils.CameraFacing getCameraFacing() {
        return facing;
    }

    public void switchCamera() {
        facing = facing == CameraUtils.CameraFacing.FacingFront ? CameraUtils.CameraFacing.FacingBack : CameraUtils.CameraFacing.FacingFront;
    }

    public void startPreview(int width, int height, int frameRate, CameraUtils.CameraFacing facing, boolean portrait,
                             CameraInterface.CameraResolutionMode mode) {
        this.facing = facing;
        previewing = true;
    }

    public void changePreviewParameter(int width, int height, int frameRate, CameraUtils.CameraFacing facing, boolean portrait,
                                       CameraInterface.CameraResolutionMode mode) {
        this.facing = facing;
    }

    public void stopPreview() {
        previewing = false;
    }
}
