/*
 * Response type whose payload is a list of MobileChannelInfo, with nothing overridden from its
 * base.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryChannelsByGameIdResp extends YypResponse<List<MobileChannelInfo>> {
}
