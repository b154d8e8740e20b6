package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 返回值为字符串类型的返回结果类型
 */
@DontProguardClass
public class StringApiResult extends ApiResult<String> {
}
