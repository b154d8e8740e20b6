/*
 * Plain data holder for an event reported from a web page: event name, parameter text and a string
 * property map as public fields. toString joins them for logging with no separators between the
 * fields.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.DontProguardClass;

import java.util.HashMap;

/**
 * Web传递进来的H5数据上报结构
 */
@DontProguardClass
public class H5ReportEventInfo {
    public String event;
    public String param;
    public HashMap<String, String> property;

    @Override
    public String toString() {
        return "H5ReportEventInfo={" +
                "event=" + event +
                "param=" + param +
                "property=" + property +
                "}";
    }
}
