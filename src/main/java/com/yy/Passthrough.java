/*
 * Sends statistics to a native reporting call. Only type 1 is handled: the table name is taken out
 * of the map, and the remaining entries, ordered by key through VideoDataStatHelper, are pushed
 * under that name.
 */
package com.yy;

import com.duowan.mobile.mediaproxy.PushDataToHiidoStat;
import com.yy.videoplayer.stat.VideoDataStatHelper;

import java.util.HashMap;

public class Passthrough {
    public Passthrough() {
    }

    public static void pushToHiidoStat(int iDefine, HashMap data) {
        if(1 == iDefine) {
            String tableName = (String)data.get("tableName");
            // A missing or empty table name drops the whole report.
            if(tableName == null || tableName.isEmpty()) {
                return;
            }

            // The name is removed so it is not sent among the parameters; this changes the
            // caller's map.
            data.remove("tableName");
            PushDataToHiidoStat.nativePushDataToHiidoStat(tableName, VideoDataStatHelper.getParamsOrderByKey(data));
        }

    }

    public static class METUseNewPtsStrategy extends HashMap<String, Object> {
        public static final String ptsStrategyKey = "DATA_USE_NEW_PTS_STRATEGY";

        public METUseNewPtsStrategy() {
        }
    }
}
