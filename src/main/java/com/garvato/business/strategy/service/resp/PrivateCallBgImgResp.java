/*
 * Response type whose payload is a list of CallBgInfo, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallBgInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class PrivateCallBgImgResp extends YypResponse<List<CallBgInfo>> {
}
