/*
 * Wraps the result of ending a fixed-price sale as a GmJSONResponse whose payload is the nested
 * Data class. Each accessor on the outer class checks getData() for null first and then falls back
 * to 0, an empty string or false, so it can be read before any payload arrives. Data classifies
 * its numeric code: positive is success, -1 fail, -2 already ended, 0 price too low, -4 no
 * permission. getReason turns that classification into the Chinese message shown to the user.
 */
package com.garvato.business.strategy.service.resp;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 结束一口价
 */
@DontProguardClass
public class EndAuctionResp extends GmJSONResponse<EndAuctionResp.Data> {

    public final static String URL = "EndAuctionResp";

    public EndAuctionResp() {
        super(URL);
    }

    public long getAuctionId() {
        return getData() != null ? getData().idMain : 0L;
    }

    public long getLastUid() {
        return getData() != null ? getData().uid : 0L;
    }

    public String getLastNickName() {
        return getData() != null ? getData().nickName : "";
    }

    public String getEndUid() {
        return getData() != null ? getData().endUid : "";
    }

    /**
     * Returns endNickName only when auto is null or empty per TextUtils.isEmpty; any non-empty
     * auto yields "", for example auto "1" with endNickName "A" gives "".
     */
    public String getEndNickName() {
        return getData() != null && TextUtils.isEmpty(getData().auto) ? getData().endNickName : "";
    }

    /**
     * Parses the raw lastPrice string directly, without the comparison against code that
     * Data.getLastPrice performs, so the two methods can return different values.
     */
    public int getLastPrice() {
        return getData() != null ? StringUtils.safeParseInt(getData().lastPrice) : 0;
    }

    public String getReason() {
        return getData() != null ? getData().getReason() : "";
    }

    public boolean isEnd() {
        return getData() != null ? getData().isEnd() : false;
    }

    /**
     * Success here depends only on the payload code being above zero; with no payload the result
     * is false regardless of any superclass state.
     */
    @Override
    public boolean isSuccess() {
        return getData() != null ? getData().isSuccess() : false;
    }

    public boolean isFail() {
        return getData() != null ? getData().isFail() : false;
    }

    @DontProguardClass
    public static final class Data {
        public final long idMain;
        public String endUid;
        public final int code;
        private String lastPrice;
        public String auto;
        public String endNickName;
        public final long topSid;
        public final long subSid;
        public final String nickName;
        public final long uid;
        public final String priceMore;
        public String unitStr;
        public String endTime;

        /**
         * lastPrice starts as the text of code, so parsed lastPrice equals code right after
         * construction; endUid, auto, endNickName, unitStr and endTime stay null until assigned
         * later.
         */
        public Data(long idMain, int code, long topSid, long subSid,
                    String nickName, long uid, String priceMore) {
            this.idMain = idMain;
            this.code = code;
            this.lastPrice = String.valueOf(code);
            this.topSid = topSid;
            this.subSid = subSid;
            this.nickName = nickName;
            this.uid = uid;
            this.priceMore = priceMore;
        }

        /**
         * Takes the larger of code and the parsed lastPrice: code 50 with lastPrice "80" gives 80,
         * while code 50 with lastPrice "30" gives 50.
         */
        public int getLastPrice() {
            return Math.max(code, StringUtils.safeParseInt(lastPrice));
        }

        /**
         * Prefers the parsed lastPrice and falls back to code only when the parse yields 0:
         * lastPrice "0" with code 20 gives 20, lastPrice "35" gives 35.
         */
        public int getPrice() {
            int price = StringUtils.safeParseInt(lastPrice);
            return (price == 0) ? code : price;
        }

        /**
         * Order matters: any positive code returns "" before the other checks run; codes matching
         * none of the branches, such as -1 or -3, fall through to the generic failure message.
         */
        public String getReason() {
            if (isSuccess()) {
                return "";
            } else if (isEnd()) {
                return "抱歉，拍已经结束";
            } else if (isLow()) {
                return "抱歉，出价太低";
            } else if (hasNoPermission()) {
                return "抱歉，您的身份不能参与本次拍";
            }
            return "抱歉，结束拍失败";
        }

        public boolean isEnd() {
            return code == -2;
        }

        public boolean isLow() {
            return code == 0;
        }

        public boolean hasNoPermission() {
            return code == -4;
        }

        public boolean isSuccess() {
            return code > 0;
        }

        public boolean isFail() {
            return code == -1;
        }

    }

}
