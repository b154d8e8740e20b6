package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 申请游戏请求的返回
 * 
 */
@DontProguardClass
public class GuildApplyResult extends ApiResult<String>{

}
