package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.TopChannelConfig;

/**
 * 获取频道配置信息
 */
@DontProguardClass
public class TopChannelCfgApiResult extends ApiResult<TopChannelConfig> {
}
