/*
 * Listener for broadcast results, with a callback taking a result code and a string map.
 */
package com.garvato.business.broadcast;

import com.garvato.common.core.ICoreClient;

import java.util.HashMap;

/**
 * 广播
 */
public interface IBroadCastClient extends ICoreClient {
    void onBroadCastCase(int rescode,HashMap<String, String> hashMap);
}
