/*
 * A Runnable whose run calls stopTrigger on the shared SubscribHandler instance; it keeps its
 * AudienceManager in owner.
 */
package com.yy.yylivekit.audience;

/**
 * <p>
 *     用于停止订阅触发的任务
 * </p>
 */
class StopTriggerTask implements Runnable {
    final AudienceManager owner;
    StopTriggerTask(AudienceManager owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        SubscribHandler.instance.stopTrigger();
    }
}
