/*
 * Fires when an operation's wait expires. It takes the op out of the pending table and, if the op
 * was still pending, either resends it or reports a timeout, depending on the retry policy stored
 * with the entry.
 */
package com.yy.yylivekit.services;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.services.retry.RetryPolicy;
import com.yy.yylivekit.utils.ValueTriple;

class TimeoutTask implements Runnable {
    final Service service;
    final int opId;
    final Service.Operation operation;
    final Service.ResponseCallback callback;
    final RetryPolicy responseProcessor;

    TimeoutTask(Service service, int opId, Service.Operation operation, Service.ResponseCallback callback, RetryPolicy responseProcessor) {
        this.service = service;
        this.opId = opId;
        this.operation = operation;
        this.callback = callback;
        this.responseProcessor = responseProcessor;
    }

    @Override
    public void run() {
        // A null entry means the op is no longer pending, so a late timeout does nothing.
        ValueTriple timeout = service.takePending(opId);
        if (timeout != null) {  //还未处理
            // The decision uses the policy stored in the pending entry's second slot, while the
            // resend passes this task's responseProcessor.
            if (((RetryPolicy) timeout.second).shouldRetry()) {
                // Timeout, still have time to go
                YYSdkLogger.info("YLK", "Service Timeout! Operation will retry: " + operation.getClass().getSimpleName());
                service.send(operation, callback, responseProcessor);  //重发
            } else {
                // timeout, failure this request
                YYSdkLogger.error("YLK", "Service Timeout! Operation discard: " + operation.getClass().getSimpleName());
                Service.LaunchFailure error = Service.LaunchFailure.RequestTimeout;
                String message = "Service Timeout: " + operation.getClass().getSimpleName();
                callback.onFailure(error, message);  //超过重试次数，通知callback
            }
        }
    }
}
