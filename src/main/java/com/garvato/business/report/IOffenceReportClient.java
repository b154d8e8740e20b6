/*
 * Declares a core service that files one offence report for a scene, with ids, context text,
 * report items and a flag to hide the success toast.
 */
package com.garvato.business.report;

import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface IOffenceReportClient extends CoreService {
    void reportOffence(YypReport.PbOffenceReportScene scene, long uid, long sid, long ssid, final String context, List<ReportItem> offenceReportItems, boolean hideSuccessToast);
}
