/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework.watermark;

import android.graphics.Bitmap;

/** A picture laid over the video at an offset from a corner of the view. */
public class WaterMark {
    public enum Align {
        LeftTop
    }

    public final Bitmap bitmap;
    public final int viewWidth;
    public final int viewHeight;
    public final int offsetX;
    public final int offsetY;
    public final Align align;

    public WaterMark(Bitmap bitmap, int viewWidth, int viewHeight, int offsetX, int offsetY, Align align) {
        this.bitmap = bitmap;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.align = align;
    }
}
