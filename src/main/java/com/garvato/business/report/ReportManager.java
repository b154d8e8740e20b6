package com.garvato.business.report;

import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * Offence reports the app submits by itself, e.g. every image sent to a channel chat; the same
 * request as IOffenceReportClient.reportOffence.
 */
public interface ReportManager extends CoreService {

    void submitReport(YypReport.PbOffenceReportScene scene, long uid, long subSid, long channelId, String context, List<ReportItem> items, boolean hideSuccessToast);
}
