/*
 * Response whose payload is a list of UserInChannelInfo; its constructor passes a fixed name equal
 * to the class name to the base.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryCulUserInfoResp extends YypResponse<List<UserInChannelInfo>> {

    public QueryCulUserInfoResp(){
        super("QueryCulUserInfoResp");
    }
}
