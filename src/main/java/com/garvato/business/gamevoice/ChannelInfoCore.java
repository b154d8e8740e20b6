/*
 * Service contract for channel facts by id: owner and admin checks, SdkChannelInfo lookup, updates
 * from session key-value events, and sub-channel membership.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.channel.SdkChannelInfo;
import com.garvato.common.core.CoreService;
import com.bratevik.outlet.SessEvent;

public interface ChannelInfoCore extends CoreService {

    boolean isChannelOwnerCheck(long chId);

    boolean isChannelAdmin(long chId);

    SdkChannelInfo getChannelInfo(long chId);

    void updateChannelInfo(SessEvent.ETGetChInfoKeyVal val);

    boolean isInChannel(long subSid);
}
