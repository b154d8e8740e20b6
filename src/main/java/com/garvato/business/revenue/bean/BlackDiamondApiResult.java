/*
 * API response whose data payload is one BlackDiamond balance object.
 */
package com.garvato.business.revenue.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class BlackDiamondApiResult extends ApiResult<BlackDiamond> {
}
