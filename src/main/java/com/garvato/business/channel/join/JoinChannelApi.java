/*
 * Declares three ways to join a channel, each returning a Maybe that emits the joined channel's
 * ChannelConfig: with a password, without one, or after a multi-login kick.
 */
package com.garvato.business.channel.join;

import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreService;
import com.bratevik.outlet.SessEvent;

import io.reactivex.Maybe;

public interface JoinChannelApi extends CoreService {
    Maybe<ChannelConfig> kickJoinChannel(long topSid, long subSid, SessEvent.ETSessMultiKick etSessMultiKick);

    Maybe<ChannelConfig> joinChannel(long topSid, long subSid, String password);

    Maybe<ChannelConfig> joinChannelSimple(long topSid, long subSid);
}
