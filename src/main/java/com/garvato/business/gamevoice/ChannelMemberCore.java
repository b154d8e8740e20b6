package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreService;

/**
 * Member actions keyed by user or sub-channel id.
 */
public interface ChannelMemberCore extends CoreService {


    void kickMember(long userId);

    void muteMember(long userId);

    void inviteMembers(long[] subSid);

}
