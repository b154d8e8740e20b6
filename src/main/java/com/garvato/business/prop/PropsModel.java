/*
 * Wraps a PropInfo and an optional PropsItem package entry for display. Getters fall back to empty
 * strings, "0" or 0 when the descriptor or package entry is missing. The constructor fixes the
 * page type, and isSendable combines the prop flags, the owned count and the user's identities.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.FP;
import com.garvato.business.revenue.PropsItem;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class PropsModel {
    private final PropInfo prop;
    private final PropsItem packageInfo;
    private PropsPageType pageType = PropsPageType.NORMAL;

    public PropsModel(PropInfo prop, PropsItem packageInfo) {
        this.prop = prop;
        this.packageInfo = packageInfo;
        // Type 14, or any interact flag other than "0", puts the prop on the MAGIC page.
        if (14 == prop.type || isInteract()) {
            pageType = PropsPageType.MAGIC;
        }
    }

    public int getCurrencyType() {
        // Takes the first price's type whatever it is, unlike getDiamondType, and falls back to 35
        // when the first entry is null or the list has no entries.
        if (prop.pricingList.size() != 0 && prop.pricingList.get(0) != null) {
            return prop.pricingList.get(0).currencyType;
        }
        return 35;
    }

    public int getDiamondPrice() {
        return prop.getDiamondPrice();
    }

    public int getDiamondType() {
        return prop.getDiamondType();
    }

    public int getExpireCount() {
        return packageInfo != null ? packageInfo.getExpireCount() : 0;
    }

    public List<PropsItem.ExpireBean> getExpireList() {
        return packageInfo != null ? packageInfo.getExpireList() : null;
    }

    /**
     * @return 全屏資源
     */
    public String getFullscreen() {
        return prop.desc != null ? prop.desc.fullscreen : "";
    }

    /**
     * @return 非全屏資源
     */
    public String getStaticIcon() {
        return prop.desc != null ? prop.desc.staticIcon : "";
    }

    public long getPropsId() {
        return prop.propsId;
    }

    public String getInteractSvgaUrl() {
        return prop.desc != null ? prop.desc.interactSvgaUrl : "";
    }

    /**
     * 若为空返回为0的数值
     */
    public String getInteractFlag() {
        return prop.desc != null && !FP.empty(prop.desc.isInteract) ? prop.desc.isInteract : "0";
    }

    public String getName() {
        return prop.name;
    }

    public int getCount() {
        return packageInfo != null ? packageInfo.count : 0;
    }

    public PropsItem getPackageInfo() {
        return packageInfo;
    }

    public PropsModel.PropsPageType getPageType() {
        return pageType;
    }

    public String getPriceName() {
        return prop.desc != null ? prop.desc.priceName : "";
    }

    public String getSvgaBlank() {
        return prop.desc != null ? prop.desc.svgaBlank : "";
    }

    public boolean isVisible() {
        return prop.visible;
    }

    public boolean isInteract() {
        // Anything but "0" counts, so "1" and "2" both return true.
        return !"0".equals(getInteractFlag());
    }

    public boolean isBaozuo() {
        return "1".equals(prop.desc.isBaozuo);
    }

    /**
     * An unusable prop is never sendable. A visible prop, or one the user holds at least one of in
     * the package, is sendable. Otherwise only type 15 with a non-empty tag qualifies, and only if
     * the user has one of its comma-separated identities. For example, tag "a,b" checks "a", then
     * "b", and stops at the first match.
     */
    public boolean isSendable() {
        if (!prop.usable) {
            return false;
        }
        if (!prop.visible && !(packageInfo != null && packageInfo.count > 0)) {
            if (prop.desc != null && !FP.empty(prop.desc.tag) && prop.type == 15) {
                String[] tags = prop.desc.tag.split(",");
                for (String s : tags) {
                    if (CoreManager.getAuthCore().hadIdentiy(s)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "PropsModel{" +
                "mProps=" + prop +
                ", mPackageInfo=" + packageInfo +
                '}';
    }

    public enum PropsPageType {
        NORMAL, MAGIC
    }
}
