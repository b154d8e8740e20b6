/*
 * Callback target for user events that the core notifies by method name.
 */
package com.garvato.business.user;

import com.garvato.common.core.ICoreClient;

public interface IUserClient extends ICoreClient {
}
