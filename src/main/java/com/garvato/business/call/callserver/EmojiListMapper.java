/*
 * Unwraps an emoji list response: a successful response yields its data, and a failed one yields a
 * new empty list. Subscribers therefore see no error when the server reports a failure, only an
 * empty result.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

class EmojiListMapper implements Function<YypResponse<List<EmojiInfo>>, List<EmojiInfo>> {

    final CallServerApi.YypCallHandler owner;

    EmojiListMapper(CallServerApi.YypCallHandler owner) {
        this.owner = owner;
    }

    @Override
    public List<EmojiInfo> apply(YypResponse<List<EmojiInfo>> response) throws Exception {
        if (response.isSuccess()) {
            return response.getData();
        } else {
            return new ArrayList<>();
        }
    }
}
