/*
 * YypRequest typed by its nested Data, whose int op is final and set only by the constructor.
 */
package com.garvato.business.channel.report.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class PlayHouseVoiceReportReq extends YypRequest<PlayHouseVoiceReportReq.Data> {

    @DontProguardClass
    static final class Data {
        final int op;

        public Data(int op) {
            this.op = op;
        }
    }
}
