/*
 * Declares the page actions a web container offers to script modules. These are setting the
 * navigation bar, showing the back button, and opening a share dialog. Results go back through the
 * IJSCallback where one is passed; the share dialog takes boxed Integer values, so its type
 * arguments can be null.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;

public interface IJsSupportWebApi {
    public void setNavigationBar(String jsName, IApiModule.IJSCallback pJSCallbackInfo);
    public void showBackBtn();
    public void showShareDialog(String title, String detail, String imgUrl, String yyLink, Integer type,
                                List<Integer> shareTypes, Integer curType, String isLandscape, String isShowAnchor,
                                IApiModule.IJSCallback callback);
}
