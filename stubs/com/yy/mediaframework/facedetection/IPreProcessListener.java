/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework.facedetection;

/** Told how an AR animation went: its tag, index and render state. */
public interface IPreProcessListener {
    void animationCallbackBlock(String tag, int index, int state);
}
