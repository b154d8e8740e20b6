package com.yy.videoplayer.render;

/**
 * A frame buffer that software-decoded frames of a linked stream are written into.
 */
public interface YYSoftDecRender {
    long getContext();

    boolean linkToStream(long groupId, long streamId);

    boolean unLinkFromStream(long groupId, long streamId);
}
