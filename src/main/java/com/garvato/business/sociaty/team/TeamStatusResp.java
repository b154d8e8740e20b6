/*
 * JSON response carrying a team's countersign and integer status; SociatyTeamManager.onReceive
 * applies it to cached teams.
 */
package com.garvato.business.sociaty.team;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class TeamStatusResp extends GmJSONResponse<TeamStatusResp.TeamStatusRspData> {

    /**
     * Compared against a protocol's URI before the message is cast to this class.
     */
    public static final String URI = "TeamStatusResp";

    public TeamStatusResp() {
        super(URI);
    }

    @DontProguardClass
    public static class TeamStatusRspData {
        public long countersign;
        public int  status;
    }
}
