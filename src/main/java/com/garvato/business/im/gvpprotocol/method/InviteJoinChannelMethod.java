/*
 * Method object named "inviteJoinChannel". Its params describe a channel invitation: a uid and
 * nick, the channel ids sid, ssid and msid, a member summary with names and count, and channel and
 * member logos. build() creates the method and attaches params in one step.
 */
package com.garvato.business.im.gvpprotocol.method;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

@DontProguardClass
public class InviteJoinChannelMethod extends Method<InviteJoinChannelMethod.InviteJoinChannelMethodParams> {

    public static final String NAME = "inviteJoinChannel";

    public InviteJoinChannelMethod() {
        this.method = NAME;
    }

    /**
     * Same as calling the constructor and then setParams(params).
     */
    public static final InviteJoinChannelMethod build(InviteJoinChannelMethodParams params) {
        InviteJoinChannelMethod method = new InviteJoinChannelMethod();
        method.setParams(params);
        return method;
    }

    @DontProguardClass
    public static class InviteJoinChannelMethodParams implements Params{
        public long uid;
        public String nick;
        public long sid;
        public long ssid;
        public String msid;
        public String memberNames;
        public long memberCount;
        public String channelName;
        public String memberLogo;
        public String channelLogo;

        @Override
        public String toString() {
            // The text lists every field except channelName and channelLogo, so those two never
            // show up in strings built from it.
            final StringBuffer sb = new StringBuffer("InviteJoinChannelMethodParams{");
            sb.append("uid=").append(uid);
            sb.append(", nick='").append(nick).append('\'');
            sb.append(", sid=").append(sid);
            sb.append(", ssid=").append(ssid);
            sb.append(", msid='").append(msid).append('\'');
            sb.append(", memberNames='").append(memberNames).append('\'');
            sb.append(", memberCount=").append(memberCount);
            sb.append(", memberLogo='").append(memberLogo).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
