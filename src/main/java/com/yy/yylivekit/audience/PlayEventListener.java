/*
 * Receives per-video playback events from players. AudienceManager stores the instance through
 * setPlayEventListener, and PlayerStateHandler sets it as each new player's line listener and
 * removes it when the player is destroyed. Most callbacks pair the VideoInfo with the matching
 * media message, while line changes and viewer statistics carry only their own info.
 */
package com.yy.yylivekit.audience;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.model.StreamLineInfo;
import com.yy.yylivekit.model.VideoInfo;

public interface PlayEventListener {
    /**
     * Called when playLine changes.
     */
    void onLineChanged(StreamLineInfo lineInfo);
    void onFirstFrameRender(VideoInfo videoInfo, MediaVideoMsg.FirstFrameRenderNotify firstFrameRenderNotify);
    void onFirstFrameSee(VideoInfo videoInfo, MediaVideoMsg.FirstFrameSeeInfo firstFrameSeeInfo);
    void onVideoSize(VideoInfo videoInfo, MediaVideoMsg.VideoSizeInfo videoSizeInfo);
    void onFps(VideoInfo videoInfo, MediaVideoMsg.FpsInfo fpsInfo);
    void onVideoDecoder(VideoInfo videoInfo, MediaVideoMsg.VideoDecoderInfo videoDecoderInfo);
    void onFrameLoss(VideoInfo videoInfo, MediaVideoMsg.VideoFrameLossInfo videoFrameLossInfo);
    void onPlayDelay(VideoInfo videoInfo, MediaVideoMsg.VideoPlayDelayInfo videoPlayDelayInfo);
    void onViewerStat(MediaVideoMsg.VideoViewerStatInfo videoViewerStatInfo);

}
