package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.ChannelConfig;

/**
 * 升级频道返回的频道配置
 */
@DontProguardClass
public class UpgradeChannelApiResult extends ApiResult<ChannelConfig> {
}
