/*
 * Response carrying an AtResult; the name handed to YypResponse comes from
 * GetAtNumResp.class.getSimpleName() rather than a literal.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.chatroom.member.AtResult;
import com.garvato.business.strategy.YypResponse;

/**
 * 获取@api返回值
 * AtResult
 *
 */
public class GetAtNumResp extends YypResponse<AtResult> {

    public GetAtNumResp() {
        super(GetAtNumResp.class.getSimpleName());
    }
}
