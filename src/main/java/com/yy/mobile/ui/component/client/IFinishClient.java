/*
 * Callback for clients that can be told to finish; FINISH_ME holds the callback's method name as a
 * string.
 */
package com.yy.mobile.ui.component.client;

import com.garvato.common.core.ICoreClient;

public interface IFinishClient extends ICoreClient {
    String FINISH_ME = "finishMe";

    void finishMe();
}
