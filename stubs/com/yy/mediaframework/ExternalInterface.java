/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

public interface ExternalInterface {
    /** Supplies camera frames from outside the SDK. */
    interface IExternalCameraData {
    }

    /** Decodes video from outside the SDK. */
    interface IExternalDecode {
    }
}
