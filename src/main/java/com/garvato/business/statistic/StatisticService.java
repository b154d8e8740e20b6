/*
 * Declares a service that hands out EventSink reporters, by module name or as a default, and is
 * initialised with a Context. Its init(Context) matches StatisticReport's, so one method
 * implements both.
 */
package com.garvato.business.statistic;

import android.content.Context;

import com.garvato.common.core.CoreService;

/**
 * 流水和统计的服务接口。
 */
public interface StatisticService extends CoreService {

    public EventSink getSink();

    void report(String appType, String deviceId, int model);

    /**
     * 获取指定模块的上报器。
     *
     * @param module 模块名称。
     */
    public EventSink getSinkByName(String module);

    /**
     * 初始化statis服务.
     */
    public void init(Context context);

    public EventSink getDefaultSink();

    /**
     * 上报器接口。
     */
    public interface EventSink {

        public void send(String category);

        public void send(String category, String message);
    }
}
