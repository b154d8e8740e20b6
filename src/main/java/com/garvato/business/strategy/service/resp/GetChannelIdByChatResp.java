/*
 * Response mapping a chat id to channel data as MobileChannelInfo; the name given to YypResponse
 * comes from the class's getSimpleName().
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.strategy.YypResponse;

/**
 * 根据chatId查Channelid
 *
 */
public class GetChannelIdByChatResp extends YypResponse<MobileChannelInfo> {

    public GetChannelIdByChatResp() {
        super(GetChannelIdByChatResp.class.getSimpleName());
    }
}
