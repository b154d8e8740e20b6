/*
 * Holds one auction's settings, result state and bid list, and answers questions about it from
 * integer result codes and role values. The constructors fill the final settings and store
 * limitRole as a string. Public fields such as resultCode, lastPrice and current can be set after
 * construction. getItems sorts the bid list in place by numeric price, and getReason turns a
 * failed resultCode into a user-facing message. equals and hashCode cover the settings, resultCode
 * and current, but not the bid list, the end fields or the last-bid fields.
 */
package com.garvato.business.strategy.service.response;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.strategy.service.resp.EndAuctionResp;

import java.util.Collections;
import java.util.List;

@DontProguardClass
public class AuctionData {
    public static final String START_FLAG = "起价";

    public final long idMain;
    public final long startUid;//发起者UID
    public final int duration;//超时时间单位
    public final String name;//名称
    public final int startPrice;//起始价格
    public final String unitStr;//价格单位
    public final String nickName;//发起者昵称
    public final String pic;//发起者图像链接
    public final String limitRole;//发起权限限制

    public String endTime;//结束时间
    public String startTime;//发起时间
    public long topSid;
    public long subSid;

    public int resultCode;
    public String auto;//是否自动开始下一拍
    public String endNickName;//结束者
    public String endUid;//结束者UID
    public String lastNickName;//最后加价者
    public long lastUid;//最后加价UID
    public int lastPrice;//最后加价价格

    public Item current;//当前价格信息
    public List<Item> item;//价格列表

    public AuctionData(String name,
                       int startPrice,
                       String unitStr,
                       int limitRole,
                       long startUid,
                       String nickName,
                       int duration,
                       String pic) {
        // idMain is fixed at 0, so isEmpty is true. item stays null here, while the following
        // constructors start it as an empty list.
        this.idMain = 0;
        this.name = name;
        this.startPrice = startPrice;
        this.unitStr = unitStr;
        // The int role is stored as its decimal string, and hasPermission parses it back; for
        // example, 200 becomes "200".
        this.limitRole = String.valueOf(limitRole);
        this.startUid = startUid;
        this.nickName = nickName;
        this.duration = duration;
        this.pic = pic;
    }

    public AuctionData(String name,
                       int startPrice,
                       String unitStr,
                       int limitRole,
                       long startUid,
                       String nickName,
                       int duration,
                       String pic,
                       String startTime,
                       long topSid,
                       long subSid) {
        // idMain is 0, so isEmpty is true. lastUid and lastPrice are 0, so isEndWithPrice is false
        // until they are set.
        this.idMain = 0;
        this.name = name;
        this.startPrice = startPrice;
        this.unitStr = unitStr;
        this.limitRole = String.valueOf(limitRole);
        this.startUid = startUid;
        this.nickName = nickName;
        this.duration = duration;
        this.pic = pic;
        this.startTime = startTime;
        this.topSid = topSid;
        this.subSid = subSid;
        this.lastPrice = 0;
        this.lastUid = 0L;
        this.item = Collections.emptyList();
    }

    public AuctionData(long idMain,
                       String name,
                       int startPrice,
                       String unitStr,
                       int limitRole,
                       long startUid,
                       String nickName,
                       int duration,
                       String pic,
                       String startTime,
                       long topSid,
                       long subSid) {
        // Same as the previous constructor but with a real idMain, so isEmpty is false whenever
        // idMain is non-zero.
        this.idMain = idMain;
        this.name = name;
        this.startPrice = startPrice;
        this.unitStr = unitStr;
        this.limitRole = String.valueOf(limitRole);
        this.startUid = startUid;
        this.nickName = nickName;
        this.duration = duration;
        this.pic = pic;
        this.startTime = startTime;
        this.topSid = topSid;
        this.subSid = subSid;
        this.lastPrice = 0;
        this.lastUid = 0L;
        this.item = Collections.emptyList();
    }

    public AuctionData(long idMain,
                       String name,
                       int startPrice,
                       String unitStr,
                       int limitRole,
                       long startUid,
                       String nickName,
                       int duration,
                       String pic,
                       String startTime,
                       long topSid,
                       long subSid,
                       int lastPrice,
                       long lastUid,
                       List<Item> item) {
        // The item list is stored by reference, so getItems later sorts the caller's own list in
        // place.
        this.idMain = idMain;
        this.name = name;
        this.startPrice = startPrice;
        this.unitStr = unitStr;
        this.limitRole = String.valueOf(limitRole);
        this.startUid = startUid;
        this.nickName = nickName;
        this.duration = duration;
        this.pic = pic;
        this.startTime = startTime;
        this.topSid = topSid;
        this.subSid = subSid;
        this.lastPrice = lastPrice;
        this.lastUid = lastUid;
        this.item = item;
    }

    /**
     * Each call sorts the stored list in place in ascending parsed price, using Item.compareTo;
     * for example, prices "30", "10", "20" come back as 10, 20, 30.
     */
    public List<Item> getItems() {
        Collections.sort(item);
        return item;
    }

