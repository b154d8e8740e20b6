/*
 * Plain data record of a received prop (sender, receiver, price and display fields), comparable by
 * count so that sorting puts the largest count first.
 */
package com.garvato.business.prop;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ReceivePropInfo implements Comparable<ReceivePropInfo> {
    public long propsId; //道具ID
    public String propName; //道具名称
    public int count;//数量
    public String iconUrl;//图标
    public String priority;//优先级
    public long id;
    public long senderuid;//赠送用户id
    public long recveruid;//接收用户id
    public long pricingId;
    public long usedTime; //赠送时间
    public String nickname;//赠送用户名称
    public String image;//在显示区域显示的图片
    public String propUrl;//动画URL

    public long popularValue; //人气值

    public int diamondBonus; //返还的钻石数量
    public int currencyAmount;// 货币数量，仅针对指定货币类型
    public int currencyType; //货币类型
    @Override
    public String toString() {
        return "ReceivePropInfo{" +
                "propsId=" + propsId +
                ", propName='" + propName + '\'' +
                ", count=" + count +
                ", iconUrl='" + iconUrl + '\'' +
                ", priority='" + priority + '\'' +
                ", id=" + id +
                ", senderuid=" + senderuid +
                ", recveruid=" + recveruid +
                ", pricingId=" + pricingId +
                ", usedTime=" + usedTime +
                ", nickname='" + nickname + '\'' +
                ", image='" + image + '\'' +
                ", propUrl='" + propUrl + '\'' +
                ", popularValue=" + popularValue +
                ", diamondBonus=" + diamondBonus +
                ", currencyAmount=" + currencyAmount +
                ", currencyType=" + currencyType +
                '}';
    }

    @Override
    public int compareTo(@NonNull ReceivePropInfo o) {
        if (count > o.count) {
            return -1;
        } else if (count < o.count) {
            return 1;
        }

        return 0;
    }
}
