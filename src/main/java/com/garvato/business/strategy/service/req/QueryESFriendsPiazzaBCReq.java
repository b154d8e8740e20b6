package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：朋友们开播req
 */
@DontProguardClass
public class QueryESFriendsPiazzaBCReq extends YypRequest {

}
