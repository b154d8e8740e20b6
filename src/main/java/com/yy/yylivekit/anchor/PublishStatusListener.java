/*
 * Receives publish events for an anchor. AnchorPublishHandler calls onStatus with 0 when
 * publishing starts and onStatusCode with a stream type and code on failure, and it passes link,
 * stat, packet loss and forward notices through.
 */
package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;

public interface PublishStatusListener {
    void onAudioLinkInfoNotify(MediaVideoMsg.MediaLinkInfo linkInfo);

    void onForwardStatus(MediaVideoMsg.NotifyForwardStatusInfo forwardStatusInfo);

    void onLiveVersionStatus(long liveVersion, int status);

    void onMuteChanged(boolean muted);

    void onPacketLossNotify(MediaVideoMsg.VideoPulisherLossNotifyInfo lossNotifyInfo);

    void onPublisherStat(MediaVideoMsg.VideoPublisherStatInfo statInfo);

    void onStatus(int status);

    void onStatusCode(int status, int code);

    void onStatusEvent(int status, int code);

    void onVideoLinkInfo(MediaVideoMsg.VideoLinkInfo videoLinkInfo);
}
