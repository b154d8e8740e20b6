/*
 * Binds ApiResult to a Long payload, giving callers a concrete, non-generic result class.
 */
package com.garvato.business.follow.model;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class FansNumApiResult extends ApiResult<Long> {
}
