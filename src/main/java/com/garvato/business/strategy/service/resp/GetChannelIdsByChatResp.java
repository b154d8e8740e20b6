/*
 * Response returning a list of channel id strings for several chat ids; the name given to
 * YypResponse comes from getSimpleName().
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

import java.util.List;

/**
 * 根据一组chatId返回channelid列表
 *
 */
public class GetChannelIdsByChatResp extends YypResponse<List<String>> {

    public GetChannelIdsByChatResp() {
        super(GetChannelIdsByChatResp.class.getSimpleName());
    }

}
