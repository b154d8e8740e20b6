/*
 * Delivers one decoded response: the operation parses it, then the callback is told of success.
 */
package com.yy.yylivekit.services;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.services.core.PackBuffer;

class ResponseTask implements Runnable {
    final Service service;

    final Service.Operation operation;
    final int opId;
    final PackBuffer response;
    final Service.ResponseCallback callback;

    ResponseTask(Service service, Service.Operation operation, int opId, PackBuffer decoded, Service.ResponseCallback callback) {
        this.service = service;
        this.operation = operation;
        this.opId = opId;
        this.response = decoded;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A throw from onResponse skips onSuccess. A throw from either one is reported as
        // ResponseError, so a failing onSuccess also ends in onFailure.
        try {
            operation.onResponse(opId, response);
            callback.onSuccess();
        } catch (Throwable e) {
            YYSdkLogger.error("Service", "Service processResponse exception: " + e);
            Service.LaunchFailure error = Service.LaunchFailure.ResponseError;
            callback.onFailure(error, "处理Service请求时发生了异常");
        }
    }
}
