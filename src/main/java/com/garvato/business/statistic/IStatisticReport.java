package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Reports of the channel screen (drawer, simple room, template) and of the suggestion guide.
 */
public interface IStatisticReport extends CoreService {

    void reportDrawerOpen(String topSid, String subSid, String type);

    void reportSimpleRoom(int isBigChannel);

    void reportChannelTemplate(int template);

    void reportOpen();

    void reportEvent(String event);
}
