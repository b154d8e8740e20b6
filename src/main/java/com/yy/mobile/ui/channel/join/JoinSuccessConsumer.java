/*
 * Passes a successful simple-join result back to JoinChannelManager: it stores the request's
 * reporter, caller wrapper, channel ids and isNew flag, and on accept hands them, with the
 * received config, to handleJoinSuccess.
 */
package com.yy.mobile.ui.channel.join;

import com.garvato.business.statistic.StatisticService;
import com.garvato.business.strategy.model.ChannelConfig;

import io.reactivex.functions.Consumer;

/**
 * 进频道成功的回调，转交给JoinChannelManager处理
 */
public final class JoinSuccessConsumer implements Consumer {
    private final JoinChannelManager manager;
    private final JoinChannelManager.IContextWrapper wrapper;

    private final StatisticService.EventSink reporter;

    private final long topSid;
    private final long subSid;
    private final boolean isNew;

    public JoinSuccessConsumer(JoinChannelManager manager, StatisticService.EventSink reporter, JoinChannelManager.IContextWrapper wrapper, long topSid, long subSid, boolean isNew) {
        this.manager = manager;
        this.reporter = reporter;
        this.wrapper = wrapper;
        this.topSid = topSid;
        this.subSid = subSid;
        this.isNew = isNew;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The raw Consumer receives Object, so the value is cast to ChannelConfig, the type
        // joinIgnore's Maybe emits.
        manager.handleJoinSuccess(reporter, wrapper, topSid, subSid, isNew, (ChannelConfig) obj);
    }
}
