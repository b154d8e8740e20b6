/*
 * Plain data for one game link: appName, appDesc and appLogo describe the chat card, while appPkg,
 * targetApp, bundle, action and url feed GameLinkIntentFactory to launch the target. toString
 * lists every field and is used in log output.
 */
package com.garvato.business.gamelink;

import com.yy.mobile.util.DontProguardClass;

import java.util.HashMap;

@DontProguardClass
public class GameLinkInfo {
    public String appName;
    public String appDesc;
    public String appLogo;

    public String appPkg;
    public String targetApp;
    public HashMap<String, String> bundle;
    public String action;
    public String url;

    @Override
    public String toString() {
        return "GameLinkInfo{" + "appName='" + appName + '\'' + ", appDesc='" + appDesc + '\'' + ", appLogo='"
                + appLogo + '\'' + ", appPkg='" + appPkg + '\'' + ", targetApp='" + targetApp + '\''
                + ", bundle=" + bundle + ", action='" + action + '\'' + ", url='" + url + '\'' + '}';
    }
}
