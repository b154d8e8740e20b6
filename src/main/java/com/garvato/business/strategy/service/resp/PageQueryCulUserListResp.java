/*
 * GmJSONResponse subtype whose payload, CulUserListData, wraps a UserInChannelInfo list read from
 * the JSON field culUserVoList; the constructor passes a literal class name.
 */
package com.garvato.business.strategy.service.resp;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.follow.UserInChannelInfo;

import java.util.List;

/**
 * 获取用户列表
 */
@DontProguardClass
public class PageQueryCulUserListResp extends GmJSONResponse<PageQueryCulUserListResp.CulUserListData> {

    public PageQueryCulUserListResp() {
        super("PageQueryCulUserListResp");
    }

    public class CulUserListData {
        /**
         * Maps that JSON key onto the differently named culUsers field.
         */
        @SerializedName("culUserVoList")
        public List<UserInChannelInfo> culUsers;
    }
}
