/*
 * Wraps an EndAuctionResp.Data payload: each status check and getter first tests that the payload
 * is non-null and otherwise yields false, "" or 0, and getReason maps the checks to a user-facing
 * message.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class AddPriceAuctionResp extends GmJSONResponse<EndAuctionResp.Data> {

    public AddPriceAuctionResp() {
        super(URL);
    }

    public static final String URL = "AddPriceAuctionResp";

    /**
     * Checks run in a fixed order, so a payload that is both low and ended gets the low-bid
     * message; with no payload, isSuccess and every check are false, giving the generic failure
     * text.
     */
    public String getReason() {
        if (isSuccess()) {
            return "";
        }
        if (isLow()) {
            return "抱歉，出价太低";
        }
        if (isEnd()) {
            return "抱歉，拍已结束";
        }
        if (hasNoPermission()) {
            return "抱歉，您的身份不能参与本次拍";
        }
        return "抱歉，加价失败";
    }

    public boolean hasNoPermission() {
        return getData() != null && getData().hasNoPermission();
    }

    public boolean isEnd() {
        return getData() != null && getData().isEnd();
    }

    public boolean isFail() {
        return getData() != null && getData().isFail();
    }

    public boolean isLow() {
        return getData() != null && getData().isLow();
    }

    @Override
    public boolean isSuccess() {
        // Success depends only on the payload and does not consult the base class's own status.
        return getData() != null && getData().isSuccess();
    }

    public String getMessage(String unit) {
        EndAuctionResp.Data data = getData();
        if (data != null) {
            // The %d slot takes data.code, the same field getPrice returns, so the text shows the
            // current price after the nickname and priceMore.
            return String.format("%s %s 现价 %d%s", data.nickName, data.priceMore, data.code, unit);
        }
        return "";
    }

    public String getNick() {
        return getData() != null ? getData().nickName : "";
    }

    public long getUid() {
        return getData() != null ? getData().uid : 0;
    }

    public int getPrice() {
        return getData() != null ? getData().code : 0;
    }
}
