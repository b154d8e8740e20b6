/*
 * Core client callback with a single no-argument share-completion notification.
 */
package com.garvato.business.call.callserver;

import com.garvato.common.core.ICoreClient;

public interface ICallRewardClient extends ICoreClient{
    /**
     * 分享完成回调
     */
    void onShareComplete();
}
