/*
 * Types an API result whose payload is a map from string keys to string values.
 */
package com.garvato.business.collect.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.Map;

@DontProguardClass
public class MapStringApiResult extends ApiResult<Map<String, String>> {
}
