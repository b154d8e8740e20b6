package com.yy.hiidostatis.track;

import com.yy.hiidostatis.inner.util.LogHelper;

import java.util.Map;

/** The second statistics channel that registrations are copied to; here they are only logged. */
public final class HStaticApi {
    public static final HStaticApi instante = new HStaticApi();

    private HStaticApi() {
    }

    public void reportReg(String eventId, String eventType, String eventValue, Map extras) {
        LogHelper.logger.debug(this, "reg %s %s %s %s", eventId, eventType, eventValue, extras);
    }
}
