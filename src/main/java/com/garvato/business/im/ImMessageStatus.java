/*
 * Names a message's origin or send outcome: received, sending, sent, or failed.
 */
package com.garvato.business.im;

public enum ImMessageStatus {
    /**
     * 从网络中接收到的
     */
    Received,
    /**
     * 发送中
     */
    Sending,
    /**
     * 发送成功
     */
    SendSucceeded,
    /**
     * 发送失败
     */
    SendFailed;
}
