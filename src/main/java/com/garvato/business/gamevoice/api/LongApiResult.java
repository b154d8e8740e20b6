package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 *  Long类型的返回数据
 */
@DontProguardClass
public class LongApiResult extends ApiResult<Long> {

}
