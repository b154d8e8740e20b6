package com.yy.mobile.ui.utils.rest.base;

import java.util.List;

/**
 * A group of rest apis registered together.
 */
public interface IRestApiList {
    List<IRestApi> getList();
}
