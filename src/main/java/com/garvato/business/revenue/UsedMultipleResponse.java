/*
 * Decodes a packed multi-receiver gift message: the constructor runs unmarshall, which reads the
 * sender, a uint32 field, the receiver list, business type, prop id, prop count, version and an
 * expand JSON string in a fixed order, then takes the combo hit count from that JSON.
 * toUsedMessages splits the result into one UsedMessage per receiver. Price, prop name, URL,
 * full-screen info and currency type are never read from the bytes; they are public or settable
 * fields filled in from outside.
 */
package com.garvato.business.revenue;

import android.text.TextUtils;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Unpack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UsedMultipleResponse extends RevenueServiceResponse {

    /**
     * Holds the sender's user info, the first block unmarshall reads; getSenderUserInfo returns
     * it.
     */
    private UserInfoMessage propsCount; //送礼用户信息
    /**
     * Second uint32 in the layout, printed as recverCount by toString; the receiver list length is
     * read separately right after it.
     */
    private long propsId; //接收用户数
    private List<UserInfoMessage> recverInfos; //接收礼物用户信息
    private short businessType; //业务类型
    /**
     * Prop id and count of the gift itself, read after businessType; toUsedMessages,
     * getComboXCount and getPrice use these.
     */
    private long propsId2; //道具id
    private long propsCount2;   //道具（礼物）数量
    private short version;  //版本号
    private String expand;  //扩展字段（Json字符串）
    public int diamondPrice;
    private int comboNum; //连击数
    private int diamondType;     //货币类型
    public String propName;
    public String propUrl;
    public String fullScreenInfo;

    public UsedMultipleResponse(byte[] content) {
        super(content);
        Unpack unpack = new Unpack(content);
        unmarshall(unpack);
    }

    public long getPropsCount2() {
        return propsCount2;
    }

    public long getPropsId2() {
        return propsId2;
    }

    public List<UserInfoMessage> getRecverInfos() {
        return recverInfos;
    }

    public UserInfoMessage getSenderUserInfo() {
        return propsCount;
    }

    /*
     * 将收礼的多个用户拆分为多条UsedMessage
     */
    public List<UsedMessage> toUsedMessages() {
        List<UsedMessage> usedMessages = new ArrayList<>();
        // Every receiver gets one message that shares the sender and gift fields; an empty
        // receiver list gives an empty result.
        for (UserInfoMessage recverInfo : recverInfos) {
            usedMessages.add(new UsedMessage(propsCount.uid, propsCount.yyno + "",
                    propsCount.nickName, recverInfo.uid, recverInfo.yyno + "",
                    recverInfo.nickName, businessType, propsId2,
                    propsCount2, version, expand, propUrl, propName,diamondPrice, comboNum,
                    fullScreenInfo, diamondType));
        }

        return usedMessages;
    }

    public int getComboNum() {
        return comboNum;
    }

    /**
     * More than one combo hit multiplies the count: 3 hits of 10 props gives 30, while 0 or 1 hit
     * returns the count unchanged.
     */
    public long getComboXCount() {
        if (comboNum > 1) {
            return comboNum * propsCount2;
        }
        return propsCount2;
    }

    /**
     * Unit price times prop count, without the combo: price 5 for 10 props gives 50. diamondPrice
     * stays 0 unless set from outside, since unmarshall never reads it.
     */
    public long getPrice() {
        return diamondPrice * propsCount2;
    }

    public String getPropUrl() {
        return propUrl;
    }

    public boolean isFullScreenGift() {
        return !FP.empty(fullScreenInfo);
    }

    @Override
    public void marshall(Pack out) {
        super.marshall(out);
    }

    public void setDiamondType(int diamondType) {
        this.diamondType = diamondType;
    }

    @Override
    public String toString() {
        return "UsedMultipleMessage{" +
                "senderUserInfo=" + propsCount +
                ", recverCount=" + propsId +
                ", recverUserInfos=" + recverInfos +
                ", businessType=" + businessType +
                ", propsId=" + propsId2 +
                ", propsCount=" + propsCount2 +
                ", version=" + version +
                ", expand='" + expand + '\'' +
                ", diamondPrice=" + diamondPrice +
                ", mComboNum=" + comboNum +
                ", propName='" + propName + '\'' +
                ", propUrl='" + propUrl + '\'' +
                ", fullscreen='" + fullScreenInfo + '\'' +
                '}';
    }

    @Override
    public void unmarshall(Unpack in) {
        // The parent reads its part first; the order below must match the packed layout exactly,
        // because each pop advances the same reader.
        super.unmarshall(in);
        propsCount = new UserInfoMessage(in);
        propsId = in.popUint32().longValue();
        // Number of receiver blocks that follow, each read by UserInfoMessage.
        int recverCount = in.popUint32().intValue();
        recverInfos = new ArrayList<>();
        for (int i = 0; i < recverCount; i++) {
            recverInfos.add(new UserInfoMessage(in));
        }
        // uint8 values are widened to short and uint32 values to long or int as shown.
        businessType = in.popUint8().shortValue();
        propsId2 = in.popUint32().longValue();
        propsCount2 = in.popUint32().longValue();
        version = in.popUint8().shortValue();
        expand = in.popString();
        // The combo hit count comes only from the expand JSON, never from a separate packed field.
        comboNum = parseComboHits(expand);
        MLog.info("UsedMultipleMessage", "msg=>" + this);
    }

    /**
     * Returns comboInfo.comboHits from the JSON, or 0 when expand is empty or not valid JSON or
     * has no comboInfo or comboHits; e.g. {"comboInfo":{"comboHits":4}} gives 4.
     */
    private int parseComboHits(String expand){
        if(!TextUtils.isEmpty(expand)){
            try {
                JSONObject jsonObject = new JSONObject(expand);
                JSONObject comboJson = jsonObject.optJSONObject("comboInfo");
                if(comboJson!=null){
                    return comboJson.optInt("comboHits", 0);
                }
            } catch (JSONException e) {
                MLog.error("UsedMessage", "getComboNum json error", e);
                return 0;
            }
        }else{
            return 0;
        }
        return 0;
    }

    /**
     * 用户信息
     */
    public static class UserInfoMessage {
        public long uid; //用户UID
        public long yyno; //用户yy号
        public String nickName; //用户昵称

        /**
         * Reads uid, yyno and nickName in that order from the shared Unpack, so each instance
         * consumes only its own block.
         */
        public UserInfoMessage(Unpack in) {
            this.uid = in.popUint32().longValue();
            this.yyno = in.popUint32().longValue();
            this.nickName = in.popString();
        }
        @Override
        public String toString() {
            return "UserInfoMessage{" +
                    "uid=" + uid +
                    ", yyno=" + yyno +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }
}
