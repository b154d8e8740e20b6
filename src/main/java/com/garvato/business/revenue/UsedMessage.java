/*
 * Decodes a prop-use packet and holds extra display state for gift effects. The byte constructor
 * reads the header into uri. unmarshall then skips that header and reads the sender, receiver,
 * prop, count, a JSON expand string, the real receiver and the currency amount, in that order.
 * expand is then parsed into mExpand, and its combo hit count goes into mComboNum. The fields
 * marked internal are not in the packet and are set by callers or by the long constructor.
 */
package com.garvato.business.revenue;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.garvato.common.core.CoreManager;

@DontProguardClass
public class UsedMessage extends RevenueServiceResponse {
    public final static long URI = 4042323043L;

    /**
     * Sender uid; isSendGift compares it with the signed-in user.
     */
    public long uid;
    @SerializedName("user_yy_num")
    public String userYyNum;
    @SerializedName("user_nick_name")
    public String userNickName;
    @SerializedName("recv_uid")
    public long recvUid;
    @SerializedName("recv_yy_num")
    public String recvYyNum;
    @SerializedName("recv_nick_name")
    public String recvNickName;
    @SerializedName("business_type")
    public short businessType;
    @SerializedName("props_id")
    public long propsId;
    @SerializedName("props_count")
    public long propsCount;
    public short version;
    public String expand;
    @SerializedName("real_recv_uid")
    public long realRecvUid;
    @SerializedName("real_recv_yy_num")
    public String realRecvYyNum;
    @SerializedName("real_recv_nick_name")
    public String realRecvNickName;
    /**
     * 货币总值
     */
    @SerializedName("props_currency_amount")
    public long propsCurrencyAmount;


    /**
     * Parsed form of expand, filled only by unmarshall.
     */
    public GiftExpandInfo mExpand;

    //道具链接
    public String propUrl;
    /**
     * 内部字段：礼物名称
     */
    public String propName;
    /**
     * 内部字段：礼物单价
     */
    public int diamondPrice;
    /**
     * 内部字段：当前礼物连击数，0=默认状态，1=无连击，>1=有连击
     */
    private int mComboNum;
    public String fullscreen;//全屏礼物时有值
    /**
     * 内部字段：礼物的钻石类型
     */
    private int mDiamondType;

    @SerializedName("micUrl")
    public String interactSvgaUrl;//互动动画的地址

    /**
     * Unpacks the same bytes the base constructor read; the overridden unmarshall skips the header
     * again before reading the body.
     */
    public UsedMessage(byte[]bytes) {
        super(bytes);
        Unpack unpack=new Unpack(bytes);
        this.unmarshall(unpack);
    }

    public String getInteractSvga() {
        return interactSvgaUrl;
    }

    public long getComboXCount() {
        // With combos, the count is multiplied by the hits, so 5 hits of 10 give 50; with 0 or 1
        // hits the plain count is returned.
        return mComboNum > 1 ? mComboNum * propsCount : propsCount;
    }

    public int getComboNum() {
        return mComboNum;
    }

    public void setComboNum(int comboNum) {
        mComboNum = comboNum;
    }

    public int getDiamondType() {
        return mDiamondType;
    }

    public void setDiamondType(int diamondType) {
        mDiamondType = diamondType;
    }

    /**
     * 获取礼物数量
     */
    public long getPropsCount() {
        return propsCount;
    }

    /**
     * 返回这个礼物实际价值
     */
    public long getPrice() {
        // diamondPrice is not in the packet, so a freshly decoded message returns 0 until a caller
        // sets it; a price of 10 with count 3 gives 30.
        return diamondPrice * propsCount;
    }

    public long getPropsId() {
        return propsId;
    }

    public boolean isFullScreenGift() {
        // Any non-empty fullscreen string marks the gift as fullscreen.
        return !FP.empty(fullscreen);
    }

    /**
     * 是否互动礼物
     */
    public boolean isInteractiveGift() {
        return mExpand != null && mExpand.interactFlag >= 1;
    }


    public boolean isSendGift() {
        // Both sender and receiver checks depend on the auth core from CoreManager.
        return CoreManager.getAuthCore().isMe(uid);
    }

    public boolean isReceiveGift() {
        return CoreManager.getAuthCore().isMe(recvUid);
    }

    /**
     * 获取道具链接
     */
    public String getPropUrl() {
        return propUrl;
    }

    public static class GiftExpandInfo {
        public long propsId;
        @SerializedName("real_props_id")
        public long realPropsId;
        @SerializedName("real_props_count")
        public long realPropsCount;
        @SerializedName("propsType")
        public int propsType;
        @SerializedName("playType")
        public int playType;

        @SerializedName("comboInfo")
        public ComboInfo comboInfo;
        /**
         * 大于等于1为互动礼物
         */
        @SerializedName("isInteract")
        public int interactFlag;
        public String realPropsName;
        public String realPropsIcon;

