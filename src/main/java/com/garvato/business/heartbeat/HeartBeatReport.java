package com.garvato.business.heartbeat;

import com.garvato.common.core.CoreService;

/**
 * 心跳上报服务
 */
public interface HeartBeatReport extends CoreService {}
