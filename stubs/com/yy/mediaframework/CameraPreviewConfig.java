/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

/** Capture size, frame rate, camera (CameraFacing ordinal) and orientation (0 portrait) of a preview. */
public class CameraPreviewConfig {
    public int mCaptureResolutionWidth;
    public int mCaptureResolutionHeight;
    public int mCaptureFrameRate;
    public int mCameraPosition;
    public int mCaptureOrientation;
}
