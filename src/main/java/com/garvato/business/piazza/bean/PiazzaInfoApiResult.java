package com.garvato.business.piazza.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

/**
 * <p> 通用的广场的数据 </p>
 *
 */
@DontProguardClass
public class PiazzaInfoApiResult extends ApiResult<List<PiazzaInfo>> {
}
