/*
 * Publish-status listener that AnchorController registers with the Publisher. Of its callbacks,
 * only audio link info is acted on: it is pushed onto the RxUtils topic that
 * AnchorController.observeMediaLinkInfo subscribes to. Status, mute, packet loss, statistics,
 * video link, forwarding, live version and status-code events all have empty bodies.
 */
package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.mobile.util.RxUtils;
import com.yy.yylivekit.anchor.PublishStatusListener;

class AnchorLinkCallback implements PublishStatusListener {
    final AnchorController controller;

    AnchorLinkCallback(AnchorController controller) {
        this.controller = controller;
    }

    @Override
    public void onStatusEvent(int index, int event) {
    }

    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onAudioLinkInfoNotify(MediaVideoMsg.MediaLinkInfo info) {
        // The key must stay identical to the one in observeMediaLinkInfo for subscribers to
        // receive this info.
        RxUtils.instance().push("k_media_link_info", info);
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    @Override
    public void onPacketLossNotify(MediaVideoMsg.VideoPulisherLossNotifyInfo notifyInfo) {
    }

    @Override
    public void onPublisherStat(MediaVideoMsg.VideoPublisherStatInfo statInfo) {
    }

    @Override
    public void onVideoLinkInfo(MediaVideoMsg.VideoLinkInfo linkInfo) {
    }

    @Override
    public void onForwardStatus(MediaVideoMsg.NotifyForwardStatusInfo forwardStatusInfo) {
    }

    @Override
    public void onLiveVersionStatus(long currentLiveVersion, int code) {
    }

    @Override
    public void onStatusCode(int sequence, int code) {
    }
}
