/*
 * Names a request by passing the URL constant to the GmJSONRequest constructor, and defines Data
 * as the body it can carry: a share link plus a user's id, nickname, gender, role, logo and medal
 * lists.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.medals.GmMedal;

import java.util.List;

@DontProguardClass
public class ShareLinkReq extends GmJSONRequest {

    /**
     * The constructor can read URL even though it is declared below, because it is a static
     * constant.
     */
    public ShareLinkReq() {
        super(URL);
    }

    public static final String URL = "ShareLinkReq";

    @DontProguardClass
    public static class Data {
        public String shareLink;
        // share bean
        public String uid;
        public String nick;
        public String gender;
        public String role;
        public String logoUrl;
        public String logoIndex; // 头像等级
        public FamilyMedal familyMedal;
        public List<GmMedal> medals;
        public List<ChannelMedal> mChannelMedalsList;
    }
}
