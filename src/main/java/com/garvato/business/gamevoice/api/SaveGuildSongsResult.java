/*
 * Reply type whose data is an AddOrDeleteMusicInfo; AddLocalMusicCallback passes that data on to
 * its listeners.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;

@DontProguardClass
public class SaveGuildSongsResult  extends ApiResult<AddOrDeleteMusicInfo> {

}
