package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface IJsSupportWebApi {
    public void setNavigationBar(String jsName, IApiModule.IJSCallback pJSCallbackInfo);
    public void showBackBtn();
}
