/*
 * Response named by URL whose data is an AddOrDeleteMusicInfo, the payload type it shares with
 * AddMusicFromResp.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;

/**
 * 删除歌曲
 */
@DontProguardClass
public class DeleteSongResp extends GmJSONResponse<AddOrDeleteMusicInfo> {
    public DeleteSongResp() {
        super(URL);
    }

    public static final String URL = "DeleteSongResp";
}
