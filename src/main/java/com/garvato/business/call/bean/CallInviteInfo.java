/*
 * Full invitation record, the element type of queryCallHistory. It adds connectTime, durationTime,
 * type, tmpTopSid and nick to CallInvitation, and toString prints the object as JSON.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;

@DontProguardClass
public class CallInviteInfo extends CallInvitation {
    public final long connectTime;    //连接时间
    public final long durationTime;  //通话时常

    public final int type;
    public final long tmpTopSid;
    public final String nick;       //昵称

    public CallInviteInfo(long id, long uid, int status, long beInvitedUid, long connectTime, long durationTime,
            int type, long tmpTopSid, String nick) {
        super(id, uid, status, beInvitedUid);
        this.connectTime = connectTime;
        this.durationTime = durationTime;
        this.type = type;
        this.tmpTopSid = tmpTopSid;
        this.nick = nick;
    }

    @Override
    public String toString() {
        return JsonParser.toJson(this);
    }

    /**
     * Copies id, uid, status and beInvitedUid from an existing invitation and adds tmpTopSid; the
     * times and type are set to 0 and nick stays null.
     */
    public CallInviteInfo(CallInvitation info, long tmpTopSid) {
        super(info.id, info.uid, info.status, info.beInvitedUid);
        this.tmpTopSid = tmpTopSid;
        connectTime = 0;
        durationTime = 0;
        type = 0;
        nick = null;
    }
}
