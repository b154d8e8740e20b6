/*
 * Response with a String payload, constructed with its own class name as the name argument.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PlayHouseSendEmojiResp extends YypResponse<String> {

    public PlayHouseSendEmojiResp() {
        super("PlayHouseSendEmojiResp");
    }
}
