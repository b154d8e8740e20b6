/*
 * String-payload response whose name comes from getSimpleName at construction.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class SaveBindChatResp extends YypResponse<String> {

    public SaveBindChatResp() {
        super(SaveBindChatResp.class.getSimpleName());
    }
}
