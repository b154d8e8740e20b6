/*
 * Reply event carrying nothing but its task id.
 */
package com.garvato.business.im.sdkwrapper;

final class RemoveBlacklistEvent extends TaskEvent {
    RemoveBlacklistEvent(int taskId) {
        super(taskId);
    }
}
