package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.audience.PlayEventListener;
import com.yy.yylivekit.model.StreamLineInfo;
import com.yy.yylivekit.model.VideoInfo;

/**
 * Play events registered with the AudienceManager. The rooms carry voice only, so the video
 * events are ignored.
 */
class AudienceListener implements PlayEventListener {
    final AudienceEventHub hub;

    AudienceListener(AudienceEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onLineChanged(StreamLineInfo lineInfo) {
    }

    @Override
    public void onFirstFrameRender(VideoInfo videoInfo, MediaVideoMsg.FirstFrameRenderNotify firstFrameRenderNotify) {
    }

    @Override
    public void onFirstFrameSee(VideoInfo videoInfo, MediaVideoMsg.FirstFrameSeeInfo firstFrameSeeInfo) {
    }

    @Override
    public void onVideoSize(VideoInfo videoInfo, MediaVideoMsg.VideoSizeInfo videoSizeInfo) {
    }

    @Override
    public void onFps(VideoInfo videoInfo, MediaVideoMsg.FpsInfo fpsInfo) {
    }

    @Override
    public void onVideoDecoder(VideoInfo videoInfo, MediaVideoMsg.VideoDecoderInfo videoDecoderInfo) {
    }

    @Override
    public void onFrameLoss(VideoInfo videoInfo, MediaVideoMsg.VideoFrameLossInfo videoFrameLossInfo) {
    }

    @Override
    public void onPlayDelay(VideoInfo videoInfo, MediaVideoMsg.VideoPlayDelayInfo videoPlayDelayInfo) {
    }

    @Override
    public void onViewerStat(MediaVideoMsg.VideoViewerStatInfo videoViewerStatInfo) {
    }
}
