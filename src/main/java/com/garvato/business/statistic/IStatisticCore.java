package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Statistics core: the device id the reports go under and a few event reports.
 */
public interface IStatisticCore extends CoreService {

    /** The statistics device id (hdid) sent with requests that are counted per device. */
    String getHdid();

    void reportJoinChannel(String topSid);

    void reportMsgUserCount(String count, String listSize);
}
