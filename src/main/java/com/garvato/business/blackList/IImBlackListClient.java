package com.garvato.business.blackList;

import com.garvato.common.core.ICoreClient;

/**
 * 黑名单相关
 */
public interface IImBlackListClient extends ICoreClient {

}
