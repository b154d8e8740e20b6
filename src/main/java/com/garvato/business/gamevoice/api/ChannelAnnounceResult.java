package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * Wrapper for channel announcement data.
 */
@DontProguardClass
public class ChannelAnnounceResult extends ApiResult<ChannelAnnounceResult.AnnounceInfo>{

    @DontProguardClass
    public static class AnnounceInfo {
        public final String chnanelNoticeId;
        public final long topSid;
        public final String welcome;

        public AnnounceInfo(String chnanelNoticeId, long topSid, String welcome) {
            this.chnanelNoticeId = chnanelNoticeId;
            this.topSid = topSid;
            this.welcome = welcome;
        }
    }

}
