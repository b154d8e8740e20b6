/*
 * Fluent builder that collects a report scene, two room ids, a target uid and report items, then
 * passes them to a new ReportHelper. Ids left unset stay 0 and the scene stays null. addItem
 * ignores a null item and addItems ignores a null list. build passes this same list object, so
 * items added after build also appear in the helper.
 */
package com.yy.mobile.helper;

import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.report.ReportItem;

import java.util.ArrayList;
import java.util.List;

public class ReportBuilder {
    private YypReport.PbOffenceReportScene scene;
    private long sid = 0;//房间号
    private long ssid = 0;//展示的房间号
    private ArrayList<ReportItem> mItemBuilder = new ArrayList<>();
    private long uid = 0;

    public ReportBuilder addItem(ReportItem item) {
        if (item != null) {
            mItemBuilder.add(item);
        }
        return this;
    }

    public ReportBuilder addItems(List<ReportItem> items) {
        if (items != null) {
            mItemBuilder.addAll(items);
        }
        return this;
    }

    public ReportHelper build() {
        return new ReportHelper(scene, sid, ssid, uid, mItemBuilder);
    }

    public ReportBuilder scene(YypReport.PbOffenceReportScene scene) {
        this.scene = scene;
        return this;
    }

    public ReportBuilder sid(long sid) {
        this.sid = sid;
        return this;
    }

    public ReportBuilder ssid(long ssid) {
        this.ssid = ssid;
        return this;
    }

    public ReportBuilder uid(long uid) {
        this.uid = uid;
        return this;
    }
}
