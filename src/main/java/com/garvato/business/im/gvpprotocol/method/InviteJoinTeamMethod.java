/*
 * Method object named "inviteJoinTeam" for a team invitation whose params come in two layouts. The
 * version is not stored; it is inferred from which fields are filled. getVersion on the method
 * defers to the params and gives VERSION_UNKNOWN when there are none.
 */
package com.garvato.business.im.gvpprotocol.method;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.base.Params;

@DontProguardClass
public class InviteJoinTeamMethod extends Method<InviteJoinTeamMethod.InviteJoinTeamMethodParams> {

    public static final String NAME = "inviteJoinTeam";

    /**
     * Returned when there are no params or the fields that every layout needs are missing.
     */
    public static final int VERSION_UNKNOWN = -1;
    /**
     * old version
     */
    public static final int VERSION_1 = 1;
    /**
     * new version
     */
    public static final int VERSION_2 = 2;

    public InviteJoinTeamMethod() {
        this.method = NAME;
    }

    public static final InviteJoinTeamMethod build(InviteJoinTeamMethodParams params) {
        InviteJoinTeamMethod method = new InviteJoinTeamMethod();
        method.setParams(params);
        return method;
    }

    public int getVersion() {
        return params != null ? params.getVersion() : VERSION_UNKNOWN;
    }

    @DontProguardClass
    public static class InviteJoinTeamMethodParams implements Params{
        public long countersign;
        public long uid;
        public String nick;
        public String memberNames;
        public int memberCount;

        public String name;
        public String memberLogo;
        public String gameLogo;
        public String gameName;
        // version 2
        public long createTime;
        public long teamTopSid;
        public int teamType;

        public int getVersion() {
            // Every version needs a positive countersign, a positive uid and a non-empty nick;
            // failing any of these gives -1.
            if (countersign <= 0 || uid <= 0 || StringUtils.isEmpty(nick)) {
                return VERSION_UNKNOWN;
            }
            // Version 1 applies only when name is empty and createTime and memberCount are both
            // zero or less; any one of them being set makes it version 2. Example: countersign=5,
            // uid=9, nick="a", name=null, createTime=0, memberCount=3 gives 2.
            if ((StringUtils.isEmpty(name) && createTime <= 0 && memberCount <=0)) {
                return VERSION_1;
            }
            return VERSION_2;
        }


        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("InviteJoinTeamMethodParams{");
            sb.append("countersign=").append(countersign);
            sb.append(", uid=").append(uid);
            sb.append(", nick='").append(nick).append('\'');
            sb.append(", memberNames='").append(memberNames).append('\'');
            sb.append(", memberCount=").append(memberCount);
            sb.append(", name='").append(name).append('\'');
            sb.append(", memberLogo='").append(memberLogo).append('\'');
            sb.append(", gameLogo='").append(gameLogo).append('\'');
            sb.append(", gameName='").append(gameName).append('\'');
            sb.append(", createTime=").append(createTime);
            sb.append(", teamTopSid=").append(teamTopSid);
            sb.append(", teamType=").append(teamType);
            sb.append('}');
            return sb.toString();
        }
    }
}
