/*
 * Implements PlayEventListener with a body that does nothing for every callback, from viewer stats
 * and first-frame notices to fps, decoder, frame loss, play delay, size and line changes, so a
 * player can route these notifications to a listener that drops them.
 */
package com.yy.yylivekit.audience;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.model.StreamLineInfo;
import com.yy.yylivekit.model.VideoInfo;

class NoOpVideoStatListener implements PlayEventListener {

    /**
     * Stored from the constructor; none of the empty callbacks reads it.
     */
    final AbstractPlayer owner;

    NoOpVideoStatListener(AbstractPlayer owner) {
        this.owner = owner;
    }


    @Override
    public void onViewerStat(MediaVideoMsg.VideoViewerStatInfo notify) {

    }

    @Override
    public void onFirstFrameRender(VideoInfo vi, MediaVideoMsg.FirstFrameRenderNotify notify) {

    }

    @Override
    public void onFirstFrameSee(VideoInfo vi, MediaVideoMsg.FirstFrameSeeInfo seeInfo) {

    }

    @Override
    public void onFps(VideoInfo vi, MediaVideoMsg.FpsInfo fpsInfo) {

    }

    @Override
    public void onVideoDecoder(VideoInfo vi, MediaVideoMsg.VideoDecoderInfo decoderInfo) {

    }

    @Override
    public void onFrameLoss(VideoInfo vi, MediaVideoMsg.VideoFrameLossInfo lootInfo) {

    }

    @Override
    public void onPlayDelay(VideoInfo vi, MediaVideoMsg.VideoPlayDelayInfo delayInfo) {

    }

    @Override
    public void onVideoSize(VideoInfo vi, MediaVideoMsg.VideoSizeInfo sizeInfo) {

    }

    /**
     * Line changes, like viewer stats, arrive without a VideoInfo, unlike the per-stream
     * callbacks.
     */
    @Override
    public void onLineChanged(StreamLineInfo lineInfo) {

    }
}
