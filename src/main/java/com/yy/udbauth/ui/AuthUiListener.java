/*
 * Callback contract for receiving auth events, plain status codes, or status codes paired with a
 * message.
 */
package com.yy.udbauth.ui;

import com.yy.udbauth.AuthEvent;

/**
 * 事件回调接口。可通过AuthClient.addListener(AuthUiListener listener)设置。
 */
public interface AuthUiListener {

    /**
     * 事件回调。
     * */
    void onEvent(AuthEvent.AuthBaseEvent event);

    public void onCode(int statusCode);

    public void onCodeAndMessage(int statusCode, String message);
}
