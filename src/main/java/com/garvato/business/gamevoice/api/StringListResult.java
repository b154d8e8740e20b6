/*
 * String-list reply type whose isEmpty is true when the data list is null or has no elements.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 返回值为字符串列表的返回结果类型
 */
@DontProguardClass
public class StringListResult extends ApiResult<List<String>> {

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
