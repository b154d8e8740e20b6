/*
 * JSON request named "TeamStatusReq" whose data holds an int countersign and a long tmpTopSid,
 * marked @DontProguardClass.
 */
package com.garvato.business.sociaty.team;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class TeamStatusReq extends GmJSONRequest<TeamStatusReq.TeamStatusReqData> {

    public TeamStatusReq() {
        super("TeamStatusReq");
    }

    @DontProguardClass
    public static class TeamStatusReqData {
        public int    countersign;
        public long   tmpTopSid;
    }
}
