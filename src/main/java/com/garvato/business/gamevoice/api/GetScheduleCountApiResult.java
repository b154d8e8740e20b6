package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.service.CountLeftResult;

/**
 * 获取频道的预约数量的返回结果
 * 
 */
@DontProguardClass
public class GetScheduleCountApiResult extends ApiResult<CountLeftResult> {

}
