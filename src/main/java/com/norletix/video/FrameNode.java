package com.norletix.video;

/**
 * One encoded video frame handed to the media engine.
 */
public class FrameNode {
    public byte[] iData;
    public int iLength;
    public int iPts;
    public int iDts;
    public int iFrameType;
    /**
     * Codec family: 1 for H.264, 2 for H.265.
     */
    public int iEncodeType;

    /**
     * Drops the frame data once it has been pushed.
     */
    public void release() {
        iData = null;
        iLength = 0;
    }
}
