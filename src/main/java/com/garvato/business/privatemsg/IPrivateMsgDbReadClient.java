/*
 * Listener told, with a uid string, that a private-message database is ready.
 */
package com.garvato.business.privatemsg;

import com.garvato.common.core.ICoreClient;

public interface IPrivateMsgDbReadClient extends ICoreClient {
    void onLastAccountPrivateMsgDbReady(String uid);

    void onAuthLoginPrivateMsgDbReady(String uid);
}
