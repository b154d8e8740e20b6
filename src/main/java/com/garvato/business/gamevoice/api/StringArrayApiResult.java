package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/**
 * 返回值为字符串数组类型的返回结果类型
 */
@DontProguardClass
public class StringArrayApiResult extends ApiResult<String[]> {
}
