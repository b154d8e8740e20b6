/*
 * Response carrying one GetSongExistInfo, built by passing URL, equal to the class name, to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.GetSongExistInfo;

/**
 * 点歌重复校验回包
 */
@DontProguardClass
public class SaveSongExitResp extends GmJSONResponse<GetSongExistInfo> {

    public SaveSongExitResp() {
        super(URL);
    }

    public static final String URL = "SaveSongExitResp";
}
