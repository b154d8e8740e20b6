/*
 * Reply type whose data payload is a list of MusicInfo entries.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.MusicInfo;

import java.util.List;

@DontProguardClass
public class MyMusicApiResult extends ApiResult<List<MusicInfo>> {

}