        @Override
        public String toString() {
            return "Expand{" +
                    "prosId=" + propsId +
                    ", realPropsId=" + realPropsId +
                    ", realPropsCount=" + realPropsCount +
                    ", propsType=" + propsType +
                    ", playType=" + playType +
                    ", comboInfo=" + comboInfo +
                    ", isInteract=" + interactFlag +
                    ", realPropsName='" + realPropsName + '\'' +
                    ", realPropsIcon='" + realPropsIcon + '\'' +
                    '}';
        }
    }

    private int getComboNum(GiftExpandInfo giftExpandInfo) {
        // Returns 0 when expand or comboInfo is missing, which leaves mComboNum in its default
        // state.
        if (giftExpandInfo != null && giftExpandInfo.comboInfo != null) {
            return giftExpandInfo.comboInfo.comboHits;
        }
        return 0;
    }

    public boolean isStreamer() {
        // True for a combo of more than one hit, or a total price of at least 66, unless the gift
        // is fullscreen; with no combo, a price of 20 times 3 = 60 fails and 20 times 4 = 80
        // passes.
        return (mComboNum > 1 || getPrice() >= 66) && !isFullScreenGift();
    }

    public boolean isBigCountGift() {
        // Only these four exact counts qualify.
        return propsCount == 66 || propsCount == 188 || propsCount == 520 || propsCount == 1314;
    }

    @Override
    public void marshall(Pack out) {
        // Writes nothing, because the base marshall is empty.
        super.marshall(out);
    }

    @Override
    public void unmarshall(Unpack in) {
        super.unmarshall(in);
        // These reads must keep the packet's field order and widths; one wrong read shifts every
        // field after it.
        uid = in.popUint32().longValue();
        userYyNum = in.popString();
        userNickName = in.popString();
        recvUid = in.popUint32().longValue();
        recvYyNum = in.popString();
        recvNickName = in.popString();
        businessType = in.popUint8().shortValue();
        propsId = in.popUint32().longValue();
        propsCount = in.popUint32().longValue();
        version = in.popUint8().shortValue();
        expand = in.popString();
        realRecvUid = in.popUint32().longValue();
        realRecvYyNum = in.popString();
        realRecvNickName = in.popString();
        propsCurrencyAmount = in.popUint32().longValue();
        // Parsed after all the reads, and mComboNum is derived from the result, so the two lines
        // must stay in this order.
        mExpand = JsonParser.parseJsonObject(expand, GiftExpandInfo.class);
        mComboNum = getComboNum(mExpand);
    }

    @Override
    public String toString() {
        // mDiamondType and mExpand are left out of this text.
        return "UsedMessage{" +
                "uid=" + uid +
                ", userYyNum='" + userYyNum + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", recvUid=" + recvUid +
                ", recvYyNum='" + recvYyNum + '\'' +
                ", recvNickName='" + recvNickName + '\'' +
                ", businessType=" + businessType +
                ", propsId=" + propsId +
                ", propsCount=" + propsCount +
                ", version=" + version +
                ", expand='" + expand + '\'' +
                ", propsCurrencyAmount=" + propsCurrencyAmount +
                ", propUrl='" + propUrl + '\'' +
                ", propName='" + propName + '\'' +
                ", diamondPrice=" + diamondPrice +
                ", realRecvUid=" + realRecvUid +
                ", realRecvYyNum='" + realRecvYyNum + '\'' +
                ", realRecvNickName='" + realRecvNickName + '\'' +
                ", mComboNum=" + mComboNum +
                ", fullscreen='" + fullscreen + '\'' +
                ", interactSvgaUrl='" + interactSvgaUrl + '\'' +
                '}';
    }

    public static class ComboInfo {
        @SerializedName("comboHits")
        public int comboHits;
    }

    /**
     * Builds a message locally without packet bytes. uri stays 0, the real-receiver fields and
     * currency amount stay at their defaults, and expand is not parsed, so isInteractiveGift is
     * false.
     */
    public UsedMessage(long uid, String userYyNum, String userNickName
            , long recvUid, String recvYyNum, String recvNickName
            , short businessType, long propsId, long propsCount, short version
            , String expand, String propUrl, String propName, int diamondPrice
            , int comboNum, String fullscreen, int diamondType) {
        this.uid = uid;
        this.userYyNum = userYyNum;
        this.userNickName = userNickName;
        this.recvUid = recvUid;
        this.recvYyNum = recvYyNum;
        this.recvNickName = recvNickName;
        this.businessType = businessType;
        this.propsId = propsId;
        this.propsCount = propsCount;
        this.version = version;
        this.expand = expand;
        this.propUrl = propUrl;
        this.propName = propName;
        this.diamondPrice = diamondPrice;
        mComboNum = comboNum;
        this.fullscreen = fullscreen;
        mDiamondType = diamondType;
    }
}
