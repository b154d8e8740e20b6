/*
 * Fills the SDK app info from the live instance: app name, app version read from the context and
 * log path, all as byte arrays, with log level 1 and libPath null.
 */
package com.yy.yylivekit;

import com.yy.yylivekit.utils.DeviceInfo;
import com.bratevik.outlet.SDKParam;

class AppInfoParams extends SDKParam.AppInfo{

    final YLKLive live;

    AppInfoParams(YLKLive live) {
        this.live = live;
        this.appname = live.env.getModel().appName.getBytes();
        this.appVer =  DeviceInfo.getVersionName(live.contextRef.get()).getBytes();
        this.logLevel = 1 ;
        this.logPath = live.logPath.getBytes();
        this.libPath = null;
    }
}
