/*
 * A single-method callback; implementers receive onScrollToBottom with no arguments.
 */
package com.yy.mobile.ui.widget;

/**
 * 滚动到底部时的回调接口
 */
public interface BottomListener {
    void onScrollToBottom();
}
