/*
 * Concrete ApiResult type whose payload is one PiazzaMoreFunnyChannel object.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class PiazzaMoreFunnyChannelApiResult extends ApiResult<PiazzaMoreFunnyChannel> {

}
