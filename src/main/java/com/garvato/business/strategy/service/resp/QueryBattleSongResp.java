/*
 * Response type whose payload is a list of MusicInfo, with no overridden behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryBattleSongResp extends YypResponse<List<MusicInfo>> {
}
