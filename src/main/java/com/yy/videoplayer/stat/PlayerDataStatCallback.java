package com.yy.videoplayer.stat;

import java.util.Map;

/**
 * Receives the player's statistics rows to report.
 */
public interface PlayerDataStatCallback {
    void onPushExceptionForHiido(long streamId, String tableName, Map<String, Object> data);
}
