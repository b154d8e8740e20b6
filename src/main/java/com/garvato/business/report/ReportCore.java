/*
 * Declares the event-reporting service: three reportEvent overloads taking an event type, an
 * optional numeric value and an optional data string.
 */
package com.garvato.business.report;

import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.common.core.CoreService;

public interface ReportCore extends CoreService {
    void reportEvent(YypReport.EventType type);

    void reportEvent(YypReport.EventType type, long value);

    void reportEvent(YypReport.EventType type, long value, String data);
}
