package com.garvato.business.user;

import com.garvato.common.core.ICoreClient;

/**
 * <p> 用户信息回调 </p>
 */
public interface IUserInfoClient extends ICoreClient {
}
