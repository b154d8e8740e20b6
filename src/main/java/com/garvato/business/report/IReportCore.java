package com.garvato.business.report;

import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * Offence reports raised from the report menus (ReportHelper); the same request as
 * IOffenceReportClient.reportOffence.
 */
public interface IReportCore extends CoreService {

    void offenceReport(YypReport.PbOffenceReportScene scene, long uid, long sid, long ssid, String reason, List<ReportItem> items, boolean hideSuccessToast);
}
