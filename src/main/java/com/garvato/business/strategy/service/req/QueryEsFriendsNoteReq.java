package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：笔记view所展示消息req
 */
@DontProguardClass
public class QueryEsFriendsNoteReq extends YypRequest{

}
