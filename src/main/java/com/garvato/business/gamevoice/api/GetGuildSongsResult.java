package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.MusicInfo;

import java.util.List;

/**
 * 说明：获取公会曲库列表的返回结果
 */
@DontProguardClass
public class GetGuildSongsResult extends ApiResult<List<MusicInfo>> {

}
