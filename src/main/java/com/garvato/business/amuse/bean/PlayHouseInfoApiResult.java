/*
 * Concrete ApiResult type whose payload is one PlayHouseInfo with its seats.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class PlayHouseInfoApiResult extends ApiResult<PlayHouseInfo> {
}
