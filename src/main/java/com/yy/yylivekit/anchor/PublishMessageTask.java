package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;
import com.duowan.mobile.utils.Logger2;

/**
 * Runs on the main thread and handles one media message for the publisher, chosen by its what
 * code: publish status drives the start and heartbeats, link and stat notices go to the
 * publisher's status callback.
 */
class PublishMessageTask implements Runnable {

    final AnchorPublishHandler owner;
    final int what;
    final Object object;

    PublishMessageTask(AnchorPublishHandler owner, int what, Object object) {
        this.owner = owner;
        this.what = what;
        this.object = object;
    }

    @Override
    public void run() {
        Publisher publisher = owner.publisher;
        switch (what) {
            case MediaVideoMsg.MsgType.onLivePublishStatus: {
                MediaVideoMsg.LivePublishStatusInfo info = (MediaVideoMsg.LivePublishStatusInfo) object;
                Logger2.info("Publisher", "onLivePublishStatus:" + info);
                if (info.status != 0) {
                    owner.handlePublishStatus(info);
                    return;
                }
                publisher.names.add(info.streamName);
                // The server is told once every enabled stream is up; heartbeats follow.
                if (owner.isStreamReady()) {
                    boolean video = publisher.videoEnabled.getValue();
                    boolean audio = publisher.audioEnabled.getValue();
                    owner.startStream(video, audio);
                    owner.performHeartbeats(video, audio);
                    owner.onPublishStarted();
                }
                break;
            }
            case MediaVideoMsg.MsgType.onAudioLinkInfoNotity:
                publisher.callback.onAudioLinkInfoNotify((MediaVideoMsg.MediaLinkInfo) object);
                break;
            case MediaVideoMsg.MsgType.onVideoLinkInfoNotity:
                publisher.callback.onVideoLinkInfo((MediaVideoMsg.VideoLinkInfo) object);
                break;
            case MediaVideoMsg.MsgType.onVideoPublisherStatInfo:
                publisher.callback.onPublisherStat((MediaVideoMsg.VideoPublisherStatInfo) object);
                break;
            case MediaVideoMsg.MsgType.onVideoPublisherLossNotifyInfo:
                publisher.callback.onPacketLossNotify((MediaVideoMsg.VideoPulisherLossNotifyInfo) object);
                break;
            case MediaVideoMsg.MsgType.onNotifyForwardStatusInfo:
                publisher.callback.onForwardStatus((MediaVideoMsg.NotifyForwardStatusInfo) object);
                break;
            default:
                Logger2.info("Publisher", "media message what:" + what + ", obj:" + object);
                break;
        }
    }
}
