/*
 * An ApiResult whose payload is a list of MusicInfo entries, with no added members.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.MusicInfo;

import java.util.List;

@DontProguardClass
public class ChannelMusicsApiResult  extends ApiResult<List<MusicInfo>>{
}
