package com.yy.pushsvc;

/**
 * push 相关的回调。
 */
public class BroadcastAction {
    /**
     * 当获取到token时，该接口会回调。
     *
     * @param token 收到的token
     */
    public void onTokenReceived(byte[] token) {
    }


    /**
     * 收到下发的通知，调用该方法
     *
     * @param msgID push的标识
     * @param msg   push下来的消息
     */
    public void onPushMessageReceived(long msgID,byte[] msg){
    }
}
