package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ConfigInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.HashMap;

/**
 * 获取多个系统配置信息 返回
 */
@DontProguardClass
public class QueryMultiSysConfigResp extends YypResponse<HashMap<String, ConfigInfo>> {
}
