/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

public class CameraUtils {
    /** Which camera: front is 0, back is 1 (ordinal). */
    public enum CameraFacing {
        FacingFront,
        FacingBack
    }
}
