/*
 * Response returning a chat id as a Long for a top sid; the name given to YypResponse comes from
 * getSimpleName().
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 根据topsid查询chatid
 *
 */

public class GetChatIdByTopSidResp extends YypResponse<Long> {

    public GetChatIdByTopSidResp(){
        super(GetChatIdByTopSidResp.class.getSimpleName());
    }
}
