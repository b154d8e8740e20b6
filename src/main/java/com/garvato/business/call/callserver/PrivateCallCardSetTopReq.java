package com.garvato.business.call.callserver;

import com.garvato.business.strategy.YypRequest;

//语音轻签设置置顶
public class PrivateCallCardSetTopReq extends YypRequest<String> {
}
