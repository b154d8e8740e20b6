/*
 * Builds the "inviteJoinChannel" message method. The method name is fixed in the no-argument
 * constructor, and the params class carries the inviter, the channel and sub-channel ids, and a
 * summary of the channel's members. build is the shortcut that pairs a fresh instance with a
 * filled params object.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base.method;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

/**
 * 邀请加入频道Method.
 */
@DontProguardClass
public class MiniInviteJoinChannelMethod extends Method<MiniInviteJoinChannelMethod.InviteJoinChannelMethodParams> {

    public static final String NAME = "inviteJoinChannel";


    /**
     * 创建一个{@link Method}
     */
    public static final MiniInviteJoinChannelMethod build(InviteJoinChannelMethodParams params) {
        // Constructing first sets the method name to NAME, and setParams then attaches the
        // payload.
        MiniInviteJoinChannelMethod method = new MiniInviteJoinChannelMethod();
        method.setParams(params);
        return method;
    }

    public MiniInviteJoinChannelMethod() {
        method = NAME;
    }

    @DontProguardClass
    public static class InviteJoinChannelMethodParams implements Params {
        /**
         * uid and nick describe the inviter, while sid, ssid and msid identify the channel.
         */
        public long uid;
        public String nick;
        public long sid;
        public long ssid;
        public String msid;
        public String memberNames;
        public long memberCount;
        public String memberLogo;
        public String channelLogo;
        public String channelName;

        @Override
        public String toString() {
            // channelLogo and channelName are left out of this string, so they do not appear when
            // params are logged.
            return "InviteJoinChannelMethodParams{" +
                    "uid=" + uid +
                    ", nick='" + nick + '\'' +
                    ", sid=" + sid +
                    ", ssid=" + ssid +
                    ", msid='" + msid + '\'' +
                    ", memberNames='" + memberNames + '\'' +
                    ", memberCount=" + memberCount +
                    ", memberLogo='" + memberLogo + '\'' +
                    '}';
        }
    }
}
