/*
 * Runs one request launch. It substitutes a no-op callback, and a SingleRetry with the service's
 * default timeout, when none was given. It then waits for the service to be ready, sends the
 * request and schedules its retry.
 */
package com.yy.yylivekit.services;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.services.retry.RetryPolicy;
import com.yy.yylivekit.services.retry.SingleRetry;

import java.util.concurrent.TimeUnit;

class LaunchTask  implements Runnable {
    final Service service;
    final Service.Operation operation;
    final RetryPolicy responseProcessor;
    final Service.ResponseCallback callback;
    final int opId;

    LaunchTask(Service service, Service.ResponseCallback callback, RetryPolicy responseProcessor, Service.Operation operation, int opId) {
        this.service = service;
        this.callback = callback;
        this.responseProcessor = responseProcessor;
        this.operation = operation;
        this.opId = opId;
    }

    @Override
    public void run() {
        final Service.ResponseCallback callback = this.callback != null ? this.callback : Service.noopCallback;
        final RetryPolicy responseProcessor = this.responseProcessor != null ? this.responseProcessor : new SingleRetry(service.defaultTimeout);

        try {
            YYSdkLogger.info("Service", "Service launch op: " + "type=" + operation.type() + ",max="+operation.getServiceType() +",min="+operation.getSubType());
            // If the service is not yet ready, this waits up to 2000 ms for readySignal, which
            // SvcWatcher releases when the channel state becomes 2. A timeout or an interrupt
            // lands in the catch below.
            if (!Service.isReady() && !Service.readySignal.tryAcquire(2000, TimeUnit.MILLISECONDS)) {
                throw new Exception("Launch service State permission false!! " + "type=" + operation.type() + ",max="+operation.getServiceType() +",min="+operation.getSubType());
            }
        } catch (Throwable e) {
            YYSdkLogger.error("YLK", "Launch Throwable:" + e);
            // Drops the op's pending entry before reporting SvcUnReady; no retry is scheduled on
            // this path.
            service.takePending(opId);
            callback.onFailure(Service.LaunchFailure.SvcUnReady, "SvcUnReady Exception, Request be cancel");
            return;
        }
        // Sends first, then schedules the retry check for this op.
        service.sendRequest(opId, operation, responseProcessor, callback);
        service.scheduleRetry(opId, operation, callback, responseProcessor);
    }
}
