/*
 * An ApiResult whose payload is AddOrDeleteMusicInfo, with no added members.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;

@DontProguardClass
public class DeleteSongApiResult extends ApiResult<AddOrDeleteMusicInfo>{
}
