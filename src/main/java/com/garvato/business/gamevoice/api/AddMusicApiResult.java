/*
 * Fixes ApiResult's payload type to AddOrDeleteMusicInfo, adding no members of its own.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;

@DontProguardClass
public class AddMusicApiResult extends ApiResult<AddOrDeleteMusicInfo> {
}
