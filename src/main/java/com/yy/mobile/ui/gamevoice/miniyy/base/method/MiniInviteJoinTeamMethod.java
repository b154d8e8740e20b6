/*
 * Builds the "inviteJoinTeam" message method and works out which payload version a received invite
 * follows. The version comes from which params fields are filled: the three required fields must
 * be set, and any one of the richer fields marks the newer format. A missing or incomplete payload
 * reports VERSION_UNKNOWN.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base.method;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

/**
 * 邀请加入组队{@link Method}.
 * <p>
 * params 必须包含 countersign、uid 和 nick，否则版本未知。
 */
@DontProguardClass
public class MiniInviteJoinTeamMethod extends Method<MiniInviteJoinTeamMethod.InviteJoinTeamMethodParams> {

    public static final String NAME = "inviteJoinTeam";

    public static final int VERSION_UNKNOWN = -1;
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;

    /**
     * 创建一个{@link Method}
     */
    public static final MiniInviteJoinTeamMethod build(InviteJoinTeamMethodParams params) {
        MiniInviteJoinTeamMethod method = new MiniInviteJoinTeamMethod();
        method.setParams(params);
        return method;
    }

    public MiniInviteJoinTeamMethod() {
        method = NAME;
    }

    /**
     * Null params report VERSION_UNKNOWN; otherwise the params decide.
     */
    public int getVersion() {
        if (params != null) {
            return params.getVersion();
        }
        return VERSION_UNKNOWN;
    }


    @DontProguardClass
    public static class InviteJoinTeamMethodParams implements Params {
        /**
         * Here countersign is a long, and getVersion treats a value of zero or below as missing.
         */
        public long countersign;
        public long uid;
        public String nick;
        public String memberNames;
        public int memberCount;
        public String name;
        public String memberLogo;
        public String gameLogo;
        public String gameName;
        public long createTime;
        public long teamTopSid;
        public int teamType;

        /**
         * For example, countersign 5, uid 9 and nick "a" with name empty, createTime 0 and
         * memberCount 0 give VERSION_1. The same with memberCount 3 gives VERSION_2. A uid of 0
         * gives VERSION_UNKNOWN whatever the other fields hold.
         */
        public int getVersion() {
            if (countersign <= 0 || uid <= 0
                    || StringUtils.isEmpty(nick)) {
                return VERSION_UNKNOWN;
            }
            int result = VERSION_1;
            // Any one of these three fields is enough for VERSION_2. Other fields such as gameName
            // or teamType are not consulted.
            if (!StringUtils.isEmpty(name)
                    || createTime > 0
                    || memberCount > 0) {
                result = VERSION_2;
            }
            return result;
        }

        @Override
        public String toString() {
            return "InviteJoinTeamMethodParams{" +
                    "countersign=" + countersign +
                    ", uid=" + uid +
                    ", nick='" + nick + '\'' +
                    ", memberNames='" + memberNames + '\'' +
                    ", memberCount=" + memberCount +
                    ", name='" + name + '\'' +
                    ", memberLogo='" + memberLogo + '\'' +
                    ", gameLogo='" + gameLogo + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", createTime=" + createTime +
                    ", teamTopSid=" + teamTopSid +
                    ", teamType=" + teamType +
                    '}';
        }
    }

}
