/*
 * Binds the ApiResult payload type to a list of RecommendUser entries.
 */
package com.garvato.business.piazza.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

@DontProguardClass
public class RecommendUsersApiResult extends ApiResult<List<RecommendUser>> {
}
