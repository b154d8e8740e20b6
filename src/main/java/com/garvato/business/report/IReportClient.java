/*
 * Declares a core client callback, onReport, that takes one int.
 */
package com.garvato.business.report;

import com.garvato.common.core.ICoreClient;

public interface IReportClient extends ICoreClient {
    void onReport(int i);
}
