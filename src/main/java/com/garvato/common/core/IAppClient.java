/*
 * Listener interface with a single callback that receives the app's new visibility flag.
 */
package com.garvato.common.core;

public interface IAppClient extends ICoreClient {
    void onAppVisibleChange(boolean visible);
}
