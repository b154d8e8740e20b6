/*
 * Response named by URL whose data is parsed into an AddOrDeleteMusicInfo, the same payload type
 * the song-deletion response uses.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;

/**
 * ktv添加排麦 yy或者歌库  联动点播
 */
@DontProguardClass
public class AddMusicFromResp extends GmJSONResponse<AddOrDeleteMusicInfo> {
    public AddMusicFromResp() {
        super(URL);
    }

    public static final String URL = "AddMusicFromResp";
}
