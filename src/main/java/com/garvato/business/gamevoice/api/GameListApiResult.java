package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 获取游戏列表返回结果
 */
@DontProguardClass
public class GameListApiResult extends ApiResult<List<GameNewInfo>> {

}
