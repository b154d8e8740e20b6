package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * @description: 通话背景图请求
 */
@DontProguardClass
public class PrivateCallBgImgReq extends YypRequest {
}
