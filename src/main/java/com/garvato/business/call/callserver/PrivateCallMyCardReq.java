package com.garvato.business.call.callserver;

import com.garvato.business.strategy.YypRequest;

//获取个人语音轻签
public class PrivateCallMyCardReq extends YypRequest {
}
