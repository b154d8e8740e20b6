/*
 * Wraps a list of user ids, stored as passed, not copied.
 */
package com.garvato.business.channel.event;

import java.util.List;

public class UserIdListEvent {
    public final List<Long> userIds;

    public UserIdListEvent(List<Long> userIds) {
        this.userIds = userIds;
    }
}
