/*
 * YypResponse subtype carrying an EmojiInfo list, constructed with a literal equal to its class
 * name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class PlayHouseEmojisResp extends YypResponse<List<EmojiInfo>> {
    public PlayHouseEmojisResp() {
        super("PlayHouseEmojisResp");
    }
}
