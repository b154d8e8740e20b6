/*
 * Turns an offence report into one PbOffenceReportReq and sends it through PbService with the
 * default timeout. offenceReport and submitReport pass their arguments straight to reportOffence.
 * reportOffence sets the scene and context and converts each ReportItem with buildItem. It then
 * subscribes to the reply on the Android main thread and shows a short toast unless
 * hideSuccessToast is true.
 */
package com.garvato.business.report;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.report.YypReport.PbOffenceReportItem;
import com.yy.mobilevoice.common.proto.report.YypReport.PbOffenceReportReq;
import com.yy.mobilevoice.common.proto.report.YypReport.PbOffenceReportScene;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class OffenceReportClient extends CoreClientBase implements IOffenceReportClient, IReportCore, ReportManager {

    public OffenceReportClient() {
        CoreManager.registerAnnotatedClient(this);
    }

    @Override
    public void reportOffence(PbOffenceReportScene scene, long topSid, long subSid, long currentChannelId,
                              final String context, List<ReportItem> offenceReportItems, boolean hideSuccessToast) {
        PbOffenceReportReq.Builder req = PbOffenceReportReq.newBuilder()
                .setScene(scene)
                .setReportContext(context);
        // A null list, like an empty one, sends a request that carries a scene and context but no
        // items.
        if (offenceReportItems != null) {
            for (ReportItem item : offenceReportItems) {
                req.addItems(buildItem(topSid, subSid, currentChannelId, item));
            }
        }
        // The reply is moved to the main thread before the toast is shown, because Android toasts
        // are UI work.
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(
                new PbRequest(req.build()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!hideSuccessToast) Toast.makeText(getContext2(), "举报成功", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public void offenceReport(PbOffenceReportScene scene, long uid, long sid, long ssid, String reason,
                              List<ReportItem> items, boolean hideSuccessToast) {
        reportOffence(scene, uid, sid, ssid, reason, items, hideSuccessToast);
    }

    @Override
    public void submitReport(PbOffenceReportScene scene, long uid, long subSid, long channelId, String context,
                             List<ReportItem> items, boolean hideSuccessToast) {
        reportOffence(scene, uid, subSid, channelId, context, items, hideSuccessToast);
    }

    /**
     * Copies the three ids by position into uid, sid and ssid, so the interface's uid, sid and
     * ssid arguments end up there. It then copies only the item fields that are set. Null type or
     * key and empty bizId or value are skipped.
     */
    private PbOffenceReportItem.Builder buildItem(long topSid, long subSid, long currentChannelId, ReportItem item) {
        PbOffenceReportItem.Builder reportItem = PbOffenceReportItem.newBuilder();
        reportItem.setUid(topSid);
        reportItem.setSid(subSid);
        reportItem.setSsid(currentChannelId);
        if (item.getType() != null)
            reportItem.setType(item.getType());
        if (!FP.empty(item.getBizId()))
            reportItem.setBizId(item.getBizId());
        if (item.getKey() != null)
            reportItem.setKey(item.getKey());
        if (!FP.empty(item.getValue()))
            reportItem.setVal(item.getValue());
        // The item's own uid replaces topSid only when it is positive. With topSid 10, an item uid
        // of 0 keeps uid 10, and an item uid of 55 sends 55.
        if (item.getUid() > 0)
            reportItem.setUid(item.getUid());
        return reportItem;
    }
}
