package com.yy.certify.js;

import com.yy.certify.core.YYCertifyClient;

/** The pages' calls on the certification screen, passed to the client. */
public class UIApiModule implements JavaScriptInterface.ApiModule {
    private final YYCertifyClient client;

    public UIApiModule(YYCertifyClient client) {
        this.client = client;
    }

    @Override
    public String moduleName() {
        return "ui";
    }

    @Override
    public String invoke(String method, String params) {
        switch (method) {
            case "popViewController":
                client.popViewController(params);
                break;
            case "openCameraOrAlbumCommon":
                client.openCameraOrAlbumCommon(params);
                break;
            case "setNavigationBar":
                client.setNavigationBar(params);
                break;
            case "setPullRefreshEnable":
                client.setPullRefreshEnable(params);
                break;
            case "share":
                client.share(params);
                break;
            case "startZmCerticate":
                return String.valueOf(client.startZmCerticate(params));
            default:
                break;
        }
        return "";
    }
}
