package com.garvato.business.user;

import com.garvato.common.core.ICoreClient;

/**
 * <p>用户数据库行为表</p>
 */
public interface IUserDbClient extends ICoreClient {
}
