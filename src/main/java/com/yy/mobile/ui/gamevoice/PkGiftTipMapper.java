/*
 * Wraps one PK gift-tip message as an RxJava mapping function: apply passes it and the incoming
 * list to VoiceChannelFragment.keepGiftTip, then emits that same message instead of the list.
 */
package com.yy.mobile.ui.gamevoice;

import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;

import io.reactivex.functions.Function;

import java.util.List;

public final class PkGiftTipMapper implements Function {
    private final YypRoomPlayPk.PbYypPkGiftTipBC giftTip;

    public PkGiftTipMapper(YypRoomPlayPk.PbYypPkGiftTipBC pbYypPkGiftTipBC) {
        this.giftTip = pbYypPkGiftTipBC;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        YypRoomPlayPk.PbYypPkGiftTipBC giftTip = this.giftTip;
        VoiceChannelFragment.keepGiftTip(giftTip, (List) obj);
        return giftTip;
    }
}
