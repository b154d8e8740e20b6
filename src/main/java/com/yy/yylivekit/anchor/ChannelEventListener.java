package com.yy.yylivekit.anchor;

import com.duowan.mobile.utils.Logger2;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.Channel;

/**
 * Follows the channel for the publisher: leaving the channel ends a running publish.
 */
class ChannelEventListener implements YLKLive.ChannelJoinListener {

    final Publisher publisher;

    ChannelEventListener(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onJoinSuccess(Channel channel) {
        Logger2.info("Publisher", "onJoinSuccess channel:" + channel);
    }

    @Override
    public void onJoinFailed(int code, String msg) {
        Logger2.info("Publisher", "onJoinFailed code:" + code + ", msg:" + msg);
    }

    @Override
    public void onLeave() {
        Logger2.info("Publisher", "onLeave state:" + publisher.state);
        if (publisher.state != Publisher.State.Idle) {
            publisher.stopPublishAudioToGroup();
        }
    }
}
