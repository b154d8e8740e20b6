/*
 * Response whose payload is a boxed Long, which unlike long can be null.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class SaveFunnyChannelResp extends YypResponse<Long>{
}
