/*
 * Callback asked to restart the app, given the filter or catch config that requested it.
 */
package com.yy.mobile.crash;

import com.yy.mobile.crash.model.FilterBean;

public interface IRestartAppListener {
    void onRestartApp(FilterBean filterBean);
}
