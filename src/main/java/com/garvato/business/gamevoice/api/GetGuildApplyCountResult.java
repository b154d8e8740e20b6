package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 说明：申请游戏频道数
 */
@DontProguardClass
public class GetGuildApplyCountResult extends ApiResult<Long> {

}
