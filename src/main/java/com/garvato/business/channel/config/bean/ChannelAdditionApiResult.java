/*
 * Concrete subclass that fixes ApiResult's type argument to ChannelAddition; it adds no members.
 */
package com.garvato.business.channel.config.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class ChannelAdditionApiResult extends ApiResult<ChannelAddition> {
}
