package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Metrics reports: success rates of named operations.
 */
public interface IMetricsReportCore extends CoreService {

    /** A reporter for the operation of that name, e.g. "android:SendGift". */
    ISuccessRateReporter getSuccessRateReporter(String name);

    interface ISuccessRateReporter {

        /** Sends one outcome: "0" for success, otherwise the failure's code or text. */
        void send(String code);
    }
}
