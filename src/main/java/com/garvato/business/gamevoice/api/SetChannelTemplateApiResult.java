/*
 * Reply type whose data payload is a ChannelConfig, shaped like SetChannelBgColorApiResult.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.ChannelConfig;

@DontProguardClass
public class SetChannelTemplateApiResult extends ApiResult<ChannelConfig> {

}
