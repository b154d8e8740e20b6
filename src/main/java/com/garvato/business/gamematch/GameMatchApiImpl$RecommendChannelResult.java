/*
 * Fixes the ApiResult payload type to a list of MobileChannelInfo in an annotated subclass with no
 * members of its own.
 */
package com.garvato.business.gamematch;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import java.util.List;

@DontProguardClass
public class GameMatchApiImpl$RecommendChannelResult extends ApiResult<List<MobileChannelInfo>> {
}
