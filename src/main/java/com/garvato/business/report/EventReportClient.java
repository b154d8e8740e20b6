/*
 * Sends event reports as protobuf requests. The one- and two-argument reportEvent overloads fill
 * in a value of 0 and then the current channel's ids as a JSON string, and all three end in the
 * three-argument form. That form builds a PbReportEventReq and hands it to PbService.
 */
package com.garvato.business.report;

import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

public class EventReportClient extends CoreClientBase implements ReportCore {

    public EventReportClient() {
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Builds JSON from the current channel's topSid and subSid. For example, topSid 100 and subSid
     * 200 give {"sid":"100","ssid":"200"}.
     */
    public String getEventData() {
        ChannelInfo ci = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        return String.format("{\"sid\":\"%s\",\"ssid\":\"%s\"}", ci.topSid, ci.subSid);
    }

    @Override
    public void reportEvent(YypReport.EventType type) {
        reportEvent(type, 0);
    }

    @Override
    public void reportEvent(YypReport.EventType type, long value) {
        reportEvent(type, value, getEventData());
    }

    @Override
    public void reportEvent(YypReport.EventType type, long value, String data) {
        YypReport.PbReportEventReq.Builder req = YypReport.PbReportEventReq.newBuilder();
        req.setEventType(type).setVal(value);
        // Null or empty data leaves the data field unset instead of sending an empty string.
        if (!FP.empty(data)) {
            req.setData(data);
        }
        final PbRequest request = new PbRequest(req.build());
        CoreManager.getCore(PbService.class).sendRequest3(request);
    }
}
