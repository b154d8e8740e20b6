/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework.gpuimage.custom;

/** How much image work the phone can take, lowest first. */
public enum PhonePerformanceLevel {
    Level_0,
    Level_1,
    Level_2
}
