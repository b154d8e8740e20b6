/*
 * A Serializable result that holds a single int media quality flag.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

/**
 * 媒体质量等级返回类
 */
@DontProguardClass
public class GetMediaQualityLevelResult implements Serializable {
    public int mediaQuality;//媒体质量标识
}
