/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * Tells a listener when a stream starts showing frames and when its play ends.
 */
public class PlayNotify {

    public interface PlayListner {
        void onPlayStart(long userGroupId, long streamId);

        void onPlayEnd(long userGroupId, long streamId);
    }

    private volatile PlayListner listener;
    private long userGroupId;
    private long streamId;
    private boolean playing;

    public void init() {
        playing = false;
    }

    public void release() {
        endPlay(true);
        listener = null;
    }

    public void setPlayListner(PlayListner listener) {
        this.listener = listener;
    }

    public synchronized void setVideoIds(long userGroupId, long streamId) {
        this.userGroupId = userGroupId;
        this.streamId = streamId;
    }

    /**
     * A frame was drawn: the first one after setVideoIds starts the play.
     */
    public void drawNotify() {
        PlayListner l;
        long group;
        long stream;
        synchronized (this) {
            if (playing) {
                return;
            }
            playing = true;
            l = listener;
            group = userGroupId;
            stream = streamId;
        }
        if (l != null) {
            l.onPlayStart(group, stream);
        }
    }

    /**
     * Ends the current play; with clear the stream ids are forgotten as well.
     */
    public void endPlay(boolean clear) {
        PlayListner l;
        long group;
        long stream;
        synchronized (this) {
            if (!playing) {
                if (clear) {
                    userGroupId = 0;
                    streamId = 0;
                }
                return;
            }
            playing = false;
            l = listener;
            group = userGroupId;
            stream = streamId;
            if (clear) {
                userGroupId = 0;
                streamId = 0;
            }
        }
        if (l != null) {
            l.onPlayEnd(group, stream);
        }
    }
}
