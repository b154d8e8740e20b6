package com.yy.mobile.ui.utils.rest.base;

import com.yy.mobile.ui.utils.rest.ApiMathCode;

/**
 * One rest api: the uri authority and path it answers, and its match code.
 */
public interface IRestApi<T extends IRestParam> extends IParamRunnable<T> {
    ApiMathCode getMatchCode();

    String getAuthority();

    String getPath();
}
