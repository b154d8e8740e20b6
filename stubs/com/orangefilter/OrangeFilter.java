/* Stand-in for the OrangeFilter effect SDK (com.orangefilter), a native library served by no registry: only the
   members the tree calls. No effect is loaded or drawn here: creating one gives no id (0), and the other calls
   answer failure (-1). */
package com.orangefilter;

public class OrangeFilter {
    /** The face data of one frame. */
    public static class OF_FrameData {
        public OF_FaceFrameData[] faceFrameDataArr;
    }

    /** One face: its landmark points and how far the mouth is open. */
    public static class OF_FaceFrameData {
        public float[] facePoints;
        public float openMouthIntensity;
    }

    /** What an effect file declares about itself. */
    public static class OF_EffectInfo {
        public int version;
    }

    public static int createEffectFromFile(int contextId, String filePath, String resDir) {
        return 0;
    }

    public static int updateEffectFromFile(int contextId, int effectId, String filePath, String resDir) {
        return -1;
    }

    public static int getEffectInfo(int contextId, int effectId, OF_EffectInfo info) {
        return -1;
    }

    public static int setEffectMirrorMode(int contextId, int effectId, int mode) {
        return -1;
    }

    public static int destroyEffect(int contextId, int effectId) {
        return -1;
    }

    public static int prepareFrameData(int contextId, int width, int height, OF_FrameData frameData) {
        return -1;
    }

    public static int applyEffect(int contextId, int effectId, int inTexture, int inTarget, int outTexture, int outTarget,
                                  int x, int y, int width, int height, OF_FrameData frameData) {
        return -1;
    }
}
