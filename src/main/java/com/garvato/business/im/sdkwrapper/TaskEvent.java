/*
 * Base for reply events tagged with the task id that issued them.
 */
package com.garvato.business.im.sdkwrapper;

abstract class TaskEvent {
    protected final int taskId;

    TaskEvent(int taskId) {
        this.taskId = taskId;
    }

    public final int getTaskId() {
        return taskId;
    }
}
