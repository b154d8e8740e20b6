package com.garvato.business.call.callserver;

import com.garvato.business.strategy.YypRequest;

//用户申请的解锁语聊轻签次数请求
public class PrivateCallCardInviteNumReq extends YypRequest {

}
