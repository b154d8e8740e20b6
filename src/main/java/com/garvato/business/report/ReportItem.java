/*
 * Holds one offence-report entry: a type, a key and a value, plus either a uid or a bizId,
 * depending on which constructor is used. Fields are set only in the constructors and read through
 * getters.
 */
package com.garvato.business.report;

import com.yy.mobilevoice.common.proto.report.YypReport.PbOffenceItemKey;
import com.yy.mobilevoice.common.proto.report.YypReport.PbOffenceReportType;

public class ReportItem {

    /**
     * Stays 0 unless the uid constructor is used. buildItem treats 0 as not set and keeps the
     * report-level id instead.
     */
    private long uid;
    /**
     * Null unless the bizId constructor is used. buildItem then skips it because it is empty.
     */
    private String bizId;
    private PbOffenceItemKey key;
    private PbOffenceReportType type;
    private String value;

    public ReportItem(PbOffenceReportType type, long uid, PbOffenceItemKey key, String value) {
        this.type = type;
        this.uid = uid;
        this.key = key;
        this.value = value;
    }

    public ReportItem(PbOffenceReportType type, String bizId, PbOffenceItemKey key, String value) {
        this.type = type;
        this.bizId = bizId;
        this.key = key;
        this.value = value;
    }

    public ReportItem(PbOffenceReportType type, PbOffenceItemKey key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getBizId() {
        return bizId;
    }

    public PbOffenceItemKey getKey() {
        return key;
    }

    public PbOffenceReportType getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints bizId under the label id.
        return "OffenceReportItem{" +
                "uid=" + uid +
                ", id='" + bizId + '\'' +
                ", key=" + key +
                ", type=" + type +
                ", value='" + value + '\'' +
                '}';
    }
}
