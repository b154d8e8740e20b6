/*
 * Core service contract for clearing the application's cached data on request.
 */
package com.garvato.common.setting;

import com.garvato.common.core.CoreService;

public interface CacheCleaner extends CoreService {
    void clearCache();
}
