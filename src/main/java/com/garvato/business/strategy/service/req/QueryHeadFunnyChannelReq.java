package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 今日开播 头部数据（好友开播，主持招募，片尾数据）
 */
@DontProguardClass
public class QueryHeadFunnyChannelReq extends YypRequest {
}
