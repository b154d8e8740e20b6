package com.yy.videoplayer.render;

/**
 * The time one frame of a stream was rendered, with its presentation and decode times.
 */
public class VideoRenderNotify {
    public long mUserGroupId;
    public long mStreamId;
    public long mPts;
    public long mRenderStamp;
    public long mDecodeStamp;

    public VideoRenderNotify(long userGroupId, long streamId, long pts, long renderStamp, long decodeStamp) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        mPts = pts;
        mRenderStamp = renderStamp;
        mDecodeStamp = decodeStamp;
    }
}
