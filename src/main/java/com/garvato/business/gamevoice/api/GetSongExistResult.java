package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.GetSongExistInfo;

/**
 * 说明：
 * 歌曲是否存在返回结果
 */
@DontProguardClass
public class GetSongExistResult extends ApiResult<GetSongExistInfo>{

}
