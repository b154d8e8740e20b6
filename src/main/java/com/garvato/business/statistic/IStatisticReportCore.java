package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Reports of the @-mention tips in a channel.
 */
public interface IStatisticReportCore extends CoreService {

    void reportAtUsers(String count, String topSid, String subSid);

    void reportAtClick(String uid, String topSid, String subSid);
}