    /**
     * Success gives an empty string. Codes -2 to -6 each have their own message, and any other
     * failing code, including -1, falls through to the generic failure message.
     */
    public String getReason() {
        if (isSuccess()) {
            return "";
        }
        if (resultCode == -2) {
            return "当前有拍尚未结束";
        }
        if (resultCode == -3) {
            return "抱歉，拍功能已下架";
        }
        if (resultCode == -4) {
            return "抱歉，你没有权限发起拍";
        }
        if (resultCode == -5) {
            return "拍本次拍有敏感内容，请修改后再试";
        }
        if (resultCode == -6) {
            return "该频道正在进行抽奖，发起拍失败";
        }
        return "抱歉，发起拍失败";
    }

    @DontProguardClass
    public static class Item implements Comparable<Item> {
        public String price;
        public String uid;
        public String nickName;
        public String priceMore;

        public Item(String price, String uid, String nickName, String priceMore) {
            this.price = price;
            this.uid = uid;
            this.nickName = nickName;
            this.priceMore = priceMore;
        }

        public Item(EndAuctionResp.Data data) {
            // The data's code value becomes price, and both code and uid are converted with
            // String.valueOf.
            this(String.valueOf(data.code), String.valueOf(data.uid), data.nickName, data.priceMore);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Item.class != o.getClass()) return false;
            Item item = (Item) o;
            // Null-safe field checks over price, uid and nickName; priceMore is left out, and
            // hashCode below uses the same three fields.
            if (price != null ? !price.equals(item.price) : item.price != null) return false;
            if (uid != null ? !uid.equals(item.uid) : item.uid != null) return false;
            return nickName != null ? nickName.equals(item.nickName) : item.nickName == null;
        }

        public long getUid() {
            return StringUtils.safeParseLong(uid);
        }

        public boolean hasUser() {
            // Only the exact string "0" means no user, so a null uid returns true; "123" returns
            // true and "0" returns false.
            return !"0".equals(uid);
        }

        public int getPriceNum() {
            return StringUtils.safeParseInt(price);
        }

        @Override
        public int hashCode() {
            int result = price != null ? price.hashCode() : 0;
            result = 31 * result + (uid != null ? uid.hashCode() : 0);
            result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
            return result;
        }

        @Override
        public int compareTo(@NonNull Item o) {
            // The price difference gives ascending order; for example, 30 compared with 10 returns
            // 20. With a null argument, it returns this item's own price.
            return o != null ? getPriceNum() - o.getPriceNum() : getPriceNum();
        }
    }

    public boolean hasClosePermission(int uRole) {
        // Uses a fixed threshold that ignores limitRole: role 230 passes and 229 fails.
        return uRole >= 230;
    }

    public boolean hasPermission(int uRole) {
        // The role must be at least the parsed limitRole; for example, with limitRole "200", role
        // 150 fails and 200 passes.
        return uRole >= StringUtils.safeParseInt(limitRole);
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public boolean isFail() {
        return resultCode == -1;
    }

    public boolean isLastNoEnding() {
        // -2 is the same code for which getReason returns its own message.
        return resultCode == -2;
    }

    public boolean isEmpty() {
        // An idMain of 0 marks a placeholder with no auction id; the first two constructors always
        // produce one.
        return idMain == 0;
    }

    public boolean isEndWithPrice() {
        // True only when someone other than the starter made a non-zero last bid. For example,
        // lastUid 7, startUid 5 and lastPrice 100 give true; lastUid 5 gives false.
        return lastUid != 0 && lastUid != startUid && lastPrice != 0;
    }

    public boolean isStarter(long uid) {
        return startUid == uid;
    }

    public void setCurrentItem(@NonNull Item item) {
        // current is part of equals and hashCode, so replacing it changes how this object compares
        // and hashes.
        this.current = item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AuctionData.class != o.getClass()) return false;

        AuctionData that = (AuctionData) o;

        if (idMain != that.idMain) return false;
        if (startPrice != that.startPrice) return false;
        if (startUid != that.startUid) return false;
        if (duration != that.duration) return false;
        if (topSid != that.topSid) return false;
        if (subSid != that.subSid) return false;
        if (resultCode != that.resultCode) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (limitRole != null ? !limitRole.equals(that.limitRole) : that.limitRole != null)
            return false;
        if (nickName != null ? !nickName.equals(that.nickName) : that.nickName != null)
            return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (current != null ? !current.equals(that.current) : that.current != null) return false;
        return unitStr != null ? unitStr.equals(that.unitStr) : that.unitStr == null;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low halves, and hashCode uses
        // the same fields as equals so that equal objects hash alike.
        int result = (int) (idMain ^ (idMain >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + startPrice;
        result = 31 * result + (limitRole != null ? limitRole.hashCode() : 0);
        result = 31 * result + (int) (startUid ^ (startUid >>> 32));
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        result = 31 * result + duration;
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (int) (topSid ^ (topSid >>> 32));
        result = 31 * result + (int) (subSid ^ (subSid >>> 32));
        result = 31 * result + (current != null ? current.hashCode() : 0);
        result = 31 * result + (unitStr != null ? unitStr.hashCode() : 0);
        result = 31 * result + resultCode;
        return result;
    }
}
