/*
 * Response type whose payload is a list of StartLiveTagInfo, with no overridden behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.live.bean.StartLiveTagInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryBoardTagResp extends YypResponse<List<StartLiveTagInfo>> {
}
