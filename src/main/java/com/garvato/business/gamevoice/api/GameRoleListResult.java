package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.GameNickInfo;

import java.util.List;

/**
 * 游戏角色列表请求的返回结果
 * 
 */
@DontProguardClass
public class GameRoleListResult extends ApiResult<List<GameNickInfo>> {

}
