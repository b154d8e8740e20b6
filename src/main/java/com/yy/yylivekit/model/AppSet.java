/*
 * Immutable holder for an application's identifiers: app id, scene id, service app id, name and
 * version, each set once in the constructor. toString prints every field for logging.
 */
package com.yy.yylivekit.model;

public class AppSet {
    public final int appId;
    public final int sceneId;
    public final int svcAppId;
    public final String appName;
    public final String appVer;

    public AppSet( int appId, int sceneId, int svcAppId, String appName, String appVer) {

        this.appId = appId;
        this.sceneId = sceneId;
        this.svcAppId = svcAppId;
        this.appName = appName;
        this.appVer = appVer;
    }

    @Override
    public String toString() {
        return "AppSet{" +
                "appid=" + appId +
                ", sceneId=" + sceneId +
                ", svcAppid=" + svcAppId +
                ", appName='" + appName + '\'' +
                ", appVer='" + appVer + '\'' +
                '}';
    }
}
