// Stand-in for the lib_zxing module's CameraManager (QR scanning camera), which no registry serves:
// only the members the app calls. It holds the camera the scanner opened; none is open here.
package com.lib_zxing.camera;

import android.hardware.Camera;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private Camera camera;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /** The open camera, or null when the scanner has none open. */
    public Camera getCamera() {
        return camera;
    }
}
