/*
 * Core service contract for subscribing a listener to one team's status by countersign.
 */
package com.garvato.business.sociaty.team;

import com.garvato.common.core.CoreService;

public interface TeamStatusSubscriber<T extends TeamStatusListener> extends CoreService {
    void subscribeTeamStatus(String countersign, T observer);
}
