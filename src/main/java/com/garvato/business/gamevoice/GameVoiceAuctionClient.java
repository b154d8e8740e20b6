/*
 * Declares the auction core service: a permission check by type, reads of the current auction
 * data, owner info, title and status, and calls to start or stop an auction, request channel info
 * and send channel messages. getAuctionData may return null, while getTitle is marked non-null.
 */
package com.garvato.business.gamevoice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.common.core.CoreService;

public interface GameVoiceAuctionClient extends CoreService {
    boolean checkPermission(int type);

    @Nullable
    AuctionData getAuctionData();

    ActionResult getOwnerInfo();

    @NonNull
    String getTitle();

    int getStatus();

    void stopAuction(long auctionId);

    void requestChannelInfo(long channelId);

    void sendChannelMessage(long channelId, int type, String message);

    void startAuction(String title, int type, String content, int price, int count, String extra);
}
