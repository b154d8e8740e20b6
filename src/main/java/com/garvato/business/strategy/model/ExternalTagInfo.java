/*
 * Plain holder for an external tag's url, name, content, weight and platform, plus start and end
 * times kept as strings.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ExternalTagInfo{
    public String url;
    public String tagName;
    public String tagUrl;
    public int weight;
    public String tagContent;
    public String endTime;
    public String startTime;
    public int platform;
}
