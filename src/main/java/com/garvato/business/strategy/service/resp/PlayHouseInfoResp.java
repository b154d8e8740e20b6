/*
 * Response type whose payload is a PlayHouseInfo; it adds no behaviour of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.PlayHouseInfo;
import com.garvato.business.strategy.YypResponse;

public class PlayHouseInfoResp extends YypResponse<PlayHouseInfo> {
}
