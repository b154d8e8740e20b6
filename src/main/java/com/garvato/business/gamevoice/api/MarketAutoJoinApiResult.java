package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.MarketAutoJoin;

/**
 * 获取频道是否可以直接加入的返回结果
 */
@DontProguardClass
public class MarketAutoJoinApiResult extends ApiResult<MarketAutoJoin> {

}
