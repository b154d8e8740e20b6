/*
 * Response with one AddOrDeleteMusicInfo payload; the constructor supplies the URL constant to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;

/**
 * 点歌修改
 */
@DontProguardClass
public class SaveSongResp extends GmJSONResponse<AddOrDeleteMusicInfo> {

    public SaveSongResp() {
        super(URL);
    }

    public static final String URL = "SaveSongResp";

}
