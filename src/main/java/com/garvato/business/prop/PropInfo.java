/*
 * Gson-mapped description of a prop: identity, type, visibility flags, a nested descriptor of
 * mostly string settings, and a list of prices. The helpers pick the first price in one of two
 * currency types and test the fullscreen setting. PropsModel wraps this class for display and for
 * sending checks.
 */
package com.garvato.business.prop;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;

import java.util.List;

@DontProguardClass
public class PropInfo {
    public long propsId;
    public String name;
    /**
     * PropsModel treats type 14 as a MAGIC page item and checks tags only for type 15.
     */
    public int type;
    /**
     * visible and usable together decide PropsModel.isSendable.
     */
    public boolean visible;
    public boolean usable;
    public PropDesc desc;
    public List<PropPrice> pricingList;

    @DontProguardClass
    public static class PropDesc {
        public String packagePriority;
        public String usetype;
        public String staticIcon;
        public String priority;
        public String description;
        public String tips;
        public String fullscreen;
        public String priceName;
        public String tag;//如果visible为false,则根据此值判断是否有权限赠送道具

        public String svgaBlank;

        /**
         * PropsModel.isBaozuo reads only "1" as true.
         */
        public String isBaozuo;

        public String isInteract; //是否是互动道具 1=互动
        @SerializedName("micUrl")
        public String interactSvgaUrl;

        @Override
        public String toString() {
            return "PropDesc{" +
                    "packagePriority='" + packagePriority + '\'' +
                    ", usetype='" + usetype + '\'' +
                    ", staticIcon='" + staticIcon + '\'' +
                    ", priority='" + priority + '\'' +
                    ", description='" + description + '\'' +
                    ", tips='" + tips + '\'' +
                    ", fullscreen='" + fullscreen + '\'' +
                    ", priceName='" + priceName + '\'' +
                    ", tag='" + tag + '\'' +
                    ", svgaBlank='" + svgaBlank + '\'' +
                    ", isBaozuo='" + isBaozuo + '\'' +
                    ", isInteract='" + isInteract + '\'' +
                    ", interactSvgaUrl='" + interactSvgaUrl + '\'' +
                    '}';
        }
    }

    @DontProguardClass
    public static class PropPrice {
        public int currencyAmount;
        public int currencyType;

        @Override
        public String toString() {
            return "PropPrice{" +
                    "currencyAmount=" + currencyAmount +
                    ", currencyType=" + currencyType +
                    '}';
        }
    }

    /**
     * Scans pricingList in order and returns the amount of the first non-null entry whose currency
     * type is 35 or 43. For example, [{type 1, 10}, {type 43, 200}, {type 35, 300}] gives 200. A
     * null or empty list, or no matching entry, gives 0.
     */
    public int getDiamondPrice() {
        if (!FP.empty(pricingList)) {
            for (PropPrice propPrice : pricingList) {
                if (propPrice != null) {
                    if (propPrice.currencyType == 35 || propPrice.currencyType == 43) {
                        return propPrice.currencyAmount;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same scan as getDiamondPrice but returns the matching currency type, so the two
     * describe the same entry; returns 0 when nothing matches.
     */
    public int getDiamondType() {
        if (!FP.empty(pricingList)) {
            for (PropPrice propPrice : pricingList) {
                if (propPrice != null) {
                    if (propPrice.currencyType == 35 || propPrice.currencyType == 43) {
                        return propPrice.currencyType;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * True only when desc exists and its fullscreen value is empty by FP.empty; a null desc gives
     * false.
     */
    public boolean isFullGift() {
        if (desc == null) {
            return false;
        }
        return FP.empty(desc.fullscreen);
    }

    @Override
    public String toString() {
        return "PropInfo{" +
                "propsId=" + propsId +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", visible=" + visible +
                ", usable=" + usable +
                ", desc=" + desc +
                ", pricingList=" + pricingList +
                '}';
    }
}
