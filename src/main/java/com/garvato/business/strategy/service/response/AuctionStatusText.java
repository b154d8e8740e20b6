/*
 * Turns auction data into one line of status text with colour spans. One constructor takes a
 * single bid item; the other takes an AuctionData snapshot, with type 0 for a start and any other
 * value for an end. getTextFor picks a builder by type (1 bid, 0 start, 2 ended) and caches the
 * first result in cachedText. The highlight colour and the shared span are static, so every
 * instance sees the same ones.
 */
package com.garvato.business.strategy.service.response;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.yy.mobile.util.FP;

public class AuctionStatusText {
    /**
     * Built once in the static block from the starting highlightColor. This single span object is
     * attached to every start and ended text.
     */
    private static ForegroundColorSpan highlightSpan;
    @ColorInt
    private static int highlightColor = Color.parseColor("#ff9c00");

    static {
        highlightSpan = new ForegroundColorSpan(highlightColor);
    }

    public final long auctionId;
    /**
     * 拍卖type，0-发起拍卖，1-出价,2-拍卖结束
     */
    public final int type;
    /**
     * 出价者名字
     */
    public final String bidderName;
    /**
     * 结束者名字
     */
    public final String endNickName;
    /**
     * 价格，包括起拍价和最终价
     */
    public final String price;
    /**
     * 出价到的价格描述
     */
    @Nullable
    public final String priceMore;
    /**
     * 物品名
     */
    @Nullable
    public final String itemName;

    /**
     * 出价单位
     */
    public final String unit;

    /**
     * Set by the first getTextFor call. Later calls return it unchanged, whatever forDisplay they
     * pass.
     */
    private Spannable cachedText = null;

    /**
     * Bid entry: type is fixed at 1, itemName stays null and endNickName is empty, so getTextFor
     * takes the bid branch.
     */
    public AuctionStatusText(long auctionId, AuctionData.Item item, String unit) {
        this.auctionId = auctionId;
        this.bidderName = item.nickName;
        this.price = item.price;
        this.priceMore = item.priceMore;
        this.itemName = null;
        this.type = 1;
        this.unit = unit;
        this.endNickName = "";
    }

    /**
     * Type 0 builds a start entry priced at startPrice. Any other value builds an end entry priced
     * at lastPrice. The bidder name is filled only when isEndWithPrice() holds, so an end without
     * a price leaves hasBidder() false.
     */
    public AuctionStatusText(AuctionData data, int type) {
        if (type == 0) {
            this.auctionId = data.idMain;
            this.bidderName = data.nickName;
            this.price = String.valueOf(data.startPrice);
            this.type = type;
            this.itemName = data.name;
            this.priceMore = null;
            this.unit = data.unitStr;
            this.endNickName = "";
        } else {
            this.auctionId = data.idMain;
            this.bidderName = data.isEndWithPrice() ? data.lastNickName : "";
            this.price = String.valueOf(data.lastPrice);
            this.type = type;
            this.itemName = data.name;
            this.priceMore = null;
            this.unit = data.unitStr;
            this.endNickName = data.endNickName;
        }
    }

    /**
     * Writes the static field, so the change reaches every instance. Only spans made later in
     * buildBidText pick it up; highlightSpan keeps the colour it was built with.
     */
    public void setHighlightColor(int color) {
        highlightColor = color;
    }

    /**
     * forDisplay selects the long wording. There, an empty endNickName gives the "time ran out"
     * message; otherwise the message names who ended the auction. The short form drops both. An
     * empty bidderName gives the no-participant message, which has no price.
     */
    private Spannable buildEndedText(boolean forDisplay) {
        String text;
        if (forDisplay) {
            if (TextUtils.isEmpty(bidderName)) {
                if (TextUtils.isEmpty(endNickName)) {
                    text = "已到设置的拍时间，拍结束，无人参与";
                } else {
                    text = String.format("%s结束了拍，无人参与", endNickName);
                }
            } else {
                if (TextUtils.isEmpty(endNickName)) {
                    text = String.format("已到设置的拍时间，拍结束，最终定价：%s%s 出价人：%s", price, unit, bidderName);
                } else {
                    text = String.format("%s结束了拍，最终定价：%s%s 出价人：%s", endNickName, price, unit, bidderName);
                }
            }
        } else {
            if (TextUtils.isEmpty(bidderName)) {
                text = "拍结束，无人参与";
            } else {
                text = String.format("拍结束，最终定价：%s%s 出价人：%s", price, unit, bidderName);
            }
        }
        Spannable s = new SpannableString(text);
        s.setSpan(highlightSpan, 0, text.length(), 0);
        return s;
    }

    /**
     * Example: bidderName "u1", priceMore "to", price "10", unit "pt" gives "u1 to 出价 10pt". The
     * first span covers "u1". The second ends at the text's end and starts FP.size(price+unit)
     * characters before it.
     */
    private Spannable buildBidText() {
        final String text = String.format("%s %s 出价 %s%s", bidderName, priceMore, price, unit);
        final int textLen = text.length();
        final Spannable s = new SpannableString(text);
        // New spans are made on each call so they use the current highlightColor.
        // INCLUSIVE_INCLUSIVE extends the colour over text inserted at either edge.
        s.setSpan(new ForegroundColorSpan(highlightColor), 0, bidderName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new ForegroundColorSpan(highlightColor), textLen - FP.size(price+unit), textLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }

    private Spannable buildStartText() {
        final String text = String.format("%s发起了拍卖，拍卖物品：%s，起价：%s%s", bidderName, itemName, price, unit);
        final Spannable s = new SpannableString(text);
        s.setSpan(highlightSpan, 0, text.length(), 0);
        return s;
    }

    public boolean hasBidder() {
        return !TextUtils.isEmpty(bidderName);
    }

    public Spannable getText() {
        return getTextFor(true);
    }

    /**
     * Only types 0, 1 and 2 fill the cache. For any other type nothing is built, and null is
     * returned.
     */
    public Spannable getTextFor(boolean forDisplay) {
        if (cachedText == null) {
            if (type == 1) {
                cachedText = buildBidText();
            } else if (type == 0) {
                cachedText = buildStartText();
            } else if (type == 2) {
                cachedText = buildEndedText(forDisplay);
            }
        }
        return cachedText;
    }
}
