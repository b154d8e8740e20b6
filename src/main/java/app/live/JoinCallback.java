/*
 * Join listener that records the outcome in LiveJoiner's channelInfo and joined fields and
 * announces it on the default RxBus. Success posts a JoinChannelResult with code 0 and the
 * channel. Failure clears both fields and posts the failure code with a null channel. Leaving only
 * clears the fields and posts nothing.
 */
package app.live;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.MLog;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.Channel;

class JoinCallback implements YLKLive.ChannelJoinListener {
    final LiveJoiner session;

    JoinCallback(LiveJoiner session) {
        this.session = session;
    }

    @Override
    public void onJoinSuccess(Channel channelInfo) {
        this.session.channelInfo = channelInfo;
        MLog.info("Joiner", "joinSuccess " + channelInfo);
        this.session.joined = true;
        RxBus.getDefault().post(new JoinChannelResult(0, channelInfo));
    }

    @Override
    public void onJoinFailed(int code, String msg) {
        this.session.channelInfo = null;
        this.session.joined = false;
        MLog.info("Joiner", "statusCode: " + code + " message: " + msg);
        RxBus.getDefault().post(new JoinChannelResult(code, null));
    }

    @Override
    public void onLeave() {
        this.session.channelInfo = null;
        this.session.joined = false;
        MLog.info("Joiner", "onleave");
    }
}
