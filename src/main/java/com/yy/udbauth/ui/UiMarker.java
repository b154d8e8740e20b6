package com.yy.udbauth.ui;

/**
 * 标记接口，无方法。
 */
public interface UiMarker {

}
