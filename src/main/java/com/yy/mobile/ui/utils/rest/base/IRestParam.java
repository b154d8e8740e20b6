package com.yy.mobile.ui.utils.rest.base;

/**
 * Parameters handed to a rest api when its uri is handled.
 */
public interface IRestParam {
}
