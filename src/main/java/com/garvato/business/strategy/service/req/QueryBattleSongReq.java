package com.garvato.business.strategy.service.req;

import com.garvato.business.strategy.YypRequest;

/**
 * 获取对战歌曲列表req
 */
public class QueryBattleSongReq extends YypRequest {

}
