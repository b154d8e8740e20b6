package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;

/**
 * Default publish status listener that drops every event, so the publisher never calls a null
 * callback.
 */
class NoOpPublishStatusListener implements PublishStatusListener {

    @Override
    public void onAudioLinkInfoNotify(MediaVideoMsg.MediaLinkInfo linkInfo) {
    }

    @Override
    public void onForwardStatus(MediaVideoMsg.NotifyForwardStatusInfo forwardStatusInfo) {
    }

    @Override
    public void onLiveVersionStatus(long liveVersion, int status) {
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    @Override
    public void onPacketLossNotify(MediaVideoMsg.VideoPulisherLossNotifyInfo lossNotifyInfo) {
    }

    @Override
    public void onPublisherStat(MediaVideoMsg.VideoPublisherStatInfo statInfo) {
    }

    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onStatusCode(int status, int code) {
    }

    @Override
    public void onStatusEvent(int status, int code) {
    }

    @Override
    public void onVideoLinkInfo(MediaVideoMsg.VideoLinkInfo videoLinkInfo) {
    }
}
