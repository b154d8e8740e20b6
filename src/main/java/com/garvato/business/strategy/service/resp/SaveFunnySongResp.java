package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 点歌回包(玩一下)
 */
public class SaveFunnySongResp extends YypResponse<String> {
}
