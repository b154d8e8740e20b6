package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreService;

/**
 * Adds channels to and removes them from the user's favourite list, keyed by channel id.
 */
public interface ChannelMemberCore extends CoreService {


    void favorChannel(long sid);

    void revertFavorChannel(long sid);

    void favorChannelsSilently(long[] sids);

}
