/*
 * Concrete ApiResult of a MobileGameInfo list, passed as the result class for the HTTP favorites
 * request.
 */
package com.garvato.business.collect;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import java.util.List;

@DontProguardClass
public class CollectApiResult extends ApiResult<List<MobileGameInfo>>{
}
