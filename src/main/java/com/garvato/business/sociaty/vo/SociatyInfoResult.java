/*
 * API result whose payload is one group entity. Its identifiers, names and logo fields are all
 * strings, and it also carries a list of games.
 */
package com.garvato.business.sociaty.vo;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.business.gamevoice.api.GameNewInfo;

import java.util.List;

@DontProguardClass
public class SociatyInfoResult extends ApiResult<SociatyInfoResult.SociatyInfoEntity> {

    @DontProguardClass
    public class SociatyInfoEntity {
        public String aliasId;
        public String authMode;
        public String groupId;
        public String groupName;
        public String logoUrl;
        public String logoIndex;
        public String guildAliasId;
        public String guildId;
        public String uid;
        public String parentId;
        public List<GameNewInfo> games;
    }


}
