package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 生僻字集合
 */
@DontProguardClass
public class UncommonCharListResult extends ApiResult<List<String>> {
}
