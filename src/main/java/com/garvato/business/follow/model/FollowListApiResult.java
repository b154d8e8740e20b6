/*
 * Fixes ApiResult's type argument to a list of MyAttentionInfo, so the payload arrives as one list
 * of those entries.
 */
package com.garvato.business.follow.model;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

@DontProguardClass
public class FollowListApiResult extends ApiResult<List<MyAttentionInfo>> {
}
