package com.garvato.common.setting;

import com.garvato.common.core.ICoreClient;

/**
 * 设置客户端
 */
public interface ISettingClient extends ICoreClient {
}
