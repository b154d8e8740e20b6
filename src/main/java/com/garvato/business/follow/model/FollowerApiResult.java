/*
 * Fixes ApiResult's type argument to a single MyAttentionInfo, unlike the list form used by
 * FollowListApiResult.
 */
package com.garvato.business.follow.model;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.gamevoice.api.ApiResult;

@DontProguardClass
public class FollowerApiResult extends ApiResult<MyAttentionInfo> {
}
