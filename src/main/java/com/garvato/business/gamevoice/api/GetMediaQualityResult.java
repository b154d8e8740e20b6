package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.model.GetMediaQualityLevelResult;

/**
 * 获取频道音乐质量的返回结果
 * 
 */
@DontProguardClass
public class GetMediaQualityResult extends ApiResult<GetMediaQualityLevelResult> {

}
