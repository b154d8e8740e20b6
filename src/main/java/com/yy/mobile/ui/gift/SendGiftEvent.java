/*
 * Describes one gift send: the prop id, the package count and the page type are copied from the
 * PropsModel at construction, alongside the sender, receivers, sid, ssid, count and unit diamond
 * price. equals and hashCode use those copied fields and the receiver list, but not mPropsModel,
 * so events built from different model objects with the same values are equal. getPropPriceType
 * and isKingGift instead read the stored model each time it is called.
 */
package com.yy.mobile.ui.gift;

import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.RevenueUserInfo;

import java.util.List;

public class SendGiftEvent {
    public final long mPropsId;
    public final long mSenderId;
    public final long sid;
    public final long ssid;
    public final int count;
    public final int diamondPrice;
    public final int mPkgCount;
    public final PropsModel.PropsPageType pagerType;
    private List<RevenueUserInfo> receiverUserInfos;
    public PropsModel mPropsModel;

    public SendGiftEvent(final PropsModel propsModel, final long senderId, List<RevenueUserInfo> receiverUserInfos, long sid, long ssid, int count, int diamondPrice) {
         // propsModel must be non-null. The receiver list is stored as given, not copied, so later
         // changes the caller makes to it also change equals and hashCode.
         mPropsId = propsModel.getPropsId();
         mPkgCount = propsModel.getCount();
         mSenderId = senderId;
         pagerType = propsModel.getPageType();
         this.sid = sid;
         this.ssid = ssid;
         this.count = count;
         this.receiverUserInfos = receiverUserInfos;
         this.diamondPrice = diamondPrice;
         this.mPropsModel = propsModel;
    }

    public int getPropPriceType() {
        return mPropsModel.getCurrencyType();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SendGiftEvent.class != o.getClass()) return false;

        SendGiftEvent that = (SendGiftEvent) o;

        if (mPropsId != that.mPropsId) return false;
        if (mSenderId != that.mSenderId) return false;
        if (sid != that.sid) return false;
        if (ssid != that.ssid) return false;
        if (count != that.count) return false;
        if (diamondPrice != that.diamondPrice) return false;
        if (mPkgCount != that.mPkgCount) return false;
        if (pagerType != that.pagerType) return false;
        return receiverUserInfos.equals(that.receiverUserInfos);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its upper and lower 32 bits, then combined with
        // the 31-multiplier pattern. For example, a propsId of 5 contributes 5.
        int result = (int) (mPropsId ^ (mPropsId >>> 32));
        result = 31 * result + (int) (mSenderId ^ (mSenderId >>> 32));
        result = 31 * result + (int) (sid ^ (sid >>> 32));
        result = 31 * result + (int) (ssid ^ (ssid >>> 32));
        result = 31 * result + count;
        result = 31 * result + diamondPrice;
        result = 31 * result + mPkgCount;
        result = 31 * result + pagerType.hashCode();
        result = 31 * result + receiverUserInfos.hashCode();
        return result;
    }

    public List<RevenueUserInfo> getReceiverUserInfos() {
        return receiverUserInfos;
    }

    public boolean isKingGift(){
        if(mPropsModel.isBaozuo())
            return true;
        else
            return false;
    }

    @Override
    public String toString() {
        return "SendGiftEvent{" +
                "mPropsId=" + mPropsId +
                ", mSenderId=" + mSenderId +
                ", sid=" + sid +
                ", ssid=" + ssid +
                ", count=" + count +
                ", diamondPrice=" + diamondPrice +
                ", mPkgCount=" + mPkgCount +
                ", pagerType=" + pagerType +
                ", receiverUserInfos=" + receiverUserInfos +
                ", mPropsModel=" + mPropsModel +
                '}';
    }

    /**
     * The total is the unit price times the count, for example 100 × 3 = 300. The product is
     * computed in int, so a result above Integer.MAX_VALUE wraps around.
     */
    public int getSumPrice() {
        return diamondPrice * count;
    }
}
