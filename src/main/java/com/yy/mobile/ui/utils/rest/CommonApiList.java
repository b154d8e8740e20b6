/*
 * Registers two navigation routes under the "Common" authority, one for the feedback page and one
 * for the main tab screen. Each route is a NavRestApi whose run() takes the calling Activity from
 * getParam() and posts the navigation to the UI thread. getList builds the routes fresh on every
 * call, in the order feedback, then main tab.
 */
package com.yy.mobile.ui.utils.rest;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class CommonApiList implements IRestApiList {
    private static final String AUTHORITY = "Common";

    /**
     * Each call returns a new list holding new route objects, so callers do not share route
     * instances.
     */
    @Override
    public List<IRestApi> getList() {
        List<IRestApi> list = new ArrayList<>();
        list.add(gotoFeedBack());
        list.add(gotoMainTab());
        return list;
    }

    /**
     * 跳转到相关反馈页面
     * Common/FeedBack
     */
    public IRestApi gotoFeedBack() {
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.FeedBack;
            }

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "FeedBack";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                // The Runnable captures the final param, so it reads param.context when it runs on
                // the UI thread, not when it is posted.
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NavigationUtils.toFeedBack(param.context);
                        // Here "this" is the anonymous Runnable, so the log tag comes from that
                        // object and not from CommonApiList.
                        MLog.info(this, "nav toFeedBack");
                    }
                });
            }
        };
    }

    /**
     * 跳转到主界面
     * Common/MainTab/{a}
     * a 目前被忽略，总是跳转到 0 首页
     */
    public IRestApi gotoMainTab() {
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.MainTab;
            }

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                // The wildcard lets any single trailing segment match, so Common/MainTab/3 and
                // Common/MainTab/abc take this route alike.
                return "MainTab/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The path segment is never read, so every match opens tab 0.
                        int index = 0;// 首页
                        NavigationUtils.toMainTab(param.context, index);
                    }
                });
            }
        };
    }
}
