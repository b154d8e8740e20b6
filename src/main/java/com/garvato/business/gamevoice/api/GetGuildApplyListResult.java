package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.GuildApplyInfo;

import java.util.List;

/**
 * 获取申请游戏的返回结果
 * 
 */
@DontProguardClass
public class GetGuildApplyListResult extends ApiResult<List<GuildApplyInfo>>{

}
