package com.garvato.business.lottery;

import com.garvato.common.core.ICoreClient;

/**
 * 抽奖活动
 */
public interface ILotteryClient extends ICoreClient {
}
