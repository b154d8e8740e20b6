package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreService;

/**
 * game voice 基础信息
 */
public interface IGameVoiceBaseClient extends CoreService {
}
