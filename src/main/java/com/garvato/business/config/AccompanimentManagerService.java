/*
 * Core service contract for the accompaniment setting: an enabled flag plus a call that refreshes
 * the value.
 */
package com.garvato.business.config;

import com.garvato.common.core.CoreService;

public interface AccompanimentManagerService extends CoreService {

    void setEnabled(boolean enabled);

    void refreshAccompaniment();

    boolean isEnabled();
}
