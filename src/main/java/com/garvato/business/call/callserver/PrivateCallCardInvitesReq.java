package com.garvato.business.call.callserver;

import com.garvato.business.strategy.YypRequest;

//用户被申请的接口
public class PrivateCallCardInvitesReq extends YypRequest {

}
