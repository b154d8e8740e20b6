/*
 * Core service interface that defines the four ConnectivityState values and declares no methods
 * itself.
 */
package com.garvato.common.utils;

import com.garvato.common.core.CoreService;

public interface IConnectivityCore extends CoreService {
    public enum ConnectivityState {
        NetworkUnavailable, //网络不可用
        ConnectedViaMobile, //移动网络
        ConnectedViaWifi, //wifi
        ConnectedViaOther, //其他
    }
}
