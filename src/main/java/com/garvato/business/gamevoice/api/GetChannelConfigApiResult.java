/*
 * API response whose data payload is a ChannelConfig.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.ChannelConfig;

@DontProguardClass
public class GetChannelConfigApiResult extends ApiResult<ChannelConfig> {

}
