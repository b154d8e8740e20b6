package com.yy.mobile.ui.utils.js.delegate;

import org.json.JSONObject;

/**
 * What the page's "ui" JS module asks of the screen that shows the web view: its size and place,
 * pull-to-refresh on or off, and a loading progress value.
 */
public interface UIDelegate {
    void delegateResize(double x, double y, double width, double height);

    void delegateProgress(JSONObject param);

    void delegateRefreshEnable(Boolean enable);
}
