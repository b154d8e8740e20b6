package app.live;

import com.yy.mobile.util.log.MLog;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.Channel;

/**
 * Joins and leaves the media channel through YLKLive; JoinCallback keeps joined and channelInfo
 * up to date and posts each join's result.
 */
class LiveJoiner {
    Channel channelInfo;
    boolean joined;

    LiveJoiner() {
        YLKLive.getInstance().addChannelEventListener(new JoinCallback(this));
    }

    void join(long sid, long ssid) {
        MLog.info("Joiner", "join sid=" + sid + " ssid=" + ssid);
        YLKLive.getInstance().join(sid, ssid, 0L, null);
    }

    void leave() {
        MLog.info("Joiner", "leave joined=" + joined);
        YLKLive.getInstance().leave();
        channelInfo = null;
        joined = false;
    }
}
